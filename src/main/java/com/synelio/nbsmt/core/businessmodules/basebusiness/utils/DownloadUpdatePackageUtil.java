/*
 * Downloads a file from the given URL into NBSmtConstants.STORE_PATH as citizent.apk and reports
 * each stage to the caller's Handler by message code: 0 before the request, 3 with an
 * Integer[]{received, total} for progress, 1 on error and 2 when onResponse delivers the file.
 * getInstance creates the shared object on its first call and returns it afterwards. The Handler
 * passed to downloadAndInstallUpdatePackage must be non-null, because every callback calls a
 * method on it.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.utils;

import android.os.Handler;
import android.os.Message;

import com.synelio.nbsmt.core.businessmodules.basebusiness.constants.NBSmtConstants;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.OkHttpUtils;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;

/**
 *  下载安装apk包Util
 */
public class DownloadUpdatePackageUtil {

    /**
     * Reused by every progress callback; each progress message gets its own new array, so a later
     * callback cannot change a message the Handler has not handled yet.
     */
    private Integer[] values = new Integer[2];
    public static DownloadUpdatePackageUtil instance;

    public static DownloadUpdatePackageUtil getInstance(){
        if (null == instance){
            instance = new DownloadUpdatePackageUtil();
        }
        return instance;
    }

    /**
     * <b>下载安装apk包</b><br>
     */
    public void downloadAndInstallUpdatePackage(String urlChild, final Handler handler) {
        String appName = "citizent.apk";
        File file = new File(NBSmtConstants.STORE_PATH, appName);

        File file2 = file.getParentFile();
        // The parent folder is created first, so the callback has somewhere to write the file.
        if (!file2.exists()){
            file2.mkdirs();
        }
        // An earlier file of the same name is deleted before the request is sent.
        if (file.exists()) {
            file.delete();
        }

        OkHttpUtils.get().url(urlChild).build()
                .execute(new FileCallBack(NBSmtConstants.STORE_PATH, appName) {
                    @Override
                    public void onBefore(Request request, int id) {
                        // sendMessage
                        handler.sendEmptyMessage(0);
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        // Progress times total gives the received count, cast to int. With
                        // progress 0.25 and total 4000, the message carries {1000, 4000}.
                        values[0] = (int) (progress * total);
                        values[1] = (int) total;

                        Message message = handler.obtainMessage();
                        message.what = 3;
                        message.obj = new Integer[]{values[0], values[1]};
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // sendMessage
                        handler.sendEmptyMessage(1);
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        // sendMessage
                        handler.sendEmptyMessage(2);
                    }
                });

    }
}
