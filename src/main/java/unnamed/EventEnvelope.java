/*
 * Immutable pairing of an event with the object that produced it. The constructor throws
 * NullPointerException if either is null, and toString lists both fields through Guava's
 * MoreObjects helper.
 */
package unnamed;

import java.util.Objects;

import com.google.common.base.MoreObjects;

@DefaultNonNull
public class EventEnvelope {
    public final Object source;
    public final Object event;

    public EventEnvelope(Object source, Object event) {
        Objects.requireNonNull(source);
        this.source = source;
        Objects.requireNonNull(event);
        this.event = event;
    }

    public Object getSource() {
        return this.source;
    }

    public Object getEvent() {
        return this.event;
    }

    @Override
    public String toString() {
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
        helper.add("source", this.source);
        helper.add("event", this.event);
        return helper.toString();
    }
}
