/*
 * Names KSerializer classes for a Kotlin file. Its Kotlin target is FILE only, the empty Java
 * @Target keeps it off every Java declaration, and it stays in class files but is not kept at
 * runtime.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;
import kotlinx.serialization.KSerializer;

@kotlin.annotation.Target(
   allowedTargets = {AnnotationTarget.FILE}
)
@Retention(RetentionPolicy.CLASS)
@Target({})
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
public @interface FileSerializers {
   Class<? extends KSerializer<?>>[] serializerClasses();
}
