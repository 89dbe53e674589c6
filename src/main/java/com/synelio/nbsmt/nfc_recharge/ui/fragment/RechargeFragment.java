/*
 * Lets the user pick one of four preset recharge amounts, then checks login, identity,
 * green-account status, card support and the card's balance cap before asking a
 * GreenAccountService for a fee list. The service is given this fragment's handler. Its message 63
 * forwards the fee list, chosen amount and card balance to OrderPayActivity, and message 0 shows
 * an error; both first close the progress dialog opened before the request. The chosen amount
 * lives in rechargeMoney, which the amount click handler writes and the checks and handler read.
 * When a check fails, one of three similar dialogs sends the user to login, real-name verification
 * or account activation.
 */
package com.synelio.nbsmt.nfc_recharge.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.util.DisplayUtils;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.login.RealNameVerifiedActivity;
import com.synelio.nbsmt.nfc_recharge.global.LoginState;
import com.synelio.nbsmt.nfc_recharge.callback.RequestCallback;
import com.synelio.nbsmt.nfc_recharge.ui.activity.NFCBaseActivity;
import com.synelio.nbsmt.nfc_recharge.ui.activity.NFCCardOperationActivity;
import com.synelio.nbsmt.nfc_recharge.ui.activity.OrderPayActivity;
import com.synelio.nbsmt.usercenter.service.GreenAccountService;
import com.synelio.nbsmt.usercenter.bean.PayFeeInfo;
import com.synelio.nbsmt.usercenter.session.UserSession;
import com.synelio.nbsmt.usercenter.ui.GreenAccountActivity;

import java.util.ArrayList;

public class RechargeFragment extends Fragment implements RequestCallback {

    private static final String TAG = "RechargeFragment";
    @BindView(R.id.tv_money_50)
    TextView tvMoney50;
    @BindView(R.id.tv_money_100)
    TextView tvMoney100;
    @BindView(R.id.tv_money_200)
    TextView tvMoney200;
    @BindView(R.id.tv_money_500)
    TextView tvMoney500;
    private Unbinder unbinder;
    private Context context;
    private NFCCardOperationActivity activity;
    /**
     * Empty until an amount is tapped; after that it holds the label text before the 元 character,
     * e.g. "100".
     */
    private String rechargeMoney = "";
    private UserSession accountStatus;
    private GreenAccountService rechargeFeeLoader;
    /**
     * Created with no Looper argument, so it is tied to the Looper of the thread that constructs
     * the fragment, and handleMessage runs there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // fee list loaded
                case 63:
                    ((NFCBaseActivity) getActivity()).dismissProgressDialog();
                    // The cast is unchecked: msg.obj is taken to be an ArrayList of PayFeeInfo,
                    // and elements of another type would only fail when they are read.
                    @SuppressWarnings("unchecked")
                    ArrayList<PayFeeInfo> list = (ArrayList<PayFeeInfo>) msg.obj;
                    Intent intent = new Intent(activity, OrderPayActivity.class);
                    // The activity's own Bundle is changed, not a copy, so the fee list, amount
                    // and balance put here stay in activity.extras after this launch.
                    Bundle bundle = activity.extras;
                    bundle.putParcelableArrayList("payfeeinfolist", list);
                    bundle.putString("rechargeMoney", rechargeMoney);
                    bundle.putString("currentAmt", activity.balance);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    break;
                // request failed
                case 0:
                    ((NFCBaseActivity) getActivity()).dismissProgressDialog();
                    // This case expects the error text as a String payload in msg.obj.
                    String errMsg = (String) msg.obj;
                    activity.showResult(errMsg);
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        // The host must be an NFCCardOperationActivity, or this cast throws ClassCastException;
        // the recharge checks read its balance, whiteCardInfo and extras.
        activity = (NFCCardOperationActivity) getActivity();
        View view = View.inflate(context, R.layout.fragment_recharge, null);
        unbinder = ButterKnife.bind(this, view);
        accountStatus = new UserSession(activity);
        rechargeFeeLoader = new GreenAccountService(activity, handler);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Restores all four options to the unselected look, highlights the tapped one and stores its
     * amount. For a label "200元", indexOf returns 3 and substring(0, 3) gives "200". A label
     * without 元 makes indexOf return -1, and substring then throws. The cast to String assumes the
     * label text is a plain String.
     */
    @OnClick({R.id.tv_money_50,
            R.id.tv_money_100,
            R.id.tv_money_200,
            R.id.tv_money_500
    })
    public void onClick(View v) {
        resetMoneyOptions();
        highlightMoneyOption((TextView) v);
        String str = (String) ((TextView) v).getText();
        int i = str.indexOf("元");
        rechargeMoney = str.substring(0, i);
    }

    /**
     * Because every option is reset first, only the latest tap stays highlighted.
     */
    private void resetMoneyOptions() {
        tvMoney50.setTextColor(getResources().getColor(R.color.gray_text));
        tvMoney50.setBackgroundResource(R.drawable.money_off);
        tvMoney100.setTextColor(getResources().getColor(R.color.gray_text));
        tvMoney100.setBackgroundResource(R.drawable.money_off);
        tvMoney200.setTextColor(getResources().getColor(R.color.gray_text));
        tvMoney200.setBackgroundResource(R.drawable.money_off);
        tvMoney500.setTextColor(getResources().getColor(R.color.gray_text));
        tvMoney500.setBackgroundResource(R.drawable.money_off);
    }

    private void highlightMoneyOption(TextView tv) {
        tv.setTextColor(getResources().getColor(R.color.app_topbar_color));
        tv.setBackgroundResource(R.drawable.money_on);
    }

    /**
     * The checks run in order and the first failure wins, so a logged-out user sees the login
     * dialog even with no amount chosen. Identity status "00" or "02" asks for real-name
     * verification, and any green-account status other than "00" asks for activation. The cap test
     * adds balance and amount as doubles: balance "450" plus amount "100" is 550, which exceeds a
     * payTop of "500" and is refused, while balance "30.5" gives 130.5 and passes. A non-numeric
     * balance or cap makes parseDouble throw NumberFormatException.
     */
    @OnClick(R.id.bt_recharge)
    public void onClick() {
        if (!LoginState.isLogin) {
            showLoginDialog();
        } else if (accountStatus.getIdentityStatus().equals("00") || accountStatus.getIdentityStatus().equals("02")) {
            showRealNameDialog();
        } else if (!accountStatus.getGreenAccountStatus().equals("00")) {
            showActivateDialog(1);
        } else if (rechargeMoney.isEmpty()) {
            activity.showResult("请选择充值金额");
        } else if (!activity.whiteCardInfo.getPayTag().equals("01")) {
            activity.showResult("对不起，不支持该卡片充值");
        } else if (Double.parseDouble(activity.balance) + Double.parseDouble(rechargeMoney) > Double.parseDouble(activity.whiteCardInfo.getPayTop())) {
            activity.showResult("超过卡片" + activity.whiteCardInfo.getPayTop() + "元充值上限");
        } else {
            ((NFCBaseActivity) getActivity()).showProgressDialog("正在处理...");
            rechargeFeeLoader.getRechargeFeeList("01");

        }
    }

    /**
     * The dialog is shown before its window content is replaced, because an AlertDialog installs
     * its own content when first shown and would overwrite a layout set earlier. The window is
     * then sized to 250 dp wide. All three dialogs reuse the activedialog layout and change only
     * its texts and button actions.
     */
    private void showLoginDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        final AlertDialog dialog = builder.create();
        dialog.show();
        Window window = dialog.getWindow();
        View layout;
        layout = LayoutInflater.from(activity).inflate(R.layout.activedialog, null);
        window.setContentView(layout);
        window.setLayout(DisplayUtils.dip2px(getActivity(), 250), android.view.WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.drawable.rounded_corners_white_without_stroke);
        TextView cancelTv = (TextView) layout.findViewById(R.id.cancelTxt);
        TextView registerTv = (TextView) layout.findViewById(R.id.registerTxt);
        TextView contentTv = (TextView) layout.findViewById(R.id.contentTv);
        contentTv.setText("请先登录再进行充值操作");
        registerTv.setText("去登录");
        cancelTv.setText("取消");
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        registerTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, LoginState.loginActivity);
                // The login screen is started from the activity, not the fragment, so the result
                // with request code 192 arrives in the activity's onActivityResult.
                activity.startActivityForResult(intent, 192);
                dialog.cancel();
            }
        });
    }

    private void showRealNameDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        final AlertDialog dialog = builder.create();
        dialog.show();
        Window window = dialog.getWindow();
        View layout;
        layout = LayoutInflater.from(activity).inflate(R.layout.activedialog, null);
        window.setContentView(layout);
        window.setLayout(DisplayUtils.dip2px(getActivity(), 250), android.view.WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.drawable.rounded_corners_white_without_stroke);
        TextView cancelTv = (TextView) layout.findViewById(R.id.cancelTxt);
        TextView registerTv = (TextView) layout.findViewById(R.id.registerTxt);
        TextView contentTv = (TextView) layout.findViewById(R.id.contentTv);
        contentTv.setText("请先进行实名认证");
        registerTv.setText("去实名认证");
        cancelTv.setText("取消");
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        registerTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent toActiveIntent = new Intent();
                toActiveIntent.setClass(activity, RealNameVerifiedActivity.class);
                startActivity(toActiveIntent);
            }
        });
    }

    /**
     * Nothing happens when a request starts; the progress dialog is opened in onClick instead.
     */
    @Override
    public void onReqStart(int tag) {

    }

    /**
     * Repeats the login and amount checks, then opens OrderPayActivity with the activity's extras,
     * the fixed string "1" under rechargeMoney and the current balance. Unlike the handler path,
     * it adds no fee list and starts the activity from the fragment.
     */
    @Override
    public void onReqSucceeded(int tag, String url, String result) {
        if (!LoginState.isLogin) {
            showLoginDialog();
        } else if (rechargeMoney.isEmpty()) {
            activity.showResult("请选择充值金额");
        } else {
            Intent intent = new Intent(activity, OrderPayActivity.class);
            // As in the handler, the puts change activity.extras itself, and that same Bundle is
            // then passed to the intent.
            Bundle bundle = activity.extras;
            bundle.putString("rechargeMoney", "1");
            bundle.putString("currentAmt", activity.balance);
            intent.putExtras(activity.extras);
            startActivity(intent);
        }
    }

    /**
     * Shows the error text returned by the request unchanged.
     */
    @Override
    public void onReqError(int tag, String url, String result) {
        activity.showResult(result);
    }

    /**
     * Only a view value of 1 fills in the texts and button actions. Any other value shows the
     * layout's default texts with no listeners attached. The only call in this class passes 1.
     */
    private void showActivateDialog(int view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        final AlertDialog dialog = builder.create();
        dialog.show();
        Window window = dialog.getWindow();
        View layout;
        layout = LayoutInflater.from(activity).inflate(R.layout.activedialog, null);
        window.setContentView(layout);
        window.setLayout(DisplayUtils.dip2px(getActivity(), 250), android.view.WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.drawable.rounded_corners_white_without_stroke);
        TextView cancelTv = (TextView) layout.findViewById(R.id.cancelTxt);
        TextView registerTv = (TextView) layout.findViewById(R.id.registerTxt);
        TextView contentTv = (TextView) layout.findViewById(R.id.contentTv);
        if (view == 1) {
            contentTv.setText("请先激活绿色账户");
            registerTv.setText("去激活界面");
            cancelTv.setText("取消");
            cancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            registerTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Intent toActiveIntent = new Intent();
                    toActiveIntent.setClass(activity, GreenAccountActivity.class);
                    startActivity(toActiveIntent);
                }
            });
        }
    }
}
