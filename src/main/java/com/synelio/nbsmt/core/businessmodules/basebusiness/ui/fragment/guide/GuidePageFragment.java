/*
 * Shows one GIF from a resource id passed in the fragment arguments and plays it at most once. Its
 * playback controls forward to the GifDrawable when one was created, and otherwise do nothing or
 * return null. The drawable is decoded after view binding and recycled in onDestroy.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.fragment.guide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.pagebase.fragment.NBSMTPageBaseFragment;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class GuidePageFragment extends NBSMTPageBaseFragment {


    /**
     * Null until onFinishBindView decodes it; every public wrapper checks for null first.
     */
    GifDrawable gifDrawable;

    @Override
    protected ViewGroup onInitContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateViewGroup(inflater,R.layout.guidepagefragment);
    }

    @BindView(R.id.gifImageView)
    GifImageView gifImageView;


    @Override
    protected void onFinishBindView() {
        try {
            if (getArguments()==null)return;
            // The arguments carry the GIF resource id under "gifResId". A decode failure throws
            // IOException, which is caught below, and the drawable stays unset.
            gifDrawable=new GifDrawable(getResources(),getArguments().getInt("gifResId"));
            // Plays once instead of looping.
            gifDrawable.setLoopCount(1);
            gifImageView.setImageDrawable(gifDrawable);
            // A missing "canAutoPlay" counts as false, so by default the animation is stopped
            // right after it is set and needs start().
            if (getArguments().getBoolean("canAutoPlay",false)==false){
                stop();
            }
        }catch (IOException ioe){
            ioe.printStackTrace();
        }
    }

    /**
     * Returns a boxed Boolean so that null can mean no drawable exists; callers must null-check
     * before unboxing.
     */
    public Boolean isRecycled() {
        GifDrawable gsd=checkGifDrawable();
        if (gsd!=null){
            return gsd.isRecycled();
        }
        return null;
    }

    public void recycle() {
        GifDrawable gsd=checkGifDrawable();
        if (gsd!=null){
            gsd.recycle();
        }
    }

    public void setSpeed(float factor) {
        GifDrawable gsd=checkGifDrawable();
        if (gsd!=null){
            gsd.setSpeed(factor);
        }
    }
    public Integer getDuration() {
        GifDrawable gsd=checkGifDrawable();
        if (gsd!=null){
            return gsd.getDuration();
        }
        return null;
    }

    public Boolean isPlaying() {
        GifDrawable gsd=checkGifDrawable();
        if (gsd!=null){
            return gsd.isPlaying();
        }
        return null;
    }

    public void start() {
        GifDrawable gsd=checkGifDrawable();
        if (gsd!=null){
            gsd.start();
        }
    }

    public void stop() {
        GifDrawable gsd=checkGifDrawable();
        if (gsd!=null){
            gsd.stop();
        }
    }

    public  void seekTo(int position) {
        GifDrawable gsd=checkGifDrawable();
        if (gsd!=null){
            gsd.seekTo(position);
        }
    }

    public void reset() {
        GifDrawable gsd=checkGifDrawable();
        if (gsd!=null){
            gsd.reset();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // isRecycled() is null when no drawable was created
        Boolean recycled = isRecycled();
        // Recycles only a drawable that exists and is not yet recycled, releasing its resources
        // when the fragment is destroyed.
        if (recycled != null && !recycled){
            recycle();
        }
    }

    /**
     * Returns the current drawable field as it is, null included.
     */
    public GifDrawable checkGifDrawable(){
        if (gifDrawable!=null){
            return gifDrawable;
        }else {
            return null;
        }
    }
}
