/*
 * Pairs a sequence number with an IntList from the given int array; a null array yields
 * IntList.EMPTY.
 */
package unnamed;

import androidx.annotation.Nullable;

@ApiMarker
public final class IntArrayHolder implements Holder {
    
    public final int sequenceNumber;
    public final IntList intList;

    public IntArrayHolder(int sequenceNumber, @Nullable int[] list) {
        this.sequenceNumber = sequenceNumber;
        this.intList = list != null ? IntList.fromArray(list) : IntList.EMPTY;
    }
}
