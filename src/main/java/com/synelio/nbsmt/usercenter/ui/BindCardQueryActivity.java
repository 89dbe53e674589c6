/*
 * Fetches and lists the signed-in user's card verification records. onCreate shows a progress
 * dialog and asks the service for the records, and the reply arrives through the handler. A what
 * of 0 shows the error text. A what of 72 either fills the list or, when the list is null or
 * empty, shows a no-records notice that closes the screen once confirmed.
 */
package com.synelio.nbsmt.usercenter.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.callback.ActionCallback;
import com.synelio.nbsmt.base.ui.BaseActivity;
import com.synelio.nbsmt.usercenter.service.GreenAccountService;
import com.synelio.nbsmt.usercenter.bean.CheckCardInfo;
import com.synelio.nbsmt.usercenter.session.UserSession;
import com.synelio.nbsmt.usercenter.ui.adapter.CardCheckInfoAdapter;

import java.util.ArrayList;
import java.util.List;

public class BindCardQueryActivity extends BaseActivity {


    @BindView(R.id.titleTxt)
    TextView titleTxt;
    @BindView(R.id.lv_cardCheckInfo)
    ListView lv_cardCheckInfo;
    private CardCheckInfoAdapter adapter;

    public GreenAccountService bindRequest;
    public UserSession userSession;


    /**
     * Runs on the main thread and dismisses the progress dialog opened in onCreate before handling
     * either reply code; any other code is ignored.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: {
                    dismissProgressDialog();
                    String errMsg = (String) msg.obj;
                    showResult(errMsg);
                    break;
                }
                case 72: {
                    dismissProgressDialog();
                    ArrayList<CheckCardInfo> infos = (ArrayList<CheckCardInfo>) msg.obj;
                    if (infos != null && infos.size() > 0) {
                        setAdapter(infos);
                    } else {
                        showResultAndDoSomething(BindCardQueryActivity.this, "无审核记录",
                            new ActionCallback(){
                                @Override
                                public void doSomething() {
                                    BindCardQueryActivity.this.finish();
                                }
                            });
                    }
                    break;
                }
            }
        }
    };

    @Override
    protected void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindcard_query);
        ButterKnife.bind(this);
        bindRequest = new GreenAccountService(this, handler);
        userSession = new UserSession(BindCardQueryActivity.this);
        showProgressDialog(null);
        bindRequest.bindCardQuery(userSession.getUsername());
    }


    /**
     * Creates and attaches the adapter on the first result. Later results are handed to the
     * existing adapter through setInfos, so the ListView keeps the same adapter instance.
     */
    public void setAdapter(List<CheckCardInfo> infos) {
        if(adapter==null){
            adapter = new CardCheckInfoAdapter(this,infos);
            lv_cardCheckInfo.setAdapter(adapter);
        }else{
            adapter.setInfos(infos);
        }
    }

    @OnClick(R.id.backBtn)
    public void onClick() {
        finish();
    }
}
