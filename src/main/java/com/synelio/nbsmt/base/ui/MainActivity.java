/*
 * Hosts the app's bottom-tab screen: four fragments share one container, and switching tabs hides
 * every added fragment, then adds or shows the chosen one while marking its icon and label
 * selected. On creation it re-links fragments the framework restored, binds views, loads the
 * current user into the session, may forward notification launches to BikeMainActivity, refreshes
 * the local card white list when it is empty or stale, shows a three-tap guide on first open and
 * checks for a newer app version. The white-list request reports back through the RequestCallback
 * methods, which rewrite the CardWhite and Time tables. A back press must be repeated within two
 * seconds to finish the activity.
 */
package com.synelio.nbsmt.base.ui;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.config.ApiConfig;
import com.synelio.nbsmt.base.entity.UserInfo;
import com.synelio.nbsmt.base.entity.UserInfoResult;
import com.synelio.nbsmt.base.entity.VersionInfo;
import com.synelio.nbsmt.base.ui.parser.ResponseParser;
import com.synelio.nbsmt.base.ui.fragment.CityFragment;
import com.synelio.nbsmt.base.ui.fragment.CommunityFragment;
import com.synelio.nbsmt.base.ui.fragment.HomeFragment;
import com.synelio.nbsmt.base.ui.fragment.MineFragment;
import com.synelio.repository.base.utils.LogUtil;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity.WhiteCardInfo;
import com.synelio.nbsmt.nfc_recharge.db.CardDbHelper;
import com.synelio.nbsmt.nfc_recharge.callback.RequestCallback;
import com.synelio.nbsmt.nfc_recharge.api.RechargeApi;
import com.synelio.nbsmt.rent.ui.BikeMainActivity;
import com.synelio.nbsmt.usercenter.service.GreenAccountService;
import com.synelio.nbsmt.usercenter.session.UserSession;
import com.synelio.nbsmt.usercenter.ui.GreenAccountActivity;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.OkHttpUtils;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.builder.PostFormBuilder;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.callback.GenericsCallback;
import com.synelio.repository.base.utils.AppStatusUtil;
import com.zhy.autolayout.AutoFrameLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;

/**
 * Implements RequestCallback so RechargeApi can hand the white-list response back to
 * onReqSucceeded, which is the only callback here that does any work.
 */
public class MainActivity extends CheckPermissionsActivity implements RequestCallback {
    @BindView(R.id.homeLay)
    public LinearLayout homeLay;
    @BindView(R.id.cityLay)
    LinearLayout cityLay;
    @BindView(R.id.communityLay)
    LinearLayout communityLay;
    @BindView(R.id.myLay)
    LinearLayout myLay;
    @BindView(R.id.homeImg)
    ImageView homeImg;
    @BindView(R.id.homeTxt)
    TextView homeTxt;
    @BindView(R.id.cityImg)
    ImageView cityImg;
    @BindView(R.id.cityTxt)
    TextView cityTxt;
    @BindView(R.id.communitImg)
    ImageView communityImg;
    @BindView(R.id.communitTxt)
    TextView communityTxt;
    @BindView(R.id.myImg)
    ImageView myImg;
    @BindView(R.id.myTxt)
    TextView myTxt;
    @BindView(R.id.main_bg1)
    AutoFrameLayout mainbg1;
    @BindView(R.id.main_bg_img1)
    ImageView mainBgImg1;
    @BindView(R.id.main_bg_img2)
    ImageView mainBgImg2;
    @BindView(R.id.main_bg_img3)
    ImageView mainBgImg3;
    @BindView(R.id.main_bg_img4)
    ImageView mainBgImg4;
    /**
     * Created by ButterKnife.bind in onCreate and released in onDestroy, which sets the bound
     * views to null.
     */
    private Unbinder unbinder;
    public static final String logTag = "MainActivity";
    /**
     * Stored in MainApplication.foregroundCount after a successful user load; onCreate compares
     * foregroundCount with 2, this same value.
     */
    public static final int loggedInCode = 2;
    /**
     * Fragment tags let the FragmentManager find added fragments again, both when switching tabs
     * and after the activity is recreated.
     */
    private static final String homeTag = "home";
    private static final String cityTag = "city";
    private static final String communityTag = "community";
    private static final String mineTag = "mine";
    FragmentManager fragmentManager;
    /**
     * These instances are created with the activity; onCreate swaps them for the ones the
     * FragmentManager restored, when it has any.
     */
    private HomeFragment homeFragment = new HomeFragment();
    private CityFragment cityFragment = new CityFragment();
    private CommunityFragment communityFragment = new CommunityFragment();
    private MineFragment mineFragment = new MineFragment();
    private UserSession userSp;
    /**
     * Static, so the value belongs to the class rather than to one activity instance; exitHandler
     * sets it back to false.
     */
    private static boolean exitPending = false;
    private GreenAccountService userCenterHelper;
    /**
     * Assigned in checkCardWhiteList, which onCreate calls, and reused by onReqSucceeded to write
     * the downloaded list.
     */
    private CardDbHelper cardDbHelper;
    /**
     * Counts taps on the first-open guide overlay; setupMainBackground acts on the values 1, 2 and
     * 3.
     */
    int bgClickCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.main);

        // After recreation, the FragmentManager already holds the fragments added earlier.
        // Pointing the fields at those instances matters because showFragment calls show() on the
        // field, not on the instance it found by tag.
        if (savedInstanceState != null) {
            homeFragment = (HomeFragment) getFragmentManager().findFragmentByTag(homeTag);
            if (homeFragment == null) {
                homeFragment = new HomeFragment();
            }
            cityFragment = (CityFragment) getFragmentManager().findFragmentByTag(cityTag);
            if (cityFragment == null) {
                cityFragment = new CityFragment();
            }
            communityFragment = (CommunityFragment) getFragmentManager().findFragmentByTag(communityTag);
            if (communityFragment == null) {
                communityFragment = new CommunityFragment();
            }
            mineFragment = (MineFragment) getFragmentManager().findFragmentByTag(mineTag);
            if (mineFragment == null) {
                mineFragment = new MineFragment();
            }
        }

        // Binding must follow setContentView so the annotated views exist in the inflated layout.
        unbinder = ButterKnife.bind(this);

        userSp = new UserSession(this);
        // Starts a request whose result arrives in a callback; the foregroundCount check below
        // reads whatever value that field holds now.
        loadCurrentUser();
        Bundle bundle = getIntent().getBundleExtra("launchBundle");
        if (bundle != null) {
            String tag = bundle.getString("notification");
            // Forwarding happens only when foregroundCount equals loggedInCode (2) and the
            // notification tag is one of the three listed values.
            if (MainApplication.foregroundCount == 2 && ("01".equals(tag) || "03".equals(tag) || "02".equals(tag))) {
                Intent intent = new Intent(MainActivity.this, BikeMainActivity.class);
                intent.putExtra("notification", tag);
                startActivity(intent);
            }
        }
        // initFragments assigns fragmentManager, which the later tab switches and onNewIntent rely
        // on.
        initFragments();
        checkCardWhiteList();

        // Runs once per install: push is turned on and the guide is shown, then the flag is
        // cleared so later launches skip it.
        if (userSp.isFirstOpen()) {
            userSp.setPushStatus(true);
            setupMainBackground();
            userSp.setIsFirstOpen(false);
        }
        checkAppVersion();


    }

    /**
     * Shows the guide overlay with images 1 and 2. Each tap advances it: tap 1 shows image 3 and
     * the city tab, tap 2 shows image 4 and the community tab, tap 3 goes back to home and hides
     * the overlay. No branch matches a count above 3.
     */
    private void setupMainBackground() {
        mainbg1.setVisibility(View.VISIBLE);
        mainBgImg1.setVisibility(View.VISIBLE);
        mainBgImg2.setVisibility(View.VISIBLE);
        mainBgImg3.setVisibility(View.GONE);
        mainBgImg4.setVisibility(View.GONE);

        // Declared final so the click listener below can use it to hide the keyboard on each step.
        final InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);

        mainbg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgClickCount++;
                if (bgClickCount == 1) {
                    mainBgImg1.setVisibility(View.GONE);
                    mainBgImg2.setVisibility(View.GONE);
                    mainBgImg3.setVisibility(View.VISIBLE);
                    mainBgImg4.setVisibility(View.GONE);
                    showFragment(cityFragment, cityTag, false);
                    setTabSelected(cityImg, cityTxt, true);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }

                if (bgClickCount == 2) {
                    mainBgImg1.setVisibility(View.GONE);
                    mainBgImg2.setVisibility(View.GONE);
                    mainBgImg3.setVisibility(View.GONE);
                    mainBgImg4.setVisibility(View.VISIBLE);
                    showFragment(communityFragment, communityTag, false);
                    setTabSelected(communityImg, communityTxt, true);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }

                if (bgClickCount == 3) {
                    showFragment(homeFragment, homeTag, false);
                    setTabSelected(homeImg, homeTxt, true);
                    mainBgImg1.setVisibility(View.GONE);
                    mainBgImg2.setVisibility(View.GONE);
                    mainBgImg3.setVisibility(View.GONE);
                    mainBgImg4.setVisibility(View.GONE);
                    mainbg1.setVisibility(View.GONE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    public UserSession getUserSp() {
        return userSp;
    }

    /**
     * Must run before any tab switch, because hideAllFragments and showFragment read
     * fragmentManager.
     */
    private void initFragments() {
        fragmentManager = getFragmentManager();
        showFragment(homeFragment, homeTag, false);
        setTabSelected(homeImg, homeTxt, true);
    }

    /**
     * Looks fragments up by tag rather than using the fields, so only fragments actually added to
     * the manager are hidden; a tag that was never added returns null and is skipped.
     */
    private void hideAllFragments(FragmentTransaction fTransaction) {
        HomeFragment homeFrag = (HomeFragment) fragmentManager.findFragmentByTag(homeTag);
        CityFragment cityFrag = (CityFragment) fragmentManager.findFragmentByTag(cityTag);
        CommunityFragment communityFrag = (CommunityFragment) fragmentManager.findFragmentByTag(communityTag);
        MineFragment mineFragment = (MineFragment) fragmentManager.findFragmentByTag(mineTag);
        if (homeFrag != null) {
            fTransaction.hide(homeFrag);
        }
        if (cityFrag != null) {
            fTransaction.hide(cityFrag);
        }
        if (communityFrag != null) {
            fTransaction.hide(communityFrag);
        }
        if (mineFragment != null) {
            fTransaction.hide(mineFragment);
        }
    }

    /**
     * Hides every tab, then adds the target under its tag if it is not yet in the manager, or
     * shows it if it is. For example, the first city tap adds cityFragment, and later city taps
     * only show it. Every call in this class passes false for addToBackStack, so tab switches
     * never go on the back stack.
     */
    private void showFragment(Fragment fragment, String tag, boolean addToBackStack) {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        hideAllFragments(fragmentTransaction);
        Fragment fg = fragmentManager.findFragmentByTag(tag);
        if (fg == null) {

            fragmentTransaction.add(R.id.content, fragment, tag);
        } else {
            fragmentTransaction.show(fragment);
        }
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(null);
        }
        fragmentTransaction.commit();
    }

    /**
     * Clears all four tabs first, so only the given icon and label end up selected. Every call in
     * this class passes true for flag.
     */
    private void setTabSelected(ImageView imgView, TextView textView, boolean flag) {
        resetTabSelection();
        if (imgView != null) {
            imgView.setSelected(flag);
            textView.setSelected(flag);
        }
    }

    /**
     * The views become null after the unbind in onDestroy; these checks cover calls made
     * after that.
     */
    private void resetTabSelection() {
        if (homeImg != null) {
            homeImg.setSelected(false);
            homeTxt.setSelected(false);
        }
        if (cityImg != null) {
            cityImg.setSelected(false);
            cityTxt.setSelected(false);
        }
        if (communityImg != null) {
            communityImg.setSelected(false);
            communityTxt.setSelected(false);
        }
        if (myImg != null) {
            myImg.setSelected(false);
            myTxt.setSelected(false);
        }
    }

    /**
     * A tap on rootview only hides the keyboard. Each tab tap switches the fragment, marks the tab
     * and also hides the keyboard.
     */
    @OnClick({R.id.homeLay, R.id.cityLay, R.id.communityLay, R.id.myLay, R.id.rootview})
    public void onClick(View view) {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (view.getId()) {
            case R.id.rootview:
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                break;

            case R.id.homeLay:
                showFragment(homeFragment, homeTag, false);
                setTabSelected(homeImg, homeTxt, true);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                break;
            case R.id.cityLay:
                showFragment(cityFragment, cityTag, false);
                setTabSelected(cityImg, cityTxt, true);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                break;
            case R.id.communityLay:
                showFragment(communityFragment, communityTag, false);
                setTabSelected(communityImg, communityTxt, true);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                break;
            case R.id.myLay:
                showFragment(mineFragment, mineTag, false);
                setTabSelected(myImg, myTxt, true);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                break;

        }
    }

    /**
     * Opens GreenAccountActivity with an explicit intent and passes no extras.
     */
    public void showMyCount() {
        Intent gaIntent = new Intent();
        gaIntent.setClass(this, GreenAccountActivity.class);
        startActivity(gaIntent);
    }

    /**
     * Posts to the currentUser endpoint and tags the request with this activity. The result sets
     * the login flag, foregroundCount and the stored user in the session.
     */
    private void loadCurrentUser() {

        OkHttpUtils.post().url(ApiConfig.BASE_URL + "api/currentUser.json")
                .tag(this)
                .build()
                .execute(new GenericsCallback<UserInfoResult>(new ResponseParser()) {
                    // A network error leaves the session and foregroundCount exactly as they were.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(UserInfoResult response, int id) {
                        if (response.isSuccess()) {
                            userSp.setLogin(true);
                            MainApplication.foregroundCount = loggedInCode;
                            // channelName changes only for a non-null, non-empty certNbr, so an
                            // empty value keeps the previous name.
                            if (response.getResult().getCertNbr() != null && !"".equals(response.getResult().getCertNbr())) {
                                MainApplication.channelName = response.getResult().getCertNbr();
                            }
                            if (response.getResult().getRealName() != null) {

                                userSp.setRealname(response.getResult().getRealName());
                            }
                            userSp.setUserInfo(response.getResult());
                        } else {
                            // A failed response logs the user out: foregroundCount goes to 0 and
                            // an empty UserInfo replaces the stored one.
                            userSp.setLogin(false);
                            MainApplication.foregroundCount = 0;
                            UserInfo userInfo = new UserInfo();
                            userSp.setUserInfo(userInfo);
                        }
                    }
                });
    }

    /**
     * Requests the card-type list when CardWhite is empty, or when CardDbHelper.getTime() is at
     * least 1 greater than the value stored in Time. For example, stored 5 and current 6 triggers
     * a request, while current 5 does not. The response is handled in onReqSucceeded.
     */
    private void checkCardWhiteList() {
        cardDbHelper = new CardDbHelper(this);
        SQLiteDatabase db = cardDbHelper.getWritableDatabase();
        Cursor query = db.query("CardWhite", null, null, null, null, null, null);
        if (query.getCount() < 1) {
            RechargeApi.cardTypeQuery(CardDbHelper.getTime() + "", this, this);
        } else {
            query.close();
            // Reads column 0 of the first row of Time, which is expected to hold at least one row
            // once CardWhite has data.
            query = db.query("Time", null, null, null, null, null, null);
            query.moveToNext();
            int time = query.getInt(0);
            LogUtil.e(logTag, "db" + time);
            LogUtil.e(logTag, "get" + CardDbHelper.getTime());
            if (CardDbHelper.getTime() - time >= 1) {
                RechargeApi.cardTypeQuery(CardDbHelper.getTime() + "", this, this);
            }
        }
        // Closes whichever cursor query refers to at this point: the CardWhite cursor in the first
        // branch, or the Time cursor in the second.
        query.close();
    }

    @Override
    public void onReqStart(int opt) {

    }

    @Override
    public void onReqSucceeded(int opt, String url, String response) {
        // Integer.parseInt("0501") gives 501, so only a callback with opt equal to 501 is handled.
        if (opt == Integer.parseInt("0501")) {
            JSONObject object;
            try {
                object = new JSONObject(response);
                // A missing "list" key throws JSONException before the delete below, so the rows
                // already stored stay in place.
                String whiteListStr = object.getString("list");
                List<WhiteCardInfo> whiteCardInfos = JSON.parseArray(whiteListStr, WhiteCardInfo.class);
                LogUtil.e(logTag, whiteCardInfos.size() + "");
                LogUtil.e(logTag, whiteCardInfos.toString());
                SQLiteDatabase writableDatabase = cardDbHelper.getWritableDatabase();
                // The whole table is replaced: old rows are deleted, then each downloaded entry is
                // inserted.
                writableDatabase.delete("CardWhite", null, null);
                String name;
                String code;
                String type;
                String orgNum;
                String mainType;
                String childType;
                String areaCode;
                String payTag;
                String queryTag;
                String startTag;
                String payTop;
                String partType;
                // One ContentValues is reused for every row. Every key is put again on each pass,
                // so no value carries over from the previous card.
                ContentValues value = new ContentValues();
                for (WhiteCardInfo whiteCardInfo : whiteCardInfos) {
                    name = whiteCardInfo.getName();
                    code = whiteCardInfo.getCode();
                    type = whiteCardInfo.getType();
                    orgNum = whiteCardInfo.getOrgNum();
                    mainType = whiteCardInfo.getMainType();
                    childType = whiteCardInfo.getChildType();
                    areaCode = whiteCardInfo.getAreaCode();
                    payTag = whiteCardInfo.getPayTag();
                    queryTag = whiteCardInfo.getQueryTag();
                    startTag = whiteCardInfo.getStartTag();
                    payTop = whiteCardInfo.getPayTop();
                    partType = whiteCardInfo.getPartType();

                    value.put("name", name);
                    value.put("code", code);
                    value.put("type", type);
                    value.put("orgNum", orgNum);
                    // mainType and childType are stored lower-cased. A missing value is stored
                    // as null.
                    value.put("mainType", mainType == null ? null : mainType.toLowerCase());
                    value.put("childType", childType == null ? null : childType.toLowerCase());
                    value.put("areaCode", areaCode);
                    value.put("payTag", payTag);
                    value.put("queryTag", queryTag);
                    value.put("startTag", startTag);
                    value.put("payTop", payTop);
                    value.put("partType", partType);
                    writableDatabase.insert("CardWhite", null, value);
                }

                // Stores the current getTime() in Time (the update has no where clause, so every
                // row is updated). checkCardWhiteList then skips the request until getTime() grows
                // by at least 1.
                ContentValues value1 = new ContentValues();
                value1.put("Time", Integer.valueOf(CardDbHelper.getTime()));
                writableDatabase.update("Time", value1, null, null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Sends the installed version name with platType "A". If the name can't be read, the string
     * concatenation sends the text "null".
     */
    private void checkAppVersion() {
        final String version = "" + getVersionName();
        Map<String, String> params = new HashMap<String, String>();
        params.put("platType", "A");
        params.put("versionNbr", version);
        ((PostFormBuilder) OkHttpUtils.post().url(ApiConfig.BASE_URL + "api/ver/queryUpdateVersionList.json")
                .tag(this))
                .params(params)
                .build()
                .execute(new GenericsCallback<VersionInfo>(new ResponseParser()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(VersionInfo response, int id) {
                        if (response.isSuccess() && response.getResult() != null) {

                            String versionNbr = response.getResult().getVersionNbr();
                            if (versionNbr != null) {
                                // Versions are compared component by component as numbers. A
                                // dialog appears only when the server version is newer than the
                                // installed one, for example "2.0.10" after "2.0.9".
                                if (AppStatusUtil.compareVersionNames(versionNbr, version) > 0) {
                                    VersionInfo.VersionBean versionBean = response.getResult();
                                    if (versionBean != null) {
                                        // isAppForce decides between the forced and the optional
                                        // update dialog. Both are given the same version data and
                                        // this activity.
                                        if (versionBean.isAppForce()) {
                                            showVersionDialogForce(versionBean, MainActivity.this);
                                        } else {
                                            showVersionDialog(versionBean, MainActivity.this);
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Returns null when the package manager can't find this package.
     */
    private String getVersionName() {
        String versionName = null;
        try {
            versionName = (this.getPackageManager().getPackageInfo(getPackageName(), 0)).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }


    @Override
    public void onReqError(int opt, String url, String errorMsg) {

    }

    /**
     * The back key is never passed to super, so the default back handling does not run;
     * handleBackPress decides whether to finish. Other keys use the default behaviour.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * The first press sets exitPending, shows a toast and schedules message 0 for 2000 ms later. A
     * second press before that message arrives finishes the activity. For example, presses at 0 s
     * and 1.5 s exit, while a second press at 2.5 s only shows the toast again.
     */
    private void handleBackPress() {
        if (!exitPending) {
            exitPending = true;
            // 提示用户退出
            Toast.makeText(getApplicationContext(), "再按一次退出程序",
                    Toast.LENGTH_SHORT).show();
            exitHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            this.finish();
        }

    }

    /**
     * Message 0, sent by handleBackPress, ends the two-second exit window. Any other message code
     * is ignored.
     */
    Handler exitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    exitPending = false;
                    break;
                default:
                    break;
            }

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy, so the views stay bound until the framework has finished
        // its teardown.
        unbinder.unbind();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The extra defaults to false when it is absent. The home column refreshes only when the
        // home fragment has already been added under its tag.
        Boolean status = intent.getBooleanExtra("modeService", false);
        if (status) {
            Fragment fg = fragmentManager.findFragmentByTag(homeTag);
            if (fg != null) {
                homeFragment.refreshColumn();
            }
        }

    }

    /**
     * Only calls super, which saves the added fragments; onCreate later finds them by tag.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

}
