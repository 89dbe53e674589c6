/*
 * Lists the stored messages of one category, chosen by the summary screen, ten at a time from the
 * local store. Each message is marked with read state "false" as it is appended. Pulling up loads
 * the next page, and pull-down is disabled so it only ends the refresh. The right title button
 * toggles the adapter's edit mode. Leaving edit mode deletes every selected message from both the
 * store and the list, then resets the page number so paging continues after the shortened list.
 * Tapping a message that has a jump URL opens it in WebViewExitActivity.
 */
package com.synelio.nbsmt.usercenter.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullRefreshListViewEx;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.ui.BaseActivity;
import com.synelio.nbsmt.base.ui.WebViewExitActivity;
import com.synelio.nbsmt.base.utils.db.AppDataManager;
import com.synelio.nbsmt.base.utils.db.MessageBoxDao;
import com.synelio.nbsmt.usercenter.bean.MessageBoxObj;
import com.synelio.nbsmt.usercenter.session.UserSession;
import com.synelio.nbsmt.usercenter.ui.adapter.MessageBoxAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息详情
 */
public class MessageBoxDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener,PullRefreshListViewEx.OnPullRefreshListener {

    private Context context;
    private MessageBoxAdapter messageAdapter;
    private List<MessageBoxObj.MSGLISTBean> messageList;

    private UserSession userSession;

    private Unbinder unbinder;


    @BindView(R.id.message_listview)
    PullRefreshListViewEx listView;

    @BindView(R.id.app_right_textview)
    TextView rightText;

    @BindView(R.id.app_title_textview)
    TextView titleText;


    private MessageBoxDao messageBoxOperator = AppDataManager.getInstance().getMessageBoxOperator();

    private String messageType;
    private String typeName;
    /**
     * While true, the adapter shows selection state and the right button reads "删除"; pressing it
     * again performs the deletion.
     */
    private boolean editMode = false;
    private int pageSize = 10;
    /**
     * One-based number of the next page to request from the store.
     */
    private int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        unbinder = ButterKnife.bind(this);
        userSession = new UserSession(this);
        context = this;
        initView();
    }

    /**
     * init view
     */
    private void initView() {
        // Both extras are set by the row click in MessageBoxActivity.
        messageType = getIntent().getStringExtra("messageType");
        typeName = getIntent().getStringExtra("typeName");
        titleText.setText(typeName);

        //show edit button
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("编辑");

        messageList = new ArrayList<>();
        messageAdapter = new MessageBoxAdapter(context, messageList);
        listView.setAdapter(messageAdapter);
        // Only pull-up paging is used; onPullDownRefresh just clears the indicator.
        listView.setPullDownRefreshFlag(false);
        listView.setonRefreshListener(this);
        listView.onRefreshComplete();
        listView.setOnItemClickListener(this);
        loadPage();

    }

    private void loadPage() {
        String userId = userSession.getPubUserId();
        List<MessageBoxObj.MSGLISTBean> list = messageBoxOperator.getDateByType(messageType,pageSize,pageNum,userId);
        // Rows of this page that are already shown (after a delete moved later rows up) are skipped.
        int skip = messageList.size() - (pageNum - 1) * pageSize;
        // Example: after a delete that keeps 23 rows, pageNum is 23 / 10 + 1 = 3 and skip is 23 -
        // 20 = 3, so the first three rows of page 3 are passed over.
        if (list.size() > 0) {
            for (MessageBoxObj.MSGLISTBean obj : list) {
                if (skip-- > 0) {
                    continue;
                }
                messageList.add(obj);
                // Only appended messages get state "false"; the summary screen counts state
                // "true".
                messageBoxOperator.updateredState("false",obj.getNoticeId(),userId);
            }
            // The adapter is refreshed only when the page returned rows.
            messageAdapter.onRefreshChange(messageList);
        }
        listView.onRefreshComplete();
        // The page number advances even when the page came back empty.
        pageNum++;
    }

    @OnClick({R.id.app_left_textview, R.id.app_right_textview})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_left_textview: {
                this.finish();
                break;
            }
            case R.id.app_right_textview: {
                toggleEditMode();
                break;
            }
        }
    }

    private void toggleEditMode() {
        if (editMode) {
            editMode = false;
            rightText.setText("编辑");
            // Stepping i back after a removal rechecks the row that shifted into slot i, so
            // adjacent selected rows are all deleted.
            for (int i = 0; i < messageList.size(); i++) {
                if (messageList.get(i).isSelect()) {
                    MessageBoxObj.MSGLISTBean obj = messageList.get(i);
                    messageBoxOperator.deleteData(obj.getNoticeId(), userSession.getPubUserId());
                    messageList.remove(i);
                    i--;
                }
            }
            // Resume paging at the page that holds the first row not yet shown.
            pageNum = messageList.size() / pageSize + 1;
            // The adapter leaves selection mode and redraws the shortened list.
            messageAdapter.setModeStatus(editMode);
            messageAdapter.onRefreshChange(messageList);
            listView.onRefreshComplete();
        } else {
            // Entering edit mode deletes nothing; it only relabels the button and switches the
            // adapter.
            editMode = true;
            rightText.setText("删除");
            messageAdapter.setModeStatus(editMode);
            messageAdapter.onRefreshChange(messageList);
            listView.onRefreshComplete();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }


    @Override
    public void onPullUpRefresh() {
        loadPage();
    }

    @Override
    public void onPullDownRefresh() {
        // Only ends the refresh indicator; no reload happens.
        listView.onRefreshComplete();
    }

    /**
     * The item is fetched through the adapter view rather than messageList, so the position is
     * resolved by the list's own adapter. Only a non-empty jumpValue opens WebViewExitActivity.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The jumpId branch below takes no action, so only jumpValue leads anywhere.
        MessageBoxObj.MSGLISTBean obj = (MessageBoxObj.MSGLISTBean) parent.getItemAtPosition(position);

        if (obj.getJumpValue() != null && !obj.getJumpValue().equals("")) {
            // The message title and URL go to the web view as the "title" and "url" extras.
            Intent intent = new Intent(context, WebViewExitActivity.class);
            intent.putExtra("title", obj.getTitle());
            intent.putExtra("url", obj.getJumpValue());
            startActivity(intent);
        }else if(obj.getJumpId() != null && !obj.getJumpId().equals("")){

        }
    }
}
