/*
 * Marker annotation with no members, kept at runtime so reflection can read it.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@MetaAnnotation
@Retention(
   RetentionPolicy.RUNTIME
)
public @interface RuntimeAnnotation {
}
