package com.synelio.nbsmt.core.customwidgets.okhttpwrapper.callback;

import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;

/**
 * Saves the response body as destFileDir/destFileName and reports the download progress.
 */
public abstract class FileCallBack extends Callback<File>
{
    private final String destFileDir;

    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName)
    {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    /**
     * Writes the body to the file, replacing any earlier one. When the body length is known,
     * inProgress is called on the main thread each time another whole percent has arrived.
     */
    @Override
    public File parseNetworkResponse(Response response, final int id) throws IOException
    {
        File dir = new File(destFileDir);
        if (!dir.exists())
        {
            dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        final long total = response.body().contentLength();
        try (InputStream inputStream = response.body().byteStream();
             FileOutputStream outputStream = new FileOutputStream(file))
        {
            byte[] buffer = new byte[8192];
            long sum = 0;
            int lastPercent = -1;
            int length;
            while ((length = inputStream.read(buffer)) != -1)
            {
                outputStream.write(buffer, 0, length);
                sum += length;
                if (total > 0 && (int) (sum * 100 / total) != lastPercent)
                {
                    lastPercent = (int) (sum * 100 / total);
                    final float progress = sum * 1.0f / total;
                    OkHttpUtils.getInstance().runOnMainThread(() -> inProgress(progress, total, id));
                }
            }
            outputStream.flush();
        }
        return file;
    }
}
