/*
 * Lists account trade records, page by page, for a date range and a trade-type filter. startDate,
 * endDate, filter and currentPage together form the query state that the date dialogs, filter
 * popup, pull-to-refresh and onPause all change. Each change then goes through requestTradeRecord,
 * an async RPC whose reply arrives at the handler under the REQUESTRECORD code. The handler
 * replaces or extends listShow, advances currentPage, and hands the list to the adapter through
 * setAdapter.
 */
package com.synelio.nbsmt.core.businessmodules.nbcardaggregatepage.ui.activity;

import android.app.DatePickerDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.constants.NBSmtConstants;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.view.NBSMTLoadMoreView;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.view.NBSMTRefreshView;
import com.synelio.nbsmt.core.businessmodules.basebusiness.utils.ClutteredUtil;
import com.synelio.nbsmt.core.businessmodules.nbcardaggregatepage.entity.AccountDepositRecordBean;
import com.synelio.nbsmt.core.businessmodules.nbcardaggregatepage.ui.adapter.AccountDepositRecordAdapter;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.RequestAccountTradeRecord;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.NBSMTRPCResultBaseHandler;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.repository.base.component.pulltorefresh.BaseRefreshListener;
import com.synelio.repository.base.component.pulltorefresh.PullToRefreshLayout;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

//账户充值明细
public class AccountDepositRecordActivity extends NBSMTPageBaseActivity {
    ListView recordLv;
    TextView tvStartTime;
    TextView tvEndTime;
    TextView pageTitle;
    LinearLayout alTopItem;
    View viewBackground;
    TextView tvType;
    PullToRefreshLayout pullToRefreshLayout;
    /**
     * Both dates are yyyyMMdd strings, so comparing them with Integer.parseInt puts them in
     * calendar order. Fixed width is what makes this work: 8 digits throughout means the numeric
     * order matches the date order.
     */
    public String startDate = "20160901";
    public String endDate = ClutteredUtil.getCurrentDate();
    /**
     * Created in initView, which onFinishBindView calls, so onClick and both date listeners depend
     * on that having run first. The start and end dialogs share this calendar, and each pick
     * overwrites it.
     */
    private Calendar calendar;
    private AccountDepositRecordAdapter accountDepositRecordAdapter;
    /**
     * dpd picks the start date and dpd1 the end date. Each dialog is built lazily on its first
     * open from the calendar's date at that moment, and the same instance is shown again on later
     * opens.
     */
    private DatePickerDialog dpd, dpd1;
    private PopupWindow filterWindow;
    private TextView tv_all;
    private TextView tv_withdraw;
    private TextView tv_recharge;
    private TextView tv_rentbike;
    private TextView tv_pay;
    private TextView tv_recharge_back;
    // 当前第几页面
    private int currentPage = 1;
    // 筛选条件
    public String filter = "";
    // 显示的data数据
    private List<AccountDepositRecordBean> listShow = new ArrayList<>();

    /**
     * Request code passed with the RPC call and matched against msg.what in the handler.
     */
    private final int REQUESTRECORD = 99;
    private Handler handler;

    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.activity_accountdepositrecord);
    }

    @Override
    protected void onFinishBindView() {
        // The first load runs with the field defaults: the fixed start date, today as the end,
        // every type, and page 1.
        pageTitle.setText("交易记录");
        initView();
        showLoadingDialog("请稍后...");
        requestTradeRecord();
        listShow.clear();
        currentPage = 1;
        pullToRefreshLayout.setFooterView(new NBSMTLoadMoreView(this));
        pullToRefreshLayout.setHeaderView(new NBSMTRefreshView(this));
        // Both callbacks are delayed by PULLDOWNUPDELAY on the handler. The handler is created in
        // the instance initializer, so it already exists here.
        pullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Refresh only resets the page to 1 and keeps the rows. The page-1 reply then
                // replaces listShow as a whole, so stale rows disappear only once the reply has
                // been processed.
                handler.postDelayed(() -> {
                    currentPage = 1;
                    requestTradeRecord();
                }, NBSmtConstants.PULLDOWNUPDELAY);
            }

            @Override
            public void loadMore() {
                // currentPage already points past the last page loaded, so no change is needed
                // here. For example, after page 1 loads it is 2, and that is what this call
                // requests. After an empty reply it stays the same, so the next pull asks for that
                // page again.
                handler.postDelayed(() -> requestTradeRecord(), NBSmtConstants.PULLDOWNUPDELAY);
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.al_start_time: // 开始时间
                if (dpd == null)
                    dpd = new DatePickerDialog(this, listener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                dpd.show();
                break;
            case R.id.al_end_time: // 结束时间
                if (dpd1 == null)
                    dpd1 = new DatePickerDialog(this, listener1, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                dpd1.show();
                break;
            case R.id.al_type: // 明细类型弹框
                showFilterWindow(alTopItem);
                break;
        }
    }

    /**
     * Handles the start-date pick. It builds a zero-padded yyyyMMdd string, clamps it to today,
     * pushes the end date up if needed, and then reloads from page 1.
     */
    DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // 完成选择后的回调
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);// 设置当前日期的年月日
            // monthOfYear is 0-based, so 1 is added first. Month index 2 becomes "03", and day 7
            // becomes "07", which keeps the string at 8 digits.
            String month = "";// 月份从0-11
            if (monthOfYear + 1 < 10)
                month = "0" + (monthOfYear + 1);
            else
                month = "" + (monthOfYear + 1);
            String day = "";
            if (dayOfMonth < 10)
                day = "0" + dayOfMonth;
            else
                day = "" + dayOfMonth;
            startDate = year + month + day;
            String date = year + "." + month + "." + day;
            // A start date after today is replaced with today, and the label shows today's date
            // instead of the picked one.
            if (Integer.parseInt(ClutteredUtil.getCurrentDate()) < Integer.parseInt(startDate)) {
                startDate = ClutteredUtil.getCurrentDate();
                tvStartTime.setText(getTextTime(ClutteredUtil.getCurrentDate()));
            } else {
                tvStartTime.setText(date);
            }

            // 结束日期不能小于开始日期
            if (Integer.parseInt(endDate) < Integer.parseInt(startDate)) {
                // Keeps the range non-empty by moving the end date up to the start date. The end
                // label is rewritten even when the end date did not change.
                endDate = startDate;
            }
            tvEndTime.setText(getTextTime(endDate));
            listShow.clear();
            currentPage = 1;
            // 执行服务器查询
            requestTradeRecord();
        }
    };

    /**
     * Mirrors the start listener for the end date. A future end date is clamped to today, and if
     * the end date falls before the start date, the start date is pulled down to match.
     */
    DatePickerDialog.OnDateSetListener listener1 = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // 完成选择后的回调
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);// 设置当前日期的年月日
            String month = "";// 月份从0-11
            if (monthOfYear + 1 < 10)
                month = "0" + (monthOfYear + 1);
            else
                month = "" + (monthOfYear + 1);
            String day = "";
            if (dayOfMonth < 10)
                day = "0" + dayOfMonth;
            else
                day = "" + dayOfMonth;
            endDate = year + month + day;
            String date = year + "." + month + "." + day;
            if (Integer.parseInt(ClutteredUtil.getCurrentDate()) < Integer.parseInt(endDate)) {
                endDate = ClutteredUtil.getCurrentDate();
                tvEndTime.setText(getTextTime(ClutteredUtil.getCurrentDate()));
            } else {
                tvEndTime.setText(date);
            }
            // 开始日期不能大于结束日期
            if (Integer.parseInt(endDate) < Integer.parseInt(startDate)) {
                // Here the start date is moved, not the end date, so the date the user just picked
                // wins.
                startDate = endDate;
            }
            tvStartTime.setText(getTextTime(startDate));
            listShow.clear();
            currentPage = 1;
            // 执行服务器查询
            requestTradeRecord();
        }
    };

    /**
     * Turns yyyyMMdd into yyyy.MM.dd. Input shorter than 8 characters makes substring throw
     * StringIndexOutOfBoundsException.
     */
    private String getTextTime(String date) {

        return date.substring(0, 4) + "." + date.substring(4, 6) + "."
                + date.substring(6, 8);
    }

    // 明细类型弹出框
    private void showFilterWindow(View parent) {
        // The popup and its option views are built only once. initItemView assigns the tv_ fields
        // at that point, so those fields stay null until the popup has been opened.
        if (filterWindow == null) {
            // 加载布局
            View layout = View.inflate(this, R.layout.item_filterwindow, null);

            initItemView(layout);
            // 实例化popupWindow
            filterWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        }
        filterWindow.setBackgroundDrawable(new ColorDrawable()); // 响应返回键必须的语句
        filterWindow.setFocusable(true);
        int[] location = new int[2];
        parent.getLocationOnScreen(location);// 获得控件在屏幕上的位置
        // 显示popuwindow
        filterWindow.showAsDropDown(parent);
        // Stretches the overlay view to fill its parent while the popup is open. The dismiss
        // listener hides it again however the popup is closed.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        viewBackground.setLayoutParams(lp);
        viewBackground.setVisibility(View.VISIBLE);
        filterWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewBackground.setVisibility(View.GONE);
            }
        });
    }

    // 初始化pop中的各个控件
    private void initItemView(View view) {
        tv_all = (TextView) view.findViewById(R.id.tv_all);
        tv_pay = (TextView) view.findViewById(R.id.tv_pay);
        tv_withdraw = (TextView) view.findViewById(R.id.tv_withdraw);
        tv_recharge = (TextView) view.findViewById(R.id.tv_recharge);
        tv_rentbike = (TextView) view.findViewById(R.id.tv_rentbike);
        Button bt_query = (Button) view.findViewById(R.id.bt_query);
        tv_recharge_back = (TextView) view.findViewById(R.id.tv_recharge_back);
        // Tapping an option only turns off every highlight, records the code in filter, and
        // highlights the tapped option. No request is made until the query button is pressed.
        tv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAll();
                filter = "";
                tv_all.setBackgroundResource(R.mipmap.money_on);
            }
        });
        tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAll();
                filter = "2002";
                tv_pay.setBackgroundResource(R.mipmap.money_on);
            }
        });
        tv_withdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAll();
                filter = "2008";
                tv_withdraw.setBackgroundResource(R.mipmap.money_on);
            }
        });
        tv_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAll();
                filter = "2003";
                tv_recharge.setBackgroundResource(R.mipmap.money_on);
            }
        });
        tv_rentbike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAll();
                filter = "2001";
                tv_rentbike.setBackgroundResource(R.mipmap.money_on);
            }
        });
        tv_recharge_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAll();
                filter = "2004";
                tv_recharge_back.setBackgroundResource(R.mipmap.money_on);
            }
        });
        // Applying the filter starts over from page 1 with an empty list and a loading dialog. The
        // request is sent before the label changes, using the filter already stored.
        bt_query.setOnClickListener(v -> {
            listShow.clear();
            currentPage = 1;
            filterWindow.dismiss();
            showLoadingDialog("请稍后...");
            requestTradeRecord();
            String type = "";
            // Any filter value not listed here leaves the label as an empty string.
            switch (filter) {
                case "":
                    type = "全部";
                    break;
                case "2001":
                    type = "租车";
                    break;
                case "2002":
                    type = "扣款";
                    break;
                case "2003":
                    type = "账户充值";
                    break;
                case "2004":
                    type = "冲正";
                    break;
                case "2008":
                    type = "退款";
                    break;
            }
            tvType.setText(type);
        });
    }

    /**
     * Stops both the pull-down and the load-more indicators. The handler calls this after every
     * reply, whichever action triggered it.
     */
    public void resetPullToRefreshLayoutStatus() {
        pullToRefreshLayout.finishLoadMore();
        pullToRefreshLayout.finishRefresh();
    }

    // 服务器交易交易记录查询
    public void requestTradeRecord() {
        // Every query field comes from the activity's current state, and the page is sent as a
        // string. The reply comes back through the handler under the REQUESTRECORD code.
        RequestAccountTradeRecord param = new RequestAccountTradeRecord();
        param.createTime = startDate;
        param.endTime = endDate;
        param.tradeType = filter;
        param.page = "" + currentPage;
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.nbcard.tradeInfo", param, this, REQUESTRECORD, handler);
    }

    /**
     * Sets all six options to the off image. Callers then set the chosen one on, which keeps
     * exactly one option highlighted. This requires initItemView to have run first.
     */
    private void hideAll() {
        tv_all.setBackgroundResource(R.mipmap.money_off);
        tv_withdraw.setBackgroundResource(R.mipmap.money_off);
        tv_recharge.setBackgroundResource(R.mipmap.money_off);
        tv_rentbike.setBackgroundResource(R.mipmap.money_off);
        tv_pay.setBackgroundResource(R.mipmap.money_off);
        tv_recharge_back.setBackgroundResource(R.mipmap.money_off);
    }

    private void initView() {
        calendar = Calendar.getInstance();
    }

    @Override
    public void onPause() {
        // Leaving the page resets the range, filter and page to their defaults. Dropping the
        // adapter makes the next response create and bind a new one.
        super.onPause();
        startDate = "20160901";
        endDate = ClutteredUtil.getCurrentDate();
        filter = "";
        currentPage = 1;
        tvStartTime.setText(getTextTime(startDate));
        tvEndTime.setText(getTextTime(endDate));
        tvType.setText("全部");
        // tv_all is null when the popup has never been opened, and hideAll would fail on the null
        // views, so the highlight reset is skipped in that case.
        if (tv_all != null) {
            hideAll();
            tv_all.setBackgroundResource(R.mipmap.money_on);
        }
        accountDepositRecordAdapter = null;
    }

    /**
     * The first reply after creation or after onPause builds a new adapter and binds it to the
     * list view. Later replies pass in listShow again, because a page-1 reply may have swapped the
     * list object.
     */
    private void setAdapter() {
        if (accountDepositRecordAdapter == null) {
            accountDepositRecordAdapter = new AccountDepositRecordAdapter(this, listShow);
            recordLv.setAdapter(accountDepositRecordAdapter);
        } else {
            accountDepositRecordAdapter.setList(listShow);
        }
    }

    {
        // Built in an instance initializer, so the handler exists before any lifecycle callback
        // can post to it or pass it to the RPC call.
        handler = new NBSMTRPCResultBaseHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                try {
                    super.handleMessage(msg);
                    switch (msg.what) {
                        case REQUESTRECORD:
                            // If the message is not an effective message or the result is not a
                            // success, the list and the adapter are left untouched. The finally
                            // block still runs in both cases.
                            if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                                JSONObject nbcardAccountTradeRecordJSON = (JSONObject) msg.obj;
                                if (RPCResultHelper.isSuccess(nbcardAccountTradeRecordJSON)) {
                                    JSONArray tradeRecordJSONArray = RPCResultHelper.getRPCResultDataJSON(nbcardAccountTradeRecordJSON, JSONArray.class);
                                    List<AccountDepositRecordBean> listData = null;
                                    try {
                                        // A parse failure is only printed and leaves listData
                                        // null, so it is handled the same way as an empty page.
                                        listData = JSON.parseArray(tradeRecordJSONArray.toString(), AccountDepositRecordBean.class);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (listData != null && listData.size() > 0) {
                                        if (listData.size() > 0) {
                                            // Page 1 replaces the rows and later pages are
                                            // appended. For example, 10 rows on page 1 followed by
                                            // 10 on page 2 gives 20 rows and sets currentPage to
                                            // 3.
                                            if (currentPage == 1) {
                                                listShow = listData;
                                            } else {
                                                listShow.addAll(listData);
                                            }
                                            currentPage++;
                                        }
                                    } else {
                                        // An empty first page clears the list to show that nothing
                                        // matches. An empty later page keeps the rows already
                                        // shown and leaves currentPage unchanged.
                                        if (currentPage == 1) {
                                            listShow.clear();
                                        }
                                    }
                                    setAdapter();
                                }
                            }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs for every reply, including failures and exceptions, so the loading
                    // dialog and the pull indicators never stay open.
                    cancelLoadingDialog();
                    resetPullToRefreshLayoutStatus();
                }
            }
        };
    }

}
