/*
 * Binds PositionActivity's package-private view fields with ButterKnife helpers. The constructor
 * looks up each required view under source and casts it, failing when a view is missing or has the
 * wrong type. The reposition button gets a debouncing listener that forwards to the activity's
 * onClick, and that view is kept so the listener can be removed later. unbind nulls every field
 * and the listener and may be called only once.
 */
package com.synelio.nbsmt.core.businessmodules.position.ui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class PositionActivity_ViewBinding implements Unbinder {
  private PositionActivity target;

  private View view7f090144;

  public PositionActivity_ViewBinding(PositionActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public PositionActivity_ViewBinding(final PositionActivity target, View source) {
    this.target = target;

    View view;
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    target.positionName = Utils.findRequiredViewAsType(source, R.id.positionName, "field 'positionName'", TextView.class);
    target.repositionClickArea = Utils.findRequiredViewAsType(source, R.id.repositionClickArea, "field 'repositionClickArea'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.repositionButton, "field 'repositionButton' and method 'onClick'");
    target.repositionButton = Utils.castView(view, R.id.repositionButton, "field 'repositionButton'", TextView.class);
    // Kept only so that unbind can detach the click listener.
    view7f090144 = view;
    // DebouncingOnClickListener drops a click that comes in while an earlier one is still being
    // handled, so quick double taps cannot post two relocation requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.unionCitiesListView = Utils.findRequiredViewAsType(source, R.id.unionCitiesListView, "field 'unionCitiesListView'", ListView.class);
    target.subregionGridView = Utils.findRequiredViewAsType(source, R.id.subregionGridView, "field 'subregionGridView'", GridView.class);
  }

  @Override
  public void unbind() {
    PositionActivity target = this.target;
    // A second unbind call fails here, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitle = null;
    target.positionName = null;
    target.repositionClickArea = null;
    target.repositionButton = null;
    target.unionCitiesListView = null;
    target.subregionGridView = null;

    view7f090144.setOnClickListener(null);
    view7f090144 = null;
  }
}
