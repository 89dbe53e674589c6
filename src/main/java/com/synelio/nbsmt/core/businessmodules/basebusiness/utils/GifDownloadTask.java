/*
 * Downloads the GIF at url to a file through Glide, shows it in gifImageView as a GifDrawable,
 * then tells an optional listener. The tag check on gifUrlTagView lets a caller that reuses views
 * drop a result for a URL the view no longer shows.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;

import java.io.File;
import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class GifDownloadTask {

    public String url;
    public GifImageView gifImageView;
    public View gifUrlTagView;

    public GifDownloadTask(String url, GifImageView gifImageView, View gifUrlTagView) {
        this.url = url;
        this.gifImageView = gifImageView;
        this.gifUrlTagView = gifUrlTagView;
    }

    public void start(
            Context context, final GifDownloadTaskListener gifDownloadTaskListener) {
        // downloadOnly hands back the cached file rather than a decoded bitmap, which is what the
        // GifDrawable constructor below reads from.
        Glide.with(context).load(url).downloadOnly(new ViewTarget<GifImageView, File>(gifImageView) {
            @Override
            public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                // The tag of gifUrlTagView must still equal url (case ignored), or the file is
                // dropped; for example, a view retagged to another URL mid-download keeps its
                // newer image. The tag must be a String or null for this cast.
                if (url.equalsIgnoreCase((String) gifUrlTagView.getTag())) {
                    try {
                        GifDrawable gifFromFile = new GifDrawable(resource);
                        gifImageView.setImageDrawable(gifFromFile);
                        if (gifDownloadTaskListener != null) {
                            gifDownloadTaskListener.onResourceReady();
                        }
                    } catch (IOException io) {
                        // On a read failure the trace is printed and the listener is not called.
                        io.printStackTrace();
                    }
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // A failed download only runs ViewTarget's default handling; the listener is never
                // told.
                super.onLoadFailed(e, errorDrawable);
            }
        });
    }

    public interface GifDownloadTaskListener{
        void onResourceReady();
    }
}
