package com.fenvator.citylib.http;

/**
 * Counterpart of HttpHelp for plain (unencrypted) requests.
 */
public class HttpHelpNormal {

    public interface ReqProgressCallBack {
        /**
         * @param total     上传总长度
         * @param completed 已上传长度
         */
        void onProgress(long total, long completed);
    }
}
