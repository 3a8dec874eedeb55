/*
 * Glide transformation that center-crops an image to the requested size, then redraws it with
 * corners of a radius fixed at construction. equals, hashCode and the disk cache key depend only
 * on that radius, so instances with the same radius share cache entries.
 */
package app.info;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import app.util.ViewUtils;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.security.MessageDigest;

public class RoundedCornersTransform extends CenterCrop {
    // Set per instance by the constructor
    private float cornerRadius = 10.0f;

    public RoundedCornersTransform(Context mContext, int cornerRadius) {
        // The given radius goes through ViewUtils.dp2px and the converted value is what the
        // corners are drawn with.
        this.cornerRadius = ViewUtils.dp2px(mContext, cornerRadius);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first means the corners are cut at the output size, not the source size.
        Bitmap bitmap = super.transform(pool, toTransform, outWidth, outHeight);
        return roundBitmap(pool, bitmap);
    }

    private Bitmap roundBitmap(BitmapPool pool, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }

        // Reuse a pooled bitmap when one is available
        Bitmap result = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // CLAMP with a rectangle the exact size of the bitmap maps each source pixel once; the
        // rounded rectangle alone decides which pixels get painted.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransform && ((RoundedCornersTransform) o).cornerRadius == cornerRadius;
    }

    @Override
    public int hashCode() {
        return 31 * getClass().getName().hashCode() + Float.floatToIntBits(cornerRadius);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // With a radius of 24.0 the digested string is the class name followed by 24.0, so a
        // different radius gives a different cache key.
        messageDigest.update((getClass().getName() + cornerRadius).getBytes(Key.CHARSET));
    }
}
