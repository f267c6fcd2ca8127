/*
 * Runs one Robolectric test from a plain main method so the app can be started and looked at
 * outside a test suite. Screen.start starts StubServers, builds the activity named by
 * zyon.start.activity or MainActivity, and follows the activities each screen starts, printing
 * each screen's visible views. The last screen reached is drawn into a PNG file, and the servers
 * are stopped in finally even when a step throws.
 */
package com.fenriren.zyon;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import stubs.StubServers;

/**
 * Starts the app the way a launcher does, under Robolectric: the stand-in servers first, then the
 * manifest's launcher activity (or -Dzyon.start.activity), following the activities it starts.
 * Prints each screen's view tree and writes the last screen to -Dzyon.screen (target/screen.png).
 */
public final class StartApp {

    public static void main(String[] args) {
        // The exit code is 0 only when the single test passes, so a script can check the run;
        // failures print their stack traces to stderr first.
        Result result = JUnitCore.runClasses(Screen.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Screen {
        @Test
        public void start() throws Exception {
            // Integer.getInteger gives 0 when zyon.stubs.port is unset or not a number.
            StubServers servers = StubServers.start(Integer.getInteger("zyon.stubs.port", 0));
            try {
                String name = System.getProperty("zyon.start.activity", "com.fenriren.zyon.MainActivity");
                // asSubclass makes a class name that is not an Activity fail with
                // ClassCastException before anything is built.
                Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().get();
                // Each round lets the looper run 4000, prints the current tree, then builds
                // whatever that screen started with the started intent. The loop ends early when
                // nothing was started or the intent names no component. After four rounds the last
                // activity built is written as the PNG without being settled or printed.
                for (int hop = 0; hop < 4; hop++) {
                    AppTestBase.settle(4000);
                    print(activity.getWindow().getDecorView(), "");
                    Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
                    if (next == null || next.getComponent() == null) {
                        break;
                    }
                    System.out.println("-> " + next.getComponent().getClassName());
                    activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                            .asSubclass(Activity.class), next).setup().get();
                }
                write(activity.getWindow().getDecorView(), new File(System.getProperty("zyon.screen", "target/screen.png")));
            } finally {
                servers.stop();
            }
        }

        static void print(View view, String indent) {
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            String id = "";
            try {
                // getResourceEntryName throws Resources.NotFoundException, a RuntimeException, for
                // an id not in the resources; the raw number is printed then.
                id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
            } catch (RuntimeException unnamedId) {
                id = " #" + view.getId();
            }
            // A view is printed only when VISIBLE, but its children are walked either way, each
            // level two spaces deeper.
            if (view.getVisibility() == View.VISIBLE) {
                System.out.println(indent + view.getClass().getSimpleName() + id + text);
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i), indent + "  ");
                }
            }
        }

        static void write(View root, File file) throws Exception {
            // Math.max keeps a view that has not been laid out from reaching createBitmap with a
            // zero width or height, which it rejects.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // getAbsoluteFile is needed because a bare file name has no parent, and mkdirs creates
            // target/ for the default path.
            file.getAbsoluteFile().getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                // The quality value 100 has no effect on PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen written to " + file.getAbsolutePath());
        }
    }
}
