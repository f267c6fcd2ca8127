/*
 * Runtime-retained marker for fields, parameters and local variables; it is itself tagged
 * RequiredModifier with ModifierKind.FINAL.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.LOCAL_VARIABLE})
@Retention(RetentionPolicy.RUNTIME)
@RequiredModifier(modifier = ModifierKind.FINAL)
public @interface FieldParamLocalTarget {
}
