/*
 * Holds one shared composable lambda that wraps TextFieldContentLambda, so every caller of
 * getLambda or textFieldLambda gets the same wrapper instead of a new one.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons {
    @NotNull
    public static final ComposableSingletons INSTANCE = new ComposableSingletons(0);

    /**
     * Built once at class load; its key 671295101 is the same key TextFieldContentLambda passes to
     * traceEventStart.
     */
    @NotNull
    public static Function3<Function2<? super Composer, ? super Integer, Unit>, Composer, Integer, Unit> textFieldLambda =
            (Function3<Function2<? super Composer, ? super Integer, Unit>, Composer, Integer, Unit>) (Function3) new ComposableLambdaImpl(
            671295101, false, TextFieldContentLambda.INSTANCE);

    public ComposableSingletons() {}

    @NotNull
    public final Function3<Function2<? super Composer, ? super Integer, Unit>, Composer, Integer, Unit> getLambda() {
        return textFieldLambda;
    }

    public ComposableSingletons(int i) {}
}
