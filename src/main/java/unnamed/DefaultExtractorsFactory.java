/*
 * Supplies media extractors. The no-argument createExtractors builds them through
 * BundledExtractors. The setters and the URI-aware overload pass this instance to
 * ExtractorsFactoryDefaults, and the setters return it so calls can be chained.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.text.SubtitleParser;

/**
 * An {@link ExtractorsFactory} whose extractors are created by {@link BundledExtractors}.
 */
public final class DefaultExtractorsFactory implements ExtractorsFactory {

  public DefaultExtractorsFactory() { }

  @Override
  public ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory subtitleParserFactory) {
    ExtractorsFactoryDefaults.setSubtitleParserFactory(this, subtitleParserFactory);
    return this;
  }

  @Override
  public ExtractorsFactory setTextTrackTranscodingEnabled(boolean enabled) {
    ExtractorsFactoryDefaults.setTextTrackTranscodingEnabled(this, enabled);
    return this;
  }

  @Override
  public Extractor[] createExtractors(Uri uri, Map responseHeaders) {
    return ExtractorsFactoryDefaults.createExtractors(this, uri, responseHeaders);
  }

  @Override
  public final Extractor[] createExtractors() {
    return BundledExtractors.create();
  }

  /**
   * The int argument is ignored, and this builds the same stateless factory as the no-argument
   * constructor.
   */
  public DefaultExtractorsFactory(int unused) { }
}
