package com.synelio.nbsmt.usercenter.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.synelio.nbsmt.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Binds all eleven ViewHolder fields from the row view; every listed id must exist in the row
 * layout, and castView needs each view type to match its field.
 */
public class WithdrawRecordAdapter$ViewHolder$$ViewBinder<T extends WithdrawRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.tv_data, "field 'tvData'");
        target.tvData = finder.castView(view, R.id.tv_data, "field 'tvData'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.al_time, "field 'alTime'");
        target.alTime = finder.castView(view, R.id.al_time, "field 'alTime'");
        view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
        target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
        view = finder.findRequiredView(source, R.id.al_image, "field 'alImage'");
        target.alImage = finder.castView(view, R.id.al_image, "field 'alImage'");
        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
        target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
        view = finder.findRequiredView(source, R.id.tv_account_num, "field 'tvAccountNum'");
        target.tvAccountNum = finder.castView(view, R.id.tv_account_num, "field 'tvAccountNum'");
        view = finder.findRequiredView(source, R.id.tv_amt, "field 'tvAmt'");
        target.tvAmt = finder.castView(view, R.id.tv_amt, "field 'tvAmt'");
        view = finder.findRequiredView(source, R.id.tv_withdrawState, "field 'tvWithdrawState'");
        target.tvWithdrawState = finder.castView(view, R.id.tv_withdrawState, "field 'tvWithdrawState'");
        view = finder.findRequiredView(source, R.id.view_diliver, "field 'viewDiliver'");
        // viewDiliver is declared as a plain View, so it takes the found view without a cast.
        target.viewDiliver = view;
        // Each lookup is independent of the others, so the order of these bindings does not
        // matter.
        view = finder.findRequiredView(source, R.id.account_img,"field 'account_img'");
        target.account_img = finder.castView(view,R.id.account_img,"field 'account_img'");
    }

    /**
     * Nulls the same eleven fields that bind sets; a field added to ViewHolder needs a line in
     * both methods.
     */
    @Override public void unbind(T target) {
        target.tvData = null;
        target.tvTime = null;
        target.alTime = null;
        target.ivImage = null;
        target.alImage = null;
        target.tvUserName = null;
        target.tvAccountNum = null;
        target.tvAmt = null;
        target.tvWithdrawState = null;
        target.viewDiliver = null;
        target.account_img = null;
    }
}
