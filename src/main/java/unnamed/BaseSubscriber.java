package unnamed;

/** Receives the values of a {@link Subject} through a {@link ValueSink}; subclasses decide on retries. */
public abstract class BaseSubscriber<T> {
    public final Subject subject;
    public final ValueSink<? super T> valueSink;

    public BaseSubscriber(Subject subject, ValueSink<? super T> valueSink) {
        this.subject = subject;
        this.valueSink = valueSink;
    }

    public abstract boolean canRetry(Throwable error);
}
