/*
 * Tracks a run of fixed-size elements in a ByteBuffer: reset reads the element count and records
 * start and stride, and elementOffset turns an index into a byte offset.
 */
package unnamed;

import java.nio.ByteBuffer;

public class ByteBufferCursor {
   public int position;
   public int length;
   public int stride;
   public ByteBuffer buffer;

   public ByteBufferCursor() {
   }

   public int elementOffset(int index) {
      // Example: position 8, stride 12, index 2 gives 8 + 24 = 32.
      return this.position + index * this.stride;
   }

   // The length is stored as an int directly before the first element
   public void reset(int offset, int size, ByteBuffer bb) {
      this.buffer = bb;
      if (bb != null) {
         this.position = offset;
         this.length = bb.getInt(offset - 4);
         this.stride = size;
      } else {
         // A null buffer zeroes all three fields; clear relies on this.
         this.position = 0;
         this.length = 0;
         this.stride = 0;
      }
   }

   public int getPosition() {
      return this.position;
   }

   public int getLength() {
      return this.length;
   }

   public void clear() {
      this.reset(0, 0, null);
   }

   public ByteBufferCursor(int ignored) {
   }
}
