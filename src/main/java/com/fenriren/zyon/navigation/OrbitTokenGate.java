/*
 * Singleton that asks native code to authorize a named operation. enforce loads the library, then
 * passes the primary panel base from HorizonRegistry slot 0, the operation's signature string and
 * its slot number to nativeAuthorizeOperation. It returns nothing to the caller, so it only runs
 * the native call for its effects.
 */
package com.fenriren.zyon.navigation;

import android.content.Context;

import kotlin.collections.ArraysKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import unnamed.NativeLoader;
import org.jetbrains.annotations.NotNull;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class OrbitTokenGate {
    public static final int $stable = 0;

    @NotNull
    public static final OrbitTokenGate INSTANCE;

    /**
     * Each constant carries a slot from 15 to 22 in declaration order and two name parts. Slot and
     * parts travel together to the native call, so editing one without the other changes what is
     * sent.
     */
    public enum Operation {
        PORTAL_FETCH(15, "PORTAL", "_FETCH"),
        PORTAL_SYNC(16, "PORTAL", "_SYNC"),
        CREDENTIALS_CHECK(17, "CREDENTIALS", "_CHECK"),
        LOGIN_EXEC(18, "LOGIN", "_EXEC"),
        CATALOG_ACCESS(19, "CATALOG", "_ACCESS"),
        LIVE_PLAY(20, "LIVE", "_PLAY"),
        VOD_PLAY(21, "VOD", "_PLAY"),
        SERIES_PLAY(22, "SERIES", "_PLAY");

        private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
        private final int slot;

        @NotNull
        private final String[] parts;

        Operation(int slot, String... parts) {
            this.slot = slot;
            this.parts = parts;
        }

        @NotNull
        public static EnumEntries<Operation> getEntries() {
            return ENTRIES;
        }

        public final int getSlot() {
            return this.slot;
        }

        @NotNull
        public final String signature() {
            // joinToString is called with an empty separator, prefix and postfix and a limit of
            // -1, meaning no truncation. The parts are therefore simply concatenated: "PORTAL" and
            // "_FETCH" give "PORTAL_FETCH", which matches the constant's name.
            return ArraysKt.joinToString(this.parts, "", "", "", -1, "...", null);
        }
    }

    static {
        OrbitTokenGate orbitTokenGate = new OrbitTokenGate();
        INSTANCE = orbitTokenGate;
        NativeLoader.loadDefault(NativeLoader.INSTANCE, null, 1, null);
    }

    private OrbitTokenGate() {
    }

    private final native void nativeAuthorizeOperation(Context context, String panelBase, String signature, int slot);

    private final String panelBase(Context context) {
        return HorizonRegistry.INSTANCE.getPanelBaseUrl(context);
    }

    public static void enforce(@NotNull Context context, @NotNull Operation operation) {
        context.getClass();
        operation.getClass();
        NativeLoader.INSTANCE.ensureLoaded(context);
        // The panel base is read freshly on each call and is not cached, so it reflects slot 0 at
        // that moment.
        INSTANCE.nativeAuthorizeOperation(context, INSTANCE.panelBase(context), operation.signature(), operation.getSlot());
    }
}
