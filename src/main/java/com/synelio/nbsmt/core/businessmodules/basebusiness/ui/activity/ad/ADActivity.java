package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.ad;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.adreporter.ADReportHelper;
import com.synelio.nbsmt.core.businessmodules.basebusiness.appforward.InnerAppForwardHelper;
import com.synelio.nbsmt.core.businessmodules.basebusiness.constants.NBSmtConstants;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.ADPageFinishEvent;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.BannerInfoBean;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * App-opening ad page, started by MainActivity with the ad in "ADDataTransfer". It shows the
 * downloaded ad image for a few seconds with a skip button; a tap on the image reports the click
 * and opens the ad's target. "restoreADCheck" is true when MainActivity fetched the ad itself on
 * an ADCheckRequest: its start-up dialogs have already run then, so only a start-up ad page posts
 * ADPageFinishEvent when it closes.
 */
public class ADActivity extends NBSMTPageBaseActivity {

    /**
     * How long the ad stays up, in milliseconds.
     */
    private static final long ADSHOWTIME = 3000;

    ImageView adImage;
    TextView adSkip;
    TextView adLabel;

    private BannerInfoBean bannerInfoBean;
    private boolean restoreADCheck;
    private CountDownTimer countDownTimer;
    private boolean isADClicked = false;
    private boolean isFinished = false;

    @Override
    public boolean isHiddenDefaultHead() {
        return true;
    }

    @Override
    protected boolean isMockStatusBar() {
        return false;
    }

    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.activity_ad);
    }

    @Override
    protected void onFinishBindView() {
        adImage = findViewById(R.id.adImage);
        adSkip = findViewById(R.id.adSkip);
        adLabel = findViewById(R.id.adLabel);

        bannerInfoBean = getIntent().getParcelableExtra("ADDataTransfer");
        restoreADCheck = getIntent().getBooleanExtra("restoreADCheck", false);
        if (bannerInfoBean == null) {
            finishADPage();
            return;
        }
        // The image downloaded before this page opened is shown; without it the url is loaded.
        if (NBSmtConstants.APPOPENADCACHEFILE != null && NBSmtConstants.APPOPENADCACHEFILE.exists()) {
            Glide.with(this).load(NBSmtConstants.APPOPENADCACHEFILE).dontAnimate().into(adImage);
        } else {
            Glide.with(this).load(bannerInfoBean.picUrl).dontAnimate().into(adImage);
        }
        if (!TextUtils.isEmpty(bannerInfoBean.label)) {
            adLabel.setText(bannerInfoBean.label);
            adLabel.setVisibility(View.VISIBLE);
        }
        adSkip.setOnClickListener(view -> finishADPage());
        adImage.setOnClickListener(view -> openADTarget());

        countDownTimer = new CountDownTimer(ADSHOWTIME, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                adSkip.setText("跳过 " + (millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                finishADPage();
            }
        };
        countDownTimer.start();
    }

    /**
     * Reports the click and opens the target as the home banners do. The page stays until the
     * target covers it (see onStop) or the countdown ends, so the forward has a live host page.
     */
    private void openADTarget() {
        try {
            ADReportHelper.getInstance().reportADClickEvent(bannerInfoBean.mId, this);
            // h5Info is parsed only when it is non-empty. Otherwise null is passed on.
            InnerAppForwardHelper.getInstance().requestForwardApp(bannerInfoBean.innerAppId, !TextUtils.isEmpty(bannerInfoBean.h5Info) ? new JSONObject(bannerInfoBean.h5Info) : null, this);
            isADClicked = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (isADClicked) {
            finishADPage();
        }
    }

    @Override
    public void onBackPressed() {
        finishADPage();
    }

    /**
     * Closes the page once; a start-up ad page tells MainActivity to go on with its start-up
     * dialogs.
     */
    private void finishADPage() {
        if (isFinished) {
            return;
        }
        isFinished = true;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (!restoreADCheck) {
            EventBus.getDefault().post(new ADPageFinishEvent());
        }
        finish();
    }
}
