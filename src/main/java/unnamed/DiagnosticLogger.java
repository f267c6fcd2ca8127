/*
 * Writes log entries both to logcat and to a diagnostics log file. Each public level method passes
 * its Android priority to writeLog, which prints to logcat, adding the stack trace when a
 * throwable is given, and then calls appendToFile. appendToFile is synchronized, and the private
 * constructor leaves INSTANCE as the only object, so entries from different threads are written to
 * the file one at a time. A failure while writing the file is caught in writeLog and does not
 * reach the caller.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Logs to logcat and appends each entry to a diagnostics file. Messages that mention
 * VodBulkSession are skipped.
 */
@StabilityInferred(parameters = 0)
public final class DiagnosticLogger {

    public static final DiagnosticLogger INSTANCE = new DiagnosticLogger();


    private final static String TAG = "VodSyncLogger";

    private static final String DIAGNOSTICS_DIR = "diagnostics";
    private static final String LOG_FILE_NAME = "vod_sync.log";
    public static final int STABILITY = 8;

    /**
     * SimpleDateFormat is not thread-safe; it is used only inside the synchronized appendToFile,
     * so the single instance's lock serializes its use.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    private DiagnosticLogger() {}

    /**
     * Logs an error; bit 8 of {@code mask} means no throwable was passed.
     */
    public static void errorDefault(DiagnosticLogger logger, Context appContext, String tag, String msg, Throwable throwable, int mask, Object marker) {
        logger.error(appContext, tag, msg, (mask & 8) != 0 ? null : throwable);
    }

    private void writeLog(@NotNull Context appContext,  int priority, @NotNull String tag,@NotNull String msg, @Nullable Throwable error) {
        // The match is case-sensitive because ignoreCase is false, so a message containing
        // "vodbulksession" is still logged.
        boolean isBulkSession = StringsKt.contains(msg, "VodBulkSession", false);
        if(isBulkSession) {
            return;
        }

        if (error != null) {
            Log.println(priority, tag, msg + "\n" + Log.getStackTraceString(error));
        } else {
            Log.println(priority, tag, msg);
        }

        // Any exception from the file step is swallowed here; the logcat line above has already
        // been written by then.
        try {
            appendToFile(appContext, priority, tag, msg, error);
        } catch (Exception e) {
            e.getMessage();
        }
    }
    /**
     * Maps Android priority constants to the one-letter labels used in file lines; an unknown
     * priority falls back to its number, so 9 gives "9".
     */
    private String priorityLabel(int priority) {
        switch (priority) {
            case Log.VERBOSE:
                return "V";
            case Log.DEBUG:
                return "D";
            case Log.INFO:
                return "I";
            case Log.WARN:
                return "W";
            case Log.ERROR:
                return "E";
            case Log.ASSERT:
                return "A";
            default:
                return String.valueOf(priority);
        }
    }

    /**
     * Logs a warning; bit 8 of {@code mask} means no throwable was passed.
     */
    public static void warnDefault(DiagnosticLogger logger, Context appContext, String tag, String msg, Throwable throwable, int mask, Object marker) {
        logger.warn(appContext, tag, msg, (mask & 8) != 0 ? null : throwable);
    }

    private synchronized void appendToFile(
            @NotNull Context appContext,
            int priority,
            @NotNull String tag,
            @NotNull String msg,
            @Nullable Throwable error
    ) throws IOException {
        // getExternalFilesDir can return null when shared storage is unavailable; the internal
        // files directory is used then. The result of mkdirs is ignored, so if it fails,
        // FileWriter throws an IOException that writeLog catches.
        File dir = appContext.getExternalFilesDir(DIAGNOSTICS_DIR);
        if (dir == null) {
            dir = new File(appContext.getFilesDir(), DIAGNOSTICS_DIR);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File logFile = new File(dir, LOG_FILE_NAME);
        // Opens in append mode so each entry is added after earlier ones, and closes the file
        // after every entry. The line is timestamp, label, tag and message, with newlines in the
        // message replaced by spaces so each header stays on one line; a stack trace follows on
        // the next lines.
        try (FileWriter writer = new FileWriter(logFile, true)) {
            writer.append(DATE_FORMAT.format(new Date()))
                    .append(' ')
                    .append(priorityLabel(priority))
                    .append('/')
                    .append(tag)
                    .append(": ")
                    .append(msg.replace('\n', ' '))
                    .append('\n');
            if (error != null) {
                writer.append(Log.getStackTraceString(error)).append('\n');
            }
        }
    }


    public final void verbose(@NotNull Context appContext,@NotNull String tag,@NotNull String msg) {
        writeLog(appContext,  Log.VERBOSE, tag, msg, null);
    }

    public final void info(@NotNull Context appContext,@NotNull String tag,@NotNull String msg) {
        writeLog(appContext, Log.INFO, tag, msg, null);
    }

    public final void debug(@NotNull Context appContext,@NotNull String tag,@NotNull String msg) {
        writeLog(appContext, Log.DEBUG, tag, msg, null);
    }

    public final void warn(@NotNull Context appContext,@NotNull String tag,@NotNull String msg, @Nullable Throwable throwable) {
        writeLog(appContext, Log.WARN, tag, msg, throwable);
    }

    public final void error(@NotNull Context appContext,@NotNull String tag,@NotNull String msg, @Nullable Throwable throwable) {
        writeLog(appContext, Log.ERROR, tag, msg,  throwable);
    }
}
