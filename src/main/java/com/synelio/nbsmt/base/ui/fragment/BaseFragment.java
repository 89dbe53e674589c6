package com.synelio.nbsmt.base.ui.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.selsarel.android.Activity.StationListActivity;
import com.synelio.nbsmt.base.entity.AdPagerViewResultDto;
import com.synelio.nbsmt.base.entity.ColumnDto;
import com.synelio.nbsmt.base.ui.BaseActivity;
import com.synelio.nbsmt.base.ui.MainApplication;
import com.synelio.nbsmt.base.ui.MoreServiceActivity;
import com.synelio.nbsmt.base.ui.ServiceActivity;
import com.synelio.nbsmt.base.ui.WebViewExitActivity;
import com.synelio.nbsmt.login.LoginActivity;
import com.synelio.nbsmt.nfc_recharge.ui.activity.SwipingCardActivity;
import com.synelio.nbsmt.rent.ui.BikeMainActivity;
import com.synelio.nbsmt.usercenter.session.UserSession;

/**
 * Base of the main screen's tabs: opens the column or advert the user taps.
 */
public class BaseFragment extends Fragment {

    /**
     * The "更多" tile (a column without id) opens all services; the bike, service point, bus
     * station and card top-up columns open their screens, as on the all-services page; a column
     * that needs a login asks for it first; any other column opens its page under its name.
     */
    public void columnClick(ColumnDto dto) {
        String folderId = dto.getFolderId();
        if (folderId == null) {
            startActivity(new Intent(getActivity(), MoreServiceActivity.class));
        } else if ("221".equals(folderId) || "202".equals(folderId)) {
            startActivity(new Intent(getActivity(), BikeMainActivity.class));
        } else if ("226".equals(folderId) || "205".equals(folderId)) {
            startActivity(new Intent(getActivity(), ServiceActivity.class));
        } else if ("223".equals(folderId) || "204".equals(folderId)) {
            startActivity(new Intent(getActivity(), StationListActivity.class).putExtra("AppId", "NBTraffic"));
        } else if ("201".equals(folderId) || "230".equals(folderId)) {
            Bundle bundle = new Bundle();
            bundle.putString("userName", new UserSession(getActivity()).getUsername());
            bundle.putBoolean("isLogin", MainApplication.foregroundCount == 2);
            bundle.putSerializable("activity", LoginActivity.class);
            startActivity(new Intent(getActivity(), SwipingCardActivity.class).putExtras(bundle));
        } else if ("Y".equals(dto.getIsLogin()) && !new UserSession(getActivity()).getLogin()) {
            ((BaseActivity) getActivity()).showLoginDialog();
        } else if (dto.getFolderUri() != null && !"".equals(dto.getFolderUri())) {
            Intent intent = new Intent(getActivity(), WebViewExitActivity.class);
            intent.putExtra("title", dto.getFolderName());
            intent.putExtra("url", dto.getFolderUri());
            startActivity(intent);
        }
    }

    /**
     * An advert leads to a column (toFolderId) or, without one, to its own page (popuUrl).
     */
    public void adClick(AdPagerViewResultDto.ResultBean.AdPagerViewDto ad, Context context) {
        if (ad.getToFolderId() != null && !"".equals(ad.getToFolderId())) {
            ColumnDto dto = new ColumnDto();
            dto.setFolderId(ad.getToFolderId());
            dto.setFolderName(ad.getToFoladerName());
            dto.setParentId(ad.getToParentId());
            dto.setFolderUri(ad.getFolderUri());
            dto.setIsLogin(ad.getIsLogin());
            columnClick(dto);
        } else if (ad.getPopuUrl() != null && !"".equals(ad.getPopuUrl())) {
            Intent intent = new Intent(context, WebViewExitActivity.class);
            intent.putExtra("title", ad.getAdvertName());
            intent.putExtra("url", ad.getPopuUrl());
            context.startActivity(intent);
        }
    }
}
