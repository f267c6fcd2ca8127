package com.fenriren.zyon;

import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import stubs.StubServers;
import unnamed.SessionCache;

/**
 * Every test runs in one Robolectric configuration (the JNI stand-in binds to one class loader)
 * against the stand-in servers, started once per sandbox on a free loopback port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StubServers servers;

    @BeforeClass
    public static void startServers() throws Exception {
        if (servers == null) {
            servers = StubServers.start(0);
        }
    }

    /** Each test is a new install: the process-wide session cache starts empty. */
    @Before
    public void resetProcessState() {
        SessionCache.INSTANCE.cache(null);
    }

    /**
     * Runs the main looper for a while, its clock in step with real time, so that background work
     * can post its results back and delayed messages come due.
     */
    public static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }
}
