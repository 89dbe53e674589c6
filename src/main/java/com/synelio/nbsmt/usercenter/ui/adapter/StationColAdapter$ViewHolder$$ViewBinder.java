package com.synelio.nbsmt.usercenter.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.synelio.nbsmt.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Binds the four ViewHolder fields by id; each id must exist in the row layout for
 * findRequiredView, and castView needs the view type to match the field.
 */
public class StationColAdapter$ViewHolder$$ViewBinder<T extends StationColAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.tv_site_name, "field 'tvSiteName'");
        target.tvSiteName = finder.castView(view, R.id.tv_site_name, "field 'tvSiteName'");
        view = finder.findRequiredView(source, R.id.tv_site_address, "field 'tvSiteAddress'");
        target.tvSiteAddress = finder.castView(view, R.id.tv_site_address, "field 'tvSiteAddress'");
        view = finder.findRequiredView(source, R.id.iv_guide, "field 'ivGuide'");
        target.ivGuide = finder.castView(view, R.id.iv_guide, "field 'ivGuide'");
        view = finder.findRequiredView(source, R.id.al_view, "field 'alView'");
        target.alView = finder.castView(view, R.id.al_view, "field 'alView'");
    }

    /**
     * Clears the same four fields that bind sets, so the holder no longer refers to the row views.
     */
    @Override public void unbind(T target) {
        target.tvSiteName = null;
        target.tvSiteAddress = null;
        target.ivGuide = null;
        target.alView = null;
    }
}
