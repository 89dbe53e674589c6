/*
 * Hosts the app's main screen: a bottom tab bar that swaps three reused fragments in one
 * container, a centre button that opens the bus code page, and a community tab that forwards to
 * another in-app module. Network replies, location updates and the back-press timer all arrive on
 * the single handler field, whose message codes are the int constants declared below. EventBus
 * events from other pages start opening-ad downloads, green account checks, policy and dialog
 * chains on the primary fragment, and subway log uploads. The subscription is opened once the
 * views are bound and closed in onDestroy.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.main;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.appforward.InnerAppForwardHelper;
import com.synelio.nbsmt.core.businessmodules.basebusiness.constants.NBSmtConstants;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.ADCheckRequest;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.ADPageFinishEvent;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.BannerInfoBean;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.CheckGreenAccountStatusEvent;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.OnGetNewAppMessageEvent;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.OnGetNewMessageEvent;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.ProcessForwardAllDialogEvent;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.RequestGreenAccountActive;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.SubwayEvent;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.SubwayEventSendModel;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.UserLoginFinishEvent;
import com.synelio.nbsmt.core.businessmodules.basebusiness.infostore.AppSpecializedInfoStoreManager;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.ad.ADActivity;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.DialogsHelper;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.fragment.main.FindFragment;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.fragment.main.MyFragment;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.fragment.main.PrimaryFragment;
import com.synelio.nbsmt.core.businessmodules.basebusiness.utils.ClutteredUtil;
import com.synelio.nbsmt.core.businessmodules.basebusiness.utils.GreenAccountActivedListenerCallbackRegister;
import com.synelio.nbsmt.core.businessmodules.digitalbuscard.ui.activity.BusCodeMainActivity;
import com.synelio.nbsmt.core.businessmodules.login.ui.activity.LoginActivity;
import com.synelio.nbsmt.core.businessmodules.messagecenter.entity.recordmessage.MessagePushGroup;
import com.synelio.nbsmt.core.businessmodules.messagecenter.util.MessagePushProcessor;
import com.synelio.nbsmt.core.businessmodules.nbcardaggregatepage.ui.activity.AccountPayPasswordSettingActivity;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.CheckGreenAccountStatus;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.RequestBannerType;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.SubwayOperationLog;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.NBSMTRPCResultBaseHandler;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.repository.baidulocation.manager.BaiduLocationManager;
import com.synelio.repository.base.page.manager.PageManager;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;
import com.synelio.repository.base.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends NBSMTPageBaseActivity {

    ImageView findNewsPoint;
    ImageView myMessagePoint;
    ImageView img_main_home;
    ImageView img_main_find;
    ImageView img_main_community;
    ImageView img_main_my;
    TextView text_main_home;
    TextView text_main_find;
    TextView text_main_community;
    TextView text_main_my;
    LinearLayout ll_main_home;
    RelativeLayout ll_main_find;
    LinearLayout ll_main_community;
    RelativeLayout ll_main_my;
    /**
     * Handler message codes for this screen; each must stay distinct from the others (94 to 99) so
     * the switch in handleMessage can tell replies apart.
     */
    private final int RESETSHUTDOWNAPPFLAG = 99;
    private final int REQUESTAPPOPENAD = 98;
    private final int REQUESTAPPGLOBALCONFIG = 97;
    /**
     * Back-press state: true only during the two seconds after a first back press, while a second
     * press exits the app.
     */
    private boolean isCanShutDown = false;
    /**
     * The three tab fragments are created once per activity and reused; updateFragment adds each
     * under its tag the first time and only shows or hides it afterwards.
     */
    private PrimaryFragment primaryFragment = new PrimaryFragment();
    private FindFragment findFragment = new FindFragment();
    private MyFragment myFragment = new MyFragment();
    private static final String TAG_PRIMARY = "primary";
    private static final String TAG_FIND = "find";
    private static final String TAG_MY = "my";
    private final int REQUESTGREENACCOUNTSTATUS = 96;
    private final int REQUESTGREENACCOUNTACTIVE = 95;
    private final int REQUESTSUBWAYLOG = 94;

    @Override
    public boolean isHiddenDefaultHead() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Startup order: fetch global config, start location updates, then decide between the
        // launch ad and the policy check; the first two reply asynchronously through the handler.
        super.onCreate(savedInstanceState);
        getAppGlobalConfig();
        requestLocation();
        checkOpenAppADonCreate();
    }

    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.activity_main);
    }

    @Override
    protected void onFinishBindView() {
        // Registering here pairs with the unregister in onDestroy; all the @Subscribe methods
        // below receive events only while registered.
        EventBus.getDefault().register(this);
        // The home tab is the default page; the red dot check runs after it so the Find dot
        // reflects today's state.
        showPrimaryPage();
        processFindNewsPointVisibility();
    }

    public void requestLocation() {
        try {
            // Location results are delivered to the same handler that receives RPC replies; any
            // exception from the location manager is printed and startup continues.
            BaiduLocationManager.getInstance().requestLocationUpdates(handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理发现页小红点显示
     */
    private void processFindNewsPointVisibility() {
        // Shows the Find red dot at most once per calendar day: if the stored date is yesterday's,
        // the dot is shown and today's date is saved, so later launches on the same day hide it.
        // The comparison ignores case.
        String todayDate = ClutteredUtil.getCurrentDate();
        String lastFindNewsPointShowTime = AppSpecializedInfoStoreManager.getLastFindNewsPointShowTime();
        if (!todayDate.equalsIgnoreCase(lastFindNewsPointShowTime)) {
            findNewsPoint.setVisibility(View.VISIBLE);
            AppSpecializedInfoStoreManager.setLastFindNewsPointShowTime(todayDate);
        } else {
            findNewsPoint.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only position 0 (home) is handled; a missing extra reads as -1 and the intent is ignored
        // apart from super.
        int requestFragmentPosition = intent.getIntExtra(NBSmtConstants.REQUESTFRAGMENTPOSITION, -1);
        if (requestFragmentPosition == 0) {
            //因为首页，所以无需判定具体的fragment
            showPrimaryPage();
            //需要重新登陆
            boolean needReLogin = intent.getBooleanExtra(NBSmtConstants.NEEDRELOGIN, false);
            // The three flags are checked in order relogin, force logout, force exit, and each of
            // the first two returns, so at most one of these actions runs per intent.
            if (needReLogin) {
                DialogsHelper.showNeedReLoginDialog(this, view -> {
                    // Closing the dialog re-runs the primary fragment's onResume so the home page
                    // refreshes its logged-in state.
                    if (primaryFragment != null) {
                        primaryFragment.onResume();
                    }
                });
                return;
            }
            //需要退出登录
            boolean needForceLogout = intent.getBooleanExtra(NBSmtConstants.FORCELOGOUT, false);
            if (needForceLogout) {
                String logoutTip = intent.getStringExtra(NBSmtConstants.FORCELOGOUTTIP);
                DialogsHelper.showForceLogoutDialog(this, view -> {
                    if (primaryFragment != null) {
                        primaryFragment.onResume();
                    }
                }, logoutTip);
                return;
            }
            //强退app
            boolean needForceExitApp = intent.getBooleanExtra(NBSmtConstants.FORCEEXITAPP, false);
            if (needForceExitApp) {
                if (primaryFragment != null) {
                    primaryFragment.onResume();
                }
                // The exit is delayed one second so the home page refresh posted just before can
                // run first.
                handler.postDelayed(() -> {
                    System.exit(0);//退出app
                }, 1000);
            }
        }
    }

    public void checkOpenAppADonCreate() {
        //处理app开场广告机制
        BannerInfoBean adDataTransfer = getIntent().getParcelableExtra("ADDataTransfer");
        if (adDataTransfer != null) {
            Intent intent = new Intent(this, ADActivity.class);
            intent.putExtra("ADDataTransfer", adDataTransfer);
            intent.putExtra("restoreADCheck", false);
            startActivity(intent);
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean(PrimaryFragment.CHECKUSERPOLICYAGREEMENT, true);
            primaryFragment.setArguments(bundle);
        }
    }

    /**
     * Tab bar click target, matched by view id; ids not listed are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_main_home:
                showPrimaryPage();
                break;
            case R.id.ll_main_find:
                showFindPage();
                break;
            case R.id.ll_main_community:
                showCommunityPage();
                break;
            case R.id.ll_main_my:
                showMyPage();
                break;
            case R.id.rl_main_center:
                showDigitalBuscardPage();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Message reading runs on a background thread, and only the red dot update is posted back
        // with runOnUiThread because views may only be touched on the main thread. A null message
        // group leaves the dot as it was.
        if (AppSpecializedInfoStoreManager.isUserLogin()) {
            new Thread(() -> {
                try {
                    MessagePushGroup messagePushGroups = MessagePushProcessor.getInstance().readUserMessage(AppSpecializedInfoStoreManager.getUserMobileNumber());
                    if (messagePushGroups != null) {
                        boolean requestAllMessageReaded = messagePushGroups.requestAllMessageReaded();
                        runOnUiThread(() -> {
                            // The dot is hidden only when every message reports as read.
                            myMessagePoint.setVisibility(requestAllMessageReaded ? View.GONE : View.VISIBLE);
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();
        }
    }

    @Override
    public void onBackPressed() {

        // First press: show the toast and schedule RESETSHUTDOWNAPPFLAG in 2000 ms to clear the
        // flag. A second press before that message arrives exits the process.
        if (!isCanShutDown) {
            isCanShutDown = true;
            ToastUtil.showToast(this, "再按一次退出程序");
            handler.sendEmptyMessageDelayed(RESETSHUTDOWNAPPFLAG, 2000);
        } else {
            System.exit(0);
        }
    }

    /**
     * Hides every tagged tab fragment, then shows the one for this tag or adds the given fragment
     * if the tag is not yet in the manager. Each fragment is therefore added once and kept alive
     * while hidden, which keeps its state between tab switches.
     */
    public void updateFragment(Fragment fragment, String tag) {

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragment(transaction);
        //原fragment
        Fragment originFragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (originFragment == null) {
            transaction.add(R.id.content, fragment, tag);
        } else {
            transaction.show(originFragment);
        }

        // commitAllowingStateLoss lets the switch run even after the activity state has been
        // saved, for example when it is called from onNewIntent, instead of throwing.
        transaction.commitAllowingStateLoss();
    }

    private void hideFragment(FragmentTransaction transaction) {

        // Lookups go by tag rather than by the fields so fragments restored by the manager are
        // hidden too.
        Fragment originPrimaryFragment = getSupportFragmentManager().findFragmentByTag(TAG_PRIMARY);
        Fragment originFindFragment = getSupportFragmentManager().findFragmentByTag(TAG_FIND);
        Fragment originMyFragment = getSupportFragmentManager().findFragmentByTag(TAG_MY);

        if (originPrimaryFragment != null) {
            transaction.hide(originPrimaryFragment);
        }
        if (originFindFragment != null) {
            transaction.hide(originFindFragment);
        }
        if (originMyFragment != null) {
            transaction.hide(originMyFragment);
        }
    }

    /**
     * Clears the selected state on all four tab icons, then applies the given state to the chosen
     * icon, so at most one icon stays selected. A null icon just leaves all four cleared.
     */
    public void updateTabState(ImageView currShowImgView, boolean isShowOrHide) {

        if (img_main_home != null) {
            img_main_home.setSelected(false);
        }
        if (img_main_find != null) {
            img_main_find.setSelected(false);
        }
        if (img_main_my != null) {
            img_main_my.setSelected(false);
        }
        if (img_main_community != null) {
            img_main_community.setSelected(false);
        }

        if (currShowImgView != null) {
            currShowImgView.setSelected(isShowOrHide);
        }
    }

    private void showCommunityPage() {
        // The community tab is not a fragment; it is handed to the in-app forward helper, and the
        // current tab selection stays unchanged.
        InnerAppForwardHelper.getInstance().requestForwardApp("-16", null, this);
        MobclickAgent.onEvent(this, "community");
    }

    /**
     * 点击Tab-个人中心
     */
    private void showMyPage() {
        // Logged-out users go to the login page with a forward intent instead of the My tab; the
        // analytics event is logged in both cases.
        if (!AppSpecializedInfoStoreManager.isUserLogin()) {
            LoginActivity.openLoginActivity(this, getForwardIntent(this, LoginActivity.class));
        } else {
            updateFragment(myFragment, TAG_MY);
            updateTabState(img_main_my, true);
            getStatusBar().setVisibility(View.VISIBLE);
        }
        MobclickAgent.onEvent(this, "tab-my");
    }

    /**
     * 点击Tab-发现
     */
    private void showFindPage() {

        // Opening Find clears today's red dot; processFindNewsPointVisibility has already saved
        // today's date, so it stays hidden until tomorrow.
        findNewsPoint.setVisibility(View.GONE);
        updateFragment(findFragment, TAG_FIND);
        updateTabState(img_main_find, true);
        getStatusBar().setVisibility(View.VISIBLE);
        MobclickAgent.onEvent(this, "tab-found");
    }

    /**
     * 点击Tab-首页
     */
    private void showPrimaryPage() {
        updateFragment(primaryFragment, TAG_PRIMARY);
        updateTabState(img_main_home, true);
        // The home page hides the shared status bar, while the Find and My pages show it.
        getStatusBar().setVisibility(View.GONE);
    }

    /**
     * 点击Tab-中间Button
     */
    private void showDigitalBuscardPage() {
        // Logged-out users get the login prompt dialog instead of the bus code page; the analytics
        // event is sent either way.
        if (AppSpecializedInfoStoreManager.isUserLogin()) {
            startActivity(new Intent(this, BusCodeMainActivity.class));
        } else {
            DialogsHelper.showNeedLoginDialog(this, null);
        }
        MobclickAgent.onEvent(this, "tab-payment");
    }

    /**
     * 获取app基础配置
     */
    private void getAppGlobalConfig() {
        // Asynchronous RPC with no parameters; its reply comes back to the handler as
        // REQUESTAPPGLOBALCONFIG.
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.system.globalConfig",
                null, MainActivity.this, REQUESTAPPGLOBALCONFIG, handler);
    }

    /**
     * One handler for every asynchronous reply on this screen. The base handler processes each
     * message first, and the whole switch is wrapped in a catch, so a malformed or missing result
     * is printed and otherwise ignored.
     */
    private Handler handler = new NBSMTRPCResultBaseHandler(this) {

        @Override
        public void handleMessage(Message msg) {
            try {
                super.handleMessage(msg);
                switch (msg.what) {
                    case RESETSHUTDOWNAPPFLAG:
                        isCanShutDown = false;
                        break;
                    case REQUESTAPPGLOBALCONFIG:
                        // The config values are written to local storage for other pages to read.
                        // Missing string keys store an empty string, missing booleans store false,
                        // except enableThirdLogin, which defaults to true.
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject resultMobileCasherJSON = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(resultMobileCasherJSON)) {
                                JSONObject result = RPCResultHelper.getRPCResultDataJSON(resultMobileCasherJSON, JSONObject.class);
                                //获取融合乘车码标准
                                String buscodeStandard = result.optString("buscodeStandard");
                                AppSpecializedInfoStoreManager.setDigitalBusCardCodeType(buscodeStandard);
                                //获取支付宝退款功能状态
                                boolean isZhiFuBaoRefundEnable = result.optBoolean("isAlipayRefundEnable");
                                AppSpecializedInfoStoreManager.setZhiFuBaoRefundEnable(isZhiFuBaoRefundEnable);
                                //客服电话
                                String serviceTel = result.optString("serviceTel");
                                AppSpecializedInfoStoreManager.setCustomerServiceTelephoneNumber(serviceTel);
                                //客服电话工作时间
                                String serviceTelTime = result.optString("serviceTelTime");
                                AppSpecializedInfoStoreManager.setCustomerServiceTelephoneNumberTime(serviceTelTime);
                                //分享提示
                                String shareItemTip = result.optString("shareItemTip");
                                AppSpecializedInfoStoreManager.setShareItemTipInMyFragment(shareItemTip);
                                //是否支持第三方登陆功能
                                boolean enableThird = result.optBoolean("enableThirdLogin", true);
                                AppSpecializedInfoStoreManager.setThirdLoginEnable(enableThird);

                            }
                        }
                        break;
                    case REQUESTAPPOPENAD:
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject resultData = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(resultData)) {
                                JSONArray result = RPCResultHelper.getRPCResultDataJSON(resultData, JSONArray.class);
                                // Only the first banner is used. An empty list makes get(0) throw,
                                // and the outer catch swallows it, so no ad is shown.
                                List<BannerInfoBean> banerList = JSON.parseObject(result.toString(), new TypeReference<List<BannerInfoBean>>() {
                                });
                                BannerInfoBean bannerInfoBean = banerList.get(0);
                                downloadAppOpenADResource(bannerInfoBean);
                            }
                        }
                        break;
                    case REQUESTGREENACCOUNTSTATUS:
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject result = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(result)) {
                                JSONObject resultJson = RPCResultHelper.getRPCResultDataJSON(result, JSONObject.class);
                                // A missing status reads as an empty string and sends the flow to
                                // the forward branch.
                                String greenAccountStatus = resultJson.optString("greenAccountStatus", "");
                                //如果激活状态为空 那么弹出外部应用跳转框
                                if (TextUtils.isEmpty(greenAccountStatus)) {
                                    String greenAccountForward = resultJson.optString("greenAccountForward", "");
                                    // greenAccountForward must hold a JSON object string; if it is
                                    // absent, the empty string fails to parse and the outer catch
                                    // stops the flow.
                                    InnerAppForwardHelper.getInstance().processForwardApp(new JSONObject(greenAccountForward));
                                } else {
                                    //如果激活状态非空 则判定状态 进行逻辑触发
                                    if ("Actived".equalsIgnoreCase(greenAccountStatus)) {
                                        //如果返回了绿通码的激活状态 那么需要唤醒触发绿通码激活后续操作
                                        GreenAccountActivedListenerCallbackRegister.callGreenAccountActived();
                                        // Returning here leaves handleMessage entirely, which is
                                        // fine because nothing follows the switch.
                                        return;
                                    }
                                    //弹出 需要激活 的dialog
                                    DialogsHelper.showNeedGreenAccountActiveDialog(PageManager.getInstance().getTopActivity(), view -> {
                                        //点击了去处理框
                                        if ("needBind".equalsIgnoreCase(greenAccountStatus)) {
                                            //点击了需要绑卡
                                            DialogsHelper.showGreenAccoutBindDialog((NBSMTPageBaseActivity) PageManager.getInstance().getTopActivity(), () -> {
                                                //确定绑定了卡之后 调用接口
                                                RequestGreenAccountActive bindedParam = new RequestGreenAccountActive();
                                                bindedParam.type = "needBind";
                                                // Activation is requested only after the user
                                                // confirms the bind dialog, and its reply arrives
                                                // back in this handler as REQUESTGREENACCOUNTACTIVE.
                                                NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.nbcard.activationGreenAccount", bindedParam, PageManager.getInstance().getTopActivity(), REQUESTGREENACCOUNTACTIVE, handler);
                                            });

                                        } else if ("needActive".equalsIgnoreCase(greenAccountStatus)) {
                                            //点击了需要激活
                                            DialogsHelper.showGreenAccoutActiveProtocolDialog((NBSMTPageBaseActivity) PageManager.getInstance().getTopActivity(), () -> {
                                                // The needActive path does no RPC here; it opens the
                                                // pay password setup page after the protocol dialog
                                                // is accepted.
                                                Intent intent = new Intent(PageManager.getInstance().getTopActivity(), AccountPayPasswordSettingActivity.class);
                                                PageManager.getInstance().getTopActivity().startActivity(intent);
                                            });
                                        }
                                    });
                                }
                            } else {
                                String errorMsg = RPCResultHelper.getRPCResultMsgString(result);
                                // A failed status query shows the server's message in a confirm
                                // dialog on whichever page is on top.
                                DialogsHelper.showEnsureDialog((NBSMTPageBaseActivity) PageManager.getInstance().getTopActivity(), errorMsg, null, null);
                            }
                        }
                        break;

                    case REQUESTGREENACCOUNTACTIVE:
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject greenAccountActiveResult = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(greenAccountActiveResult)) {
                                JSONObject result = RPCResultHelper.getRPCResultDataJSON(greenAccountActiveResult, JSONObject.class);
                                // On success the server's message text is shown as a toast, and
                                // the My page balance is reloaded so a newly bound card shows up.
                                String errorMsg = RPCResultHelper.getRPCResultMsgString(greenAccountActiveResult);
                                ToastUtil.showToast(PageManager.getInstance().getTopActivity(), errorMsg);
                                //绑卡成功刷新余额信息
                                if (myFragment != null) {
                                    myFragment.queryAccoutMoney();
                                }
                            } else {
                                String errorMsg = RPCResultHelper.getRPCResultMsgString(greenAccountActiveResult);
                                //失败提示
                                DialogsHelper.showEnsureDialog(PageManager.getInstance().getTopActivity(), errorMsg, null, null);
                            }
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed activity; it must match the
        // register call in onFinishBindView.
        EventBus.getDefault().unregister(this);
    }

    //------------------------------------------------------private subscribe logic process----------------------------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetAdCheckRequest(ADCheckRequest adCheckRequest) {
        // Other pages post ADCheckRequest to ask for an ad check; the chain runs checkAppOpenAD,
        // then the REQUESTAPPOPENAD reply, then downloadAppOpenADResource, which opens ADActivity.
        checkAppOpenAD();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetADPageFinishEvent(ADPageFinishEvent adPageFinishEvent) {
        // When the ad page closes, the policy check runs here instead of through the fragment
        // arguments set in checkOpenAppADonCreate.
        primaryFragment.requestCheckUserPolicyAgreement();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetUserLoginFinishEvent(UserLoginFinishEvent userLoginFinishEvent) {
        primaryFragment.requestCheckUserPolicyAgreementOnLoginFinished();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCheckGreenAccountStatusEvent(CheckGreenAccountStatusEvent checkGreenAccountStatusEvent) {
        // The status query is tied to the top activity rather than this one, so its request
        // context follows whatever page posted the event; the reply still comes to this handler.
        CheckGreenAccountStatus greenAccountStatus = new CheckGreenAccountStatus();
        greenAccountStatus.innerAppId = checkGreenAccountStatusEvent.innerAppId;
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.nbcard.selectGreenAccountStatus", greenAccountStatus, PageManager.getInstance().getTopActivity(), REQUESTGREENACCOUNTSTATUS, handler);
    }

    /**
     * 收到有新消息提醒的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnGetNewMessageEvent(OnGetNewMessageEvent onGetNewMessageEvent) {
        // Both the tab bar dot and the My page dot are turned on, but only for a logged-in user.
        if (AppSpecializedInfoStoreManager.isUserLogin()) {
            myMessagePoint.setVisibility(View.VISIBLE);
            myFragment.updateMessageRedPointUI();
        }
    }

    /**
     * 收到有未读消息提醒的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnGetNewAppMessageEvent(OnGetNewAppMessageEvent onGetNewAppMessageEvent) {
        if (AppSpecializedInfoStoreManager.isUserLogin()) {
            primaryFragment.requestMessageData();
        }
    }

    /**
     * 接收地铁操作记录事件并上报
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnGetSubwayAccountStatusEvent(SubwayEvent event) {
        SubwayEventSendModel sendModel = event.getLogMessage();

        // Forwards the event's operType, success and detail fields as an operation log. The reply
        // uses REQUESTSUBWAYLOG, which has no case in the switch, so only the base handler
        // processes it.
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.nbcard.subway.addOperationLog", new SubwayOperationLog(sendModel.operType, sendModel.success, sendModel.detail), MainActivity.this, REQUESTSUBWAYLOG, handler);
    }

    //---------------------------------------private method---------------------------------------

    /**
     * App开场广告
     */
    private void checkAppOpenAD() {
        RequestBannerType requestBannerType = new RequestBannerType();
        // "openApp" selects the opening-ad banner type; the reply is handled as REQUESTAPPOPENAD.
        requestBannerType.type = "openApp";
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.advert.getBanner", requestBannerType, this, REQUESTAPPOPENAD, handler);
    }

    private void downloadAppOpenADResource(BannerInfoBean bannerInfoBean) {
        try {
            // Downloads the ad image into Glide's cache only; the ad page opens once the file is
            // ready. If loading fails, the failure callback just calls super, so no ad page opens.
            Glide.with(PageManager.getInstance().getTopActivity())
                    .load(bannerInfoBean.picUrl)
                    .downloadOnly(new SimpleTarget<File>() {
                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                        }

                        @Override
                        public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                            try {
                                //文件缓存成功
                                NBSmtConstants.APPOPENADCACHEFILE = resource;
                                if (bannerInfoBean != null && PageManager.getInstance().getTopActivity() != null) {
                                    //打开广告页 显示广告
                                    Intent intent = new Intent(PageManager.getInstance().getTopActivity(), ADActivity.class);
                                    intent.putExtra("ADDataTransfer", bannerInfoBean);
                                    //设置此为恢复广告页标志
                                    intent.putExtra("restoreADCheck", true);
                                    // The ad page is started from whichever activity is on top,
                                    // not necessarily this one, because the check can be triggered
                                    // while another page is showing.
                                    PageManager.getInstance().getTopActivity().startActivity(intent);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetProcessForwardAllDialogEvent(ProcessForwardAllDialogEvent processForwardAllDialogEvent) {
        // Drives the chain of home page dialogs one step at a time: 1 checks the version, 2 gets
        // location and union cities, 3 fetches publicity info, 4 asks whether the scratch card may
        // show. Any other value ends the chain.
        if (1 == processForwardAllDialogEvent.checkNextDialog) {
            primaryFragment.requestCheckVersion();
        } else if (2 == processForwardAllDialogEvent.checkNextDialog) {
            primaryFragment.getLocationAndUnionCities();
        } else if (3 == processForwardAllDialogEvent.checkNextDialog) {
            primaryFragment.requestCommercialPublicityInfo();
        } else if (4 == processForwardAllDialogEvent.checkNextDialog) {
            //请求是否可以显示刮卡
            primaryFragment.requestPrizes();
        }
    }
}
