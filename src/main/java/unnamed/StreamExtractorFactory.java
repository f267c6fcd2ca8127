package unnamed;

import java.util.List;

public final class StreamExtractorFactory implements ChunkExtractor.Factory {
    public StreamExtractorFactory() {
    }
    
    @Override
    public ChunkExtractor.Factory setSubtitleParserFactory(SubtitleParser.Factory subtitleParserFactory) {
        // The subtitle parser factory is ignored; returning this keeps chained calls working.
        return this;
    }
    
    @Override
    public ChunkExtractor.Factory experimentalParseSubtitlesDuringExtraction(boolean parseSubtitles) {
        return this;
    }
    
    @Override
    public Format getOutputTextFormat(final Format format) {
        // Formats pass through unchanged.
        return format;
    }
    
    @Override
    public final ChunkExtractor createProgressiveMediaExtractor(final int primaryTrackType, final Format format, final boolean enableEventMessageTrack, final List list, final TrackOutput trackOutput, final PlayerId playerId) {
        return kb6.f(primaryTrackType, format, enableEventMessageTrack, list, trackOutput, playerId);
    }

    public StreamExtractorFactory(int unused) {
    }
}
