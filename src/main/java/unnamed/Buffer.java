package unnamed;

import java.util.Arrays;

/** A growable queue of bytes: written at the end, read from the front. */
public final class Buffer implements Source {
    public long size;
    private byte[] data;
    private int start;

    public Buffer(int initialCapacity) {
        data = new byte[Math.max(initialCapacity, 16)];
    }

    public void write(byte[] bytes, int offset, int count) {
        int end = start + (int) size;
        if (end + count > data.length) {
            byte[] grown = new byte[Math.max(data.length * 2, (int) size + count)];
            System.arraycopy(data, start, grown, 0, (int) size);
            data = grown;
            start = 0;
            end = (int) size;
        }
        System.arraycopy(bytes, offset, data, end, count);
        size += count;
    }

    /** Moves every byte of other to the end of this buffer, leaving other empty. */
    public void copyFrom(Buffer other) {
        write(other.data, other.start, (int) other.size);
        other.clear();
    }

    /** Appends value as four big-endian bytes. */
    public void request(int value) {
        write(new byte[] {(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value}, 0, 4);
    }

    public byte[] readByteArray() {
        byte[] bytes = Arrays.copyOfRange(data, start, start + (int) size);
        clear();
        return bytes;
    }

    @Override
    public long read(Buffer sink, long byteCount) {
        if (size == 0) {
            return -1;
        }
        int count = (int) Math.min(byteCount, size);
        sink.write(data, start, count);
        start += count;
        size -= count;
        return count;
    }

    public void clear() {
        start = 0;
        size = 0;
    }

    @Override
    public void close() {
    }
}
