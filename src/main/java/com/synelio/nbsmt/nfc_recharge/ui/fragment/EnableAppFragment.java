/*
 * Shows the enabled card applications as a grid of tiles, each an icon over a name, and pops up a
 * tip for a tapped tile. The host activity's list of enabled icon resource ids is copied, then
 * each id is matched against a fixed icon table whose positions line up with the name and tip
 * tables. The matched positions are recorded in creation order, so a click can map a tile's grid
 * position back to its name and tip. One popup is created lazily and reused for every tap.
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

public class EnableAppFragment extends Fragment implements View.OnClickListener {

    // 应用图标
    private List<Integer> appIds=new ArrayList<>();
    /**
     * appNames, appTips and appIcons are parallel: the same index names, describes and draws one
     * application.
     */
    private String[] appNames=new String[]{"自行车","公交车","停车场","出租车","咪表","地铁","图书馆","购物","体育设施"};
    private String[] appTips=new String[]{
        "需至市民卡网店缴纳200元信用保证金开通该业务，使用时可享受1小时免费骑车优惠"
        ,"享受行业规定折扣"
        ,"停车场功能即将开通"
        ,"支持在宁波市区4000多辆出租车上刷卡支付车费"
        ,"已开通开明街(天一广场西侧)，其他区域陆续开通"
        ,"享受行业规定折扣"
        ,"图书馆"
        ,"可在全国范围内所有支持银联卡的签约商户刷卡消费，包括商场、超市、餐饮、部分市场等"
        ,"已在江北区部分学校开通（首次开通需通过身份证绑定）"
    };

    private PopupWindow tipsPopup;
    private TextView appNameView;
    private TextView tipsView;
    private Context context;

    /**
     * Number of tiles created so far, which is also the next free slot in appIndexes.
     */
    private int appCount=0;
    /**
     * For the k-th tile added, the index of its application in the parallel tables.
     */
    private int[] appIndexes;
    private int[] appIcons=new int[]{
            R.drawable.bicycle_on,
            R.drawable.bus_on,
            R.drawable.park_on,
            R.drawable.taxi_on,
            R.drawable.mibiao_on,
            R.drawable.subway_on,
            R.drawable.library_on,
            R.drawable.shop_on,
            R.drawable.gm_on
    };

    @BindView(R.id.gl_app_container)
    GridLayout glAppContainer;
    private Unbinder unbinder;

    private NFCCardOperationActivity activity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context=getContext();
        // The cast requires the host to be NFCCardOperationActivity, since imagesOn is read from
        // it.
        activity=(NFCCardOperationActivity) getActivity();
        View view=View.inflate(context,R.layout.fragment_enable_app,null);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initApps must run first so that appIndexes is sized before any tiles are created.
        initApps();
        initViews();
    }

    private void initApps(){
        appIds.clear();
        appIds.addAll(activity.imagesOn);
        // One slot per enabled application; appCount restarts at 0 so a recreated view refills the
        // array from the start.
        appIndexes=new int[appIds.size()];
        appCount=0;
    }

    private void initViews(){
        addAppViews();
    }

    // 加载已开通APP
    private void addAppViews(){
        for (Integer appId : appIds) {
            glAppContainer.addView(createAppView(appId));
        }
    }

    private LinearLayout createAppView(int appNum){
        // Converts 20 dp to pixels for the tile's top margin.
        int margin_20= (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,20,getResources().getDisplayMetrics());
        LinearLayout ll=new LinearLayout(context);
        GridLayout.LayoutParams lp=new GridLayout.LayoutParams();
        lp.height= ViewGroup.LayoutParams.WRAP_CONTENT;
        // Each tile takes a quarter of the screen width, e.g. 270 px on a 1080-px-wide display.
        lp.width=getResources().getDisplayMetrics().widthPixels/4;
        lp.topMargin=margin_20;
        ll.setLayoutParams(lp);
        ll.setOrientation(LinearLayout.VERTICAL);
        ImageView iv=new ImageView(context);
        iv.setImageResource(appNum);
        TextView tv=new TextView(context);
        LinearLayout.LayoutParams ll_lp=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ll_lp.topMargin= (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,10,getResources().getDisplayMetrics());
        ll_lp.gravity= Gravity.CENTER;
        tv.setLayoutParams(ll_lp);

        // 获取图标位置(以便与图标相应的名称相匹配)
        int index=0;
        // Linear search of the icon table for the tile's resource id; e.g. if it equals subway_on,
        // index becomes 5 and the tile is labelled appNames[5].
        for (int i=0;i<appIcons.length;i++){
            if (appIcons[i]==appNum) {
                index=i;
                appIndexes[appCount]=i;
                break;
            }
        }
        tv.setText(appNames[index]);
        ll.addView(iv);
        ll.addView(tv);
        // Advances only after recording, so appIndexes entries follow the order in which tiles are
        // added to the grid.
        appCount++;
        ll.setOnClickListener(this);
        return ll;
    }
    @Override
    public void onDestroyView() {
        // Dismissing here keeps the popup from outliving the view; clearing it makes the next
        // showAppTips build a fresh one.
        if (tipsPopup != null) {
            tipsPopup.dismiss();
            tipsPopup = null;
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        // The tile's position in the grid selects its appIndexes entry; e.g. with imagesOn holding
        // bus_on then subway_on, appIndexes is {1,5}, and tapping the second tile shows entry 5 of
        // both names and tips.
        showAppTips(appNames[appIndexes[glAppContainer.indexOfChild(v)]],appTips[appIndexes[glAppContainer.indexOfChild(v)]]);
    }

    private void showAppTips(String appName,String tips){
        // Built on the first tap only; later taps reuse the popup and its cached text views.
        if (tipsPopup==null) {
            View filterView = View.inflate(activity, R.layout.item_apptips, null);
            tipsPopup = new PopupWindow(filterView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            appNameView=(TextView)filterView.findViewById(R.id.tv_appname);
            tipsView=(TextView)filterView.findViewById(R.id.tv_apptip);
        }
        appNameView.setText(appName);
        tipsView.setText(tips);
        tipsPopup.setBackgroundDrawable(new ColorDrawable());
        tipsPopup.setFocusable(true);
        // Centres the popup over the activity's whole window.
        tipsPopup.showAtLocation(activity.getWindow().getDecorView(),Gravity.CENTER,0,0);
    }
}
