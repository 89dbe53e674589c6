/*
 * Shows the message center with two switchable tabs, discover and messages, each backed by a
 * fragment, and keeps their red-dot badges in step with the user's stored MessagePushGroup. On
 * bind it reads that group on a background thread, then builds badges, fragments and the initial
 * discover tab on the UI thread. Opening the discover tab marks it read and calls
 * updateMessageGroupToFile. That method re-reads storage and writes back only those read flags
 * whose section stamps are unchanged since this activity's copy was loaded, so messages that
 * arrived in between stay unread.
 */
package com.synelio.nbsmt.core.businessmodules.messagecenter.ui.activity;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.infostore.AppSpecializedInfoStoreManager;
import com.synelio.nbsmt.core.businessmodules.messagecenter.entity.recordmessage.AppMessageCategory;
import com.synelio.nbsmt.core.businessmodules.messagecenter.entity.recordmessage.MessagePushGroup;
import com.synelio.nbsmt.core.businessmodules.messagecenter.ui.fragment.DiscoverFragment;
import com.synelio.nbsmt.core.businessmodules.messagecenter.ui.fragment.SystemMessageFragment;
import com.synelio.nbsmt.core.businessmodules.messagecenter.util.MessagePushProcessor;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.repository.base.component.badgeview.Badge;
import com.synelio.repository.base.component.badgeview.QBadgeView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterActivity extends NBSMTPageBaseActivity {

    /**
     * Used from onFinishBindView and initView onward, so these views must already be assigned when
     * binding finishes.
     */
    TextView pageTitle;

    TextView discover;
    TextView appService;
    TextView message;

    View discover_line;
    View appService_line;
    View message_line;

    /**
     * The selected tab's text, underline and fragment; switchTabStyle and switchFragment restyle
     * or hide the outgoing one before replacing these, so they must be non-null first.
     */
    private TextView currentTabTextView;
    private View currentTabLine;
    private Fragment currentFragment;

    /**
     * The stored state as loaded at start. Its read flags change on the UI thread, and
     * updateMessageGroupToFile compares it against a fresh read.
     */
    private MessagePushGroup oldMessagePushGroup;

    /**
     * Collects the two badges only so the shared styling in createBadgeView is applied once per
     * badge.
     */
    private List<Badge> badgeViews = new ArrayList<>();
    private Badge discoverBadgeView;
    private Badge messageBadgeView;

    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(MessageCenterActivity.this, R.layout.activity_messagecenter);
    }

    @Override
    protected void onFinishBindView() {
        pageTitle.setText("我的消息");


        // Storage is read off the main thread, then initView is posted back so views are touched
        // only on the UI thread. The field is assigned before the post, so initView sees the
        // loaded group.
        new Thread(()->{
            this.oldMessagePushGroup = MessagePushProcessor.getInstance().readUserMessage(AppSpecializedInfoStoreManager.getUserMobileNumber());

            runOnUiThread(()->{
                initView();
            });
        }).start();

    }

    /**
     * 非线程安全的
     */
    public MessagePushGroup getOldMessagePushGroup() {
        return this.oldMessagePushGroup;
    }

    /**
     * Both are created in initView and reused for every later tab switch.
     */
    private DiscoverFragment discoverFragment;
    private SystemMessageFragment systemMessageFragment;

    private void initView() {
        createBadgeView();

        discoverFragment = new DiscoverFragment();
        systemMessageFragment = new SystemMessageFragment();

        {
            // Both fragments go into one container, then a second transaction hides the
            // system-message one, leaving discover visible. commitAllowingStateLoss lets this
            // commit even if the activity state was saved while the background read ran.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragmentContainer, systemMessageFragment);
            transaction.add(R.id.fragmentContainer, discoverFragment);
            transaction.commitAllowingStateLoss();
        }
        {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(systemMessageFragment);
            transaction.commitAllowingStateLoss();
        }


        //模拟tab被点击
        {
            // The current-tab fields are set before switchTabStyle, which first resets the
            // outgoing tab and needs them non-null. Here the old and new tab are both discover, so
            // it simply ends highlighted.
            this.currentTabTextView = this.discover;
            this.currentTabLine = this.discover_line;

            this.currentFragment = this.discoverFragment;

            switchTabStyle(this.currentTabTextView, this.currentTabLine);

            // The page opens on discover, so its dot is cleared and the read flag persisted, just
            // as a tap on that tab would do.
            discoverBadgeView.setBadgeNumber(0);
            if (oldMessagePushGroup != null) {
                oldMessagePushGroup.isDiscoverMessageReaded = true;
                updateMessageGroupToFile();
            }
        }

        // Recomputes the message badge from the loaded flags; the discover badge was already
        // cleared above.
        refreshRedPointUI();

        //进入首页面友盟上报
        MobclickAgent.onEvent(MessageCenterActivity.this, "MessageCenterApplicationServices");    // 应用服务
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-applies the badges when returning to this page, for example after a detail page.
        refreshRedPointUI();
    }

    /**
     * The discover dot follows isDiscoverMessageReaded; the message dot shows when either
     * customer-assistant or system-notice is unread, and app categories are not consulted.
     * Exceptions are printed, which covers onResume running before initView has created the
     * badges.
     */
    private void refreshRedPointUI() {
        try {
            if (oldMessagePushGroup != null) {
                //发现
                if (!oldMessagePushGroup.isDiscoverMessageReaded) {
                    discoverBadgeView.setBadgeNumber(-1);
                } else {
                    discoverBadgeView.setBadgeNumber(0);
                }
                //消息
                if (oldMessagePushGroup.isCustomerAssistantReaded && oldMessagePushGroup.isSystemNoticeReaded) {
                    messageBadgeView.setBadgeNumber(0);
                } else {
                    messageBadgeView.setBadgeNumber(-1);
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }


    public void createBadgeView() {
        // Each badge is attached to its tab's text view.
        discoverBadgeView = new QBadgeView(this).bindTarget(discover);
        messageBadgeView = new QBadgeView(this).bindTarget(message);

        badgeViews.add(discoverBadgeView);
        badgeViews.add(messageBadgeView);

        for (Badge badge : badgeViews) {
            badge.setBadgeGravity(Gravity.END | Gravity.TOP)
                    .setShowShadow(false)
                    .setBadgePadding(4, true)
                    .setBadgeBackgroundColor(Color.parseColor("#FF5F5F"));
            //-1表示小红点 0表示没有红点
            badge.setBadgeNumber(0);
        }
    }

    /**
     * Handles clicks from the tab containers and ignores them until initView has set
     * currentFragment.
     */
    public void onClick(View view) {
        if (currentFragment == null) {
            return;
        }
        if (R.id.appServiceContainer == view.getId()) {
            //应用服务：不做处理
        } else if (R.id.discoverContainer == view.getId()) {
            //发现
            {
                switchTabStyle(discover, discover_line);
                switchFragment(discoverFragment);

                discoverBadgeView.setBadgeNumber(0);
                if (oldMessagePushGroup != null) {
                    oldMessagePushGroup.isDiscoverMessageReaded = true;
                    updateMessageGroupToFile();
                }
                MobclickAgent.onEvent(MessageCenterActivity.this, "NewsCenterFindsWonderful");    // 发现精彩
            }
        } else if (R.id.messageContainer == view.getId()) {
            //消息
            {
                // Unlike discover, choosing the message tab leaves its badge and read flags
                // unchanged here.
                switchTabStyle(message, message_line);
                switchFragment(systemMessageFragment);
                MobclickAgent.onEvent(MessageCenterActivity.this, "MessageCenterSystemMessages");    // 系统消息
            }
        }

    }

    /**
     * Puts the outgoing tab back to the unselected text color and underline, then highlights the
     * new one. Calling it with the current tab still leaves that tab highlighted.
     */
    public void switchTabStyle(TextView view, View line) {
        currentTabTextView.setTextColor(Color.parseColor("#B4B4B4"));
        currentTabLine.setBackgroundColor(Color.parseColor("#00000000"));
        this.currentTabTextView = view;
        this.currentTabLine = line;

        currentTabTextView.setTextColor(Color.parseColor("#31BAF7"));
        currentTabLine.setBackgroundColor(Color.parseColor("#31BAF7"));
    }

    /**
     * Hide and show are committed as two transactions, and the field is swapped between them so
     * the show targets the new fragment. Choosing the fragment already shown hides it and then
     * shows it again.
     */
    public void switchFragment(Fragment fragment) {
        {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(this.currentFragment);
            transaction.commitAllowingStateLoss();

            this.currentFragment = fragment;

            FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
            transaction2.show(this.currentFragment);
            transaction2.commitAllowingStateLoss();
        }
    }

    /**
     * Merges this activity's read flags into the stored group on a new thread. Locking on the
     * activity keeps two such threads from interleaving their read, compare and write. A flag is
     * copied only when its section stamp matches storage. For example, if discover was loaded with
     * stamp 100 and a later push stored 250, marking it read here is dropped.
     */
    public void updateMessageGroupToFile() {
        if (oldMessagePushGroup != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    //同步代码块，一次只可以被一个线程调用
                    synchronized (MessageCenterActivity.this) {
                        String phoneNumber = AppSpecializedInfoStoreManager.getUserMobileNumber();

                        MessagePushProcessor messagePushProcessor = MessagePushProcessor.getInstance();

                        boolean needsWrite = false;
                        MessagePushGroup newMessageGroup = messagePushProcessor.readUserMessage(phoneNumber);

                        // A flag counts only if it differs from storage, so unchanged sections do
                        // not force a write.
                        if (oldMessagePushGroup.discoverMessageTimestamp == newMessageGroup.discoverMessageTimestamp
                                && oldMessagePushGroup.isDiscoverMessageReaded != newMessageGroup.isDiscoverMessageReaded) {
                            newMessageGroup.isDiscoverMessageReaded = oldMessagePushGroup.isDiscoverMessageReaded;
                            needsWrite = true;
                        }

                        if (oldMessagePushGroup.customerAssistantTimestamp == newMessageGroup.customerAssistantTimestamp
                                && oldMessagePushGroup.isCustomerAssistantReaded != newMessageGroup.isCustomerAssistantReaded) {
                            newMessageGroup.isCustomerAssistantReaded = oldMessagePushGroup.isCustomerAssistantReaded;
                            needsWrite = true;
                        }

                        if (oldMessagePushGroup.systemNoticeTimestamp == newMessageGroup.systemNoticeTimestamp
                                && oldMessagePushGroup.isSystemNoticeReaded != newMessageGroup.isSystemNoticeReaded) {
                            newMessageGroup.isSystemNoticeReaded = oldMessagePushGroup.isSystemNoticeReaded;
                            needsWrite = true;
                        }


                        // App categories are paired by exact name and equal timestamp; the break
                        // stops at the first match for each old category.
                        for (AppMessageCategory oldAppMessageCategory : oldMessagePushGroup.group) {
                            for (AppMessageCategory newCategory : newMessageGroup.group) {

                                if (oldAppMessageCategory.name.equals(newCategory.name)
                                        && oldAppMessageCategory.timestamp == newCategory.timestamp
                                        && oldAppMessageCategory.isReaded != newCategory.isReaded
                                        ) {
                                    newCategory.isReaded = oldAppMessageCategory.isReaded;
                                    needsWrite = true;
                                    break;
                                }

                            }
                        }

                        // The group is serialized and written only when at least one flag was
                        // copied, so nothing is rewritten when nothing changed.
                        if (needsWrite) {
                            messagePushProcessor.writeUserMessageInner(phoneNumber, JSON.toJSONString(newMessageGroup));
                        }

                    }
                }
            }).start();
        }
    }

}
