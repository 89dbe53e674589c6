/*
 * Hosts a web page in a fragment under a header bar, and exposes that bar and the page's URL and
 * title through JSBridgeInteractiveInterface. Static factories pack a title, a URL and an optional
 * raw-data flag into the intent. onInitContentView reads them and passes the URL and flag to the
 * fragment it attaches; onFinishBindView then sets up the title and header buttons. The right
 * header button opens a tools dialog whose rows map to share, reload and copy-link actions, and
 * back navigation walks the page history before closing.
 */
package com.synelio.nbsmt.core.businessmodules.webview.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.constants.NBSmtConstants;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.WebViewAttachedToolBean;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.DialogsHelper;
import com.synelio.nbsmt.core.businessmodules.webview.ui.fragment.NBSMTWebViewFragment;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.repository.base.page.activity.PageBaseActivity;
import com.synelio.repository.base.utils.ClipBoardUtil;
import com.synelio.repository.base.utils.ToastUtil;
import com.synelio.repository.webview.interfaces.JSBridgeInteractiveInterface;
import com.synelio.repository.webview.jsbridge.BridgeWebView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * h5交互容器
 */
public class NBSMTWebViewActivity extends NBSMTPageBaseActivity implements
    JSBridgeInteractiveInterface {

  @BindView(R.id.pageTitle)
  TextView pageTitle;
  @BindView(R.id.pageLeftImageButton1)
  ImageView pageLeftImageButton1;
  @BindView(R.id.pageRightTextButton1)
  TextView pageRightTextButton1;
  @BindView(R.id.pageRightImageButton1)
  ImageView pageRightImageButton1;
  @BindView(R.id.pageRightTextButton2)
  TextView pageRightTextButton2;
  @BindView(R.id.pageRightImageButton2)
  ImageView pageRightImageButton2;
  @BindView(R.id.pageBack)
  ImageView pageBack;
  @BindView(R.id.fragmentContainer)
  FrameLayout fragmentContainer;
  /**
   * Read from the intent in onInitContentView: title goes to the header, and url goes only to the
   * fragment's bundle.
   */
  protected String url;
  protected String title;
  /**
   * Set in onInitContentView; the back, reload, copy and URL methods below use it without a null
   * check, so they depend on that having run.
   */
  protected NBSMTWebViewFragment webViewFragment;

  public static Intent getOpenNBSMTWebViewActivityIntent(Context context, String title,
      String url) {
    Intent intent = new Intent(context, NBSMTWebViewActivity.class);
    intent.putExtra(NBSmtConstants.ORIGINALTITLE, title);
    intent.putExtra(NBSmtConstants.ORIGINALURL, url);
    return intent;
  }

  /**
   * Opens clazz instead of this class, so a subclass can be started with the same extras.
   */
  public static Intent getOpenNBSMTWebViewActivityIntent(Context context, Class clazz, String title,
      String url) {
    Intent intent = new Intent(context, clazz);
    intent.putExtra(NBSmtConstants.ORIGINALTITLE, title);
    intent.putExtra(NBSmtConstants.ORIGINALURL, url);
    return intent;
  }

  /**
   * Sets ISRAWDATA to true; without it, onInitContentView reads the default false.
   */
  public static Intent getOpenNBSMTWebViewActivityRawDataIntent(Context context, String title,
      String url) {
    Intent intent = new Intent(context, NBSMTWebViewActivity.class);
    intent.putExtra(NBSmtConstants.ORIGINALTITLE, title);
    intent.putExtra(NBSmtConstants.ORIGINALURL, url);
    intent.putExtra(NBSmtConstants.ISRAWDATA, true);
    return intent;
  }

  public static Intent getOpenNBSMTWebViewActivityRawDataIntent(Context context, Class clazz,
      String title, String url) {
    Intent intent = new Intent(context, clazz);
    intent.putExtra(NBSmtConstants.ORIGINALTITLE, title);
    intent.putExtra(NBSmtConstants.ORIGINALURL, url);
    intent.putExtra(NBSmtConstants.ISRAWDATA, true);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onSoftkeyboardChange(boolean isShow, View rootView, int keyboardHeight) {
    super.onSoftkeyboardChange(isShow, rootView, keyboardHeight);

    if (fragmentContainer == null) {
      return;
    }

    // The cast requires LinearLayout params. Any other params type, or null params, throws here,
    // and the exception is only logged, leaving the margin unchanged.
    try {
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fragmentContainer
          .getLayoutParams();
      // A bottom margin equal to the keyboard height keeps the page above the keyboard: a 700
      // keyboard height gives a 700 margin, and hiding the keyboard restores 0.
      if (isShow) {
        layoutParams.bottomMargin = keyboardHeight;
      } else {
        layoutParams.bottomMargin = 0;
      }
      fragmentContainer.setLayoutParams(layoutParams);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  protected boolean isNeedBuildSoftKeyboardListener() {
    return true;
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    // Losing window focus, for example to a dialog, hides the soft keyboard.
    if (!hasFocus) {
      hiddenSoftKeyboard();
    }
  }

  @Override
  protected ViewGroup onInitContentView() {
    ViewGroup result = inflateViewGroup(NBSMTWebViewActivity.this,
        R.layout.activity_nbpiwebviewlayout);

    url = getIntent().getStringExtra(NBSmtConstants.ORIGINALURL);
    title = getIntent().getStringExtra(NBSmtConstants.ORIGINALTITLE);
    boolean isRawData = getIntent().getBooleanExtra(NBSmtConstants.ISRAWDATA, false);

    // Only url and the flag reach the fragment; title stays with the activity for the header.
    Bundle bundle = new Bundle();
    bundle.putString(NBSmtConstants.ORIGINALURL, url);
    bundle.putBoolean(NBSmtConstants.ISRAWDATA, isRawData);

    webViewFragment = createAttachedFragment(bundle);
    // commitAllowingStateLoss does not throw if the activity's state has already been saved, but
    // this add may then be missing after a restore.
    getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, webViewFragment)
        .commitAllowingStateLoss();

    return result;
  }

  /**
   * Overridable hook: a subclass can return a different fragment built from the same bundle.
   */
  protected NBSMTWebViewFragment createAttachedFragment(Bundle bundle) {
    return NBSMTWebViewFragment.createInstance(bundle, NBSMTWebViewFragment.class,
        NBSMTWebViewActivity.this);
  }

  @Override
  protected void onFinishBindView() {
    pageTitle.setText(title);
    pageLeftImageButton1.setVisibility(View.VISIBLE);
    // The left button becomes a close icon; onClickWithPageBackButton finishes at once for it,
    // unlike pageBack.
    pageLeftImageButton1.setImageResource(R.drawable.page_close_black);
    setHeadRightButtonStyle();
  }

  public void setHeadRightButtonStyle() {
    String headRightImageUrl = getIntent().getStringExtra(NBSmtConstants.HEADRIGHTIMAGEURL);
    String headRightTextValue = getIntent().getStringExtra(NBSmtConstants.HEADRIGHTTEXT);
    // An image URL takes priority over text. When both extras are empty, neither right button gets
    // a listener, so the tools dialog cannot open from the header.
    if (!TextUtils.isEmpty(headRightImageUrl)) {
      Glide.with(this)
          .load(headRightImageUrl)
          .dontAnimate()
          .into(pageRightImageButton1);
      pageRightImageButton1.setVisibility(View.VISIBLE);
      pageRightImageButton1.setOnClickListener(getDefaultRightButtonOnClickListener());
    } else if (!TextUtils.isEmpty(headRightTextValue)) {
      pageRightTextButton1.setText(headRightTextValue);
      pageRightTextButton1.setOnClickListener(getDefaultRightButtonOnClickListener());
    }
  }

  private View.OnClickListener getDefaultRightButtonOnClickListener() {
    return v -> {
      // LinkedHashMap keeps insertion order, so the rows appear as the three shares, then refresh,
      // then copy link, which matches cases 0 to 4 in onWebViewAttachedToolsClick.
      LinkedHashMap<Integer, String> map = new LinkedHashMap<>();
      map.put(R.drawable.webview_attachtool_qq, "分享到QQ");
      map.put(R.drawable.webview_attachtool_wetchat, "分享到微信");
      map.put(R.drawable.webview_attachtool_wetchatcircle, "分享到朋友圈");
      map.put(R.drawable.webview_attachtool_refresh, "刷新");
      map.put(R.drawable.webview_attachtool_copylink, "复制链接");

      List<WebViewAttachedToolBean> data = new ArrayList<>();
      for (Map.Entry<Integer, String> entry : map.entrySet()) {
        WebViewAttachedToolBean webViewAttachedToolBean = new WebViewAttachedToolBean();
        webViewAttachedToolBean.imageResourceId = entry.getKey();
        webViewAttachedToolBean.label = entry.getValue();
        data.add(webViewAttachedToolBean);
      }

      DialogsHelper.showWebViewAttachedToolsDialog(this, data, v1 -> {
        int position = (int) v1.getTag();
        onWebViewAttachedToolsClick(position);
      });
    };
  }

  public void onWebViewAttachedToolsClick(int position) {
    // The case numbers follow the map's insertion order above, and any other position does
    // nothing. Reordering the map without changing these cases would run the wrong action.
    switch (position) {
      case 0/*分享到QQ*/: {
        triggerShare("QQ");
      }
      break;
      case 1/*分享到微信*/: {
        triggerShare("WEIXIN");
      }
      break;
      case 2/*分享到微信朋友圈*/: {
        triggerShare("WEIXIN_CIRCLE");
      }
      break;
      case 3/*刷新*/: {
        webViewFragment.reload();
      }
      break;
      case 4/*复制链接*/: {
        ClipBoardUtil.setClipBoardTextContent(this, webViewFragment.getCurrentUrl());
        ToastUtil.showToast(NBSMTWebViewActivity.this, "链接已复制到剪切板");
      }
      break;
    }
  }


  /**
   * The platform string is matched case-insensitively. The share content comes from the SHAREURL,
   * SHAREIMAGEURL, SHARETITLE and SHAREDESC extras, which none of this class's factories set.
   */
  public void triggerShare(String platform) {
    String shareUrl = getIntent().getStringExtra(NBSmtConstants.SHAREURL);
    String shareImageUrl = getIntent().getStringExtra(NBSmtConstants.SHAREIMAGEURL);
    String shareTitle = getIntent().getStringExtra(NBSmtConstants.SHARETITLE);
    String shareDescription = getIntent().getStringExtra(NBSmtConstants.SHAREDESC);

    SHARE_MEDIA share_media = null;
    if ("WEIXIN".equalsIgnoreCase(platform)) {
      share_media = SHARE_MEDIA.WEIXIN;
    } else if ("WEIXIN_CIRCLE".equalsIgnoreCase(platform)) {
      share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
    } else if ("QQ".equalsIgnoreCase(platform)) {
      share_media = SHARE_MEDIA.QQ;
    }

    // Each empty extra falls back: the URL to the page's current URL, the title to the header
    // text, the description to an empty string and the thumbnail to the bundled sharelogo
    // drawable.
    UMWeb web = new UMWeb(
        TextUtils.isEmpty(shareUrl) ? getCurrentH5Url()
            : shareUrl);
    web.setTitle(
        TextUtils.isEmpty(shareTitle) ? getCurrentH5Title()
            : shareTitle);
    web.setDescription(TextUtils.isEmpty(shareDescription) ? ""
        : shareDescription);
    web.setThumb(
        TextUtils.isEmpty(shareImageUrl) ? new UMImage(this, R.drawable.sharelogo)
            : new UMImage(this, shareImageUrl));

    ShareAction shareAction = new ShareAction(this)
        .withMedia(web)
        .setPlatform(share_media)
        .setCallback(null);
    shareAction.share();
  }

  @Override
  public TextView getPageTitle() {
    return pageTitle;
  }

  @Override
  public TextView getPageRightTextButton1() {
    return pageRightTextButton1;
  }

  @Override
  public ImageView getPageRightImageButton1() {
    return pageRightImageButton1;
  }

  @Override
  public TextView getPageRightTextButton2() {
    return pageRightTextButton2;
  }

  @Override
  public ImageView getPageRightImageButton2() {
    return pageRightImageButton2;
  }

  @Override
  public String getCurrentH5Url() {
    return webViewFragment.getCurrentUrl();
  }

  /**
   * Returns the text the header currently shows, which onFinishBindView first sets from the title
   * extra.
   */
  @Override
  public String getCurrentH5Title() {
    return pageTitle.getText().toString();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwarding to UMShareAPI lets the share library handle the results of the share flows it
    // started.
    UMShareAPI.get(NBSMTWebViewActivity.this).onActivityResult(requestCode, resultCode, data);
  }

  public void onClickWithPageBackButton(View v) {
    // pageBack goes back in web history and finishes only when no history is left;
    // pageLeftImageButton1 always finishes; other IDs are ignored.
    switch (v.getId()) {
      case R.id.pageBack:
        BridgeWebView webView = webViewFragment.getWebView();
        if (webView.canGoBack()) {
          webView.goBack();
        } else {
          finish();
        }
        break;
      case R.id.pageLeftImageButton1:
        finish();
        break;
    }
  }

  @Override
  public void onBackPressed() {
    // The back key follows the same history-first rule as pageBack and falls back to the default
    // behaviour when no history is left.
    BridgeWebView webView = webViewFragment.getWebView();
    if (webView.canGoBack()) {
      webView.goBack();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public PageBaseActivity getAttachedActivity() {
    return NBSMTWebViewActivity.this;
  }
}
