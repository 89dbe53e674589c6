/*
 * Drives the personal "mine" tab, which shows the user's login state, nickname, real-name status,
 * avatar and unread message count, and routes taps on its entries to other screens. onCreateView
 * binds the views, takes the user session from the hosting MainActivity and draws the login state.
 * Each onResume redraws that state and posts a request for message-box entries. The entries are
 * stored per user through the message DAO, and the unread badge is refreshed from that store. The
 * session is set in onCreateView, and the click and message code read it without a null check, so
 * those paths rely on the view having been created.
 */
package com.synelio.nbsmt.base.ui.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.config.ApiConfig;
import com.synelio.nbsmt.base.ui.BaseActivity;
import com.synelio.nbsmt.base.ui.MainActivity;
import com.synelio.nbsmt.base.ui.MoreServiceActivity;
import com.synelio.nbsmt.base.ui.parser.ResponseParser;
import com.synelio.nbsmt.base.utils.db.AppDataManager;
import com.synelio.nbsmt.base.utils.db.MessageBoxDao;
import com.synelio.nbsmt.login.LoginActivity;
import com.synelio.nbsmt.login.PersonalInfoActivity;
import com.synelio.nbsmt.login.RealNameVerifiedActivity;
import com.synelio.nbsmt.login.SigninActivity;
import com.synelio.nbsmt.setting.SettingActivity;
import com.synelio.nbsmt.usercenter.bean.MessageBoxObj;
import com.synelio.nbsmt.usercenter.session.UserSession;
import com.synelio.nbsmt.usercenter.ui.CardBagActivity;
import com.synelio.nbsmt.usercenter.ui.MessageBoxActivity;
import com.synelio.nbsmt.usercenter.ui.MyCollectionActivity;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.OkHttpUtils;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.callback.GenericsCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MineFragment extends Fragment {

    private View rootView;
    private Context context;
    /**
     * Taken from the host activity in onCreateView; before that it is null, which updateLoginState
     * treats as logged out.
     */
    private UserSession userPreferences;

    /**
     * Starts as an empty list in initView and is replaced by the list from each successful
     * message-box response.
     */
    private List<MessageBoxObj.MSGLISTBean> messages;
    private int messageCount;
    @BindView(R.id.head_portrait)
    ImageView headPortrait;//头像
    @BindView(R.id.login_btn)
    TextView loginBtn;//登录按钮
    @BindView(R.id.login_layout)
    RelativeLayout loginLayout;//登录按钮布局
    @BindView(R.id.login_userinfo)
    LinearLayout loginUserInfo;//用户信息布局
    @BindView(R.id.login_nickname)
    TextView nickName;//昵称
    @BindView(R.id.login_realnamestate)
    TextView realNameState;//实名认证状态
    @BindView(R.id.app_title_textview)
    TextView titleText;//我的
    @BindView(R.id.unred_news_count)
    TextView unredNewsCount;//未读消息数量
    private Unbinder unbinder;
    /**
     * Obtained from the AppDataManager singleton in the constructor, so it exists before any view;
     * every read and write passes the session's pubUserId.
     */
    private MessageBoxDao messageBoxOperator;
    //网络图片
    protected DisplayImageOptions imageOptions;

    private static final int defaultFlag = 1;

    public MineFragment() {
        messageBoxOperator = AppDataManager.getInstance().getMessageBoxOperator();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mine, null);
        context = getActivity();
        unbinder = ButterKnife.bind(this, rootView);

        // This cast requires the host to be MainActivity; any other host throws ClassCastException
        // here.
        userPreferences=((MainActivity) getActivity()).getUserSp();

        //图片显示内存卡
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.person_logout)
                .showImageForEmptyUri(R.drawable.person_logout)
                .showImageOnFail(R.drawable.person_logout)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        // Runs after binding and after the session is read, because updateLoginState touches both
        // the bound views and userPreferences.
        initView();
        return rootView;
    }

    private void initView() {
        titleText.setText("我的");
        updateLoginState();
        messages = new ArrayList<MessageBoxObj.MSGLISTBean>();
    }

    /**
     * 更新登录状态
     */
    private void updateLoginState() {
        if (userPreferences != null && userPreferences.getLogin()) {
            loginLayout.setVisibility(View.GONE);
            loginUserInfo.setVisibility(View.VISIBLE);
            userPreferences.getNickName();
            // Only an empty nickname falls back to the login name, so nickname "" with login name
            // "abc" shows "abc". A null nickname is passed to setText as is.
            if (!"".equals(userPreferences.getNickName())) {
                nickName.setText(userPreferences.getNickName());
            } else {
                nickName.setText(userPreferences.getLoginName());
            }

            // Only "M" shows 已认证; any other value, including null, shows 去认证.
            if ("M".equals(userPreferences.getRealNameState())) {
                realNameState.setText("已认证");
            } else {
                realNameState.setText("去认证");
            }
            // An empty attachment id keeps the default portrait. Otherwise the URL is SERVER_URL +
            // "api/images/" + id, so id "42" loads SERVER_URL + "api/images/42".
            if ("".equals(userPreferences.getAppAtchId())) {
                headPortrait.setImageResource(R.drawable.person_logout);
            } else {
                String picUrl = "api/images/" + userPreferences.getAppAtchId();
                ImageLoader.getInstance().displayImage(ApiConfig.SERVER_URL + picUrl, headPortrait,
                        imageOptions);
            }
        } else {
            loginLayout.setVisibility(View.VISIBLE);
            loginUserInfo.setVisibility(View.GONE);
            headPortrait.setImageResource(R.drawable.person_logout);
        }
    }

    /**
     * One handler serves all ten bound ids; ids not matched by a case fall through the switch and
     * do nothing.
     */
    @OnClick({R.id.app_right_textview,
            R.id.acountLay,
            R.id.cardBagLay,
            R.id.login_realnamestate,
            R.id.head_portrait,
            R.id.my_collect_ly,
            R.id.my_news_ly,
            R.id.my_service_ly,
            R.id.login_btn,
            R.id.signin_btn})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.app_right_textview:
                // intent is declared in this case and reassigned in later cases, which Java allows
                // because the whole switch body is one scope.
                Intent intent = new Intent(context, SettingActivity.class);
                intent.putExtra("title", "设置");
                startActivity(intent);
                break;
            case R.id.head_portrait:
                // A portrait tap opens the personal info screen when logged in and the login
                // screen otherwise.
                if (userPreferences.getLogin()) {
                    intent = new Intent(context, PersonalInfoActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.login_btn://登录按钮
                intent = new Intent(context, LoginActivity.class);
                startActivity(intent);
                break;
            case R.id.signin_btn:
                intent = new Intent(context, SigninActivity.class);
                // The "directsign" extra is set to true only on this path into the sign-in screen.
                intent.putExtra("directsign", true);
                startActivity(intent);
                break;
            case R.id.login_realnamestate:
                //  M-认证成功;N-未认证
                if ("N".equals(userPreferences.getRealNameState())) {
                    intent = new Intent(context, RealNameVerifiedActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.acountLay:
                // The host must be a MainActivity for showMyCount and a BaseActivity for the login
                // dialog.
                if (userPreferences.getLogin()) {
                    ((MainActivity) getActivity()).showMyCount();
                } else {
                    ((BaseActivity) getActivity()).showLoginDialog();
                }
                break;
            case R.id.cardBagLay:
                if (!userPreferences.getLogin()) {//未登陆
                    ((BaseActivity) getActivity()).showLoginDialog();
                } else if (userPreferences.getGreenAccountStatus().equals("00")) {//已登录，已激活
                    Intent intenti = new Intent(getActivity(), CardBagActivity.class);
                    startActivity(intenti);
                } else {//未激活
                    ((BaseActivity) getActivity()).showActiveDialog();
                }
                break;

            case R.id.my_news_ly:
                if (userPreferences.getLogin()) {
                    intent = new Intent(context, MessageBoxActivity.class);
                    startActivity(intent);
                } else {
                    ((BaseActivity) getActivity()).showLoginDialog();
                }
                break;
            case R.id.my_collect_ly:
                if (userPreferences.getLogin()) {
                    intent = new Intent(context, MyCollectionActivity.class);
                    startActivity(intent);
                } else {
                    ((BaseActivity) getActivity()).showLoginDialog();
                }
                break;
            case R.id.my_service_ly:
                intent = new Intent(context, MoreServiceActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 加载消息推送
     */
    private void loadMessageBox() {
        // Held in a final local so the callback saves the new timestamp under the same user the
        // request was made for.
        final String pubUserId = userPreferences.getPubUserId();
        // The DAO's stored time for this user is sent as the timeStamp parameter. Each success
        // stores the server's returned timestamp, so the next request sends that value.
        String times = messageBoxOperator.getTime(pubUserId);
        Map<String, String> params = new HashMap<>();
        params.put("pubUserId", pubUserId);
        params.put("timeStamp", times);
        String url = ApiConfig.SERVER_URL + "api/msgBoxList.json";
        // The request is tagged with this fragment instance.
        OkHttpUtils.post().url(url).tag(this).params(params).build()
                .execute(new GenericsCallback<MessageBoxObj>(new ResponseParser()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(MessageBoxObj response, int id) {
                        // Results are applied only when the response carries a non-null json part
                        // reporting success.
                        if (response.getJson() != null && response.getJson().isSuccess()) {
                            messages = response.getMSGLIST();
                            messageCount = response.getMSGNUM();
                            String timeStamp = response.getTimeStamp();
                            // The new timestamp is stored before the messages are saved.
                            messageBoxOperator.saveTime(timeStamp, pubUserId);
                            saveMessages();
                        }
                    }
                });
    }

    private void saveMessages() {
        // Each entry is saved under the session's current pubUserId, which is read again here
        // rather than taken from the request.
        for (MessageBoxObj.MSGLISTBean obj : messages) {
            messageBoxOperator.save(obj, userPreferences.getPubUserId());
        }
        refreshUnreadCount();
    }

    private void refreshUnreadCount() {
        // Passes the string "true" with the user id, and the returned string is shown unchanged.
        String num = messageBoxOperator.getUnRedNum("true", userPreferences.getPubUserId());
        // ButterKnife's unbind nulls bound views, so this check covers a response that arrives
        // after onDestroy.
        if (unredNewsCount != null) {
            unredNewsCount.setText(num);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The login state is redrawn first. The network load runs asynchronously, so the badge is
        // filled at once from stored data and filled again if the load succeeds.
        updateLoginState();
        loadMessageBox();
        refreshUnreadCount();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view bindings made in onCreateView and nulls the bound fields.
        unbinder.unbind();
    }
}
