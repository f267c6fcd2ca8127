package unnamed;

/** Argument type of {@link ConstantTen}. */
public interface FunctionInput {
}
