/*
 * Declares a deprecated annotation whose one element, markerClass, lists annotation classes; the
 * Kotlin deprecation points users to androidx.annotation.OptIn. Java targets are types, methods,
 * parameters, constructors and locals, while the Kotlin targets also include properties,
 * accessors, files and type aliases. CLASS and BINARY retention keep it in class files but out of
 * runtime reflection.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

import kotlin.ReplaceWith;

@kotlin.Deprecated(
        message = "This annotation has been replaced by `@OptIn`",
        replaceWith = @ReplaceWith(expression = "OptIn", imports = "androidx.annotation.OptIn")
)
@kotlin.annotation.Target(
        allowedTargets = {AnnotationTarget.CLASS, AnnotationTarget.PROPERTY, AnnotationTarget.LOCAL_VARIABLE, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.CONSTRUCTOR, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER, AnnotationTarget.FILE, AnnotationTarget.TYPEALIAS}
)
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.PARAMETER, ElementType.CONSTRUCTOR, ElementType.LOCAL_VARIABLE})
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
public @interface OptInMarker {
    Class<? extends Annotation>[] markerClass();
}
