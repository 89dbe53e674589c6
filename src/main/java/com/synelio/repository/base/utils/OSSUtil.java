package com.synelio.repository.base.utils;

import android.content.Context;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;

/**
 * Uploads files to Aliyun OSS with temporary (STS) credentials.
 */
public class OSSUtil {

    /**
     * Receives the upload's progress and its outcome. The OSS SDK calls these on its own worker
     * threads, so UI work must be posted to the main thread.
     */
    public interface OssUploadCallback extends OSSCompletedCallback<PutObjectRequest, PutObjectResult>, OSSProgressCallback<PutObjectRequest> {
    }

    /**
     * Starts an asynchronous upload of file to objectKey in bucketName at endpoint, signed with
     * the STS key pair and security token the server handed out.
     */
    public static void uploadFile(Context context, String endpoint, String accessKeyId, String accessKeySecret, String securityToken,
                                  String bucketName, String objectKey, File file, OssUploadCallback callback) {
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
        OSS oss = new OSSClient(context.getApplicationContext(), endpoint, credentialProvider);
        PutObjectRequest putObjectRequest = new PutObjectRequest(bucketName, objectKey, file.getAbsolutePath());
        putObjectRequest.setProgressCallback(callback);
        oss.asyncPutObject(putObjectRequest, callback);
    }
}
