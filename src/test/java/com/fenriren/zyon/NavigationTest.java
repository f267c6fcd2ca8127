/*
 * Calls the navigation layer the way screens do, checking that live, movie and series URLs are
 * built on the account's server, user and password. It also checks that the operation gate fails
 * with SecurityException once the "zyon.native.settings" property points at a properties file with
 * no panel.
 */
package com.fenriren.zyon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import com.fenriren.zyon.navigation.DeltaStreamMux;
import com.fenriren.zyon.navigation.OrbitTokenGate;
import java.io.File;
import org.junit.Test;

/** The native layer as the screens call it: stream URLs and the operation gate. */
public class NavigationTest extends AppTestBase {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void streamUrlsAreBuiltFromTheAccountServer() {
        String server = "http://127.0.0.1:8080/iptv/p1";
        assertEquals(server + "/live/demo/demo123/11.ts",
                DeltaStreamMux.buildLiveStreamUrl(context, server, "demo", "demo123", "11", "ts"));
        assertEquals(server + "/movie/demo/demo123/301.mp4",
                DeltaStreamMux.INSTANCE.buildVodStreamUrl(context, server, "demo", "demo123", "301", "mp4"));
        assertEquals(server + "/series/demo/demo123/5001.mkv",
                DeltaStreamMux.INSTANCE.buildSeriesStreamUrl(context, server, "demo", "demo123", "5001", "mkv"));
    }

    @Test
    public void gatePassesOnlyForTheConfiguredPanel() throws Exception {
        // With the test's own settings, the gate returns without throwing.
        OrbitTokenGate.enforce(context, OrbitTokenGate.Operation.LOGIN_EXEC);

        String settings = System.getProperty("zyon.native.settings");
        File none = File.createTempFile("no-panel", ".properties");
        // createTempFile leaves the file empty, so the gate reads settings that hold no panel.
        System.setProperty("zyon.native.settings", none.getAbsolutePath());
        try {
            assertThrows(SecurityException.class,
                    () -> OrbitTokenGate.enforce(context, OrbitTokenGate.Operation.LIVE_PLAY));
        } finally {
            // The previous property value is put back in finally, so later tests see the original
            // settings even if the assertion fails.
            System.setProperty("zyon.native.settings", settings);
        }
    }
}
