/*
 * Declares a runner that calls a block with a Scope for a given side and may return null. Side is
 * an inline int value class whose six named values are 1 to 6. Side's static Impl methods work on
 * the raw int, so callers can compare, hash and print a side without an object. box wraps the int
 * when an object is needed. Companion offers the same six getters.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.JvmInline;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public interface ScopedBlockRunner {
    /**
     * side is a raw Side value, normally 1 to 6; the block's result is returned and may be null.
     */
    @Nullable
    <T> T runInScope(int side, @NotNull Function1<? super Scope, ? extends T> block);
 
 public interface Scope {
 
  boolean isActive();
 }

 @JvmInline
 public static final class Side {
  /**
   * Set to 1 to 6 in the static block; toStringImpl maps each of these values to its name.
   */
  public static final int before;
  public static final int after;
  public static final int left;
  public static final int right;
  public static final int above;
  public static final int below;
  @NotNull
  public static final Companion COMPANION_INSTANCE;
  /**
   * The raw int that every instance method reads.
   */
  public final int value;

  static {
     before = 1;
     after = 2;
     left = 3;
     right = 4;
     above = 5;
     below = 6;
     COMPANION_INSTANCE = new Companion(0);
  }
 
  public Side(int value) {
     this.value = value;
  }

  public static final int getAbove() {
     return above;
  }

  public static final int getAfter() {
     return after;
  }

  public static final int getBefore() {
     return before;
  }

  public static final int getBelow() {
     return below;
  }

  public static final int getLeft() {
     return left;
  }

  public static final int getRight() {
     return right;
  }

  /**
   * Each call makes a new Side, so two boxes of the same value are equal through equals but are
   * not the same instance.
   */
  public static final Side box(int value) {
     return new Side(value);
  }
 
  /**
   * Returns its argument unchanged with no range check, so any int, including 0 or 7, is accepted.
   */
  public static int constructorImpl(int value) {
     return value;
  }

  /**
   * Returns false for anything that is not a Side, including an Integer holding the same number.
   */
  public static boolean equalsImpl(int value, Object other) {
     if (!(other instanceof Side)) {
        return false;
     }
     return value == ((Side) other).value;
  }
 
  public static final boolean equalsImpl0(int first, int second) {
     return first == second;
  }

  /**
   * The hash is the int itself, the same as hashCode, so equal sides always hash alike.
   */
  public static int hashCodeImpl(int value) {
     return value;
  }

  /**
   * Values outside 1 to 6, such as 0 or 7, fall through every check and yield "invalid
   * LayoutDirection".
   */
  @NotNull
  public static String toStringImpl(int value) {
     if (value == before) {
        return "Before";
     }
     if (value == after) {
        return "After";
     }
     if (value == left) {
        return "Left";
     }
     if (value == right) {
        return "Right";
     }
     if (value == above) {
        return "Above";
     }
     if (value == below) {
        return "Below";
     }
     return "invalid LayoutDirection";
  }
 
  @Override
  public boolean equals(Object other) {
     return equalsImpl(this.value, other);
  }
 
  @Override
  public int hashCode() {
     return this.value;
  }
 
  @Override
  @NotNull
  public String toString() {
     return toStringImpl(this.value);
  }
 
  public final int getValue() {
     return this.value;
  }
 
  public static final class Companion {
 
   public Companion() {
   }
 
   /**
    * The marker is ignored; the no-argument constructor and both extra constructors all build the
    * same empty Companion.
    */
   public Companion(DefaultConstructorMarker payloadGrade) {
    this();
   }

   public Companion(int unused) {
   }
 
   public final int getBefore() {
      return Side.before;
   }
 
   public final int getAfter() {
      return Side.after;
   }
 
   public final int getLeft() {
      return Side.left;
   }
 
   public final int getRight() {
      return Side.right;
   }
 
   public final int getAbove() {
      return Side.above;
   }
 
   public final int getBelow() {
      return Side.below;
   }
  }
 }
}
