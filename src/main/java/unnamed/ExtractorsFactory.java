package unnamed;

import android.net.Uri;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.text.SubtitleParser;

import java.util.Map;

/** Makes the extractors that try to read a media stream. */
public interface ExtractorsFactory {
    ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory subtitleParserFactory);

    ExtractorsFactory setTextTrackTranscodingEnabled(boolean enabled);

    Extractor[] createExtractors(Uri uri, Map responseHeaders);

    Extractor[] createExtractors();
}
