package com.fenriren.zyon.player;

import java.util.Comparator;

import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;

import kotlin.comparisons.ComparisonsKt;

// Orders decoders by their hardwareAccelerated flag, descending.
public final class DescendingComparator implements Comparator<MediaCodecInfo> {
    @Override
    public int compare(MediaCodecInfo a, MediaCodecInfo b) {
        // Arguments are swapped, so hardware decoders sort before software ones.
        return ComparisonsKt.compareValues(
                Boolean.valueOf(b.hardwareAccelerated),
                Boolean.valueOf(a.hardwareAccelerated)
        );
    }
}
