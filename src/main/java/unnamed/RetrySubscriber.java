/*
 * A subscriber whose canRetry answers false for every error; both constructors just pass subject
 * and sink to BaseSubscriber.
 */
package unnamed;

public final class RetrySubscriber<T> extends BaseSubscriber<T> {
    public RetrySubscriber(@NonNullParam Subject subject, @NonNullParam ValueSink<? super T> valueSink) {
        super(subject, valueSink);
    }

    @Override // unnamed.BaseSubscriber
    public boolean canRetry(@NonNullParam Throwable error) {
        return false;
    }

    /**
     * The int argument is unused.
     */
    public RetrySubscriber(Subject subject, ValueSink valueSink, int i) {
        super(subject, valueSink);
    }
}
