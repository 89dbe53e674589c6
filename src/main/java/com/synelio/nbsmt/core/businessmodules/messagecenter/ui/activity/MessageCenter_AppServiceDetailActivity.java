/*
 * Shows the stored messages of one app category as a vertical list and highlights every occurrence
 * of the category text passed in the intent. The messages arrive through the static cells field,
 * which must be set before the activity binds and is cleared in onDestroy. onFinishBindView reads
 * the category, then converts each cell into a detail bean whose content is highlighted.
 */
package com.synelio.nbsmt.core.businessmodules.messagecenter.ui.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.messagecenter.entity.MessageDetailBean_AppService;
import com.synelio.nbsmt.core.businessmodules.messagecenter.entity.recordmessage.AppMessageCell;
import com.synelio.nbsmt.core.businessmodules.messagecenter.ui.adapter.MessageCenter_AppService_DetailAdapter;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用名称category对应的消息详情，其中category文字高亮显示
 */
public class MessageCenter_AppServiceDetailActivity extends NBSMTPageBaseActivity {


    //页面标题
    TextView pageTitle;
    //详情内容
    RecyclerView recyclerView;

    /**
     * Shared with the adapter, so clearing and refilling it here changes what the adapter shows.
     */
    private List<MessageDetailBean_AppService> datas = new ArrayList<>();//详情数据源
    private MessageCenter_AppService_DetailAdapter messageCenter_appServiceDetail_adapter;
    private LinearLayoutManager linearLayoutManager;


    /**
     * Static hand-off of the cells to show. It is cleared in onDestroy so the list is not held
     * after the page closes; when null or empty the page shows no rows.
     */
    public static List<AppMessageCell> cells;

    private String category;//需要高亮的字段


    @Override
    protected void onDestroy() {
        super.onDestroy();
        cells = null;
    }

    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(MessageCenter_AppServiceDetailActivity.this, R.layout.activity_appservcie_systemnotice_customerassistant_detail);
    }

    @Override
    protected void onFinishBindView() {
        pageTitle.setText("我的消息");

        // Read before initViews, because dealSpannableString uses it for every row.
        category = getIntent().getStringExtra("category");
        initViews();
    }

    private void initViews() {

        recyclerView.setLayoutManager(generateLayoutManager());
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        // Cleared first so a repeated call does not duplicate rows. The adapter is created once;
        // later calls only notify it.
        datas.clear();
        if (cells != null && !cells.isEmpty()) {
            for (AppMessageCell appMessageCell : cells) {
                MessageDetailBean_AppService service = new MessageDetailBean_AppService();
                service.time = appMessageCell.time;
                service.content = dealSpannableString(appMessageCell.content);
                datas.add(service);
            }
        }
        if (messageCenter_appServiceDetail_adapter == null) {
            messageCenter_appServiceDetail_adapter = new MessageCenter_AppService_DetailAdapter(MessageCenter_AppServiceDetailActivity.this, datas);
            recyclerView.setAdapter(messageCenter_appServiceDetail_adapter);
        } else {
            messageCenter_appServiceDetail_adapter.notifyDataSetChanged();
        }
    }

    //设置RecycleView布局管理器
    public LinearLayoutManager generateLayoutManager() {
        // Also kept in a field, so the last manager built stays reachable from the activity.
        linearLayoutManager = new LinearLayoutManager(MessageCenter_AppServiceDetailActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        return linearLayoutManager;
    }


    //文字高亮
    public SpannableString dealSpannableString(String app_category_description) {

        // Collects every non-overlapping match start, with each search resuming just after the
        // previous match: for "abab" and category "ab" the starts are 0 and 2.
        List<Integer> indexs = new ArrayList<>();
        if (!TextUtils.isEmpty(app_category_description)) {
            if (!TextUtils.isEmpty(category)) {

                if (app_category_description.contains(category)) {
                    int position = 0;
                    while (app_category_description.indexOf(category, position) != -1) {
                        int index = app_category_description.indexOf(category, position);
                        indexs.add(index);
                        position = index + category.length();
                    }
                    SpannableString spannableString = new SpannableString(app_category_description);
                    for (Integer index : indexs) {
                        // Each span covers exactly the category's length; SPAN_INCLUSIVE_EXCLUSIVE
                        // extends the color to text inserted at a span's start but not at its end.
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8701")), index, index + category.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    return spannableString;
                }
            }
        }

        // Empty content, an empty category or no match all fall through to an unstyled copy of the
        // text.
        return new SpannableString(app_category_description);
    }


}
