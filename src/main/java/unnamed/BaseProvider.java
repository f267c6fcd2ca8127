package unnamed;

/** Common supertype of providers such as {@link StreamProvider}. */
public interface BaseProvider {
}
