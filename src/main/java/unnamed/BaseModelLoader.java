/*
 * Resolves a model to a GlideUrl and hands it to a delegate loader that produces the InputStream
 * load. Subclasses supply the URL through getUrl and may override getHeaders and getExtraUrls.
 * buildLoadData asks the optional cache first, builds and stores the URL on a miss, then wraps the
 * delegate's result so the extra URLs are attached to it.
 */
package unnamed;

import android.text.TextUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;

public abstract class BaseModelLoader<Model> implements ModelLoader<Model, InputStream> {
    /**
     * Null means the URL is recomputed on every call; entries are keyed by model plus width and
     * height, so the same model at another size misses.
     */
    @Nullable
    public final ModelCache<Model, GlideUrl> cache;
    public final ModelLoader<GlideUrl, InputStream> delegate;

    public BaseModelLoader(ModelLoader<GlideUrl, InputStream> delegate) {
        this(delegate, null);
    }

    public abstract String getUrl(Model model, int width, int height, Options options);

    public BaseModelLoader(ModelLoader<GlideUrl, InputStream> delegate, @Nullable ModelCache<Model, GlideUrl> cache) {
        this.delegate = delegate;
        this.cache = cache;
    }

    @Override
    @Nullable
    public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull Model model, int width, int height, @NonNull Options options) {
        ModelCache<Model, GlideUrl> modelCacheObj = cache;
        GlideUrl url = null;
        if (modelCacheObj != null) {
            url = modelCacheObj.get(model, width, height);
        }
        if (url == null) {
            String url2 = getUrl(model, width, height, options);
            // A null or empty URL ends the load with null, before any cache write or delegate
            // call.
            if (!TextUtils.isEmpty(url2)) {
                url = new GlideUrl(url2, getHeaders(model, width, height, options));
                ModelCache<Model, GlideUrl> modelCacheObj2 = cache;
                if (modelCacheObj2 != null) {
                    modelCacheObj2.put(model, width, height, url);
                }
            } else {
                return null;
            }
        }
        // The extra URLs become alternate keys on the load data.
        List<String> urls = getExtraUrls(model, width, height, options);
        ModelLoader.LoadData<InputStream> result = delegate.buildLoadData(url, width, height, options);
        // Example: with extras a and b, the result keeps the delegate's source key and fetcher and
        // gains GlideUrl keys for a and b; with no extras, or a null delegate result, the
        // delegate's value is returned unchanged.
        return result != null && !urls.isEmpty() ? new ModelLoader.LoadData<>(result.sourceKey, toUrls(urls), result.fetcher) : result;
    }

    public List<String> getExtraUrls(Model model, int width, int height, Options options) {
        // Must not return null, since buildLoadData calls isEmpty on the result.
        return Collections.EMPTY_LIST;
    }

    @Nullable
    public Headers getHeaders(Model model, int width, int height, Options options) {
        return Headers.DEFAULT;
    }

    /**
     * Makes one GlideUrl key per string, in the collection's iteration order.
     */
    public static List<Key> toUrls(Collection<String> collection) {
        ArrayList<Key> urls = new ArrayList<>(collection.size());
        for (String url : collection) {
            urls.add(new GlideUrl(url));
        }
        return urls;
    }
}
