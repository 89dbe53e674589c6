/*
 * Connects SearchActivity's view fields to views in its layout and routes clicks back to the
 * activity. The constructor looks up each required view by id, casts it to the field's type and
 * assigns it. For five views it also installs a debouncing listener that calls target.onClick.
 * unbind reverses this by nulling every field and detaching every listener, and it may run only
 * once per binding. Both constructors are marked to run on the UI thread.
 */
package com.synelio.nbsmt.core.businessmodules.search.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;
import com.synelio.repository.base.component.container.FlowViewGroup;
import com.synelio.repository.base.component.pulltorefresh.PullToRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value here marks the binding as already
   * released.
   */
  private SearchActivity target;

  /**
   * Each view with a click listener is saved so unbind can detach it. clearSearchHistory has no
   * activity field, so its saved view is the only reference to it.
   */
  private View cancelButtonView;

  private View pageBackView;

  private View searchViewView;

  private View deleteButtonView;

  private View clearSearchHistoryView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the search root, so every id may sit anywhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.cancelButton, "field 'cancelButton' and method 'onClick'");
    target.cancelButton = Utils.castView(view, R.id.cancelButton, "field 'cancelButton'", TextView.class);
    cancelButtonView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a rapid
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share one onClick, which receives the clicked view so it can
        // tell them apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pageBack, "field 'pageBack' and method 'onClick'");
    target.pageBack = Utils.castView(view, R.id.pageBack, "field 'pageBack'", ImageView.class);
    pageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchView, "field 'searchView' and method 'onClick'");
    target.searchView = Utils.castView(view, R.id.searchView, "field 'searchView'", EditText.class);
    searchViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteButton, "field 'deleteButton' and method 'onClick'");
    target.deleteButton = Utils.castView(view, R.id.deleteButton, "field 'deleteButton'", ImageView.class);
    deleteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are looked up and cast in one step and get no listener.
    target.searchResultScrollView = Utils.findRequiredViewAsType(source, R.id.searchResultScrollView, "field 'searchResultScrollView'", ScrollView.class);
    target.noSearchResultView = Utils.findRequiredViewAsType(source, R.id.noSearchResultView, "field 'noSearchResultView'", LinearLayout.class);
    target.searchFailKeyWord = Utils.findRequiredViewAsType(source, R.id.searchFailKeyWord, "field 'searchFailKeyWord'", TextView.class);
    target.searchHistoryContainer = Utils.findRequiredViewAsType(source, R.id.searchHistoryContainer, "field 'searchHistoryContainer'", LinearLayout.class);
    target.searchHistoryFlowViewGroup = Utils.findRequiredViewAsType(source, R.id.searchHistoryFlowViewGroup, "field 'searchHistoryFlowViewGroup'", FlowViewGroup.class);
    target.hotSearchFlowViewGroup = Utils.findRequiredViewAsType(source, R.id.hotSearchFlowViewGroup, "field 'hotSearchFlowViewGroup'", FlowViewGroup.class);
    target.searchOptionContainerView = Utils.findRequiredViewAsType(source, R.id.searchOptionContainerView, "field 'searchOptionContainerView'", LinearLayout.class);
    target.moreAppSearchResultView = Utils.findRequiredViewAsType(source, R.id.moreAppSearchResultView, "field 'moreAppSearchResultView'", LinearLayout.class);
    target.moreAppSearchResultRecyclerView = Utils.findRequiredViewAsType(source, R.id.moreAppSearchResultRecyclerView, "field 'moreAppSearchResultRecyclerView'", RecyclerView.class);
    target.moreFindSearchResultView = Utils.findRequiredViewAsType(source, R.id.moreFindSearchResultView, "field 'moreFindSearchResultView'", LinearLayout.class);
    target.moreFindSearchResultRecyclerView = Utils.findRequiredViewAsType(source, R.id.moreFindSearchResultRecyclerView, "field 'moreFindSearchResultRecyclerView'", RecyclerView.class);
    target.moreAppSearchResultPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.moreAppSearchResultPullToRefreshLayout, "field 'moreAppSearchResultPullToRefreshLayout'", PullToRefreshLayout.class);
    target.moreFindSearchResultPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.moreFindSearchResultPullToRefreshLayout, "field 'moreFindSearchResultPullToRefreshLayout'", PullToRefreshLayout.class);
    // Only a listener is bound here, because the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.clearSearchHistory, "method 'onClick'");
    clearSearchHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind call fails here instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above trips on any later call.
    this.target = null;

    // Dropping these references means the activity no longer holds its views.
    target.cancelButton = null;
    target.pageBack = null;
    target.searchView = null;
    target.deleteButton = null;
    target.searchResultScrollView = null;
    target.noSearchResultView = null;
    target.searchFailKeyWord = null;
    target.searchHistoryContainer = null;
    target.searchHistoryFlowViewGroup = null;
    target.hotSearchFlowViewGroup = null;
    target.searchOptionContainerView = null;
    target.moreAppSearchResultView = null;
    target.moreAppSearchResultRecyclerView = null;
    target.moreFindSearchResultView = null;
    target.moreFindSearchResultRecyclerView = null;
    target.moreAppSearchResultPullToRefreshLayout = null;
    target.moreFindSearchResultPullToRefreshLayout = null;

    // Detaching the listeners removes their hold on the activity, which they reach through the
    // captured target. After that the saved views are forgotten.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    pageBackView.setOnClickListener(null);
    pageBackView = null;
    searchViewView.setOnClickListener(null);
    searchViewView = null;
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
    clearSearchHistoryView.setOnClickListener(null);
    clearSearchHistoryView = null;
  }
}
