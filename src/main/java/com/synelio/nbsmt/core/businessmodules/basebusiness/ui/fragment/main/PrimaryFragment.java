/*
 * Drives the app's home screen, a fragment that fills its header, banners, notices, service grid,
 * content blocks and play list from asynchronous RPC replies. onFinishBindView sets up the header,
 * starts a location lookup, wires the scroll listener and can start a policy check; onPageShow
 * then fires the content requests each time the page appears. Every reply, location callback and
 * worker-thread result arrives at the one Handler, which switches on msg.what and either renders a
 * section or moves a startup dialog chain forward by posting ProcessForwardAllDialogEvent codes 1,
 * 2 or 3. The location path runs from the location reply to the union-city lookup, then the
 * subregion list, then refreshCurrentLocation. Banner holders, the block-view cache and the notice
 * list are state kept across page shows.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.fragment.main;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.fenvator.citylib.base.CLConfigure;
import com.fenvator.citylib.base.UnionCitysCallBack;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.adreporter.ADReportHelper;
import com.synelio.nbsmt.core.businessmodules.basebusiness.appforward.InnerAppForwardHelper;
import com.synelio.nbsmt.core.businessmodules.basebusiness.constants.NBSmtConstants;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.AppList;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.BannerInfoBean;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.CommercialPublicityDialogInfoBean;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.InnerApp;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.PrimaryBigPlayCell;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.PrimaryInfoBean;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.PrimaryMoreBean;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.PrimaryPlayListCell;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.ProcessForwardAllDialogEvent;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.VersionUpdateInfoBean;
import com.synelio.nbsmt.core.businessmodules.basebusiness.infostore.AppSpecializedInfoStoreManager;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.main.MainActivity;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.adapter.PrimaryPageActivitiesRecyclerViewAdapter;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.adapter.PrimaryPageAppsRecylerViewAdpter;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.DialogsHelper;
import com.synelio.nbsmt.core.businessmodules.basebusiness.utils.FrameAnimationDrawableUtil;
import com.synelio.nbsmt.core.businessmodules.messagecenter.ui.activity.MessageCenterActivity;
import com.synelio.nbsmt.core.businessmodules.position.entity.Subregion;
import com.synelio.nbsmt.core.businessmodules.position.entity.UnionCities;
import com.synelio.nbsmt.core.businessmodules.position.ui.activity.PositionActivity;
import com.synelio.nbsmt.core.businessmodules.search.ui.activity.SearchActivity;
import com.synelio.nbsmt.core.businessmodules.voiceai.entity.VoiceAIRecognizerToken;
import com.synelio.nbsmt.core.businessmodules.voiceai.ui.activity.VoiceAIActivity;
import com.synelio.nbsmt.core.businessmodules.webview.ui.activity.NBSMTWebViewActivity;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.pagebase.fragment.NBSMTPageBaseFragment;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.CheckPrizes;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.RequestAppType;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.RequestBannerType;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.VersionSearchType;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.NBSMTRPCResultBaseHandler;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.repository.baidulocation.manager.BaiduLocationManager;
import com.synelio.repository.base.component.banner.MZBannerView;
import com.synelio.repository.base.component.banner.holder.MZViewHolder;
import com.synelio.repository.base.component.container.ScrollListeneredScrollView;
import com.synelio.repository.base.component.imageview.RoundAngleImageView;
import com.synelio.repository.base.component.portraitmarqueeview.PortraitMarqueeView;
import com.synelio.repository.base.component.portraitmarqueeview.PortraitMarqueeViewAdapter;
import com.synelio.repository.base.page.manager.PageManager;
import com.synelio.repository.base.permission.PermissionHelper;
import com.synelio.repository.base.utils.AppStatusUtil;
import com.synelio.repository.base.utils.ClipBoardUtil;
import com.synelio.repository.base.utils.LogUtil;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;
import com.synelio.repository.base.utils.NullStringVerifyUtil;
import com.synelio.repository.base.utils.ScreenUtil;
import com.synelio.repository.base.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Describe 主页面
 */

public class PrimaryFragment extends NBSMTPageBaseFragment{

    //隐私协议是否有更新
    public static String CHECKUSERPOLICYAGREEMENT = "checkUserPolicyAgreement";

    /**
     * Placeholder under the main header that mockStatusBar sizes in onFinishBindView, so header
     * content is laid out below the status bar.
     */
    @BindView(R.id.headPlaceHolder)
    View headPlaceHolder;
    /**
     * Compact header that the scroll listener shows once the page scrolls past the main search bar
     * and hides again above it.
     */
    @BindView(R.id.headPopupWindow)
    LinearLayout headPopupWindow;
    @BindView(R.id.headPopupWindowPalceholder)
    View headPopupWindowPalceholder;
    @BindView(R.id.headPopupLandmark)
    TextView headPopupLandmark;
    @BindView(R.id.headPopupVoice)
    ImageView headPopupVoice;
    @BindView(R.id.headPopupSearch)
    ImageView headPopupSearch;
    @BindView(R.id.scroll)
    ScrollListeneredScrollView scroll;
    @BindView(R.id.playBigBanner)
    RoundAngleImageView playBigBanner;
    @BindView(R.id.playBigBannerContainer)
    FrameLayout playBigBannerContainer;
    @BindView(R.id.activityBlockContainer)
    LinearLayout activityBlockContainer;
    @BindView(R.id.primaryPageTopImage)
    ImageView primaryPageTopImage;
    @BindView(R.id.temperature)
    TextView temperature;
    @BindView(R.id.weatherIcon)
    ImageView weatherIcon;
    @BindView(R.id.landmarkArea)
    LinearLayout landmarkArea;
    @BindView(R.id.seachContainer)
    LinearLayout seachContainer;
    @BindView(R.id.landmarkTV)
    TextView landmarkTV;
    @BindView(R.id.voiceButton)
    ImageView voiceButton;
    /**
     * Frame animation shown on the voice button; it is created in initVoiceDrawable and restarted
     * by playVoiceButtonAnimation, so that method needs this field set first.
     */
    private AnimationDrawable voiceAnimationDrawable = null;
    @BindView(R.id.messageContainer)
    LinearLayout messageContainer;
    @BindView(R.id.marqueeView)
    PortraitMarqueeView marqueeView;
    @BindView(R.id.weatherArea)
    LinearLayout weatherArea;
    @BindView(R.id.seachArea)
    TextView seachArea;
    /**
     * Read once in onFinishBindView and added to the popup trigger offset; the listener skips the
     * addition when the value is -1.
     */
    private int statusBarHeight;
    private ViewPagerHolder viewPagerHolder1;
    private ViewPagerHolder viewPagerHolder2;
    private PrimaryPageAppsRecylerViewAdpter primaryPageAppsRecylerViewAdpter;
    private PrimaryPageActivitiesRecyclerViewAdapter primaryPageActivitiesRecyclerViewAdapter;
    private MarqueeViewAdapter marqueeViewAdapter;
    /**
     * -1 means not computed yet; the scroll listener fills it on its first event and keeps it for
     * the life of the fragment.
     */
    private int headpopupWindowTrigerValue = -1;
    @BindView(R.id.blockContainer)
    LinearLayout blockContainer;

    /**
     * Style key of the blocks currently shown: the digits of each block's style int run together,
     * as built in the REQUESTFUNCTIONMODULES branch.
     */
    private String blockContentStyle = ""; //当前显示的区块风格
    /**
     * Set per reply: true when the new style key equals blockContentStyle, so the show methods
     * take views from the cache instead of inflating.
     */
    private boolean blockContentViewCanReUsed = false;//当前显示的区块View是否能复用

    /**
     * Every head and content row added to blockContainer, in the order added; the reuse path reads
     * it back in that same order.
     */
    private List<LinearLayout> blockContentReUsedView = new ArrayList<>();
    /**
     * Reset to 0 before each render; each show method takes the view at this index and then
     * increments it.
     */
    private int blockContentReUsedViewIndex = 0;//当blockContentViewCanReUsed为true时在这里取缓存复用区块View
    //应用区域
    @BindView(R.id.appsRecyclerView)
    RecyclerView appsRecyclerView;

    /**
     * Replaced (not refilled) by each apps reply; the grid click handler indexes into this field,
     * so clicks resolve against the latest reply.
     */
    private List<InnerApp> appsRecyclerViewDataList = new ArrayList<>();

    //第一条轮播条
    @BindView(R.id.firstBannerContainer)
    CardView firstBannerContainer;
    @BindView(R.id.mzBannerView1)
    MZBannerView mzBannerView1;

    /**
     * Index 0 is the unselected dot and index 1 the selected dot; the indicator code depends on
     * that order.
     */
    private int[] mIndicatorRes1 = new int[]{R.drawable.primary_dot_unselect_image, R.drawable.primary_dot_select_image};//存放指示点
    private ArrayList<ImageView> mIndicators1 = new ArrayList<>();//存放指示点View
    /**
     * Last page position reported by the first banner; initBannerIndicator uses it to choose which
     * dot starts highlighted.
     */
    private int mCurrentItem1 = 0;//记录当前位置
    @BindView(R.id.bannerIndicatorContainer1)
    LinearLayout bannerIndicatorContainer1;


    //第二条轮播条
    @BindView(R.id.secondBannerContainer)
    CardView secondBannerContainer;
    @BindView(R.id.mzBannerView2)
    MZBannerView mzBannerView2;
    @BindView(R.id.bannerIndicatorContainer2)
    LinearLayout bannerIndicatorContainer2;

    private int[] mIndicatorRes2 = new int[]{R.drawable.primary_dot_unselect_image, R.drawable.primary_dot_select_image};//存放指示点
    private ArrayList<ImageView> mIndicators2 = new ArrayList<>();//存放指示点View
    private int mCurrentItem2 = 0;//记录当前位置


    /**
     * The same list instance is given to the marquee adapter, so the handler clears and refills it
     * in place rather than reassigning it.
     */
    private List<String> notificationDatas = new ArrayList<>();
    private List<BannerInfoBean> firstBannerDatas = new ArrayList<>();
    private List<BannerInfoBean> secnondBannerDatas = new ArrayList<>();
    /**
     * Refilled in place from each non-empty play reply; it is the list passed to, and captured by,
     * the play list adapter.
     */
    private List<PrimaryPlayListCell> primaryPlayListCells = new ArrayList<>();
    SimpleDateFormat messageSimpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
    @BindView(R.id.playRecyclerView)
    RecyclerView playRecyclerView;
    @BindView(R.id.bigPlayTitle)
    TextView bigPlayTitle;
    @BindView(R.id.bigPlayMoreButton)
    TextView bigPlayMoreButton;
    @BindView(R.id.playBigBannerLabel)
    TextView playBigBannerLabel;

    /**
     * Set when union cities were asked for before a city was known; the handler's -1 and 0
     * branches clear it and call getUnionCities once.
     */
    boolean isRequestGetUnionCities = false;



    /**
     * No-argument constructor; when the policy check is wanted, callers supply it through
     * arguments under CHECKUSERPOLICYAGREEMENT.
     */
    public PrimaryFragment(){
      super();
    }

    @Override
    protected ViewGroup onInitContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflateViewGroup(inflater, R.layout.fragment_homepage);
    }

    @Override
    protected void onFinishBindView() {
        // A -1 result here only means the popup trigger is taken from the search bar bottom alone.
        statusBarHeight = ScreenUtil.getStatusBarHeight(getActivity());
        ((NBSMTPageBaseActivity)getActivity()).mockStatusBar(headPlaceHolder);
        //2,定位和获天气定位信息
        requestLocation();
        //3.初始语音环动画点
        initVoiceDrawable();
        //4.Listener初始化
        initListener();
        //5,标记为打开了首页
        AppSpecializedInfoStoreManager.setFirstOpenHomePage(true);
        ((NBSMTPageBaseActivity)getActivity()).mockStatusBar(headPopupWindowPalceholder);
        //6,启动时协议更新检查
        if(getArguments()!=null&&getArguments().getBoolean(CHECKUSERPOLICYAGREEMENT,false)){
            // Runs only when the arguments carry CHECKUSERPOLICYAGREEMENT as true; otherwise no
            // policy check starts here and event 1 is not posted from this path.
            requestCheckUserPolicyAgreement();
        }
    }

    /**
     * Starts true and is set to false only in refreshCurrentLocation, after a stored district is
     * found the first time.
     */
    private boolean canExhibition = true;

    /**
     * 初始化点击动画
     */
    private void initVoiceDrawable() {
        // Built once and installed on the voice button; onPageShow restarts it through
        // playVoiceButtonAnimation.
        voiceAnimationDrawable = FrameAnimationDrawableUtil.getVoiceIconAnimationDrawable(getActivity(),33);
        voiceButton.setImageDrawable(voiceAnimationDrawable);
    }

    /**
     * 初始化listener
     */
    private void initListener() {
        //滚动listener
        scroll.setOnScrollChangeListener((ScrollListeneredScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldX, oldY) -> {
            // Computed on the first scroll rather than at bind time, because getBottom() gives the
            // laid-out position only after layout. Example: search bar bottom 300 px and status
            // bar 60 px give 360, so scrollY 359 hides the popup and 360 shows it.
            if(headpopupWindowTrigerValue==-1) {
                headpopupWindowTrigerValue = seachContainer.getBottom();
                if(statusBarHeight!=-1){
                    headpopupWindowTrigerValue = headpopupWindowTrigerValue + statusBarHeight;
                }
            }
            //当滚动高度大于seachContainer底部时显示popupWindow
            if(scrollY>=headpopupWindowTrigerValue){
                headPopupWindow.setVisibility(View.VISIBLE);
            }else{
                headPopupWindow.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 显示应用服务
     */
    private void showAppsRecyclerView(List<InnerApp> hotAppList ) {
        // The adapter and five-column grid are built once; later replies only call updateDatas.
        // The click lambda reads appsRecyclerViewDataList rather than the list captured here, so
        // it follows the latest reply.
        if(primaryPageAppsRecylerViewAdpter==null){
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),5);
            appsRecyclerView.setLayoutManager(gridLayoutManager);
            primaryPageAppsRecylerViewAdpter = new PrimaryPageAppsRecylerViewAdpter(getActivity(), hotAppList, (view, position) -> {
                    InnerApp innerApp = appsRecyclerViewDataList.get(position);
                InnerAppForwardHelper.getInstance().requestForwardApp(innerApp.innerAppId, null, getActivity());
            });
            appsRecyclerView.setAdapter(primaryPageAppsRecylerViewAdpter);
        }else{
            primaryPageAppsRecylerViewAdpter.updateDatas(hotAppList);
        }
    }

    /**
     * 获取应用服务列表
     */
    private void requestApps(){
        // The "home" type asks for the home-page app list; the reply comes back as REQUESTAPPS and
        // fills the grid from the first section's members.
        RequestAppType requestAppType = new RequestAppType();
        requestAppType.type = "home";
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.application.innerAppList", requestAppType, getActivity(),REQUESTAPPS, handler);
    }

    /**
     * 使得点击语音控件播放一次动画
     */
    private void playVoiceButtonAnimation() {
        // stop() comes first because start() on an AnimationDrawable that is already running does
        // nothing; this pair replays the animation from its first frame on every page show.
        voiceAnimationDrawable.stop();
        voiceAnimationDrawable.start();
    }

    /**
     * 获取定位消息
     */
    public void requestLocation(){
        // The location manager reports to the shared handler. Any exception thrown while asking is
        // printed and swallowed, so the page goes on without a location.
        try {
            BaiduLocationManager.getInstance().requestLocationUpdates(handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取辖区信息
     */
    private void getSubregionInfo(){
        // The reply is handled under REQUESTSUBREGIONINFO, which caches the list on success and
        // then calls refreshCurrentLocation whether or not the reply was usable.
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.system.districtList", null, getActivity(),REQUESTSUBREGIONINFO, handler);
    }

    public void getLocationAndUnionCities(){
        // With a city already known, the lookup starts at once; otherwise the flag defers it until
        // the handler sees the next location message.
        if(!TextUtils.isEmpty(BaiduLocationManager.getInstance().getCity())){
            getUnionCities();
        }else{
            isRequestGetUnionCities  = true;
            requestLocation();
        }
    }
    /**
     * 获取城市切换列表
     */
    public void getUnionCities(){
        // Both callbacks repost into the handler as REQUESTUNIONCITIES so the result is processed
        // on the handler's looper. A failure sends an empty string, which the handler treats as no
        // match and follows with the subregion request.
        CLConfigure.getUnionCitys(getActivity(), new UnionCitysCallBack() {
            @Override
            public void success(String s){
                Message message = handler.obtainMessage();
                message.what = REQUESTUNIONCITIES;
                message.obj = s;
                handler.sendMessage(message);
            }

            @Override
            public void fail(int i, Exception e) {
                Message message = handler.obtainMessage();
                message.what = REQUESTUNIONCITIES;
                message.obj = "";
                handler.sendMessage(message);
            }
        });
    }

    /**
     *检查是否有新的用户协议有更新
     */
    public void requestCheckUserPolicyAgreement(){
        // Logged-out users skip the RPC but still get event 1, the same event posted when the
        // check finds nothing to show, so the startup chain moves on.
        if(!AppSpecializedInfoStoreManager.isUserLogin() ) {
            EventBus.getDefault().post(new ProcessForwardAllDialogEvent(1));
            return;
        }
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.system.agreementCheck", null, getActivity(),REQUESTUSERPOLICYAGREEMENTCHECK, handler);
    }

    /**
     *登陆需要检查是否有新的用户协议有更新
     */
    public void requestCheckUserPolicyAgreementOnLoginFinished(){
        // Unlike the startup check, a logged-out user gets no event and no follow-up request here.
        if(!AppSpecializedInfoStoreManager.isUserLogin() ) {
         return;
        }
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.system.agreementCheck", null, getActivity(),REQUESTUSERPOLICYAGREEMENTCHECKONLOGINFINISHED, handler);
    }
    /**
     * 用户同意最新协议
     */
    public void requestUserAgreeNewPolicy(){
        // Sent with request code -1, so its reply reaches the handler's -1 branch, which only
        // looks at isRequestGetUnionCities.
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.system.agreementUpdate", null, getActivity(),-1, handler);
    }

    /**
     * 最新的用户协议
     */
    public void showNewUserPolicyAgreementDialog(boolean isProcessAllWindowDialogEvent,boolean isOnLoginFinished){
        // Shown on the top activity so it appears over whatever page is in front.
        // isProcessAllWindowDialogEvent is true for the startup check and posts event 1 after
        // either button; isOnLoginFinished is true after login and, on agreement only, continues
        // to the prize request.
        DialogsHelper.showUserPolicyAgreementDialog(PageManager.getInstance().getTopActivity(), new DialogsHelper.PolicyAgreementDialogInterface() {
            @Override
            public void onClose() {
                // Declining clears stored user data through resetStoredUserRelatedInfo and reopens
                // MainActivity at fragment position 0.
                AppSpecializedInfoStoreManager.resetStoredUserRelatedInfo(getActivity());
                //返回首页
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtra(NBSmtConstants.REQUESTFRAGMENTPOSITION,0);
                getActivity().startActivity(intent);
                if(isProcessAllWindowDialogEvent)EventBus.getDefault().post(new ProcessForwardAllDialogEvent(1));
            }

            @Override
            public void onAgreement() {
                // The agreement update is sent without waiting for its reply; the next steps run
                // right away.
                requestUserAgreeNewPolicy();
                if(isProcessAllWindowDialogEvent)EventBus.getDefault().post(new ProcessForwardAllDialogEvent(1));
                if(isOnLoginFinished)requestPrizesWithoutCheckNextDialog();
            }
        });
    }

    /**
     *  无需检测下一个弹窗
     */
    public void requestPrizesWithoutCheckNextDialog(){
        //获取应用分享得金币的结果
        CheckPrizes checkPrizes = new CheckPrizes();
        // Clipboard text, when present, goes into code; with an empty clipboard code keeps its
        // default. The reply under REQUESTPRIZESWITHOUTCHECKNEXTDIALOG may show a prize dialog and
        // posts no event.
        CharSequence charSequence = ClipBoardUtil.getClipBoardTextContent(getActivity());
        if(charSequence!=null)checkPrizes.code =charSequence.toString() ;
        checkPrizes.tel = AppSpecializedInfoStoreManager.getUserMobileNumber();
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.share.appShare", checkPrizes, getActivity(),REQUESTPRIZESWITHOUTCHECKNEXTDIALOG, handler);
    }

    /**
     * 进行检查下一个弹窗需要的数据
     */
    public void requestPrizes(){
        //获取应用分享得金币的结果
        CheckPrizes checkPrizes = new CheckPrizes();
        // Same payload as requestPrizesWithoutCheckNextDialog; only the request code differs. The
        // handler's two branches for these codes carry the same steps.
        CharSequence charSequence = ClipBoardUtil.getClipBoardTextContent(getActivity());
        if(charSequence!=null)checkPrizes.code =charSequence.toString() ;
        checkPrizes.tel = AppSpecializedInfoStoreManager.getUserMobileNumber();
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.share.appShare", checkPrizes, getActivity(),REQUESTPRIZES, handler);
    }

    /**
     * 获取版本更新信息
     */
    public void requestCheckVersion(){
        // The "optional" type goes to the version search. The REQUESTVERSIONQUERY branch posts
        // event 2 on every path except the one that opens the update dialog.
        VersionSearchType versionSearchType = new VersionSearchType();
        versionSearchType.type = "optional";
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.system.versionSearch", versionSearchType, getActivity(),REQUESTVERSIONQUERY, handler);
    }
    /**
     * 获取商业广告信息
     */
    public void requestCommercialPublicityInfo(){
        // When the stored setting disables the home pop-up, this returns without a request and
        // without posting any event.
        if(!AppSpecializedInfoStoreManager.isEnablePopWindowOnHomePage())return;
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.advert.getPopupBanner", null, getActivity(),REQUESTCOMMERCIALPUBLICITY, handler);
    }
    @Override
    protected void onPageShow() {
        // Banners resume first, then every section request goes out at once; replies come back in
        // any order and each handler branch stands alone. The two banner requests go out only
        // while their holders are null, so banners load once per fragment instance and the rest
        // refresh on every show.
        super.onPageShow();
        //启动轮播
        mzBannerView1.start();
        mzBannerView2.start();
        //获取应用列表
        requestApps();
        //获取背景
        requestTopBackgroundImage();
        //获取轮播数据
        requestFirstBannerData();
        //获取轮播数据
        requestSecondBannerData();
        //获取通知消息
        requestMessageData();
        //请求功能模块数据
        requestFunctionModulesData();
        //获取玩乐信息
        requestPlayInfoData();
        //播放语音按钮动画
        playVoiceButtonAnimation();
        //获取语音智能提示数据
        updateVoiceAIRelatedData();
    }

    /**
     * 获取玩乐数据
     */
    private void requestPlayInfoData() {
        // The reply arrives as REQUESTPLAYINFO and fills the large play banner and the play list.
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.home.getPlay", null, getActivity(),REQUESTPLAYINFO, handler);

    }

    /**
     * 获取功能模块区域数据
     */
    private void requestFunctionModulesData() {
        // The reply arrives as REQUESTFUNCTIONMODULES and rebuilds or reuses the block views.
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.home.homePage", null, getActivity(),REQUESTFUNCTIONMODULES, handler);
    }

    @Override
    public void onPause() {
        // Banner auto-scroll stops while the fragment is paused; onPageShow starts it again.
        super.onPause();
        //暂停轮播
        mzBannerView1.pause();
        mzBannerView2.pause();
    }

    /**
     * 语音助手相关数据获取
     */
    private void updateVoiceAIRelatedData() {
        //获取语音token
        updateVoiceAIRecognizerToken();
        //获取语音导航项目数据
        updateVoiceAIGuideItems();
    }

    /**
     * 获取语音token
     */
    public void getVoiceAIRecognizerToken(){
        // The reply arrives as VOICETOKEN and stores the token and its expire time.
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.semantics.recognizerToken", null, getActivity(), VOICETOKEN, handler);
    }

    /**
     * 检查语音token是否过期,如果过期重新获取语音token
     */
    public void updateVoiceAIRecognizerToken(){
        // The stored expire time is compared in seconds, since currentTimeMillis is divided by
        // 1000. Example: expire 10000 and now 3000 give 3000+7200=10200 > 10000, so a new token is
        // fetched; with now 2000, 9200 is not greater and nothing is requested.
        long expireTime = AppSpecializedInfoStoreManager.getVoiceAIRecognizerTokenExpireTime();
        long nowCurrentTime =  System.currentTimeMillis()/1000;
        //提前两小时
        if((nowCurrentTime+7200)>expireTime){
            //重新获取token
            getVoiceAIRecognizerToken();
        }
    }
    /**
     * 获取语音引导条目
     */
    private void updateVoiceAIGuideItems(){
        // The reply arrives as VOICEGUIDEITEM and replaces the static
        // NBSmtConstants.VOICEAIGUIDEITEMLABELS list.
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.semantics.index", null, getActivity(), VOICEGUIDEITEM, handler);
    }

    /**
     * Writes the same name to the main header and the popup header so both stay in step.
     */
    public void setLocationName(CharSequence name){
        landmarkTV.setText(name);
        headPopupLandmark.setText(name);
    }
    /**
     * Used for the first location reply. A null city gives the default "宁波市" with no weather
     * request. A city containing "宁波" shows the district, with "江东区" shown as "鄞州区", and leaves
     * the label unchanged when the district is null. Any other city shows the city name.
     */
    private void setLocationName() {
        String locationName = BaiduLocationManager.getInstance().getCity();
        String district = BaiduLocationManager.getInstance().getDistrict();
        if(locationName!=null){
            //获取天气
            getWeather();
            //只有宁波是 要挑选
            if(locationName.contains("宁波")){
                if(district!=null){
                    //是否是江东区
                    setLocationName("江东区".equals(district)?"鄞州区":district);
                }
            }else{
                setLocationName(locationName);
            }
        }else{
            setLocationName("宁波市");
        }
    }

    /**
     * 请求定位回调
     */
    private void refreshCurrentLocation() {
        // Final step of the location chain after the subregion fetch. Event 3 is posted on every
        // path except when a matching-district dialog appears; in that case the dialog's buttons
        // post it.
        String locationName = BaiduLocationManager.getInstance().getCity();
        String district = BaiduLocationManager.getInstance().getDistrict();
        if(locationName!=null){
            //获取天气
            getWeather();
            if(locationName.contains("宁波")){
                if(district!=null){
                    //是否是江东区
                    district ="江东区".equals(district)?"鄞州区":district;
                    setLocationName(district);
                    //判断辖区中是否有当前的辖区有则提示切换
                    List<Subregion> subregionList =  AppSpecializedInfoStoreManager.getSubregionList(Subregion.class);
                    boolean isFlag = false;
                    // A switch prompt is possible only while no district is stored and a subregion
                    // list is cached. A subregion matches only when its name equals the mapped
                    // district and its url is non-empty.
                    if(NullStringVerifyUtil.isNullString(AppSpecializedInfoStoreManager.getSelectedDistrict())&&subregionList!=null){
                        for(int i = 0;i < subregionList.size();i++){
                            String subregionName = subregionList.get(i).name;
                            String subregionUrl = subregionList.get(i).url;
                            if(subregionName.equals(district)&&!NullStringVerifyUtil.isNullString(subregionUrl)){
                                isFlag = true;
                                // The prompt text reads landmarkTV, which was just set to the
                                // district. Cancel only posts event 3; confirm stores "name;url",
                                // opens the url in the web view and then posts event 3.
                                DialogsHelper.showEnsureDialog(
                                        getActivity(),
                                        "当前定位为" + landmarkTV.getText().toString() + "\n是否切换为当前城市？",
                                        null,
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                EventBus.getDefault().post(new ProcessForwardAllDialogEvent(3));
                                            }
                                        },
                                        null,
                                        view -> {
                                            //存储辖区标志
                                            AppSpecializedInfoStoreManager.setSelectedDistrict(subregionName+";"+subregionUrl);
                                            //打开辖区页面
                                            startActivity(NBSMTWebViewActivity.getOpenNBSMTWebViewActivityIntent(getActivity(),subregionName,subregionUrl));
                                            //发布分支窗口处理完成事件
                                            EventBus.getDefault().post(new ProcessForwardAllDialogEvent(3));
                                        });
                            }
                        }
                        if(!isFlag){
                            //发布分支窗口处理完成事件
                            EventBus.getDefault().post(new ProcessForwardAllDialogEvent(3));
                        }
                    }else{
                        //已经选择了辖区并且是第一次才有可能进行数据刷新这是将canExhibition设置为false让逻辑只执行一次
                        if(!TextUtils.isEmpty(AppSpecializedInfoStoreManager.getSelectedDistrict())&&canExhibition){
                            canExhibition = false;
                        }
                        //发布分支窗口处理完成事件
                        EventBus.getDefault().post(new ProcessForwardAllDialogEvent(3));
                    }
                }else{
                    setLocationName(locationName);
                    //发布分支窗口处理完成事件
                    EventBus.getDefault().post(new ProcessForwardAllDialogEvent(3));
                }
            }else{
                setLocationName(locationName);
                //发布分支窗口处理完成事件
                EventBus.getDefault().post(new ProcessForwardAllDialogEvent(3));
            }
        }else{
            setLocationName("宁波市");
            // Falls back to the default city name; a toast appears only when device location
            // services are off, so other location failures stay silent.
            if(!AppStatusUtil.isLocationServiceEnable(getActivity())){
                ToastUtil.showToast(getActivity(),getActivity().getResources().getString(R.string.no_location_service));
            }
            //发布分支窗口处理完成事件
            EventBus.getDefault().post(new ProcessForwardAllDialogEvent(3));
        }
    }

    private void getWeather() {
        // No parameters are sent; the WEATHERINFO branch sets the icon and temperature from the
        // reply.
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.system.weather", null, getActivity(),WEATHERINFO, handler);
    }

    @OnClick({R.id.headPopupLandmark,R.id.landmarkTV, R.id.headPopupVoice,R.id.voiceButton,R.id.messageContainer,R.id.weatherArea,R.id.headPopupSearch,R.id.seachArea})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headPopupLandmark:
            case R.id.landmarkTV:
                // The picked location comes back through onActivityResult under
                // REQUESTPOSITIONACTIVITY.
                startActivityForResult(new Intent(getActivity(), PositionActivity.class),REQUESTPOSITIONACTIVITY);
                MobclickAgent.onEvent(getActivity(), "index-location");
                break;
            case R.id.headPopupVoice:
            case R.id.voiceButton:
                //语音助手
                PermissionHelper.requestPermission(getActivity(), Arrays.asList(Manifest.permission.RECORD_AUDIO),()->{
                    startActivity(new Intent(getActivity(), VoiceAIActivity.class));
                },null);
                break;
            case R.id.headPopupSearch:
            case R.id.seachArea:
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.messageContainer:
                openMessageCenter();
                break;
            case R.id.weatherArea:
                InnerAppForwardHelper.getInstance().requestForwardApp("-6",null,getActivity());
                break;
            default:
                break;
        }
    }

    private void openMessageCenter() {
        // A logged-out tap shows the login dialog with no forwarding params and does not open the
        // message center.
        if(!AppSpecializedInfoStoreManager.isUserLogin()) {
            DialogsHelper.showNeedLoginDialog(getActivity(), null);
            return;
        }
        Intent intent = new Intent(getActivity(), MessageCenterActivity.class);
        getActivity().startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply from the position page is handled. Weather is refreshed either
        // way; a returned district gets the same "江东区" to "鄞州区" mapping, and an empty one falls
        // back to the located district.
        if(requestCode==REQUESTPOSITIONACTIVITY&&resultCode==Activity.RESULT_OK){
            String district = data.getStringExtra("district");
           //获取天气
            getWeather();
            if(!TextUtils.isEmpty(district)){
                setLocationName("江东区".equals(district)?"鄞州区":district);
            }else {
                setLocationName(BaiduLocationManager.getInstance().getDistrict());
            }
        }
    }

    /**
     * 显示区块风格
     * @param jsonObject
     */
    public void showBlockContent(JSONObject jsonObject){
        // Appends or reuses one module: a head row, then content rows chosen by item count. Counts
        // 2 and 4 pair items (0,1) and (2,3) into double rows; a count of 3 makes one three-image
        // row; any other count leaves only the head. Example: 4 items give head + 2 double rows =
        // 3 views. Reuse works only when the calls come in the same number and order as when the
        // cache was filled.
        String title =  jsonObject.optString("title","");
        JSONArray values =  jsonObject.optJSONArray("data");
        JSONObject more =  jsonObject.optJSONObject("more");
        showItemBlockHead(blockContainer,title,more);
        if(values!=null&&(values.length()==2||values.length()==4)){
            // Each pair is parsed in its own try, so a bad item drops only its row and the loop
            // goes on.
            for(int i=0;i<values.length();i=i+2){
                try {
                    JSONObject childJsonObject1 = values.optJSONObject(i);
                    JSONObject childJsonObject2 = values.optJSONObject(i+1);
                    PrimaryInfoBean primaryInfoBean1 = JSON.parseObject(childJsonObject1.toString(),PrimaryInfoBean.class);
                    PrimaryInfoBean primaryInfoBean2 = JSON.parseObject(childJsonObject2.toString(),PrimaryInfoBean.class);;
                    showItemBlockDoubleType(blockContainer,primaryInfoBean1,primaryInfoBean2);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }else if(values!=null&&values.length()==3){
            // All three items are parsed inside one try, so one bad item drops the whole
            // three-image row.
            try {
                JSONObject childJsonObject1 = values.optJSONObject(0);
                JSONObject childJsonObject2 = values.optJSONObject(1);
                JSONObject childJsonObject3 = values.optJSONObject(2);
                PrimaryInfoBean primaryInfoBean1 = JSON.parseObject(childJsonObject1.toString(),PrimaryInfoBean.class);
                PrimaryInfoBean primaryInfoBean2 = JSON.parseObject(childJsonObject2.toString(),PrimaryInfoBean.class);;
                PrimaryInfoBean primaryInfoBean3 = JSON.parseObject(childJsonObject3.toString(),PrimaryInfoBean.class);;
                showItemBlockThreeType(blockContainer,primaryInfoBean1,primaryInfoBean2,primaryInfoBean3);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * 显示一行的区块风格
     * @param parent
     * @param sectionName
     */
    public void showItemBlockHead(LinearLayout parent,String sectionName,JSONObject more){
        LinearLayout linearLayout;
        // On reuse only the title is set again; the more button keeps the setup from the first
        // inflation.
        if(blockContentViewCanReUsed){
            linearLayout = blockContentReUsedView.get(blockContentReUsedViewIndex++);
        }else{
            linearLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_primarypage_blockhead,null);
            moreButtonConfig(more,(TextView) linearLayout.findViewById(R.id.moreButton));
            parent.addView(linearLayout);
            blockContentReUsedView.add(linearLayout);
        }
        TextView title = (TextView) linearLayout.findViewById(R.id.title);
        title.setText(sectionName);
    }

    private void moreButtonConfig(JSONObject more, TextView moreButton) {
        if(more!=null){
            try {
                PrimaryMoreBean primaryMoreBean = JSON.parseObject(more.toString(),PrimaryMoreBean.class);
                moreButton.setText(primaryMoreBean.text);
                moreButton.setVisibility(View.VISIBLE);
                moreButton.setOnClickListener(view -> {
                    try {
                        if(!TextUtils.isEmpty(primaryMoreBean.innerAppId)&&primaryMoreBean.innerAppId.startsWith("app://MoreApps")){
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("type","Native");
                            jsonObject.put("url",primaryMoreBean.innerAppId);
                            InnerAppForwardHelper.getInstance().processForwardApp(jsonObject);
                        }else{
                            InnerAppForwardHelper.getInstance().requestForwardApp(more.optString("innerAppId"),TextUtils.isEmpty(more.optString("h5Info"))?null: new JSONObject(more.optString("h5Info")),getActivity());

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * 显示第三个区块风格
     * @param parent
     * @param primaryInfoBean1
     * @param primaryInfoBean2
     * @param primaryInfoBean3
     */
    public void showItemBlockThreeType(LinearLayout parent,PrimaryInfoBean primaryInfoBean1,PrimaryInfoBean primaryInfoBean2,PrimaryInfoBean primaryInfoBean3){
        LinearLayout linearLayout;
        // The cache index advances whether or not the cached view is of this row's layout;
        // findViewById below needs leftImage, rightTopImage and rightBottomImage to exist in it.
        if(blockContentViewCanReUsed){
            linearLayout = blockContentReUsedView.get(blockContentReUsedViewIndex++);
        }else{
            linearLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_primarypage_blockcontent_three,null);
            parent.addView(linearLayout);
            blockContentReUsedView.add(linearLayout);
        }
        RoundAngleImageView leftImage = (RoundAngleImageView)linearLayout.findViewById(R.id.leftImage);
        RoundAngleImageView rightTopImage = (RoundAngleImageView)linearLayout.findViewById(R.id.rightTopImage);
        RoundAngleImageView rightBottomImage = (RoundAngleImageView)linearLayout.findViewById(R.id.rightBottomImage);
        //设置imageView Url
        Glide.with(PrimaryFragment.this).load(primaryInfoBean1.imageUrl).dontAnimate().into(leftImage);
        Glide.with(PrimaryFragment.this).load(primaryInfoBean2.imageUrl).dontAnimate().into(rightTopImage);
        Glide.with(PrimaryFragment.this).load(primaryInfoBean3.imageUrl).dontAnimate().into(rightBottomImage);
        //设置ImageView的点击事件
        setClickEvent(leftImage,primaryInfoBean1);
        setClickEvent(rightTopImage,primaryInfoBean2);
        setClickEvent(rightBottomImage,primaryInfoBean3);
    }

    /**
     * 显示第二中区块风格
     * @param parent
     * @param primaryInfoBean1
     * @param primaryInfoBean2
     */
    public void showItemBlockDoubleType(LinearLayout parent,PrimaryInfoBean primaryInfoBean1,PrimaryInfoBean primaryInfoBean2){
        LinearLayout linearLayout;
        // Takes the next cached view in sequence, the same way as the three-image row.
        if(blockContentViewCanReUsed){
            linearLayout = blockContentReUsedView.get(blockContentReUsedViewIndex++);
        }else{
            linearLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_primarypage_blockcontent_double,null);
            parent.addView(linearLayout);
            blockContentReUsedView.add(linearLayout);
        }
        RoundAngleImageView leftImage = (RoundAngleImageView)linearLayout.findViewById(R.id.leftImage);
        RoundAngleImageView rightImage = (RoundAngleImageView)linearLayout.findViewById(R.id.rightImage);
        Glide.with(PrimaryFragment.this).load(primaryInfoBean1.imageUrl).dontAnimate().into(leftImage);
        Glide.with(PrimaryFragment.this).load(primaryInfoBean2.imageUrl).dontAnimate().into(rightImage);
        setClickEvent(leftImage,primaryInfoBean1);
        setClickEvent(rightImage,primaryInfoBean2);
    }

    /**
     * 设置点击事件
     * @param imageView
     * @param primaryInfoBean
     */
    public void setClickEvent(View imageView, PrimaryInfoBean primaryInfoBean){
        // An empty h5Info is forwarded as null; malformed h5Info JSON throws inside the listener
        // and is caught, so that tap does nothing.
        imageView.setOnClickListener(view -> {
            try {
                InnerAppForwardHelper.getInstance().requestForwardApp(primaryInfoBean.innerAppId,TextUtils.isEmpty(primaryInfoBean.h5Info)?null: new JSONObject(primaryInfoBean.h5Info),getActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Vertical list with auto-measure on, so the RecyclerView sizes itself to its content;
     * showPlayInfoRecyclerView also turns off nested scrolling for it.
     */
    public LinearLayoutManager generateLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        return linearLayoutManager;
    }

    public  void showPlayInfoRecyclerView(List<PrimaryPlayListCell> primaryPageActivitiesBeans) {
        // The adapter is built once with the list it is given. The handler always passes
        // primaryPlayListCells, which it refills in place, so the captured list in the click
        // lambda holds the current items.
        if(primaryPageActivitiesRecyclerViewAdapter==null){
            playRecyclerView.setLayoutManager(generateLayoutManager());
            playRecyclerView.setHasFixedSize(true);
            playRecyclerView.setNestedScrollingEnabled(false);
            primaryPageActivitiesRecyclerViewAdapter = new PrimaryPageActivitiesRecyclerViewAdapter(getActivity(), primaryPageActivitiesBeans, (position, view, data) -> {
                    PrimaryPlayListCell innerApp = primaryPageActivitiesBeans.get(position);
                openPlayDetail(innerApp.innerAppId,innerApp.h5Info);
            });
            playRecyclerView.setAdapter(primaryPageActivitiesRecyclerViewAdapter);
        }else{
            primaryPageActivitiesRecyclerViewAdapter.updateDatas(primaryPageActivitiesBeans);
        }
    }

    /**
     * Shared by the play banner and list clicks; an empty h5Info becomes null, and a JSON parse
     * failure is printed and the tap is dropped.
     */
    public void openPlayDetail(String innerAppId,String h5Info){
        try {
            InnerAppForwardHelper.getInstance().requestForwardApp(innerAppId,TextUtils.isEmpty(h5Info)?null: new JSONObject(h5Info),getActivity());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     *轮播的内部工具方法
     * @param mzBannerView
     * @param viewPagerHolder
     * @param bannerInfoBeanList
     */
    public void showBannerInner(MZBannerView mzBannerView, ViewPagerHolder viewPagerHolder, List<BannerInfoBean> bannerInfoBeanList){
        // The built-in indicator is hidden because the custom dots from initBannerIndicator are
        // used instead. Looping is on only for two or more pages; a single page stays fixed.
        mzBannerView.setIndicatorVisible(false);
        if(bannerInfoBeanList.size()<2){
            mzBannerView.setCanLoop(false);
        }else{
            mzBannerView.setCanLoop(true);
        }
        // The factory returns the one holder passed in for every page, and setPages replaces the
        // banner's pages before start() resumes auto-scroll.
        mzBannerView.setPages(bannerInfoBeanList, () -> viewPagerHolder);
        mzBannerView.start();
    }

    /**
     * 设置首页banner的通用设置
     * @param mzBannerViewx
     * @param bannerInfoBean
     * @param mIndicatorsx
     * @param mIndicatorResx
     */
    public void MZBannerViewListenerConfig(MZBannerView mzBannerViewx,List<BannerInfoBean> bannerInfoBean,List<ImageView> mIndicatorsx,int[] mIndicatorResx){


        // A click first reports the ad's mId, then forwards to its innerAppId with h5Info parsed,
        // or null when empty; failures in either step are printed and swallowed.
        mzBannerViewx.setBannerPageClickListener((view, positionx) -> {
            try {
                BannerInfoBean bannerInfoBean1 = bannerInfoBean.get(positionx);
                //广告报数
                ADReportHelper.getInstance().reportADClickEvent(bannerInfoBean1.mId,getActivity());
                //跳转链接
                InnerAppForwardHelper.getInstance().requestForwardApp(bannerInfoBean1.innerAppId,TextUtils.isEmpty(bannerInfoBean1.h5Info)?null:new JSONObject(bannerInfoBean1.h5Info),getActivity());
            }catch (Exception e){
                e.printStackTrace();
            }
        });
        mzBannerViewx.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The banner's view id decides which current-item field is updated, so the one
                // listener body serves both banners.
                if(mzBannerViewx.getId()==R.id.mzBannerView1){
                    mCurrentItem1 = position;
                }else if(mzBannerViewx.getId()==R.id.mzBannerView2){
                    mCurrentItem2 = position;
                }
                // Maps the page position onto a dot index. Example: 3 dots and position 7 select
                // dot 1; the loop then sets dot 1 to the selected image and all others to
                // unselected.
                int currentPositionx = position % mIndicatorsx.size();
                for (int i = 0; i < bannerInfoBean.size(); i++){
                    if(i==currentPositionx){
                        mIndicatorsx.get(i).setImageResource(mIndicatorResx[1]);
                    }else{
                        mIndicatorsx.get(i).setImageResource(mIndicatorResx[0]);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     *初始化小圆点
     * @param bannerIndicatorContainerx
     * @param mIndicatorsx
     * @param mIndicatorResx
     * @param mCurrentItemx
     * @param layoutLength
     */
    private void initBannerIndicator(LinearLayout bannerIndicatorContainerx,List<ImageView> mIndicatorsx,int[] mIndicatorResx,int mCurrentItemx,int layoutLength){
        // Clears the container and the list in place; the page listener set up earlier holds this
        // same list, so it sees the new dots.
        bannerIndicatorContainerx.removeAllViews();
        mIndicatorsx.clear();
        // No dots are made for a single page. Example: 3 pages with current item 4 highlight dot 4
        // % 3 = 1. Each dot gets 6 px of padding on each side.
        if(layoutLength>1){
            for (int i = 0; i < layoutLength; i++) {
                ImageView mCircleView = new ImageView(getActivity());
                if(i==mCurrentItemx%layoutLength){
                    mCircleView.setImageResource(mIndicatorResx[1]);
                }else{
                    mCircleView.setImageResource(mIndicatorResx[0]);
                }
                mCircleView.setPadding(6,0,6,0);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                mCircleView.setLayoutParams(layoutParams);
                mIndicatorsx.add(mCircleView);
                bannerIndicatorContainerx.addView(mCircleView);
            }
        }
    }

    /**
     * 显示第一块的轮播图
     * @param bannerInfoBean
     */
    synchronized private void showFirstBanner(List<BannerInfoBean> bannerInfoBean) {
        // Builds the first banner only once per fragment: after the holder exists, later calls do
        // nothing and requestFirstBannerData stops asking. An empty or null list hides the
        // container and leaves the holder null, so the next page show asks again.
        if(viewPagerHolder1==null){
            if(bannerInfoBean==null||bannerInfoBean.size()==0){
                firstBannerContainer.setVisibility(View.GONE);
                return;
            }else{
                firstBannerContainer.setVisibility(View.VISIBLE);
            }
            //初始化轮播数据
            viewPagerHolder1 = new ViewPagerHolder();
            //1,绑定轮播监听器
            MZBannerViewListenerConfig(mzBannerView1,bannerInfoBean,mIndicators1,mIndicatorRes1);
            //3,显示轮播数据
            showBannerInner(mzBannerView1,viewPagerHolder1,bannerInfoBean);
            //4,设置小圆点
            initBannerIndicator(bannerIndicatorContainer1,mIndicators1,mIndicatorRes1,mCurrentItem1,bannerInfoBean.size());
        }
    }

    /**
     * 显示第二块轮播图
     * @param bannerInfoBean
     */
    synchronized private void showSecondBanner(List<BannerInfoBean> bannerInfoBean) {
        // The container is hidden only while no holder exists and the list is empty; any other
        // call shows it and rebuilds the banner with a new holder, listener and dots.
        if(viewPagerHolder2==null&&(bannerInfoBean==null||bannerInfoBean.size()==0)){
            secondBannerContainer.setVisibility(View.GONE);
            return;
        }else{
            secondBannerContainer.setVisibility(View.VISIBLE);
        }
        //初始化轮播数据
        viewPagerHolder2 = new ViewPagerHolder();
        //1,绑定轮播监听器
        MZBannerViewListenerConfig(mzBannerView2,bannerInfoBean,mIndicators2,mIndicatorRes2);
        //3,显示轮播数据
        showBannerInner(mzBannerView2,viewPagerHolder2,bannerInfoBean);
        //4,设置小圆点
        initBannerIndicator(bannerIndicatorContainer2,mIndicators2,mIndicatorRes2,mCurrentItem2,bannerInfoBean.size());
    }



    /**
     * 轮播数据
     */
    public void requestFirstBannerData() {
       //只需要获取一次
        if (viewPagerHolder1==null){
            // "primaryPageUp" asks for the upper banner set; the reply comes back as
            // REQUESTFIRSTBANNER.
            RequestBannerType requestBannerType = new RequestBannerType();
            requestBannerType.type = "primaryPageUp";
            NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.advert.getBanner", requestBannerType, getActivity(), REQUESTFIRSTBANNER, handler);
        }
    }

    /**
     * 轮播数据
     */
    public void requestSecondBannerData() {
        //只需要一次相同的数据
        if (viewPagerHolder2==null) {
            RequestBannerType requestBannerType = new RequestBannerType();
            // "primaryPageCenter" asks for the middle banner set; the reply comes back as
            // REQUESTSECONDBANNER.
            requestBannerType.type = "primaryPageCenter";
            NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.advert.getBanner", requestBannerType, getActivity(), REQUESTSECONDBANNER, handler);
        }
    }

    /**
     * 获取背景图
     */
    public void requestTopBackgroundImage(){
        // The reply comes back as REQUESTTOPBACKGROUNDIMAGE and only the first entry's picUrl is
        // loaded into the header image.
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.advert.getBackground", null, getActivity(), REQUESTTOPBACKGROUNDIMAGE, handler);
    }

    private void showNotificationInner(List<String> notificationDatas){
        // The notice row is shown only when there is at least one notice. The adapter is created
        // once with this list instance; later calls rely on the caller having refilled that same
        // list before notifyDataChanged.
        if(notificationDatas.size()>0){
            messageContainer.setVisibility(View.VISIBLE);
        }else{
            messageContainer.setVisibility(View.GONE);
        }
        if(marqueeViewAdapter==null){
            marqueeViewAdapter = new MarqueeViewAdapter(notificationDatas,getActivity());
            marqueeView.setAdapter(marqueeViewAdapter);
        }else{
            marqueeViewAdapter.notifyDataChanged();
        }
    }

    public void requestMessageData(){
        // The reply comes back as REQUESTMESSAGE, which passes the data array to showNotification.
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.notice.getHomeNotice", null, getActivity(), REQUESTMESSAGE, handler);
    }

    public void showNotification(JSONArray values){
        // A new list is built off the main thread and REFRESHMESSAGETIP hands it back to the
        // handler. There notificationDatas is cleared and refilled in place, never replaced,
        // because the marquee adapter holds this same list instance.
        new Thread(() -> {
            // A new local list, separate from the field with the same name; the handler copies its
            // contents into the field.
            List<String> notificationDatas = new ArrayList<>();
            try {
                notificationDatas.clear();
                // At most the first two notices are kept, each as content + "^" + timeDate, the
                // form MarqueeViewAdapter splits. Example: three entries give two strings built
                // from items 0 and 1.
                if(values!=null&&values.length()>0&&notificationDatas.size()<2){
                    if(values.length()==1){
                        notificationDatas.add(values.getJSONObject(0).optString("content","")+"^"+values.getJSONObject(0).optString("timeDate",""));
                    }else if(values.length()>=2){
                        notificationDatas.add(values.getJSONObject(0).optString("content","")+"^"+values.getJSONObject(0).optString("timeDate",""));
                        notificationDatas.add(values.getJSONObject(1).optString("content","")+"^"+values.getJSONObject(1).optString("timeDate",""));
                    }
                }
                //控制数据长度
                if(notificationDatas.size()>2){
                    String notificationData1 = notificationDatas.remove(0);
                    String notificationData2 = notificationDatas.remove(1);
                    notificationDatas.clear();
                    notificationDatas.add(notificationData1);
                    notificationDatas.add(notificationData2);
                }
            }catch (JSONException e){
                e.printStackTrace();
            }finally {
                // Sent from finally, so a JSONException still delivers whatever entries were built
                // before it, possibly none, which hides the notice row.
                Message message = handler.obtainMessage();
                message.what = REFRESHMESSAGETIP;
                message.obj = notificationDatas;
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * Request codes double as msg.what values and are all distinct (80 to 99), apart from the -1
     * and 0 the handler also checks. REQUESTPOSITIONACTIVITY is an activity request code, not an
     * RPC code.
     */
    private final int VOICEGUIDEITEM = 99;
    private final int VOICETOKEN = 98;
    private final int WEATHERINFO = 97;
    private final int REQUESTPOSITIONACTIVITY = 96;
    private final int REQUESTFIRSTBANNER = 95;
    private final int REQUESTSECONDBANNER = 94;
    private final int REQUESTMESSAGE = 93;
    private final int REQUESTAPPS = 92;
    private final int REQUESTTOPBACKGROUNDIMAGE = 91;
    private final int REQUESTFUNCTIONMODULES = 90;
    private final int REQUESTPLAYINFO = 89;
    private final int REQUESTUNIONCITIES = 88;
    private final int REQUESTUSERPOLICYAGREEMENTCHECK = 87;
    private final int REQUESTUSERPOLICYAGREEMENTCHECKONLOGINFINISHED = 86;
    private final int REQUESTCOMMERCIALPUBLICITY = 85;
    private final int REQUESTPRIZES = 84;
    private final int REQUESTVERSIONQUERY = 83;
    private final int REQUESTPRIZESWITHOUTCHECKNEXTDIALOG = 82;
    private final int REFRESHMESSAGETIP = 81;
    private final int REQUESTSUBREGIONINFO = 80;

    //***********************************************************************************************************
    private Handler handler = new NBSMTRPCResultBaseHandler((NBSMTPageBaseActivity) getActivity()) {
        @Override
        public void handleMessage(Message msg) {
            // The base handler's handling runs before any branch here.
            super.handleMessage(msg);
            try {
                int requestRPCEventID = msg.what;
                // Besides the location path, the reply to requestUserAgreeNewPolicy also lands
                // here, because that request uses -1.
                if(requestRPCEventID==-1){
                    //请求切换城市列表
                    if(isRequestGetUnionCities){isRequestGetUnionCities = false;getUnionCities();}
                }
                else if(requestRPCEventID==0){
                    // Only the first 0 message after onFinishBindView set the first-open flag sets
                    // the label; clearing the flag stops later location updates from resetting it.
                    // setLocationName() also fetches weather when a city is known, so two weather
                    // requests can go out.
                    if(AppSpecializedInfoStoreManager.isFirstOpenHomePage()) {
                        //标记为非首次
                        AppSpecializedInfoStoreManager.setFirstOpenHomePage(false);
                        setLocationName();
                        //获取天气
                        getWeather();
                    }
                    //请求切换城市列表
                    if(isRequestGetUnionCities){isRequestGetUnionCities = false;getUnionCities();}
                }
                //检查更新
                else if(requestRPCEventID==REQUESTVERSIONQUERY){
                    try {
                        // Replies that fail the message check end here after posting event 2.
                        if(!(MessageNullVerifyUtil.isEffectiveMessage(msg))){
                            EventBus.getDefault().post(new ProcessForwardAllDialogEvent(2));
                            return;
                        }
                        JSONObject jsonObject = (JSONObject) msg.obj;
                        if(RPCResultHelper.isSuccess(jsonObject)){
                            String jsonString = RPCResultHelper.getRPCResultDataJSON(jsonObject, JSONObject.class).toString();
                            VersionUpdateInfoBean versionUpdateInfoBean = JSON.parseObject(jsonString,VersionUpdateInfoBean.class);
                            // An update dialog appears only for a non-empty server version that
                            // AppStatusUtil.compareVersionNames orders after the installed version name. Every other
                            // outcome, including exceptions, posts event 2 instead.
                            if(versionUpdateInfoBean!=null&&!TextUtils.isEmpty(versionUpdateInfoBean.getVersionNumber())&&AppStatusUtil.compareVersionNames(versionUpdateInfoBean.getVersionNumber(),AppStatusUtil.getVersionName(getActivity()))>0){
                                // Only the dialog opens here; no event 2 is posted on this path.
                                DialogsHelper.showVersionUpdateDialog(getActivity(),versionUpdateInfoBean,true);
                            }else{
                                //发布分支窗口处理完成事件
                                EventBus.getDefault().post(new ProcessForwardAllDialogEvent(2));
                            }
                        }else{
                            //发布分支窗口处理完成事件
                            EventBus.getDefault().post(new ProcessForwardAllDialogEvent(2));
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        //发布分支窗口处理完成事件
                        EventBus.getDefault().post(new ProcessForwardAllDialogEvent(2));
                    }
                }
                //无需检测下一个弹窗
                else if(requestRPCEventID==REQUESTPRIZESWITHOUTCHECKNEXTDIALOG) {
                    // Replies that fail the check, do not succeed or carry no imageUrl end here
                    // quietly; no dialog event is posted from this branch.
                    if (!(MessageNullVerifyUtil.isEffectiveMessage(msg))) return;
                    JSONObject jsonObject = (JSONObject) msg.obj;
                    if (RPCResultHelper.isSuccess(jsonObject)) {
                        JSONObject jsonObject2 = RPCResultHelper.getRPCResultDataJSON(jsonObject, JSONObject.class);
                        if(jsonObject2!=null) {
                            String imageUrl = jsonObject2.optString("imageUrl", "");
                            // Tapping the prize reports mId as an ad click, then forwards by
                            // innerAppId with h5Info parsed, or null when empty; closing does
                            // nothing.
                            if(!TextUtils.isEmpty(imageUrl))DialogsHelper.showPrizesDialog(getActivity(), new DialogsHelper.PrizesDialogInterface() {
                                @Override
                                public void onClick() {
                                    try {
                                        ADReportHelper.getInstance().reportADClickEvent(jsonObject2.optString("mId"), getActivity());
                                        InnerAppForwardHelper.getInstance().requestForwardApp(jsonObject2.optString("innerAppId"), TextUtils.isEmpty(jsonObject2.optString("h5Info")) ? null : new JSONObject(jsonObject2.optString("h5Info")), getActivity());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                @Override
                                public void onClose() {
                                }
                            },imageUrl);
                        }
                    }
                }
                //进行检查下一个弹窗需要的数据
                else if(requestRPCEventID==REQUESTPRIZES) {
                    // Its steps match the branch above: silent return on failure, and a prize
                    // dialog only when imageUrl is non-empty.
                    if (!(MessageNullVerifyUtil.isEffectiveMessage(msg))) return;
                    JSONObject jsonObject = (JSONObject) msg.obj;
                    if (RPCResultHelper.isSuccess(jsonObject)) {
                        JSONObject jsonObject2 = RPCResultHelper.getRPCResultDataJSON(jsonObject, JSONObject.class);
                        if(jsonObject2!=null) {
                            String imageUrl = jsonObject2.optString("imageUrl", "");
                            if(!TextUtils.isEmpty(imageUrl))DialogsHelper.showPrizesDialog(getActivity(), new DialogsHelper.PrizesDialogInterface() {
                                @Override
                                public void onClick() {
                                    try {
                                        ADReportHelper.getInstance().reportADClickEvent(jsonObject2.optString("mId"), getActivity());
                                        InnerAppForwardHelper.getInstance().requestForwardApp(jsonObject2.optString("innerAppId"), TextUtils.isEmpty(jsonObject2.optString("h5Info")) ? null : new JSONObject(jsonObject2.optString("h5Info")), getActivity());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                @Override
                                public void onClose() {
                                }
                            },imageUrl);
                        }
                    }
                }
                //显示商业广告弹窗
                else if(requestRPCEventID==REQUESTCOMMERCIALPUBLICITY) {
                    // No event is posted from this branch, whether the dialog shows or not.
                    if (!(MessageNullVerifyUtil.isEffectiveMessage(msg))) return;
                    JSONObject jsonObject = (JSONObject) msg.obj;
                    if (RPCResultHelper.isSuccess(jsonObject)) {
                        String jsonString = RPCResultHelper.getRPCResultDataJSON(jsonObject, JSONArray.class).toString();
                        // The data array is parsed into a bean list with fastjson's TypeReference
                        // and passed to the commercial dialog.
                        List<CommercialPublicityDialogInfoBean> commercialPublicityDialogInfoBeanList = JSON.parseObject(jsonString,new TypeReference<List<CommercialPublicityDialogInfoBean>>() {});
                        DialogsHelper.showCommercialPublicityDialog(((NBSMTPageBaseActivity)getActivity()),commercialPublicityDialogInfoBeanList);
                    }
                }
                //检查协议是否更新
                else if(requestRPCEventID==REQUESTUSERPOLICYAGREEMENTCHECK||requestRPCEventID==REQUESTUSERPOLICYAGREEMENTCHECKONLOGINFINISHED) {
                    // Shared by both policy checks, with msg.what choosing the follow-up. An
                    // outdated policy opens the dialog, with flags (true,false) for startup and
                    // (false,true) after login. In every other case, including a failed or bad
                    // reply and any exception, the startup check posts event 1 and the login check
                    // goes on to requestPrizesWithoutCheckNextDialog.
                    try {
                        if ((MessageNullVerifyUtil.isEffectiveMessage(msg))) {
                            JSONObject jsonObject = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(jsonObject)) {
                                JSONObject jsonObject2 = RPCResultHelper.getRPCResultDataJSON(jsonObject, JSONObject.class);
                                // A missing latestVersion defaults to true and counts as up to
                                // date; a null data object throws here and ends in the catch
                                // fallback.
                                boolean latestVersion = jsonObject2.optBoolean("latestVersion", true);
                                //有更新才进入协议更新的逻辑
                                if (!latestVersion) {
                                    if (REQUESTUSERPOLICYAGREEMENTCHECK == msg.what) {
                                        showNewUserPolicyAgreementDialog(true,false);
                                    } else if (REQUESTUSERPOLICYAGREEMENTCHECKONLOGINFINISHED == msg.what) {
                                        showNewUserPolicyAgreementDialog(false,true);
                                    }
                                    return;
                                }else{
                                    if (REQUESTUSERPOLICYAGREEMENTCHECK == msg.what) {
                                        //发布分支窗口处理完成事件
                                        EventBus.getDefault().post(new ProcessForwardAllDialogEvent(1));
                                    }else if(REQUESTUSERPOLICYAGREEMENTCHECKONLOGINFINISHED == msg.what){
                                        requestPrizesWithoutCheckNextDialog();
                                    }
                                }
                            }else if (REQUESTUSERPOLICYAGREEMENTCHECK == msg.what) {
                                //发布分支窗口处理完成事件
                                EventBus.getDefault().post(new ProcessForwardAllDialogEvent(1));
                            }else if(REQUESTUSERPOLICYAGREEMENTCHECKONLOGINFINISHED == msg.what){
                                requestPrizesWithoutCheckNextDialog();
                            }
                        }else if (REQUESTUSERPOLICYAGREEMENTCHECK == msg.what) {
                            //发布分支窗口处理完成事件
                            EventBus.getDefault().post(new ProcessForwardAllDialogEvent(1));
                        }else if(REQUESTUSERPOLICYAGREEMENTCHECKONLOGINFINISHED == msg.what){
                            requestPrizesWithoutCheckNextDialog();
                        }
                    }catch (Exception e){
                        if (REQUESTUSERPOLICYAGREEMENTCHECK == msg.what) {
                            //发布分支窗口处理完成事件
                            EventBus.getDefault().post(new ProcessForwardAllDialogEvent(1));
                            return;
                        }else if(REQUESTUSERPOLICYAGREEMENTCHECKONLOGINFINISHED == msg.what){
                            requestPrizesWithoutCheckNextDialog();
                        }
                    }
                }
                //刷新通知消息
                else if(requestRPCEventID==REFRESHMESSAGETIP) {
                    // Clears and refills the field in place, since the marquee adapter holds this
                    // instance; this runs on the handler rather than the worker thread.
                    notificationDatas.clear();
                    notificationDatas.addAll((List<String>) msg.obj);
                    showNotificationInner(notificationDatas);;
                }
                //进行检查NOTICE列表数据
                else if(requestRPCEventID==REQUESTMESSAGE) {
                    // On success the data array, which may be null, goes to showNotification,
                    // which treats a null or empty array as no notices.
                    if (!(MessageNullVerifyUtil.isEffectiveMessage(msg))) return;
                    JSONObject jsonObject = (JSONObject) msg.obj;
                    if (RPCResultHelper.isSuccess(jsonObject)) {
                        JSONArray values = RPCResultHelper.getRPCResultDataJSON(jsonObject, JSONArray.class);
                        showNotification(values);
                    }
                }
                //获取辖区信息
                else if(requestRPCEventID==REQUESTSUBREGIONINFO){
                    // The cached subregion list changes only on a good reply;
                    // refreshCurrentLocation runs either way, so the location chain always
                    // finishes.
                    if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                        JSONObject jsonObject = (JSONObject) msg.obj;
                        if (RPCResultHelper.isSuccess(jsonObject)) {
                            JSONArray rpcResultDataJSON = RPCResultHelper.getRPCResultDataJSON(jsonObject, JSONArray.class);
                            List<Subregion> lists = JSON.parseArray(rpcResultDataJSON.toString(),Subregion.class);
                            AppSpecializedInfoStoreManager.setSubregionList(lists);
                        }
                    }
                    refreshCurrentLocation();
                }
                //获取城市切换列表
                else if(requestRPCEventID==REQUESTUNIONCITIES){
                    // An empty string, from the fail callback, skips matching and goes straight to
                    // the subregion fetch.
                    String jsonModle = (String)msg.obj;
                    if(!TextUtils.isEmpty(jsonModle)){
                        List<UnionCities.CityCell> unionCityCellList =  JSON.parseObject(jsonModle, UnionCities.class).unionCitysList;
                        String currentLocation = landmarkTV.getText().toString();
                        for (UnionCities.CityCell cityCell :unionCityCellList){
                            // A city matches when the header label contains its cityName. The
                            // first match shows a dialog and returns, which skips the subregion
                            // step; only a pass with no match falls through to getSubregionInfo.
                            if(!TextUtils.isEmpty(currentLocation)&&currentLocation.contains(cityCell.cityName)){
                                DialogsHelper.showEnsureDialog(
                                        getActivity(),
                                        "当前定位为" + landmarkTV.getText().toString() + "，\n是否切换为当前城市",
                                        null,
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                EventBus.getDefault().post(new ProcessForwardAllDialogEvent(3));
                                            }
                                        },
                                        null,
                                        view -> {
                                            // A logged-out confirm shows the login dialog with
                                            // params that name the union-city action, city code
                                            // and home page id. A logged-in confirm opens the
                                            // union view with the stored user name and nickname.
                                            // Both post event 3.
                                            if(!AppSpecializedInfoStoreManager.isUserLogin()) {
                                                Map<String, String> params = new HashMap<>();
                                                params.put(NBSmtConstants.FORWARDACTIONTYPE,NBSmtConstants.OPENUNIONCITYUIREQUEST);
                                                params.put(NBSmtConstants.UNIONCITYCODE,cityCell.cityCode);
                                                params.put(NBSmtConstants.UNIONCITYHOMEPAGEID,cityCell.homePageId+"");
                                                DialogsHelper.showNeedLoginDialog(getActivity(), params);
                                                EventBus.getDefault().post(new ProcessForwardAllDialogEvent(3));
                                            }else{
                                                CLConfigure.startUnionView(getActivity(), cityCell.cityCode, cityCell.homePageId, AppSpecializedInfoStoreManager.getUserName(),NBSmtConstants.UNIONCITYKEY, AppSpecializedInfoStoreManager.getUserNickName());
                                                EventBus.getDefault().post(new ProcessForwardAllDialogEvent(3));
                                            }
                                        });
                                return;
                            }
                        }
                    }
                    //继续获取辖区信息
                    getSubregionInfo();
                }
                //获取玩乐数据
                else if(requestRPCEventID==REQUESTPLAYINFO){
                    // A missing data object hides the whole activity block; a present one shows it
                    // even when its parts are empty.
                    if (!(MessageNullVerifyUtil.isEffectiveMessage(msg))) return;
                    JSONObject jsonObject = (JSONObject) msg.obj;
                    if (RPCResultHelper.isSuccess(jsonObject)) {
                        JSONObject jsonObject1 = RPCResultHelper.getRPCResultDataJSON(jsonObject, JSONObject.class);
                        if(jsonObject1!=null){
                            activityBlockContainer.setVisibility(View.VISIBLE);
                            bigPlayTitle.setText(jsonObject1.optString("title",""));
                           moreButtonConfig(jsonObject1.optJSONObject("more"),bigPlayMoreButton);
                            // The large play banner shows only when the parsed cell has an image
                            // url; its label shows only when its title is non-empty.
                            PrimaryBigPlayCell primaryBigPlayCell = JSON.parseObject(jsonObject1.optString("play",""),PrimaryBigPlayCell.class);
                            if(primaryBigPlayCell!=null&&!TextUtils.isEmpty(primaryBigPlayCell.imageUrl)){
                                playBigBannerContainer.setVisibility(View.VISIBLE);
                                Glide.with(PrimaryFragment.this).load(primaryBigPlayCell.imageUrl).dontAnimate().into(playBigBanner);
                                if(!TextUtils.isEmpty(primaryBigPlayCell.title)){
                                    playBigBannerLabel.setVisibility(View.VISIBLE);
                                    playBigBannerLabel.setText(primaryBigPlayCell.title);
                                }else{

                                    playBigBannerLabel.setVisibility(View.GONE);
                                }
                                playBigBanner.setOnClickListener(view -> {
                                        openPlayDetail(primaryBigPlayCell.innerAppId,primaryBigPlayCell.h5Info);
                                });
                            }else{
                                playBigBannerContainer.setVisibility(View.GONE);
                            }
                            // The list is replaced only by a non-empty reply; an empty or missing
                            // playList keeps the items already shown.
                            List<PrimaryPlayListCell> primaryPlayListCellList = JSON.parseArray(jsonObject1.optString("playList",""),PrimaryPlayListCell.class);
                            if(primaryPlayListCellList!=null&& primaryPlayListCellList.size()>0){
                                primaryPlayListCells.clear();
                                primaryPlayListCells.addAll(primaryPlayListCellList);
                                showPlayInfoRecyclerView(primaryPlayListCells);
                            }
                        }else{
                            activityBlockContainer.setVisibility(View.GONE);                        }
                    }
                }
                //获取功能模块数据
                else if(requestRPCEventID==REQUESTFUNCTIONMODULES){
                    // A non-empty array shows blockContainer and renders each module in order; an
                    // empty or null array hides it.
                    if (!(MessageNullVerifyUtil.isEffectiveMessage(msg))) return;
                    JSONObject jsonObject = (JSONObject) msg.obj;
                    if (RPCResultHelper.isSuccess(jsonObject)) {
                        JSONArray values = RPCResultHelper.getRPCResultDataJSON(jsonObject, JSONArray.class);
                        if(values!=null&&values.length()>0){
                            blockContainer.setVisibility(View.VISIBLE);
                            // Concatenates each module's style int, defaulting to 0. Example:
                            // styles 1, 2, 1 give "121". A key equal to the last one reuses the
                            // cached views; a different key clears the cache and the container so
                            // the show methods inflate afresh.
                            String key = "";
                            for (int i = 0; i < values.length(); i++) {
                                key = key+values.getJSONObject(i).optInt("style",0);
                            }
                            if(key.equalsIgnoreCase(blockContentStyle)){
                                blockContentViewCanReUsed = true;
                            }else{
                                //可以复用控制
                                blockContentViewCanReUsed = false;
                               //清空缓存
                                blockContentReUsedView.clear();
                                blockContainer.removeAllViews();
                               blockContentStyle = key;
                            }
                              // Reset on both paths so that reuse starts from the first cached
                              // view.
                              blockContentReUsedViewIndex =0;
                            for (int i = 0; i < values.length(); i++) {
                                showBlockContent(values.getJSONObject(i));
                            }
                        }else{
                            blockContainer.setVisibility(View.GONE);
                        }
                    }
                }
                //获取顶部背景图
                else if(requestRPCEventID==REQUESTTOPBACKGROUNDIMAGE){
                    // Only the first entry of the returned array is used; an empty array makes
                    // get(0) throw, which the outer catch handles by leaving the old image.
                    if (!(MessageNullVerifyUtil.isEffectiveMessage(msg))) return;
                    JSONObject jsonObject = (JSONObject) msg.obj;
                    if (RPCResultHelper.isSuccess(jsonObject)) {
                        //获取banner列表
                        BannerInfoBean bannerInfoBean = JSON.parseObject(RPCResultHelper.getRPCResultDataJSON(jsonObject, JSONArray.class).toString(),new TypeReference<List<BannerInfoBean>>() {}).get(0);
                        Glide.with(PrimaryFragment.this).load(bannerInfoBean.picUrl).dontAnimate().into(primaryPageTopImage);
                    }
                }
                //功能模块下的应用服务
                else if(requestRPCEventID==REQUESTAPPS){
                    // Only the first section's members are shown; the field is reassigned so the
                    // grid's click lookup follows the new list.
                    if (!(MessageNullVerifyUtil.isEffectiveMessage(msg))) return;
                    JSONObject jsonObject = (JSONObject) msg.obj;
                    if (RPCResultHelper.isSuccess(jsonObject)) {
                        //获取应用列表
                        List<AppList> appListSectionList = JSON.parseObject(RPCResultHelper.getRPCResultDataJSON(jsonObject, JSONArray.class).toString(),new TypeReference<List<AppList>>() {});
                        if(appListSectionList!=null&&appListSectionList.size()>0){
                            appsRecyclerViewDataList = appListSectionList.get(0).members;
                            showAppsRecyclerView(appsRecyclerViewDataList);
                        }
                    }
                }

                //获取语音智能引导项
                else if(requestRPCEventID==VOICEGUIDEITEM){
                    // On success the shared static label list is overwritten with the returned
                    // strings.
                    if (!(MessageNullVerifyUtil.isEffectiveMessage(msg))) return;
                    JSONObject jsonObject = (JSONObject) msg.obj;
                    if (RPCResultHelper.isSuccess(jsonObject)) {
                        //获取语音智能引导项
                        String jsonString = RPCResultHelper.getRPCResultDataJSON(jsonObject, JSONArray.class).toString();
                        NBSmtConstants.VOICEAIGUIDEITEMLABELS = JSON.parseArray(jsonString,String.class);
                    }
                }
                //获取语音转文本功能token
                else if(requestRPCEventID==VOICETOKEN){
                    // The expire time is stored through intValue(), in the same seconds unit
                    // updateVoiceAIRecognizerToken compares against.
                    if (!(MessageNullVerifyUtil.isEffectiveMessage(msg))) return;
                    JSONObject jsonObject = (JSONObject) msg.obj;
                    if (RPCResultHelper.isSuccess(jsonObject)) {
                        //解析语音token
                        String jsonString = RPCResultHelper.getRPCResultDataJSON(jsonObject, JSONObject.class).toString();
                        VoiceAIRecognizerToken voiceAIRecognizerToken = JSON.parseObject(jsonString,VoiceAIRecognizerToken.class);
                        //记录语音识别token过期时间
                        AppSpecializedInfoStoreManager.setVoiceAIRecognizerTokenExpireTime(voiceAIRecognizerToken.expireTime.intValue());
                        //记录语音识别token
                        AppSpecializedInfoStoreManager.setVoiceAIRecognizerToken(voiceAIRecognizerToken.token);
                    }
                }
                //获取天气信息
                else if(requestRPCEventID==WEATHERINFO){
                    // An empty weatherCoin hides the icon rather than leaving an old one; the
                    // temperature text is set even when empty.
                    if (!(MessageNullVerifyUtil.isEffectiveMessage(msg))) return;
                    JSONObject jsonObject = (JSONObject) msg.obj;
                    if (RPCResultHelper.isSuccess(jsonObject)) {
                        //获取天气。温度
                        JSONObject jsonObject1 = RPCResultHelper.getRPCResultDataJSON(jsonObject, JSONObject.class);
                        String weatherCoin = jsonObject1.optString("weatherCoin","");
                        if(!TextUtils.isEmpty(weatherCoin)){
                            weatherIcon.setVisibility(View.VISIBLE);
                            Glide.with(getActivity()).load(weatherCoin).dontAnimate().into(weatherIcon);
                        }else{
                            weatherIcon.setVisibility(View.GONE);
                        }
                        temperature.setText(jsonObject1.optString("temperature",""));
                    }
                }
                //获取轮播消息
                else if(requestRPCEventID==REQUESTSECONDBANNER){
                    // Replaces secnondBannerDatas with a new list before showSecondBanner, which
                    // rebuilds the banner from it.
                    if (!(MessageNullVerifyUtil.isEffectiveMessage(msg))) return;
                    JSONObject jsonObject = (JSONObject) msg.obj;
                    if (RPCResultHelper.isSuccess(jsonObject)) {
                        JSONArray values = RPCResultHelper.getRPCResultDataJSON(jsonObject, JSONArray.class);
                        secnondBannerDatas = JSON.parseObject(values.toString(),new TypeReference<List<BannerInfoBean>>() {});
                        showSecondBanner(secnondBannerDatas);
                    }
                }
                //获取轮播消息
                else if(requestRPCEventID==REQUESTFIRSTBANNER){
                    // Replaces firstBannerDatas with a new list; showFirstBanner ignores it once
                    // its holder exists.
                    if (!(MessageNullVerifyUtil.isEffectiveMessage(msg))) return;
                    JSONObject jsonObject = (JSONObject) msg.obj;
                    if (RPCResultHelper.isSuccess(jsonObject)) {
                        JSONArray values = RPCResultHelper.getRPCResultDataJSON(jsonObject, JSONArray.class);
                        firstBannerDatas = JSON.parseObject(values.toString(),new TypeReference<List<BannerInfoBean>>() {});
                        showFirstBanner(firstBannerDatas);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Renders each notice as a title and a time by splitting the stored string on "^"; the pattern
     * is escaped because split takes a regex.
     */
    class MarqueeViewAdapter extends PortraitMarqueeViewAdapter<String> {
       private Context mContext;

        public MarqueeViewAdapter(List<String> datas, Context context) {
            super(datas);
            mContext = context;
        }

        @Override
        public View onCreateView(PortraitMarqueeView parent) {
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.marqueeview_item_view,null);
        }

        @Override
        public void onBindView(View parent, View view, int position) {
            TextView title = (TextView) view.findViewById(R.id.title);
            TextView hour = (TextView) view.findViewById(R.id.hour);
            // Expects the "content^timeDate" form from showNotification. Example: "a^b" sets title
            // "a" and hour "b"; a caret inside the content would move part of the content into the
            // hour field.
            String dataInfo = mDatas.get(position);
            String[] infos =  dataInfo.split("\\^");
            title.setText(infos[0]);
            hour.setText(infos[1]);
        }
    }
    //服务器轮播图片
    public class ViewPagerHolder implements MZViewHolder<BannerInfoBean> {
        private ImageView pageImage;
        private TextView adFlag;

        /**
         * Inflates item_banner and keeps the image and label views in fields, so onBind writes
         * into the views from the latest createView call.
         */
        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.item_banner, null);
            pageImage = (ImageView) view.findViewById(R.id.pageImage);
            adFlag = (TextView) view.findViewById(R.id.adFlag);
            return view;
        }

        /**
         * Loads picUrl only when it is not a null string, and logs instead of crashing if Glide
         * throws. A non-empty label is shown as the ad flag; an empty one hides it.
         */
        @Override
        public void onBind(Context context, int position, BannerInfoBean data) {
            String imgurl = data.picUrl;
            if (!NullStringVerifyUtil.isNullString(imgurl)){
                try {
                    Glide.with(getActivity()).load(imgurl).dontAnimate().into(pageImage);
                }catch (Exception e){
                    LogUtil.e("ImageURL_Exception",e.toString());
                }
            }
            if(!TextUtils.isEmpty(data.label)){
                adFlag.setVisibility(View.VISIBLE);
                adFlag.setText(data.label);
            }else{
                adFlag.setVisibility(View.GONE);
            }
        }
    }
}
