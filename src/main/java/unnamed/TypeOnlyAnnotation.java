package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * An annotation that can only be placed on types (not on fields or methods).
 */
@Target(ElementType.TYPE)
public @interface TypeOnlyAnnotation {}
