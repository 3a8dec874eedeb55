package app.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Resizes pictures, for example a logo for a share card.
 */
public class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * The picture stretched to exactly width x height; null for a null picture.
     */
    public static Bitmap scaleBitmap(Bitmap source, int width, int height) {
        if (source == null || width <= 0 || height <= 0) {
            return source;
        }
        Matrix matrix = new Matrix();
        matrix.postScale((float) width / source.getWidth(), (float) height / source.getHeight());
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * The picture scaled to fit within width x height, keeping its proportions.
     */
    public static Bitmap resizeBitmap(Bitmap source, int maxWidth, int maxHeight) {
        if (source == null || maxWidth <= 0 || maxHeight <= 0) {
            return source;
        }
        float scale = Math.min((float) maxWidth / source.getWidth(), (float) maxHeight / source.getHeight());
        int width = Math.max(1, Math.round(source.getWidth() * scale));
        int height = Math.max(1, Math.round(source.getHeight() * scale));
        return Bitmap.createScaledBitmap(source, width, height, true);
    }
}
