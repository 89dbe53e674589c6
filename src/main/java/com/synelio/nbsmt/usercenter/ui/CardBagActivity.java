/*
 * Shows the bound cards through a list adapter that is filled from the service's replies. onCreate
 * creates the adapter, session and service before the first loadCards, because the handler writes
 * into the adapter. Each request opens a progress dialog, and the handler closes it on any reply,
 * so an error (what 0) also ends it. After a successful unbind (what 74) the handler loads the
 * list again, so it matches the server.
 */
package com.synelio.nbsmt.usercenter.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.ui.BaseActivity;
import com.synelio.nbsmt.usercenter.bean.BindCardInfo;
import com.synelio.nbsmt.usercenter.service.GreenAccountService;
import com.synelio.nbsmt.usercenter.session.UserSession;
import com.synelio.nbsmt.usercenter.ui.adapter.BindCardAdapter;

import java.util.ArrayList;

/**
 * The card bag: the cards bound to the user's green account. Each row (BindCardAdapter) offers
 * the card's trade records and unbinding; the list is loaded again after a card is unbound.
 */
public class CardBagActivity extends BaseActivity {

    private GreenAccountService service;
    private UserSession userSession;
    private BindCardAdapter adapter;

    /**
     * new Handler() takes the looper of the thread that creates the activity. That is the main
     * thread, so adapter updates run there.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dismissProgressDialog();
            switch (msg.what) {
                case 0:
                    showResult((String) msg.obj);
                    break;
                case 73:
                    // Replaces the adapter's rows with the ArrayList of BindCardInfo that the
                    // service parsed. The cast is unchecked.
                    adapter.setBindCardInfos((ArrayList<BindCardInfo>) msg.obj);
                    break;
                case 74:
                    showResult("解绑成功");
                    loadCards();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_bag);
        ((TextView) findViewById(R.id.app_title_textview)).setText("我的卡包");
        findViewById(R.id.app_left_textview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter starts with an empty list, so the list view has an adapter before the first
        // reply arrives.
        adapter = new BindCardAdapter(this, new ArrayList<BindCardInfo>());
        ((ListView) findViewById(R.id.card_bag_list)).setAdapter(adapter);
        userSession = new UserSession(this);
        service = new GreenAccountService(this, handler);
        loadCards();
    }

    /**
     * Unbinds the card from the user's account.
     */
    public void unbind(String cardNo) {
        showProgressDialog("正在处理...");
        service.unbindCard(userSession.getUsername(), cardNo);
    }

    /**
     * Asks for the cards under getUsername, the stored login name. The request goes out even when
     * that name is empty.
     */
    private void loadCards() {
        showProgressDialog("正在处理...");
        service.queryBindCards(userSession.getUsername());
    }
}
