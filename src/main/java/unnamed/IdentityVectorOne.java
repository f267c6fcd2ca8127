/*
 * Function that returns its AnimationVector argument unchanged, shared as one INSTANCE.
 * createVectorizedAnimation uses it as one direction of its converter, paired with
 * IdentityVectorTwo, so vectors pass through with no conversion.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

public final class IdentityVectorOne extends Lambda implements Function1 {
    public static final IdentityVectorOne INSTANCE = new IdentityVectorOne(1);

    public IdentityVectorOne() {
        super(1);
    }

    @NotNull
    public final AnimationVector invoke(@NotNull AnimationVector animationVector) {
        return animationVector;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object value) {
        return (AnimationVector) value;
    }

    public IdentityVectorOne(int arity) {
        super(arity);
    }
}
