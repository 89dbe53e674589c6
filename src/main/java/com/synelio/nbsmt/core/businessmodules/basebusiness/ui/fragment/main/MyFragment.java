/*
 * Fills the "my" tab from the stored login state and keeps it fresh. onInitContentView keeps the
 * views and onFinishBindView creates the RPC result handler and wires the clicks. onPageShow then
 * redraws the user area, asks for the balance and updates the message dot. The balance is fetched
 * asynchronously: queryAccoutMoney sends a request tagged QUERYACCOUTMONY to handler, and
 * handleMessage writes the formatted amount into accountBalance. The dot is worked out on a worker
 * thread and applied through the same handler.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.infostore.AppSpecializedInfoStoreManager;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.personal.FeedbackActivity;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.personal.PersonalInfoActivity;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.personal.SettingsActivity;
import com.synelio.nbsmt.core.businessmodules.login.ui.activity.LoginActivity;
import com.synelio.nbsmt.core.businessmodules.messagecenter.entity.recordmessage.MessagePushGroup;
import com.synelio.nbsmt.core.businessmodules.messagecenter.ui.activity.MessageCenterActivity;
import com.synelio.nbsmt.core.businessmodules.messagecenter.util.MessagePushProcessor;
import com.synelio.nbsmt.core.businessmodules.nbcardaggregatepage.ui.activity.AccountMainActivity;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.pagebase.fragment.NBSMTPageBaseFragment;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.NBSMTRPCResultBaseHandler;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;

import org.json.JSONObject;

/**
 * The "my" tab: the user's head icon and name (or a login entry), the citizen-card account
 * balance, the unread-message dot and the entries to the personal pages. Profile, real-name and
 * password pages are reached through PersonalInfoActivity and SettingsActivity.
 */
public class MyFragment extends NBSMTPageBaseFragment {

    /**
     * Set in onInitContentView and null before it; the public refresh methods check for null
     * before using them.
     */
    ImageView headIcon;
    TextView nickName;
    TextView userName;
    View userInfoArea;
    View accountArea;
    TextView accountBalance;
    View messageItem;
    ImageView messageRedPoint;
    View feedbackItem;
    View settingItem;

    /**
     * Tag given to the balance request; handleMessage matches msg.what against it to pick out the
     * reply.
     */
    private final int QUERYACCOUTMONY = 99;

    @Override
    protected ViewGroup onInitContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup contentView = inflateViewGroup(inflater, R.layout.fragment_my);
        headIcon = contentView.findViewById(R.id.headIcon);
        nickName = contentView.findViewById(R.id.nickName);
        userName = contentView.findViewById(R.id.userName);
        userInfoArea = contentView.findViewById(R.id.userInfoArea);
        accountArea = contentView.findViewById(R.id.accountArea);
        accountBalance = contentView.findViewById(R.id.accountBalance);
        messageItem = contentView.findViewById(R.id.messageItem);
        messageRedPoint = contentView.findViewById(R.id.messageRedPoint);
        feedbackItem = contentView.findViewById(R.id.feedbackItem);
        settingItem = contentView.findViewById(R.id.settingItem);
        return contentView;
    }

    @Override
    protected void onFinishBindView() {
        // Created here rather than when the field is initialised because it needs getActivity(),
        // which is null while the fragment is being constructed. queryAccoutMoney and
        // updateMessageRedPointUI both use handler.
        handler = createHandler();
        // All five areas share one listener, and onClick tells them apart by view id.
        for (View item : new View[]{userInfoArea, accountArea, messageItem, feedbackItem, settingItem}) {
            item.setOnClickListener(this::onClick);
        }
    }

    /**
     * Runs each time the tab comes on screen, so changes made on the pages it opens show on return.
     */
    @Override
    protected void onPageShow() {
        showUserInfo();
        queryAccoutMoney();
        updateMessageRedPointUI();
    }

    /**
     * Every entry except settings goes through the login check; ids not listed fall to default and
     * are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.userInfoArea:
                openPageNeedLogin(PersonalInfoActivity.class);
                break;
            case R.id.accountArea:
                openPageNeedLogin(AccountMainActivity.class);
                break;
            case R.id.messageItem:
                openPageNeedLogin(MessageCenterActivity.class);
                break;
            case R.id.feedbackItem:
                openPageNeedLogin(FeedbackActivity.class);
                break;
            case R.id.settingItem:
                // Settings opens without the login check.
                startActivity(new Intent(getActivity(), SettingsActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * A logged-out user is sent to the login page instead of the requested one.
     */
    private void openPageNeedLogin(Class<?> clazz) {
        if (!AppSpecializedInfoStoreManager.isUserLogin()) {
            // The cast requires the hosting activity to be an NBSMTPageBaseActivity; any other
            // host throws ClassCastException here.
            LoginActivity.openLoginActivity((NBSMTPageBaseActivity) getActivity(), new Intent(getActivity(), LoginActivity.class));
            return;
        }
        startActivity(new Intent(getActivity(), clazz));
    }

    private void showUserInfo() {
        // The logged-out branch resets the views that the logged-in branch fills. Without this,
        // data from a previous session would stay visible after logout.
        if (!AppSpecializedInfoStoreManager.isUserLogin()) {
            nickName.setText("登录/注册");
            userName.setVisibility(View.GONE);
            headIcon.setImageResource(R.drawable.newmy_defaultusericon);
            accountArea.setVisibility(View.GONE);
            return;
        }
        // The nickname is shown when set, otherwise the user name (the mobile number).
        String nick = AppSpecializedInfoStoreManager.getUserNickName();
        // For example, an empty nickname shows the user name in both text views.
        nickName.setText(TextUtils.isEmpty(nick) ? AppSpecializedInfoStoreManager.getUserName() : nick);
        userName.setText(AppSpecializedInfoStoreManager.getUserName());
        userName.setVisibility(View.VISIBLE);
        String headIconUrl = AppSpecializedInfoStoreManager.getUserHeadIconUrl();
        // An empty URL shows the default icon directly. Otherwise Glide shows that icon as a
        // placeholder until the image loads, with no transition animation.
        if (TextUtils.isEmpty(headIconUrl)) {
            headIcon.setImageResource(R.drawable.newmy_defaultusericon);
        } else {
            Glide.with(this).load(headIconUrl).placeholder(R.drawable.newmy_defaultusericon).dontAnimate().into(headIcon);
        }
        accountArea.setVisibility(View.VISIBLE);
    }

    /**
     * 查询账户余额. Also called by MainActivity after the green account is activated, possibly
     * before this tab was ever shown; then, or when logged out, nothing is asked.
     */
    public void queryAccoutMoney() {
        if (getActivity() == null || accountBalance == null || !AppSpecializedInfoStoreManager.isUserLogin()) {
            return;
        }
        // The request carries no parameters. The reply reaches handler as a Message whose what is
        // QUERYACCOUTMONY.
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.nbcard.greenAccountAmt", null, getActivity(), QUERYACCOUTMONY, handler);
    }

    /**
     * Shows the dot when the logged-in user has an unread message. The stored messages are read
     * off the main thread, as MainActivity does; before the view exists nothing is done.
     */
    public void updateMessageRedPointUI() {
        if (messageRedPoint == null || getActivity() == null) {
            return;
        }
        // When logged out, the dot is hidden at once, without starting the thread.
        if (!AppSpecializedInfoStoreManager.isUserLogin()) {
            messageRedPoint.setVisibility(View.GONE);
            return;
        }
        // A new thread starts on every call, so each time the tab is shown there is one more read.
        new Thread(() -> {
            try {
                MessagePushGroup messagePushGroup = MessagePushProcessor.getInstance().readUserMessage(AppSpecializedInfoStoreManager.getUserMobileNumber());
                // If no group is stored, the dot keeps whatever state it had.
                if (messagePushGroup != null) {
                    boolean allMessageReaded = messagePushGroup.requestAllMessageReaded();
                    // The view change is posted through handler rather than made on this worker
                    // thread.
                    handler.post(() -> messageRedPoint.setVisibility(allMessageReaded ? View.GONE : View.VISIBLE));
                }
            } catch (Exception e) {
                // A failed read is only printed, and the dot keeps its previous state.
                e.printStackTrace();
            }
        }).start();
    }

    private Handler handler;

    private Handler createHandler() {
        // An anonymous subclass of the shared RPC result handler, bound to the hosting activity.
        return new NBSMTRPCResultBaseHandler((NBSMTPageBaseActivity) getActivity()) {
        @Override
        public void handleMessage(Message msg) {
            try {
                // The base handling runs first for every message; the balance is updated only
                // after it returns without throwing.
                super.handleMessage(msg);
                // Only replies to the balance request that pass the validity check are read
                // further.
                if (msg.what == QUERYACCOUTMONY && MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                    JSONObject result = (JSONObject) msg.obj;
                    if (RPCResultHelper.isSuccess(result)) {
                        String amt = RPCResultHelper.getRPCResultDataJSON(result, JSONObject.class).optString("amt", "");
                        // An empty or missing amt leaves the last shown balance in place. A value
                        // that is not a number makes Float.valueOf throw, and the catch below
                        // handles it.
                        if (!TextUtils.isEmpty(amt)) {
                            // amt is in hundredths, e.g. "2550" shows 25.50.
                            accountBalance.setText(String.format("%.2f", Float.valueOf(amt) / 100));
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure, such as a bad cast of msg.obj or a non-numeric amount, is printed,
                // and the balance keeps its old text.
                e.printStackTrace();
            }
        }
    };
    }
}
