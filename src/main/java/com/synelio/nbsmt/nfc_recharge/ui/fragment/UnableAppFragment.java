/*
 * Fills a grid with one icon-and-label cell for each drawable id in the host activity's imagesOff
 * list, and shows a centered popup with that app's name and tip when a cell is tapped. appNames,
 * appTips and appIcons are parallel arrays, so index j describes the same app in all three. Each
 * cell's drawable is matched against appIcons, and the matching index is stored in appIndices at
 * the cell's position; onClick turns the tapped cell's grid position back into that index.
 * loadApps must run before the cells are built, since it sizes appIndices and resets appCount.
 */
package com.synelio.nbsmt.nfc_recharge.ui.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.nfc_recharge.ui.activity.NFCCardOperationActivity;

import java.util.ArrayList;
import java.util.List;

public class UnableAppFragment extends Fragment implements View.OnClickListener {

    private Context context;
    private NFCCardOperationActivity activity;
    @BindView(R.id.gl_app_container)
    GridLayout glAppContainer;
    private Unbinder unbinder;
    private PopupWindow popupWindow;
    private TextView appNameView;
    private TextView appTipView;
    private List<Integer> appNums = new ArrayList<>();
    private String[] appNames = {"自行车", "公交车", "停车场", "出租车",
            "咪表", "地铁", "图书馆", "购物", "体育设施"};
    private String[] appTips = {
            "需至市民卡网店缴纳200元信用保证金开通该业务，使用时可享受1小时免费骑车优惠",
            "享受行业规定折扣",
            "停车场功能即将开通",
            "支持在宁波市区4000多辆出租车上刷卡支付车费",
            "已开通开明街(天一广场西侧)，其他区域陆续开通",
            "享受行业规定折扣",
            "图书馆",
            "可在全国范围内所有支持银联卡的签约商户刷卡消费，包括商场、超市、餐饮、部分市场等",
            "已在江北区部分学校开通（首次开通需通过身份证绑定）"};

    private int[] appIcons = {R.drawable.bicycle_off, R.drawable.bus_off, R.drawable.park_off,
            R.drawable.taix_off, R.drawable.mibiao_off, R.drawable.subway_off,
            R.drawable.library_off, R.drawable.shop_off, R.drawable.gm_off};
    /**
     * Maps each grid position to an index into the three parallel arrays; one slot is filled for
     * each cell created.
     */
    private int[] appIndices;
    /**
     * The next free slot in appIndices, which equals the number of cells created so far.
     */
    private int appCount = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        activity = (NFCCardOperationActivity) getActivity();
        View view = View.inflate(context, R.layout.fragment_unable_app, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadApps();
        setupViews();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void loadApps() {
        // Clearing and zeroing here lets a recreated view start filling from slot 0 again.
        appNums.clear();
        appCount = 0;
        // The list is copied from the activity. Each entry is a drawable id that should match one of
        // appIcons.
        appNums = new ArrayList<>(activity.imagesOff);
        appIndices = new int[appNums.size()];
    }

    private void setupViews() {
        addAppViews();
    }

    private void addAppViews() {
        for (int i : appNums) {
            glAppContainer.addView(createAppView(i));
        }
    }

    private LinearLayout createAppView(int image) {
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP
                , 20, getResources().getDisplayMetrics());
        LinearLayout view = new LinearLayout(context);
        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
        layoutParams.height = GridLayout.LayoutParams.WRAP_CONTENT;
        // Each cell is a quarter of the screen width in pixels, e.g. 270 px on a 1080 px wide
        // screen.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels / 4;
        layoutParams.topMargin = margin;
        view.setLayoutParams(layoutParams);
        view.setOrientation(LinearLayout.VERTICAL);

        ImageView imageView = new ImageView(context);
        imageView.setImageResource(image);

        TextView textView = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10
                , getResources().getDisplayMetrics());
        params.topMargin = margin;
        params.gravity = Gravity.CENTER;
        textView.setLayoutParams(params);
        // If the drawable matches no entry of appIcons, pos stays 0 and the appIndices slot keeps
        // its default of 0. The cell then shows the first name and, when tapped, the first tip.
        int pos = 0;
        for (int j = 0; j < appIcons.length; j++) {
            if (appIcons[j] == image) {
                pos = j;
                appIndices[appCount] = j;
                break;
            }
        }
        textView.setText(appNames[pos]);

        view.addView(imageView);
        view.addView(textView);

        view.setOnClickListener(this);
        // Incremented after every cell, so slot k belongs to the k-th child added. onClick relies
        // on the grid child index matching this slot, which holds while these cells are the
        // container's only children.
        appCount ++;
        return view;
    }

    @Override
    public void onClick(View v) {
        // For example, if imagesOff holds bus_off then subway_off, appIndices is [1, 5]. Tapping
        // the second cell gives child index 1 and slot value 5, so the sixth name and tip are
        // shown.
        showAppTips(appNames[appIndices[glAppContainer.indexOfChild(v)]], appTips[appIndices[glAppContainer.indexOfChild(v)]]);
    }

    private void showAppTips(String appName, String tips) {
        // The popup and its two text views are built once and reused for later taps.
        if (popupWindow == null) {
            View view = View.inflate(activity, R.layout.item_apptips, null);
            popupWindow = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
            appNameView = (TextView) view.findViewById(R.id.tv_appname);
            appTipView = (TextView) view.findViewById(R.id.tv_apptip);
        }
        appNameView.setText(appName);
        appTipView.setText(tips);
        // A background drawable is set so that, on platform versions that need one, touching
        // outside dismisses the focusable popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void onDestroyView() {
        // Dismissing the popup before the view goes away avoids a leaked window, and clearing the
        // field makes the next tap build a new popup.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        super.onDestroyView();
        unbinder.unbind();
    }
}
