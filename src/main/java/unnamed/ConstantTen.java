/*
 * A Function that casts its input to FunctionInput, throwing ClassCastException for any other
 * type, then always returns 10.0.
 */
package unnamed;

import java.util.function.Function;

public final class ConstantTen implements Function {
    public ConstantTen() {
    }

    @Override
    public final Object apply(Object obj) {
        FunctionInput input = (FunctionInput) obj;
        return Double.valueOf(10.0d);
    }

    public ConstantTen(int i) {
    }
}
