package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source retention: the compiler discards it, so it is absent from class files and reflection.
 */
@Retention(RetentionPolicy.SOURCE)
@KotlinRetention(AnnotationRetention.SOURCE)
public @interface SourceOnlyAnnotation {}
