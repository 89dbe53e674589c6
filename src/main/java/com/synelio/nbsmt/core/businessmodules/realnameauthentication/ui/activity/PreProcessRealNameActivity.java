/*
 * Collects the user's name and ID card number as the first step of real-name authentication.
 * Clicking the submit button checks both fields and validates the ID number. On success it opens
 * RealNameTypeSelectActivity with the name and number as extras, and when that page returns
 * RESULT_OK this page finishes too. The view fields are filled by
 * PreProcessRealNameActivity_ViewBinding before onFinishBindView runs.
 */
package com.synelio.nbsmt.core.businessmodules.realnameauthentication.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.DialogsHelper;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.repository.base.utils.NullStringVerifyUtil;
import com.synelio.repository.base.utils.NumberFormatVerifyUtil;

public class PreProcessRealNameActivity extends NBSMTPageBaseActivity {

    /**
     * Request code for the type-selection page, matched in onActivityResult. Other classes also
     * use 99, but each compares its code only within its own class.
     */
    public static final int REQUESTREALNAMETYPESELECTACTIVITY = 99 ;

    TextView pageTitle ;
    EditText edit_realmancard;
    EditText edit_realman;


    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.activity_preprocessrealname);
    }

    @Override
    protected void onFinishBindView() {
        // Dereferences the bound views, so it relies on binding having already run.
        pageTitle.setText("实名认证");
        initView();
    }

    private void initView(){
        edit_realmancard.setHint("请输入本人身份证号");
        edit_realmancard.setHintTextColor(Color.parseColor("#999999"));
        edit_realmancard.setTextSize(16);
        edit_realman.setTextSize(16);
       edit_realman.setHint("请输入您的姓名");
        edit_realman.setHintTextColor(Color.parseColor("#999999"));
    }

    public void onClick(View vID){
        switch (vID.getId()){
            case R.id.realman_btn:
                // Trimming means input made only of spaces counts as empty.
                String userId = edit_realmancard.getText().toString().trim();
                String realName = edit_realman.getText().toString().trim();
                if(NullStringVerifyUtil.isNullString(userId)||NullStringVerifyUtil.isNullString(realName)){
                    DialogsHelper.showEnsureDialog(this,"请检查您的姓名和身份证是否正确", null ,null);
                }else {
                    String fanhui = "";


                    // IDCardValidate returns the string "validate" for an accepted number. If it
                    // throws, fanhui stays empty and the number is treated as invalid.
                    try {
                        fanhui = NumberFormatVerifyUtil.IDCardValidate(userId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (!"validate".equals(fanhui)) {
                        DialogsHelper.showEnsureDialog(this,"请检查您的姓名和身份证是否正确", null ,null);
                    } else {
                        Intent intent = getForwardIntent(this, RealNameTypeSelectActivity.class);
                        // The keys "name" and "card" are the same ones RealNameByBankActivity
                        // reads from its intent.
                        intent.putExtra("name",realName);
                        intent.putExtra("card",userId);
                        startActivityForResult(intent,REQUESTREALNAMETYPESELECTACTIVITY);
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as the user backing out, leaves this page open with the entered
        // values intact.
        if (REQUESTREALNAMETYPESELECTACTIVITY == requestCode&&resultCode==RESULT_OK)
            finish();
    }

}
