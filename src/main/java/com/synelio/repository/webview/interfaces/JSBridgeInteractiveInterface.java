package com.synelio.repository.webview.interfaces;

import android.widget.ImageView;
import android.widget.TextView;

import com.synelio.repository.base.page.activity.PageBaseActivity;

/**
 * Implemented by the page that hosts a web view, so the bridge handlers can change its header
 * and read what it shows.
 */
public interface JSBridgeInteractiveInterface {

    TextView getPageTitle();

    TextView getPageRightTextButton1();

    ImageView getPageRightImageButton1();

    TextView getPageRightTextButton2();

    ImageView getPageRightImageButton2();

    String getCurrentH5Url();

    String getCurrentH5Title();

    /**
     * The activity the web view is shown in.
     */
    PageBaseActivity getAttachedActivity();
}
