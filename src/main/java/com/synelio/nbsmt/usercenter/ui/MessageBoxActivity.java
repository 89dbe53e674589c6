/*
 * Shows the signed-in user's message box as one row per notice category. On creation it posts the
 * user id and a locally stored timestamp to the server. A successful reply has its timestamp and
 * every returned message saved in the local message store, and then the screen is rebuilt from
 * that store. The rebuild reloads all stored messages and unread counts, takes the first stored
 * message of each of five known categories as that category's row, and inflates one clickable row
 * for each. onResume runs the same rebuild from local data, so the rows are rebuilt every time the
 * screen returns to the foreground.
 */
package com.synelio.nbsmt.usercenter.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.config.ApiConfig;
import com.synelio.nbsmt.base.ui.BaseActivity;
import com.synelio.nbsmt.base.ui.parser.ResponseParser;
import com.synelio.nbsmt.base.utils.db.AppDataManager;
import com.synelio.nbsmt.base.utils.db.MessageBoxDao;
import com.synelio.nbsmt.usercenter.bean.MessageBoxObj;
import com.synelio.nbsmt.usercenter.session.UserSession;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.OkHttpUtils;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.callback.GenericsCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 我的消息
 */
public class MessageBoxActivity extends BaseActivity {
    private Context context;

    private UserSession userSession;

    /**
     * Set from each successful response.
     */
    private int msgCount;

    private Unbinder unbinder;

    /**
     * Holds the server's batch only while it is being saved; reloadData then replaces it with
     * every message stored for the user.
     */
    private List<MessageBoxObj.MSGLISTBean> msgList = new ArrayList<>();
    /**
     * Per-category buckets, filled in store order by classifyMessages and emptied at the start of
     * each reload.
     */
    private List<MessageBoxObj.MSGLISTBean> cat10000Msgs = new ArrayList<>();
    private List<MessageBoxObj.MSGLISTBean> cat10101Msgs = new ArrayList<>();
    private List<MessageBoxObj.MSGLISTBean> cat10102Msgs = new ArrayList<>();
    private List<MessageBoxObj.MSGLISTBean> cat10103Msgs = new ArrayList<>();
    private List<MessageBoxObj.MSGLISTBean> cat10104Msgs = new ArrayList<>();

    /**
     * Each map is read through its "ntcCatg" and "count" keys by getUnReadCount.
     */
    private List<Map<String, Object>> unReadCounts = new ArrayList<>();

    // newest message of each category, shown as one row per category
    private List<MessageBoxObj.MSGLISTBean> summaryMsgs = new ArrayList<>();

    /**
     * Store handle taken from the AppDataManager singleton when the activity is constructed; the
     * detail screen obtains its store the same way.
     */
    private MessageBoxDao messageBoxOperator = AppDataManager.getInstance().getMessageBoxOperator();

    @BindView(R.id.app_title_textview)
    TextView titleText;

    @BindView(R.id.message_layout_parent)
    LinearLayout parentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mymessage);
        // Binding must follow setContentView so the annotated views exist; the returned unbinder
        // is released in onDestroy.
        unbinder = ButterKnife.bind(this);
        userSession = new UserSession(this);
        context = this;
        initProgressView();
        // Setting the title also starts the network load.
        initTitle();
    }

    private void initTitle() {
        titleText.setText("我的消息");
        loadMessages();
    }


    private void loadMessages() {
        final String pubUserId = userSession.getPubUserId();
        // The timestamp saved from this user's previous successful response is sent back with the
        // request.
        final String times = messageBoxOperator.getTime(pubUserId);
        Map<String, String> params = new HashMap<>();
        params.put("pubUserId", pubUserId);
        params.put("timeStamp", times);
        OkHttpUtils.post()
                .url(ApiConfig.BASE_URL + "api/msgBoxList.json")
                .tag(this)
                .params(params)
                .build()
                .execute(new GenericsCallback<MessageBoxObj>(new ResponseParser()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(MessageBoxObj response, int id) {
                        // Only a reply with a present, successful json part is processed; any
                        // other reply stores nothing and leaves the rows unchanged.
                        if (response.getJson() != null && response.getJson().isSuccess()) {
                            msgList = response.getMSGLIST();
                            msgCount = response.getMSGNUM();
                            String timeStamp = response.getTimeStamp();
                            // The new timestamp is saved before the messages, under the id read at
                            // request time.
                            messageBoxOperator.saveTime(timeStamp, pubUserId);
                            for (MessageBoxObj.MSGLISTBean obj : msgList) {
                                messageBoxOperator.save(obj, userSession.getPubUserId());
                            }
                            // Rows are rebuilt from the store rather than from the reply, so they
                            // also include messages saved by earlier loads.
                            reloadData();
                        }
                    }
                });
    }

    private void reloadData() {
        // Everything is cleared first because reloadData runs both from onResume and after each
        // reply; without this, rows and bucket entries would stack up.
        parentLayout.removeAllViews();
        summaryMsgs.clear();
        cat10000Msgs.clear();
        cat10101Msgs.clear();
        cat10102Msgs.clear();
        cat10103Msgs.clear();
        cat10104Msgs.clear();
        msgList = messageBoxOperator.getDate(userSession.getPubUserId());
        // Counts are asked for state "true"; the detail screen sets each message it lists to state
        // "false".
        unReadCounts = messageBoxOperator.getUnRedNumByType("true", userSession.getPubUserId());
        classifyMessages();
    }

    private void classifyMessages() {
        for (MessageBoxObj.MSGLISTBean obj : msgList) {
            // Messages whose category is not one of the five codes fall through the switch and get
            // no row.
            switch (obj.getNtcCatg()) {
                case "10000":
                    cat10000Msgs.add(obj);
                    break;
                case "10101":
                    cat10101Msgs.add(obj);
                    break;
                case "10102":
                    cat10102Msgs.add(obj);
                    break;
                case "10103":
                    cat10103Msgs.add(obj);
                    break;
                case "10104":
                    cat10104Msgs.add(obj);
                    break;
            }
        }
        // Rows follow this fixed category order, not time order, and each row shows the first
        // message of its bucket in store order.
        if (cat10000Msgs.size() > 0)
            summaryMsgs.add(cat10000Msgs.get(0));
        if (cat10101Msgs.size() > 0)
            summaryMsgs.add(cat10101Msgs.get(0));
        if (cat10102Msgs.size() > 0)
            summaryMsgs.add(cat10102Msgs.get(0));
        if (cat10103Msgs.size() > 0)
            summaryMsgs.add(cat10103Msgs.get(0));
        if (cat10104Msgs.size() > 0)
            summaryMsgs.add(cat10104Msgs.get(0));

        buildMessageItems();
    }

    private void buildMessageItems() {
        for (final MessageBoxObj.MSGLISTBean obj : summaryMsgs) {
            View messageLayout = LayoutInflater.from(context).inflate(R.layout.layout_message_item, null);
            ImageView img = (ImageView) messageLayout.findViewById(R.id.message_type_img);
            final TextView unredNumTx = (TextView) messageLayout.findViewById(R.id.unread_num);
            TextView type = (TextView) messageLayout.findViewById(R.id.message_type);
            TextView time = (TextView) messageLayout.findViewById(R.id.message_time);
            TextView content = (TextView) messageLayout.findViewById(R.id.message_content);
            // Badge example: a count of 0 hides it, 3 shows "3", 8 shows "5+".
            long unredNum = getUnReadCount(obj.getNtcCatg());
            if (unredNum <= 0) {
                unredNumTx.setVisibility(View.GONE);
            } else if (unredNum <= 5) {
                unredNumTx.setText("" + unredNum);
            } else {
                unredNumTx.setText("5+");
            }
            // Any other category leaves the icon without a background, but only the five codes
            // reach this loop.
            switch (obj.getNtcCatg()) {
                case "10000":
                    img.setBackgroundResource(R.drawable.message_left1);
                    break;
                case "10101":
                    img.setBackgroundResource(R.drawable.message_left2);
                    break;
                case "10102":
                    img.setBackgroundResource(R.drawable.message_left3);
                    break;
                case "10103":
                    img.setBackgroundResource(R.drawable.message_left4);
                    break;
                case "10104":
                    img.setBackgroundResource(R.drawable.message_left5);
                    break;
            }
            type.setText(obj.getNtcCatgName());
            time.setText(obj.getCreateDate());
            content.setText(obj.getContent());
            // The category code and name are passed as "messageType" and "typeName", the extras
            // MessageBoxDetailActivity reads.
            messageLayout.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MessageBoxDetailActivity.class);
                    intent.putExtra("messageType", obj.getNtcCatg());
                    intent.putExtra("typeName", obj.getNtcCatgName());
                    startActivity(intent);
                }
            });
            parentLayout.addView(messageLayout);
        }
    }

    /**
     * Scans every count row. If several rows match, the last one wins, and with no match the
     * result is 0. The "count" value must be a boxed Long for the cast to unbox it.
     */
    private long getUnReadCount(String type) {
        long num = 0;
        for (Map<String, Object> map : unReadCounts) {
            if (type.equals(map.get("ntcCatg"))) {
                num = (long) map.get("count");
            }
        }
        return num;
    }

    @Override
    protected void onResume() {
        super.onResume();
        parentLayout.removeAllViews();
        reloadData();
    }

    /**
     * The left title button closes the screen.
     */
    @OnClick({R.id.app_left_textview})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_left_textview:
                this.finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreate.
        unbinder.unbind();
    }

}
