package unnamed;

import android.graphics.drawable.shapes.Shape;

/**
 * Provides an abstraction for creating shapes.
 */
@RequiresApiLevel(21)
public interface ShapeFactory {

  /**
   * Creates a shape for the given bounds.
   * @param left the left bound
   * @param top the top bound
   * @param right the right bound
   * @param bottom the bottom bound
   * @return a shape for the given bounds
   */
  Shape create(float left, float top, float right, float bottom);
}
