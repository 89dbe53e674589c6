/*
 * Fills the field with the stored e-mail. On save, it checks the trimmed text against Android's
 * e-mail pattern and posts it to the editUser endpoint, parsing the reply into a CommanResult. If
 * the server accepts, it shows a toast, stores the address in UserSession and closes. Otherwise it
 * shows the server's message, or a fixed message when onError is called. The session changes only
 * after the server reports success.
 */
package com.synelio.nbsmt.login;

import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.config.ApiConfig;
import com.synelio.nbsmt.base.entity.CommanResult;
import com.synelio.nbsmt.base.ui.BaseActivity;
import com.synelio.nbsmt.base.ui.parser.ResponseParser;
import com.synelio.nbsmt.core.customwidgets.edittextviewwithdelbutton.EditTextBlueWithDel;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.OkHttpUtils;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.callback.GenericsCallback;
import com.synelio.nbsmt.usercenter.session.UserSession;

import okhttp3.Call;

/**
 * Changes the user's e-mail address, as the nickname screen changes the nickname: the new address
 * is saved on the server, then in the session, and the screen closes.
 */
public class ModeEmailActivity extends BaseActivity {

    private EditTextBlueWithDel emailEdit;
    private UserSession userSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modeemail);
        // One UserSession is used both to prefill the field and to save the new address.
        userSession = new UserSession(this);
        ((TextView) findViewById(R.id.app_title_textview)).setText("修改邮箱");
        emailEdit = (EditTextBlueWithDel) findViewById(R.id.edit_email);
        emailEdit.setText(userSession.getEmail());
        findViewById(R.id.app_left_textview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.save_email_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveEmail();
            }
        });
    }

    private void saveEmail() {
        // Kept final, so the callback stores exactly the address that was sent, even if the field
        // is edited while the request is running.
        final String email = emailEdit.getEditTextString().trim();
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            showResult("请输入正确的邮箱");
            return;
        }
        OkHttpUtils.post()
                .url(ApiConfig.SERVER_URL + "api/editUser.json")
                .tag(this)
                .addParams("email", email)
                .build()
                .execute(new GenericsCallback<CommanResult>(new ResponseParser()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Per Callback, onError runs on the main thread, so showResult can update
                        // the UI directly.
                        showResult(getString(R.string.no_network_message2));
                    }

                    @Override
                    public void onResponse(CommanResult response, int id) {
                        if (response.isSuccess()) {
                            Toast.makeText(ModeEmailActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                            // The address is written locally only after the server accepts it, so
                            // the session does not show an address the server rejected.
                            userSession.setEmail(email);
                            finish();
                        } else {
                            showResult(response.getMessage());
                        }
                    }
                });
    }
}
