/*
 * Maps a SportsApiResponse into the three lists that the database tables store: map returns a
 * MappedPayload of MatchItem, BroadcastChannel and ChampionshipCategory lists. The mapping methods
 * are native and are bound when the class initializes, through the static block. MatchStatus is a
 * three-value enum that mapDescription takes as input. MappedPayload is a plain value holder whose
 * equality and hash depend on all three lists.
 */
package com.fenriren.zyon.sports.service;

import com.fenriren.zyon.sports.model.BroadcastChannel;
import com.fenriren.zyon.sports.model.ChampionshipCategory;
import com.fenriren.zyon.sports.model.MatchItem;
import com.fenriren.zyon.sports.model.RemoteMatch;
import com.fenriren.zyon.sports.model.SportsApiResponse;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;

import npdcc0.DtcLoader;
import npdcc0.hidden.Hidden0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SportsResponseMapper {
    public static final int $stable = 0;

    public static final SportsResponseMapper INSTANCE = null;

    private final native String formatStart(String first, String second);

    private final native int stableId(String... parts);

    /**
     * The constants are declared in the order LIVE, UPCOMING, FINISHED, so their ordinals are 0, 1
     * and 2 and getEntries lists them in that order. Reordering the constants changes both.
     */
    public enum MatchStatus {
        LIVE,
        UPCOMING,
        FINISHED;

        /**
         * The entries are built once, when the enum initializes, from values(), which returns a
         * fresh array on each call.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        @NotNull
        public static EnumEntries<MatchStatus> getEntries() {
            return $ENTRIES;
        }
    }

    // Binds the native method implementations and runs the hidden static initializer.
    static {
        DtcLoader.registerNativesForClass(0, SportsResponseMapper.class);
        Hidden0.special_clinit_0_00(SportsResponseMapper.class);
    }

    private SportsResponseMapper() {
    }

    /**
     * Returns a MappedPayload built from the given response. It is native, so its body is bound
     * during class initialization by the static block above.
     */
    public final native MappedPayload map(SportsApiResponse response);

    /**
     * The channels this produces end up in canais, where each row's jogoId must reference an
     * existing jogos.id while foreign keys are on.
     */
    private final native List<BroadcastChannel> mapChannels(RemoteMatch remoteMatch, int matchId);

    private final native String mapDescription(RemoteMatch remoteMatch, MatchStatus matchStatus);

    @StabilityInferred(parameters = 0)
    public static final class MappedPayload {
        public static final int $stable = 8;

        @NotNull
        private final List<MatchItem> matches;

        @NotNull
        private final List<BroadcastChannel> channels;

        @NotNull
        private final List<ChampionshipCategory> categories;

        public MappedPayload(@NotNull List<MatchItem> matches2, @NotNull List<BroadcastChannel> channels2, @NotNull List<ChampionshipCategory> categories2) {
            this.matches = matches2;
            this.channels = channels2;
            this.categories = categories2;
        }

        // Bits in mask select which values are taken from the given payload instead of the arguments.
        public static MappedPayload copy$default(MappedPayload payload, List list, List list2, List list3, int mask, Object marker) {
            // For example, a mask of 5 (1|4) takes matches and categories from the payload and
            // channels from list2. A mask of 0 takes all three from the arguments.
            return payload.copy((mask & 1) != 0 ? payload.matches : list, (mask & 2) != 0 ? payload.channels : list2, (mask & 4) != 0 ? payload.categories : list3);
        }

        @NotNull
        public final List<MatchItem> getMatches() {
            return this.matches;
        }

        @NotNull
        public final List<BroadcastChannel> getChannels() {
            return this.channels;
        }

        @NotNull
        public final List<ChampionshipCategory> getCategories() {
            return this.categories;
        }

        @NotNull
        public final List<MatchItem> component1() {
            return this.matches;
        }

        @NotNull
        public final List<BroadcastChannel> component2() {
            return this.channels;
        }

        @NotNull
        public final List<ChampionshipCategory> component3() {
            return this.categories;
        }

        @NotNull
        public final MappedPayload copy(@NotNull List<MatchItem> matches2, @NotNull List<BroadcastChannel> channels2, @NotNull List<ChampionshipCategory> categories2) {
            return new MappedPayload(matches2, channels2, categories2);
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof MappedPayload)) {
                return false;
            }
            MappedPayload payload = (MappedPayload) other;
            // The lists are checked in field order. areEqual delegates to List.equals, so two
            // payloads are equal only when all three lists hold equal elements in the same order.
            if (!Intrinsics.areEqual(this.matches, payload.matches)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.channels, payload.channels)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.categories, payload.categories)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The result is (matches*31 + channels)*31 + categories. With list hashes 1, 2 and 3
            // that gives (31+2)*31+3 = 1026. Overflow wraps silently, as int arithmetic does.
            int result = this.matches.hashCode() * 31;
            int result2 = (this.channels.hashCode() + result) * 31;
            return this.categories.hashCode() + result2;
        }

        @Override
        @NotNull
        public String toString() {
            List matches2 = this.matches;
            List channels2 = this.channels;
            List categories2 = this.categories;
            // Each list prints with its own toString, so the output grows with the number of
            // elements.
            return "MappedPayload(matches=" + matches2 + ", channels=" + channels2 + ", categories=" + categories2 + ")";
        }
    }
}
