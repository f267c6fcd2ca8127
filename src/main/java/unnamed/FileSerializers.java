package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Allowed only on whole files. CLASS retention keeps it in class files but hides it from
 * reflection at run time.
 */
@FileTarget(
   allowedTargets = {TargetType.FILE}
)
@Retention(RetentionPolicy.CLASS)
@Target({})
@RetentionSpec(Serialization.BINARY)
public @interface FileSerializers {
   Class<? extends TypeSerializer<?>>[] serializerClasses();
}
