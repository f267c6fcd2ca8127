package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;

/** Read-only view of a reflected field and its attributes. */
public final class ReflectedField {

    public final Field field;

    /**
     * Throws NullPointerException at construction when field is null.
     */
    public ReflectedField(Field field) {
        Objects.requireNonNull(field);
        this.field = field;
    }

    /** Returns this element's annotation for the specified type if such an annotation is present. */
    public <T extends Annotation> T getAnnotation(Class<T> annotationType) {
        return field.getAnnotation(annotationType);
    }

    /** Returns this element's annotations. */
    public Collection<Annotation> getAnnotations() {
        // The list is fixed-size, so add or remove throws UnsupportedOperationException.
        return Arrays.asList(field.getAnnotations());
    }

    /** Returns a {@code Class} object that identifies the field's declared type. */
    public Class<?> getType() {
        return field.getType();
    }

    /** Returns a {@code Type} object that represents the field's declared type. */
    public Type getGenericType() {
        return field.getGenericType();
    }

    /** Returns the {@code Class} object representing the class or interface that declares this field. */
    public Class<?> getDeclaringClass() {
        return field.getDeclaringClass();
    }

    /** Returns the name of this field */
    public String getName() {
        return field.getName();
    }

    /** Returns true if any of the bits in {@code mod} are set in the modifiers of this field. */
    public boolean hasModifier(int mod) {
        int i = field.getModifiers();
        return (i & mod) != 0;
    }

    /** Returns a string describing this {@code Field}. */
    @Override
    public String toString() {
        return field.toString();
    }
}
