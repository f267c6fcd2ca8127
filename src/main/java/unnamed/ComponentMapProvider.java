/*
 * Declares one method that yields the components, keyed by their component type.
 */
package unnamed;

import com.google.common.collect.l0;

@CustomClassMapKey
@MapKeyUniqueValues
@Beta
public interface ComponentMapProvider {
  l0<Component.ComponentType, Component> getComponents();
}
