/*
 * Builds and shows the app's prompts as static calls. Each call creates its own dialog, wires its
 * buttons and returns at once, and the user's choice comes back later through listeners, callback
 * interfaces or EventBus events. Two kinds of dialog are used: EnsureDialog builder chains for
 * one- or two-button text prompts, and AlertDialogs whose window content is replaced by an
 * inflated layout and then resized. The only shared state is the static re-login dialog, which
 * keeps at most one such prompt on screen. Commercial notices form a chain in which each dismissal
 * shows the next bean from the caller's list.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.adreporter.ADReportHelper;
import com.synelio.nbsmt.core.businessmodules.basebusiness.appforward.InnerAppForwardHelper;
import com.synelio.nbsmt.core.businessmodules.basebusiness.constants.NBSmtConstants;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.CommercialPublicityDialogInfoBean;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.ProcessForwardAllDialogEvent;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.VersionUpdateInfoBean;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.WebViewAttachedToolBean;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.commondialog.EnsureDialog;
import com.synelio.nbsmt.core.businessmodules.basebusiness.utils.DownloadUpdatePackageUtil;
import com.synelio.nbsmt.core.businessmodules.basebusiness.utils.GifDownloadTask;
import com.synelio.nbsmt.core.businessmodules.login.ui.activity.LoginActivity;
import com.synelio.nbsmt.core.businessmodules.realnameauthentication.ui.activity.PreProcessRealNameActivity;
import com.synelio.nbsmt.core.businessmodules.webview.ui.activity.NBSMTWebViewActivity;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.repository.base.component.container.AutoWrapViewGroup;
import com.synelio.repository.base.utils.CorrespondingUriFromFileParseUtil;
import com.synelio.repository.base.utils.NullStringVerifyUtil;
import com.synelio.repository.base.utils.ScreenUtil;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * 弹框管理器
 */
public class DialogsHelper {
    /**
     * Holds the re-login prompt while it is on screen and is set back to null on dismiss, cancel
     * and confirm. A null value is what lets showNeedReLoginDialog build a new prompt. It is read
     * and written only in that synchronized method and in the callbacks it installs.
     */
    private static EnsureDialog needReLoginDialog;// 重新登录弹框

    /**
     * Shows a full-screen blocking notice whose only exit is the OK button, since the back key and
     * outside touch are both disabled. The Context is cast to AppCompatActivity to size the
     * window, so passing any other kind of Context throws ClassCastException.
     */
    public static void showInnerAppForbiddenDialog(Context context) {
        AlertDialog managerDialog;
        managerDialog = new AlertDialog.Builder(context,R.style.Custom_Dialog_Style).create();
        // show() must come before window.setContentView. AlertDialog installs its own content when
        // it is first shown, and that would replace the inflated layout if the layout were set
        // earlier.
        managerDialog.show();
        managerDialog.setCancelable(false);
        managerDialog.setCanceledOnTouchOutside(false);
        Window window = managerDialog.getWindow();
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_innerapp_forbidden, null);
        window.setContentView(contentView);
        // Stretches the window to the screen size that ScreenUtil reports, so the inflated layout,
        // not the dialog frame, decides where its content sits on screen.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (layoutParams != null) {
            layoutParams.height = ScreenUtil.getScreentSize((AppCompatActivity)context).y;
            layoutParams.width = ScreenUtil.getScreentSize((AppCompatActivity)context).x;
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
        }

        TextView okButton = (TextView) contentView.findViewById(R.id.okButton);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerDialog.dismiss();
            }
        });
    }


    /**
     * 需要重登界面
     * @param context
     * @param cancelListener
     */
    public static synchronized void showNeedReLoginDialog(final Context context, final View.OnClickListener cancelListener) {
        if (null==needReLoginDialog){
            // Back key and outside touch are disabled, so the prompt ends only through one of its
            // two buttons or its dismiss callback.
            needReLoginDialog=new EnsureDialog(context).builder().setGravity(Gravity.CENTER).setTitle("登录超时，请重新登录").setCancelable(false)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Clearing the field here covers every way the dialog can close, so
                            // the next call can build a fresh prompt.
                            needReLoginDialog=null;
                        }
                    }) .setCancelVisble(true).
                            setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (null!=cancelListener) {
                                        cancelListener.onClick(v);
                                    }
                                    // Also cleared here directly, without relying on the dismiss
                                    // callback.
                                    needReLoginDialog=null;
                                }
                            }).setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, LoginActivity.class);
                            // Because of this cast, confirm works only when the prompt was raised
                            // from an NBSMTPageBaseActivity; any other Context type throws
                            // ClassCastException on tap.
                            LoginActivity.openLoginActivity((NBSMTPageBaseActivity) context, intent);
                            needReLoginDialog = null;
                        }
                    });
            needReLoginDialog.show();
        }
    }

    /**
     * 强制登出界面
     * @param context
     * @param clickListener
     */
    public static synchronized void showForceLogoutDialog(final Context context,  View.OnClickListener clickListener,String text) {
        EnsureDialog dialog=new EnsureDialog(context).builder().setGravity(Gravity.CENTER).setTitle(text).setCancelable(false)
                .setCancelVisble(false) .
                        setNegativeButton("取消", null).setPositiveButton("确认",clickListener);
        dialog.show();
    }

    /**
     * 需要登录提示框
     * @param context
     * @param params
     */
    public static void showNeedLoginDialog(final Context context,final Map<String,String> params) {
        EnsureDialog needLoginDialog = new EnsureDialog(context).builder().setGravity(Gravity.CENTER).
                setTitle("请先登录市民通").setCancelable(false).setCancelVisble(true).
                setNegativeButton("取消", null).setPositiveButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LoginActivity.class);
                if (null!=params){
                    // Entries are copied in the map's iteration order, and a later putExtra with
                    // the same key would overwrite an earlier one.
                    for (Map.Entry<String, String> map : params.entrySet()) {
                        intent.putExtra(map.getKey(), map.getValue());
                    }
                }
                // Same cast rule as the re-login prompt: the Context must be an
                // NBSMTPageBaseActivity when confirm is tapped.
                LoginActivity.openLoginActivity((NBSMTPageBaseActivity) context, intent);
            }
        });
        needLoginDialog.show();
    }

    /**
     * 需要实名认证提示框
     * @param context
     */
    public static void showNeedRealnameDialog(final Context context) {
        EnsureDialog needRealnameDialog = new EnsureDialog(context).builder().setGravity(Gravity.CENTER).
                setTitle("你没有实名认证，暂无法使用该功能，请立即进行实名认证").setCancelable(false).setCancelVisble(true).
                setNegativeButton("取消", null).setPositiveButton("去实名认证", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context,PreProcessRealNameActivity.class);
                context.startActivity(intent);
            }
        });
        needRealnameDialog.show();
    }

    /**
     * 需要先进行绿色账户激活，提示框
     * @param context
     */
    public static void showNeedGreenAccountActiveDialog(final Context context
            ,View.OnClickListener okClickListener) {
        new EnsureDialog(context).builder().setGravity(Gravity.CENTER).
                setTitle("请先激活绿色账户").setCancelable(false).setCancelVisble(true).
                setNegativeButton("取消", null).
                setPositiveButton("确认",okClickListener).show();
    }

    /**
     * 免密支付开通提示框
     * @param context
     * @param okClickListener
     */
    public static void showNeedTurnOnAutoPayDialog(final Context context
            ,View.OnClickListener okClickListener) {
        new EnsureDialog(context).builder().setGravity(Gravity.CENTER).
                setTitle("使用交通云卡必须开通免密支付").setCancelable(false).setCancelVisble(true).
                setNegativeButton("取消", null).
                setPositiveButton("确认",okClickListener).show();
    }

    /**
     * 是否确定关闭交通云卡功能
     * @param context
     * @param okClickListener
     */
    public static void showConfirmCloseBusCodeDialog(final Context context
            ,View.OnClickListener okClickListener) {
        new EnsureDialog(context).builder().setGravity(Gravity.CENTER).
                setTitle("是否确定关闭交通云卡功能?").setCancelable(false).setCancelVisble(true).
                setNegativeButton("取消", null).
                setPositiveButton("确认",okClickListener).show();
    }


    /**
     * 显示版本更新框
     * @param context
     * @param versionUpdateInfoBean
     * @param fromHome 关闭时是否发送弹框流程事件
     */
    public static void showVersionUpdateDialog(final Context context, final VersionUpdateInfoBean versionUpdateInfoBean
            , final boolean fromHome) {
        if (null==versionUpdateInfoBean){
            return;
        }
        AlertDialog managerDialog;
        managerDialog = new AlertDialog.Builder(context,R.style.Custom_Dialog_Style).create();
        managerDialog.show();
        managerDialog.setCancelable(false);
        managerDialog.setCanceledOnTouchOutside(false);
        Window window = managerDialog.getWindow();
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_versio_update, null);
        window.setContentView(contentView);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (layoutParams != null) {
            layoutParams.height = ScreenUtil.getScreentSize((AppCompatActivity)context).y;
            layoutParams.width = ScreenUtil.getScreentSize((AppCompatActivity)context).x;
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
        }
        // commitTxt starts the download and is hidden while one runs. The progress area and close
        // icon are toggled by the handler below.
        final TextView registerTv = (TextView) contentView.findViewById(R.id.commitTxt);
        TextView versionTv = (TextView) contentView.findViewById(R.id.version_content1);
        TextView contentTv = (TextView) contentView.findViewById(R.id.version_content2);
        final ProgressBar  progressBar_download      = (ProgressBar)contentView.findViewById(R.id.progressBar_download);
        final LinearLayout progressBar_download_Area = (LinearLayout)contentView.findViewById(R.id.progressBar_download_Area);
        final ImageView img_close_update = (ImageView) contentView.findViewById(R.id.img_close_update);
        if (versionUpdateInfoBean.isForce()){
            img_close_update.setVisibility(View.GONE);
        }else{
            img_close_update.setVisibility(View.VISIBLE);
        }

        // The version label is prefixed with V; for example, 3.2.1 is shown as V3.2.1.
        versionTv.setText("V" + versionUpdateInfoBean.getVersionNumber());

        // The release notes arrive as one string with # between items, and each item becomes a
        // line, so "Fix login#Faster maps" shows as two lines. String.split drops trailing empty
        // pieces, so "a#b#" also shows as two lines with no blank line at the end. A null string
        // leaves the text empty.
        String versionContent=versionUpdateInfoBean.getVersionContent();
        StringBuffer tempSB= new StringBuffer();
        if (null!=versionContent){
            String[] tempStringArray = versionContent.split("#");
            // A newline goes after every piece except the last, so the text never ends with an
            // empty line.
            for (int i = 0; i <tempStringArray.length ; i++) {
                if (i == tempStringArray.length - 1) {
                    tempSB.append(tempStringArray[i]);
                } else {
                    tempSB.append(tempStringArray[i] + "\n");
                }
            }
        }
        // Lets the notes scroll inside the TextView when they are longer than the view's height.
        contentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        contentTv.setText(tempSB);

        img_close_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A ProcessForwardAllDialogEvent with value 2 is posted before dismissing only
                // when fromHome is true. Other callers get a plain dismiss.
                if (fromHome) {
                    EventBus.getDefault().post(new ProcessForwardAllDialogEvent(2));
                }
                managerDialog.dismiss();
            }
        });
        registerTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the download path is missing, an error prompt is shown and the commit text
                // stays visible, so the user can try again.
                if (NullStringVerifyUtil.isNullString(versionUpdateInfoBean.getAppUpdatePath())){
                    DialogsHelper.showEnsureDialog(context,"无法下载应用程序，请稍后重试！",null,null);
                    return;
                }
                // Hiding the commit text before the download starts stops a second tap from
                // starting a second download. The failure branch below shows it again.
                registerTv.setVisibility(View.GONE);
                String updatePackageUrl = versionUpdateInfoBean.getAppUpdatePath() ;
                // new Handler() binds to the looper of the thread running this click, which is the
                // main thread, so handleMessage can update views directly. The util reports
                // progress through message codes 0, 3, 2 and 1, handled below.
                DownloadUpdatePackageUtil.getInstance().downloadAndInstallUpdatePackage(updatePackageUrl,new Handler(){
                    @Override
                    public void handleMessage(Message msg) {
                        switch (msg.what){
                            // Once the download starts, the close icon is hidden even for optional
                            // updates, so the dialog cannot be closed mid-download.
                            case 0: // 开始下载
                                progressBar_download_Area.setVisibility(View.VISIBLE);
                                img_close_update.setVisibility(View.GONE);
                                break;
                            // Progress messages carry Integer[]{done, total}, and the bar's max is
                            // reset to total each time; for example, {512, 2048} shows a bar one
                            // quarter full.
                            case 3: // 下载进度
                                Integer[] numbers = (Integer[]) msg.obj;
                                progressBar_download.setMax(numbers[1]);
                                progressBar_download.setProgress(numbers[0]);
                                break;
                            case 2:

                                //下载完成通知安装
                                if (null != managerDialog) {
                                    managerDialog.dismiss();
                                }
                                // Builds a view intent for the downloaded APK.
                                // FLAG_ACTIVITY_NEW_TASK starts the installer in its own task.
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                //判断是否是AndroidN以及更高的版本
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                }
                                // The package is read from NBSmtConstants.STORE_PATH plus
                                // citizent.apk, through a fixed provider authority. If either the
                                // save location or the provider authority changes elsewhere, it
                                // must be changed here too.
                                String packageProvider = "com.synelio.nbsmt.provider";
                                Uri uri = CorrespondingUriFromFileParseUtil.getCorrespondingUriFromFile(context, packageProvider, new File(NBSmtConstants.STORE_PATH + "citizent.apk"));
                                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                                context.startActivity(intent);

                                break;
                            // On failure the progress area is hidden and the commit text returns
                            // for a retry. The close icon returns only for optional updates, and
                            // then an error prompt is shown on top.
                            case 1: // 下载失败
                                progressBar_download_Area.setVisibility(View.GONE);
                                registerTv.setVisibility(View.VISIBLE);
                                if (!versionUpdateInfoBean.isForce()) {
                                    img_close_update.setVisibility(View.VISIBLE);
                                }
                                DialogsHelper.showEnsureDialog(context,"下载升级包失败",null,null);
                                break;
                        }
                        // Passes the message on to the base Handler after the local handling.
                        super.handleMessage(msg);
                    }
                });
            }
        });
    }

    /**
     * 显示用户协议框
     * @param context
     */
    public static void showUserPolicyAgreementDialog(final Context context,final PolicyAgreementDialogInterface policyAgreementDialogInterface) {
        final AlertDialog managerDialog;
        managerDialog = new AlertDialog.Builder(context,R.style.Custom_Dialog_Style).create();
        managerDialog.show();
        managerDialog.setCancelable(false);
        managerDialog.setCanceledOnTouchOutside(false);
        Window window = managerDialog.getWindow();
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_policyagreement_update, null);
        window.setContentView(contentView);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (layoutParams != null) {
            layoutParams.height = ScreenUtil.getScreentSize((AppCompatActivity)context).y;
            layoutParams.width = ScreenUtil.getScreentSize((AppCompatActivity)context).x;
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
        }

        TextView closeButton = (TextView) contentView.findViewById(R.id.closeButton);
        TextView agreementPolicyButton = (TextView) contentView.findViewById(R.id.agreementPolicyButton);
        TextView commitButton = (TextView) contentView.findViewById(R.id.commitButton);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerDialog.dismiss();
                if (null!=policyAgreementDialogInterface) {
                    policyAgreementDialogInterface.onClose();
                }
            }
        });

        // The span offsets below are character indexes into this exact text. The user agreement's
        // 《 is at 8 and its 》 at 18, so span 8..19 covers the whole bracketed title. The privacy
        // title runs from 21 to 33, hence 21..34. If the text is edited, both pairs must be
        // recounted, or the links cover the wrong characters, or throw if they run past the end.
        SpannableString content=new SpannableString("• 请您仔细阅读《宁波市民通用户协议》以及《宁波市民通用户隐私协议》");
        content.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ((TextView) widget).setHighlightColor(ContextCompat.getColor(context, android.R.color.transparent));
                // Each link opens the agreement page in NBSMTWebViewActivity with a title and a
                // URL constant. The highlight is first set to transparent so the tapped link does
                // not stay tinted.
                Intent openNBSMTWebViewActivityIntent = NBSMTWebViewActivity.getOpenNBSMTWebViewActivityIntent(context, "宁波市民通用户协议", NBSmtConstants.USERPOLICY);
                context.startActivity(openNBSMTWebViewActivityIntent);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link in blue_text without underline or shadow, replacing
                // ClickableSpan's default underlined link style.
                ds.setColor(ContextCompat.getColor(context, R.color.blue_text));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        }, 8, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//19结束
        content.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ((TextView) widget).setHighlightColor(ContextCompat.getColor(context, android.R.color.transparent));
                Intent openNBSMTWebViewActivityIntent = NBSMTWebViewActivity.getOpenNBSMTWebViewActivityIntent(context, "宁波市民通用户隐私协议", NBSmtConstants.USERPRIVACYPOLICY);
                context.startActivity(openNBSMTWebViewActivityIntent);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.blue_text));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        }, 21, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//34结束

        agreementPolicyButton.setText(content);
        // LinkMovementMethod is what routes taps to the ClickableSpans; without it the links are
        // drawn but do nothing.
        agreementPolicyButton.setMovementMethod(LinkMovementMethod.getInstance());

        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerDialog.dismiss();
                if (null!=policyAgreementDialogInterface) {
                    policyAgreementDialogInterface.onAgreement();
                }
            }
        });
    }



    /**
     * 显示Web附属工具层
     * @param context
     * @param webViewAttachedToolBeanList
     * @param onItemClickListener
     */
    public static void showWebViewAttachedToolsDialog(final Context context, List<WebViewAttachedToolBean> webViewAttachedToolBeanList
            , final View.OnClickListener onItemClickListener) {
        final AlertDialog managerDialog;
        managerDialog = new AlertDialog.Builder(context,R.style.Custom_Dialog_Style).create();
        managerDialog.show();
        managerDialog.setCancelable(true);
        managerDialog.setCanceledOnTouchOutside(true);
        Window window = managerDialog.getWindow();
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_attachedtools, null);
        AutoWrapViewGroup autoWrapViewGroup=(AutoWrapViewGroup)contentView.findViewById(R.id.autoWrapViewGroup);

        TextView cancelButton = (TextView) contentView.findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerDialog.dismiss();
            }
        });
        // Each item gets one fifth of the screen width after a 28 dp margin, so five fit on a row.
        // For example, a 1080 px screen where 28 dp is 84 px gives (1080 - 84) / 5 = 199 px, with
        // integer division dropping the .2.
        int onePieceWidth = (ScreenUtil.getScreentSize((AppCompatActivity) context).x - ScreenUtil.dp2px(context, 28)) / 5;
        // An empty list shows only the cancel button. A null list throws here, because size() is
        // called on it.
        for (int i = 0; i <webViewAttachedToolBeanList.size() ; i++) {
            ViewGroup.LayoutParams layoutParams=new ViewGroup.LayoutParams(onePieceWidth,ViewGroup.LayoutParams.WRAP_CONTENT);
            LinearLayout linearLayout=(LinearLayout)LayoutInflater.from(context).inflate(R.layout.item_webviewattachedtool,null);
            ImageView imageView=(ImageView)linearLayout.findViewById(R.id.image);
            LinearLayout.LayoutParams imageViewLayoutParams=(LinearLayout.LayoutParams)imageView.getLayoutParams();
            // The icon square is 80% of the item width, capped at 56 dp. With 199 px items it is
            // 159 px, below the 168 px cap at that density, while wider screens reach the cap.
            int contentSideLength=(int)(onePieceWidth*0.8);
            if (contentSideLength>ScreenUtil.dp2px(context,56)){
                contentSideLength=ScreenUtil.dp2px(context,56);
            }
            imageViewLayoutParams.width=contentSideLength;
            imageViewLayoutParams.height=contentSideLength;
            imageView.setLayoutParams(imageViewLayoutParams);
            // Each bean supplies a drawable resource id for the icon and a label for the text
            // under it.
            imageView.setImageResource(webViewAttachedToolBeanList.get(i).imageResourceId);
            TextView infotip=(TextView)linearLayout.findViewById(R.id.infotip);
            infotip.setText(webViewAttachedToolBeanList.get(i).label);
            linearLayout.setLayoutParams(layoutParams);

            autoWrapViewGroup.addView(linearLayout);
            // The index is stored as the tag so the receiver of the click can map the view back to
            // its list entry.
            linearLayout.setTag(i);
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    managerDialog.dismiss();
                    if (null!=onItemClickListener) {
                        onItemClickListener.onClick(linearLayout);
                    }
                }
            });
        }
        // Content is set only after every item has been added, and the window is then sized to
        // full width and wrap-content height, pinned to the bottom.
        window.setContentView(contentView);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (layoutParams != null) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ScreenUtil.getScreentSize((AppCompatActivity)context).x;
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        }
    }

    /**
     * 显示商业公告窗
     * @param context
     * @param commercialPublicityDialogInfoBeanList 属性
     */
    public static void showCommercialPublicityDialog(final NBSMTPageBaseActivity context
            , final List<CommercialPublicityDialogInfoBean> commercialPublicityDialogInfoBeanList) {
        if (commercialPublicityDialogInfoBeanList!=null && commercialPublicityDialogInfoBeanList.size()>0){
            // remove(0) changes the caller's list; this is what moves the chain forward.
            final CommercialPublicityDialogInfoBean commercialPublicityDialogInfoBean=commercialPublicityDialogInfoBeanList.remove(0);

            final AlertDialog managerDialog = new AlertDialog.Builder(context,R.style.Custom_Dialog_Style).create();
            managerDialog.show();
            managerDialog.setCancelable(true);
            managerDialog.setCanceledOnTouchOutside(false);
            // Any dismissal moves on to the next notice, whether from the close button, a tap that
            // opens the detail, or the back key.
            managerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    DialogsHelper.showCommercialPublicityDialog(context, commercialPublicityDialogInfoBeanList);
                }
            });
            Window window = managerDialog.getWindow();
            View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_commercialpublicity, null);
            final ImageView imageView=(ImageView)contentView.findViewById(R.id.image);
            final CardView gifImageCardView = (CardView) contentView.findViewById(R.id.gifImageCardView);
            final GifImageView gifImage = (GifImageView) contentView.findViewById(R.id.gifImage);
            final ImageView closeButton=(ImageView)contentView.findViewById(R.id.closeButton);
            // Images are shown at 80% of the screen width; for example, 864 px on a 1080 px
            // screen.
            final int width=(int)(ScreenUtil.getScreentSize(context).x*0.8);
            // URLs ending in .gif go through GifDownloadTask into the GifImageView, and the check
            // is case-sensitive. All other URLs, including empty or null ones, go to Glide. In
            // both branches the image and close button are made visible and clickable only when
            // the image is ready.
            if (!TextUtils.isEmpty(commercialPublicityDialogInfoBean.imageUrl) && commercialPublicityDialogInfoBean.imageUrl.endsWith(".gif")) {
                ViewGroup.LayoutParams layoutParams = gifImage.getLayoutParams();
                layoutParams.width = width;
                gifImage.setLayoutParams(layoutParams);
                // The close button carries the URL as its tag and is handed to the task together
                // with the GIF view.
                closeButton.setTag(commercialPublicityDialogInfoBean.imageUrl);
                new GifDownloadTask(commercialPublicityDialogInfoBean.imageUrl, gifImage, closeButton).start(context, new GifDownloadTask.GifDownloadTaskListener() {
                    @Override
                    public void onResourceReady() {
                        gifImageCardView.setVisibility(View.VISIBLE);
                        closeButton.setVisibility(View.VISIBLE);
                        gifImageCardView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openDetail(context, commercialPublicityDialogInfoBean, managerDialog);
                            }
                        });
                    }
                });
            }else {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams.width = width;
                imageView.setLayoutParams(layoutParams);
                // dontAnimate() skips Glide's crossfade. The SimpleTarget sets the drawable
                // itself, then makes the image and close button visible and attaches the tap
                // handler.
                Glide.with(context).load(commercialPublicityDialogInfoBean.imageUrl).dontAnimate().into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        imageView.setImageDrawable(resource);
                        imageView.setVisibility(View.VISIBLE);
                        closeButton.setVisibility(View.VISIBLE);
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openDetail(context, commercialPublicityDialogInfoBean, managerDialog);
                            }
                        });
                    }
                });
            }
            window.setContentView(contentView);
            // Close only dismisses; the dismiss listener then shows the next notice.
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    managerDialog.dismiss();
                }
            });
            // The notice window fills the screen, with the inflated layout centring the image.
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams != null) {
                layoutParams.height = ScreenUtil.getScreentSize(context).y;
                layoutParams.width = ScreenUtil.getScreentSize(context).x;
                layoutParams.gravity = Gravity.CENTER;
                window.setAttributes(layoutParams);
            }
        }else{
            // Reached both on a first call with no notices and after the last notice in a chain
            // closes.
            EventBus.getDefault().post(new ProcessForwardAllDialogEvent(4));
        }
    }

    /**
     * Handles a tap on a notice. It reports the click for the bean's mId, then asks
     * InnerAppForwardHelper to open innerAppId, passing h5Info parsed as JSON, or null when h5Info
     * is empty. Any exception, such as a JSONException from malformed h5Info, is printed and
     * swallowed. The finally block always dismisses the dialog, which in turn shows the next
     * queued notice.
     */
    private static void openDetail(NBSMTPageBaseActivity context, CommercialPublicityDialogInfoBean commercialPublicityDialogInfoBean, AlertDialog managerDialog) {
        try {
            ADReportHelper.getInstance().reportADClickEvent(commercialPublicityDialogInfoBean.mId, context);
            InnerAppForwardHelper.getInstance().requestForwardApp(commercialPublicityDialogInfoBean.innerAppId
                    , !TextUtils.isEmpty(commercialPublicityDialogInfoBean.h5Info) ? new JSONObject(commercialPublicityDialogInfoBean.h5Info) : null, context);
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            managerDialog.dismiss();
        }

    }

    /**
     * 显示绑定绿色账户提供框
     * @param context
     */
    public static void showGreenAccoutBindDialog(final NBSMTPageBaseActivity context,final GreenAccoutBindDialogInterface listener) {
        final AlertDialog alertDialog = new AlertDialog.Builder(context,R.style.Custom_Dialog_Style).create();
        alertDialog.setCancelable(false);
        alertDialog.show();
        Window window=alertDialog.getWindow();
        View bindView= LayoutInflater.from(context).inflate(R.layout.bindgadialog,null);
        window.setContentView(bindView);
        WindowManager.LayoutParams layoutParams=window.getAttributes();
        if (layoutParams!=null){
            layoutParams.height= ScreenUtil.getScreentSize(context).y;
            layoutParams.width= ScreenUtil.getScreentSize(context).x;
            layoutParams.gravity= Gravity.CENTER;
            window.setAttributes(layoutParams);
        }

        TextView protocol_des_textview=(TextView)bindView.findViewById(R.id.protocol_des_textview);
        // Span 9..17 covers 《用户授权协议》: the nine-character lead-in fills indexes 0 to 8, 《 is at 9,
        // and 》 is at 16. If the text changes, these offsets must be recounted.
        SpannableString content=new SpannableString("确定授权即表示同意《用户授权协议》");
        content.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ((TextView) widget).setHighlightColor(ContextCompat.getColor(context, android.R.color.transparent));
                Intent openNBSMTWebViewActivityIntent = NBSMTWebViewActivity.getOpenNBSMTWebViewActivityIntent(context, "用户授权协议", NBSmtConstants.GREENACCOUTGRANTEDPOLICY);
                context.startActivity(openNBSMTWebViewActivityIntent);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.blue_text));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        }, 9, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        protocol_des_textview.setText(content);
        // Without LinkMovementMethod, the agreement link would be drawn but could not be tapped.
        protocol_des_textview.setMovementMethod(LinkMovementMethod.getInstance());

        TextView cancelTxt=(TextView)bindView.findViewById(R.id.cancelTxt);
        TextView registerTxt=(TextView)bindView.findViewById(R.id.registerTxt);

        cancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    alertDialog.dismiss();
            }
        });
        registerTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                if (null!=listener){
                    listener.requestBind();
                }
            }
        });
    }

    /**
     * 绿色账户开通协议对话框
     * @param context
     * @param greenAccoutActiveProtocolDialogInterface
     */
    public static void showGreenAccoutActiveProtocolDialog(final NBSMTPageBaseActivity context,final GreenAccoutActiveProtocolDialogInterface greenAccoutActiveProtocolDialogInterface) {
        final AlertDialog alertDialog = new AlertDialog.Builder(context,R.style.Custom_Dialog_Style).create();
        alertDialog.setCancelable(false);
        alertDialog.show();
        View bindView= LayoutInflater.from(context).inflate(R.layout.opengadialog,null);
        Window window=alertDialog.getWindow();
        window.setContentView(bindView);
        WindowManager.LayoutParams layoutParams=window.getAttributes();
        if (layoutParams!=null){
            layoutParams.height= ScreenUtil.getScreentSize(context).y;
            layoutParams.width= ScreenUtil.getScreentSize(context).x;
            layoutParams.gravity= Gravity.CENTER;
            window.setAttributes(layoutParams);
        }

        TextView protocol_des_textview=(TextView)bindView.findViewById(R.id.protocol_des_textview);
        // Offsets: 《绿色账户开通协议》 runs from index 9 to 18, 及 is at 19, and 《用户授权协议》 runs from 20 to
        // 27, giving the ranges 9..19 and 20..28. Both must be recounted if the text changes.
        SpannableString content=new SpannableString("确定授权即表示同意《绿色账户开通协议》及《用户授权协议》");
        content.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ((TextView) widget).setHighlightColor(ContextCompat.getColor(context, android.R.color.transparent));
                Intent openNBSMTWebViewActivityIntent = NBSMTWebViewActivity.getOpenNBSMTWebViewActivityIntent(context, "绿色账户开通协议", NBSmtConstants.GREENACCOUTOPENPOLICY);
                context.startActivity(openNBSMTWebViewActivityIntent);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.blue_text));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        }, 9, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//19结束
        content.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ((TextView) widget).setHighlightColor(ContextCompat.getColor(context, android.R.color.transparent));
                Intent openNBSMTWebViewActivityIntent = NBSMTWebViewActivity.getOpenNBSMTWebViewActivityIntent(context, "用户授权协议", NBSmtConstants.GREENACCOUTGRANTEDPOLICY);
                context.startActivity(openNBSMTWebViewActivityIntent);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.blue_text));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        }, 20, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//28结束
        protocol_des_textview.setText(content);
        // LinkMovementMethod makes both agreement spans respond to taps.
        protocol_des_textview.setMovementMethod(LinkMovementMethod.getInstance());

        TextView cancelTxt=(TextView)bindView.findViewById(R.id.cancelTxt);
        TextView registerTxt=(TextView)bindView.findViewById(R.id.registerTxt);

        cancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });
        registerTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
                if (null!=greenAccoutActiveProtocolDialogInterface){
                    greenAccoutActiveProtocolDialogInterface.onSetGreenAccoutActivePayPassword();
                }
            }
        });
    }

    /**
     * Callback for the confirm button of showGreenAccoutActiveProtocolDialog, called after the
     * dialog has been cancelled.
     */
    public interface GreenAccoutActiveProtocolDialogInterface {
        public void onSetGreenAccoutActivePayPassword();
    }

    /**
     * Callback for the confirm button of showGreenAccoutBindDialog, called after dismissal.
     */
    public interface GreenAccoutBindDialogInterface{
        public void requestBind();
    }

    /**
     * Callbacks for showUserPolicyAgreementDialog: onAgreement for the commit button and onClose
     * for the close button, each called after the dialog has been dismissed.
     */
    public interface PolicyAgreementDialogInterface{
        public void onAgreement();
        public void onClose();
    }


    /**
     * Shows a full-screen prize image. Tapping the image calls listener.onClick, and tapping the
     * close icon calls listener.onClose, each before dismissing. The back key also closes the
     * dialog but calls neither method, since no cancel listener is set. As with notices, .gif URLs
     * use GifDownloadTask and all others use Glide.
     */
    public static void showPrizesDialog(final Context context, final PrizesDialogInterface listener, String imageUrl) {
        final AlertDialog prizesDialog;
        prizesDialog = new AlertDialog.Builder(context,R.style.Custom_Dialog_Style).create();
        prizesDialog.show();
        prizesDialog.setCancelable(true);
        prizesDialog.setCanceledOnTouchOutside(false);
        Window window = prizesDialog.getWindow();
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_prizesdialog, null);
        window.setContentView(contentView);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (layoutParams != null) {
            layoutParams.height = ScreenUtil.getScreentSize((AppCompatActivity)context).y;
            layoutParams.width = ScreenUtil.getScreentSize((AppCompatActivity)context).x;
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
        }

        final ImageView prizesImage = (ImageView) contentView.findViewById(R.id.prizesImage);
        final ImageView prizesClose = (ImageView) contentView.findViewById(R.id.prizesClose);

        final GifImageView gifImage = (GifImageView) contentView.findViewById(R.id.gifImage);
        // The .gif check is case-sensitive, and empty or null URLs fall through to the Glide
        // branch.
        if (!TextUtils.isEmpty(imageUrl) && imageUrl.endsWith(".gif")) {
            prizesClose.setTag(imageUrl);

            new GifDownloadTask(imageUrl, gifImage, prizesClose).start(context, new GifDownloadTask.GifDownloadTaskListener() {
                @Override
                public void onResourceReady() {
                    gifImage.setVisibility(View.VISIBLE);
                    prizesClose.setVisibility(View.VISIBLE);
                    gifImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onClick();
                            }
                            prizesDialog.dismiss();
                        }
                    });
                }
            });
        }else {
            // The static image and the close icon become visible only once Glide delivers the
            // drawable.
            Glide.with(context).load(imageUrl).dontAnimate().into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    prizesImage.setImageDrawable(resource);
                    prizesImage.setVisibility(View.VISIBLE);
                    prizesClose.setVisibility(View.VISIBLE);
                    prizesImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onClick();
                            }
                            prizesDialog.dismiss();
                        }
                    });
                }
            });
        }
        // Set at once, but the icon only becomes visible in the load callbacks above.
        prizesClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClose();
                }
                prizesDialog.dismiss();
            }
        });


    }

    /**
     * Listener for showPrizesDialog. A null listener is allowed, and the dialog still closes on
     * taps.
     */
    public interface PrizesDialogInterface {
        void onClick();
        void onClose();
    }

    /**
     * One-button prompt. A null or empty buttonTxt becomes 确认, and onClickListener, null included,
     * is passed to EnsureDialog unchanged.
     */
    public static void showEnsureDialog(Context context,String hintContent,String buttonTxt,View.OnClickListener onClickListener) {
        if (TextUtils.isEmpty(buttonTxt)) {
            buttonTxt = "确认";
        }
        EnsureDialog ensureDialog = new EnsureDialog(context).builder().setGravity(Gravity.CENTER).
                setTitle(hintContent).setCancelable(false).setCancelVisble(false).
                setPositiveButton(buttonTxt, onClickListener);
        ensureDialog.show();
    }

    /**
     * Two-button prompt. Null or empty labels default to 取消 and 确认, and both listeners go to
     * EnsureDialog as given.
     */
    public static void showEnsureDialog(Context context,String hintContent,String cancelText,View.OnClickListener cancelListener,String buttonTxt,View.OnClickListener onClickListener) {
        if (TextUtils.isEmpty(cancelText)) {
            cancelText = "取消";
        }
        if (TextUtils.isEmpty(buttonTxt)) {
            buttonTxt = "确认";
        }
        EnsureDialog ensureDialog = new EnsureDialog(context).builder().setGravity(Gravity.CENTER).
                setTitle(hintContent).setCancelable(false).setCancelVisble(true).
                setNegativeButton(cancelText, cancelListener).setPositiveButton(buttonTxt, onClickListener);
        ensureDialog.show();
    }

    /**
     * Shows a full-screen dialog holding a WebView that loads url with JavaScript enabled, plus an
     * optional title and two buttons. Each button runs its listener with the tapped view and then
     * dismisses. Back key and outside touch are disabled, so the buttons are the only way out.
     */
    public static void showWebViewEnsureDialog(Context context,CharSequence title, String url, String cancelText, View.OnClickListener cancelListener, String buttonTxt, View.OnClickListener onClickListener) {
        final AlertDialog webViewDialog = new AlertDialog.Builder(context,R.style.Custom_Dialog_Style).create();
        webViewDialog.show();
        webViewDialog.setCancelable(false);
        webViewDialog.setCanceledOnTouchOutside(false);
        Window window = webViewDialog.getWindow();
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_webview, null);
        window.setContentView(contentView);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (layoutParams != null) {
            layoutParams.height = ScreenUtil.getScreentSize((AppCompatActivity) context).y;
            layoutParams.width = ScreenUtil.getScreentSize((AppCompatActivity) context).x;
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
        }

        // The card is 70% of the window height and 80% of its width; for example, 1344 x 864 px on
        // a 1920 x 1080 screen. The size comes from the window layoutParams set just above.
        LinearLayout coreLayout = (LinearLayout) contentView.findViewById(R.id.coreArea);
        ViewGroup.LayoutParams params1 = coreLayout.getLayoutParams();
        params1.height = (int) (layoutParams.height * 0.7);
        params1.width = (int) (layoutParams.width * 0.8);
        coreLayout.setLayoutParams(params1);

        WebView webView = (WebView) contentView.findViewById(R.id.webview);
        // JavaScript is turned on before loadUrl so the page's scripts run on the first load.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);

        LinearLayout titleArea = (LinearLayout) contentView.findViewById(R.id.titleArea);
        // Only null hides the title area; an empty string keeps it visible with no text.
        if (title == null){
            titleArea.setVisibility(View.GONE);
        } else {
            TextView titleTextView = (TextView) contentView.findViewById(R.id.tv_title);
            titleTextView.setText(title);
        }


        // Empty or null button labels default to 取消 and 确认, as in the EnsureDialog variant.
        if (TextUtils.isEmpty(cancelText)) {
            cancelText = "取消";
        }
        if (TextUtils.isEmpty(buttonTxt)) {
            buttonTxt = "确认";
        }

        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) contentView.findViewById(R.id.tv_sure);

        tv_cancel.setText(cancelText);
        tv_sure.setText(buttonTxt);

        // The listener runs before dismissal, so it can still reach the dialog's views.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null!=cancelListener){
                    cancelListener.onClick(v);
                }
                webViewDialog.dismiss();
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null!=onClickListener){
                    onClickListener.onClick(v);
                }
                webViewDialog.dismiss();
            }
        });
    }


}
