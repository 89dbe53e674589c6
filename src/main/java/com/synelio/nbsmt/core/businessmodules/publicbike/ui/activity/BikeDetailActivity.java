/*
 * Shows one bike station's details and its rentable locks in a five-column grid, lets the user
 * pick one lock, and drives the rental request chain. The station and the lock list arrive as
 * intent extras and fill the views in onFinishBindView. The adapter reports picks through
 * onItemClick, which stores bikeId and chosenLockId. Clicks start async requests whose replies all
 * reach the shared mHandler, routed by request code: the rent button first checks the user's bike
 * service state, and in this class bikechoose runs only when that state is "00" and a lock is
 * chosen. Its reply opens the verification screen, and a RESULT_OK from that screen closes this
 * page.
 */
package com.synelio.nbsmt.core.businessmodules.publicbike.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.DialogsHelper;
import com.synelio.nbsmt.core.businessmodules.publicbike.adpter.AvailableRentAdapter;
import com.synelio.nbsmt.core.businessmodules.publicbike.entity.BikeLocksBean;
import com.synelio.nbsmt.core.businessmodules.publicbike.entity.BikeSiteBean;
import com.synelio.nbsmt.core.businessmodules.publicbike.utils.PublicConnect;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.BikeCarSelection;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.NBSMTRPCResultBaseHandler;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;
import com.synelio.repository.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements MyItemClickListener so the adapter's selection callbacks come straight back to this
 * page.
 */
public class BikeDetailActivity extends NBSMTPageBaseActivity implements AvailableRentAdapter.MyItemClickListener {

    @BindView(R.id.pageTitle)
    TextView pageTitle;

    @BindView(R.id.pageRightImageButton1)
    ImageView pageRigthImageButton1;

    @BindView(R.id.nameTv)
    TextView nameTv;

    @BindView(R.id.addressTv)
    TextView addressTv;

    @BindView(R.id.availableTv)
    TextView availableTv;


    @BindView(R.id.tv_enableBike)
    TextView tv_enableBike;

    @BindView(R.id.distanceTv)
    TextView distanceTv;

    @BindView(R.id.chosenTv)
    TextView chosenTv;

    @BindView(R.id.rentConfirmBtn)
    TextView rentConfirmBtn;

    @BindView(R.id.recycRv)
    RecyclerView recycRv;

    /**
     * Read from the "stationinfo" extra; its collection flag decides the title-bar icon and is
     * flipped locally after a successful collection request.
     */
    BikeSiteBean station;

    /**
     * Holds every lock passed in; adapter positions do not index this list.
     */
    private List<BikeLocksBean> list;

    /**
     * Subset of list whose lock state is "1"; this is what the grid shows, so onItemClick
     * positions index into it.
     */
    private List<BikeLocksBean> rentAbleList;

    /**
     * Sent in bikechoose together with chosenLockId; it is not reset when a pick is cleared.
     */
    private String bikeId = "";

    /**
     * An empty string means no lock is chosen, which the BIKEUSEROPEN reply checks before calling
     * bikechoose.
     */
    private String chosenLockId = "";

    /**
     * Request codes that come back as msg.what, so mHandler can tell the three replies apart; they
     * must stay distinct.
     */
    private final int BIKECHOOSE = 99;
    private final int BIKECOLLECTION = 98;
    private final int BIKEUSEROPEN = 97;
    /**
     * Request code for the verification screen, matched in onActivityResult.
     */
    public static final int REQUESTRENTBIKE = 919;

    @Override

    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.activity_bikedetail);
    }

    @Override
    protected void onFinishBindView() {
        Intent intent = getIntent();
        // Defaults to 0, and this count sets both the number of lock ids trimmed below and the
        // total shown in availableTv.
        int size = intent.getIntExtra("size", 0);
        station = (BikeSiteBean) getIntent().getSerializableExtra("stationinfo");
        list = (List<BikeLocksBean>) getIntent().getSerializableExtra("list");
        String[] s = new String[size];
        pageTitle.setText(station.getStationName());
        pageRigthImageButton1.setVisibility(View.VISIBLE);
        // "01" shows the collected icon; any other value, including null, shows the uncollected
        // one.
        if ("01".equals(station.getCollection())) {
            pageRigthImageButton1.setImageResource(R.drawable.collected);
        } else {
            pageRigthImageButton1.setImageResource(R.drawable.uncollection);
        }
        nameTv.setText(station.getStationName());
        availableTv.setText(size + "");
        addressTv.setText(station.getSiteAddr());
        distanceTv.setText(station.getDistance());
        // Keeps the last two characters of each lock id, so an id ending in "0317" gives "17";
        // each id needs at least two characters.
        for (int i = 0; i < size; i++) {
            String lockId = list.get(i).getLockId();
            s[i] = lockId.substring(lockId.length() - 2, lockId.length());
        }
        // Vertical grid with five locks per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recycRv.setLayoutManager(layoutManager);
        // Counts rentable locks for tv_enableBike, and stays 0 when the list is null or empty.
        int len = 0;
        // 当前可租车数据大于0
        if (list != null && list.size() > 0) {
            //包装数据源
            rentAbleList = new ArrayList<>();
            // Only locks whose state is "1" are offered for rent.
            for (int i = 0; i < list.size(); i++) {
                if ("1".equals(list.get(i).getLockState())) {
                    rentAbleList.add(list.get(i));
                    len++;
                }
            }
            AvailableRentAdapter adapter = new AvailableRentAdapter(rentAbleList, BikeDetailActivity.this);
            // With no rentable lock, the rent button is disabled; otherwise it is enabled and a
            // dialog asks the user to pick a lock.
            if (rentAbleList.size() <= 0) {
                rentConfirmBtn.setEnabled(false);
                rentConfirmBtn.setClickable(false);
                chosenTv.setText("无可选车辆");
            } else {
                rentConfirmBtn.setEnabled(true);
                rentConfirmBtn.setClickable(true);
                chosenTv.setText("您未选车");
                DialogsHelper.showEnsureDialog(BikeDetailActivity.this, "请选择车辆", null, null);
            }
            // 由本页面实现MyItemClickListener接口处理选车
            adapter.setMyItemClickListener(this);
            recycRv.setAdapter(adapter);
        } else {
            rentConfirmBtn.setEnabled(false);
            rentConfirmBtn.setClickable(false);
            chosenTv.setText("无可选车辆");
        }
        // Shows the rentable count, which can be lower than the total in availableTv.
        tv_enableBike.setText(len + "");
    }


    /**
     * For a pick, it reads bikeId and lockId at that position in rentAbleList and shows the lock's
     * last two characters, for example "已选17号". Unpicking clears only chosenLockId, which is
     * enough to block bikechoose.
     */
    @Override
    public void onItemClick(View view, int postion, boolean isChoose) {
        if (list.size() > 0) {
            if (isChoose) {
                bikeId = rentAbleList.get(postion).getBikeId();
                chosenLockId = rentAbleList.get(postion).getLockId();
                if (chosenLockId != null) {
                    chosenTv.setText("已选" + chosenLockId.substring(chosenLockId.length() - 2, chosenLockId.length()) + "号");
                } else {
                    chosenTv.setText("您未选车");
                }

            } else {
                chosenTv.setText("您未选车");
                chosenLockId = "";
            }
        }
    }

    /**
     * Each request branch shows a loading dialog that mHandler cancels when the reply arrives.
     */
    @OnClick({R.id.pageRightImageButton1, R.id.rentConfirmBtn, R.id.gpsImg})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pageRightImageButton1:
                showLoadingDialog("请稍后");
                PublicConnect.BikeCollection(station.getStationCode(), BIKECOLLECTION, mHandler, BikeDetailActivity.this);
                break;
            case R.id.rentConfirmBtn: // 开始租车
                showLoadingDialog("请稍后");
                PublicConnect.BikeUserOpen(BIKEUSEROPEN, mHandler, BikeDetailActivity.this);
                break;
            case R.id.gpsImg:
                // A station without coordinates cannot be navigated to, so a toast shows for 3000
                // ms and no screen opens.
                if(station.getLatitude()==null || station.getLongitude()==null){
                    ToastUtil.showToast(this,"流动网点无法导航",3000);
                    return;
                }
                Intent guideIntent = new Intent(BikeDetailActivity.this, BikeGuideActivity.class);
                guideIntent.putExtra("desLatitude", station.getLatitude());
                guideIntent.putExtra("desLongitude", station.getLongitude());
                startActivity(guideIntent);
                break;
        }
    }


    /**
     * Cancels the loading dialog before anything else, so it closes on every reply, even one that
     * fails checks. Any exception while parsing is printed and swallowed, leaving the page as it
     * was.
     */
    private Handler mHandler = new NBSMTRPCResultBaseHandler(BikeDetailActivity.this) {
        @Override
        public void handleMessage(Message msg) {
            cancelLoadingDialog();
            try {
                super.handleMessage(msg);
                switch (msg.what) {
                    case BIKEUSEROPEN:
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject json = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(json)) {
                                // 状态为"00"时可直接选车，否则提示先开通
                                JSONObject resultData = RPCResultHelper.getRPCResultDataJSON(json, JSONObject.class);
                                // Only state "00" lets renting go on; any other state offers a
                                // button that opens RentOpenActivity.
                                String state = resultData.optString("state");
                                if ("00".equals(state)) {
                                    // The service check can finish before a lock is picked, so the
                                    // user is asked to choose one instead of sending an empty lock
                                    // id.
                                    if (chosenLockId == null || chosenLockId.isEmpty()) {
                                        DialogsHelper.showEnsureDialog(BikeDetailActivity.this, "请选择车辆", null, null);
                                    } else {
                                        bikechoose();
                                    }
                                } else {
                                    DialogsHelper.showEnsureDialog(BikeDetailActivity.this, "请先开通自行车", null, null, "去开通", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent();
                                            intent.setClass(BikeDetailActivity.this, RentOpenActivity.class);
                                            startActivity(intent);
                                        }
                                    });
                                }
                            } else {
                                ToastUtil.showToast(BikeDetailActivity.this, RPCResultHelper.getRPCResultMsgString(json));
                            }


                        }
                        break;
                    case BIKECOLLECTION:
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject json = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(json)) {
                                // The flag and icon flip only after the server confirms, using the
                                // same "01" mapping as onFinishBindView.
                                if ("01".equals(station.getCollection())) {
                                    station.setCollection("00");
                                    pageRigthImageButton1.setImageResource(R.drawable.uncollection);
                                } else {
                                    station.setCollection("01");
                                    pageRigthImageButton1.setImageResource(R.drawable.collected);
                                }
                            }
                        }

                        break;
                    case BIKECHOOSE:
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject json = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(json)) {
                                JSONObject resultData = RPCResultHelper.getRPCResultDataJSON(json, JSONObject.class);
                                // getString throws when a key is missing; the outer catch swallows
                                // it and no screen opens.
                                String orderNo = resultData.getString("orderNo");
                                String tradeId = resultData.getString("tradeId");
                                //跳转到租车验证码界面
                                Intent optIntent = new Intent();
                                //地点
                                optIntent.putExtra("stationCode", station.getStationCode());
                                optIntent.putExtra("stationName", station.getStationName());
                                optIntent.putExtra("lockId", chosenLockId);
                                optIntent.putExtra("bikeId", bikeId);
                                optIntent.putExtra("orderNo", orderNo);
                                optIntent.putExtra("tradeId", tradeId);
                                optIntent.setClass(BikeDetailActivity.this, RentVerifyCodeActivity.class);
                                // Started for a result so that a successful rental also closes
                                // this page.
                                startActivityForResult(optIntent, REQUESTRENTBIKE);
                            } else {
                                ToastUtil.showToast(BikeDetailActivity.this, RPCResultHelper.getRPCResultMsgString(json));
                            }
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Sends the chosen bike, lock and station code; the reply returns to mHandler as BIKECHOOSE.
     */
    public void bikechoose() {
        showLoadingDialog("请稍后");
        BikeCarSelection bikecarselection = new BikeCarSelection();
        bikecarselection.bikeId = bikeId;
        bikecarselection.lockId = chosenLockId;
        bikecarselection.stationCode = station.getStationCode();
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.nbcard.bike.bikeCarSelection", bikecarselection, BikeDetailActivity.this, BIKECHOOSE, mHandler);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled results leave the page open.
        if (REQUESTRENTBIKE == requestCode && resultCode == RESULT_OK) {
            this.finish();
        }
    }
}
