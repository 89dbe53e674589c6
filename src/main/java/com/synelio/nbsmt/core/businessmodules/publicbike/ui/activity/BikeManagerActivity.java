/*
 * Shows the user's bike rentals as one of two fragments in a shared container, with an indicator
 * view under each tab. On start it requests the order list, and mHandler shows the
 * unfinished-orders fragment when the list is non-empty and the finished-orders fragment when it
 * is empty. Tab clicks switch fragments the same way through updateFragment. The title-bar service
 * button opens RentManagerMoreActivity for a result, and a RESULT_OK reply to that request closes
 * this screen too.
 */
package com.synelio.nbsmt.core.businessmodules.publicbike.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.publicbike.entity.BikeOrderBean;
import com.synelio.nbsmt.core.businessmodules.publicbike.ui.fragment.BikeFinishedFragment;
import com.synelio.nbsmt.core.businessmodules.publicbike.ui.fragment.BikeUnFinishedFragment;
import com.synelio.nbsmt.core.businessmodules.publicbike.utils.PublicConnect;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.NBSMTRPCResultBaseHandler;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BikeManagerActivity extends NBSMTPageBaseActivity{

    @BindView(R.id.pageTitle)
    TextView pageTitle;
    @BindView(R.id.pageRightTextButton1)
    TextView pageRightTextButton1;

    private static final String TAG_UNFINISH = "unfinish";
    private static final String TAG_FINISH = "finish";

    @BindView(R.id.view_finished)
    View view_finished;
    @BindView(R.id.view_unfinished)
    View view_unfinished;

    @BindView(R.id.ar_finished)
    public RelativeLayout ar_finished;
    @BindView(R.id.fl_rent_task_container)
    FrameLayout fl_rent_task_container;

    List<BikeOrderBean> bikeorderlist = new ArrayList<>();

    /**
     * Each fragment instance is created once and reused, so switching tabs puts the same object
     * back into the container rather than building a new one.
     */
    private BikeUnFinishedFragment bikeUnFinishedFragment = new BikeUnFinishedFragment();
    private BikeFinishedFragment bikeFinishedFragment = new BikeFinishedFragment();

    /**
     * Message code for the order-list reply; it selects the branch in mHandler's switch.
     */
    private final int BIKEUNORDERLIST = 99;
    private final int RETURN_DELAY = 98;
    public static final int REVERT_PAY = 209;
    /**
     * Request code for RentManagerMoreActivity; onActivityResult matches it to decide whether to
     * finish this screen.
     */
    public static final int REQUESTCLOSEBIKE = 919;
    public static int TAG = 1;
    private final int BILLOBTAIN_EXCEPTION = 97;


    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.activity_rent_manager);
    }

    @Override
    protected void onFinishBindView() {
        pageTitle.setText("租车");
        pageRightTextButton1.setText("服务");
        // The reply arrives on mHandler with what set to BIKEUNORDERLIST, and no fragment is
        // placed by this code until then.
        PublicConnect.BikeOrderList("1", "00", BIKEUNORDERLIST, mHandler, this);
    }

    /**
     * Receives clicks from the binding class for the two tab rows and the service button. Each tab
     * branch shows its fragment and makes only its own indicator view visible.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ar_unfinished:
                updateFragment(bikeUnFinishedFragment, TAG_UNFINISH, false);
                view_unfinished.setVisibility(View.VISIBLE);
                view_finished.setVisibility(View.GONE);
                break;
            case R.id.ar_finished:
                updateFragment(bikeFinishedFragment, TAG_FINISH, false);
                view_unfinished.setVisibility(View.GONE);
                view_finished.setVisibility(View.VISIBLE);
                break;
            case R.id.pageRightTextButton1:
                Intent intent = new Intent(this, RentManagerMoreActivity.class);
                startActivityForResult(intent, REQUESTCLOSEBIKE);
                break;

        }
    }

    /**
     * 切换显示的fragment
     *
     * @param mFragment 要显示的fragment
     * @param TAG       fragment的tag
     * @param addToBackStack 是否加入回退栈
     */
    public void updateFragment(Fragment mFragment, String TAG, boolean addToBackStack) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        //首次添加时fragment还没有tag，使用传入的tag
        if (mFragment.getTag() == null) {
            ft.replace(R.id.fl_rent_task_container, mFragment, TAG);
        } else {
            ft.replace(R.id.fl_rent_task_container, mFragment, null);
        }
        if (addToBackStack) {
            ft.addToBackStack(null);
        }
        // commitAllowingStateLoss lets the switch run even after the activity has saved its state,
        // where commit() would throw. This can happen when the network reply arrives late. The
        // cost is that such a switch may not survive a restore.
        ft.commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode,  Intent data) {
        super.onActivityResult(requestCode,resultCode, data);
        // Only RESULT_OK from the service screen finishes this screen. RentManagerMoreActivity
        // sets it after a successful close request, so leaving that screen any other way keeps
        // this one open.
        if (requestCode==REQUESTCLOSEBIKE&&resultCode==RESULT_OK){
            finish();
        }
    }

    private Handler mHandler = new NBSMTRPCResultBaseHandler(this) {
        @Override
        public void handleMessage( Message msg) {
            // The loading dialog is dismissed before any parsing, so a failed or malformed reply
            // still clears it.
            cancelLoadingDialog();
            try {
                super.handleMessage(msg);
                switch (msg.what) {
                    case BIKEUNORDERLIST:
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject rpcResultJSON = (JSONObject) msg.obj;
                            // On a non-success result nothing is shown, and the container stays as
                            // it was.
                            if (RPCResultHelper.isSuccess(rpcResultJSON)) {
                                JSONArray jsonArray = RPCResultHelper.getRPCResultDataJSON(rpcResultJSON, JSONArray.class);
                                List<BikeOrderBean> orderList = JSON.parseArray(jsonArray.toString(), BikeOrderBean.class);
                                // Example: a reply holding one open order gives size 1 and shows
                                // the unfinished tab. An empty array gives size 0 and shows the
                                // finished tab.
                                if (orderList.size() > 0) {
                                    updateFragment(bikeUnFinishedFragment, TAG_UNFINISH, false);
                                    view_unfinished.setVisibility(View.VISIBLE);
                                    view_finished.setVisibility(View.GONE);
                                } else {
                                    updateFragment(bikeFinishedFragment, TAG_FINISH, false);
                                    view_unfinished.setVisibility(View.GONE);
                                    view_finished.setVisibility(View.VISIBLE);
                                }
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
