package unnamed;

/** Format of block-aligned audio data: bytes per block and frames per second. */
public final class AudioFormatHeader {
    public final int blockSize;
    public final int frameRateHz;

    public AudioFormatHeader(int blockSize, int frameRateHz) {
        this.blockSize = blockSize;
        this.frameRateHz = frameRateHz;
    }
}
