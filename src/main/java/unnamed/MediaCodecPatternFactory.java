/*
 * Wraps the MediaCodec.CryptoInfo.Pattern constructor, which takes encrypted and clear block
 * counts, in a static method.
 */
package unnamed;

import android.media.MediaCodec;

public final class MediaCodecPatternFactory {
    public static MediaCodec.CryptoInfo.Pattern createPattern(int encryptBlocks, int clearBlocks) {
        return new MediaCodec.CryptoInfo.Pattern(encryptBlocks, clearBlocks);
    }
}
