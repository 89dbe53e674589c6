package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.qr;

import android.view.ViewGroup;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;

/**
 * Scan-result page. It only sets the title, which is bound by
 * QRCodeResultShowActivity_ViewBinding.
 */
public class QRCodeResultShowActivity extends NBSMTPageBaseActivity {


    TextView pageTitle;

    @Override
    protected ViewGroup onInitContentView() {
        return (ViewGroup) inflateViewGroup(this, R.layout.activity_qrcodeshow);
    }

    @Override
    protected void onFinishBindView() {
        pageTitle.setText("扫描结果");
    }
}
