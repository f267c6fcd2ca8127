/*
 * Builds a 24 by 24 vector image named "Outlined.Add" from one filled path on first request. It
 * then keeps the image in a static field, so every later call returns that same ImageVector.
 */
package unnamed;

@SourceDebugExtension("SMAP\nAdd.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Add.kt\nandroidx/compose/material/icons/outlined/AddKt\n+ 2 Icons.kt\nandroidx/compose/material/icons/IconsKt\n+ 3 Dp.kt\nandroidx/compose/ui/unit/DpKt\n+ 4 ImageVector.kt\nandroidx/compose/ui/graphics/vector/ImageVectorKt\n+ 5 Vector.kt\nandroidx/compose/ui/graphics/vector/VectorKt\n*L\n1#1,51:1\n212#2,12:52\n233#2,18:65\n253#2:102\n174#3:64\n705#4,2:83\n717#4,2:85\n719#4,11:91\n72#5,4:87\n*S KotlinDebug\n*F\n+ 1 Add.kt\nandroidx/compose/material/icons/outlined/AddKt\n*L\n29#1:52,12\n30#1:65,18\n30#1:102\n29#1:64\n30#1:83,2\n30#1:85,2\n30#1:91,11\n30#1:87,4\n*E\n")
public final class AddIconKt {
   /**
    * Null until getAdd first finishes; the code here only writes it once the icon is built and
    * never clears it.
    */
   @l17
   public static ImageVector cachedAddIcon;

   @NotNull
   public static final ImageVector getAdd(@NotNull Icons.Outlined $this$Add) {
      // The cache is read once into a local, so the null check and the returned value see the same
      // reference.
      ImageVector cached = cachedAddIcon;
      if (cached != null) {
         return cached;
      }
      // Name, then a 24 by 24 default size and a 24 by 24 viewport, so the path numbers below are
      // in viewport units.
      ImageVector.Builder builder = new ImageVector.Builder("Outlined.Add", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96, null);
      int fillType = VectorKt.c();
      long color = Color.a();
      SolidColor fill = new SolidColor(color);
      int strokeCap = StrokeCap.c;
      int strokeJoin = StrokeJoin.e;
      // The calls below take their numbers in this fixed order; changing any value or the order
      // changes the outline drawn in the 24-unit viewport.
      PathBuilder $this$path$iv$iv = new PathBuilder();
      $this$path$iv$iv.k(19.0F, 13.0F);
      $this$path$iv$iv.h(-6.0F);
      $this$path$iv$iv.t(6.0F);
      $this$path$iv$iv.h(-2.0F);
      $this$path$iv$iv.t(-6.0F);
      $this$path$iv$iv.g(5.0F);
      $this$path$iv$iv.t(-2.0F);
      $this$path$iv$iv.h(6.0F);
      $this$path$iv$iv.s(5.0F);
      $this$path$iv$iv.h(2.0F);
      $this$path$iv$iv.t(6.0F);
      $this$path$iv$iv.h(6.0F);
      $this$path$iv$iv.t(2.0F);
      $this$path$iv$iv.c();
      ImageVector.Builder.d(builder, $this$path$iv$iv.a, fillType, "", fill, 1.0F, null, 1.0F, 1.0F, strokeCap, strokeJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null);
      ImageVector icon = builder.build();
      // Assigned only after build returns, so the cache never holds an unfinished icon.
      cachedAddIcon = icon;
      return icon;
   }
}
