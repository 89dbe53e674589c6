/*
 * Shows the user's unfinished bike rental and drives its return and payment steps. Each resume
 * requests the order list through PublicConnect, and the reply fills the card from the first order
 * or hides the card when the list is empty. Clicks start other paths that all reply to the same
 * handler: opening the order details, registering an overnight return through ReturnDelay, or
 * querying the abnormal order to refresh its state or move on to payment. Every reply is routed by
 * its message what code and reads or patches the shared bikeunorderlist. The first entry of that
 * list is the only order shown or acted on.
 */
package com.synelio.nbsmt.core.businessmodules.publicbike.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.DialogsHelper;
import com.synelio.nbsmt.core.businessmodules.basebusiness.utils.ClutteredUtil;
import com.synelio.nbsmt.core.businessmodules.publicbike.entity.BikeOrderBean;
import com.synelio.nbsmt.core.businessmodules.publicbike.ui.activity.BikeManagerActivity;
import com.synelio.nbsmt.core.businessmodules.publicbike.ui.activity.BikeOrderInfoActivity;
import com.synelio.nbsmt.core.businessmodules.publicbike.ui.activity.RentPayActivity;
import com.synelio.nbsmt.core.businessmodules.publicbike.utils.PublicConnect;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.pagebase.fragment.NBSMTPageBaseFragment;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.OvernightReturnCar;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.NBSMTRPCResultBaseHandler;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;
import com.synelio.repository.base.utils.NullStringVerifyUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BikeUnFinishedFragment extends NBSMTPageBaseFragment {
    /**
     * View references filled in by BikeUnFinishedFragment_ViewBinding and set back to null by its
     * unbind, so they are usable only between those two calls.
     */
    TextView tv_startTime;
    TextView tv_rent_area;
    TextView tv_using_time;
    TextView tv_date;
    TextView tv_goMapLay;
    TextView payBtn;
    TextView tv_offlinerent;
    TextView amterTv;
    LinearLayout amtLay;
    TextView tv_bikeId;
    TextView tv_revert_area;
    TextView tv_revert_time;
    RelativeLayout al_rent_desitination;
    TextView bt_return_delay;
    ImageView iv_rent_destination;
    ImageView renticonImg;
    TextView tv_tradeId;
    LinearLayout wholeLay;

    /**
     * Holds the orders from the last list reply. Each list reply replaces it rather than merging,
     * while the abnormal-order and overnight replies patch its first entry in place. Every get(0)
     * on it expects at least one order to have arrived.
     */
    List<BikeOrderBean> bikeunorderlist = new ArrayList<>();
    public static final int REVERT_PAY=209;

    /**
     * What codes that route each async reply to its branch in the handler, so the three values
     * must stay distinct.
     */
    private final int BIKEUNORDERLIST = 99;
    private final int RETURN_DELAY   =98;
    private final int BILLOBTAIN_EXCEPTION =97;

    @Override
    protected void onFinishBindView() {
        // Every request in this fragment passes mHandler as its reply target, so it has to be set
        // before a resume or click sends one.
        mHandler = createMHandler();

    }

    @Override
    protected ViewGroup onInitContentView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return inflateViewGroup(inflater, R.layout.item_unfinished);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Re-fetches on every resume, so the card is rebuilt after coming back from the detail or
        // pay screen; the reply arrives tagged BIKEUNORDERLIST.
        PublicConnect.BikeOrderList("1","00",BIKEUNORDERLIST,mHandler,getActivity());
    }

    /**
     * Single click target for the four views wired by the binding class; the view id picks the
     * action.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.al_unfinish: {
                Intent intent =new Intent(getActivity(),BikeOrderInfoActivity.class);
                // Sends the first order to the detail screen, so the list reply must have
                // delivered at least one order.
                intent.putExtra("record",bikeunorderlist.get(0));
                startActivity(intent);
                break;
            }
            case R.id.bt_return_delay:
                ((NBSMTPageBaseActivity)getActivity()).showLoadingDialog("请稍后");
                ReturnDelay();
                break;
            case R.id.payBtn:
                ((NBSMTPageBaseActivity)getActivity()).showLoadingDialog("请稍后");
                // Queries the abnormal order with no parameters; the BILLOBTAIN_EXCEPTION branch
                // then chooses between refresh, payment, reloading the list or switching to the
                // finished tab.
                NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.nbcard.bike.abnormalBikeOrder",null,getActivity(),BILLOBTAIN_EXCEPTION,mHandler);
                break;
            case R.id.tv_goMapLay:
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    /**
     * Registers an overnight return for the first order, sending its rent site code and trade id;
     * the RETURN_DELAY branch then marks the order as registered and locks the button.
     */
    public void ReturnDelay(){
        OvernightReturnCar overnightReturnCar=new OvernightReturnCar();
        overnightReturnCar.stationCode=bikeunorderlist.get(0).getRentSiteCode();
        overnightReturnCar.tradeId=bikeunorderlist.get(0).getTradeId();
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.nbcard.bike.overnightReturnCar",overnightReturnCar,getActivity(),RETURN_DELAY,mHandler);

    }

    //正常停车订单，然后去支付
    public void jumppayresult(List<BikeOrderBean> bikeunorderlist)
    {
        // Hands the whole list to RentPayActivity; the cast needs the runtime list object to be
        // Serializable.
        Intent intent=new Intent(getActivity(),RentPayActivity.class);
        intent.putExtra("bean", (Serializable) bikeunorderlist);
        startActivity(intent);
    }
    private Handler mHandler;

    /**
     * Builds the one reply handler for every request in this fragment. It first closes the loading
     * dialog and lets the base handler see the message, then branches on msg.what. An exception in
     * any branch is caught and printed, so the rest of that branch is skipped and views already
     * updated keep their new values.
     */
    private Handler createMHandler() {
        return new NBSMTRPCResultBaseHandler((NBSMTPageBaseActivity)getActivity()) {
        @Override
        public void handleMessage(Message msg) {
            try {
                ((NBSMTPageBaseActivity)getActivity()).cancelLoadingDialog();
                super.handleMessage(msg);
                switch (msg.what) {
                    case BIKEUNORDERLIST:
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject result = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(result)) {
                                //判断是有没有订单
                                JSONArray rpcResultDataJSON = RPCResultHelper.getRPCResultDataJSON(result, JSONArray.class);
                                // Replaces the held list wholesale with the parsed orders.
                                bikeunorderlist=JSON.parseArray(rpcResultDataJSON.toString(),BikeOrderBean.class);
                                // An empty list hides the whole card; otherwise only the first
                                // order is rendered.
                                if(bikeunorderlist.size()>0){
                                    wholeLay.setVisibility(View.VISIBLE);
                                    BikeOrderBean Orderinfo=bikeunorderlist.get(0);
                                    if (Orderinfo!=null){
                                        // The rent time is read by character position: characters
                                        // 8–11 become the start time and characters 4–7 the date
                                        // label. For example, a value whose characters 8–11 are
                                        // 0930 shows 09:30, so the string must have at least 12
                                        // characters. A null rent time shows the dash placeholders
                                        // instead.
                                        String startTimeStr = Orderinfo.getRentTime() == null ? "--:--" : Orderinfo.getRentTime().substring(8,10) + ":" +Orderinfo.getRentTime().substring(10,12);
                                        String sdate = Orderinfo.getRentTime()==null?"--.--":Orderinfo.getRentTime().substring(4,6) + "." + Orderinfo.getRentTime().substring(6,8);
                                        tv_rent_area.setText(Orderinfo.getRentSite());
                                        tv_startTime.setText(startTimeStr);
                                        tv_date.setText(sdate);

                                        if(Orderinfo.getTradeId()!=null){
                                            tv_tradeId.setText(Orderinfo.getTradeId());
                                        }
                                        else {
                                            tv_tradeId.setText("");
                                        }
                                        if(Orderinfo.getBikeId()!=null) {
                                            tv_bikeId.setText(Orderinfo.getBikeId());
                                        }
                                        else {
                                            tv_bikeId.setText("");
                                        }
                                        // A non-empty card number takes precedence over the rent
                                        // status. The ride is shown as still running with the time
                                        // elapsed up to now, the overnight button is hidden, the
                                        // offline-rent note is shown and the pay button becomes a
                                        // refresh button.
                                        if (!NullStringVerifyUtil.isNullString(Orderinfo.getCardNo())) {
                                            String time = System.currentTimeMillis() + "";
                                            tv_using_time.setText(ClutteredUtil.getRentTime(Orderinfo.getRentTime(), time));
                                            iv_rent_destination.setVisibility(View.VISIBLE);
                                            bt_return_delay.setVisibility(View.GONE);
                                            tv_offlinerent.setVisibility(View.VISIBLE);
                                            payBtn.setText("刷新");
                                        } else {
                                            String rentStatus = Orderinfo.getRentStatus();
                                            // Status 00 is shown as a running ride and 02 or 03 as
                                            // returned but unpaid; any other status leaves the
                                            // card as filled in above.
                                            switch (rentStatus) {
                                                case "00":
                                                    //未结算
                                                    String time = System.currentTimeMillis() + "";
                                                    tv_using_time.setText(ClutteredUtil.getRentTime(Orderinfo.getRentTime(), time));
                                                    iv_rent_destination.setVisibility(View.VISIBLE);
                                                    // Inside the window that ClutteredUtil.isRightTime
                                                    // reports, the overnight button takes the
                                                    // destination icon's place. A null onrStatus means
                                                    // no registration yet, so the button stays enabled;
                                                    // any value disables it with the success text.
                                                    if(ClutteredUtil.isRightTime()){
                                                        bt_return_delay.setVisibility(View.VISIBLE);
                                                        iv_rent_destination.setVisibility(View.GONE);
                                                        if(Orderinfo.getOnrStatus()==null){
                                                            bt_return_delay.setText("隔夜还车登记");
                                                            bt_return_delay.setEnabled(true);
                                                        }
                                                        else {//申请成功了，然后展示提示信息
                                                            bt_return_delay.setText("隔夜还车申请成功");
                                                            bt_return_delay.setEnabled(false);
                                                        }
                                                    }
                                                    else {
                                                        bt_return_delay.setVisibility(View.GONE);
                                                        iv_rent_destination.setVisibility(View.VISIBLE);
                                                    }
                                                    break;
                                                case "02":
                                                case "03":
                                                    bt_return_delay.setVisibility(View.GONE);
                                                    al_rent_desitination.setVisibility(View.VISIBLE);
                                                    iv_rent_destination.setVisibility(View.GONE);
                                                    amtLay.setVisibility(View.VISIBLE);
                                                    // The trade sum is divided by 100 as a float; for
                                                    // example "350" shows " ￥3.5". An empty sum shows
                                                    // the dash placeholder instead.
                                                    amterTv.setText(NullStringVerifyUtil.isNullString(Orderinfo.getTradeSum()) ? " ￥ --" : " ￥" + (Float.parseFloat(Orderinfo.getTradeSum()) / 100));
                                                    renticonImg.setImageResource(R.drawable.rent_unpay);
                                                    payBtn.setText("支付");
                                                    // The return time uses the same character positions
                                                    // as the rent time and falls back to "--:--" when
                                                    // empty.
                                                    tv_revert_time.setText(!NullStringVerifyUtil.isNullString(Orderinfo.getReturnTime()) ? Orderinfo.getReturnTime().substring(8, 10) + ":" + Orderinfo.getReturnTime().substring(10, 12) : "--:--");
                                                    tv_revert_area.setText(NullStringVerifyUtil.isNullString(Orderinfo.getReturnSite()) ? "----" : Orderinfo.getReturnSite());

                                                    if (!NullStringVerifyUtil.isNullString(Orderinfo.getDurationTime())) {
                                                        // Once returned, the duration is the order's ride
                                                        // time in seconds, without the current clock.
                                                        tv_using_time.setText(ClutteredUtil.getTimeBySec(Orderinfo.getDurationTime()));
                                                    }
                                                    break;
                                                default:
                                                    break;
                                            }
                                        }
                                    }

                                }else {
                                    wholeLay.setVisibility(View.GONE);
                                }

                            }
                        }
                        break;
                    case BILLOBTAIN_EXCEPTION:
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject result = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(result)) {
                                JSONObject object = RPCResultHelper.getRPCResultDataJSON(result, JSONObject.class);
                                BikeOrderBean bean = JSON.parseObject(object.toString(),BikeOrderBean.class);
                                // Copies onto the first order only the fields the reply actually
                                // carries, so the pay screen gets the newest return data. The rent
                                // status is the exception: it is always overwritten, even with an
                                // empty value.
                                bikeunorderlist.get(0).setRentStatus(bean.getRentStatus());
                                if(!NullStringVerifyUtil.isNullString(bean.getReturnTime())){
                                    bikeunorderlist.get(0).setReturnTime(bean.getReturnTime());
                                }
                                if(!NullStringVerifyUtil.isNullString(bean.getDurationTime())){
                                    bikeunorderlist.get(0).setDurationTime(bean.getDurationTime());
                                }
                                if(!NullStringVerifyUtil.isNullString(bean.getReturnSite())){
                                    bikeunorderlist.get(0).setReturnSite(bean.getReturnSite());
                                }

                                if(!NullStringVerifyUtil.isNullString(bean.getTradeSum())){
                                    bikeunorderlist.get(0).setTradeSum(bean.getTradeSum());
                                    // Shown with the same divide-by-100 rule as the list branch.
                                    amterTv.setText(" ￥" + (Float.parseFloat(bean.getTradeSum()) / 100));
                                }

                                // Branches on the fresh status. 00 means still riding: refresh
                                // label and elapsed time. 02 or 03 needs a sum before jumping to
                                // payment, otherwise a dialog asks the user to contact support. 04
                                // means cancelled: a dialog is shown and the list is reloaded. Any
                                // other status is treated as returned and paid automatically, and
                                // the host's finished tab is opened.
                                String rentStatus = bean.getRentStatus();
                                if ("00".equals(rentStatus)) {
                                    //未结算
                                    payBtn.setText("刷新");
                                    String time = System.currentTimeMillis() + "";
                                    tv_using_time.setText(ClutteredUtil.getRentTime(bean.getRentTime(),time));
                                } else if ("02".equals(rentStatus) || "03".equals(rentStatus)) {
                                    payBtn.setText("支付");
                                    if (NullStringVerifyUtil.isNullString(bean.getTradeSum())) {
                                        DialogsHelper.showEnsureDialog(getActivity(),"支付金额异常，请联系客服",null,null);
                                    } else {
                                        jumppayresult(bikeunorderlist);
                                    }
                                } else if ("04".equals(rentStatus)) {
                                    DialogsHelper.showEnsureDialog(getActivity(),"订单已取消，请重新租车",null,null);
                                    // Reloading lets the BIKEUNORDERLIST branch hide the card if
                                    // no unfinished order remains.
                                    PublicConnect.BikeOrderList("1","00",BIKEUNORDERLIST,mHandler,getActivity());
                                } else {
                                    DialogsHelper.showEnsureDialog(getActivity(),"还车成功，已自动支付",null,null);
                                    ((BikeManagerActivity) getActivity()).ar_finished.performClick();
                                }
                            } else {
                                DialogsHelper.showEnsureDialog(getActivity(),RPCResultHelper.getRPCResultMsgString(result),null,null);
                            }
                        }
                        break;
                    case RETURN_DELAY:
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject result = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(result)) {
                                JSONObject object = RPCResultHelper.getRPCResultDataJSON(result, JSONObject.class);
                                // The reply's overNightEndTime is formatted by
                                // ClutteredUtil.formatDate2 into the confirmation text.
                                String stopTime = object.getString("overNightEndTime");
                                DialogsHelper.showEnsureDialog(getActivity(),"隔夜还车申请成功,免费时间截止到"+ClutteredUtil.formatDate2(stopTime),null,null);
                                // Records the registration on the held order; the next list reply
                                // replaces this object, so the value lasts only until then.
                                bikeunorderlist.get(0).setOnrStatus("1");
                                bt_return_delay.setVisibility(View.VISIBLE);
                                iv_rent_destination.setVisibility(View.GONE);
                                bt_return_delay.setText("隔夜还车申请成功");
                                bt_return_delay.setEnabled(false);
                            }
                            else {
                                DialogsHelper.showEnsureDialog(getActivity(),RPCResultHelper.getRPCResultMsgString(result),null,null);
                            }
                        }
                        break;

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        };
    }
}
