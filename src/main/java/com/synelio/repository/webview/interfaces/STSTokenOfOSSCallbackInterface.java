package com.synelio.repository.webview.interfaces;

/**
 * Given the temporary (STS) credentials for uploading one file to Aliyun OSS.
 */
public interface STSTokenOfOSSCallbackInterface {

    void onGetSTSTokenResponse(String accessKeyId, String accessKeySecret, String securityToken, String expiration,
                               String bucketName, String sourceDomain, String region);
}
