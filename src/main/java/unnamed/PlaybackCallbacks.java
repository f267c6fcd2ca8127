/*
 * Immutable holder of six optional handlers, each taking a PlaybackEvent, for start, stop, seek,
 * completion, error and readiness. Any handler may be null. The mask constructor nulls every
 * handler whose bit is set, which is how the no-argument constructor and the shared DEFAULT
 * instance leave all six empty. Equality and hashing compare the handler objects themselves, so
 * two holders match only when each slot holds equal Function1 instances.
 */
package unnamed;

import androidx.compose.runtime.Stable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Callbacks for playback events
 */
@Stable
public final class PlaybackCallbacks {
    public static final int $stable = 0;
    /**
     * Lets Kotlin callers reach DEFAULT; the static getter returns the same instance.
     */
    @NotNull
    public static final Companion Companion = new Companion(0);
    /**
     * Mask 63 sets all six bits, so every handler in this shared instance is null.
     */
    @NotNull
    public static final PlaybackCallbacks DEFAULT = new PlaybackCallbacks(null, null, null, null, null, null, 63, null);
    /**
     * Every slot is nullable, and DEFAULT leaves all of them null, so callers must check before
     * invoking.
     */
    @Nullable
    public final Function1<PlaybackEvent, Unit> onStart;
    @Nullable
    public final Function1<PlaybackEvent, Unit> onStop;
    @Nullable
    public final Function1<PlaybackEvent, Unit> onSeek;
    @Nullable
    public final Function1<PlaybackEvent, Unit> onComplete;
    @Nullable
    public final Function1<PlaybackEvent, Unit> onError;
    @Nullable
    public final Function1<PlaybackEvent, Unit> onReady;

    /**
     * Stores the handlers unchanged; the casts only narrow the wildcard type and do no checking at
     * run time.
     */
    public PlaybackCallbacks(@Nullable Function1<? super PlaybackEvent, Unit> onStart, @Nullable Function1<? super PlaybackEvent, Unit> onStop, @Nullable Function1<? super PlaybackEvent, Unit> onSeek, @Nullable Function1<? super PlaybackEvent, Unit> onComplete, @Nullable Function1<? super PlaybackEvent, Unit> onError, @Nullable Function1<? super PlaybackEvent, Unit> onReady) {
        this.onStart = (Function1<PlaybackEvent, Unit>) onStart;
        this.onStop = (Function1<PlaybackEvent, Unit>) onStop;
        this.onSeek = (Function1<PlaybackEvent, Unit>) onSeek;
        this.onComplete = (Function1<PlaybackEvent, Unit>) onComplete;
        this.onError = (Function1<PlaybackEvent, Unit>) onError;
        this.onReady = (Function1<PlaybackEvent, Unit>) onReady;
    }

    /**
     * Bit 1 nulls onStart, 2 onStop, 4 onSeek, 8 onComplete, 16 onError and 32 onReady, whatever
     * was passed for them; mask 62 keeps only onStart. The marker argument only keeps this
     * signature apart from the main constructor.
     */
    public PlaybackCallbacks(Function1 onStart, Function1 onStop, Function1 onSeek, Function1 onComplete, Function1 onError, Function1 onReady, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : onStart, (mask & 2) != 0 ? null : onStop, (mask & 4) != 0 ? null : onSeek, (mask & 8) != 0 ? null : onComplete, (mask & 16) != 0 ? null : onError, (mask & 32) != 0 ? null : onReady);
    }

    @Nullable
    public final Function1<PlaybackEvent, Unit> getOnStart() {
        return this.onStart;
    }

    @Nullable
    public final Function1<PlaybackEvent, Unit> getOnStop() {
        return this.onStop;
    }

    @Nullable
    public final Function1<PlaybackEvent, Unit> getOnSeek() {
        return this.onSeek;
    }

    @Nullable
    public final Function1<PlaybackEvent, Unit> getOnComplete() {
        return this.onComplete;
    }

    @Nullable
    public final Function1<PlaybackEvent, Unit> getOnError() {
        return this.onError;
    }

    @Nullable
    public final Function1<PlaybackEvent, Unit> getOnReady() {
        return this.onReady;
    }

    public static final PlaybackCallbacks getDEFAULT() {
        return DEFAULT;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlaybackCallbacks)) {
            return false;
        }
        PlaybackCallbacks that = (PlaybackCallbacks) other;
        // Handlers are compared with equals, which is reference identity unless a handler
        // overrides it. Two holders built from separate but identical lambdas may therefore
        // differ.
        return Intrinsics.areEqual(this.onStart, that.onStart) && Intrinsics.areEqual(this.onStop, that.onStop) && Intrinsics.areEqual(this.onSeek, that.onSeek) && Intrinsics.areEqual(this.onComplete, that.onComplete) && Intrinsics.areEqual(this.onError, that.onError) && Intrinsics.areEqual(this.onReady, that.onReady);
    }

    @Override
    public int hashCode() {
        // Combines the six handler hashes in field order with multiplier 31 and counts null as 0,
        // so DEFAULT hashes to 0.
        Function1<PlaybackEvent, Unit> onStart = this.onStart;
        int hash = (onStart != null ? onStart.hashCode() : 0) * 31;
        Function1<PlaybackEvent, Unit> onStop = this.onStop;
        int hash2 = (hash + (onStop != null ? onStop.hashCode() : 0)) * 31;
        Function1<PlaybackEvent, Unit> onSeek = this.onSeek;
        int hash3 = (hash2 + (onSeek != null ? onSeek.hashCode() : 0)) * 31;
        Function1<PlaybackEvent, Unit> onComplete = this.onComplete;
        int hash4 = (hash3 + (onComplete != null ? onComplete.hashCode() : 0)) * 31;
        Function1<PlaybackEvent, Unit> onError = this.onError;
        int hash5 = (hash4 + (onError != null ? onError.hashCode() : 0)) * 31;
        Function1<PlaybackEvent, Unit> onReady = this.onReady;
        return hash5 + (onReady != null ? onReady.hashCode() : 0);
    }

    /**
     * Builds the same all-null state as DEFAULT, but as a new instance.
     */
    public PlaybackCallbacks() {
        this(null, null, null, null, null, null, 63, null);
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }

        public Companion(int i) {
        }

        @Stable
        public static void getDEFAULT$annotations() {
        }

        /**
         * Returns the one shared DEFAULT instance rather than building a new one.
         */
        @NotNull
        public final PlaybackCallbacks getDEFAULT() {
            return PlaybackCallbacks.getDEFAULT();
        }
    }
}
