/*
 * Shows a paged list of ride records for one chosen month, optionally filtered by bus line, with
 * pull-to-refresh and load-more. The month is kept as yyyyMM text in both date1 and the tag of
 * tv_choose_date. Each query sends the first day of that month as start date, plus a page index of
 * size 10 and the line filter. Refresh, a month pick and a line change clear listShow and restart
 * at page 1, while loadMore appends the next page. Every reply arrives on the handler, is appended
 * to listShow, is pushed to the adapter and ends the pull-to-refresh animations.
 */
package com.synelio.nbsmt.core.businessmodules.digitalbuscard.ui.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.constants.NBSmtConstants;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.DialogsHelper;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.businessdialog.EditDialog;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.view.NBSMTLoadMoreView;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.view.NBSMTRefreshView;
import com.synelio.nbsmt.core.businessmodules.basebusiness.utils.ClutteredUtil;
import com.synelio.nbsmt.core.businessmodules.digitalbuscard.entity.BusCodeRecordBean;
import com.synelio.nbsmt.core.businessmodules.digitalbuscard.ui.adapter.BusCodeRecordAdpter;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.GetBusCodeRecord;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.NBSMTRPCResultBaseHandler;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.repository.base.component.pulltorefresh.BaseRefreshListener;
import com.synelio.repository.base.component.pulltorefresh.PullToRefreshLayout;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;
import com.synelio.repository.base.utils.NullStringVerifyUtil;
import com.synelio.repository.pickerview.pickerview.builder.TimePickerBuilder;
import com.synelio.repository.pickerview.pickerview.listener.OnTimeSelectChangeListener;
import com.synelio.repository.pickerview.pickerview.listener.OnTimeSelectListener;
import com.synelio.repository.pickerview.pickerview.view.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * @Description 乘车码记录
 */
public class BusCodeRecordActivity extends NBSMTPageBaseActivity {
    @BindView(R.id.pageTitle)
    TextView pageTitle;
    @BindView(R.id.tv_choose_date)
    TextView tv_choose_date;
    @BindView(R.id.tv_choose_line)
    TextView tv_choose_line;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.ll_choose_date)
    ImageView ll_choose_date;
    @BindView(R.id.ll_choose_line)
    ImageView ll_choose_line;
    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout pullToRefreshLayout;

    /**
     * Index of the next page to request. It starts at 1, is reset to 1 by refresh, line change and
     * month pick, and is advanced only by a non-empty reply.
     */
    private int currentPage = 1;
    private BusCodeRecordAdpter busCodeRecordAdapter;
    /**
     * The same list the adapter was built with; replies are appended to it, and each new query
     * clears it first so old months or lines do not mix in.
     */
    private List<BusCodeRecordBean> listShow = new ArrayList<>();
    private EditDialog editDialog;
    /**
     * Selected month as yyyyMM text. It must stay equal to tv_choose_date's tag, because
     * requestBusCodeRecord refuses to send when the two differ.
     */
    private String date1 = "";
    /**
     * Line filter sent with every request; an empty string stands for all lines and matches the
     * "全部线路" label.
     */
    private String busline ="";
    private final int REQUESTRECORD = 99;

    private Handler handler = new NBSMTRPCResultBaseHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            // The base handler runs before the try block, so an exception there skips the finally
            // and leaves the refresh animation running.
            super.handleMessage(msg);
            try{
                switch (msg.what) {
                    case REQUESTRECORD:
                        cancelLoadingDialog();
                        if(MessageNullVerifyUtil.isEffectiveMessage(msg)){
                            final JSONObject responseObject = (JSONObject) msg.obj;
                            if(RPCResultHelper.isSuccess(responseObject)){
                                String data = RPCResultHelper.getRPCResultDataJSON(responseObject, JSONArray.class).toString();
                                // The data array is parsed into beans and appended. An empty page
                                // leaves currentPage unchanged, so the next loadMore asks for the
                                // same page again.
                                List<BusCodeRecordBean> record = JSON.parseArray(data, BusCodeRecordBean.class);
                                if (record != null && record.size() > 0) {
                                    listShow.addAll(record);
                                    currentPage++;
                                }
                            } else{
                                DialogsHelper.showEnsureDialog(BusCodeRecordActivity.this, RPCResultHelper.getRPCResultMsgString(responseObject), null, null);
                            }
                        }
                        // Runs even for a failed or unusable reply, so the adapter always receives
                        // the current list, which may just have been cleared by a new query.
                        busCodeRecordAdapter.setRecords(listShow);

                        break;
                }
            }catch (Exception e){e.printStackTrace();}finally {
                // Placed in finally so the header and footer stop even when parsing throws; the
                // handler cannot tell whether the reply answered a refresh or a loadMore, so it
                // ends both.
                resetPullToRefreshLayoutStatus();
            }
        }
    };

    public void resetPullToRefreshLayoutStatus(){
        pullToRefreshLayout.finishLoadMore();
        pullToRefreshLayout.finishRefresh();
    }
    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.activity_buscoderecord);
    }

    @Override
    protected void onFinishBindView() {
        pageTitle.setText("乘车记录");
        initView();

    }

    private void initView() {
        // The substrings take characters 0-4 as the year and 4-6 as the month, so getCurrentYAM
        // must return yyyyMM text.
        date1 = ClutteredUtil.getCurrentYAM();
        tv_choose_date.setText(date1.substring(0, 4) + "年" + date1.substring(4, 6) + "月");
        String data = date1;
        tv_choose_date.setTag(data);
        busCodeRecordAdapter = new BusCodeRecordAdpter(this, listShow);
        listView.setAdapter(busCodeRecordAdapter);
        //底部刷新样式
        pullToRefreshLayout.setFooterView(new NBSMTLoadMoreView(this));
        //头部刷新样式
        pullToRefreshLayout.setHeaderView(new NBSMTRefreshView(this));
        pullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // After PULLDOWNUPDELAY the list is cleared and paging restarts at 1, so refreshed
                // results replace the old ones instead of being appended.
                handler.postDelayed(()->{
                    listShow.clear();
                    currentPage = 1;
                    // Start date is the first of the selected month. End date is the last day of
                    // the month.
                    requestBusCodeRecord(currentPage, tv_choose_date.getTag().toString() + "01",
                            tv_choose_date.getTag().toString() + ClutteredUtil.getMonthDays(date1), busline);
                },NBSmtConstants.PULLDOWNUPDELAY);
            }

            @Override
            public void loadMore() {
                handler.postDelayed(()->{
                    // Reuses currentPage as last advanced by a non-empty reply and does not clear
                    // the list, so the new page is appended below the existing rows.
                    requestBusCodeRecord(currentPage, tv_choose_date.getTag().toString() + "01",
                            tv_choose_date.getTag().toString() + ClutteredUtil.getMonthDays(date1), busline);
                },NBSmtConstants.PULLDOWNUPDELAY);
            }
        });

        if (!listShow.isEmpty()) {
            listShow.clear();
        }

        // The first load ends at getCurrentDayOfMonth, while every later query ends at
        // getMonthDays, so only this request uses the current day of the month as its end date.
        requestBusCodeRecord(currentPage, tv_choose_date.getTag().toString() + "01", tv_choose_date.getTag().toString() + ClutteredUtil.getCurrentDayOfMonth(), busline);

    }

    private void showDataPicker() {
        /**
         * 因为系统Calendar的月份是从0-11的,所以调用Calendar的set方法来设置时间时,月份的范围也要是从0-11
         * setRangDate方法控制起始终止时间
         */

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2017, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 11, 1);


        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                int year = cal.get(Calendar.YEAR);
                // Adding 1 turns the 0-based Calendar month into 1-12, giving label text such as
                // "YYYY年3月" that result parses back into yyyyMM.
                int month = cal.get(Calendar.MONTH) + 1;
                // Paging is reset here because result itself does not reset currentPage.
                currentPage = 1;
                result(year + "年" + month + "月");
            }
        })
                .setTitleText("请选择日期")
                .setTitleColor(Color.BLACK)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })
                .setType(new boolean[]{true, true, false, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(v -> {

                }).build();

        Dialog mDialog = pvTime.getDialog();

        if (mDialog != null) {

            // The container is set to full width and anchored to the bottom, and the dialog window
            // gets bottom gravity, a slide animation and a light 0.1 dim.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
        pvTime.show();
    }

    public void requestBusCodeRecord(int currentPage, String date, String date1, String busline) {
        // The parameter date1 shadows the field, so this.date1 is needed to compare the stored
        // month with the tag; initView and result write both values together.
        if(!this.date1.equals(tv_choose_date.getTag())) return;
        GetBusCodeRecord getBusCodeRecord = new GetBusCodeRecord();
        getBusCodeRecord.busline = busline;
        getBusCodeRecord.startdate = date;
        getBusCodeRecord.enddate = date1;
        getBusCodeRecord.pageindex = currentPage;
        getBusCodeRecord.pagesize = 10;
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.nbcard.increatorGetRidingRecord",
                getBusCodeRecord, this, REQUESTRECORD, handler);
    }

    @OnClick({R.id.ll_choose_date, R.id.ll_choose_line})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_choose_date:
                showDataPicker();
                break;
            case R.id.ll_choose_line:
                editDialog = new EditDialog(this).builder();
                editDialog.setTitle("输入线路");
                editDialog.setEditHint("输入公交线路");
                editDialog.setCancelable(false);
                editDialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        editDialog.dismiss();
                    }
                });
                editDialog.setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String msg = editDialog.getMsg();
                        // Empty input resets the filter to all lines and shows the "全部线路" label;
                        // any other text becomes the line filter.
                        if (!NullStringVerifyUtil.isNullString(msg)) {
                            busline = msg;
                            tv_choose_line.setText(msg);
                        } else {
                            busline ="";
                            tv_choose_line.setText("全部线路");
                        }
                        // The list is cleared and paging is reset so results for the new line
                        // replace the old rows instead of being appended to them.
                        if (!listShow.isEmpty()) {
                            listShow.clear();
                        }
                        currentPage = 1;

                        requestBusCodeRecord(currentPage, tv_choose_date.getTag().toString() + "01",
                                tv_choose_date.getTag().toString() + ClutteredUtil.getMonthDays(date1), busline);

                        editDialog.dismiss();
                    }
                });

                editDialog.show();
                break;
        }
    }

    public void result(String s) {
        tv_choose_date.setText(s);
        // The label is the year plus "年", the month and "月". A one-digit month gives 7 characters,
        // so the digit at index 5 is zero-padded ("YYYY年3月" becomes "YYYY03"); a two-digit month
        // gives 8 characters, taken from index 5 to 7.
        if (s.length() == 7) {
            date1 = s.substring(0, 4) + "0" + s.substring(5, 6);
        } else {
            date1 = s.substring(0, 4) + s.substring(5, 7);
        }
        String date = date1;
        tv_choose_date.setTag(date);
        // Clears the filter when the label still shows all lines; otherwise the line typed earlier
        // stays in effect for the new month.
        if ("全部线路".equals(tv_choose_line.getText().toString())) {
            busline = "";
        }
        if (!listShow.isEmpty()) {
            listShow.clear();
        }

        // Uses whatever currentPage holds; onTimeSelect sets it to 1 before calling, and the list
        // was cleared just above, so the new month starts fresh.
        requestBusCodeRecord(currentPage, tv_choose_date.getTag().toString() + "01", tv_choose_date.getTag().toString() + ClutteredUtil.getMonthDays(date1), busline);
    }
}
