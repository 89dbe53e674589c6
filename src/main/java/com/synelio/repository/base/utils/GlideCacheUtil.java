package com.synelio.repository.base.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;

/**
 * Size and clearing of Glide's image cache.
 */
public class GlideCacheUtil {

    /**
     * Bytes used by Glide's disk cache, which lives in the app's internal cache folder.
     */
    public static long getCacheSize(Context context) {
        return getFolderSize(new File(context.getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR));
    }

    /**
     * Clears Glide's memory cache on the main thread and its disk cache on a worker thread, as
     * Glide requires; the disk may still be clearing when this returns.
     */
    public static void clearAllCache(final Context context) {
        final Context appContext = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(() -> Glide.get(appContext).clearMemory());
        new Thread(() -> Glide.get(appContext).clearDiskCache()).start();
    }

    private static long getFolderSize(File file) {
        if (!file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }
}
