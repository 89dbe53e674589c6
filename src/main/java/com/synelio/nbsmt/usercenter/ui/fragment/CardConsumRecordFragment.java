/*
 * Shows a card's transaction records for a chosen date range and transaction type. Picking a valid
 * date, or pressing the filter popup's query button, shows a shared progress dialog and calls
 * GreenAccountService.cardRecordQuery with the user name, the activity's card number, typeCode,
 * startDate and endDate. The service answers through the handler given to it in onCreateView. That
 * handler closes the dialog and either shows an error through the activity or filters the returned
 * records into the records field and hands that list to the adapter. Dates are kept as 8-digit
 * yyyyMMdd strings, start defaults to thirty days back and end to the current date.
 */
package com.synelio.nbsmt.usercenter.ui.fragment;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class CardConsumRecordFragment extends Fragment {

    @BindView(R.id.al_start_time)
    AutoLinearLayout alStartTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.iv_start_token)
    ImageView ivStartToken;
    @BindView(R.id.al_end_time)
    AutoLinearLayout alEndTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.iv_end_token)
    ImageView ivEndToken;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.al_type)
    AutoLinearLayout alType;
    @BindView(R.id.al_top_item)
    AutoLinearLayout alTopItem;
    @BindView(R.id.lv_cardRecharge)
    PullToRefreshListView lvCardRecharge;
    /**
     * Created on the first result for a view and reset in onDestroyView; it is always handed the
     * records field list.
     */
    CardRecordAdapter adapter;

    private Context context;
    /**
     * Cast from getActivity, so the host must be a CardTradeRecordActivity; its cardType picks the
     * type codes and its cardNo goes into every query.
     */
    private CardTradeRecordActivity activity;
    /**
     * Built on the first open and then reused, so the filter view, its listeners and the
     * highlighted type survive between openings.
     */
    private PopupWindow filterPopup;
    /**
     * Filled by initFilterView, so these stay null until the popup is first opened;
     * resetTypeBackgrounds is only reached from their own listeners.
     */
    private TextView allTypeText, busTypeText, bikeTypeText, subwayTypeText, taxiTypeText, financeTypeText, passTypeText, mibiaoTypeText;
    private AutoLinearLayout realNameLayout;

    @BindView(R.id.view_background)
    View viewBackground;

    /**
     * Holds the last date set by either picker, but a picker reads it only once, when that picker
     * is first created.
     */
    private Calendar calendar;// 用来装日期的
    private DatePickerDialog startDatePicker, endDatePicker;


    /**
     * Starts at the code of the "all" option; type taps change it, and it is read only when a
     * query is sent.
     */
    private String typeCode = "0000";
    /**
     * The filtered list on screen; filterRecords refills it in place, so the adapter keeps
     * referring to this same list object.
     */
    private ArrayList<CardTradeRecord> records = new ArrayList<>();

    private UserSession userSession;
    private Unbinder unbinder;
    private GreenAccountService recordQuery;
    /**
     * Shared by the query button and both date listeners; created once, not cancelable, and closed
     * only by the handler.
     */
    public ProgressDialog progressDialog;

    /**
     * Receives the service's results: what 0 carries an error String and what 70 carries the
     * record list; other codes are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    String errMsg = (String) msg.obj;
                    // The dialog is closed before the message is shown, so an error never leaves
                    // the spinner up.
                    activity.showResult(errMsg);
                    break;
                case 70:
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // This local list shadows the field, which is why the adapter call below names
                    // the field explicitly.
                    ArrayList<CardTradeRecord> records = (ArrayList<CardTradeRecord>) msg.obj;
                    filterRecords(records);
                    // Unbinding nulls the bound views, so a reply that arrives after the view is
                    // gone still updates the records field but skips the list.
                    if (lvCardRecharge != null) {
                        setAdapter(activity, CardConsumRecordFragment.this.records);
                    }
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        // Cast to CardTradeRecordActivity, which fails here if the fragment is hosted anywhere
        // else.
        activity = (CardTradeRecordActivity) getActivity();
        View view = View.inflate(context, R.layout.fragment_card_consum, null);
        unbinder = ButterKnife.bind(this, view);
        userSession = new UserSession(activity);
        // The handler given here is the only path by which query results reach this fragment.
        recordQuery = new GreenAccountService(activity, handler);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The calendar starts at now, so each picker first opens on the current date.
        calendar = Calendar.getInstance();
        //取三十天以前
        long currentTime = System.currentTimeMillis();
        long thirtyDay = 1000L * 60 * 60 * 24 * 30;// 30天所有的毫秒数
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        Date date_end = new Date(currentTime - thirtyDay);
        // The default start is the calendar date of now minus 30×86,400,000 ms. With endDate as
        // today, the two midnights are 30 days apart, which still passes isRangeOverThirtyDays.
        startDate = format.format(date_end);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter belongs to the unbound list view; a new view gets a new one.
        adapter = null;
        unbinder.unbind();
    }

    @OnClick({R.id.al_start_time, R.id.al_end_time, R.id.al_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.al_start_time:
                // The picker is built once with the calendar's date at that moment; later taps
                // reuse it.
                if (startDatePicker == null) {
                    startDatePicker = new DatePickerDialog(activity,
                            startDateListener, calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH), calendar
                            .get(Calendar.DAY_OF_MONTH));// 构造函数
                }
                startDatePicker.show();
                break;
            case R.id.al_end_time:
                if (endDatePicker == null) {
                    endDatePicker = new DatePickerDialog(activity,
                            endDateListener, calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH), calendar
                            .get(Calendar.DAY_OF_MONTH));
                }

                endDatePicker.show();
                break;
            case R.id.al_type:
                // The popup drops down under the whole top filter row rather than under the tapped
                // item.
                showFilterPopup(alTopItem);
                break;
        }

    }

    /**
     * On first use for a view the adapter receives this list directly. Later calls only hand the
     * new list to the existing adapter.
     */
    public void setAdapter(Context context, ArrayList<CardTradeRecord> records) {
        if (adapter == null) {
            adapter = new CardRecordAdapter(context, records);
            lvCardRecharge.setAdapter(adapter);
        } else {
            adapter.setRecords(records);
        }
    }


    private void showFilterPopup(View v) {
        if (filterPopup == null) {
            View filterView = View.inflate(activity, R.layout.item_cardindustry, null);
            initFilterView(filterView);
            filterPopup = new PopupWindow(filterView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        // A background drawable together with focusability lets the popup close on a touch outside
        // it, which then fires the dismiss listener below.
        filterPopup.setBackgroundDrawable(new ColorDrawable());
        filterPopup.setFocusable(true);

        int[] location = new int[2];
        v.getLocationOnScreen(location);
        filterPopup.showAsDropDown(v);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The overlay view is stretched to fill its parent and shown as a backdrop while the popup
        // is open.
        viewBackground.setLayoutParams(params);
        viewBackground.setVisibility(View.VISIBLE);

        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {    // hide the dim background when the popup closes
            @Override
            public void onDismiss() {
                viewBackground.setVisibility(View.GONE);
            }
        });
    }


    // 过滤掉 flag 为 "1" 的记录
    private void filterRecords(ArrayList<CardTradeRecord> records) {
        // A null list leaves the previous records untouched. Otherwise the list is rebuilt,
        // dropping only records whose flag equals "1"; a null flag is kept. For example, flags
        // "0", "1" and null leave two records.
        if (records != null) {
            this.records.clear();
            for (int i = 0; i < records.size(); i++) {
                CardTradeRecord record = records.get(i);
                if (!"1".equals(record.getFlag())) {
                    this.records.add(record);
                }
            }
        }
    }

    private void initFilterView(View filterView) {
        allTypeText = (TextView) filterView.findViewById(R.id.tv_all);
        busTypeText = (TextView) filterView.findViewById(R.id.tv_bus);
        subwayTypeText = (TextView) filterView.findViewById(R.id.tv_subway);
        bikeTypeText = (TextView) filterView.findViewById(R.id.tv_bike);
        taxiTypeText = (TextView) filterView.findViewById(R.id.tv_taxi);
        mibiaoTypeText = (TextView) filterView.findViewById(R.id.tv_mibiao);
        passTypeText = (TextView) filterView.findViewById(R.id.tv_pass);
        financeTypeText = (TextView) filterView.findViewById(R.id.tv_finance);

        realNameLayout = (AutoLinearLayout) filterView.findViewById(R.id.al_shimingka);
        Button bt_query = (Button) filterView.findViewById(R.id.bt_query);

        // The real-name section is shown or hidden only once, when the popup is first built, using
        // the card type at that time.
        if ("02".equals(activity.cardType)) {
            realNameLayout.setVisibility(View.VISIBLE);
        } else {
            realNameLayout.setVisibility(View.GONE);
        }

        allTypeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every highlight first keeps exactly one option marked as selected.
                resetTypeBackgrounds();
                typeCode = "0000";
                allTypeText.setBackgroundResource(R.drawable.money_on);
                // The top bar label copies the option's text, so it always mirrors the chosen
                // typeCode.
                tvType.setText(allTypeText.getText());
            }
        });

        busTypeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetTypeBackgrounds();
                // The code sent depends on whether the card type is "02"; the "all", pass and
                // finance options use fixed codes.
                typeCode = "02".equals(activity.cardType) ? "0001" : "1111";
                busTypeText.setBackgroundResource(R.drawable.money_on);
                tvType.setText(busTypeText.getText());
            }
        });

        subwayTypeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetTypeBackgrounds();
                typeCode = "02".equals(activity.cardType) ? "0003" : "9100";
                subwayTypeText.setBackgroundResource(R.drawable.money_on);
                tvType.setText(subwayTypeText.getText());
            }
        });

        bikeTypeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetTypeBackgrounds();
                typeCode = "02".equals(activity.cardType) ? "0004" : "0110";
                bikeTypeText.setBackgroundResource(R.drawable.money_on);
                tvType.setText(bikeTypeText.getText());
            }
        });

        taxiTypeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetTypeBackgrounds();
                typeCode = "02".equals(activity.cardType) ? "0002" : "5000";
                taxiTypeText.setBackgroundResource(R.drawable.money_on);
                tvType.setText(taxiTypeText.getText());
            }
        });

        mibiaoTypeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetTypeBackgrounds();
                typeCode = "02".equals(activity.cardType) ? "0005" : "9200";
                mibiaoTypeText.setBackgroundResource(R.drawable.money_on);
                tvType.setText(mibiaoTypeText.getText());
            }
        });

        passTypeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetTypeBackgrounds();
                typeCode = "0007";
                passTypeText.setBackgroundResource(R.drawable.money_on);
                tvType.setText(passTypeText.getText());
            }
        });

        financeTypeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetTypeBackgrounds();
                typeCode = "9999";
                financeTypeText.setBackgroundResource(R.drawable.money_on);
                tvType.setText(financeTypeText.getText());
            }
        });

        bt_query.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // A type tap only changes typeCode; nothing is queried until this button or a
                // later date pick.
                recordQuery.cardRecordQuery(userSession.getUsername(), activity.cardNo, typeCode, startDate, endDate);
                // Dismissing the popup also hides the backdrop through the listener set in
                // showFilterPopup.
                filterPopup.dismiss();
            }
        });
    }

    /**
     * Sets all eight type options back to the unselected drawable.
     */
    private void resetTypeBackgrounds() {
        allTypeText.setBackgroundResource(R.drawable.money_off);
        busTypeText.setBackgroundResource(R.drawable.money_off);
        bikeTypeText.setBackgroundResource(R.drawable.money_off);
        subwayTypeText.setBackgroundResource(R.drawable.money_off);
        taxiTypeText.setBackgroundResource(R.drawable.money_off);
        passTypeText.setBackgroundResource(R.drawable.money_off);
        mibiaoTypeText.setBackgroundResource(R.drawable.money_off);
        financeTypeText.setBackgroundResource(R.drawable.money_off);
    }

    /**
     * startDate is empty until onViewCreated runs, so both date listeners rely on that method
     * having set it before a picker can appear.
     */
    public String startDate = "";
    /**
     * Set once when the fragment is built, and treated as an 8-digit yyyyMMdd string by every
     * parse and substring below.
     */
    public String endDate = ClutteredUtil.getCurrentDate();

    // 设置开始日期
    DatePickerDialog.OnDateSetListener startDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String monthStr, dayStr;
            // DatePicker months are zero-based, so 2 becomes "03"; single-digit days get a zero as
            // well, so 5 becomes "05".
            if (month + 1 < 10) {
                monthStr = "0" + (month + 1);
            } else {
                monthStr = "" + (month + 1);
            }

            if (dayOfMonth < 10) {
                dayStr = "0" + dayOfMonth;
            } else {
                dayStr = "" + dayOfMonth;
            }
            String pickedStart = year + monthStr + dayStr;
            String date = year + "." + monthStr + "." + dayStr;

            // Zero-padded yyyyMMdd strings sort the same as their integer values, so a numeric
            // compare orders the dates. A start in the future is clamped to today.
            if (Integer.parseInt(ClutteredUtil.getCurrentDate()) < Integer.parseInt(pickedStart)) {
                pickedStart = ClutteredUtil.getCurrentDate();
                date = formatDate(ClutteredUtil.getCurrentDate());
            }

            // When the start moves past the end, the end is pulled up to match, so the range is
            // never negative.
            String pickedEnd = endDate;
            if (Integer.parseInt(pickedEnd) < Integer.parseInt(pickedStart)) {
                pickedEnd = pickedStart;
            }

            // If a check fails, the dates and labels keep their old values and no query is sent.
            try {
                // Only the start is checked against the ninety-day limit, since the end is never
                // earlier than it.
                if (isBeyondThreeMonths(pickedStart)) {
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
            // The fields and labels change only after both checks pass, and the end label is
            // refreshed because the end may have been pulled up.
            startDate = pickedStart;
            endDate = pickedEnd;
            tvStartTime.setText(date);
            tvEndTime.setText(formatDate(endDate));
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
            // Queries with the new range and the currently selected typeCode.
            recordQuery.cardRecordQuery(userSession.getUsername(), activity.cardNo, typeCode, startDate, endDate);
        }
    };
    /**
     * 设置结束日期
     */

    DatePickerDialog.OnDateSetListener endDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String monthStr, dayStr;
            if (month + 1 < 10) {
                monthStr = "0" + (month + 1);
            } else {
                monthStr = "" + (month + 1);
            }

            if (dayOfMonth < 10) {
                dayStr = "0" + dayOfMonth;
            } else {
                dayStr = "" + dayOfMonth;
            }
            String pickedEnd = year + monthStr + dayStr;
            String date = year + "." + monthStr + "." + dayStr;

            // A future end is clamped to today, mirroring the start listener.
            if (Integer.parseInt(ClutteredUtil.getCurrentDate()) < Integer.parseInt(pickedEnd)) {
                pickedEnd = ClutteredUtil.getCurrentDate();
                date = formatDate(ClutteredUtil.getCurrentDate());
            }

            String pickedStart = startDate;
            // An end before the start pulls the start down to the same day, giving a one-day
            // range.
            if (Integer.parseInt(pickedEnd) < Integer.parseInt(pickedStart)) {
                pickedStart = pickedEnd;
            }

            try {
                // Here the end is checked against the ninety-day limit, since a pulled-down start
                // equals it.
                if (isBeyondThreeMonths(pickedEnd)) {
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
            // As in the start listener, nothing is stored or shown until both checks pass.
            endDate = pickedEnd;
            startDate = pickedStart;
            tvEndTime.setText(date);
            tvStartTime.setText(formatDate(startDate));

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
            recordQuery.cardRecordQuery(userSession.getUsername(), activity.cardNo, typeCode, startDate, endDate);
        }
    };

    /**
     * Turns yyyyMMdd into a dotted year.month.day label; a string shorter than eight characters
     * throws StringIndexOutOfBoundsException.
     */
    private String formatDate(String time) {
        String year = time.substring(0, 4);
        String month = time.substring(4, 6);
        String day = time.substring(6, 8);

        return year + "." + month + "." + day;
    }

    // 判断日期选择是否超过3个月
    private boolean isBeyondThreeMonths(String time) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        // The parsed value is local midnight of that day, so the age measured below includes
        // today's time of day.
        long millionSeconds = sdf.parse(time).getTime();// 毫秒
        long now = System.currentTimeMillis();
        long threeMonths = 1000L * 60 * 60 * 24 * 90;// 90天所有的毫秒数

        // Because of that, a date exactly ninety calendar days back is rejected whenever now is
        // past midnight, and a date eighty-nine days back passes.
        if (now - millionSeconds > threeMonths) {
            return true;
        } else {
            return false;
        }
    }

    //判断起始时间是否超过一个月
    private boolean isRangeOverThirtyDays(String startTime, String endTime) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        long millionSeconds_start = sdf.parse(startTime).getTime();// 毫秒
        // Both ends parse to local midnight, so the difference is a whole number of days.
        long millionSeconds_end = sdf.parse(endTime).getTime();// 毫秒
        long thirtyDays = 1000L * 60 * 60 * 24 * 30;// 30天所有的毫秒数

        // A span of exactly 30 days passes and 31 days fails. For example, the 1st and 31st of a
        // 31-day month are 30 days apart and are accepted.
        if (millionSeconds_end - millionSeconds_start > thirtyDays) {
            return true;
        } else {
            return false;
        }
    }
}
