/*
 * Checks an activity in native code and records which candidate panel URL that check accepts.
 * verify loads the library for the activity, reads the app's label, and takes the candidate URLs
 * from PanelService. It passes the label and the URLs as an array to nativeVerifyActivity, and the
 * index that comes back selects the URL passed to setActiveUrl.
 */
package com.fenriren.zyon.navigation;

import android.app.Activity;
import android.util.Log;

import com.fenriren.zyon.services.PanelService;

import java.util.List;

import unnamed.NativeLoader;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.SourceDebugExtension;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
@SourceDebugExtension("SMAP\nSignalTelemetryGuard.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SignalTelemetryGuard.kt\ncom/fenriren/zyon/navigation/SignalTelemetryGuard\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 ArraysJVM.kt\nkotlin/collections/ArraysKt__ArraysJVMKt\n*L\n1#1,41:1\n1#2:42\n37#3:43\n36#3,3:44\n*S KotlinDebug\n*F\n+ 1 SignalTelemetryGuard.kt\ncom/fenriren/zyon/navigation/SignalTelemetryGuard\n*L\n31#1:43\n31#1:44,3\n*E\n")
public final class SignalTelemetryGuard {
    public static final int $stable = 0;

    @NotNull
    public static final SignalTelemetryGuard INSTANCE;

    @NotNull
    private static final String TAG = "SignalTelemetryGuard";

    static {
        SignalTelemetryGuard signalTelemetryGuard = new SignalTelemetryGuard();
        INSTANCE = signalTelemetryGuard;
        NativeLoader.loadDefault(NativeLoader.INSTANCE, null, 1, null);
    }

    private SignalTelemetryGuard() {
    }

    private final native int nativeVerifyActivity(Activity activity, String packageLabel, String[] allowedUrls);

    public static void verify(@NotNull Activity activity) {
        String label;
        activity.getClass();
        NativeLoader.INSTANCE.ensureActivityLoaded(activity);
        // loadLabel may return null, and that case becomes "", so the native side always receives
        // a non-null label.
        CharSequence loadedLabel = activity.getApplicationInfo().loadLabel(activity.getPackageManager());
        if (loadedLabel != null) {
            label = loadedLabel.toString();
        } else {
            label = null;
        }
        if (label == null) {
            label = "";
        }
        PanelService.Companion companion = PanelService.Companion;
        List<String> urls = companion.getCandidateUrls(activity);
        // With no candidates, the native call is skipped entirely, only a warning is logged, and
        // setActiveUrl is not called.
        if (!urls.isEmpty()) {
            // The native layer returns the index of the URL it accepts.
            int acceptedIndex = INSTANCE.nativeVerifyActivity(activity, label, urls.toArray(new String[0]));
            // The range check means a return such as -1, or 3 with three URLs, logs an error
            // instead of throwing IndexOutOfBoundsException. setActiveUrl is then not called.
            if (acceptedIndex >= 0 && acceptedIndex < urls.size()) {
                companion.setActiveUrl(activity, urls.get(acceptedIndex));
                return;
            } else {
                Log.e(TAG, "Nenhuma URL aceita pela camada nativa");
                return;
            }
        }
        Log.w(TAG, "Nenhuma URL disponivel para validacao");
    }
}
