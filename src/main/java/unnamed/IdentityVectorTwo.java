/*
 * Function that returns its AnimationVector argument unchanged, shared as one INSTANCE.
 * createVectorizedAnimation uses it as one direction of its converter, paired with
 * IdentityVectorOne, so vectors pass through with no conversion.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

public final class IdentityVectorTwo extends Lambda implements Function1 {
    public static final IdentityVectorTwo INSTANCE = new IdentityVectorTwo(1);

    public IdentityVectorTwo() {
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

    public IdentityVectorTwo(int arity) {
        super(arity);
    }
}
