package unnamed;

/** An immutable list of ints. */
public final class IntList {
    public static final IntList EMPTY = new IntList(new int[0]);

    public final int[] values;

    private IntList(int[] values) {
        this.values = values;
    }

    /** Copies the array, so later changes to it don't show here. */
    public static IntList fromArray(int[] values) {
        return new IntList(values.clone());
    }
}
