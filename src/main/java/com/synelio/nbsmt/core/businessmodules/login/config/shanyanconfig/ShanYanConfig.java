/*
 * Builds the ShanYan one-click login page configuration. It adds a custom "other login" text, a
 * loading layout and a centred toast handed to the SDK for the privacy-agreement prompt. The toast
 * and the callback listener are static and shared by every call. The toast is created once, while
 * the listener is replaced by each getUiConfig call and can be cleared with
 * removeShanYanCallbackListener. Clicking the custom text reaches the caller only through
 * whichever listener is stored at that moment.
 */
package com.synelio.nbsmt.core.businessmodules.login.config.shanyanconfig;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.constants.NBSmtConstants;
import com.synelio.repository.base.utils.ScreenUtil;

//闪验配置类
public class ShanYanConfig {
    /**
     * Created on the first initToast call only, so later calls keep the first context and text.
     */
    private static Toast instance = null;
    private static ShanYanCallbackListener shanYanCallbackListener = null;

    /**
     * An instance method that clears the static listener, after which taps on the custom text do
     * nothing.
     */
    public void removeShanYanCallbackListener() {
        shanYanCallbackListener = null;
    }

    public static void initToast(Context context, String text, int duration) {
        // When a toast already exists, this returns without applying the new context, text or
        // duration.
        if (instance == null) {
            instance = Toast.makeText(context, text, duration);
            instance.setText(text);
            instance.setGravity(Gravity.CENTER, 0, 0);
        }
    }

    /**自定义授权界面UI及控件*/
    public static ShanYanUIConfig getUiConfig(Context context, ShanYanCallbackListener callbackListener){

        initToast(context, "请先勾选同意相关用户协议", Toast.LENGTH_SHORT);
        // Only the most recent listener is kept, so a later getUiConfig call redirects clicks from
        // configs built earlier.
        shanYanCallbackListener = callbackListener;
        TextView other_login=new TextView(context);
        other_login.setText("其他登录方式");
        other_login.setTextColor(Color.parseColor("#29A5F7"));
        other_login.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        RelativeLayout.LayoutParams other_loginParams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A 336 dp top margin, converted to pixels, places the text above the loading layout,
        // which sits at 370 dp.
        other_loginParams.setMargins(0, ScreenUtil.dp2px(context, 336),0,0);
        other_loginParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        other_login.setLayoutParams(other_loginParams);

        LinearLayout layout =  (LinearLayout) LayoutInflater
                .from(context).inflate(R.layout.layout_rotateimageloadingdialog, null);
        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, ScreenUtil.dp2px(context, 370),0,0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layout.setLayoutParams(layoutParams);

        // Top offsets rise from logo 55 to number 180, slogan 226 and button 270, stacking the
        // elements downward. The agreement box starts unchecked, and the toast built above is
        // passed as the SDK's custom privacy toast.
        return new ShanYanUIConfig.Builder()
                .setNavColor(Color.WHITE)
                .setNavText("")
                .setNavTextColor(0xFF080808)
                .setNavReturnBtnOffsetX(15)
                .setNavReturnImgPath(context.getResources().getDrawable(R.drawable.page_back_black))
                .setLogoImgPath(context.getResources().getDrawable(R.mipmap.ic_launcher))
                .setLogoWidth(89)
                .setLogoHeight(89)
                .setLogoOffsetY(55)
                .setLogoHidden(false)
                .setNumberColor(0xFF333333)
                .setNumFieldOffsetY(180)
                .setNumberSize(20)
                .setSloganTextColor(0xFF999999)
                .setSloganOffsetY(226)
                .setSloganTextSize(12)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnImgPath(context.getResources().getDrawable(R.drawable.new_btn_checked))
                .setLogBtnOffsetY(270)
                .setLogBtnTextSize(15)
                .setAppPrivacyOne("宁波市民通用户协议", NBSmtConstants.USERPOLICY)
                .setAppPrivacyColor(0xff999999, 0xFF29A5F7)
                .setPrivacyOffsetBottomY(50)
                .setPrivacyTextSize(11)
                .setAppPrivacyTwo("宁波市民通用户隐私协议", NBSmtConstants.USERPRIVACYPOLICY)
                .setAppPrivacyColor(0xFF999999, 0xFF29A5F7)
                .setPrivacyOffsetBottomY(50)
                .setPrivacyTextSize(11)
                .setPrivacyState(false)
                .setPrivacyCustomToast(instance)
                .setPrivacyOffsetGravityLeft(true)
                .setUncheckedImgPath(context.getResources().getDrawable(R.drawable.check02))
                  .setCheckedImgPath(context.getResources().getDrawable(R.drawable.check01))
                .setLoadingView(layout)
                .addCustomView(other_login, true, false, new ShanYanCustomInterface() {
                    @Override
                    public void onClick(Context context, View view) {
                        // The null check covers clicks that arrive after
                        // removeShanYanCallbackListener has cleared the listener.
                        if (shanYanCallbackListener != null) {
                            shanYanCallbackListener.onLoginOtherTypeClick();
                        }
                    }
                })
                .build();
    }

    //点击其他登录方式回调接口
    public interface ShanYanCallbackListener{
        /**
         * Called when the user taps the custom "other login" text on the authorization page.
         */
        void onLoginOtherTypeClick();
    }
}
