/*
 * Plain public string fields carrying credential, expiry, directory, callback, endpoint and bucket
 * values, with no methods, defaults or checks.
 */
package com.gardavia.module_base.bean.oss;

/**
 * 阿里云对象存储OSS凭证
 */
final public class AliyunOSSCer {
    public String accessKeyId;
    public String accessKeySecret;
    public String securityToken;
    public String dir;
    public String callback;
    public String expiration;
    public String endpoint;
    public String bucketName;
}
