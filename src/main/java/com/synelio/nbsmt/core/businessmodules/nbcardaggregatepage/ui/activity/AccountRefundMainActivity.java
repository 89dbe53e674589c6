/*
 * Lets a user withdraw an account balance to a bank card or to a zhifubao account after entering a
 * six-digit pay password. On each resume it asks the server for the balance, and at start it
 * requests two tip texts; every reply comes back on the shared handler, keyed by the request code
 * in msg.what. The confirm buttons validate the typed account and amount, store them in fields,
 * then open the password dialog. Its callback reads refundType and those stored fields to build
 * the refund request. A text watcher on the bank card field regroups the digits in fours as the
 * user types.
 */
package com.synelio.nbsmt.core.businessmodules.nbcardaggregatepage.ui.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.infostore.AppSpecializedInfoStoreManager;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.DialogsHelper;
import com.synelio.nbsmt.core.businessmodules.basebusiness.utils.ClutteredUtil;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.GetNBCardSceneDictionTip;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.RequestAccountRefund;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.NBSMTRPCResultBaseHandler;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.nbsmt.core.widgets.paypasswordfragment.PayPasswordInputCallBack;
import com.synelio.nbsmt.core.widgets.paypasswordfragment.PayPasswordInputFragment;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;
import com.synelio.repository.base.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

import java.util.Locale;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 账户退款界面
 */
public class AccountRefundMainActivity extends NBSMTPageBaseActivity implements PayPasswordInputCallBack {

    @BindView(R.id.bankRefundContainer)
    LinearLayout bankRefundContainer;
    @BindView(R.id.bankRefundTip)
    TextView bankRefundTip;
    @BindView(R.id.pageTitle)
    TextView pageTitle;
    @BindView(R.id.tabContainer)
    LinearLayout tabContainer;
    @BindView(R.id.bankTabText)
    TextView bankTabText;
    @BindView(R.id.bankTabLine)
    View bankTabLine;
    @BindView(R.id.bankTab)
    RelativeLayout bankTab;
    @BindView(R.id.zhifubaoTabText)
    TextView zhifubaoTabText;
    @BindView(R.id.zhifubaoTabLine)
    View zhifubaoTabLine;
    @BindView(R.id.zhifubaoTab)
    RelativeLayout zhifubaoTab;
    @BindView(R.id.zhifubaoRefundContainer)
    LinearLayout zhifubaoRefundContainer;
    @BindView(R.id.tabBottomLine)
    View tabBottomLine;
    @BindView(R.id.alipayRefundTip)
    TextView alipayRefundTip;
    @BindView(R.id.bankUsername)
    TextView bankUsername;
    @BindView(R.id.bankCardnum)
    EditText bankCardnum;
    @BindView(R.id.bankRefundAmount)
    EditText bankRefundAmount;
    @BindView(R.id.zhifubaoUsername)
    TextView zhifubaoUsername;
    @BindView(R.id.zhifubaoCardnum)
    EditText zhifubaoCardnum;
    @BindView(R.id.zhifubaoRefundAmount)
    EditText zhifubaoRefundAmount;
    /**
     * Set in initView and sent unchanged as refundBank for bank refunds.
     */
    private String bankName;
    /**
     * Filled from the inputs only when a confirm button passes validation;
     * onInputFinishDoSomething reads them later, so they hold the values that were checked.
     */
    private String zhifubaoCardNum;
    private String zhifubaoAmount;
    private String bankCardNum;
    private String bankAmount;
    // 账户金额
    private float accountMoney;
    // 退款类型 0 支付宝 1 银行卡
    private int refundType = 1;
    // 查询账户金额
    private final int QUERYACCOUTMONEY = 99;
    // 退款
    private final int REQUESTREFUND = 98;
    // 支付宝退款提示
    private final int REQUESTALIPAYREFUNDTIP = 97;
    // 银行退款提示
    private final int REQUESTBANKREFUNDTIP = 96;


    /**
     * Regroups the bank card digits into blocks of four separated by spaces while keeping the
     * cursor after the same digit; it is attached only to bankCardnum, which it reads and rewrites
     * directly.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        private char[] tempChar;
        int beforeTextLength = 0;
        int onTextLength = 0;
        // Set when a change needs regrouping; it also stops the setText inside afterTextChanged
        // from regrouping again, since that nested onTextChanged sees it set, clears it and
        // returns.
        boolean isChanged = false;

        int location = 0;// 记录光标的位置
        // Emptied in beforeTextChanged and then given the whole new text in onTextChanged, so
        // afterTextChanged works on the full current content.
        private StringBuffer buffer = new StringBuffer();
        int konggeNumberB = 0;// 空格数目

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            onTextLength = s.length();
            buffer.append(s.toString());

            // No regrouping when the length did not change or the text has at most three
            // characters, since the first space only goes after four digits.
            if (onTextLength == beforeTextLength || onTextLength <= 3 || isChanged) {
                isChanged = false;
                return;
            }
            isChanged = true;
        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            beforeTextLength = s.length();
            if (buffer.length() > 0) {
                buffer.delete(0, buffer.length());
            }
            // Counts the spaces present before the edit, to compare with the number of spaces
            // after regrouping.
            konggeNumberB = 0;
            for (int i = 0; i < s.length(); i++) {
                if (s.charAt(i) == ' ') {
                    konggeNumberB++;
                }
            }
        }

        public void afterTextChanged(Editable s) {
            if (isChanged) {
                // Cursor position in the edited text; it is moved right below by the number of
                // newly added spaces.
                location = bankCardnum.getSelectionEnd();
                int index = 0;
                // Strips every space; index only advances when nothing was removed, so runs of
                // adjacent spaces are all caught.
                while (index < buffer.length()) {
                    if (buffer.charAt(index) == ' ') {
                        buffer.deleteCharAt(index);
                    } else {
                        index++;
                    }
                }

                int konggeSelect = 0;
                // Each insert shifts later characters, so positions 4, 9, 14 and 19 already count
                // the spaces added before them: digits 123456789 become 1234 5678 9, one space
                // after each block of four.
                for (int i = 0; i < buffer.length(); i++) {
                    if (i == 4 || i == 9 || i == 14 || i == 19) {
                        buffer.insert(i, ' ');
                        konggeSelect++;
                    }
                }
                // Example: with 1234 and no spaces, typing 5 leaves the cursor at 5; one space is
                // inserted, so the cursor moves to 6, right after the 5 in 1234 5.
                if (konggeSelect > konggeNumberB) {
                    location += (konggeSelect - konggeNumberB);
                }

                tempChar = new char[buffer.length()];
                buffer.getChars(0, buffer.length(), tempChar, 0);
                String str = buffer.toString();
                // Keeps the cursor within the new text so setSelection gets a valid index.
                if (location > str.length()) {
                    location = str.length();
                } else if (location < 0) {
                    location = 0;
                }

                // setText fires this watcher again; isChanged is still true here, so that nested
                // pass does nothing.
                bankCardnum.setText(str);
                Selection.setSelection(bankCardnum.getText(), location);
                isChanged = false;
            }
        }
    };

    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.activity_accountrefund);
    }

    @Override
    protected void onFinishBindView() {
        pageTitle.setText("绿色账户退款");
        // initView works on the bound view fields, so it runs from here.
        initView();
    }

    private void initView() {
        // The two tip requests answer asynchronously on handler; the balance is not requested here
        // but in onResume.
        bankName = "CCB";

        // 银行卡号
        bankCardnum.setText("");
        // 监听银行卡号
        bankCardnum.addTextChangedListener(textWatcher);
        // 输入模式
        bankCardnum.setInputType(InputType.TYPE_CLASS_NUMBER);
        // 真实姓名
        dealUserName();
        // 处理是否显示支付宝退款
        dealIsShowZhiFuBaoRefundUI();
        // 支付宝退款提示
        getAlipayRefundTip();
        // 银行退款提示
        getBankRefundTip();
    }

    /**
     * 处理是否显示支付宝退款 UI 控件
     */
    private void dealIsShowZhiFuBaoRefundUI() {
        // When the zhifubao option is off, the tab row is hidden, only the bank form shows and
        // refundType is fixed at 1. Otherwise the zhifubao form opens first with refundType 0, and
        // the bank form is reached through the tab row; each path logs its own MobclickAgent
        // event.
        if (!AppSpecializedInfoStoreManager.isZhiFuBaoRefundEnable()) {
            tabContainer.setVisibility(View.GONE);
            zhifubaoRefundContainer.setVisibility(View.GONE);

            tabBottomLine.setVisibility(View.GONE);
            bankRefundContainer.setVisibility(View.VISIBLE);
            refundType = 1;
            MobclickAgent.onEvent(this, "BankCardRefund");
        } else {
            tabContainer.setVisibility(View.VISIBLE);
            zhifubaoRefundContainer.setVisibility(View.VISIBLE);

            tabBottomLine.setVisibility(View.VISIBLE);
            bankRefundContainer.setVisibility(View.GONE);
            refundType = 0;
            MobclickAgent.onEvent(this, "Alipayrefund");
        }
    }

    /**
     * 账户真实姓名
     */
    private void dealUserName() {
        // The same stored real name fills both forms; the confirm checks read it again from the
        // store, not from these views.
        String real_name = AppSpecializedInfoStoreManager.getUserRealName();
        bankUsername.setText(real_name);
        zhifubaoUsername.setText(real_name);
    }

    @Override
    protected void onResume() {
        // The balance is refetched on every resume, refreshing the maximum shown in the hints.
        // Until the first reply accountMoney stays 0, so any positive amount fails the balance
        // check.
        super.onResume();
        // 查询绿色账户金额
        queryAccoutMoney();
    }

    /**
     * 查询绿色账户金额
     */
    public void queryAccoutMoney() {
        // Sends no parameters; the reply arrives on handler with what set to QUERYACCOUTMONEY.
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.nbcard.greenAccountAmt",
                null, this, QUERYACCOUTMONEY, handler);
    }


    /**
     * Handler
     */
    Handler handler = new NBSMTRPCResultBaseHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            // Any exception while reading a reply, such as a non-numeric amt, is caught and
            // printed instead of leaving handleMessage.
            try {
                // The base handler sees every message first; the switch below then handles the
                // replies by request code.
                super.handleMessage(msg);

                switch (msg.what) {
                    case QUERYACCOUTMONEY:
                        // Replies that fail isEffectiveMessage or isSuccess are ignored, leaving
                        // the balance and hints as they were.
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject rpcJson = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(rpcJson)) {
                                JSONObject jsonObject = RPCResultHelper.getRPCResultDataJSON(rpcJson, JSONObject.class);
                                // The server amount is divided by 100: amt 12345 gives
                                // accountMoney 123.45, and both hints show 123.45 in 14 dp text.
                                String amt = jsonObject.optString("amt", "");
                                // An empty or absent amt leaves the previous balance and hints in
                                // place.
                                if (!TextUtils.isEmpty(amt)) {
                                    Float money = Float.parseFloat(amt);
                                    accountMoney = money / 100;
                                    // 设置银行退款提示
                                    setHint(bankRefundAmount, "最大可输入金额" + String.format("%.2f", accountMoney) + "元", 14);
                                    // 设置支付宝退款提示
                                    setHint(zhifubaoRefundAmount, "最大可输入金额" + String.format("%.2f", accountMoney) + "元", 14);
                                }
                            }

                        }
                        break;
                    case REQUESTALIPAYREFUNDTIP:// 将返回值赋给TextView
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject rpcJson = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(rpcJson)) {
                                // The data of this reply is read as a plain string, not as a JSON
                                // object.
                                String tip = RPCResultHelper.getRPCResultDataJSON(rpcJson, String.class);
                                if (!TextUtils.isEmpty(tip)) {
                                    // 设置值
                                    alipayRefundTip.setText(tip);
                                }
                            }

                        }
                        break;
                    case REQUESTBANKREFUNDTIP:
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject rpcJson = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(rpcJson)) {
                                String tip = RPCResultHelper.getRPCResultDataJSON(rpcJson, String.class);
                                if (!TextUtils.isEmpty(tip)) {
                                    // 设置值
                                    bankRefundTip.setText(tip);
                                }
                            }

                        }
                        break;
                    case REQUESTREFUND:
                        // The loading dialog opened before the refund request is closed for every
                        // reply, valid or not.
                        cancelLoadingDialog();
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject rpcJson = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(rpcJson)) {
                                // On success the server message is toasted, the keyboard is
                                // hidden, and the page is finished by a runnable posted to this
                                // handler 1000 ms later.
                                ToastUtil.showToast(getApplicationContext(),
                                        RPCResultHelper.getRPCResultMsgString(rpcJson));
                                // 关闭当前页面
                                handler.postDelayed(() -> finish(), 1000);
                                // 关闭键盘
                                hiddenSoftKeyboard();
                            } else {
                                // A failed refund keeps the page open and shows the server
                                // message, so the user can change the input and confirm again.
                                DialogsHelper.showEnsureDialog(AccountRefundMainActivity.this, RPCResultHelper.getRPCResultMsgString(rpcJson), null, null);
                            }
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    //设置提示内容的文字大小
    private void setHint(EditText editText, String hint, int size) {
        //新建一个可以添加属性的文本对象
        SpannableString ss = new SpannableString(hint);
        //新建一个属性对象,设置文字的大小
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(size, true);
        //附加属性到文本
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置hint
        editText.setHint(new SpannedString(ss));
    }

    @OnClick({
            R.id.bankRefundAllButton,
            R.id.bankRefundConfirmButton,
            R.id.bankTab,
            R.id.zhifubaoRefundAllButton,
            R.id.zhifubaoRefundConfirmButton,
            R.id.zhifubaoTab
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bankRefundAllButton: // 银行退款全部
                // Fills in the full balance with two decimals; Locale.US keeps a period as the
                // decimal mark, so the later Float.parseFloat of this text reads it, e.g. 123.45.
                bankRefundAmount.setText(String.format(Locale.US, "%.2f", accountMoney));
                break;
            case R.id.bankRefundConfirmButton:// 银行卡确定按钮
                // Removes the grouping spaces the watcher inserted, so only digits are stored and
                // sent.
                bankCardNum = bankCardnum.getText().toString().trim().replace(" ", "");
                bankAmount = bankRefundAmount.getText().toString().trim();
                // bankName is fixed in initView; the real name comes from the store, not from the
                // view.
                if (TextUtils.isEmpty(bankName) || TextUtils.isEmpty(AppSpecializedInfoStoreManager.getUserRealName())
                        || TextUtils.isEmpty(bankCardNum) || TextUtils.isEmpty(bankAmount)) {
                    DialogsHelper.showEnsureDialog(AccountRefundMainActivity.this, "输入内容不能为空", null, null);
                } else {
                    // A lone period passes the emptiness check but is no amount, so it is refused
                    // before any parsing.
                    if (".".equals(bankAmount)) {
                        DialogsHelper.showEnsureDialog(AccountRefundMainActivity.this, "请输入正确的退款金额", null, null);
                        break;
                    }
                    // The amount is checked in this order: over the balance, a decimal count above
                    // 2 from ClutteredUtil.checkDecimal, then zero. Only an amount passing all
                    // three opens the password dialog; with a balance of 123.45, typing 200 is
                    // refused at the first check.
                    if (accountMoney < Float.parseFloat(bankAmount)) {
                        DialogsHelper.showEnsureDialog(AccountRefundMainActivity.this, "金额超过绿色账户余额", null, null);
                    } else {
                        if (ClutteredUtil.checkDecimal(Float.parseFloat(bankAmount)) > 2) {
                            DialogsHelper.showEnsureDialog(AccountRefundMainActivity.this, "金额单位最小为分", null, null);
                            break;
                        }
                        if (0 == Float.parseFloat(bankAmount)) {
                            DialogsHelper.showEnsureDialog(AccountRefundMainActivity.this, "请输入正确的退款金额", null, null);
                            break;
                        }
                        // The entered values stay in bankCardNum and bankAmount for the password
                        // callback.
                        inputPayPwdDialog();
                    }
                }
                break;
            case R.id.bankTab: // 银行退款切换tab
                bankTabText.setTextColor(Color.parseColor("#3BBBF4"));
                bankTabLine.setVisibility(View.VISIBLE);
                zhifubaoTabText.setTextColor(Color.parseColor("#888888"));
                zhifubaoTabLine.setVisibility(View.GONE);

                // The refundType set below decides which stored fields the password callback
                // sends.
                bankRefundContainer.setVisibility(View.VISIBLE);
                zhifubaoRefundContainer.setVisibility(View.GONE);

                // 退款类型
                refundType = 1;
                MobclickAgent.onEvent(this, "BankCardRefund");
                break;
            case R.id.zhifubaoRefundAllButton:// 支付宝全部
                zhifubaoRefundAmount.setText(String.format(Locale.US, "%.2f", accountMoney));
                break;
            case R.id.zhifubaoRefundConfirmButton:// 支付宝确定按钮
                // Unlike the bank number, the zhifubao account is only trimmed; no spaces are
                // stripped and no bank name is required.
                zhifubaoCardNum = zhifubaoCardnum.getText().toString().trim();
                zhifubaoAmount = zhifubaoRefundAmount.getText().toString().trim();
                if (TextUtils.isEmpty(AppSpecializedInfoStoreManager.getUserRealName())
                        || TextUtils.isEmpty(zhifubaoCardNum) || TextUtils.isEmpty(zhifubaoAmount)) {
                    DialogsHelper.showEnsureDialog(AccountRefundMainActivity.this, "输入内容不能为空", null, null);
                } else {
                    // Same checks in the same order as the bank branch, applied to zhifubaoAmount.
                    if (".".equals(zhifubaoAmount)) {
                        DialogsHelper.showEnsureDialog(AccountRefundMainActivity.this, "请输入正确的退款金额", null, null);
                        break;
                    }
                    if (accountMoney < Float.parseFloat(zhifubaoAmount)) {
                        DialogsHelper.showEnsureDialog(AccountRefundMainActivity.this, "金额超过绿色账户余额", null, null);
                    } else {
                        if (ClutteredUtil.checkDecimal(Float.parseFloat(zhifubaoAmount)) > 2) {
                            DialogsHelper.showEnsureDialog(AccountRefundMainActivity.this, "金额单位最小为分", null, null);
                            break;
                        }
                        if (0 == Float.parseFloat(zhifubaoAmount)) {
                            DialogsHelper.showEnsureDialog(AccountRefundMainActivity.this, "请输入正确的退款金额", null, null);
                            break;
                        }
                        inputPayPwdDialog();
                    }
                }
                break;
            case R.id.zhifubaoTab:// 支付宝切换tab
                zhifubaoTabText.setTextColor(Color.parseColor("#3BBBF4"));
                zhifubaoTabLine.setVisibility(View.VISIBLE);
                bankTabText.setTextColor(Color.parseColor("#888888"));
                bankTabLine.setVisibility(View.GONE);

                bankRefundContainer.setVisibility(View.GONE);
                zhifubaoRefundContainer.setVisibility(View.VISIBLE);
                // 退款类型
                refundType = 0;
                MobclickAgent.onEvent(this, "Alipayrefund");
                break;
        }
    }

    /**
     * 输入支付密码Dialog
     */
    private void inputPayPwdDialog() {

        // A new password dialog is shown for each confirm; this activity receives the entered
        // password through onInputFinishDoSomething.
        PayPasswordInputFragment payPasswordInputFragment = new PayPasswordInputFragment();
        payPasswordInputFragment.setPwdInputFinishCallBack(this);
        payPasswordInputFragment.show(getSupportFragmentManager(), "Pay");
    }

    @Override
    public void onInputFinishDoSomething(String passwordString) {
        if (TextUtils.isEmpty(passwordString)) {
            DialogsHelper.showEnsureDialog(AccountRefundMainActivity.this, "请输入支付密码", null, null);
            return;
        }
        // matches needs the whole string to fit, so only exactly six digits pass; 12345 and
        // 1234567 are both refused.
        if (!passwordString.matches("\\d{6}$")) {
            DialogsHelper.showEnsureDialog(AccountRefundMainActivity.this, "支付密码为6位数字", null, null);
            return;
        }

        // 退款
        showLoadingDialog("正在处理...");
        // The loading dialog shown just above is closed by the REQUESTREFUND branch of handler.
        RequestAccountRefund rp = new RequestAccountRefund();
        rp.payPwd = passwordString;
        // 银行卡退款类型
        if (refundType == 1) {
            // bankCardNum, bankName and bankAmount are the values stored by the last bank confirm
            // that passed validation.
            rp.refundAccount = bankCardNum;
            rp.refundBank = bankName;
            // The amount is sent in hundredths without decimals: 12.34 times 100, formatted by
            // %.0f, which rounds to the nearest whole number, gives 1234.
            rp.withdrawAmt = String.format("%.0f", (Double.parseDouble(bankAmount) * 100));

        } else if (refundType == 0) {// 支付宝退款类型
            // zhifubaoCardNum and zhifubaoAmount come from the last zhifubao confirm that passed
            // validation.
            rp.refundAccount = zhifubaoCardNum;
            rp.refundBank = "alipay";
            rp.withdrawAmt = String.format("%.0f", (Double.parseDouble(zhifubaoAmount) * 100));

        }
        // 退款
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.nbcard.refund",
                rp, this, REQUESTREFUND, handler);
    }

    /**
     * 获取支付宝退款提示
     */
    public void getAlipayRefundTip() {
        // Both tip requests call the same dictionary RPC and differ only in the key passed;
        // handler tells their replies apart by request code.
        GetNBCardSceneDictionTip refundTip = new GetNBCardSceneDictionTip("alipayRefundTip");
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.nbcard.dictionariesList",
                refundTip, this, REQUESTALIPAYREFUNDTIP, handler);
    }

    /**
     * 获取银行退款提示
     */
    public void getBankRefundTip() {
        GetNBCardSceneDictionTip refundTip = new GetNBCardSceneDictionTip("bankRefundTip");
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.nbcard.dictionariesList",
                refundTip, this, REQUESTBANKREFUNDTIP, handler);
    }


}
