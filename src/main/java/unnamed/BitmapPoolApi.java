/*
 * Declares a bitmap pool: taking bitmaps in, fetching by width, height and config, size scaling,
 * clearing and trimming.
 */
package unnamed;

import android.graphics.Bitmap;

/** A pool of reusable bitmaps. */
public interface BitmapPoolApi {
    void putBitmap(Bitmap bitmap);

    long getMaxSize();

    void setSizeMultiplier(float sizeMultiplier);

    Bitmap getDirty(int width, int height, Bitmap.Config config);

    Bitmap getOrCreate(int width, int height, Bitmap.Config config);

    void clearAll();

    void trimMemory(int level);
}
