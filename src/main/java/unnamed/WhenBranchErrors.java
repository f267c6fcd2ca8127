package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Thrown where a switch over an enum meets a constant that no case handles. */
public final class WhenBranchErrors {
    private WhenBranchErrors() {
    }

    public static void noBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
