package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The empty Java target means Java code cannot place it anywhere. Source retention keeps it out of
 * class files.
 */
@KotlinTarget(allowedTargets = AnnotationTarget.PROPERTY)
@Target({})
@Retention(RetentionPolicy.SOURCE)
@KotlinRetention(AnnotationRetention.SOURCE)
public @interface ExperimentalFlag {}
