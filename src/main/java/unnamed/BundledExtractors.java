package unnamed;

import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.Extractor;

/** The extractors that media3 bundles, one of each format. */
public final class BundledExtractors {
    public static Extractor[] create() {
        return new DefaultExtractorsFactory().createExtractors();
    }
}
