/*
 * Inflates raw deflate data in place: read stages the bytes of a caller's buffer in inputBuffer
 * and writes the inflated output back into that same buffer through an InflaterSource reading from
 * inputBuffer. The inflater keeps its state across calls unless nowrap makes read reset it first.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.zip.Inflater;

import org.jetbrains.annotations.NotNull;

public final class GzipSource implements Closeable {

    public final boolean nowrap;



    @NotNull
    public final Buffer inputBuffer;
    @NotNull
    public final Inflater inflater;
    @NotNull
    public final InflaterSource source;

    public GzipSource( boolean nowrap) {
        this.nowrap = nowrap;
        this.inputBuffer = new Buffer(0);
        this.inflater = new Inflater(true);
        this.source = new InflaterSource((Source)this.inputBuffer, this.inflater);
    }


    /**
     * Precondition: inputBuffer must be empty on entry, otherwise Requirements.fail is called. The
     * loop target is the inflater's running byte count plus the bytes just staged, e.g. 1000 plus
     * 200 gives 1200, and reads repeat until the inflater has consumed that many.
     */
    public final void read(@NotNull Buffer sink) throws IOException {

        if (this.inputBuffer.size == 0L) {if (this.nowrap) {
            this.inflater.reset();
        }
            this.inputBuffer.copyFrom(sink);
            this.inputBuffer.request(65535);
            long bytesRead = this.inflater.getBytesRead() + this.inputBuffer.size;

            do {
                this.source.read(sink, Long.MAX_VALUE);
            } while (this.inflater.getBytesRead() < bytesRead);

        }
        else Requirements.fail(     "Failed requirement.");
    }

    @Override
    public void close() throws IOException {
        source.close();
    }


}
