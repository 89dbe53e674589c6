/*
 * Lets the user edit their nickname: the field starts out with the nickname stored in UserSession,
 * and saving checks the trimmed text, posts it to editUser.json, and only after the server accepts
 * it writes it back to the session, opens PersonalInfoActivity and closes. The back button hides
 * the keyboard and closes without saving.
 */
package com.synelio.nbsmt.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.synelio.nbsmt.core.customwidgets.edittextviewwithdelbutton.EditTextBlueWithDel;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.config.ApiConfig;
import com.synelio.nbsmt.base.entity.CommanResult;
import com.synelio.nbsmt.base.ui.BaseActivity;
import com.synelio.nbsmt.base.ui.parser.ResponseParser;
import com.synelio.nbsmt.base.utils.MobileNumberUtils;
import com.synelio.nbsmt.usercenter.session.UserSession;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.OkHttpUtils;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.builder.PostFormBuilder;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.callback.GenericsCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

//修改昵称
public class ModeNickNameActivity extends BaseActivity {

    @BindView(R.id.app_title_textview)
    TextView titleText;
    @BindView(R.id.edit_nickname)
    EditTextBlueWithDel nickName;
    @BindView(R.id.save_nickname_btn)
    TextView saveBtn;
    private Unbinder unbinder;
    /**
     * Used inside the HTTP callback, where `this` refers to the callback instead of the activity.
     */
    private Context context4;
    private UserSession userInfoManager; //用户信息管理类

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modenickname);
        context4 = this;
        unbinder = ButterKnife.bind(this);
        userInfoManager = new UserSession(this);

        initProgressView();
        initViews();
    }

    private void initViews() {
        titleText.setText("更改昵称");
        // name.length() below needs the stored nickname to be non-null.
        String name = userInfoManager.getNickName();
        nickName.setText(name);
        // Puts the cursor after the last character; for example, a five-character nickname gets
        // selection index 5.
        nickName.setEditTextSelection(name.length());
    }

    @OnClick({R.id.save_nickname_btn, R.id.app_left_textview})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save_nickname_btn://保存昵称
                saveNickName();
                break;
            case R.id.app_left_textview://关闭键盘
                // The keyboard is hidden before finishing so it does not stay up over the previous
                // screen.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 保存昵称
     */
    private void saveNickName() {
        // The input is checked in order: an empty trimmed name asks for a nickname, and otherwise
        // MobileNumberUtils.nickName decides whether the name is allowed before any request is
        // sent.
        String name = nickName.getEditTextString().trim();
        if ("".equals(name)) {
            showResult("请输入昵称");
        } else {
            if (!MobileNumberUtils.nickName(name)) {
                showResult("昵称输入不合法，请重新输入");
            } else {
                Map<String, String> map = new HashMap<>();
                // The request carries only the trimmed nickname.
                map.put("nickName", name);
                PostFormBuilder builder = OkHttpUtils.post()
                        .url(ApiConfig.SERVER_URL + "api/editUser.json")
                        .tag(this);
                ((PostFormBuilder) builder).params(map).build().execute(new GenericsCallback<CommanResult>(new ResponseParser()) {

                                                               @Override
                                                               public void onError(Call call, Exception e, int id) {
                                                                   // A network error only shows the message; the field
                                                                   // keeps its text so the user can try again.
                                                                   showResult(getString(R.string.no_network_message2));
                                                               }

                                                               @Override
                                                               public void onResponse(CommanResult response, int id) {
                                                                   if (response.isSuccess()) {
                                                                       Toast.makeText(context4, "修改成功", Toast.LENGTH_SHORT).show();
                                                                       // The session is changed only after the server
                                                                       // confirms, so a failed save leaves the stored
                                                                       // nickname as it was.
                                                                       userInfoManager.setNickName(name);
                                                                       Intent intent = new Intent(context4,
                                                                               PersonalInfoActivity.class);
                                                                       startActivity(intent);
                                                                       InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                                                       imm.hideSoftInputFromWindow(nickName.getWindowToken(), 0);
                                                                       finish();
                                                                   } else {
                                                                       // A rejected save shows the server's message and
                                                                       // keeps the screen open.
                                                                       showResult(response.getMessage());
                                                                   }
                                                               }
                                                           }

                );
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the views bound in onCreate.
        unbinder.unbind();
    }
}
