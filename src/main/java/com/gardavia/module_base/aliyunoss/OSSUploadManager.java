/*
 * Uploads a local file to Alibaba Cloud OSS and reports progress, failure or a resulting URL to
 * one listener. getInstance creates the shared manager. init must then build the OSS client from
 * STS credentials, because upload returns without doing anything while that client is null. upload
 * builds a PutObjectRequest with CRC64 checking and server callback parameters, starts it
 * asynchronously and waits for it to finish. On success the URL is built by OSSUrlBuilder from the
 * bucketName field and the endpoint last passed to init.
 */
package com.gardavia.module_base.aliyunoss;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.gardavia.module_base.bean.oss.CallbackObj;

import java.util.HashMap;

public class OSSUploadManager {

    /**
     * Only one listener is held; setListener replaces it, and each callback is skipped while it is
     * null.
     */
    private UploadListener listener;
    private OSS ossClient = null;
    private Context context;

    private String endpoint = "http://oss-cn-beijing.aliyuncs.com";
    /**
     * Bucket name placed in every success URL, whatever bucket argument upload received.
     */
    private String bucketName = "examplebrand";

    /**
     * Set by init; while it is null, upload sends an empty callback parameter map.
     */
    private CallbackObj callbackObj;

    // 定义接口，用于传递上传进度和结果
    public interface UploadListener {
        void onProgress(PutObjectRequest request, long currentSize, long totalSize);
        void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException);
        void onSuccess(String url);
    }

    private static OSSUploadManager instance = null;

    private OSSUploadManager(Context context) {
        this.context = context;
    }
    /**
     * 获取实例
     */
    public static OSSUploadManager getInstance(Context context) {
        // The context from the first call is kept; context arguments on later calls are ignored.
        if (instance == null) {
            synchronized (OSSUploadManager.class) {
                if (instance == null) {
                    instance = new OSSUploadManager(context);
                }
            }
        }
        return instance;
    }


    private ClientConfiguration clientConfig = null;
    // 通知进度变化的内部方法
    private void notifyProgress(PutObjectRequest request, long currentSize, long totalSize) {
        Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
        if (listener != null) {
            listener.onProgress(request, currentSize, totalSize);
        }
    }

    /**
     * 设置监听器
     */
    public void setListener(UploadListener listener) {
        this.listener = listener;
    }


    /**
     * 初始化
     *
     */
    public void init(String accessKeyId, String accessKeySecret, String securityToken, String endpoint, CallbackObj callbackObj) {
        // endpoint and callbackObj are stored even when context is null, but then no client is
        // built and later uploads return at once.
        this.endpoint = endpoint;
        this.callbackObj = callbackObj;

        if (context != null) {
            clientConfig = new ClientConfiguration();
            // Timeouts are in milliseconds, so 300000 is five minutes; at most five requests run
            // at once and a failed request is retried up to twice.
            clientConfig.setConnectionTimeout(300000);
            clientConfig.setSocketTimeout(300000);
            clientConfig.setMaxConcurrentRequest(5);
            clientConfig.setMaxErrorRetry(2);

            OSSLog.enableLog();
            OSSStsTokenCredentialProvider credentialProvider =
                    new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
            // Each init call replaces the client, so new credentials apply to later uploads.
            ossClient =
                    new OSSClient(context, endpoint, credentialProvider, clientConfig);
        }
    }

    /**
     * 上传文件
     *
     */
    public void upload(String bucket, final String objectKey, final String filePath) {
        // An empty key or path ends the call with no listener callback.
        if (TextUtils.isEmpty(objectKey) || TextUtils.isEmpty(filePath)) {
            return;
        }

        if (ossClient == null) {
            return;
        }

        // 构造上传请求。
        PutObjectRequest put = new PutObjectRequest(bucket, objectKey, filePath);

        ObjectMetadata objectMetadata = new ObjectMetadata();
        objectMetadata.setContentType("application/octet-stream"); // 设置content-type。
        put.setMetadata(objectMetadata);

        put.setCRC64(OSSRequest.CRC64Config.YES);  //开启CRC校验。

        // 设置上传的回调参数。
        put.setCallbackParam(new HashMap<String, String>() {{
            if (callbackObj != null) {
                put("callbackUrl", callbackObj.callbackUrl);
                put("callbackBody", callbackObj.callbackBody);
                put("callbackHost", callbackObj.callbackHost);
                put("callbackBodyType", callbackObj.callbackBodyType);
            }
        }});

        // 设置上传进度回调。
        put.setProgressCallback((request, currentSize, totalSize) -> notifyProgress(request, currentSize, totalSize));

        // 异步上传时可以设置回调。
        ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (listener != null) {
                    listener.onFailure(request, clientException, serviceException);
                }
            }

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                String url = "";
                // Keys ending in .mp4 get the plain object URL; any other key gets the watermark
                // style, so key a/p.jpg ends in /a/p.jpg?x-oss-process=style/watermark_style.
                if (objectKey.endsWith(".mp4")) {
                    url = OSSUrlBuilder.buildObjectUrl(bucketName, endpoint, objectKey);

                } else {
                    // 需要水印
                    url = OSSUrlBuilder.buildWatermarkUrl(bucketName, endpoint, objectKey);
                }
                if (listener != null) {
                    listener.onSuccess(url);
                }
            }
        }).waitUntilFinished();
    }
}
