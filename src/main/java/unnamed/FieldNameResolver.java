/*
 * Strategy for turning a reflected Field into the name string used for it.
 */
package unnamed;

import java.lang.reflect.Field;

public abstract interface FieldNameResolver {
   String resolveName(Field field);
}
