package com.synelio.nbsmt.rent.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synelio.nbsmt.R;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Binds the fragment's views by id and sends every clickable view to the one onClick, which
 * switches on the view id.
 */
public class BikeFragment$$ViewBinder<T extends BikeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.numTxt, "field 'numTxt' and method 'onClick'");
    target.numTxt = finder.castView(view, R.id.numTxt, "field 'numTxt'");
    // DebouncingOnClickListener ignores a second click until the main thread has run again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.idnumEdt, "field 'searchEdt'");
    target.searchEdt = finder.castView(view, R.id.idnumEdt, "field 'searchEdt'");
    view = finder.findRequiredView(source, R.id.versionLay, "field 'versionLay'");
    target.versionLay = finder.castView(view, R.id.versionLay, "field 'versionLay'");
    view = finder.findRequiredView(source, R.id.nearbyLv, "field 'nearbyLv'");
    target.nearbyLv = finder.castView(view, R.id.nearbyLv, "field 'nearbyLv'");
    view = finder.findRequiredView(source, R.id.collectFolderBtn, "field 'ibCollection' and method 'onClick'");
    target.ibCollection = finder.castView(view, R.id.collectFolderBtn, "field 'ibCollection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0
        );
      }
    });
    // The back button has a click handler but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.backBtn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0
        );
      }
    });
  }

  /**
   * Only fields are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.numTxt = null;
    target.searchEdt = null;
    target.versionLay = null;
    target.nearbyLv = null;
    target.ibCollection = null;
  }
}
