package com.fenvator.citylib.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenvator.citylib.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * QR scan screen. The camera preview is the device's; this screen shows the frame's title (the
 * "scanStyleJson" extra: a JSON with "title", or the title itself) and returns what the decoder
 * hands to handleDecode. Leaving it without a decode gives RESULT_CANCELED.
 */
public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.citylib_capture);
        String title = getIntent().getStringExtra("scanStyleJson");
        if (title != null && title.startsWith("{")) {
            try {
                title = new JSONObject(title).optString("title");
            } catch (JSONException e) {
                // not JSON after all: the extra is the title
            }
        }
        ((TextView) findViewById(R.id.capture_title)).setText(TextUtils.isEmpty(title) ? "扫一扫" : title);
        findViewById(R.id.capture_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    /**
     * Returns a decoded code: result_type 1 with result_string, or result_type 2 when the code
     * could not be read (empty result).
     */
    public void handleDecode(String result) {
        Bundle bundle = new Bundle();
        if (TextUtils.isEmpty(result)) {
            bundle.putInt("result_type", 2);
        } else {
            bundle.putInt("result_type", 1);
            bundle.putString("result_string", result);
        }
        setResult(RESULT_OK, new Intent().putExtras(bundle));
        finish();
    }
}
