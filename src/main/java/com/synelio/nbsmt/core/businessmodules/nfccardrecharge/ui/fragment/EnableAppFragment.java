/*
 * Builds a grid of tappable app tiles for an NFC card, one tile per drawable in the hosting
 * activity's images_on list, and shows a centered popup with the app's name and tip when a tile is
 * tapped. onFinishBindView first runs initData, which copies the activity's list and sizes
 * showIndex, then initView, which adds the tiles in list order. Each tile's position in images_on
 * is recorded in showIndex at the slot equal to the tile's child index. The click handler reads
 * that slot back to pick the matching entries of strings and StringTips.
 */
package com.synelio.nbsmt.core.businessmodules.nfccardrecharge.ui.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.ui.activity.NFCCardOperationActivity;
import com.synelio.nbsmt.core.pagebase.fragment.NBSMTPageBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class EnableAppFragment extends NBSMTPageBaseFragment {
    GridLayout glAppContainer;
    private NFCCardOperationActivity activity;
    private Context context;
    private TextView tv_appName, tv_appTip;
    /**
     * These drawable ids are copied from the activity, and their order fixes the order of the
     * tiles in glAppContainer.
     */
    private List<Integer> enableAppList = new ArrayList<>();
    private PopupWindow filterWindow;
    /**
     * strings, StringTips and images_on are parallel arrays: entry i of each describes the same
     * app, so all three must keep the same length and order.
     */
    private String[] strings = {"自行车", "公交车", "停车场", "出租车", "咪表", "地铁", "图书馆", "购物", "体育设施"};
    private String[] StringTips = {"需至市民卡网店缴纳200元信用保证金开通该业务，使用时可享受1小时免费骑车优惠", "享受行业规定折扣", "停车场功能即将开通",
            "支持在宁波市区4000多辆出租车上刷卡支付车费", "已开通开明街(天一广场西侧)，其他区域陆续开通", "享受行业规定折扣", "图书馆",
            "可在全国范围内所有支持银联卡的签约商户刷卡消费，包括商场、超市、餐饮、部分市场等", "已在江北区部分学校开通（首次开通需通过身份证绑定）"};
    private int[] images_on = {R.drawable.bicycle_on, R.drawable.bus_on, R.drawable.park_on,
            R.drawable.taxi_on, R.drawable.mibiao_on, R.drawable.subway_on, R.drawable.library_on, R.drawable.shop_on,
            R.drawable.gm_on};
    /**
     * showIndex[k] holds the images_on position of the k-th tile added, and showIndexCount is the
     * next free slot.
     */
    private int showIndexCount = 0;
    private int[] showIndex;

    @Override
    protected ViewGroup onInitContentView(LayoutInflater inflater, ViewGroup pageContentContainer, Bundle savedInstanceState) {
        return inflateViewGroup(inflater, R.layout.fragment_enable_app);
    }

    @Override
    protected void onFinishBindView() {
        context = getContext();
        activity = (NFCCardOperationActivity) getActivity();
        initData();
        initView();
    }

    private void initData() {
        enableAppList.clear();
        enableAppList.addAll(activity.images_on);
        showIndex = new int[enableAppList.size()];
        showIndexCount = 0;

    }

    private void initView() {
        addEnableApp();
    }

    private void addEnableApp() {

        for (Integer appImage : enableAppList) {
            glAppContainer.addView(newLinearLayout(appImage));
        }
    }

    private LinearLayout newLinearLayout(int appImage) {
        // Converts 20dp to pixels for the screen's density; for example, it gives 40px at density
        // 2.0.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, getResources().getDisplayMetrics());
        LinearLayout linearLayout = new LinearLayout(context);
        android.widget.GridLayout.LayoutParams param = new GridLayout.LayoutParams();
        param.height = GridLayout.LayoutParams.WRAP_CONTENT;
        // Each tile gets a quarter of the screen width; for example, 270px on a 1080px-wide
        // screen.
        param.width = getResources().getDisplayMetrics().widthPixels / 4;
        param.topMargin = margin;
        linearLayout.setLayoutParams(param);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(appImage);
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, getResources().getDisplayMetrics());
        param2.topMargin = topMargin;
        param2.gravity = Gravity.CENTER;
        textView.setLayoutParams(param2);
        // Map the app image to its position in the name/tip tables
        int index = 0;
        // Linear search: if the image isn't in images_on, index stays 0, the tile shows the first
        // name, and its showIndex slot keeps the array default of 0.
        for (int i = 0; i < images_on.length; i++) {

            if (images_on[i] == appImage) {
                index = i;
                showIndex[showIndexCount] = index;
                break;
            }
        }
        textView.setText(strings[index]);
        linearLayout.addView(imageView);
        linearLayout.addView(textView);
        // Advanced only after the slot is written, so that slot matches the child index this tile
        // gets when addEnableApp adds it.
        showIndexCount++;
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // indexOfChild works as a key into showIndex only while the grid holds just these
                // tiles, in the order showIndex was filled.
                showFilterWindow(strings[showIndex[glAppContainer.indexOfChild(v)]], StringTips[showIndex[glAppContainer.indexOfChild(v)]]);

            }
        });
        return linearLayout;
    }

    private void showFilterWindow(String appName, String apptip) {
        // The popup and its two text views are created on first use and then reused; later calls
        // only replace the texts.
        if (filterWindow == null) {
            View appTipView = View.inflate(activity, R.layout.item_apptips, null);
            filterWindow = new PopupWindow(appTipView, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, true);

            tv_appName = (TextView) appTipView.findViewById(R.id.tv_appname);
            tv_appTip = (TextView) appTipView.findViewById(R.id.tv_apptip);

        }

        tv_appName.setText(appName);
        tv_appTip.setText(apptip);
        filterWindow.setBackgroundDrawable(new ColorDrawable());
        filterWindow.setFocusable(true);

        filterWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }


}
