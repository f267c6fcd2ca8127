/*
 * Declares a receiver for composable content, marked with ScopeMarker: one method adds a single
 * piece, the other a run of pieces driven by int-keyed functions.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@ScopeMarker
public interface ComposeHost {

    /**
     * content receives a Scope, the Composer and an int; key, the second object and item may all
     * be null.
     */
    void composeItem(
            @Nullable Object key,
            @Nullable Object nullable,
            @Nullable ItemScope item,
            @NotNull Function3<? super Scope, ? super Composer, ? super Integer, Unit> content
    );

    void composeItems(
            int interval,
            @Nullable
            Function1<? super Integer, ? extends Object> initializer,
            @NotNull
            Function1<? super Integer, ? extends Object> owner,
            @Nullable
            Function1<? super Integer, ItemScope> registry,
            @NotNull
            Function4<? super Scope, ? super Integer, ? super Composer, ? super Integer, Unit> content
    );
}
