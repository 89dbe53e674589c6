/*
 * First-run guide screen. Two inflated pages go into a ViewPager, and the adapter receives this
 * activity as its ActionCallback. When the adapter calls doSomething, the activity opens
 * MainActivity and finishes, so back does not lead to the guide again.
 */
package com.synelio.nbsmt.base.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.callback.ActionCallback;
import com.synelio.nbsmt.base.ui.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuidepageActivity extends BaseActivity implements  ViewPager.OnPageChangeListener, ActionCallback{
    /**
     * Filled in initViewPager, in page order.
     */
    private List<View> pageViews=null;

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.guide);
        initViewPager();
    }

    private void initViewPager() {
        ViewPager vp = (ViewPager) findViewById(R.id.viewpager);
        LayoutInflater inflater=LayoutInflater.from(this);
        pageViews=new ArrayList<View>();
        pageViews.add(inflater.inflate(R.layout.guide_page_one, null));
        pageViews.add(inflater.inflate(R.layout.guide_page_two, null));
        ViewPagerAdapter pagerAdapter=new ViewPagerAdapter(pageViews, this);
        vp.setAdapter(pagerAdapter);
        // The page-change callbacks below are empty, so page changes trigger nothing here.
        vp.setOnPageChangeListener(this);
    }


    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {

    }

    @Override
    public void doSomething() {
        Intent intent=new Intent(this,MainActivity.class);
        startActivity(intent);
        // Removes the guide from the back stack once the main screen has been started.
        finish();
    }
}
