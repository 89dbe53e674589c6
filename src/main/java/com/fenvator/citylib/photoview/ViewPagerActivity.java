/*
 * Builds a pager whose pages are created on demand. Each page is a full-size ImageView that Glide
 * fills from one entry of the string array. The pager removes that same view when the page is
 * dropped.
 */
package com.fenvator.citylib.photoview;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenvator.citylib.R;
import com.fenvator.citylib.utils.Config;

/**
 * Shows the pictures of the "imgsId" extra (addresses, or ids of pictures on the union-cities
 * server) one page each, under the "title" extra. A tap on a picture closes the screen.
 */
public class ViewPagerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.citylib_view_pager);
        final String[] imgs = getIntent().getStringArrayExtra("imgsId");
        ((TextView) findViewById(R.id.pager_title)).setText(getIntent().getStringExtra("title"));
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A missing extra gives an empty pager instead of a crash.
                return imgs == null ? 0 : imgs.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The page object returned by instantiateItem is the ImageView itself, so identity
                // is the match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ViewPagerActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                String img = imgs[position];
                // An entry containing "://" is loaded as it is. Any other entry is taken as an
                // image id, e.g. "abc" loads URL + "/file/image?uid=abc".
                Glide.with(ViewPagerActivity.this)
                        .load(img.contains("://") ? img : Config.getUrlFromImageId(img))
                        .into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // The pager does not add page views itself, so the view is added here before it is
                // returned.
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }
}
