package com.synelio.nbsmt.core.businessmodules.basebusiness.entity;

/**
 * Temporary Aliyun OSS credentials and the target of one upload.
 */
public class OssStsResponse {
    public String accessKeyId;
    public String accessKeySecret;
    public String stsToken;
    // OSS region, e.g. "oss-cn-hangzhou"
    public String region;
    public String bucket;
    public String objectName;
    // Address the uploaded file is served from
    public String sourceDomain;
}
