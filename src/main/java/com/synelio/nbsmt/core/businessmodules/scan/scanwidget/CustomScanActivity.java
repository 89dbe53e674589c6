package com.synelio.nbsmt.core.businessmodules.scan.scanwidget;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;

/**
 * The scan page ScanHelper opens. The camera is a device this build has no decoder for, so the
 * page takes the decoded text from the SCANRESULT extra, where the camera would deliver it: with
 * a text it finishes at once and hands ScanHelper an intent whose data is that text; without one
 * it shows the title and tip until the user cancels, which reports a failed scan.
 */
public class CustomScanActivity extends NBSMTPageBaseActivity {

    /**
     * Extra holding the decoded text of the scanned code.
     */
    public static final String SCANRESULT = "scanResult";

    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.activity_customscan);
    }

    @Override
    protected void onFinishBindView() {
        String scanResult = getIntent().getStringExtra(SCANRESULT);
        if (!TextUtils.isEmpty(scanResult)) {
            ScanHelper.getInstance().notifyScanResult(true, new Intent().setData(Uri.parse(scanResult)));
            finish();
            return;
        }
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.pageTitle)).setText(TextUtils.isEmpty(title) ? "扫一扫" : title);
        String infoTip = getIntent().getStringExtra("infoTip");
        if (!TextUtils.isEmpty(infoTip)) {
            ((TextView) findViewById(R.id.scanInfoTip)).setText(infoTip);
        }
        findViewById(R.id.scanCancel).setOnClickListener(view -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        ScanHelper.getInstance().notifyScanResult(false, null);
        finish();
    }
}
