/*
 * Connects a CardConsumRecordFragment to its views: twelve fields are looked up by id in the
 * fragment's root view. The start-time, end-time and type rows each get a click listener that
 * calls the fragment's single onClick with the tapped view. Each clickable row is also kept in a
 * field of this binding, so unbind can detach its listener after it has nulled the fragment's
 * fields. unbind works once; a second call throws because target is already null.
 */
package com.synelio.nbsmt.usercenter.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zhy.autolayout.AutoLinearLayout;

public class CardConsumRecordFragment_ViewBinding implements Unbinder {
  private CardConsumRecordFragment target;

  /**
   * These fields hold the three clickable rows apart from the fragment, because unbind nulls the
   * fragment's fields before it removes the listeners.
   */
  private View alStartTimeClickView;
  private View alEndTimeClickView;
  private View alTypeClickView;

  public CardConsumRecordFragment_ViewBinding(final CardConsumRecordFragment target, View source) {
    this.target = target;

    // view holds each clickable row briefly, so the same object gets both the fragment field and
    // the listener.
    View view;
    // findRequiredView throws if the id is missing from the inflated layout, so every bound id
    // must exist in fragment_card_consum.
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.ivStartToken = Utils.findRequiredViewAsType(source, R.id.iv_start_token, "field 'ivStartToken'", ImageView.class);
    // The row is found once as a plain View and cast for the field afterwards; the description
    // names both uses so that a failure message shows either one.
    view = Utils.findRequiredView(source, R.id.al_start_time, "field 'alStartTime' and method 'onClick'");
    target.alStartTime = Utils.castView(view, R.id.al_start_time, "field 'alStartTime'", AutoLinearLayout.class);
    alStartTimeClickView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled, so a
    // double tap does not open two pickers or popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The row itself is passed on, which lets one onClick serve all three rows.
        target.onClick(p0);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.ivEndToken = Utils.findRequiredViewAsType(source, R.id.iv_end_token, "field 'ivEndToken'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.al_end_time, "field 'alEndTime' and method 'onClick'");
    target.alEndTime = Utils.castView(view, R.id.al_end_time, "field 'alEndTime'", AutoLinearLayout.class);
    alEndTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    // The type row follows the same steps as the two date rows: find, cast, remember, listen.
    view = Utils.findRequiredView(source, R.id.al_type, "field 'alType' and method 'onClick'");
    target.alType = Utils.castView(view, R.id.al_type, "field 'alType'", AutoLinearLayout.class);
    alTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These last three are plain fields with no listener, so unbind only nulls them.
    target.alTopItem = Utils.findRequiredViewAsType(source, R.id.al_top_item, "field 'alTopItem'", AutoLinearLayout.class);
    target.lvCardRecharge = Utils.findRequiredViewAsType(source, R.id.lv_cardRecharge, "field 'lvCardRecharge'", PullToRefreshListView.class);
    // The field is a plain View, so no cast is needed.
    target.viewBackground = Utils.findRequiredView(source, R.id.view_background, "field 'viewBackground'");
  }

  /**
   * Called from onDestroyView. Afterwards every bound view is null, so handler results that arrive
   * after that point reach null views.
   */
  @Override
  public void unbind() {
    CardConsumRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartTime = null;
    target.ivStartToken = null;
    target.alStartTime = null;
    target.tvEndTime = null;
    target.ivEndToken = null;
    target.alEndTime = null;
    target.tvType = null;
    target.ivType = null;
    target.alType = null;
    target.alTopItem = null;
    target.lvCardRecharge = null;
    target.viewBackground = null;

    // The listeners hold the fragment from the constructor, not this.target, so clearing them
    // stops a late tap from calling onClick on a fragment whose views are now null.
    alStartTimeClickView.setOnClickListener(null);
    alStartTimeClickView = null;
    alEndTimeClickView.setOnClickListener(null);
    alEndTimeClickView = null;
    alTypeClickView.setOnClickListener(null);
    alTypeClickView = null;
  }
}
