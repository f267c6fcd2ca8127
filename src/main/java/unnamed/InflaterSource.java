/*
 * Pulls compressed bytes from source into an 8 KiB staging buffer, feeds them to the Inflater, and
 * writes the inflated output to the caller's sink through a fixed 8 KiB array. close frees the
 * inflater's native memory before closing source.
 */
package unnamed;

import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/** Inflates the deflated bytes of source into the buffers it is read into. */
public final class InflaterSource implements Source {
    private final Source source;
    private final Inflater inflater;
    private final Buffer input = new Buffer(8192);
    private final byte[] output = new byte[8192];

    public InflaterSource(Source source, Inflater inflater) {
        this.source = source;
        this.inflater = inflater;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long total = 0;
        try {
            // Each pass either refills the inflater once it has used all its input, or inflates at
            // most what fits in output and what the caller still wants. For example, byteCount
            // 20000 with enough data gives passes of 8192, 8192 and 3616.
            while (total < byteCount) {
                if (inflater.needsInput()) {
                    if (source.read(input, 8192) == -1) {
                        break;
                    }
                    inflater.setInput(input.readByteArray());
                }
                // The cast cannot overflow because the min is at most 8192.
                int count = inflater.inflate(output, 0, (int) Math.min(output.length, byteCount - total));
                if (count > 0) {
                    sink.write(output, 0, count);
                    total += count;
                } else if (inflater.finished() || inflater.needsDictionary()) {
                    break;
                }
            }
        } catch (DataFormatException e) {
            throw new IOException(e);
        }
        // -1 means end of stream only when this call produced nothing; partial data is returned
        // first and the end shows on the next read.
        return total == 0 && (inflater.finished() || inflater.needsInput()) ? -1 : total;
    }

    @Override
    public void close() throws IOException {
        inflater.end();
        source.close();
    }
}
