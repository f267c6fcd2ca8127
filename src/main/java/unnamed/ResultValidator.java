/*
 * Takes input one line per isValid call and yields a T from getResult.
 */
package unnamed;

import java.io.IOException;

@qt2
@fq4
@o14
public interface ResultValidator<T> {

    @ParametricNullness
    T getResult();

    @CanIgnoreReturnValue
    boolean isValid(String line) throws IOException;
}
