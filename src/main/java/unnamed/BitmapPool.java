package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/**
 * An {@link BitmapPoolApi} implementation that never stores any Bitmaps and always
 * creates new ones from {@link #getDirty(int, int, android.graphics.Bitmap.Config)} and
 * {@link #getOrCreate(int, int, android.graphics.Bitmap.Config)}.
 */
public class BitmapPool implements BitmapPoolApi {
    public BitmapPool() {}

    @Override
    public void putBitmap(Bitmap bitmap) {
        // The bitmap is recycled at once and must not be used afterwards.
        bitmap.recycle();
    }

    @Override
    public long getMaxSize() {
        // Zero, because nothing is ever kept.
        return 0;
    }

    @Override
    public void setSizeMultiplier(float sizeMultiplier) {
    }

    @NonNull
    @Override
    public Bitmap getDirty(int width, int height, Bitmap.Config config) {
        // Each call allocates a new bitmap; none is reused.
        return Bitmap.createBitmap(width, height, config);
    }

    @NonNull
    @Override
    public Bitmap getOrCreate(int width, int height, Bitmap.Config config) {
        // Same as getDirty, since no stored bitmap can be returned.
        return getDirty(width, height, config);
    }

    @Override
    public void clearAll() {
    }

    @Override
    public void trimMemory(int level) {
    }

    public BitmapPool(int unused) {}
}
