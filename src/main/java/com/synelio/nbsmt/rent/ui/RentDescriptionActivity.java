/*
 * Fills a fixed-title page from the caller's intent extras, using the layout returned by layoutId,
 * and wires the back and dial taps.
 */
package com.synelio.nbsmt.rent.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.synelio.nbsmt.R;

/**
 * A service description with its hotline, both from the extras "content" and "tel". Tapping the
 * number opens the dialer with it.
 */
public class RentDescriptionActivity extends RentBaseActivity {

    @Override
    public int layoutId() {
        return R.layout.activity_rent_description;
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_tel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra is read at tap time. If it is absent, the URI becomes "tel:null".
                // ACTION_DIAL only fills in the dialer, so no call permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getIntent().getStringExtra("tel"))));
            }
        });
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_title_text)).setText("服务热线");
        // GONE rather than INVISIBLE, so the hidden right text takes no space in the title bar.
        findViewById(R.id.tv_right_title_text).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_content)).setText(getIntent().getStringExtra("content"));
        ((TextView) findViewById(R.id.tv_tel)).setText(getIntent().getStringExtra("tel"));
    }
}
