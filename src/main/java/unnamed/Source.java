package unnamed;

import java.io.Closeable;
import java.io.IOException;

/** Supplies bytes into a {@link Buffer}. */
public interface Source extends Closeable {
    /** Moves up to byteCount bytes into sink; returns how many, or -1 when none are left. */
    long read(Buffer sink, long byteCount) throws IOException;
}
