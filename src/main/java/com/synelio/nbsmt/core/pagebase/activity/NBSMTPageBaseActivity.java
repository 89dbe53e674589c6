package com.synelio.nbsmt.core.pagebase.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.repository.base.page.activity.PageBaseActivity;

/**
 * Base of the app's screens: PageBaseActivity plus the loading dialog that screens and the RPC
 * result handlers show and cancel.
 * Inheritance: PageBaseActivity
 */
public abstract class NBSMTPageBaseActivity extends PageBaseActivity {

    /**
     * One dialog per page, made on first use and reused with a new message each time.
     */
    private Dialog loadingDialog;

    private TextView loadingMessage;

    /**
     * Shows the loading dialog with message; it cannot be cancelled by the user and stays until
     * cancelLoadingDialog. May be called from any thread.
     */
    public void showLoadingDialog(final String message) {
        runOnUiThread(() -> {
            if (isFinishing() || isDestroyed()) {
                return;
            }
            if (loadingDialog == null) {
                View view = getLayoutInflater().inflate(R.layout.page_base_loading_dialog, null);
                loadingMessage = view.findViewById(R.id.pageBaseLoadingMessage);
                loadingDialog = new Dialog(this);
                loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                loadingDialog.setContentView(view);
                loadingDialog.setCancelable(false);
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            loadingMessage.setText(message);
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        });
    }

    /**
     * Closes the loading dialog if it is showing. May be called from any thread.
     */
    public void cancelLoadingDialog() {
        runOnUiThread(() -> {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dismissed directly: a posted dismiss would run after the window is gone.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
