/*
 * Fetches the signed-in user's refund records from the server and shows them in a list. onCreate
 * sets the title, makes the back button close the screen, attaches an adapter that starts without
 * records, and then calls loadRecords. loadRecords posts the user's name as phonenum, shows a
 * progress dialog, and has the reply parsed into a WithdrawRecordResult. A successful reply fills
 * the adapter; a failed reply or a network error shows a message and leaves the list as it was.
 */
package com.synelio.nbsmt.usercenter.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.config.ApiConfig;
import com.synelio.nbsmt.base.ui.BaseActivity;
import com.synelio.nbsmt.base.ui.parser.ResponseParser;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.OkHttpUtils;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.callback.GenericsCallback;
import com.synelio.nbsmt.usercenter.bean.WithdrawRecord;
import com.synelio.nbsmt.usercenter.session.UserSession;
import com.synelio.nbsmt.usercenter.ui.adapter.WithdrawRecordAdapter;

import java.util.List;

import okhttp3.Call;

/**
 * The green account's refund records, as the server lists them for the signed-in user. A failed
 * refund that can be sent again opens the refund page from its row and closes this list.
 */
public class WithdrawRecordActivity extends BaseActivity {

    /**
     * Only a successful reply in loadRecords gives this adapter its rows.
     */
    private WithdrawRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_record);
        ((TextView) findViewById(R.id.titleTxt)).setText("退款记录");
        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The records are passed as null here; they arrive later from loadRecords.
        adapter = new WithdrawRecordAdapter(this, null);
        ((ListView) findViewById(R.id.lv_withdraw_record)).setAdapter(adapter);
        loadRecords();
    }

    private void loadRecords() {
        // Both callbacks dismiss this dialog before anything else, so it closes whether the
        // request fails or returns.
        showProgressDialog("正在处理...");
        // The request carries a single parameter, the username from UserSession, sent under the
        // name phonenum.
        OkHttpUtils.post()
                .url(ApiConfig.BASE_URL + "api/Acct/withdrawRecord.json")
                .tag(this)
                .addParams("phonenum", new UserSession(this).getUsername())
                .build()
                .execute(new GenericsCallback<WithdrawRecordResult>(new ResponseParser()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport failure shows the fixed no-network text rather than any
                        // server message.
                        dismissProgressDialog();
                        showResult(getString(R.string.no_network_message2));
                    }

                    @Override
                    public void onResponse(WithdrawRecordResult response, int id) {
                        dismissProgressDialog();
                        // When success is false, the list is not touched and the server's message
                        // is shown instead.
                        if (response.isSuccess()) {
                            adapter.setRecords(response.getRecords());
                        } else {
                            showResult(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Reply of the refund record query.
     */
    public static class WithdrawRecordResult {
        /**
         * onResponse uses only this flag to choose between records and message.
         */
        private boolean success;
        private String message;
        private List<WithdrawRecord> records;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public List<WithdrawRecord> getRecords() {
            return records;
        }

        public void setRecords(List<WithdrawRecord> records) {
            this.records = records;
        }
    }
}
