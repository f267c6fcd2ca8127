package unnamed;

import java.io.IOException;

import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okio.Timeout;
import org.jetbrains.annotations.NotNull;

/**
 * A request prepared for execution. Instances are produced by an {@link HttpCall.Factory}.
 */
public interface HttpCall extends Cloneable{

    /**
     * Schedules the request; the outcome is delivered to {@code responseCallback}.
     */
    void enqueue(@NotNull Callback responseCallback);

    /**
     * Runs the request and blocks until the response is available.
     */
     @NotNull
    Response execute() throws IOException;

    void cancel();

    /**
     * Declared with the covariant HttpCall return type so callers of clone need no cast.
     */
    @NotNull
    HttpCall clone();

     @NotNull Timeout getTimeout();

    @NotNull
    Request getRequest();

    boolean isExecuted();

    boolean isCanceled();

    /**
     * Creates calls for requests.
     */
    interface Factory{
        @NotNull
        HttpCall newCall(@NotNull Request request);

    }



}
