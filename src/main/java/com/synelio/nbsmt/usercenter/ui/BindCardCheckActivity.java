/*
 * Shows a card number passed in through the launching intent, formatted in groups of four, and
 * submits it for manual verification of the signed-in user's card binding. onCreate binds the
 * views, then creates the service with this activity's handler so that its replies come back as
 * messages. initView installs the formatting watcher before it sets the text, so the incoming
 * number is formatted at once. The bind button strips the spaces again and calls the service. The
 * handler closes the progress dialog and shows either the error text or a success notice that
 * finishes the activity.
 */
package com.synelio.nbsmt.usercenter.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.callback.ActionCallback;
import com.synelio.nbsmt.base.ui.BaseActivity;
import com.synelio.nbsmt.usercenter.service.GreenAccountService;
import com.synelio.nbsmt.usercenter.session.UserSession;

public class BindCardCheckActivity extends BaseActivity {


    @BindView(R.id.backBtn)
    TextView backBtn;
    @BindView(R.id.et_cardNo)
    EditText etCardNo;
    @BindView(R.id.rb_openbike)
    RadioButton rbOpenbike;
    @BindView(R.id.rb_recordbind)
    RadioButton rbRecordbind;
    @BindView(R.id.rg_bindgroup)
    RadioGroup rgBindgroup;
    @BindView(R.id.bt_bind)
    Button btBind;
    @BindView(R.id.titleTxt)
    TextView titleTxt;


    private  GreenAccountService bindRequest ;
    private  UserSession userSession;

    /**
     * Receives the service's replies on the main thread. A what of 0 carries an error string in
     * obj, and 71 means the binding details were submitted and are awaiting review; any other code
     * is ignored.
     */
    private Handler handler = new Handler() {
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
                case 71: {
                    dismissProgressDialog();
                    showResultAndDoSomething(BindCardCheckActivity.this, "绑定信息提交成功，等待审核结果",
                        new ActionCallback(){
                            @Override
                            public void doSomething() {
                                // Closes the screen and hides any soft keyboard tied to the card
                                // field's window token.
                                BindCardCheckActivity.this.finish();

                                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(etCardNo.getWindowToken(), 0);
                            }
                        });
                    break;
                }
            }
        }
    };

    @Override
    protected void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_card);
        ButterKnife.bind(this);
        bindRequest = new GreenAccountService(this, handler);
        userSession = new UserSession(BindCardCheckActivity.this);

        initView();
    }

    private void initView() {

        titleTxt.setText("申请人工核验");

        // Reformats the number as groups of four separated by spaces. beforeTextChanged records
        // the old length and space count and clears the buffer. onTextChanged copies the new text
        // into the buffer and decides whether to format, and afterTextChanged rebuilds the text
        // from the buffer.
        etCardNo.addTextChangedListener(new TextWatcher() {
            int lastLength = 0;
            int currentLength = 0;
            boolean needsFormat = false;
            int cursorPos = 0;
            private char[] charBuf;
            private StringBuffer buffer = new StringBuffer();
            int spaceCount = 0;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                currentLength = s.length();
                buffer.append(s.toString());
                // Formatting runs only when the length changed and is over 3. The !needsFormat
                // test matters because setText in afterTextChanged re-enters these callbacks while
                // needsFormat is still true, so the nested pass sets it false and does not format
                // a second time.
                if (currentLength != lastLength && currentLength > 3 && !needsFormat) {
                    needsFormat = true;
                } else {
                    needsFormat = false;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                lastLength = s.length();
                //记录修改前文本中空格的个数
                if (buffer.length() > 0) {
                    buffer.delete(0, buffer.length());
                }
                spaceCount = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == ' ') {
                        spaceCount++;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (needsFormat) {
                    cursorPos = etCardNo.getSelectionEnd();
                    int index = 0;
                    while (index < buffer.length()) {
                        //去除所有空格
                        if (buffer.charAt(index) == ' ') {
                            buffer.deleteCharAt(index);
                        } else {
                            index++;
                        }
                    }
                    index = 0;
                    int konggeNumberC = 0;
                    while (index < buffer.length()) {
                        //在第4，9，14，19位插入空格
                        if (index == 4 || index == 9 || index == 14 || index == 19) {
                            buffer.insert(index, ' ');
                            konggeNumberC++;

                        }
                        index++;
                    }

                    // Moves the caret by the spaces added beyond those present before the edit;
                    // for example, 3 new spaces against 2 old moves it one place right.
                    if (konggeNumberC > spaceCount) {
                        cursorPos += (konggeNumberC - spaceCount);
                    }
                    charBuf = new char[buffer.length()];
                    buffer.getChars(0, buffer.length(), charBuf, 0);
                    String str = buffer.toString();
                    // Whichever branch runs, cursorPos ends equal to the formatted length, so the
                    // caret is placed at the end of the text.
                    if (cursorPos != str.length()) {
                        cursorPos = str.length();
                    } else if (cursorPos < 0) {
                        cursorPos = 0;
                    }
                    etCardNo.setText(str);
                    Editable etable = etCardNo.getText();
                    Selection.setSelection(etable, cursorPos);
                    needsFormat = false;
                }
            }
        });

        // Setting the text here runs the watcher, so a number longer than 3 characters appears
        // already grouped. The field is then made non-focusable so the user cannot edit it.
        String cardNo = getIntent().getExtras().getString("cardNo");
        etCardNo.setText(cardNo);
        etCardNo.setFocusable(false);
        etCardNo.setFocusableInTouchMode(false);

    }

    @OnClick({R.id.backBtn, R.id.bt_bind})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.bt_bind:
                // Removes the grouping spaces so the service receives bare digits. An empty result
                // shows a prompt to enter the card number instead of sending a request.
                String cardNo = etCardNo.getText().toString().trim().replace(" ", "");
                if (TextUtils.isEmpty(cardNo)) {
                    showResult("请输入卡号");
                } else {
                    showProgressDialog("请稍等...");
                    bindRequest.bindCardCheck(userSession.getUsername(), cardNo);

                }
                break;
        }
    }
}
