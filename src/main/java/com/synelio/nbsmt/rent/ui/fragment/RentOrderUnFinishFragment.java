/*
 * Shows the first record of rentRecords as the rental in progress and keeps that screen in step
 * with the rental's status string. onCreateView picks the current record, and onResume fills the
 * views by card ownership and by status "00", "02" or "03". Taps on the buttons go out through
 * RentRecordService, which is built with messageHandler. The handler then reads codes 11, 20, 0
 * and 25 as results and 31 as a location fix from LocationHelper. Status and start stamp are also
 * written to MainApplication fields used for elapsed-time text. Records that need payment go to
 * the host activity through OrderListener.
 */
package com.synelio.nbsmt.rent.ui.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.map.LocationHelper;
import com.synelio.nbsmt.base.ui.MainApplication;
import com.synelio.repository.base.utils.LogUtil;
import com.synelio.nbsmt.rent.service.RentRecordService;
import com.synelio.nbsmt.core.businessmodules.basebusiness.utils.ClutteredUtil;
import com.synelio.nbsmt.rent.util.RentTimeUtil;
import com.synelio.nbsmt.rent.entity.BillBean;
import com.synelio.nbsmt.rent.entity.RentRecord;
import com.synelio.nbsmt.rent.ui.BikeMainActivity;
import com.synelio.nbsmt.rent.ui.OrderInfoActivity;
import com.synelio.nbsmt.usercenter.session.UserSession;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Shows the first record of rentRecords as the ongoing rental. rentRecords starts empty and may be
 * replaced before the view is created.
 */
public class RentOrderUnFinishFragment extends Fragment {
    /**
     * Index 0 is treated as the current rental; handler cases 11 and 20 write straight into index
     * 0, so they need the list to hold at least one record.
     */
    public ArrayList<RentRecord> rentRecords = new ArrayList<>();

    @BindView(R.id.startTime)
    TextView startTimeTv;
    @BindView(R.id.tv_rent_area)
    TextView startStationTv;
    @BindView(R.id.iv_rent_destination)
    ImageView destinationImg;
    @BindView(R.id.tv_using_time)
    TextView usingTimeTv;
    @BindView(R.id.payBtn)
    Button givebackBtn;
    @BindView(R.id.amterTv)
    TextView amterTv;
    @BindView(R.id.amtLay)
    AutoLinearLayout amtLay;
    @BindView(R.id.renticonImg)
    ImageView renticonImg;

    @BindView(R.id.wholeLay)
    AutoLinearLayout wholeLay;
    @BindView(R.id.dateTv)
    TextView dateTv;
    @BindView(R.id.tv_revert_time)
    TextView revertTimeTv;
    @BindView(R.id.tv_revert_area)
    TextView revertStationTv;
    @BindView(R.id.al_rent_desitination)
    AutoRelativeLayout rentDesitinationLay;
    @BindView(R.id.tv_tradeId)
    TextView tvTradeId;
    @BindView(R.id.tv_bikeId)
    TextView tvBikeId;
    @BindView(R.id.al_unfinish)
    AutoLinearLayout alUnfinish;
    @BindView(R.id.bt_return_delay)
    Button bt_return_delay;
    @BindView(R.id.tv_offlinerent)
    TextView tv_offlinerent;
    private Unbinder unbinder;

    /**
     * Set from index 0 in onCreateView and left null when the list is empty, in which case
     * onResume fills nothing.
     */
    private RentRecord currentRecord;

    private BikeMainActivity bikeMainActivity;
    private RentRecordService rentRequester;
    private UserSession userManager;
    private OrderListener orderListener;
    private RentManagerFragment rentManagerFragment;
    /**
     * Taken from the record in onResume and overwritten by each bill result in the handler.
     */
    private String rentStatus;
    /**
     * Set only when the current record carries a card number; onResume then shows the
     * offline-return hint and skips the status switch entirely.
     */
    private boolean hasCard = false;     //是否有卡

    /**
     * Runs on the thread that created the fragment, so view updates here happen on the UI thread.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Once the view is gone, every result except a location fix is dropped after closing
            // the progress dialog; code 31 passes because it touches only location fields.
            if (msg.what != 31 && getView() == null) {
                if (getActivity() != null) {
                    ((BikeMainActivity) getActivity()).dismissProgressDialog();
                }
                return;
            }
            switch (msg.what) {
                case 11:
                    ((BikeMainActivity) getActivity()).dismissProgressDialog();
                    // Each non-null bill field overwrites the first record; the trade sum is in
                    // hundredths, so "1250" is shown as " ￥12.5".
                    BillBean billBean = (BillBean) msg.obj;
                    rentStatus = billBean.getRentStatus();
                    rentRecords.get(0).setRentStatus(rentStatus);

                    if (billBean.getReturnTime() != null) {
                        rentRecords.get(0).setEndTime(billBean.getReturnTime());
                    }
                    if (billBean.getDurationTime() != null) {
                        rentRecords.get(0).setRentTime(billBean.getDurationTime());
                    }
                    if (billBean.getEndStation() != null) {
                        rentRecords.get(0).setEndStation(billBean.getEndStation());
                    }
                    if (billBean.getTradeSum() != null) {
                        rentRecords.get(0).setTradeSum(billBean.getTradeSum());
                        amterTv.setText(" ￥" + Float.parseFloat(billBean.getTradeSum()) / 100);
                    }

                    // The latest status is mirrored into MainApplication.sessionToken, the same
                    // field onResume sets, and clears to "" when there is no record.
                    MainApplication.sessionToken = rentStatus;
                    // Still renting: the button turns into refresh and the elapsed time is
                    // recomputed from the stored start stamp up to now.
                    if ("00".equals(rentStatus)) {
                        givebackBtn.setText("刷新");
                        usingTimeTv.setText(RentTimeUtil.getRentTime(MainApplication.userAgent, "" + System.currentTimeMillis()));
                    } else if ("02".equals(rentStatus)) { //未结算
                        givebackBtn.setText("支付");
                        if (rentRecords.get(0).getTradeSum() == null) {
                            bikeMainActivity.showResult("支付金额异常，请联系客服");
                        } else {
                            passRecords(rentRecords);
                        }

                    } else if ("03".equals(rentStatus)) {
                        givebackBtn.setText("支付");
                        if (rentRecords.get(0).getTradeSum() == null) {
                            bikeMainActivity.showResult("支付金额异常，请联系客服");
                        } else {
                            passRecords(rentRecords);
                        }
                    } else if ("04".equals(rentStatus)) { //订单已取消
                        bikeMainActivity.showResult("订单已取消，请重新租车");
                        if (rentManagerFragment != null) {
                            rentManagerFragment.recordListCheck();
                        }
                    } else if ("01".equals(rentStatus)) { //自动支付
                        bikeMainActivity.showResult("还车成功，已自动支付");
                        if (rentManagerFragment != null) {
                            rentManagerFragment.recordListCheck();
                            rentManagerFragment.onClick(rentManagerFragment.arFinished);
                        }
                    }
                    break;
                // Same handling as code 11 except for status "01", which shows a toast and does
                // not switch the manager to the finished tab.
                case 20:
                    ((BikeMainActivity) getActivity()).dismissProgressDialog();
                    BillBean billBean_ = (BillBean) msg.obj;
                    rentStatus = billBean_.getRentStatus();
                    rentRecords.get(0).setRentStatus(rentStatus);
                    if (billBean_.getReturnTime() != null) {
                        rentRecords.get(0).setEndTime(billBean_.getReturnTime());
                    }
                    if (billBean_.getDurationTime() != null) {
                        rentRecords.get(0).setRentTime(billBean_.getDurationTime());
                    }
                    if (billBean_.getEndStation() != null) {
                        rentRecords.get(0).setEndStation(billBean_.getEndStation());
                    }
                    if (billBean_.getTradeSum() != null) {
                        rentRecords.get(0).setTradeSum(billBean_.getTradeSum());
                        //以元为单位
                        amterTv.setText(" ￥" + Float.parseFloat(billBean_.getTradeSum()) / 100);
                    }

                    MainApplication.sessionToken = rentStatus;
                    if ("00".equals(rentStatus)) {
                        givebackBtn.setText("刷新");
                        usingTimeTv.setText(RentTimeUtil.getRentTime(MainApplication.userAgent, "" + System.currentTimeMillis()));
                    } else if ("02".equals(rentStatus)) { //未结算
                        givebackBtn.setText("支付");
                        if (rentRecords.get(0).getTradeSum() == null) {
                            bikeMainActivity.showResult("支付金额异常，请联系客服");
                        } else {
                            passRecords(rentRecords);
                        }

                    } else if ("03".equals(rentStatus)) {
                        givebackBtn.setText("支付");
                        if (rentRecords.get(0).getTradeSum() == null) {
                            bikeMainActivity.showResult("支付金额异常，请联系客服");
                        } else {
                            passRecords(rentRecords);
                        }
                    } else if ("04".equals(rentStatus)) { //订单已取消
                        bikeMainActivity.showResult("订单已取消，请重新租车");
                        if (rentManagerFragment != null) {
                            rentManagerFragment.recordListCheck();
                        }
                    } else if ("01".equals(rentStatus)) { //自动支付
                        Toast.makeText(bikeMainActivity, "还车成功，已自动支付", Toast.LENGTH_SHORT).show();
                        if (rentManagerFragment != null) {
                            rentManagerFragment.recordListCheck();
                        }
                    }

                    break;

                // On error, listType is set to 2 before the recheck; the next onCreateView sees
                // this, drops the first record and resets listType to 1.
                case 0:
                    ((BikeMainActivity) getActivity()).dismissProgressDialog();
                    String errMsg_ = (String) msg.obj;

                    if (rentManagerFragment != null) {
                        RentManagerFragment.listType = 2;
                        rentManagerFragment.recordListCheck();
                    }
                    bikeMainActivity.showResult(errMsg_);
                    break;
                // The overnight-return request was accepted; msg.obj is the end of the free
                // period. Setting the onr status to "1" makes later onResume calls show the button
                // disabled with the success text.
                case 25:
                    ((BikeMainActivity) getActivity()).dismissProgressDialog();
                    String endTime = (String) msg.obj;
                    bikeMainActivity.showResult("隔夜还车申请成功,免费时间截止到"+ ClutteredUtil.formatTimeStr(endTime));
                    currentRecord.setOnrStatus("1");
                    bt_return_delay.setVisibility(View.VISIBLE);
                    destinationImg.setVisibility(View.GONE);
                    bt_return_delay.setText("隔夜还车申请成功");
                    bt_return_delay.setEnabled(false);
                    break;
                // Updates stop on the first fix, and firstLocation keeps only that fix even if
                // more messages arrive.
                case 31:

                    //停止定位
                    LocationHelper.stopLocationUpdates();
                    BDLocation bdLocation = (BDLocation) msg.obj;
                    if (firstLocation) {
                        firstLocation = false;
                        latitude = bdLocation.getLatitude();
                        longitude = bdLocation.getLongitude();
                        LogUtil.i("TAG", "经度=" + longitude);
                        LogUtil.i("TAG", "纬度=" + latitude);
                    }
                    break;
            }
        }
    };
    /**
     * Only ever cleared, so one fragment instance records coordinates once.
     */
    private boolean firstLocation = true;

    /**
     * Both stay 0.0 until the first fix, and overnight-return requests made before then send
     * "0.0".
     */
    private double longitude ;
    private double latitude ;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_unfinishedrent_order, null);
        unbinder = ButterKnife.bind(this, view);

        //初始化所有的公共参数
        bikeMainActivity = (BikeMainActivity) getActivity();
        // The service and the user session both depend on the host activity, so they can only be
        // built once the fragment is attached.
        rentRequester = new RentRecordService(bikeMainActivity, messageHandler);
        userManager = new UserSession(bikeMainActivity);
        rentManagerFragment = bikeMainActivity.getRentManagerFragment();

        // After an error result, the stale head record is removed; remove(0) needs a record to be
        // present.
        if (rentManagerFragment != null) {
            if (RentManagerFragment.listType == 2) {
                rentRecords.remove(0);
                RentManagerFragment.listType = 1;
            }
        }

        // With no record, the user is told and currentRecord stays null, so onResume neither fills
        // views nor reads a status.
        if (rentRecords.size() == 0) {
            bikeMainActivity.showResult("无正在进行的租车记录");
        } else {
            currentRecord = rentRecords.get(0);
            if (currentRecord.getCardNo()!=null) {
                hasCard = true;
            }
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Location fixes arrive on messageHandler as code 31; onDestroyView stops updates and
        // unregisters the handler.
        LocationHelper.setMsgHandler(messageHandler);
        LocationHelper.requestLocationUpdates();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement OrderListener and ListModifier, or these casts throw
        // ClassCastException.
        orderListener = (OrderListener) activity;
        listModifier = (ListModifier) activity;
    }

    @Override
    public void onResume() {
        super.onResume();

        // An empty list hides the whole layout and clears the shared status field.
        if (rentRecords == null || rentRecords.size() == 0) { //如果是空的，隐藏这个界面
            wholeLay.setVisibility(View.GONE);
            MainApplication.sessionToken = "";
        } else {
            if (currentRecord != null) {
                rentStatus = currentRecord.getRentStatus();
                MainApplication.sessionToken = rentStatus;

                wholeLay.setVisibility(View.VISIBLE);
                String tempStartTime = currentRecord.getStartTime();
                // The start string is parsed with pattern yyyyMMddkkmmss, where kk is the hour
                // 01-24; RentTimeUtil.getRentTime later takes this stamp with the current millis
                // to build the elapsed-time text.
                MainApplication.userAgent = ClutteredUtil.date2TimeStamp(tempStartTime, "yyyyMMddkkmmss");
                String startTime;
                String date;
                if (tempStartTime == null) {
                    startTime = "--:--";
                    date = "--.--";
                } else {
                    // In that pattern, characters 8-10 and 10-12 are hour and minute and 4-6 and
                    // 6-8 are month and day, giving "HH:mm" and "MM.dd" text.
                    startTime = tempStartTime.substring(8, 10) + ":" + tempStartTime.substring(10, 12);
                    date = currentRecord.getStartTime().substring(4, 6) + "." + currentRecord.getStartTime().substring(6, 8);
                }

                // The record is re-read from the list head before the fields below are filled.
                currentRecord = rentRecords.get(0);

                startStationTv.setText(currentRecord.getStartStation());
                startTimeTv.setText(startTime);
                dateTv.setText(date);

                if (currentRecord.getTradeId() != null) {
                    tvTradeId.setText(currentRecord.getTradeId());
                } else {
                    tvTradeId.setText("");
                }

                if (currentRecord.getBikeId() != null) {
                    tvBikeId.setText(currentRecord.getBikeId());
                } else {
                    tvBikeId.setText("");
                }

                // Card rentals are returned offline, so the pay and delay buttons are hidden and
                // the method returns before any status-based layout.
                if (hasCard) {
                    //有卡租车：显示线下还车提示，隐藏支付按钮
                    usingTimeTv.setText(RentTimeUtil.getRentTime(MainApplication.userAgent, "" + System.currentTimeMillis()));
                    destinationImg.setVisibility(View.VISIBLE);
                    bt_return_delay.setVisibility(View.GONE);
                    tv_offlinerent.setVisibility(View.VISIBLE);
                    givebackBtn.setVisibility(View.GONE);
                    return;
                }

                // A null status would make this String switch throw NullPointerException. Statuses
                // other than the three cases leave the views as inflated.
                switch (rentStatus) {
                    case "00":  //租车中
                        usingTimeTv.setText(RentTimeUtil.getRentTime(MainApplication.userAgent, "" + System.currentTimeMillis()));
                        destinationImg.setVisibility(View.VISIBLE);
                        // Overnight, the delay button replaces the destination image; a null onr
                        // status means no overnight request is on record yet.
                        if (isOvernightTime()) {
                            bt_return_delay.setVisibility(View.VISIBLE);
                            destinationImg.setVisibility(View.GONE);
                            if (currentRecord.getOnrStatus()==null){
                                bt_return_delay.setText("隔夜还车登记");
                                bt_return_delay.setEnabled(true);
                            }else {
                                bt_return_delay.setText("隔夜还车申请成功");
                                bt_return_delay.setEnabled(false);
                            }

                        }else {
                            bt_return_delay.setVisibility(View.GONE);
                            destinationImg.setVisibility(View.VISIBLE);
                        }

                        break;
                    // Unsettled: shows the return block, amount and end time, with placeholders
                    // for missing values.
                    case "02":  //未结算
                        bt_return_delay.setVisibility(View.GONE);
                        rentDesitinationLay.setVisibility(View.VISIBLE);
                        destinationImg.setVisibility(View.GONE);
                        String revertTime = currentRecord.getEndTime();
                        if (revertTime != null) {
                            revertTime = revertTime.substring(8, 10) + ":" + revertTime.substring(10, 12);
                        } else {
                            revertTime = "--:--";
                        }
                        amtLay.setVisibility(View.VISIBLE);

                        if (currentRecord.getTradeSum() == null) {
                            amterTv.setText(" ￥ --");
                        } else {
                            amterTv.setText(" ￥" + Float.parseFloat(currentRecord.getTradeSum()) / 100);
                        }
                        renticonImg.setImageResource(R.drawable.rent_unpay);
                        givebackBtn.setText("支付");
                        revertTimeTv.setText(revertTime);

                        String endStation = currentRecord.getEndStation();
                        if (endStation == null) {
                            endStation = "----";
                        }
                        revertStationTv.setText(endStation);

                        // A server-supplied duration is formatted by getTimeBySec; otherwise the
                        // live elapsed time is shown.
                        if (currentRecord.getRentTime() != null) {
                            usingTimeTv.setText(ClutteredUtil.getTimeBySec(currentRecord.getRentTime()));
                        } else {
                            usingTimeTv.setText(RentTimeUtil.getRentTime(MainApplication.userAgent, "" + System.currentTimeMillis()));
                        }
                        break;
                    // Same layout as "02", except that a null end time is passed to setText as is,
                    // not replaced with "--:--".
                    case "03":
                        bt_return_delay.setVisibility(View.GONE);
                        rentDesitinationLay.setVisibility(View.VISIBLE);
                        destinationImg.setVisibility(View.GONE);
                        String endTime = currentRecord.getEndTime();
                        if (endTime != null) {
                            endTime = endTime.substring(8, 10) + ":" + endTime.substring(10, 12);
                        }
                        amtLay.setVisibility(View.VISIBLE);
                        amterTv.setText(currentRecord.getTradeSum() == null ? " ￥ --" : " ￥" + Float.parseFloat(currentRecord.getTradeSum()) / 100);
                        renticonImg.setImageResource(R.drawable.rent_unpay);
                        givebackBtn.setText("支付");
                        revertTimeTv.setText(endTime);
                        revertStationTv.setText(currentRecord.getEndStation() == null ? "----" : currentRecord.getEndStation());
                        if (currentRecord.getRentTime() != null) {
                            usingTimeTv.setText(ClutteredUtil.getTimeBySec(currentRecord.getRentTime()));
                        } else {
                            usingTimeTv.setText(RentTimeUtil.getRentTime(MainApplication.userAgent, "" + System.currentTimeMillis()));
                        }
                        break;
                }
            }
        }
    }

    /**
     * Location updates and the handler are released before views are unbound, so no fix reaches
     * the handler after this point.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocationHelper.stopLocationUpdates();
        LocationHelper.setMsgHandler(null);
        unbinder.unbind();
    }

    /**
     * Requests made here show a progress dialog that the handler closes when a result arrives.
     * iv_rent_destination is bound but has no case, so tapping it does nothing.
     */
    @OnClick({R.id.payBtn, R.id.iv_rent_destination, R.id.bt_return_delay, R.id.al_unfinish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.al_unfinish:
                // Opens the detail screen with the first record under the "record" extra.
                Intent intent = new Intent(bikeMainActivity, OrderInfoActivity.class);
                intent.putExtra("record", rentRecords.get(0));
                startActivity(intent);
                break;

            case R.id.bt_return_delay:
                ((BikeMainActivity) getActivity()).showProgressDialog("正在处理...");
                // Sends the trade id, user name and the first stored coordinates; acceptance comes
                // back as code 25.
                rentRequester.returnDelay(currentRecord.getTradeId(),userManager.getUsername(),String.valueOf(longitude),String.valueOf(latitude));
                break;

            case R.id.payBtn:
                ((BikeMainActivity) getActivity()).showProgressDialog("正在处理...");
                // Asks for the current bill by user name; its result is read in handler case 11 or
                // 20.
                rentRequester.billObtainException(userManager.getUsername());
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 209 hides this screen and hands the list to the host through ListModifier.
        switch (requestCode) {
            case 209:
                wholeLay.setVisibility(View.GONE);
                applyUnfinishedList(rentRecords);
                break;

        }
    }

    /**
     * wholeLay is null until ButterKnife binds it in onCreateView, so calls made before that do
     * nothing.
     */
    public void updateUnfinished() {

        if (wholeLay != null) {
            wholeLay.setVisibility(View.GONE);
        }
    }

    /**
     * listModifier is set in onAttach, so this runs only while the fragment is attached.
     */
    private void applyUnfinishedList(ArrayList<RentRecord>  unfinishedList) {
        listModifier.modifyList(unfinishedList);
    }

    /**
     * Implemented by the host activity, which receives the unfinished list when request 209
     * returns.
     */
    public interface ListModifier {
        void modifyList(ArrayList<RentRecord> unfinishedList);
    }

    private ListModifier listModifier;

    /**
     * Implemented by the host activity, which receives the records to pay for when status is "02"
     * or "03" and a trade sum exists.
     */
    public interface OrderListener {
        void putExtra(ArrayList<RentRecord> rentRecords);
    }

    private void passRecords(ArrayList<RentRecord> rentRecords) {
        orderListener.putExtra(rentRecords);
    }


    // 判断是否在21点到第二天早上7点之间
    private boolean isOvernightTime() {
        boolean isOvernight = false;
        long currentTimeMillis = System.currentTimeMillis();
        // "kkmm" gives hours 01-24, so the value is HHMM with midnight as 2400: 21:30 gives 2130,
        // 00:30 gives 2430 and 06:59 gives 659, all counted; 07:00 gives 700, still counted, while
        // 07:01 gives 701 and is not.
        SimpleDateFormat sf = new SimpleDateFormat("kkmm");
        Date date = new Date(currentTimeMillis);
        int timeMillis = Integer.parseInt(sf.format(date));
        LogUtil.e("RentOrderUnFinishFragment","时间："+timeMillis);
        if (timeMillis>=2100||timeMillis<=700){
            isOvernight = true;
        }
        return isOvernight;
    }
}
