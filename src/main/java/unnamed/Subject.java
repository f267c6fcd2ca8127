package unnamed;

/** The context that a {@link ValueSink} runs in. */
public interface Subject {
}
