package app.info;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.renderscript.RSRuntimeException;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import jp.wasabeef.glide.transformations.internal.RSBlur;
import jp.wasabeef.glide.transformations.internal.FastBlur;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Instead of transforming provided bitmap, it copies the bitmap into temporary, lower quality bitmap,
 * blurs that bitmap and returns it.
 */
public class BlurTransformation extends BitmapTransformation {

    /**
     * updateDiskCacheKey writes KEY_BYTES with radius and sampleSize, so changing this string changes the disk
     * cache key of every blurred image.
     */
    private static Charset charset = Charset.forName("UTF-8");
    private static final byte[] KEY_BYTES = "com.example.glidetest.BlurTransformation".getBytes(charset);
    private static int DEFAULT_SAMPLE_SIZE = 1;

    private int radius;
    private Context appContext;
    private BitmapPool bitmapPool;
    private int sampleSize;

    /**
     * Blur transformation with default bitmapPool and full sample size.
     *
     * @param context application context.
     * @param radius  blur radius, the bigger value - the more blurred image will be.
     */
    public BlurTransformation(Context context, int radius) {
        // DEFAULT_SAMPLE_SIZE is 1, so this constructor blurs at full resolution.
        this(context, Glide.get(context).getBitmapPool(), radius, DEFAULT_SAMPLE_SIZE);
    }

    /**
     * Blur transformation.
     *
     * @param context    application context.
     * @param pool       An {@link BitmapPool} for re-using Bitmaps.
     * @param radius     blur radius, the bigger value - the more blurred image will be.
     * @param sampleSize sampling rate. The bigger the value - the more blurred image will be.
     */
    public BlurTransformation(Context context, BitmapPool pool, int radius, int sampleSize) {
        // Only the application context is kept, so the transformation does not hold an activity.
        appContext = context.getApplicationContext();
        bitmapPool = pool;
        this.radius = radius;
        this.sampleSize = sampleSize;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        //源图片的宽度
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // sampleSize must be at least 1, since 0 throws ArithmeticException, and no larger than
        // either side, since a zero width or height fails bitmap creation. For example, 1081×721
        // with sampleSize 4 gives 270×180; integer division drops the remainder.
        int scaledWidth = width / sampleSize;
        int scaledHeight = height / sampleSize;

        // When the pool yields null, a new ARGB_8888 bitmap of the scaled size is made.
        Bitmap bitmap = bitmapPool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        // Scaling by 1/sampleSize lets the full source drawn at 0,0 fill the smaller bitmap;
        // FILTER_BITMAP_FLAG smooths the downscale.
        canvas.scale(1 / (float) sampleSize, 1 / (float) sampleSize);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);

        // RenderScript is tried from API 18 on. A RSRuntimeException there, like any older device,
        // falls back to FastBlur.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            try {
                RSBlur.blur(appContext, bitmap, radius);
            } catch (RSRuntimeException e) {
                // RenderScript 失败时改用软件模糊
                bitmap = FastBlur.blur(bitmap, radius, true);
            }
        } else {
            bitmap = FastBlur.blur(bitmap, radius, true);
        }
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation
                && ((BlurTransformation) o).radius == radius
                && ((BlurTransformation) o).sampleSize == sampleSize;
    }

    @Override
    public int hashCode() {
        return 31 * (31 * -1101041951 + radius) + sampleSize;
    }


    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(KEY_BYTES);
        messageDigest.update(ByteBuffer.allocate(8).putInt(radius).putInt(sampleSize).array());
    }
}
