/*
 * Builds URL strings by plain concatenation, with no encoding or checking of the parts.
 */
package com.gardavia.module_base.aliyunoss;

import app.util.Md5Utils;

import java.io.File;

public class OSSUrlBuilder {

    public static String buildWatermarkUrl(String bucket, String endpoint, String photoId) {
        return "https://" + bucket + "." + endpoint + "/" + photoId + "?x-oss-process=style/watermark_style";
    }

    public static String buildObjectUrl(String bucket, String endpoint, String photoId) {
        return "https://" + bucket + "." + endpoint + "/" + photoId;
    }

    /**
     * The endpoint is prefixed with no separator, so it must end with its own slash.
     */
    public static String buildImageUrl(String path, String endpoint) {
        return endpoint + Md5Utils.getFileMd5(new File(path)) + ".png";
    }

}
