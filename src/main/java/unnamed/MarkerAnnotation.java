package unnamed;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * CLASS retention keeps this annotation in class files but makes it invisible to runtime
 * reflection. The Kotlin BINARY retention declared alongside it matches that.
 */
@KotlinTarget(allowedTargets = {TargetKind.CLASS, TargetKind.PROPERTY, TargetKind.LOCAL_VARIABLE, TargetKind.VALUE_PARAMETER, TargetKind.CONSTRUCTOR, TargetKind.FUNCTION,
        TargetKind.PROPERTY_GETTER, TargetKind.PROPERTY_SETTER, TargetKind.FILE, TargetKind.TYPEALIAS})
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.CONSTRUCTOR, ElementType.FIELD, ElementType.LOCAL_VARIABLE, ElementType.METHOD,
        ElementType.PACKAGE, ElementType.TYPE})
@KotlinRetention(RetentionKind.BINARY)
public @interface MarkerAnnotation {
    // Lists annotation types only, since every entry must extend Annotation.
    Class<? extends Annotation>[] markerClass();
}
