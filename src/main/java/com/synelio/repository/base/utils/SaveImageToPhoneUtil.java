package com.synelio.repository.base.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves pictures from web pages into the phone's picture folder.
 */
public class SaveImageToPhoneUtil {

    /**
     * Writes the bitmap as a JPEG into Pictures/&lt;package name&gt;/ and asks the media scanner
     * to add it to the gallery. config holds the web page's call parameters; the file is named by
     * the current time. Returns false when there is no bitmap or the file cannot be written.
     */
    public static boolean saveImageToPhone(Context context, Bitmap bitmap, JSONObject config) {
        if (bitmap == null) {
            return false;
        }
        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), context.getPackageName());
        if (!directory.exists() && !directory.mkdirs()) {
            return false;
        }
        File imageFile = new File(directory, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream outputStream = new FileOutputStream(imageFile)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageFile)));
        return true;
    }
}
