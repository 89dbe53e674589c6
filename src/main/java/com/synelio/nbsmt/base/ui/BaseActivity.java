/*
 * Base screen for the app's activities. In onCreate it reports app start to the push agent,
 * prepares NFC foreground dispatch and builds the shared loading dialog. NFC dispatch and
 * analytics session tracking are then switched on in onResume and off in onPause. The rest is a
 * set of dialog helpers for subclasses: each inflates a layout into an AlertDialog window after
 * show(), sizes it in dp and wires its buttons to dismiss, navigate or run an ActionCallback. Two
 * progress indicators are offered: an overlay inside the subclass layout, prepared by
 * initProgressView, and a modal loading dialog.
 */
package com.synelio.nbsmt.base.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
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
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.util.DisplayUtils;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.callback.ActionCallback;
import com.synelio.nbsmt.base.entity.VersionInfo;
import com.synelio.nbsmt.base.ui.widget.LoadingDialogFactory;
import com.synelio.nbsmt.base.utils.AppUpdater;
import com.synelio.nbsmt.login.LoginActivity;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.manager.CardManager;
import com.synelio.nbsmt.usercenter.session.UserSession;
import com.synelio.nbsmt.usercenter.ui.GreenAccountActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set only in onDestroy; showResult and showResultAndDoSomething read it to skip show() once
     * the activity is destroyed, because its window can no longer host a dialog.
     */
    private boolean destroyed;
    protected Context context;
    /**
     * Created on the first showResult call and reused afterwards; every call gives it a freshly
     * inflated view and a new click listener.
     */
    public AlertDialog tipDialog;
    /**
     * Reused across showResultAndDoSomething calls in the same way as tipDialog; each call
     * replaces its view and its callback.
     */
    public AlertDialog confirmDialog;
    /**
     * Null until initProgressView runs, so showProgressView and dismissProgressView do nothing
     * before then.
     */
    protected RelativeLayout progressView;
    /**
     * Built once in onCreate through createProgressDialog, then reused by showProgressDialog and
     * dismissProgressDialog.
     */
    private Dialog progressDialog;
    /**
     * Null on devices without NFC, which is why onResume and onPause guard each dispatch call.
     */
    private NfcAdapter nfcAdapter;
    private PendingIntent nfcPendingIntent;
    /**
     * Used here only to persist the push registration id between launches.
     */
    private UserSession pushIdStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so subclasses can rely on context from the very start of
        // their own onCreate.
        context = this;
        super.onCreate(savedInstanceState);
        PushAgent.getInstance(context).onAppStart();
        //初始化nfc
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // SINGLE_TOP makes a dispatched tag intent reach this running instance through onNewIntent
        // instead of starting a new copy of the screen.
        nfcPendingIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
        // The loading dialog is ready before any subclass code runs, so showProgressDialog works
        // at any later point in the lifecycle.
        createProgressDialog();
        destroyed = false;
        pushIdStore = new UserSession(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause, so each resumed period is counted as one
        // session span.
        MobclickAgent.onResume(this);
        // The registration id is fetched only while the stored id is still empty; once an id is
        // saved, later resumes skip this whole block.
        if ("".equals(pushIdStore.getPushId())) {
            String pushId = PushAgent.getInstance(this).getRegistrationId();
            // The push service may not have an id yet. In that case nothing is stored and the
            // check runs again on the next resume.
            if (pushId != null && !"".equals(pushId)) {
                pushIdStore.setPushId(pushId);
                //更新友盟token
                sendBroadcast(new Intent("com.synelio.nbsmt.action.UPDATE_UPUSH_CHANNELID"));
            }
        }

        if (nfcAdapter != null) {
            // While this screen is resumed, tags matching the CardManager filters and tech lists
            // are sent to it through nfcPendingIntent.
            nfcAdapter.enableForegroundDispatch(this, nfcPendingIntent, CardManager.FILTERS, CardManager.TECHLISTS);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Dispatch must be switched off before the activity leaves the foreground, which matches
        // the enable call in onResume.
        if (nfcAdapter != null) {
            nfcAdapter.disableForegroundDispatch(this);
        }
    }


    public void showResult(String result) {
        if (tipDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            tipDialog = builder.create();
        }
        if (!destroyed) {
            tipDialog.show();
        }

        // The content is set after show() because AlertDialog installs its own layout the first
        // time it is shown, and that layout would replace a view set earlier.
        Window window = tipDialog.getWindow();

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_tip, null);
        window.setContentView(view);
        // Width is 250dp converted to pixels for this screen's density; the height follows the
        // content.
        window.setLayout(DisplayUtils.dip2px(this, 250), ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.drawable.rounded_corners_white_without_stroke);
        TextView cancelTv = (TextView) view.findViewById(R.id.cancelTxt);
        TextView contentTv = (TextView) view.findViewById(R.id.contentTv);
        contentTv.setText(result);

        cancelTv.setText("确认");
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The single button only closes the notice and runs nothing else.
                tipDialog.dismiss();
            }
        });

    }

    /**
     * Uses the same layout as showResult, but the dialog cannot be closed with back or an outside
     * touch, so the button is its only exit. The button runs listener before dismissing. The given
     * activity builds and inflates the dialog, while this activity is used for sizing.
     */
    protected void showResultAndDoSomething(Activity activity, String result, final ActionCallback listener) {
        if (confirmDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            confirmDialog = builder.create();
        }
        if (!destroyed) {
            confirmDialog.show();
        }
        confirmDialog.setCancelable(false);

        Window window = confirmDialog.getWindow();

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_tip, null);
        window.setContentView(view);
        window.setLayout(DisplayUtils.dip2px(this, 250), ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.drawable.rounded_corners_white_without_stroke);
        TextView cancelTv = (TextView) view.findViewById(R.id.cancelTxt);
        TextView contentTv = (TextView) view.findViewById(R.id.contentTv);
        contentTv.setText(result);

        cancelTv.setText("确认");
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener is first used here on click, so it must be non-null by then, not at the
                // time of the call.
                listener.doSomething();
                confirmDialog.dismiss();
            }
        });
    }

    /**
     * Builds a new non-cancelable dialog on every call. Confirming closes it and opens
     * LoginActivity; the other button only closes it.
     */
    public void showLoginDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog dialog = builder.create();
        // show() comes before setContentView for the reason given in showResult.
        dialog.show();
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        // define your own layout file if you want
        View view = LayoutInflater.from(this).inflate(
                R.layout.activedialog, null);
        window.setContentView(view);
        window.setLayout(DisplayUtils.dip2px(this, 250),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.drawable.rounded_corners_white_without_stroke);
        TextView cancelTv = (TextView) view.findViewById(R.id.cancelTxt);
        TextView registerTv = (TextView) view.findViewById(R.id.registerTxt);
        TextView contentTv = (TextView) view.findViewById(R.id.contentTv);
        contentTv.setText("请先登录市民通");
        registerTv.setText("确定");
        cancelTv.setText("取消");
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
                Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 显示授权协议窗口
     *
     * @param listener
     */
    public void show81890Dialog(final ActionCallback listener) {
        // Non-cancelable agreement dialog. Tapping the policy text stacks a second dialog that
        // shows a bundled HTML page. Confirming closes this dialog and then runs listener, the
        // reverse of the order used in showResultAndDoSomething.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog dialog = builder.create();
        dialog.show();


        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_token_authorize, null);
        window.setContentView(view);
        window.setLayout(DisplayUtils.dip2px(this, 300), ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.drawable.rounded_corners_white_without_stroke);
        TextView cancelTv = (TextView) view.findViewById(R.id.cancelTxt);
        TextView registerTv = (TextView) view.findViewById(R.id.registerTxt);
        TextView policyText = (TextView) view.findViewById(R.id.token_policy);
        policyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page comes from the app's assets folder, so it loads without a network
                // connection.
                showOpenDialog("file:///android_asset/token_81890_policy.html", "用户授权协议");
            }
        });
        registerTv.setText("确定");
        cancelTv.setText("取消");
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
     * 功能描述：弹出授权协议
     */
    public void showOpenDialog(String url, String title) {
        // No button is wired here, so closing relies on the dialog staying cancelable by back or
        // an outside touch. The size is fixed at 300 by 400 dp, and the WebView loads url
        // unchanged.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog dialog = builder.create();
        dialog.show();

        View view = LayoutInflater.from(this).inflate(R.layout.opendialog_policy, null);
        Window window = dialog.getWindow();
        window.setContentView(view);
        window.setLayout(DisplayUtils.dip2px(this, 300), DisplayUtils.dip2px(this, 400));
        window.setBackgroundDrawableResource(R.drawable.rounded_corners_white_without_stroke);

        WebView webView = (WebView) view.findViewById(R.id.webView);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        webView.loadUrl(url);
        tvTitle.setText(title);

    }

    /**
     * Optional update prompt. The cancel button only closes it; the commit button closes it and
     * passes the package path to AppUpdater, using the caller's context rather than this activity.
     */
    public void showVersionDialog(final VersionInfo.VersionBean versionBean, final Context context) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_versio_update, null);
        window.setContentView(view);
        window.setLayout(DisplayUtils.dip2px(this, 250),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.drawable.rounded_corners_white_without_stroke);
        TextView cancelTv = (TextView) view.findViewById(R.id.cancelTxt);
        TextView registerTv = (TextView) view.findViewById(R.id.commitTxt);
        TextView versionNum = (TextView) view.findViewById(R.id.version_content1);
        TextView versionContent = (TextView) view.findViewById(R.id.version_content2);
        versionNum.setText("最新版本：" + versionBean.getVersionNbr());

        String content = versionBean.getVersionContent();
        StringBuffer strBuffer = new StringBuffer();
        // Release notes arrive as one string with % between items, and each item becomes a
        // numbered line. For example, "a%b%c" becomes "1.a", "2.b" and "3.c" on separate lines.
        // Null notes leave the list empty.
        if (content != null) {
            String result[] = content.split("%");
            for (int i = 0; i < result.length; i++) {
                // The last item gets no trailing newline, so the text does not end with a blank
                // line.
                if (i == result.length - 1) {
                    strBuffer.append(String.valueOf(i + 1) + "." + result[i]);
                } else {
                    strBuffer.append(String.valueOf(i + 1) + "." + result[i] + "\n");
                }
            }
        }

        // With null notes, this shows only the heading followed by a line break.
        versionContent.setText("更新内容：" + "\n" + strBuffer);
        registerTv.setText("立即更新");
        cancelTv.setText("忽略");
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
                String url = versionBean.getAppPath();
                AppUpdater.getInstance().downloadAndInstallUpdatePackage(context, url);
            }
        });
    }

    /**
     * Forced variant: no cancel button is looked up and the dialog is non-cancelable, so starting
     * the update is the only way out.
     */
    public void showVersionDialogForce(final VersionInfo.VersionBean versionBean, final Context context) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_versio_update_force, null);
        window.setContentView(view);
        window.setLayout(DisplayUtils.dip2px(this, 250),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.drawable.rounded_corners_white_without_stroke);
        TextView registerTv = (TextView) view.findViewById(R.id.commitTxt);
        TextView versionNum = (TextView) view.findViewById(R.id.version_content1);
        TextView versionContent = (TextView) view.findViewById(R.id.version_content2);
        versionNum.setText("最新版本：" + versionBean.getVersionNbr());

        String content = versionBean.getVersionContent();
        StringBuffer strBuffer = new StringBuffer();
        // Uses the same %-separated numbering as showVersionDialog, for example "a%b" becomes
        // "1.a" and "2.b".
        if (content != null) {
            String result[] = content.split("%");
            for (int i = 0; i < result.length; i++) {
                if (i == result.length - 1) {
                    strBuffer.append(String.valueOf(i + 1) + "." + result[i]);
                } else {
                    strBuffer.append(String.valueOf(i + 1) + "." + result[i] + "\n");
                }
            }
        }

        versionContent.setText("更新内容：" + "\n" + strBuffer);
        registerTv.setText("立即更新");
        registerTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                String url = versionBean.getAppPath();
                AppUpdater.getInstance().downloadAndInstallUpdatePackage(context, url);
            }
        });
    }

    /**
     * Generic two-button confirmation with caller-supplied texts. The confirm button closes the
     * dialog and then runs listener; the cancel button only closes it. The dialog is
     * non-cancelable, so back does nothing.
     */
    public void showConfirmAndDosomething(String content, String cancelStr,
                                          String sureStr, final ActionCallback listener) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        View view = LayoutInflater.from(this).inflate(
                R.layout.activity_compre_dialog_rescue, null);
        window.setContentView(view);
        window.setLayout(DisplayUtils.dip2px(this, 250),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.drawable.rounded_corners_white_without_stroke);
        TextView cancelTv = (TextView) view.findViewById(R.id.btn_rescue_cancel);
        TextView registerTv = (TextView) view.findViewById(R.id.btn_rescue_sure);
        TextView contentTv = (TextView) view.findViewById(R.id.onekey_Comments);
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

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // From here on, the reused-dialog helpers stop calling show().
        destroyed = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Must be called after the subclass has set a layout that contains progress_view and
     * progress_img; otherwise the lookups return null and this throws. The spinner starts once
     * here while the overlay is hidden, so later show and dismiss calls only toggle visibility.
     */
    protected void initProgressView() {
        progressView = (RelativeLayout) findViewById(R.id.progress_view);
        progressView.setVisibility(View.GONE);
        ImageView spaceshipImage = (ImageView) findViewById(R.id.progress_img);
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(this,
                R.anim.loading_animation);
        spaceshipImage.startAnimation(hyperspaceJumpAnimation);
    }


    public void showProgressView() {
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
    }

    public void dismissProgressView() {
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
    }

    public View getProgressView() {
        return progressView != null ? progressView : null;
    }

    /**
     * A second call keeps the existing dialog. The dialog is non-cancelable, so only
     * dismissProgressDialog closes it.
     */
    public void createProgressDialog() {
        if (progressDialog == null) {
            progressDialog = LoadingDialogFactory.createLoadingDialog(this, "正在处理,请稍等...");
            progressDialog.setCancelable(false);
        }
    }

    public void showProgressDialog(String msg) {
        if (progressDialog != null) {
            // A null msg keeps the tip text currently in the dialog.
            if (msg != null) {
                TextView textView = (TextView) progressDialog.getWindow().findViewById(R.id.progress_tip);
                textView.setText(msg);
            }
            // The animation restarts on every show and is cleared in dismissProgressDialog, so it
            // does not keep running while the dialog is hidden.
            ImageView imgView = (ImageView) progressDialog.getWindow().findViewById(R.id.progress_img);
            //加载动画
            Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
                    this, R.anim.loading_animation);
            //使用ImageView显示动画
            imgView.startAnimation(hyperspaceJumpAnimation);
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null) {
            ImageView imgView = (ImageView) progressDialog.getWindow().findViewById(R.id.progress_img);
            imgView.clearAnimation();
            progressDialog.dismiss();
        }
    }

    /**
     * Like showLoginDialog, but cancelable by back or an outside touch, and its confirm button
     * opens GreenAccountActivity. Both buttons use dismiss rather than cancel.
     */
    public void showActiveDialog() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog dialog = builder.create();
        dialog.show();

        Window window = dialog.getWindow();
        View view = LayoutInflater.from(this).inflate(
                R.layout.activedialog, null);
        window.setContentView(view);
        window.setLayout(DisplayUtils.dip2px(this, 250),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.drawable.rounded_corners_white_without_stroke);
        TextView cancelTv = (TextView) view.findViewById(R.id.cancelTxt);
        TextView registerTv = (TextView) view.findViewById(R.id.registerTxt);
        TextView contentTv = (TextView) view.findViewById(R.id.contentTv);
        contentTv.setText("请先激活绿色账户");
        registerTv.setText("去激活界面");
        cancelTv.setText("取消");
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        registerTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent toActiveIntent = new Intent();
                toActiveIntent.setClass(BaseActivity.this, GreenAccountActivity.class);
                startActivity(toActiveIntent);
            }
        });
    }

}
