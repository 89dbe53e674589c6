package com.synelio.repository.base.page.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of all page fragments. The fragment's view is what onInitContentView returns; its views are
 * bound with ButterKnife before onFinishBindView runs. onPageShow runs each time the fragment
 * becomes visible to the user.
 */
public abstract class PageBaseFragment extends Fragment {

    /**
     * Parent of the content while onInitContentView runs, so inflateViewGroup keeps the root
     * layout parameters of the content layout.
     */
    private ViewGroup pageContentContainer;

    /**
     * Returns the fragment's content; usually inflateViewGroup(inflater, R.layout.x).
     */
    protected abstract ViewGroup onInitContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * Runs once the content is created and its views are bound.
     */
    protected abstract void onFinishBindView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        pageContentContainer = container;
        ViewGroup contentView = onInitContentView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, contentView);
        onFinishBindView();
        return contentView;
    }

    /**
     * Inflates a layout as the fragment content without attaching it.
     */
    public ViewGroup inflateViewGroup(LayoutInflater inflater, int layoutId) {
        return (ViewGroup) inflater.inflate(layoutId, pageContentContainer, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            onPageShow();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            onPageShow();
        }
    }

    /**
     * Called when the fragment comes on screen: on resume while not hidden, and when shown again
     * after being hidden.
     */
    protected void onPageShow() {
    }
}
