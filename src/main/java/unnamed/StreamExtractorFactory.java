/*
 * A media3 ChunkExtractor.Factory that passes each progressive extractor request, with the same
 * arguments, to BundledChunkExtractor.FACTORY. The subtitle setting calls store nothing and return
 * this factory for chaining. getOutputTextFormat returns its format unchanged.
 */
package unnamed;

import java.util.List;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.source.chunk.BundledChunkExtractor;
import androidx.media3.exoplayer.source.chunk.ChunkExtractor;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.text.SubtitleParser;

public final class StreamExtractorFactory implements ChunkExtractor.Factory {
    public StreamExtractorFactory() {
    }
    
    @Override
    public ChunkExtractor.Factory setSubtitleParserFactory(SubtitleParser.Factory subtitleParserFactory) {
        return this;
    }
    
    @Override
    public ChunkExtractor.Factory experimentalParseSubtitlesDuringExtraction(boolean parseSubtitles) {
        return this;
    }
    
    @Override
    public Format getOutputTextFormat(final Format format) {
        return format;
    }
    
    @Override
    public final ChunkExtractor createProgressiveMediaExtractor(final int primaryTrackType, final Format format, final boolean enableEventMessageTrack, final List list, final TrackOutput trackOutput, final PlayerId playerId) {
        // Because nothing was stored by the setters above, the created extractor uses whatever
        // subtitle settings BundledChunkExtractor.FACTORY itself carries.
        return BundledChunkExtractor.FACTORY.createProgressiveMediaExtractor(primaryTrackType, format, enableEventMessageTrack, list, trackOutput, playerId);
    }

    public StreamExtractorFactory(int unused) {
    }
}
