/*
 * Runs the last step of renting a public bike. It shows the bike number and station, lets the user
 * ask for an SMS code and submit it, and forwards to the success screen. onFinishBindView reads
 * the station, lock, bike, order and trade values from the intent and starts the resend countdown.
 * onClick either checks the four-digit code and sends the rent request, or restarts the countdown
 * and asks for a new code. Both RPC replies arrive on one handler keyed by request code. A
 * successful rent opens RentSuccessInfoActivity and then finishes this screen with RESULT_OK.
 */
package com.synelio.nbsmt.core.businessmodules.publicbike.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.DialogsHelper;
import com.synelio.nbsmt.core.businessmodules.publicbike.entity.RentInfoBean;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.BikeCarSelection;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.BikeRentCar;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.NBSMTRPCResultBaseHandler;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.repository.base.component.countdowntimer.CustomCountDownTimer;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;
import com.synelio.repository.base.utils.ToastUtil;

import org.json.JSONObject;

public class RentVerifyCodeActivity extends NBSMTPageBaseActivity {
    TextView pageTitle;
    TextView tb_get_verifycode;
    TextView tvBicycleNum;
    TextView tvRentArea;
    EditText etInputVerifycode;

    /**
     * Created in onFinishBindView and cancelled in onDestroy, so its ticks stop once the screen is
     * gone.
     */
    private CustomCountDownTimer customCountDownTimer = null;
    private String lockId;
    private String bikeId;
    private String stationName;
    private String orderNo;
    private String tradeId;
    private String stationCode;

    /**
     * Request codes passed with each RPC. The shared handler switches on them as msg.what to tell
     * the rent reply from the code reply.
     */
    private final int RENTBIKE = 99;
    private final int BIKECHOOSE = 98;

    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.activity_rent_verifycode);
    }

    @Override
    protected void onFinishBindView() {
        pageTitle.setText("租车");
        stationCode=this.getIntent().getStringExtra("stationCode");
        lockId = this.getIntent().getStringExtra("lockId");
        stationName = this.getIntent().getStringExtra("stationName");
        tradeId = this.getIntent().getStringExtra("tradeId");
        orderNo = this.getIntent().getStringExtra("orderNo");
        bikeId = this.getIntent().getStringExtra("bikeId");
        // Shows the last two characters of lockId followed by 号, so "0012305" gives "05号". lockId
        // must be non-null and at least two characters long, or substring throws.
        tvBicycleNum.setText(lockId.substring(lockId.length() - 2, lockId.length()) + "号");
        tvRentArea.setText(stationName);
        // 60000 ms in total with 1000 ms steps, tied to the resend view. It starts as soon as the
        // screen binds.
        customCountDownTimer = new CustomCountDownTimer(60000L, 1000L, tb_get_verifycode);
        customCountDownTimer.start();

    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_confirm:
                String voucer = etInputVerifycode.getText().toString().trim();

                // matches requires the whole trimmed input to be exactly four digits. "1234"
                // passes, while "123", "12345" and "12a4" get a dialog and no request is sent.
                if (!voucer.matches("\\d{4}$")) {
                    DialogsHelper.showEnsureDialog(this, "请输入4位数字", null, null);
                    return;
                }
                // The loading dialog is dismissed only when a RENTBIKE reply reaches the handler.
                showLoadingDialog("请稍后");
                bikeRentCar(voucer);
                break;
            case R.id.tb_get_verifycode:
                getSMSCodeForRePassword();
                break;
        }
    }

    private void getSMSCodeForRePassword() {
        // Restarts the countdown before sending, so the timer runs even if the request later
        // fails. A failure only shows a toast.
        customCountDownTimer.start();
        BikeCarSelection bikeCarSelection = new BikeCarSelection();
        bikeCarSelection.bikeId = bikeId;
        bikeCarSelection.lockId = lockId;
        bikeCarSelection.stationCode = stationCode;
        // Sends the same bike, lock and station values that the rent request uses, tagged
        // BIKECHOOSE.
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.nbcard.bike.bikeCarSelection",
                bikeCarSelection,
                this,
                BIKECHOOSE, handler);
    }

    /**
     * Combines the typed code with every intent value read in onFinishBindView. The reply comes
     * back tagged RENTBIKE.
     */
    private void bikeRentCar(String mCode) {
        BikeRentCar bikeRentCar = new BikeRentCar();
        bikeRentCar.bikeId = bikeId;
        bikeRentCar.captcha = mCode;
        bikeRentCar.lockId = lockId;
        bikeRentCar.orderNo = orderNo;
        bikeRentCar.stationCode = stationCode;
        bikeRentCar.tradeId = tradeId;
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.nbcard.bike.bikeRentCar", bikeRentCar, this, RENTBIKE, handler);
    }

    /**
     * The base handler runs first, then the reply is handled by its request code. Any exception
     * while reading it, such as a parse failure, is caught and printed, and the screen stays open.
     */
    private Handler handler = new NBSMTRPCResultBaseHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                switch (msg.what) {
                    case RENTBIKE:
                        cancelLoadingDialog();
                        // If the message is not effective according to MessageNullVerifyUtil,
                        // nothing else happens beyond closing the loading dialog.
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject json = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess((JSONObject) msg.obj)) {
                                Object object = RPCResultHelper.getRPCResultDataJSON(json, JSONObject.class);
                                // The data object is turned back into text and parsed with
                                // fastjson into RentInfoBean. Only its time is passed on to the
                                // success screen.
                                RentInfoBean rentInfoBean = JSON.parseObject(object.toString(), RentInfoBean.class);
                                String time = rentInfoBean.getTime();
                                Intent intent = new Intent();
                                intent.putExtra("stationName", stationName);
                                intent.putExtra("lockId", bikeId);
                                intent.putExtra("time", time);
                                intent.setClass(RentVerifyCodeActivity.this, RentSuccessInfoActivity.class);
                                RentVerifyCodeActivity.this.startActivity(intent);
                                // One second after the success screen is launched, this screen
                                // reports RESULT_OK to its starter and finishes.
                                handler.postDelayed(() -> finishSelfWithPreProcessRealVerifyCodeActivity(), 1000);
                            } else {
                                ToastUtil.showToast(RentVerifyCodeActivity.this, RPCResultHelper.getRPCResultMsgString((JSONObject) msg.obj));
                                return;
                            }
                        }
                        break;
                    case BIKECHOOSE:
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject json = (JSONObject) msg.obj;
                            // A successful code request needs no handling, because the countdown
                            // was already restarted when the request was sent.
                            if (!RPCResultHelper.isSuccess(json)) {
                                ToastUtil.showToast(RentVerifyCodeActivity.this, RPCResultHelper.getRPCResultMsgString((JSONObject) msg.obj));
                                return;
                            }
                        }
                        break;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private void finishSelfWithPreProcessRealVerifyCodeActivity() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    protected void onDestroy() {
        // The timer is still null only if the screen is destroyed before onFinishBindView runs.
        if (customCountDownTimer != null) {
            customCountDownTimer.cancel();
        }
        super.onDestroy();
    }
}
