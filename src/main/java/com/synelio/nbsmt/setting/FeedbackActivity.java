/*
 * Collects user feedback and posts it to the server. Tapping the type row fetches the category
 * list from selectTopicType.json and opens a DatePickerDialog2 built with typeText and the
 * category names. The radio group sets qaType to A, B or Z. On submit, the category name is read
 * back from typeText and mapped to its topic code through feedbackTypes. After checks on category
 * and content, the form is posted to submit.json, and a successful reply resets the form.
 */
package com.synelio.nbsmt.setting;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.synelio.nbsmt.core.customwidgets.edittextviewwithdelbutton.EditTextBlueWithDel;
import com.selvinex.EditTextWithDel;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.config.ApiConfig;
import com.synelio.nbsmt.base.entity.CommanResult;
import com.synelio.nbsmt.base.entity.FeedbackResult;
import com.synelio.nbsmt.base.ui.BaseActivity;
import com.synelio.nbsmt.base.ui.parser.ResponseParser;
import com.synelio.repository.base.utils.DeviceUtil;
import com.synelio.nbsmt.setting.view.DatePickerDialog2;
import com.synelio.nbsmt.usercenter.session.UserSession;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.OkHttpUtils;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.callback.GenericsCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class FeedbackActivity extends BaseActivity {
        @BindView(R.id.app_title_textview)
        TextView titleText;
        @BindView(R.id.feedback_content)
        EditTextWithDel feedbackContent;
        @BindView(R.id.feedback_tel)
        EditTextBlueWithDel feedbackTel;
        @BindView(R.id.type_text)
        TextView typeText;
        @BindView(R.id.feedback_radiobutton1)
        RadioButton radioButton1;
        @BindView(R.id.feedback_radiobutton2)
        RadioButton radioButton2;
        @BindView(R.id.feedback_radiobutton3)
        RadioButton radioButton3;
        @BindView(R.id.feedback_radiogroup)
        RadioGroup radioGroup;
        @BindView(R.id.type_layout)
        RelativeLayout typeLayout;
        private Unbinder unbinder;
        private UserSession userInfo;
        private Context context;
        /**
         * "A" matches radioButton1, which the reset after a successful submit checks again.
         */
        private String qaType = "A";
        private DatePickerDialog2 typePicker;
        /**
         * This list is replaced on every successful category load. submitFeedback searches it by
         * name, so it must hold the list the picker was built from.
         */
        private List<FeedbackResult.FeedbackBean> feedbackTypes = new ArrayList<>();
        /**
         * This value carries over between submits. If the chosen name matches no entry, the
         * previous code, or "" the first time, is sent.
         */
        private String topicType = "";

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_feedback);
                // Binding must come before initView, which writes into the bound views.
                unbinder = ButterKnife.bind(this);
                context = this;
                userInfo = new UserSession(this);
                initProgressView();
                initView();
        }

        /**
         * 初始化视图
         */
        private void initView() {
                titleText.setText("意见反馈");
                feedbackContent.setHint("请输入至少10个字描述");
                feedbackTel.setHint("请输入手机号码");
                // A logged-in user never sees the phone field; submitFeedback takes the session's
                // telephone instead.
                if(userInfo.getLogin()){
                        feedbackTel.setVisibility(View.GONE);
                }else{
                        feedbackTel.setVisibility(View.VISIBLE);
                        feedbackTel.setHint("请输入手机号码");
                        feedbackTel.setEditTextInputType(InputType.TYPE_CLASS_PHONE);
                }
                initRadioGroup();
        }

        /**
         * 初始化问题等级单选组
         */
        private void initRadioGroup() {
                // 单选框点击事件监听
                radioGroup
                        .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(RadioGroup radioGroup,
                                                             int i) {
                                        // All three icons are reset first, so only the button
                                        // matching the checked id ends with the selected icon. An
                                        // id matching none of them leaves all three unselected.
                                        radioButton1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_select, 0, 0, 0);
                                        radioButton2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_select, 0, 0, 0);
                                        radioButton3.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_select, 0, 0, 0);
                                        if (i == R.id.feedback_radiobutton1) {
                                                qaType = "A";
                                                radioButton1.setChecked(true);
                                                radioButton1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_selected, 0, 0, 0);
                                        } else if (i == R.id.feedback_radiobutton2) {
                                                qaType = "B";
                                                radioButton2.setChecked(true);
                                                radioButton2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_selected, 0, 0, 0);
                                        } else if (i == R.id.feedback_radiobutton3) {
                                                qaType = "Z";
                                                radioButton3.setChecked(true);
                                                radioButton3.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_selected, 0, 0, 0);
                                        }
                                }
                        });
        }

        /**
         * 加载反馈类别并弹出选择框
         */
        private void loadTopicTypes() {
                // No parameters are sent; the category list request is an empty POST.
                Map<String, String> params = new HashMap();
                OkHttpUtils.post().url(ApiConfig.BASE_URL + "api/ideaBack/selectTopicType.json")
                        .tag(this)
                        .params(params)
                        .build()
                        .execute(new GenericsCallback<FeedbackResult>(new ResponseParser()) {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                        showResult(getString(R.string.no_network_message2));
                                }

                                @Override
                                public void onResponse(FeedbackResult response, int id) {
                                        // An unsuccessful reply only hides the progress view, and
                                        // no picker appears.
                                        dismissProgressView();
                                        if (response.isSuccess()) {
                                                feedbackTypes = response.getResult();
                                                showTypePicker();
                                        }
                                }
                        });

        }

        /**
         * Picker entries keep the server's order, one name per FeedbackBean.
         */
        private void showTypePicker(){
                ArrayList<String> data = new ArrayList<>();
                for(FeedbackResult.FeedbackBean obj:feedbackTypes){
                        data.add(obj.getTopicTypeName());
                }
                typePicker = new DatePickerDialog2(
                        FeedbackActivity.this, typeText, data);
                typePicker.createDatePopupDialog();
        }

        /**
         * One handler serves the back button, the type row and the submit button.
         */
        @OnClick({R.id.app_left_textview, R.id.type_layout, R.id.feedback_btn})
        public void OnClick(View view) {
                switch (view.getId()) {
                        case R.id.app_left_textview:
                                finish();
                                break;
                        case R.id.type_layout:
                                loadTopicTypes();
                                break;
                        case R.id.feedback_btn:
                                submitFeedback();
                                break;

                        default:
                                break;
                }
        }

        private void submitFeedback(){
                // Content is trimmed before any check, so "  abcdefghi  " counts as 9 characters
                // and is rejected.
                String content = feedbackContent.getEditTextString().trim();
                String topicName = typeText.getText().toString().trim();
                String tel = "";
                if(userInfo.getLogin()){
                        tel = userInfo.getTelphone();
                }else{
                        tel = feedbackTel.getEditTextString().trim();
                }
                // Checks run in a fixed order, category, then empty content, then length, and only
                // the first failure is shown.
                if("".equals(topicName)){
                        showResult("请选择类别");
                        return;
                }
                if("".equals(content)){
                        showResult("请输入反馈内容");
                        return;
                }
                // length() counts UTF-16 units, so 10 Chinese characters pass the 10-character
                // minimum.
                if(content.length() >= 10){
                        // The first entry whose name matches wins, so categories with duplicate
                        // names all map to the first code.
                        for(FeedbackResult.FeedbackBean obj:feedbackTypes){
                                if(topicName.equals(obj.getTopicTypeName())){
                                        topicType = obj.getTopicType();
                                        break;
                                }
                        }
                        showProgressView();
                        String deviceId = DeviceUtil.getInstance(this).getDeviceID();
                        Map<String, String> params = new HashMap();
                        params.put("channelType","A");
                        params.put("qaTitle","意见反馈");
                        params.put("topicType",topicType);
                        params.put("qaType",qaType);
                        params.put("content",content);
                        params.put("deviceId",deviceId);
                        // When not logged in, this is whatever was typed, possibly an empty
                        // string, since the phone number is never checked.
                        params.put("qrPhone",tel);
                        OkHttpUtils.post().url(ApiConfig.BASE_URL + "api/ideaBack/submit.json")
                                .tag(this)
                                .params(params)
                                .build()
                                .execute(new GenericsCallback<CommanResult>(new ResponseParser()) {
                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                                showResult(getString(R.string.no_network_message2));
                                        }

                                        @Override
                                        public void onResponse(CommanResult response, int id) {
                                                dismissProgressView();
                                                if (response.isSuccess()) {
                                                        showResult(response.getMessage());
                                                        qaType = "A";
                                                        // If another button was checked, this change fires
                                                        // the group listener, which resets all icons. The
                                                        // explicit icon line covers the case where button 1
                                                        // was already checked and no event fires.
                                                        radioButton1.setChecked(true);
                                                        radioButton1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_selected, 0, 0, 0);
                                                        // Clearing typeText makes the next submit fail the
                                                        // category check until a new category is picked.
                                                        // topicType and the phone field are left as they
                                                        // are.
                                                        typeText.setText("");
                                                        feedbackContent.clearText();
                                                }else{
                                                        showResult(response.getMessage());
                                                }
                                        }
                                });
                }else{
                        showResult("反馈内容最少10个字");
                }
        }

        @Override
        protected void onDestroy() {
                super.onDestroy();
                // Unbinding releases the bound views; request callbacks that arrive later still
                // use them.
                unbinder.unbind();
        }
}
