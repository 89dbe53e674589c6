/*
 * Shows a three-page swipeable introduction in which each page is a GuidePageFragment playing one
 * animated drawable, with a row of dots marking the current page. Once the view is bound, it
 * requests runtime permissions, builds the fragments and the pager adapter, and then draws one dot
 * per fragment. On each page change it stops the animation on the page being left, restarts the
 * one on the page being entered and moves the highlighted dot, hiding the dots on the last page.
 * Touches are inspected before normal dispatch, so a leftward swipe or a tap on the last page
 * clears the first-use flag and opens MainActivity.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.guide;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.infostore.AppSpecializedInfoStoreManager;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.main.MainActivity;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.fragment.guide.GuidePageFragment;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.repository.base.component.badgeview.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class GuidePageActivity extends NBSMTPageBaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Request code passed to requestPermissions; the same value comes back as requestCode in
     * onRequestPermissionsResult.
     */
    private final int SDK_PERMISSION_REQUEST = 127;

    LinearLayout guideDotsContainer;
    ViewPager viewPager;

    /**
     * The pager adapter holds this same list, so its order defines the page order, and dot i in
     * mIndicators matches page i.
     */
    private List<GuidePageFragment> guidePageFragments = new ArrayList<>();

    /**
     * Set only on ACTION_DOWN, so every later move and the final lift are measured from where the
     * finger first touched.
     */
    private float lastX = 0;
    /**
     * Direction seen on the most recent ACTION_MOVE, read when the finger lifts.
     */
    private boolean isRightToLeft = false;
    private GuidePageFragmentPagerAdapter guidePageFragmentPagerAdapter;

    private ArrayList<ImageView> mIndicators = new ArrayList<>();
    /**
     * Index 0 is the unselected dot and index 1 the selected one; both initIndicator and
     * onPageSelected rely on this order.
     */
    private int[] mIndicatorRes = new int[]{
        R.drawable.guide_dot_unselect_image,
        R.drawable.guide_dot_select_image};
    /**
     * One fragment is built per entry, so the length of this array sets the page count.
     */
    private int[] gifResids = new int[]{R.drawable.guidepage1,R.drawable.guidepage2,R.drawable.guidepage3};
    /**
     * Page whose animation is playing; it starts at 0 and is the page stopped on the next
     * selection.
     */
    private int currentIndex;

    @Override
    public boolean isHiddenDefaultHead() { return true; }

    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.guide);
    }

    @Override
    protected Drawable getHeadContainerBackgroundDrawable() {
        return new ColorDrawable(Color.parseColor("#FBFBFB"));
    }

    @Override
    protected void onFinishBindView() {
        getPersimmions();
        // Fragments must exist before initIndicator reads their count; with the order reversed it
        // would see 0 and draw no dots.
        initViews();
        initIndicator(guideDotsContainer, mIndicators, mIndicatorRes, 0, guidePageFragments.size());
    }

    private void initViews() {
        createGuidePageFragment();

        guidePageFragmentPagerAdapter = new GuidePageFragmentPagerAdapter(getSupportFragmentManager(), guidePageFragments);
        viewPager.setAdapter(guidePageFragmentPagerAdapter);
        viewPager.addOnPageChangeListener(this);
    }

    private void createGuidePageFragment() {
        for (int i = 0; i < gifResids.length; i++) {
            GuidePageFragment guidePageFragment = new GuidePageFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("gifResId", gifResids[i]);
            // Only the first page gets canAutoPlay, since it is visible without a page change;
            // later pages are started by playGIF from onPageSelected.
            if (i == 0){
                bundle.putBoolean("canAutoPlay", true);
            }
            guidePageFragment.setArguments(bundle);
            guidePageFragments.add(guidePageFragment);
        }
    }

    /**
     * getItem hands back the prebuilt fragment at a position instead of creating a new one.
     */
    class GuidePageFragmentPagerAdapter extends FragmentPagerAdapter{
        List<GuidePageFragment> guidePageFragments;

        public GuidePageFragmentPagerAdapter(FragmentManager fm, List<GuidePageFragment> guidePageFragments) {
            super(fm);
            this.guidePageFragments = guidePageFragments;
        }

        @Override
        public Fragment getItem(int position) {
            return guidePageFragments.get(position);
        }

        @Override
        public int getCount() {
            if (guidePageFragments == null)
                return 0;
            return guidePageFragments.size();
        }
    }

    private void initIndicator(LinearLayout container, List<ImageView> list, int[] resid, int id, int count) {
        // Clearing both the container and the list keeps the views and the list in step if this is
        // called again.
        container.removeAllViews();
        list.clear();
        //当图片多于1个时，显示指示器
        if (count > 1) {
            for (int i = 0; i < count; i++) {
                ImageView mImageView = new ImageView(GuidePageActivity.this);
                // id % count picks the highlighted dot; with id 0 and count 3, dot 0 gets resid[1]
                // and dots 1 and 2 get resid[0].
                if (i == id % count) {
                    mImageView.setImageResource(resid[1]);
                } else {
                    mImageView.setImageResource(resid[0]);
                }
                //默认图片之间间距
                mImageView.setPadding(DisplayUtil.dp2px(this, 2f), 0, DisplayUtil.dp2px(this, 2f), 0);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                //居中显示
                params.gravity = Gravity.CENTER_HORIZONTAL;
                mImageView.setLayoutParams(params);
                //添加到显示和数组中
                list.add(mImageView);
                container.addView(mImageView);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        //停止原来播放的GIF
        stopGIF(currentIndex);
        // currentIndex still holds the previous page when stopGIF runs, so the old animation stops
        // before the index moves.
        currentIndex = position;
        //处理新的GIF
        playGIF(position);
        //设置点的显示
        if (currentIndex == guidePageFragments.size() -1){
            // With three pages, selecting position 2 hides the dots, and swiping back to position
            // 1 shows them again.
            guideDotsContainer.setVisibility(View.GONE);
        }else{
            guideDotsContainer.setVisibility(View.VISIBLE);
        }
        // With a list of 3, the modulo leaves positions 0 to 2 unchanged, so the dot at the same
        // index is highlighted.
        int index = position % guidePageFragments.size();
        for (int i = 0; i < guidePageFragments.size(); i++) {
            if (i == index) {
                mIndicators.get(i).setImageResource(mIndicatorRes[1]);
            } else {
                mIndicators.get(i).setImageResource(mIndicatorRes[0]);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void playGIF(int position){
        GuidePageFragment guidePageFragment = guidePageFragments.get(position);
        // Stopping and resetting before start makes the animation replay from its first frame each
        // time the page is entered.
        guidePageFragment.stop();
        guidePageFragment.reset();
        guidePageFragment.start();
    }

    private void stopGIF(int position){
        guidePageFragments.get(position).stop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // This is positive when the finger is left of the down point; for example, down at
                // 300 and a move to 200 gives 100, a right-to-left swipe.
                float mx = lastX - event.getX();
                if (mx>0){
                    isRightToLeft = true;
                }else{
                    isRightToLeft = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A leftward swipe on the last page leaves the guide, because there is no page
                // further right.
                if(isRightToLeft && currentIndex == guidePageFragments.size() - 1){
                    startHomeActivity();
                }else{
                    // Otherwise, movement under 10 pixels from the down point counts as a tap,
                    // which also leaves the guide on the last page.
                    float dx = Math.abs(event.getX() - lastX);
                    if (dx < 10 && currentIndex == guidePageFragments.size() - 1){
                        startHomeActivity();
                    }
                }
                break;
        }
        // The event is always passed on, so the pager still scrolls and the fragments still
        // receive touches.
        return super.dispatchTouchEvent(event);
    }

    private void startHomeActivity() {
        // The first-use flag is cleared before leaving, and finish removes the guide so Back does
        // not return to it.
        AppSpecializedInfoStoreManager.setFirstUseApp(false);
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void getPersimmions() {
        // Runtime permission requests start at API 23; on earlier versions nothing is requested.
        if (Build.VERSION.SDK_INT >= 23) {
            ArrayList<String> permissions = new ArrayList<>();

            // Location permissions are added whenever they are not granted, without the rationale
            // check that addPermission applies.
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            addPermission(permissions, Manifest.permission.READ_PHONE_STATE);
            addPermission(permissions, Manifest.permission.CALL_PHONE);
            addPermission(permissions, Manifest.permission.WRITE_SETTINGS);
            addPermission(permissions, Manifest.permission.CAMERA);
            addPermission(permissions, Manifest.permission.NFC);

            // The system dialog is skipped when no permission was collected.
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
            }

        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private boolean addPermission(ArrayList<String> permissionsList, String permission) {
        // Returns true when the permission is granted or when a rationale should be shown, and
        // adds it to the list only when it is neither granted nor flagged for a rationale.
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale(permission)) {
                return true;
            } else {
                permissionsList.add(permission);
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] paramArrayOfInt) {
        // No handling happens here; the results are passed unchanged to the base class.
        super.onRequestPermissionsResult(requestCode, permissions, paramArrayOfInt);
    }
}
