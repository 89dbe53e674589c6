/*
 * Shows a scan result: it sets a fixed title and the text from the QRCODE_RESULT string extra.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.qr;

import android.view.ViewGroup;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;

/**
 * Scan-result page: the title and the scanned text given under QRCODE_RESULT, both bound by
 * QRCodeResultShowActivity_ViewBinding.
 */
public class QRCodeResultShowActivity extends NBSMTPageBaseActivity {

    public static final String QRCODE_RESULT = "qrCodeResult";

    TextView pageTitle;
    TextView qrCodeResult;

    @Override
    protected ViewGroup onInitContentView() {
        return (ViewGroup) inflateViewGroup(this, R.layout.activity_qrcodeshow);
    }

    @Override
    protected void onFinishBindView() {
        pageTitle.setText("扫描结果");
        // If the extra is absent, getStringExtra returns null, and that null is passed to setText.
        qrCodeResult.setText(getIntent().getStringExtra(QRCODE_RESULT));
    }
}
