/*
 * Shows the account-closing progress page. It sets the title, stretches the decoration line and
 * adds three progress rows to cellContainer. It relies on pageTitle, cellContainer and
 * cellLineDecoration being filled in by BOCAccountCloseDuringActivity_ViewBinding.
 */
package com.synelio.nbsmt.core.businessmodules.bocaccount.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.repository.base.utils.ScreenUtil;

//** 关闭账户进度
public class BOCAccountCloseDuringActivity extends NBSMTPageBaseActivity {

    TextView pageTitle;
    LinearLayout cellContainer;
    View cellLineDecoration;

    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.activity_boc_accountcloseduring);
    }

    @Override
    protected void onFinishBindView() {
        pageTitle.setText("关闭账户");
        inflateCell();
    }

    public void onClick(View button) {
        switch (button.getId()) {
            default:
                break;
        }
    }

    public void inflateCell(){
        //线条高度
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)cellLineDecoration.getLayoutParams();
        // The line becomes twice the pixel size ScreenUtil.dp2px returns for 70. The cast above
        // needs cellLineDecoration's parent to be a RelativeLayout.
        layoutParams.height = ScreenUtil.dp2px(this,70) * 2;
        cellLineDecoration.setLayoutParams(layoutParams);
        // Always three rows: row 0 keeps its layout's icon background, and rows 1 and 2 get
        // boc_cellline_no.
        for (int i = 0; i < 3; i++) {
            // Inflating with a null root drops the row root's layout_ attributes, so addView gives
            // the row the LinearLayout's default params.
            ViewGroup cellContent = (ViewGroup)LayoutInflater.from(this).inflate(R.layout.activity_boc_accountcloseduring_cell,null);
            ImageView statusIcon = (ImageView) cellContent.findViewById(R.id.statusIcon);
            TextView name = (TextView) cellContent.findViewById(R.id.name);

            if(i == 1 || i == 2){
                statusIcon.setBackgroundResource(R.drawable.boc_cellline_no);
            }

            cellContainer.addView(cellContent);
        }

    }

}
