package com.fenriren.zyon.player;

import java.util.Comparator;

import unnamed.Comparisons;
import unnamed.DecoderInfo;

// Orders decoders by their h flag, descending.
public final class DescendingComparator implements Comparator<DecoderInfo> {
    @Override
    public int compare(DecoderInfo a, DecoderInfo b) {
        // Arguments are swapped, so decoders with h true sort before those with h false.
        return Comparisons.l(
                Boolean.valueOf(b.h),
                Boolean.valueOf(a.h)
        );
    }
}
