/*
 * Lets the signed-in user edit their nickname. When views are bound, the stored nickname is loaded
 * into the input. The right-hand title button validates the trimmed text and sends an async
 * edit-user RPC, whose reply comes back to the handler field. The request code MODIFYNICKNAME
 * links the call in updateUserInfo to the branch in handleMessage. On success the new name is
 * written to the local info store and the page closes after a one-second delay. The soft keyboard
 * is shown on resume and hidden on pause.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.personal;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.infostore.AppSpecializedInfoStoreManager;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.DialogsHelper;
import com.synelio.nbsmt.core.customwidgets.edittextviewwithdelbutton.EditTextBlueWithDel;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.EditUserRequest;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.NBSMTRPCResultBaseHandler;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;
import com.synelio.repository.base.utils.ToastUtil;

import org.json.JSONObject;

public class ModifyNickNameActivity extends NBSMTPageBaseActivity {
    /**
     * Request code passed with the edit-user RPC; handleMessage acts only on messages whose what
     * equals it, so both places must change together.
     */
    private final int MODIFYNICKNAME = 99;
    @BindView(R.id.pageTitle)
    TextView pageTitle;
    @BindView(R.id.pageRightTextButton1)
    TextView pageRightTextButton1;
    @BindView(R.id.edit_nickname)
    EditTextBlueWithDel nickName;

    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this,R.layout.activity_modifynickname);
    }

    @Override
    protected void onFinishBindView() {
        pageTitle.setText("更改昵称");
        pageRightTextButton1.setText("保存");
        pageRightTextButton1.setTextColor(Color.parseColor("#29A5F7"));
        initView();
    }

    private void initView() {
        String Nickname = AppSpecializedInfoStoreManager.getUserNickName();
        nickName.setText(Nickname);
        // Puts the cursor after the last character so typing appends to the existing nickname,
        // e.g. a 4-character name gives selection index 4.
        nickName.setEditTextSelection(Nickname.length());
        nickName.getEditText().setTextColor(Color.parseColor("#ff999999"));
        nickName.getEditText().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
    }

    @OnClick({R.id.pageRightTextButton1})
    public void onClick(View view){

        switch (view.getId()){
            case R.id.pageRightTextButton1:
                updateUserInfo();
                break;
        }
    }

    private void updateUserInfo() {
        // Leading and trailing spaces are dropped before the checks, so "  Tom  " is validated and
        // sent as "Tom" (3 characters); input of only spaces becomes empty and hits the first
        // branch.
        String nickNames = nickName.getEditTextString().trim();
        if ("".equals(nickNames)) {
            DialogsHelper.showEnsureDialog(ModifyNickNameActivity.this, "请输入昵称", null, null);
        } else if (nickNames.length() < 1 || nickNames.length() > 20) {
            DialogsHelper.showEnsureDialog(ModifyNickNameActivity.this, "昵称为1-20个字符", null, null);
        } else {
            // The loading dialog stays up until the handler receives a message with the
            // MODIFYNICKNAME code, which cancels it whether or not the call succeeded.
            showLoadingDialog("修改中...");
            EditUserRequest setReq = new EditUserRequest();
            setReq.nickName = nickNames;
            NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.user.editUser", setReq, this, MODIFYNICKNAME, handler);
        }
    }

    private Handler handler = new NBSMTRPCResultBaseHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            try {
                // Base handler processing runs for every message, before the request-code check.
                super.handleMessage(msg);
                if (msg.what == MODIFYNICKNAME) {
                    cancelLoadingDialog();
                    if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                        if (RPCResultHelper.isSuccess((JSONObject) msg.obj)) {
                            ToastUtil.showToast(ModifyNickNameActivity.this, "修改成功");
                            // The value stored locally is read again from the input at reply time,
                            // not taken from the request that was sent.
                            String nickNames = nickName.getEditTextString().trim();
                            AppSpecializedInfoStoreManager.setUserNickName(nickNames);
                            // Closing is delayed 1000 ms so the success toast shows first; the
                            // keyboard is hidden just before finish.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    InputMethodManager imm = (InputMethodManager) ModifyNickNameActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(nickName.getWindowToken(), 0);
                                    finish();
                                }
                            }, 1000);
                        } else {
                            // On failure the server's message is shown in a dialog and the page
                            // stays open for another try.
                            DialogsHelper.showEnsureDialog(ModifyNickNameActivity.this, (RPCResultHelper.getRPCResultMsgString((JSONObject) msg.obj)), null, null);
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception while handling the reply is printed and swallowed, so the page
                // stays open with no further feedback.
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume re-focuses the nickname input and opens the keyboard; onPause hides it again
        // so it does not stay up when the page is covered.
        EditText editText = nickName.getEditText();
        editText.setFocusableInTouchMode(true);
        editText.setFocusable(true);
        editText.requestFocus();
        showSoftKeyboard(editText);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //结束时隐藏软键盘
        hiddenSoftKeyboard();
    }
}
