/*
 * Starts the update download through DownloadUpdatePackageUtil and reacts to the messages it posts
 * back. A failed download shows a toast; a finished one launches an install intent for the stored
 * package file. The handler is the only link between the download and the install step.
 */
package com.synelio.nbsmt.base.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.synelio.nbsmt.core.businessmodules.basebusiness.constants.NBSmtConstants;
import com.synelio.nbsmt.core.businessmodules.basebusiness.utils.DownloadUpdatePackageUtil;
import com.synelio.repository.base.utils.CorrespondingUriFromFileParseUtil;

import java.io.File;

/**
 * Downloads a new version of the app (through DownloadUpdatePackageUtil) and hands the package
 * to the system installer once it is in.
 */
public class AppUpdater {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final AppUpdater INSTANCE = new AppUpdater();

    public static AppUpdater getInstance() {
        return INSTANCE;
    }

    public void downloadAndInstallUpdatePackage(final Context context, String url) {
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, and the messages are handled on that thread.
        DownloadUpdatePackageUtil.getInstance().downloadAndInstallUpdatePackage(url, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // DownloadUpdatePackageUtil reports 1 for a failed and 2 for a finished download.
                if (msg.what == 1) {
                    Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                } else if (msg.what == 2) {
                    Uri uri = CorrespondingUriFromFileParseUtil.getCorrespondingUriFromFile(context,
                            "com.synelio.nbsmt.provider", new File(NBSmtConstants.STORE_PATH + "citizent.apk"));
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // NEW_TASK lets a non-Activity context start the installer, and the read grant
                    // lets the installer open the content uri.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                    context.startActivity(intent);
                }
            }
        });
    }
}
