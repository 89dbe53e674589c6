/*
 * Collects the bank card number, cardholder name, ID number and mobile number, checks them in a
 * fixed order, and on success passes them as a JSON string to BOCWebviewActivity, which opens the
 * account-opening H5 page. The card field is reformatted live into space-separated groups of four
 * while the cursor keeps its place. A real-name lookup over RPC can prefill the name and ID
 * fields; its reply reaches the handler, matched by the request code REQUESTREALNAMEINFO.
 */
package com.synelio.nbsmt.core.businessmodules.bocaccount.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.DialogsHelper;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.NBSMTRPCResultBaseHandler;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;
import com.synelio.repository.base.utils.NullStringVerifyUtil;
import com.synelio.repository.base.utils.NumberFormatVerifyUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class BOCAddBankActivity extends NBSMTPageBaseActivity {
    TextView pageTitle;
    LinearLayout payTypeContainer;
    EditText bankNum;
    EditText realName;
    TextView certificateType;
    EditText certificateNum;
    EditText mobile;

    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.activity_boc_addbank);
    }

    public void onClick(View view) {
        int vid = view.getId();
        if (vid == R.id.confirmButton) {
            doAddBank();
        }
    }

    private void doAddBank() {
        // Spaces added by the card-number formatter are stripped first, so "1234 5678" is checked
        // and sent as "12345678".
        String bankNumValue = bankNum.getText().toString().replaceAll(" ", "");
        // Checks stop at the first failure: each one shows a one-button dialog with its message
        // and returns, so the user sees one problem at a time.
        if (NullStringVerifyUtil.isNullString(bankNumValue)) {
            DialogsHelper.showEnsureDialog(this, "银行卡号不能为空", null, null);
            return;
        }
        if (!NumberFormatVerifyUtil.isNumeric(bankNumValue)) {
            DialogsHelper.showEnsureDialog(this, "请输入正确的银行卡号", null, null);
            return;
        }
        if (NullStringVerifyUtil.isNullString(realName.getText().toString())) {
            DialogsHelper.showEnsureDialog(this, "持卡人姓名不能为空", null, null);
            return;
        }
        String certificateNumValue = certificateNum.getText().toString();
        if (NullStringVerifyUtil.isNullString(certificateNumValue)) {
            DialogsHelper.showEnsureDialog(this, "证件号码不能为空", null, null);
            return;
        }
        if (!NumberFormatVerifyUtil.isIdCardNo(certificateNumValue)) {
            DialogsHelper.showEnsureDialog(this, "请输入正确的证件号码", null, null);
            return;
        }
        if (NullStringVerifyUtil.isNullString(mobile.getText().toString())) {
            DialogsHelper.showEnsureDialog(this, "手机号不能为空", null, null);
            return;
        }
        // The trimmed mobile value must be exactly 11 characters long; 10 or 12 characters fail.
        if (mobile.getText().toString().trim().length() != 11) {
            DialogsHelper.showEnsureDialog(this, "请输入正确的手机号", null, null);
            return;
        }
        doConfirm(realName.getText().toString().trim(), bankNumValue.trim(),
                mobile.getText().toString().trim(), certificateNumValue.trim());
    }

    /**
     * Puts the checked values into a JSON object under f_-prefixed keys, attaches its string form
     * as the BOCACCOUNTOPENUSERPREINFO extra, and starts the web view.
     */
    private void doConfirm(String realNameValue, String creditNo, String phoneNo, String idNo) {
        JSONObject object = new JSONObject();
        try {
            object.put("f_name", realNameValue);
            object.put("f_idno", idNo);
            object.put("f_phone", phoneNo);
            object.put("f_phone_canedit", "0");
            object.put("f_creditno", creditNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The base address comes from the nbsmt.server system property, with the local default
        // used when the property is unset; the fixed page path and query are appended to it.
        Intent intent = BOCWebviewActivity.getOpenNBSMTWebViewActivityIntent(this, BOCWebviewActivity.class,
                "XX", System.getProperty("nbsmt.server", "http://127.0.0.1:18080") + "/h5/bocAccountOpen.html#/?clientId=YOUR_CLIENT_ID&accessMode=2&appLoading=0&interactiveMode=0&titleBar=0&redirectUrl=");
        intent.putExtra(BOCWebviewActivity.BOCACCOUNTOPENUSERPREINFO, object.toString());
        startActivity(intent);
        // Finishing removes this form from the back stack, so leaving the web page does not return
        // here.
        finish();
    }

    @Override
    protected void onFinishBindView() {
        pageTitle.setText("信息验证");
        payTypeContainer.setVisibility(View.GONE);
        setBankNumInputStyle();
    }

    /**
     * Reformats the card number into groups of four after each edit that changes its length once
     * it is longer than three characters. beforeTextChanged clears the buffer and counts the old
     * spaces, onTextChanged copies the new text and decides whether to reformat, and
     * afterTextChanged rebuilds the text and moves the cursor.
     */
    public void setBankNumInputStyle() {
        bankNum.addTextChangedListener(new TextWatcher() {
            int beforeTextLength = 0;
            int onTextLength = 0;
            boolean isChanged = false;

            int location = 0;
            private char[] tempChar;
            private StringBuffer buffer = new StringBuffer();
            int konggeNumberB = 0;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onTextLength = s.length();
                buffer.append(s.toString());
                // Nothing is reformatted when the length is unchanged or at most three. If
                // isChanged is already set, this call comes from the setText below, so the flag is
                // cleared and that nested pass does nothing, which stops endless recursion.
                if (onTextLength == beforeTextLength || onTextLength <= 3 || isChanged) {
                    isChanged = false;
                    return;
                }
                isChanged = true;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                beforeTextLength = s.length();
                if (buffer.length() > 0) {
                    buffer.delete(0, buffer.length());
                }
                konggeNumberB = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == ' ') {
                        konggeNumberB++;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isChanged) {
                    location = bankNum.getSelectionEnd();
                    int index = 0;
                    while (index < buffer.length()) {
                        if (buffer.charAt(index) == ' ') {
                            buffer.deleteCharAt(index);
                        } else {
                            index++;
                        }
                    }

                    index = 0;
                    int konggeNumberC = 0;
                    while (index < buffer.length()) {
                        // Inserting at 4, 9, 14 and 19 of the growing buffer gives four-digit
                        // groups, so "12345678" becomes "1234 5678". After the fourth space, any
                        // remaining characters stay in one group.
                        if (index == 4 || index == 9 || index == 14 || index == 19) {
                            buffer.insert(index, ' ');
                            konggeNumberC++;
                        }
                        index++;
                    }

                    // The cursor moves right only by the number of spaces added. Typing the fifth
                    // digit after "1234" adds one space, so the cursor goes from 5 to 6. When
                    // spaces are lost the cursor is left alone and then clamped below.
                    if (konggeNumberC > konggeNumberB) {
                        location += (konggeNumberC - konggeNumberB);
                    }

                    tempChar = new char[buffer.length()];
                    buffer.getChars(0, buffer.length(), tempChar, 0);
                    String str = buffer.toString();
                    if (location > str.length()) {
                        location = str.length();
                    } else if (location < 0) {
                        location = 0;
                    }

                    bankNum.setText(str);
                    Editable newable = bankNum.getText();
                    // The tag holds the digits without spaces, for example "12345678" for "1234
                    // 5678".
                    bankNum.setTag("" + str.replace(" ", ""));
                    Selection.setSelection(newable, location);
                    isChanged = false;
                }
            }

        });
    }

    /**
     * Passed as the RPC request code and matched against msg.what in the handler.
     */
    private final int REQUESTREALNAMEINFO = 99;

    /**
     * 获取实名认证信息
     */
    private void requestRealNameInfo() {
        showLoadingDialog("请稍后...");

        // The loading dialog opened above is closed by the handler when this reply arrives.
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.user.realNameInfo",
                null, this, REQUESTREALNAMEINFO,
                handler);
    }

    /**
     * Lets the base handler process the message first, then fills name and ID from a successful
     * real-name reply, using empty text when a key is absent.
     */
    private Handler handler = new NBSMTRPCResultBaseHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            try {
                super.handleMessage(msg);
                switch (msg.what) {
                    case REQUESTREALNAMEINFO:
                        // The dialog is closed before the reply is checked, so it also closes when
                        // the reply is empty or unsuccessful.
                        cancelLoadingDialog();
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject objRPCResult = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(objRPCResult)) {
                                JSONObject jsonData = RPCResultHelper.getRPCResultDataJSON(objRPCResult,
                                        JSONObject.class);

                                realName.setText(jsonData.optString("realName", ""));
                                certificateNum.setText(jsonData.optString("idCard", ""));
                            }
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
