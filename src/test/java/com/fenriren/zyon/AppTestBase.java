package com.fenriren.zyon;

import java.lang.reflect.Field;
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

    /**
     * Each test is a new install in a new process: the session cache starts empty and the
     * process-wide singletons that hold the last application's preferences or files are dropped.
     */
    @Before
    public void resetProcessState() throws Exception {
        SessionCache.INSTANCE.cache(null);
        String[][] singletons = {{"unnamed.EpisodeProgressManager", "instance"}, {"unnamed.VodProgressManager", "instance"},
                {"unnamed.SeriesFavoriteManager", "INSTANCE"}, {"unnamed.WatchHistoryStore", "instance"},
                {"com.fenriren.zyon.sports.database.SportsDatabase", "instance"}};
        for (String[] singleton : singletons) {
            Field field = Class.forName(singleton[0]).getDeclaredField(singleton[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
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
