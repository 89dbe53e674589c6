/*
 * Wires the views of a PrimaryFragment layout into the fragment's fields and sends clicks on eight
 * of them to the fragment's single onClick handler. unbind later undoes all of this. The
 * constructor looks up each view by id under the given source view, casts it to the declared type
 * and stores it on the target. For each clickable view it also keeps the view in a private field,
 * so that unbind can detach its listener later. unbind may run only once: it clears every fragment
 * field and listener and drops the target reference, and a second call throws.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.fragment.main;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;
import com.synelio.repository.base.component.banner.MZBannerView;
import com.synelio.repository.base.component.container.ScrollListeneredScrollView;
import com.synelio.repository.base.component.imageview.RoundAngleImageView;
import com.synelio.repository.base.component.portraitmarqueeview.PortraitMarqueeView;

public class PrimaryFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private PrimaryFragment target;

  /**
   * The clickable views, kept only so unbind can remove their listeners. unbind nulls the
   * fragment's own fields first, so after that these are the last references this binding holds to
   * them.
   */
  private View headPopupLandmarkView;
  private View headPopupSearchView;
  private View headPopupVoiceView;
  private View landmarkTVView;
  private View weatherAreaView;
  private View seachAreaView;
  private View voiceButtonView;
  private View messageContainerView;

  /**
   * Every id is searched under source. Each Utils lookup throws IllegalStateException, naming the
   * quoted field, when an id is absent or the view has the wrong type. A layout missing any of
   * these ids therefore fails here instead of later with a null field.
   */
  public PrimaryFragment_ViewBinding(final PrimaryFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: found once untyped, cast for the fragment field, remembered
    // for unbind, then given a listener.
    View view;
    target.headPopupWindow = Utils.findRequiredViewAsType(source, R.id.headPopupWindow, "field 'headPopupWindow'", LinearLayout.class);
    target.headPopupWindowPalceholder = Utils.findRequiredView(source, R.id.headPopupWindowPalceholder, "field 'headPopupWindowPalceholder'");
    view = Utils.findRequiredView(source, R.id.headPopupLandmark, "field 'headPopupLandmark' and method 'onClick'");
    target.headPopupLandmark = Utils.castView(view, R.id.headPopupLandmark, "field 'headPopupLandmark'", TextView.class);
    headPopupLandmarkView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. Every listener
    // here forwards to the same target.onClick, so the fragment must tell the sources apart by the
    // clicked view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.headPopupSearch, "field 'headPopupSearch' and method 'onClick'");
    target.headPopupSearch = Utils.castView(view, R.id.headPopupSearch, "field 'headPopupSearch'", ImageView.class);
    headPopupSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.headPopupVoice, "field 'headPopupVoice' and method 'onClick'");
    target.headPopupVoice = Utils.castView(view, R.id.headPopupVoice, "field 'headPopupVoice'", ImageView.class);
    headPopupVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound only by type have no listener and no private field, so unbind just nulls them on
    // the fragment.
    target.primaryPageTopImage = Utils.findRequiredViewAsType(source, R.id.primaryPageTopImage, "field 'primaryPageTopImage'", ImageView.class);
    target.headPlaceHolder = Utils.findRequiredView(source, R.id.headPlaceHolder, "field 'headPlaceHolder'");
    target.landmarkArea = Utils.findRequiredViewAsType(source, R.id.landmarkArea, "field 'landmarkArea'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.landmarkTV, "field 'landmarkTV' and method 'onClick'");
    target.landmarkTV = Utils.castView(view, R.id.landmarkTV, "field 'landmarkTV'", TextView.class);
    landmarkTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollListeneredScrollView.class);
    view = Utils.findRequiredView(source, R.id.weatherArea, "field 'weatherArea' and method 'onClick'");
    target.weatherArea = Utils.castView(view, R.id.weatherArea, "field 'weatherArea'", LinearLayout.class);
    weatherAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.weatherIcon = Utils.findRequiredViewAsType(source, R.id.weatherIcon, "field 'weatherIcon'", ImageView.class);
    target.temperature = Utils.findRequiredViewAsType(source, R.id.temperature, "field 'temperature'", TextView.class);
    target.seachContainer = Utils.findRequiredViewAsType(source, R.id.seachContainer, "field 'seachContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.seachArea, "field 'seachArea' and method 'onClick'");
    target.seachArea = Utils.castView(view, R.id.seachArea, "field 'seachArea'", TextView.class);
    seachAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.voiceButton, "field 'voiceButton' and method 'onClick'");
    target.voiceButton = Utils.castView(view, R.id.voiceButton, "field 'voiceButton'", ImageView.class);
    voiceButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two banner blocks follow the same pattern, each with a card container, a banner view and
    // an indicator row. The suffixes 1 and 2 pair them with their own containers.
    target.firstBannerContainer = Utils.findRequiredViewAsType(source, R.id.firstBannerContainer, "field 'firstBannerContainer'", CardView.class);
    target.mzBannerView1 = Utils.findRequiredViewAsType(source, R.id.mzBannerView1, "field 'mzBannerView1'", MZBannerView.class);
    target.bannerIndicatorContainer1 = Utils.findRequiredViewAsType(source, R.id.bannerIndicatorContainer1, "field 'bannerIndicatorContainer1'", LinearLayout.class);
    target.appsRecyclerView = Utils.findRequiredViewAsType(source, R.id.appsRecyclerView, "field 'appsRecyclerView'", RecyclerView.class);
    // The last clickable view. Any new clickable binding needs its own private field and a
    // matching detach step in unbind.
    view = Utils.findRequiredView(source, R.id.messageContainer, "field 'messageContainer' and method 'onClick'");
    target.messageContainer = Utils.castView(view, R.id.messageContainer, "field 'messageContainer'", LinearLayout.class);
    messageContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", PortraitMarqueeView.class);
    target.secondBannerContainer = Utils.findRequiredViewAsType(source, R.id.secondBannerContainer, "field 'secondBannerContainer'", CardView.class);
    target.mzBannerView2 = Utils.findRequiredViewAsType(source, R.id.mzBannerView2, "field 'mzBannerView2'", MZBannerView.class);
    target.bannerIndicatorContainer2 = Utils.findRequiredViewAsType(source, R.id.bannerIndicatorContainer2, "field 'bannerIndicatorContainer2'", LinearLayout.class);
    target.blockContainer = Utils.findRequiredViewAsType(source, R.id.blockContainer, "field 'blockContainer'", LinearLayout.class);
    target.activityBlockContainer = Utils.findRequiredViewAsType(source, R.id.activityBlockContainer, "field 'activityBlockContainer'", LinearLayout.class);
    target.bigPlayTitle = Utils.findRequiredViewAsType(source, R.id.bigPlayTitle, "field 'bigPlayTitle'", TextView.class);
    target.bigPlayMoreButton = Utils.findRequiredViewAsType(source, R.id.bigPlayMoreButton, "field 'bigPlayMoreButton'", TextView.class);
    target.playBigBannerContainer = Utils.findRequiredViewAsType(source, R.id.playBigBannerContainer, "field 'playBigBannerContainer'", FrameLayout.class);
    target.playBigBanner = Utils.findRequiredViewAsType(source, R.id.playBigBanner, "field 'playBigBanner'", RoundAngleImageView.class);
    target.playBigBannerLabel = Utils.findRequiredViewAsType(source, R.id.playBigBannerLabel, "field 'playBigBannerLabel'", TextView.class);
    target.playRecyclerView = Utils.findRequiredViewAsType(source, R.id.playRecyclerView, "field 'playRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local before it is cleared. The rest of the method still reaches
    // the fragment, while a second call sees null and throws.
    PrimaryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the old view hierarchy be released while the
    // fragment object itself lives on.
    target.headPopupWindow = null;
    target.headPopupWindowPalceholder = null;
    target.headPopupLandmark = null;
    target.headPopupSearch = null;
    target.headPopupVoice = null;
    target.primaryPageTopImage = null;
    target.headPlaceHolder = null;
    target.landmarkArea = null;
    target.landmarkTV = null;
    target.scroll = null;
    target.weatherArea = null;
    target.weatherIcon = null;
    target.temperature = null;
    target.seachContainer = null;
    target.seachArea = null;
    target.voiceButton = null;
    target.firstBannerContainer = null;
    target.mzBannerView1 = null;
    target.bannerIndicatorContainer1 = null;
    target.appsRecyclerView = null;
    target.messageContainer = null;
    target.marqueeView = null;
    target.secondBannerContainer = null;
    target.mzBannerView2 = null;
    target.bannerIndicatorContainer2 = null;
    target.blockContainer = null;
    target.activityBlockContainer = null;
    target.bigPlayTitle = null;
    target.bigPlayMoreButton = null;
    target.playBigBannerContainer = null;
    target.playBigBanner = null;
    target.playBigBannerLabel = null;
    target.playRecyclerView = null;

    // Listeners are detached because each anonymous listener captures target. Left attached, they
    // would keep the fragment reachable from the views.
    headPopupLandmarkView.setOnClickListener(null);
    headPopupLandmarkView = null;
    headPopupSearchView.setOnClickListener(null);
    headPopupSearchView = null;
    headPopupVoiceView.setOnClickListener(null);
    headPopupVoiceView = null;
    landmarkTVView.setOnClickListener(null);
    landmarkTVView = null;
    weatherAreaView.setOnClickListener(null);
    weatherAreaView = null;
    seachAreaView.setOnClickListener(null);
    seachAreaView = null;
    voiceButtonView.setOnClickListener(null);
    voiceButtonView = null;
    messageContainerView.setOnClickListener(null);
    messageContainerView = null;
  }
}
