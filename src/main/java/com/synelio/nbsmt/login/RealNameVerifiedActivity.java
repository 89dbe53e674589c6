/*
 * Activity that either checks a user's name and ID number before a pay-password reset or runs
 * bank-card real-name certification, chosen once in onCreate. A non-null "reset_pay_pwd" extra
 * selects the reset flow; otherwise the real-name state in UserSession picks a display-only view
 * ("M") or an input form ("N"). The commit button sends the entered values to one of two server
 * endpoints, and each response either opens the next screen, caches values in UserSession, or
 * shows the server's message. The policyAgreed flag, flipped only by the checkbox click, must be
 * true before certification is submitted.
 */
package com.synelio.nbsmt.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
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
import com.synelio.nbsmt.base.entity.RealNameDto;
import com.synelio.nbsmt.base.entity.RealNameResultDto;
import com.synelio.nbsmt.base.ui.BaseActivity;
import com.synelio.nbsmt.base.ui.parser.ResponseParser;
import com.synelio.nbsmt.base.utils.MobileNumberUtils;
import com.synelio.nbsmt.usercenter.session.UserSession;
import com.synelio.nbsmt.usercenter.ui.ResetPayPwdActivity;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.callback.GenericsCallback;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 银联实名认证
 */
public class RealNameVerifiedActivity extends BaseActivity {

    /**
     * Editable inputs for name and ID number, used in both the reset flow and the "N" state;
     * hidden in the "M" state.
     */
    @BindView(R.id.realname_name)
    EditTextBlueWithDel realName;
    @BindView(R.id.realname_idumber)
    EditTextBlueWithDel realNameId;
    @BindView(R.id.realname_cardno)
    EditTextBlueWithDel realNameCardNo;
    /**
     * Read-only counterparts shown only in the "M" state and filled by loadRealNameInfo.
     */
    @BindView(R.id.realname_name_text)
    TextView realNameText;
    @BindView(R.id.realname_idumber_text)
    TextView realNameIdText;
    @BindView(R.id.app_title_textview)
    TextView titleText;
    @BindView(R.id.realname_commit)
    TextView commitBtn;
    /**
     * Divider and bank-card row, hidden in the reset flow and the "M" state because no card number
     * is needed there.
     */
    @BindView(R.id.cardno_line)
    View lineView;
    @BindView(R.id.cardno_ll)
    LinearLayout cardnoLl;
    @BindView(R.id.realname_tips_ly)
    LinearLayout policyLayout;
    @BindView(R.id.policy_realname_checkbox)
    CheckBox policyCb;
    /**
     * Released in onDestroy; the bound view fields must not be used after that.
     */
    private Unbinder unbinder;

    /**
     * Held so the Toast in a network callback gets the activity, since inside the anonymous
     * callback this is the callback object.
     */
    private Context activityContext;
    private UserSession userInfo;
    /**
     * Only null versus non-null matters; the extra's text is never read. It decides the layout in
     * setupViewState and the commit action in onClick.
     */
    private String resetPayPwdExtra = null;
    /**
     * Starts false, so the checkbox must be tapped at least once before submitCertification sends
     * anything.
     */
    private boolean policyAgreed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_realname);

        activityContext = this;
        // Binding must follow setContentView and come before setupViewState, which uses every
        // bound view.
        unbinder = ButterKnife.bind(this);
        userInfo = new UserSession(this);
        if (getIntent() != null) {
            // getStringExtra returns null when the extra is absent, which leaves the activity in
            // certification mode.
            resetPayPwdExtra = getIntent().getStringExtra("reset_pay_pwd");
        }

        // Must run before setupViewState, because the "M" branch calls loadRealNameInfo, which
        // shows the progress view at once.
        initProgressView();
        setupViewState();
    }

    private void setupViewState() {
        if (resetPayPwdExtra != null) {
            titleText.setText("身份验证");
            lineView.setVisibility(View.GONE);
            cardnoLl.setVisibility(View.GONE);
            realName.setHint("请输入姓名");
            realNameId.setHint("请输入证件号码");
            // Plain text input, so the ID field accepts characters other than digits.
            realNameId.setEditTextInputType(InputType.TYPE_CLASS_TEXT);
            commitBtn.setText("下一步");
            policyLayout.setVisibility(View.GONE);
        } else {
            titleText.setText("实名认证");
            // Already certified: hide the inputs, commit button and policy row, show the read-only
            // labels, then fetch their values from the server.
            if ("M".equals(userInfo.getRealNameState())) {
                this.realName.setVisibility(View.GONE);
                this.realNameId.setVisibility(View.GONE);
                this.realNameText.setVisibility(View.VISIBLE);
                this.realNameIdText.setVisibility(View.VISIBLE);
                cardnoLl.setVisibility(View.GONE);
                commitBtn.setVisibility(View.GONE);
                policyLayout.setVisibility(View.GONE);

                loadRealNameInfo();
            } else if ("N".equals(userInfo.getRealNameState())) {
                this.realName.setVisibility(View.VISIBLE);
                this.realNameId.setVisibility(View.VISIBLE);
                realNameId.setEditTextInputType(InputType.TYPE_CLASS_TEXT);

                realNameCardNo.setVisibility(View.VISIBLE);
                realNameCardNo.setEditTextInputType(InputType.TYPE_CLASS_NUMBER);

                realNameText.setVisibility(View.GONE);
                realNameIdText.setVisibility(View.GONE);
                cardnoLl.setVisibility(View.VISIBLE);
                commitBtn.setVisibility(View.VISIBLE);
                policyLayout.setVisibility(View.VISIBLE);
                // The checked look comes from the left drawable, so it is set together with the
                // checked state to match policyAgreed.
                if (policyAgreed) {
                    policyCb.setChecked(true);
                    policyCb.setCompoundDrawablesWithIntrinsicBounds(R.drawable.policy_checked, 0, 0, 0);
                } else {
                    policyCb.setChecked(false);
                    policyCb.setCompoundDrawablesWithIntrinsicBounds(R.drawable.policy_unchecked, 0, 0, 0);
                }

                realName.setHint("请输入姓名");
                realNameId.setHint("请输入证件号码");
                realNameCardNo.setHint("请输入银行卡号");
            }
        }
    }

    @OnClick({R.id.app_left_textview,R.id.realname_commit,R.id.policy_realname_checkbox,R.id.policy_realname_tips1})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.app_left_textview:
                finish();
                break;
            case R.id.policy_realname_checkbox:
                // Flag, checked state and drawable are updated together so the icon and the submit
                // check always agree.
                if (policyAgreed) {
                    policyAgreed = false;
                    policyCb.setChecked(false);
                    policyCb.setCompoundDrawablesWithIntrinsicBounds(R.drawable.policy_unchecked, 0, 0, 0);
                } else {
                    policyAgreed = true;
                    policyCb.setChecked(true);
                    policyCb.setCompoundDrawablesWithIntrinsicBounds(R.drawable.policy_checked, 0, 0, 0);
                }
                break;
            case R.id.policy_realname_tips1:
                String title = "实名认证服务协议";
                // Bundled asset page, shown through showOpenDialog with the agreement title.
                String url = "file:///android_asset/realname_policy.html";
                showOpenDialog(url, title);
                break;
            case R.id.realname_commit:
                // The same button goes to a different request depending on the mode chosen at
                // creation.
                if (resetPayPwdExtra != null) {
                    verifyForResetPwd();
                } else {
                    submitCertification();
                }
                break;
            default:break;
        }
    }
    private void loadRealNameInfo() {
        showProgressView();
        // The map stays empty, so the request carries no form parameters.
        Map<String,String> params =new HashMap<>();

        OkHttpUtils.post().url(ApiConfig.BASE_URL+"api/realNameInfo/getRealNameInfo.json").tag(this)
                .params(params).build().execute(new GenericsCallback<RealNameResultDto>(new ResponseParser()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgressView();
                showResult(getString(R.string.no_network_message2));
            }

            @Override
            public void onResponse(RealNameResultDto response, int id) {
                dismissProgressView();
                if (response.isSuccess()) {
                    RealNameDto obj = response.getRealNameInfo();
                    // A successful response without realNameInfo leaves the labels empty and the
                    // session unchanged.
                    if (obj != null) {
                        realNameText.setText(obj.getRealName());
                        realNameIdText.setText(obj.getCertNbr());
                        // Caches ID number, bank card number and name in the session alongside
                        // showing them.
                        userInfo.setIdnum(obj.getCertNbr());
                        userInfo.setBankCardNbr(obj.getBankCardNbr());
                        userInfo.setRealname(obj.getRealName());
                    }
                } else {
                    showResult("获取失败！");
                }
            }
        });
    }

    private void verifyForResetPwd() {
        String name = this.realName.getEditTextString().trim();
        String idumber = this.realNameId.getEditTextString().trim();

        // Values are trimmed first, so whitespace-only input counts as empty. Unlike
        // submitCertification, the ID number gets no format check here.
        if ("".equals(name)) {
            showResult("请输入姓名");
        } else if ("".equals(idumber)) {
            showResult("请输入证件号码");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("realName",name);
            params.put("certNbr",idumber);

            showProgressView();

            OkHttpUtils.post().url(ApiConfig.BASE_URL+"api/realNameInfo/checkRealNameIsExist.json").tag(this)
                    .params(params).build().execute(new GenericsCallback<CommanResult>(new ResponseParser()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    dismissProgressView();
                    showResult(getString(R.string.no_network_message2));
                }

                @Override
                public void onResponse(CommanResult response, int id) {
                    dismissProgressView();
                    if (response.isSuccess()) {
                        // The activity finishes after starting the reset screen, so Back from
                        // there skips this form.
                        Intent intent = new Intent(RealNameVerifiedActivity.this, ResetPayPwdActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        // The server's message is shown as-is when the name and ID number are
                        // rejected.
                        showResult(response.getMessage());
                    }
                }
            });
        }
    }

    private void submitCertification() {
        String name = this.realName.getEditTextString().trim();
        String idumber = this.realNameId.getEditTextString().trim();
        String cardNo = this.realNameCardNo.getEditTextString().trim();

        // Checks run in order and only the first failure is reported; for example, a blank name
        // with a malformed ID number shows only the name prompt.
        if ("".equals(name)) {
            showResult("请输入姓名");
        } else if ("".equals(idumber)) {
            showResult("请输入证件号码");
        } else if(!MobileNumberUtils.isIdCardNo(idumber)){
            showResult("请输入正确的证件号码");
        } else if ("".equals(cardNo)) {
            showResult("请输入银行卡号");
        } else if (!MobileNumberUtils.isNumeric(cardNo)) {
            showResult("请输入正确的银行卡号");
        } else if (!policyAgreed) {
            showResult("请先阅读并同意条款");
        } else {
            // Parameter names differ from the reset request: cardno, name, idtype and idumber.
            // idtype is the same fixed value for every request.
            Map<String, String> params = new HashMap<>();
            params.put("cardno",cardNo);
            params.put("name",name);
            params.put("idtype","01");
            params.put("idumber",idumber);

            showProgressView();
            //实名认证 银联
            OkHttpUtils.post().url(ApiConfig.BASE_URL+"api/unionpayRealNameCertification/certification.json").tag(this)
                    .params(params).build().execute(new GenericsCallback<CommanResult>(new ResponseParser()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    dismissProgressView();
                    showResult(getString(R.string.no_network_message2));
                }

                @Override
                public void onResponse(CommanResult response, int id) {
                    dismissProgressView();
                    if (response.isSuccess()) {
                        // Success marks the session as certified ("M", status "03") so later
                        // screens open in display-only mode, then closes this screen.
                        userInfo.setRealNameState("M");
                        userInfo.setIdentityStatus("03");
                        Toast.makeText(activityContext, response.getMessage(), Toast.LENGTH_SHORT).show();

                        finish();
                    } else {
                        // Failure resets the session to "N" and status "02" and keeps the form
                        // open for a retry.
                        userInfo.setRealNameState("N");
                        userInfo.setIdentityStatus("02");
                        showResult(response.getMessage());
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy clears the view references ButterKnife set in onCreate.
        unbinder.unbind();
    }
}
