/*
 * Base screen for the rent module. Subclasses supply a layout id and the initListeners and
 * initViews hooks. onCreate sets the layout, binds views with ButterKnife, calls the two hooks in
 * that order, and then creates the shared loading dialog. While a screen is in front, it takes NFC
 * card intents through foreground dispatch, enabled in onResume and disabled in onPause, and it
 * reports resume and pause to the Umeng analytics agent. It also offers a loading dialog, a
 * one-button result dialog, a one-button tip dialog that hands its button to a callback, and a
 * two-button confirm dialog, all 250 dp wide with the same rounded background.
 */
package com.synelio.nbsmt.rent.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.common.util.DisplayUtils;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.callback.ActionCallback;
import com.synelio.nbsmt.base.ui.widget.LoadingDialogFactory;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.manager.CardManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public abstract class  RentBaseActivity extends AppCompatActivity{


    /**
     * Loading dialog created once and shared by showProgressDialog and dismissProgressDialog.
     */
    private Dialog progressDialog;

    /**
     * Set in onDestroy; once it is true, showResult and showTipDialog skip calling show().
     */
    private boolean destroyed;

    /**
     * Reused across showResult calls; each call inflates a new layout and replaces the dialog's
     * content.
     */
    public AlertDialog resultDialog;

    public AlertDialog tipDialog;
    private NfcAdapter nfcAdapter;
    private PendingIntent pendingIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set and views are bound before the hooks run, so initListeners and
        // initViews can use the bound fields. A subclass that needs data in initViews must load it
        // before calling super.onCreate.
        setContentView(layoutId());
        ButterKnife.bind(this);

        PushAgent.getInstance(this).onAppStart();
        //初始化监听器
        initListeners();
        //初始化视图
        initViews();
        createProgressDialog();

        nfcAdapter=NfcAdapter.getDefaultAdapter(this);
        // FLAG_ACTIVITY_SINGLE_TOP sends a tag found while this screen is in front back to this
        // same instance instead of starting a new one.
        pendingIntent=PendingIntent.getActivity(this, 0, new Intent(this,getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // A null adapter means the device has no NFC, so dispatch is skipped here and in onPause.
        // The intent filters and tech lists come from CardManager.
        if(nfcAdapter!=null) {
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, CardManager.FILTERS, CardManager.TECHLISTS);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        if(nfcAdapter!=null)
            nfcAdapter.disableForegroundDispatch(this);
    }

    public void createProgressDialog() {
        // The dialog is built only once, and later calls keep it. Back press and outside touches
        // cannot cancel it.
        if (progressDialog == null) {
            progressDialog = LoadingDialogFactory.createLoadingDialog(this, "正在处理,请稍等...");
            progressDialog.setCancelable(false);
        }
    }

    public void showProgressDialog(String msg) {
        if (progressDialog != null) {
            // A null message keeps the tip text currently in the dialog.
            if (msg != null) {
                TextView textView = (TextView) progressDialog.getWindow().findViewById(R.id.progress_tip);
                textView.setText(msg);
            }
            // The spinning image animation is restarted on each show and cleared in
            // dismissProgressDialog.
            ImageView imgView=(ImageView)progressDialog.getWindow().findViewById(R.id.progress_img);
            Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(this, R.anim.loading_animation);
            imgView.startAnimation(hyperspaceJumpAnimation);
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null) {
            ImageView imgView=(ImageView)progressDialog.getWindow().findViewById(R.id.progress_img);
            imgView.clearAnimation();
            progressDialog.dismiss();
        }
    }

    public void showResult(String result){

        if(resultDialog==null){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            resultDialog = builder.create();
        }
        // The dialog is shown before its window content is replaced, because AlertDialog installs
        // its own layout when it is first shown. After onDestroy the show is skipped, but the
        // window is still filled in.
        if(!destroyed)
            resultDialog.show();
        Window window = resultDialog.getWindow();
        View dialog = LayoutInflater.from(this).inflate(R.layout.dialog_tip, null);
        window.setContentView(dialog);
        window.setLayout(DisplayUtils.dip2px(this, 250), ViewGroup.LayoutParams.WRAP_CONTENT);

        window.setBackgroundDrawableResource(R.drawable.rounded_corners_white_without_stroke);
        TextView cancelTv = (TextView) dialog.findViewById(R.id.cancelTxt);
        TextView contentTv=(TextView)dialog.findViewById(R.id.contentTv);
        contentTv.setText(result);
        cancelTv.setText("确认");
        // The confirm button only dismisses, and this dialog stays cancelable, unlike the tip
        // dialog.
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultDialog.dismiss();
            }
        });

    }

    /**
     * Works like showResult, but the dialog is not cancelable, and the confirm button calls
     * listener.doSomething without dismissing. The callback therefore decides whether to close the
     * dialog or leave the screen, and listener must not be null. The activity argument builds and
     * inflates the dialog, while its width is converted using this.
     */
    protected void showTipDialog(Activity activity, String result, final ActionCallback listener) {


        if(tipDialog==null){
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            tipDialog = builder.create();
        }
        if(!destroyed)
            tipDialog.show();
        tipDialog.setCancelable(false);

        Window window = tipDialog.getWindow();
        View dialog = LayoutInflater.from(activity).inflate(R.layout.dialog_tip, null);
        window.setContentView(dialog);
        window.setLayout(DisplayUtils.dip2px(this, 250), ViewGroup.LayoutParams.WRAP_CONTENT);

        window.setBackgroundDrawableResource(R.drawable.rounded_corners_white_without_stroke);
        TextView cancelTv = (TextView) dialog.findViewById(R.id.cancelTxt);
        TextView contentTv=(TextView)dialog.findViewById(R.id.contentTv);
        contentTv.setText(result);
        cancelTv.setText("确认");
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.doSomething();
            }
        });

    }

    /**
     * Builds a new non-cancelable dialog on each call and stores it in no field. The cancel button
     * closes it; the confirm button closes it and then runs the listener.
     */
    public void showConfirmAndDosomething(String content, String cancelStr, String sureStr,
                                          final ActionCallback listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        View dialogView = LayoutInflater.from(this).inflate(
                R.layout.activedialog, null);
        window.setContentView(dialogView);
        window.setLayout(DisplayUtils.dip2px(this, 250), ViewGroup.LayoutParams.WRAP_CONTENT);

        window.setBackgroundDrawableResource(R.drawable.rounded_corners_white_without_stroke);
        TextView cancelTv = (TextView) dialogView.findViewById(R.id.cancelTxt);
        TextView registerTv = (TextView) dialogView.findViewById(R.id.registerTxt);
        TextView contentTv = (TextView) dialogView.findViewById(R.id.contentTv);
        contentTv.setText(content);
        registerTv.setText(sureStr);
        cancelTv.setText(cancelStr);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        registerTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                listener.doSomething();
            }
        });
    }

    /**
     * Called from onCreate after views are bound and before initViews.
     */
    protected abstract void initListeners();

    protected abstract void initViews();

    public abstract int layoutId();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed=true;
    }


}
