/*
 * Shares content to WeChat and QQ, and captures a View into a bitmap. The three WeChat methods
 * wrap their content in a media object and pass it to sendToWeChat. sendToWeChat checks that
 * WeChat is installed, fills the title, description and a thumbnail shrunk toward 32 KB, and
 * returns the result of sendReq. For QQ, a Bundle is built and the share call is posted to
 * MainHandler; results come back through qqListener to the ShareListener. getInstance sets that
 * listener and the activity on a single shared instance, and shareWebpageToQQ records shareType
 * for qqListener to read.
 */
package app.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.res.StringRes;

import com.gardavia.module_base.application.AppApplication;
import com.gardavia.module_base.qq.MainHandler;
import com.gardavia.module_base.hxBase.l.ToastUtils;
import com.gardavia.module_base.wxapi.IWXAPIManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class ShareManager {
    private static ShareManager instance;
    private ShareListener listener;
    private Activity activity;

    /**
     * Only shareWebpageToQQ sets this value, and onCancel reads it. A value of 5 suppresses both
     * the cancel toast and the cancel callback.
     */
    private int shareType;

    /**
     * Each call replaces the activity and listener, so an earlier caller's listener stops
     * receiving QQ results.
     */
    public static ShareManager getInstance(Activity activity,ShareListener listener){
        if (instance == null){
            instance = new ShareManager();
        }
        instance.activity = activity;
        instance.listener = listener;
        return instance;
    }

    public interface ShareListener{
        void onComplete(Object value);
        void onError(String errMsg);
        void onCancel();
    }

    /**
     * After release the QQ callbacks find no listener and forward nothing. The next getInstance
     * call creates a new instance.
     */
    public void release(){
        if (activity != null)
            activity = null;
        if (listener != null)
            listener = null;
        if (instance != null)
            instance = null;
    }

    /**
     * 图片分享到微信
     */
    public boolean shareImageToWeChat(Bitmap bmp , int scene) {

        WXImageObject imageObject = new WXImageObject(bmp);
        // The same bitmap serves as the image and as the thumbnail, and the thumbnail copy is
        // compressed separately.
        return sendToWeChat(imageObject, null, bmp, null, scene);
    }

    /**
     * 分享网页到微信
     */
    public boolean shareWebpageToWeChat(String webUrl,String title, Bitmap thumb,String description, int scene) {

        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = webUrl;
        return sendToWeChat(webpageObject, title, thumb, description, scene);

    }
    /**
     * 分享小程序到微信
     */
    public boolean shareMiniProgram(String id,String webUrl, String title, Bitmap thumb, String description, int scene) {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        // 兼容低版本微信的网页链接
        miniProgramObj.webpageUrl = webUrl;
        // 小程序版本：0为正式版，1为开发版，2为体验版
        miniProgramObj.miniprogramType = 0;
        miniProgramObj.userName = "YOUR_MINIPROGRAM_ORIGINAL_ID";     // 小程序的原始Id
        miniProgramObj.path = id;//拉起的小程序页面的可带参数路径
        return sendToWeChat(miniProgramObj, title, thumb, description, scene);
    }

    /**
     * 公共方法：发送到微信
     */
    private boolean sendToWeChat(WXMediaMessage.IMediaObject mediaObject, String title, Bitmap thumb, String description, int scene) {
        IWXAPI iwxapi = IWXAPIManager.getInstance().getIwxapi();
        // When WeChat is not installed, the method returns false before any message is built.
        if (!iwxapi.isWXAppInstalled()){
            ToastUtils.showSingletonToast("请先安装微信");
            return false;
        }
        WXMediaMessage msg = new WXMediaMessage(mediaObject);
        // A null title or description leaves that message field unset instead of writing null.
        if (title != null){
            msg.title = title;
        }
        if (description != null) {
            msg.description = description;
        }
        if (thumb != null){
            // toRecycle is false, so the caller's bitmap stays usable after the thumbnail bytes
            // are made.
            msg.thumbData = getImageBytes(thumb,false);//大于32k会失败！！！！！！
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Every share type uses the "img" prefix plus the current millisecond time as its
        // transaction id.
        req.transaction = generateTransaction("img");
        req.message = msg;
        req.scene = scene;// 发送的目的场景：WXSceneTimeline(朋友圈) 和 WXSceneSession(好友)
        return iwxapi.sendReq(req);
    }

    /**
     * Bitmap 转 Bytes
     */
    private byte[] getImageBytes(Bitmap bmp, boolean toRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // The first attempt is lossless PNG; PNG ignores the quality value.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (toRecycle) {
            bmp.recycle();
        }
        Log.i("TAG","getImageBytes length: "+output.toByteArray().length);
        //如果压缩后大小大于32K，则循环压缩
        for(int i = 100;output.toByteArray().length > 32 * 1024 && i != 10;i -= 10){
            output.reset();
            bmp.compress(Bitmap.CompressFormat.JPEG,i,output);
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     *获取唯一标识
     */
    private static String generateTransaction(String prefix) {
        // A null prefix gives the bare millisecond time, and "img" gives something like
        // "img1420790502675".
        return (prefix == null) ?  String.valueOf(System.currentTimeMillis()) : prefix + System.currentTimeMillis();
    }


    public void shareToQQ2(Activity context,Bundle params){
        // The share call is posted to MainHandler and runs there. If AppApplication.getTencent()
        // returns null, nothing happens and no listener method is called.
        MainHandler.getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (AppApplication.getTencent() != null) {
                    AppApplication.getTencent().shareToQQ(context, params,qqListener);
                }
            }
        });
    }

    private IUiListener qqListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            if (listener != null){
                listener.onComplete(response);
            }
        }

        @Override
        public void onError(UiError uiError) {
            Log.i("TAG","shareErr:"+uiError.errorMessage);
            // The toast is shown before the listener is notified, using the activity stored by
            // getInstance.
            Toast.makeText(activity,"分享失败",Toast.LENGTH_SHORT).show();
            if (listener != null){
                listener.onError(uiError.errorMessage);
            }
        }

        @Override
        public void onCancel() {
            if (shareType != 5){
                Toast.makeText(activity,"用户取消分享",Toast.LENGTH_SHORT).show();
                if (listener != null){
                    listener.onCancel();
                }
            }
        }
    };


    /**
     * QQ分享网页
     */
    public void shareWebpageToQQ(Activity activity, String title, String link, String summary, int shareType){
        this.shareType = shareType;
        Bundle params = buildQQBundle(activity,title,link,summary,shareType,0,null);

        shareToQQ2(activity,params);

    }

    public Bundle buildQQBundle(Activity activity,String title, String link, String summary,int shareType,int scanFlag, List<String> imagePaths) {

        Bundle params = new Bundle();
        // Concatenating with "" turns a null title into the text "null".
        params.putString("title", "" + title);
        //这条分享消息被好友点击后的跳转URL
        params.putString("targetUrl", link);
        params.putString("summary", summary);

        // The activity parameter must be non-null, because the app name is read from its
        // resources.
        params.putString("appName", activity.getResources().getString(StringRes.app_name));
        //分享类型
        params.putInt("req_type", shareType);
        // shareWebpageToQQ always passes 0 for cflag and null for imagePaths.
        params.putInt("cflag",scanFlag);
        ArrayList<String> imageUrls = new ArrayList<>();
        if (imagePaths != null && imagePaths.size() != 0)
            imageUrls.addAll(imagePaths);
        // The "imageUrl" key is always present, and it holds an empty list when there are no image
        // paths.
        params.putStringArrayList("imageUrl", imageUrls);
        return params;
    }


    /**
     * View截图
     */
    public Bitmap captureView(View view,int width,int height){
        Bitmap bitmap = null;
        Bitmap cache = null;
        // A null view returns null. Otherwise the drawing-cache flag, background color and alpha
        // are saved, changed for the capture, and restored on both exit paths.
        if (view != null) {
            //remove the focus can keep the EditText without last input cursor
            view.clearFocus();
            view.setPressed(false);

            boolean willNotCache = view.willNotCacheDrawing();
            view.setWillNotCacheDrawing(false);

            // Reset the drawing cache background color to fully transparent
            // for the duration of this operation
            int color = view.getDrawingCacheBackgroundColor();
            // A background color of 0 is fully transparent, so areas the view leaves undrawn stay
            // transparent in the capture.
            view.setDrawingCacheBackgroundColor(0);

            float alpha = view.getAlpha();
            view.setAlpha(1.0f);

            // A cache drawn over a non-zero background would still show that color, so it is
            // destroyed to force a rebuild on the transparent background.
            if (color != 0) {
                view.destroyDrawingCache();
            }
            // The view is measured and laid out at exactly width × height. It keeps that size and
            // position afterwards, because only the cache flag, background color and alpha are
            // restored.
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            view.layout(0,0,width,height);

            view.buildDrawingCache();
            cache = view.getDrawingCache();

            // When no cache can be built, the saved state is restored and null is returned.
            if (cache == null) {
                Log.e("view.ProcessImageToBlur", "failed getViewBitmap(" + view + ")", new RuntimeException());
                view.setAlpha(alpha);
                view.setWillNotCacheDrawing(willNotCache);
                view.setDrawingCacheBackgroundColor(color);
                return null;
            }
            bitmap = Bitmap.createBitmap(cache);

            // Restore the view
            view.setAlpha(alpha);
            // The bitmap is created from the cache before this call destroys it.
            view.destroyDrawingCache();
            view.setWillNotCacheDrawing(willNotCache);
            view.setDrawingCacheBackgroundColor(color);
        }
        return bitmap;
    }
}
