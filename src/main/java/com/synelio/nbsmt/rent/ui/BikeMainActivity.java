/*
 * Hosts a three-tab bike screen (stations, rent management and a description page) and swaps their
 * fragments inside R.id.bikeContent. onCreate opens the user session and posts request code 1058
 * to sync the rent status into it. The manager tab later reads that status, together with the
 * green-account status and MainApplication.foregroundCount, to choose between showing
 * RentManagerFragment and one of the prompt dialogs. Fragments are found by tag in the
 * FragmentManager, so tab switches, onNewIntent, onActivityResult and the
 * RentOrderUnFinishFragment callbacks all act on the fragment actually attached, and do nothing to
 * the rent fragment until it has been added.
 */
package com.synelio.nbsmt.rent.ui;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import okhttp3.Call;
import okhttp3.MediaType;

import com.common.util.DisplayUtils;
import com.google.gson.Gson;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.publicbike.ui.activity.RentOpenActivity;
import com.synelio.nbsmt.base.config.ServerConfig;
import com.synelio.nbsmt.base.entity.RentStatusRequestParameter;
import com.synelio.nbsmt.base.entity.RentStatusResult;
import com.synelio.nbsmt.base.ui.MainApplication;
import com.synelio.nbsmt.base.ui.parser.ResponseParser;
import com.synelio.repository.base.utils.LogUtil;
import com.synelio.nbsmt.login.LoginActivity;
import com.synelio.nbsmt.login.RealNameVerifiedActivity;
import com.synelio.nbsmt.rent.entity.RentRecord;
import com.synelio.nbsmt.rent.ui.fragment.BikeFragment;
import com.synelio.nbsmt.rent.ui.fragment.RentDesFragment;
import com.synelio.nbsmt.rent.ui.fragment.RentManagerFragment;
import com.synelio.nbsmt.rent.ui.fragment.RentOrderUnFinishFragment;
import com.synelio.nbsmt.usercenter.session.UserSession;
import com.synelio.nbsmt.usercenter.ui.GreenAccountActivity;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.callback.GenericsCallback;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.OkHttpUtils;

import java.util.ArrayList;

public class BikeMainActivity extends RentBaseActivity implements RentOrderUnFinishFragment.OrderListener, RentOrderUnFinishFragment.ListModifier {
    /**
     * Tags under which each tab's fragment is added; hideFragments and the callbacks below look
     * fragments up by these, so each tab needs its own distinct tag.
     */
    private static final String TAG_STATION = "station";
    private static final String TAG_RENT = "rent";
    private static final String TAG_DES = "des";

    @BindView(R.id.bikeLay)
    LinearLayout bikeLay;
    @BindView(R.id.managerLay)
    LinearLayout managerLay;
    @BindView(R.id.desLay)
    LinearLayout desLay;

    @BindView(R.id.bikeImg)
    ImageView bikeImg;
    @BindView(R.id.bikeTxt)
    TextView bikeTxt;

    @BindView(R.id.managerImg)
    ImageView managerImg;
    @BindView(R.id.managerTxt)
    TextView managerTxt;

    @BindView(R.id.desImg)
    ImageView desImg;
    @BindView(R.id.desTxt)
    TextView desTxt;

    /**
     * Instances built up front but only added when no fragment with the matching tag exists yet;
     * after that, the tagged fragment found in the manager is the one used.
     */
    private BikeFragment bikeFragment = new BikeFragment();
    private RentManagerFragment rentManagerFragment = new RentManagerFragment();
    private RentDesFragment rentDesFragment = new RentDesFragment();

    /**
     * Assigned in initViews; showFragment, hideFragments and every tag lookup read it, so it must
     * be set before any of them run.
     */
    FragmentManager fragmentManager;

    private UserSession userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The session must exist before getRentStatus, which reads the username from it and writes
        // the rent status back into it.
        userInfo = new UserSession(this);
        getRentStatus();
    }

    @Override
    public int layoutId() {
        return R.layout.bike;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initViews() {
        fragmentManager = getFragmentManager();
        // The station tab is shown first, added without a back-stack entry, so Back leaves the
        // activity instead of removing the fragment.
        showFragment(bikeFragment, TAG_STATION, false);
        setTabSelected(bikeImg, bikeTxt, true);

        if (getIntent() != null) {
        }
    }

    /**
     * 在启动应用时候同步自行车租金状态
     */
    public void getRentStatus() {
        // No request is sent for a null or blank username, so the stored rent status stays as it
        // was.
        if (userInfo.getUsername() == null || "".equals(userInfo.getUsername().trim())) {
            return;
        }
        Gson gson = new Gson();
        // 1058 is the request code sent along with the username; the response handling below reads
        // only its status field.
        String requestJsonStr = gson.toJson(new RentStatusRequestParameter("1058", userInfo.getUsername()));
        String netUrl = ServerConfig.protocol + "://" + ServerConfig.host + ":" + ServerConfig.port + "/pispWeb/Business/platformbridge";

        OkHttpUtils.postString()
                .url(netUrl)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(requestJsonStr)
                .tag(this)
                .build()
                .execute(new GenericsCallback<RentStatusResult>(new ResponseParser()) {
                    // Failures are ignored, so the rent status already stored in the session stays
                    // in effect.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(RentStatusResult response, int id) {
                        if (response.getResultData() != null) {
                            LogUtil.e("1058 request status", response.getResultData().getStatus());
                            // Status "O" in either case maps to rent status "00", which the
                            // manager tab treats as enabled; any other status, null included,
                            // clears it to "", so the tab then shows the open-service dialog (type
                            // 0). A null resultData changes nothing.
                            if (response.getResultData().getStatus() != null && response.getResultData().getStatus().equalsIgnoreCase("O")) {
                                userInfo.setRentStatus("00");
                            }else {
                                userInfo.setRentStatus("");
                            }

                        }
                    }
                });
    }

    /**
     * Hides every tab fragment already attached and skips tags not yet added, so on the first call
     * there is at most the station fragment to hide.
     */
    private void hideFragments(FragmentTransaction fTransaction) {
        BikeFragment bikeFragment = (BikeFragment) fragmentManager.findFragmentByTag(TAG_STATION);
        RentManagerFragment rentFragment = (RentManagerFragment) fragmentManager.findFragmentByTag(TAG_RENT);
        RentDesFragment desFrag = (RentDesFragment) fragmentManager.findFragmentByTag(TAG_DES);

        if (bikeFragment != null) {
            fTransaction.hide(bikeFragment);
        }

        if (rentFragment != null) {
            fTransaction.hide(rentFragment);
        }

        if (desFrag != null) {
            fTransaction.hide(desFrag);
        }
    }

    /**
     * One transaction hides all tabs, then either adds the given fragment under tag on the first
     * visit or shows the one already attached. Re-showing the rent tab also calls rentRecordQuery,
     * so its records refresh on each return, while the first visit only adds it. The back stack is
     * used only when addToBackStack is true, which no call in this class passes.
     */
    private void showFragment(Fragment fragment, String tag, boolean addToBackStack) {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        hideFragments(fragmentTransaction);
        Fragment fg = fragmentManager.findFragmentByTag(tag);
        if (fg == null) {
            fragmentTransaction.add(R.id.bikeContent, fragment, tag);
        } else {
            fragmentTransaction.show(fg);
            if (tag == TAG_RENT) {
                LogUtil.e("BikeMainActivity", "show rentManagerFragment");
                ((RentManagerFragment) fg).rentRecordQuery();
            }

        }

        if (addToBackStack) {
            fragmentTransaction.addToBackStack(null);
        }
        fragmentTransaction.commit();
    }

    /**
     * resetTabs runs first, so at most one tab stays selected; a null imgView leaves all three
     * cleared.
     */
    private void setTabSelected(ImageView imgView, TextView textView, boolean flag) {
        resetTabs();
        if (imgView != null) {
            imgView.setSelected(flag);
            textView.setSelected(flag);
        }
    }

    private void resetTabs() {
        if (bikeImg != null) {
            bikeImg.setSelected(false);
            bikeTxt.setSelected(false);
        }
        if (managerImg != null) {
            managerImg.setSelected(false);
            managerTxt.setSelected(false);
        }
        if (desImg != null) {
            desImg.setSelected(false);
            desTxt.setSelected(false);
        }
    }

    @OnClick({R.id.bikeLay, R.id.managerLay, R.id.desLay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bikeLay:
                showFragment(bikeFragment, TAG_STATION, false);
                setTabSelected(bikeImg, bikeTxt, true);
                break;
            case R.id.managerLay:
                // The manager tab checks in order: foregroundCount must equal 2, otherwise a toast
                // and LoginActivity; the green-account status must be "00", otherwise dialog 1.
                // Then rent status "00" opens the rent fragment, "02" shows refund dialog 3, and
                // anything else, including the "" set after sync, shows open-service dialog 0. The
                // tab highlight moves only when the fragment is shown.
                if (MainApplication.foregroundCount != 2) {
                    Toast.makeText(this, "请先登录！", Toast.LENGTH_SHORT).show();
                    Intent intent_login = new Intent(this, LoginActivity.class);
                    startActivity(intent_login);
                    break;
                }
                if (!userInfo.getGreenAccountStatus().equals("00")) {
                    showActivateDialog(1);
                    break;
                }
                if (userInfo.getRentStatus().equals("00")) {
                    showFragment(rentManagerFragment, TAG_RENT, false);
                    setTabSelected(managerImg, managerTxt, true);
                } else if (userInfo.getRentStatus().equals("02")) {
                    showActivateDialog(3);

                } else {
                    showActivateDialog(0);
                }
                break;
            case R.id.desLay:
                showFragment(rentDesFragment, TAG_DES, false);
                setTabSelected(desImg, desTxt, true);
                break;
        }

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Any non-null rent_success extra, even an empty string, switches to the rent tab, and
            // showFragment refreshes its records if it was already added.
            String flag = intent.getStringExtra("rent_success");
            if (flag != null) {
                showFragment(rentManagerFragment, TAG_RENT, false);
                setTabSelected(managerImg, managerTxt, true);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode, not requestCode, so any launched activity that returns 210
        // clears and rechecks the unfinished rent list; other results are ignored.
        switch (resultCode) {
            case 210:
                LogUtil.e("RentManager", "modifyByActivity");
                RentManagerFragment rentFragment = (RentManagerFragment) fragmentManager.findFragmentByTag(TAG_RENT);
                if (rentFragment != null) {
                    rentFragment.cleanUnfinishList();
                    rentFragment.recordListCheck();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Returns null until the rent tab has been shown once.
     */
    public RentManagerFragment getRentManagerFragment() {
        RentManagerFragment rentFragment = (RentManagerFragment) fragmentManager.findFragmentByTag(TAG_RENT);
        return rentFragment;
    }

    /**
     * type selects the message and destination: 0 opens RentOpenActivity, 1 GreenAccountActivity,
     * 2 RealNameVerifiedActivity, 3 RentRefundActivity. Any other value shows the layout's own
     * texts with no listeners attached. Each button dismisses the dialog before starting its
     * activity.
     */
    private void showActivateDialog(final int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog dialog = builder.create();
        // The window content is replaced only after show(), since AlertDialog installs its own
        // layout when first shown and would overwrite an earlier setContentView.
        dialog.show();
        final Window window = dialog.getWindow();
        View view = LayoutInflater.from(this).inflate(R.layout.activedialog, null);
        window.setContentView(view);
        // A fixed 250dp width, converted to pixels for the screen density; the height wraps the
        // content.
        window.setLayout(DisplayUtils.dip2px(this, 250), LinearLayout.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.drawable.rounded_corners_white_without_stroke);
        TextView cancelTv = (TextView) view.findViewById(R.id.cancelTxt);
        TextView registerTv = (TextView) view.findViewById(R.id.registerTxt);
        TextView contentTv = (TextView) view.findViewById(R.id.contentTv);
        if (type == 0) {
            contentTv.setText("自行车应用未开通");
            registerTv.setText("去开通");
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
                    Intent activeIntent = new Intent();
                    activeIntent.setClass(BikeMainActivity.this, RentOpenActivity.class);
                    startActivity(activeIntent);
                }
            });
        } else if (type == 1) {
            contentTv.setText("开通自行车需先激活绿色账户");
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
                    toActiveIntent.setClass(BikeMainActivity.this, GreenAccountActivity.class);
                    startActivity(toActiveIntent);
                }
            });
        } else if (type == 2) {
            contentTv.setText("开通自行车需先进行实名认证");
            registerTv.setText("去实名认证");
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
                    toActiveIntent.setClass(BikeMainActivity.this, RealNameVerifiedActivity.class);
                    startActivity(toActiveIntent);
                }
            });
        } else if (type == 3) {
            contentTv.setText("上次关闭应用前有未退款信用金");
            registerTv.setText("去退款");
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
                    Intent toRefundIntent = new Intent();
                    toRefundIntent.setClass(BikeMainActivity.this, RentRefundActivity.class);
                    startActivity(toRefundIntent);
                }
            });
        }

    }

    /**
     * Shows the bike-service agreement from the bundled asset rent.html. Accepting still requires
     * green-account status "00" before RentOpenActivity opens, and falls back to dialog type 1
     * otherwise.
     */
    private void showProtocolDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog dialog = builder.create();
        dialog.show();
        View view = LayoutInflater.from(this).inflate(R.layout.opendialog, null);
        Window window = dialog.getWindow();
        window.setContentView(view);
        WebView webView = (WebView) view.findViewById(R.id.webView);
        webView.loadUrl("file:///android_asset/rent.html");
        TextView cancelTv = (TextView) view.findViewById(R.id.cancelTxt);
        TextView registerTv = (TextView) view.findViewById(R.id.registerTxt);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        title.setText("自行车开通协议");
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
                if (!userInfo.getGreenAccountStatus().equals("00")) {
                    showActivateDialog(1);
                } else {
                    Intent activeIntent = new Intent();
                    activeIntent.setClass(BikeMainActivity.this, RentOpenActivity.class);
                    startActivity(activeIntent);
                }
            }
        });
    }

    /**
     * Forwards the unfinished-order list to the rent fragment; the list is dropped if that
     * fragment has not been added.
     */
    @Override
    public void modifyList(ArrayList<RentRecord> unfinishedList) {
        RentManagerFragment rentFragment = (RentManagerFragment) fragmentManager.findFragmentByTag(TAG_RENT);
        if (rentFragment != null) {
            rentFragment.modifyList(unfinishedList);
        }
    }

    /**
     * Starts payment through the rent fragment's startPayActivity; the list argument is not passed
     * on, and nothing happens before the rent tab exists.
     */
    @Override
    public void putExtra(ArrayList<RentRecord> list) {
        RentManagerFragment rentFragment = (RentManagerFragment) fragmentManager.findFragmentByTag(TAG_RENT);
        if (rentFragment != null) {
            rentFragment.startPayActivity();
        }

    }
}
