/*
 * Maps playback times to byte offsets in audio data stored as equal blocks of header.blockSize
 * bytes, each holding framesPerBlock frames at header.frameRateHz. The constructor derives the
 * block count and the duration from the data range. getSeekPoints turns a time into a clamped
 * block index and returns that block's start, plus the following block when the target falls
 * between the two.
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;

/**
 * Seek map over fixed-size blocks that start at {@code dataStartPosition}.
 */
public final class FixedSeekMap implements SeekMap{

    public final AudioFormatHeader header;
    public final int framesPerBlock;
    public final long dataStartPosition;
    public final long blockCount;
    public final long durationUs;

    public FixedSeekMap(AudioFormatHeader header, int framesPerBlock, long dataStartPosition, long dataEndPosition) {
        this.header = header;
        this.framesPerBlock = framesPerBlock;
        this.dataStartPosition = dataStartPosition;
        // Integer division drops a trailing partial block: 10,500 bytes with a blockSize of 1,024
        // gives 10 blocks.
        this.blockCount = (dataEndPosition - dataStartPosition) / header.blockSize;
        this.durationUs = getTimeUs(blockCount);
    }

    public final long getTimeUs(long blockIndex) {
        // Converts frames to microseconds: block 10 with 1,024 frames per block at 44,100 Hz is
        // 10,240 frames, about 232,199 µs.
        return Util.scaleLargeTimestamp(blockIndex * framesPerBlock, 1000000L, header.frameRateHz);
    }
    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        // Floors the time to a block index and clamps it to the last block: 100,000 µs at 44,100
        // Hz with 1,024 frames per block gives 4,410,000,000 / 1,024,000,000, so block 4.
        long blockIndex = Util.constrainValue(header.frameRateHz * timeUs / (framesPerBlock * 1000000L), 0L, blockCount - 1L);
        long seekPosition = header.blockSize * blockIndex + dataStartPosition;
        long seekTimeUs = getTimeUs(blockIndex);
        SeekPoint seekPoint = new SeekPoint(seekTimeUs, seekPosition);

        // When the block start lies before the target and another block follows, the next block is
        // offered as the second point so the player can choose; otherwise both points are the
        // same.
        if(seekTimeUs < timeUs && blockIndex != blockCount - 1L) {
            long nextBlockIndex = blockIndex + 1;
            long nextSeekPosition = header.blockSize * nextBlockIndex + dataStartPosition;
            long nextSeekTimeUs = getTimeUs(nextBlockIndex);
            SeekPoint nextSeekPoint = new SeekPoint(nextSeekTimeUs, nextSeekPosition);
            return new SeekMap.SeekPoints(seekPoint, nextSeekPoint);
        }
        return new SeekMap.SeekPoints(seekPoint, seekPoint);
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }
}
