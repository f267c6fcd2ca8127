/*
 * Singleton that hands out configuration strings held in native code and addressed by integer
 * slot, such as panel base URLs, endpoints, keys, and a sports API base and token. Each getter
 * passes a fixed slot number to readSlot, which loads the library and calls nativeReadValue. The
 * slot number is the only link between a getter and its value, so changing one silently returns
 * another value. getAllPanelUrls gathers the primary, fallback and default portal bases in that
 * order and skips blank or failing ones. buildPanelUrl instead takes its base from PanelService.
 */
package com.fenriren.zyon.navigation;

import android.content.Context;

import com.fenriren.zyon.services.PanelService;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.NativeLoader;
import org.jetbrains.annotations.NotNull;
import androidx.compose.runtime.internal.StabilityInferred;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;

@StabilityInferred(parameters = 1)
public final class HorizonRegistry {
    public static final int $stable = 0;

    @NotNull
    public static final HorizonRegistry INSTANCE;

    @NotNull
    private static final String TAG = "HorizonRegistry";

    static {
        HorizonRegistry horizonRegistry = new HorizonRegistry();
        INSTANCE = horizonRegistry;
        NativeLoader.loadDefault(NativeLoader.INSTANCE, null, 1, null);
    }

    private HorizonRegistry() {
    }

    /**
     * The supplier's URL is normalized to end in "/" and added unless it comes out blank. Any
     * exception from the supplier or the native read is swallowed, so one failing slot does not
     * stop the rest from being collected.
     */
    private static final void tryAddPanelUrl(List<String> list, String label, Function0<String> supplier) {
        try {
            String normalized = INSTANCE.normalizeBase(supplier.invoke());
            if (!StringsKt.isBlank(normalized)) {
                list.add(normalized);
            }
        } catch (Exception e) {
        }
    }

    /**
     * A blank input becomes "", which tryAddPanelUrl then drops. An existing trailing slash is
     * kept, and otherwise one is appended, so "a/b" gives "a/b/".
     */
    private final String normalizeBase(String url) {
        if (StringsKt.isBlank(url)) {
            return "";
        }
        if (StringsKt.endsWith(url, "/", false)) {
            return url;
        }
        return url.concat("/");
    }

    private final native boolean nativeIsValidBaseUrl(Context context, String value, int kind);

    private final native String nativeReadValue(Context context, int slot);

    /**
     * These static entry points serve as the suppliers in getAllPanelUrls. They delegate to the
     * getters for slots 0, 25 and 27.
     */
    public static String resolvePanelBase(Context context) {
        return INSTANCE.getPanelBaseUrl(context);
    }

    public static String resolvePanelFallback(Context context) {
        return INSTANCE.getPanelFallbackUrl(context);
    }

    public static String resolveDefaultPortalBase(Context context) {
        return INSTANCE.getDefaultPortalBaseUrl(context);
    }

    /**
     * Every slot read goes through here, so every getter loads the library before its native call.
     */
    private final String readSlot(Context context, int slot) {
        NativeLoader.INSTANCE.ensureLoaded(context);
        return nativeReadValue(context, slot);
    }

    /**
     * At most one slash is added, and only the base is checked for it. Base "a" with path "x"
     * gives "a/x", while base "a/" with path "/x" gives "a//x".
     */
    @NotNull
    public final String buildPanelUrl(@NotNull Context context, @NotNull String path) {
        context.getClass();
        path.getClass();
        String base = PanelService.Companion.getBaseUrl(context);
        return (!StringsKt.endsWith(base, "/", false) ? base.concat("/") : base).concat(path);
    }

    /**
     * The endpoint getters return the native string as read, with no trimming and no
     * trailing-slash normalization, unlike the URLs collected by getAllPanelUrls.
     */
    @NotNull
    public final String getAddEndpoint(@NotNull Context context) {
        context.getClass();
        return readSlot(context, 3);
    }

    @NotNull
    public static String getAllAdsEndpoint(@NotNull Context context) {
        context.getClass();
        return INSTANCE.readSlot(context, 8);
    }

    /**
     * Order matters: index 0 holds the primary base when it is present. Duplicates are kept, the
     * list may be empty, and toList copies it so the local ArrayList never reaches the caller.
     */
    @NotNull
    public final List<String> getAllPanelUrls(@NotNull Context context) {
        context.getClass();
        ArrayList<String> urls = new ArrayList<>();
        tryAddPanelUrl(urls, "principal", () -> resolvePanelBase(context));
        tryAddPanelUrl(urls, "fallback", () -> resolvePanelFallback(context));
        tryAddPanelUrl(urls, "padrão", () -> resolveDefaultPortalBase(context));
        return CollectionsKt.toList(urls);
    }

    @NotNull
    public final String getBackgroundEndpoint(@NotNull Context context) {
        context.getClass();
        return readSlot(context, 5);
    }

    /**
     * The keys come from slots 23 and 24 as returned by native code. Nothing is decoded or
     * validated on this side.
     */
    @NotNull
    public final String getDecryptKey1(@NotNull Context context) {
        context.getClass();
        return readSlot(context, 23);
    }

    @NotNull
    public final String getDecryptKey2(@NotNull Context context) {
        context.getClass();
        return readSlot(context, 24);
    }

    @NotNull
    public final String getDefaultPortalBaseUrl(@NotNull Context context) {
        context.getClass();
        return readSlot(context, 27);
    }

    @NotNull
    public final String getDefaultPortalName(@NotNull Context context) {
        context.getClass();
        return readSlot(context, 26);
    }

    @NotNull
    public final String getIndexEndpoint(@NotNull Context context) {
        context.getClass();
        return readSlot(context, 1);
    }

    @NotNull
    public final String getLogoEndpoint(@NotNull Context context) {
        context.getClass();
        return readSlot(context, 4);
    }

    @NotNull
    public final String getMhsoEndpoint(@NotNull Context context) {
        context.getClass();
        return readSlot(context, 2);
    }

    /**
     * OrbitTokenGate sends this same slot-0 value as the panel base for every operation it
     * authorizes.
     */
    @NotNull
    public final String getPanelBaseUrl(@NotNull Context context) {
        context.getClass();
        return readSlot(context, 0);
    }

    @NotNull
    public final String getPanelFallbackUrl(@NotNull Context context) {
        context.getClass();
        return readSlot(context, 25);
    }

    @NotNull
    public final String getQrEndpoint(@NotNull Context context) {
        context.getClass();
        return readSlot(context, 7);
    }

    @NotNull
    public final String getQrManualEndpoint(@NotNull Context context) {
        context.getClass();
        return readSlot(context, 6);
    }

    @NotNull
    public final String getSportEndpoint(@NotNull Context context) {
        context.getClass();
        return readSlot(context, 9);
    }

    /**
     * The base and token are read from slots 28 and 29 by separate calls. Nothing ties the two
     * reads together.
     */
    @NotNull
    public final String getSportsApiBaseUrl(@NotNull Context context) {
        context.getClass();
        return readSlot(context, 28);
    }

    @NotNull
    public final String getSportsApiToken(@NotNull Context context) {
        context.getClass();
        return readSlot(context, 29);
    }

    /**
     * Any Exception from loading or from the native check yields false, so a failed check looks
     * the same as a rejected URL. kind is passed through unchanged.
     */
    public final boolean isValidBaseUrl(@NotNull Context context, @NotNull String url, int kind) {
        context.getClass();
        url.getClass();
        try {
            NativeLoader.INSTANCE.ensureLoaded(context);
            return nativeIsValidBaseUrl(context, url, kind);
        } catch (Exception e) {
            return false;
        }
    }
}
