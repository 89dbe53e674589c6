/*
 * Shows each icon id from the hosting NFCCardOperationActivity's images_off list as a grid cell
 * with a caption, and a tap on a cell opens a popup with that item's name and tip.
 * onFinishBindView runs initData before initView, so the copied list and the showIndex array exist
 * before addEnableApp builds one cell per icon through newLinearLayout. newLinearLayout finds each
 * icon's position in the local images_off table and stores it in showIndex in build order. The
 * click handler reads that entry back by the cell's child position. showFilterWindow creates one
 * popup on first use and reuses it for every later tap.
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
import android.view.WindowManager;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.ui.activity.NFCCardOperationActivity;
import com.synelio.nbsmt.core.pagebase.fragment.NBSMTPageBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class UnableAppFragment extends NBSMTPageBaseFragment {
    @BindView(R.id.gl_app_container)
    GridLayout glAppContainer;
    private PopupWindow filterWindow;
    private TextView tv_appName;
    private TextView tv_appTip;
    private NFCCardOperationActivity activity;
    private Context context;
    /**
     * Drawable ids of the icons to show, filled from the activity in initData; their order sets
     * the grid order.
     */
    private List<Integer> unableAppList = new ArrayList<>();
    /**
     * strings, StringTips and images_off are parallel tables: entry i of each describes the same
     * item, so one index found in images_off selects both the caption and the tip.
     */
    private String[] strings = new String[]{"自行车", "公交车", "停车场", "出租车", "咪表", "地铁", "图书馆", "购物", "体育设施"};
    private String[] StringTips = new String[]{"需至市民卡网店缴纳200元信用保证金开通该业务，使用时可享受1小时免费骑车优惠", "享受行业规定折扣",
            "停车场功能即将开通", "支持在宁波市区4000多辆出租车上刷卡支付车费", "已开通开明街(天一广场西侧)，其他区域陆续开通"
            , "享受行业规定折扣", "图书馆", "可在全国范围内所有支持银联卡的签约商户刷卡消费，包括商场、超市、餐饮、部分市场等", "已在江北区部分学校开通（首次开通需通过身份证绑定）"};
    private int[] images_off = new int[]{R.drawable.bicycle_off, R.drawable.bus_off, R.drawable.park_off, R.drawable.taix_off,
            R.drawable.mibiao_off, R.drawable.subway_off, R.drawable.library_off, R.drawable.shop_off,
            R.drawable.gm_off};
    /**
     * Maps a grid child position to an index into the parallel tables, with one slot per cell.
     */
    private int[] showIndex;
    /**
     * Counts the cells built so far and gives newLinearLayout the showIndex slot for the next
     * cell, so it must be 0 before any cell is built.
     */
    private int appIndex = 0;


    @Override
    protected ViewGroup onInitContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateViewGroup(inflater, R.layout.fragment_enable_app);
    }

    @Override
    protected void onFinishBindView() {
        context = getContext();
        // The cast requires the host to be NFCCardOperationActivity; any other host throws
        // ClassCastException here.
        activity = (NFCCardOperationActivity) getActivity();
        initData();
        initView();
    }


    private void initData() {
        unableAppList.clear();
        // The field now refers to a copy of the activity's list; the clear above only emptied the
        // list it held before.
        unableAppList = new ArrayList<>(activity.images_off);
        appIndex = 0;

        // Sized to the number of cells addEnableApp will add, one slot per icon.
        showIndex = new int[unableAppList.size()];
    }

    private void initView() {
        addEnableApp();
    }

    private void addEnableApp() {
        for (Integer image : unableAppList) {
            glAppContainer.addView(newLinearLayout(image));
        }
    }

    private LinearLayout newLinearLayout(int image) {
        // Converts 20dp to pixels for the current display density; it is used as each cell's top
        // margin.
        int magin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        LinearLayout linearLayout = new LinearLayout(context);
        GridLayout.LayoutParams param = new GridLayout.LayoutParams();
        param.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // Each cell is a quarter of the screen width, so about four cells span one row.
        param.width = getResources().getDisplayMetrics().widthPixels/4;
        param.topMargin = magin;
        linearLayout.setLayoutParams(param);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(image);
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT
                , LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        textParams.gravity = Gravity.CENTER;
        textView.setLayoutParams(textParams);
        // 根据图标资源找到对应的名称和说明下标
        int index = 0;
        for (int i = 0; i < images_off.length; i++) {
            if (images_off[i] == image) {
                index = i;
                // Example: with the activity list [bus_off, subway_off], the first cell stores
                // showIndex[0]=1 and the second stores showIndex[1]=5, so tapping child position 1
                // shows strings[5] and StringTips[5].
                showIndex[appIndex] = i;
                break;
            }
        }
        textView.setText(strings[index]);
        linearLayout.addView(imageView);
        linearLayout.addView(textView);
        linearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The lookup uses the cell's child position in the grid, which matches the build
                // order only while the grid holds just these cells in the order they were added.
                showFilterWindow(strings[showIndex[glAppContainer.indexOfChild(view)]], StringTips[showIndex[glAppContainer.indexOfChild(view)]]);
            }
        });
        appIndex++;
        return linearLayout;
    }

    /**
     * 显示应用名称及说明的pop window
     */
    private void showFilterWindow(String name, String tip) {
        // The popup and its two TextViews are created on the first tap; later calls only replace
        // the texts.
        if (filterWindow == null) {
            View contentView = View.inflate(activity, R.layout.item_apptips, null);
            filterWindow = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
            tv_appName = (TextView) contentView.findViewById(R.id.tv_appname);
            tv_appTip = (TextView) contentView.findViewById(R.id.tv_apptip);
        }
        tv_appName.setText(name);
        tv_appTip.setText(tip);
        filterWindow.setBackgroundDrawable(new ColorDrawable());
        filterWindow.setFocusable(true);
        // Anchors the popup to the activity's decor view and centres it in the window.
        filterWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

}
