/*
 * Composable body of the shared text-field lambda: it receives the inner text field composable and
 * calls it, with Compose's change and skip bookkeeping around the call. invoke unpacks the three
 * untyped arguments and delegates to Content, which ComposableSingletons wraps under the same key
 * used for tracing here.
 */
package unnamed;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableInferredTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

public final class TextFieldContentLambda
        extends Lambda implements Function3 {
    public static final TextFieldContentLambda INSTANCE = new TextFieldContentLambda(3);

    public TextFieldContentLambda() {
        super(3);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        Content((Function2) o, (Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableInferredTarget(scheme = "[0[0]]")
    public final void Content(@NotNull final Function2<? super Composer, ? super Integer, Unit> innerTextField, @NonNullReturn
            Composer ih, int i) {
        int i2 = i;
        // Bits under mask 14 hold the argument's change state; if the caller left them unset, the
        // composer is asked, with 4 meaning changed and 2 meaning unchanged.
        if ((i & 14) == 0) {
            i2 = i | (ih.changed(innerTextField) ? 4 : 2);
        }
        // When the masked flags equal 18, whose argument bits read as unchanged, and the composer
        // is skipping, the whole body is bypassed and the previous output is kept.
        if ((i2 & 91) == 18 && ih.getSkipping()) {
            ih.skipCurrentGroup();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(671295101, i2, -1,
                        "androidx.compose.foundation.text.ComposableSingletons$CoreTextFieldKt.lambda-1.<anonymous> (CoreTextField.kt:212)");
            }

            // Only the argument's change bits, i2 & 14, are passed on as the inner lambda's flags.
            innerTextField.invoke(ih, i2 & 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

    }

    public TextFieldContentLambda(int i) {
        super(i);
    }
}
