/*
 * Crops a bitmap to a circle for Glide by delegating to TransformationUtils.circleCrop. Its
 * disk-cache key bytes and its equality are the same for every instance, so all instances are
 * interchangeable for caching.
 */
package unnamed;

import android.graphics.Bitmap;

import java.security.MessageDigest;

import androidx.annotation.NonNull;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

public class CircleCropTransformation extends BitmapTransformation {
    /**
     * Encoded once in the static block from ID using Key.CHARSET, so each updateDiskCacheKey call
     * feeds identical bytes.
     */
    public static final byte[] ID_BYTES;
    public static final String ID = "com.bumptech.glide.load.resource.bitmap.CircleCrop.1";
    public static final int VERSION = 1;

    public CircleCropTransformation() {
        super();
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool bitmapPool, @NonNull Bitmap bitmap, int width, int height) {
        return TransformationUtils.circleCrop(bitmapPool, bitmap, width, height);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    /**
     * Every CircleCropTransformation equals every other, so hashCode must stay one fixed constant;
     * change both together.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof CircleCropTransformation;
    }

    @Override
    public int hashCode() {
        return 1101716364;
    }

    static {
        ID_BYTES = ID.getBytes(Key.CHARSET);
    }

    public CircleCropTransformation(int i) {
        super();
    }
}
