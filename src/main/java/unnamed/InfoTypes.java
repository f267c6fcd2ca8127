package unnamed;

/** Kinds of information a player reports; {@link ConfigHolder} keeps the stream one. */
public final class InfoTypes {
    public static final class Stream {
        /** Information about a stream. */
        public interface Info {
        }

        /** Holds the information used until a stream reports its own. */
        public static final class DefaultInfo {
            public static final Info value = new Info() {
            };
        }
    }
}
