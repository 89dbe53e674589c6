/*
 * Shows a card's recharge records for a chosen date range, and lets the user move either end of
 * the range with date pickers. Each accepted pick is checked against a ninety-day age limit and a
 * thirty-day span. It then updates startDate, endDate and both labels, shows a shared progress
 * dialog and sends a query to the card record service with the username, the activity's card
 * number and fixedCode. The service was built with this fragment's handler; messages on that
 * handler close the dialog and either filter the returned list into records and display it, or
 * show an error text. onCreateView must run before any pick, since it creates the session and
 * service the listeners use.
 */
package com.synelio.nbsmt.usercenter.ui.fragment;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.utils.ClutteredUtil;
import com.synelio.nbsmt.usercenter.service.GreenAccountService;
import com.synelio.nbsmt.usercenter.bean.CardTradeRecord;
import com.synelio.nbsmt.usercenter.session.UserSession;
import com.synelio.nbsmt.usercenter.ui.CardTradeRecordActivity;
import com.synelio.nbsmt.usercenter.ui.adapter.CardRecordAdapter;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class CardRechargeRecordFragment extends Fragment {

    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.iv_start_token)
    ImageView ivStartToken;
    @BindView(R.id.al_start_time)
    AutoLinearLayout alStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.iv_end_token)
    ImageView ivEndToken;
    @BindView(R.id.al_end_time)
    AutoLinearLayout alEndTime;
    @BindView(R.id.al_top_item)
    AutoLinearLayout alTopItem;
    @BindView(R.id.lv_cardRecharge)
    PullToRefreshListView lvCardRecharge;
    CardRecordAdapter recordAdapter;
    private Context context;
    /**
     * Shared by both pickers and overwritten by every pick, so a picker opened for the first time
     * after a pick starts on that picked date rather than today.
     */
    private Calendar calendar;
    private DatePickerDialog startDatePicker, endDatePicker;
    /**
     * Holds only the records whose flag is "1"; this is the list handed to the adapter.
     */
    private ArrayList<CardTradeRecord> records = new ArrayList<>();
    private PopupWindow popupWindow;

    private UserSession userSession;
    private Unbinder unbinder;
    private CardTradeRecordActivity activity;
    private GreenAccountService cardRecordService;
    public ProgressDialog progressDialog;

    /**
     * A what of 70 carries an ArrayList of CardTradeRecord in obj and a what of 0 carries a String
     * message; other values are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 70:
                    //dismiss progressDialog
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // This local list shadows the field; filterRecords copies qualifying entries
                    // into the field, and only the field reaches the adapter.
                    ArrayList<CardTradeRecord> records = (ArrayList<CardTradeRecord>) msg.obj;
                    filterRecords(records);
                    // ButterKnife's unbind in onDestroyView clears the bound views, so a reply
                    // that arrives after the view is gone only updates the field list.
                    if (lvCardRecharge != null) {
                        setAdapter(activity, CardRechargeRecordFragment.this.records);
                    }
                    break;

                case 0:
                    //dismiss progressDialog
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    String errMsg = (String) msg.obj;
                    activity.showResult(errMsg);
                    break;
            }

        }
    };
    /**
     * Passed unchanged as the third argument of every query.
     */
    private String fixedCode = "0000";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        activity = (CardTradeRecordActivity) getActivity();
        View view = View.inflate(context, R.layout.fragment_card_recharge, null);
        unbinder = ButterKnife.bind(this, view);
        //init session
        userSession = new UserSession(activity);
        // init service
        cardRecordService = new GreenAccountService(activity, handler);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        calendar = Calendar.getInstance();
        long currentTime = System.currentTimeMillis();
        // 1000 * 60 * 60 * 24 * 30 = 2,592,000,000 ms, which exceeds the int range, so the 1000L
        // literal keeps the product in long.
        long thirtyDay = 1000L*60*60*24*30;
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // date_end holds the moment thirty days before now; formatted as yyyyMMdd it becomes the
        // default startDate, while endDate defaults to today. No query runs until the user picks a
        // date.
        Date date_end = new Date(currentTime - (thirtyDay));
        startDate = format.format(date_end);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.al_start_time, R.id.al_end_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.al_start_time:
                // Each dialog is built once and takes the calendar's date at that moment; later
                // shows reuse the dialog and its own last selection.
                if (startDatePicker == null) {
                    startDatePicker = new DatePickerDialog(activity, startDateListener,
                            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                }
                startDatePicker.show();
                break;
            case R.id.al_end_time:
                if (endDatePicker == null) {
                    endDatePicker = new DatePickerDialog(activity, endDateListener,
                            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                }
                endDatePicker.show();
                break;
        }
    }

    /**
     * The first call creates the adapter and attaches it to the list view; later calls pass the
     * list through setRecords instead of building a new adapter.
     */
    public void setAdapter(Context context,ArrayList<CardTradeRecord> records) {

        if (recordAdapter == null) {
            recordAdapter = new CardRecordAdapter(context, records);
            lvCardRecharge.setAdapter(recordAdapter);
        } else {
            recordAdapter.setRecords(records);
        }

    }

    /**
     * A null reply leaves the previous records in place. A non-null reply clears them first, so an
     * empty reply empties the displayed list.
     */
    private void filterRecords(ArrayList<CardTradeRecord> records) {
        if (records != null) {
            // 先清空
            this.records.clear();
            CardTradeRecord record;
            for (int i = 0; i < records.size(); i++) {
                record = records.get(i);
                if ("1".equals(record.getFlag())) {
                    this.records.add(record);
                }
            }
        }
    }

    /**
     * Both dates are yyyyMMdd strings. The listeners compare them with Integer.parseInt, which
     * works because this digit order makes numeric order match date order.
     */
    public String startDate = "";
    public String endDate = ClutteredUtil.getCurrentDate();

    DatePickerDialog.OnDateSetListener startDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String month;
            String day;
            // monthOfYear is zero-based, so monthOfYear 2 and dayOfMonth 5 give "03" and "05",
            // keeping the string eight digits long for the comparisons and formatDate.
            if (monthOfYear + 1 < 10) {
                month = "0" + (monthOfYear + 1);
            } else {
                month = (monthOfYear + 1) + "";
            }
            if (dayOfMonth < 10) {
                day = "0" + dayOfMonth;
            } else {
                day = dayOfMonth + "";
            }
            String pickedStart = year + month + day;
            String date = year + "." + month + "." + day;

            try {
                // The start listener validates before it clamps. The picked start is checked
                // against the current endDate, and a start after endDate gives a negative span
                // that passes. endDate is then pulled up to startDate below.
                if (isOlderThanNinetyDays(pickedStart)){
                    activity.showResult("只能查询三个月内交易记录");
                    return;
                }

                if (isRangeOverThirtyDays(pickedStart, endDate)) {
                    activity.showResult("查询范围最大为三十天");
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
                activity.showResult("时间异常");
                return;
            }

            startDate = pickedStart;
            // A start later than today is replaced by today's date, both in the field and in the
            // label.
            if (Integer.parseInt(ClutteredUtil.getCurrentDate()) < Integer.parseInt(startDate)) {
                startDate = ClutteredUtil.getCurrentDate();
                tvStartTime.setText(formatDate(ClutteredUtil.getCurrentDate()));

            } else {
                tvStartTime.setText(date);
            }
            // 若结束时间小于开始时间，则将结束时间设为开始
            if (Integer.parseInt(endDate) < Integer.parseInt(startDate)) {
                endDate = startDate;
            }
            // Refreshed every time because the line above may have moved endDate.
            tvEndTime.setText(formatDate(endDate));

            // 调用接口查询数据
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(activity);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setMessage("正在处理...");
                progressDialog.setCancelable(false);
                progressDialog.show();
            } else {
                progressDialog.setMessage("正在处理...");
                progressDialog.show();
            }
            cardRecordService.cardRecordQuery(userSession.getUsername(), activity.cardNo, fixedCode, startDate, endDate);
        }

    };

    DatePickerDialog.OnDateSetListener endDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String month;
            String day;

            if (monthOfYear + 1 < 10) {
                month = "0" + (monthOfYear + 1);
            } else {
                month = (monthOfYear + 1) + "";
            }
            if (dayOfMonth < 10) {
                day = "0" + dayOfMonth;
            } else {
                day = dayOfMonth + "";
            }
            String pickedEnd = year + month + day;
            String date = year + "." + month + "." + day;

            // The end listener clamps before it validates. A future end becomes today, and an end
            // before startDate drags the start down to match, so the checks see exactly the range
            // that will be stored.
            if (Integer.parseInt(ClutteredUtil.getCurrentDate()) < Integer.parseInt(pickedEnd)) {
                pickedEnd = ClutteredUtil.getCurrentDate();
                date = formatDate(ClutteredUtil.getCurrentDate());
            }
            String pickedStart = startDate;
            if (Integer.parseInt(pickedEnd) < Integer.parseInt(pickedStart)) {
                pickedStart = pickedEnd;
            }

            try {
                // Only the end is age-checked here; if the start was pulled down it equals
                // pickedEnd, otherwise it already passed a check when it was picked.
                if (isOlderThanNinetyDays(pickedEnd)){
                    activity.showResult("只能查询三个月内交易记录");
                    return;
                }

                if (isRangeOverThirtyDays(pickedStart, pickedEnd)) {
                    activity.showResult("查询范围最大为三十天");
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
                activity.showResult("时间异常");
                return;
            }
            // The fields change only after both checks pass, so a rejected pick leaves the
            // previous range and labels untouched.
            endDate = pickedEnd;
            startDate = pickedStart;
            tvEndTime.setText(date);
            tvStartTime.setText(formatDate(startDate));

            // 调用接口查询数据
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(activity);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setMessage("正在处理...");
                progressDialog.setCancelable(false);
                progressDialog.show();
            } else {
                progressDialog.setMessage("正在处理...");
                progressDialog.show();
            }
            cardRecordService.cardRecordQuery(userSession.getUsername(), activity.cardNo, fixedCode, startDate, endDate);
        }

    };

    /**
     * Expects at least eight characters in yyyyMMdd order; a shorter string throws
     * StringIndexOutOfBoundsException from substring.
     */
    private String formatDate(String time) {
        String year = time.substring(0, 4);
        String month = time.substring(4, 6);
        String day = time.substring(6, 8);
        return year + "." + month + "." + day;
    }

    /**
     * The parse yields midnight in the default time zone, and the limit is 7,776,000,000 ms. A
     * date exactly ninety days back is therefore already past the limit by the hours elapsed
     * today, so it is rejected.
     */
    private boolean isOlderThanNinetyDays(String time) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        long millionSeconds_start = sdf.parse(time).getTime();
        long now = System.currentTimeMillis();
        return now - millionSeconds_start > (1000L*60*60*24*90);
    }

    /**
     * Both ends parse to midnight, so the span is counted in whole days. Thirty days,
     * 2,592,000,000 ms, passes. Thirty-one days, 2,678,400,000 ms, exceeds the limit and is
     * rejected.
     */
    private boolean isRangeOverThirtyDays(String startTime, String endTime) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        long millionSeconds_start = sdf.parse(startTime).getTime();
        long millionSeconds_end = sdf.parse(endTime).getTime();
        return millionSeconds_end - millionSeconds_start > (1000L*60*60*24*30);
    }
}
