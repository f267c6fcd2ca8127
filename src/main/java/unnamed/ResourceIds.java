/*
 * Holds integer resource identifiers grouped by resource kind in nested classes, plus styleable
 * arrays and index positions into those arrays. Nothing here computes anything, and other code
 * only reads these statics. Several AttrIds values reappear as literals inside the styleable
 * arrays, so a change to one must be mirrored in the other.
 */
package unnamed;

public final class ResourceIds
{
	public static final class AttrIds
	{
		/**
		 * attr1 appears in styleableArray1. attr3 to attr8 appear in styleableArray2. attr2 and
		 * attr9 to attr12 appear in styleableArray3.
		 */
		public static int attr1 = 2130968629;
		public static int attr2 = 2130969154;
		public static int attr3 = 2130969156;
		public static int attr4 = 2130969157;
		public static int attr5 = 2130969158;
		public static int attr6 = 2130969159;
		public static int attr7 = 2130969160;
		public static int attr8 = 2130969161;
		public static int attr9 = 2130969163;
		public static int attr10 = 2130969164;
		public static int attr11 = 2130969165;
		public static int attr12 = 2130970108;
	}

	public static final class BoolIds
	{
		/**
		 * These fields are not final, so they are not compile-time constants. Callers read their
		 * current values at run time instead of having them inlined.
		 */
		public static int bool1 = 2131100499;
		public static int bool2 = 2131100500;
		public static int bool3 = 2131100517;
		public static int bool4 = 2131100520;
	}

	public static final class StringIds
	{
		public static int string1 = 2131166030;
		public static int string2 = 2131166031;
		public static int string3 = 2131166032;
		public static int string4 = 2131166033;
		public static int string5 = 2131166034;
		public static int string6 = 2131166035;
		public static int string7 = 2131166036;
		public static int string8 = 2131167017;
		public static int string9 = 2131167018;
		public static int string10 = 2131167019;
		public static int string11 = 2131167020;
		public static int string12 = 2131167021;
		public static int string13 = 2131167022;
		public static int string14 = 2131167023;
		public static int string15 = 2131167024;
		public static int string16 = 2131167025;
		public static int string17 = 2131167026;
		public static int string18 = 2131167027;
		public static int string19 = 2131167028;
		public static int string20 = 2131167029;
		public static int string21 = 2131167030;
		public static int string22 = 2131167031;
	}

	public static final class DrawableIds
	{
		public static int drawable1 = 2131231178;
		public static int drawable2 = 2131231179;
		public static int drawable3 = 2131231180;
		public static int drawable4 = 2131231181;
		public static int drawable5 = 2131231182;
		public static int drawable6 = 2131231183;
		public static int drawable7 = 2131231184;
		public static int drawable8 = 2131231185;
		public static int drawable9 = 2131231187;
		public static int drawable10 = 2131231188;
		public static int drawable11 = 2131231189;
		public static int drawable12 = 2131231190;
	}

	public static final class LayoutIds
	{
		public static int layout1 = 2131427396;
		public static int layout2 = 2131427398;
		public static int layout3 = 2131427402;
		public static int layout4 = 2131427408;
		public static int layout5 = 2131427409;
		public static int layout6 = 2131427429;
		public static int layout7 = 2131427450;
		public static int layout8 = 2131427531;
		public static int layout9 = 2131427724;
		public static int layout10 = 2131427792;
		public static int layout11 = 2131427793;
		public static int layout12 = 2131427831;
		public static int layout13 = 2131427841;
		public static int layout14 = 2131427888;
		public static int layout15 = 2131427889;
		public static int layout16 = 2131428024;
		public static int layout17 = 2131428028;
		public static int layout18 = 2131428029;
		public static int layout19 = 2131428030;
		public static int layout20 = 2131428134;
		public static int layout21 = 2131428135;
		public static int layout22 = 2131428234;
		public static int layout23 = 2131428235;
		public static int layout24 = 2131428236;
		public static int layout25 = 2131428238;
		public static int layout26 = 2131428239;
		public static int layout27 = 2131428257;
		public static int layout28 = 2131428259;
	}

	public static final class MenuIds
	{
		public static int menu1 = 2131492969;
	}

	public static final class ColorIds
	{
		public static int color1 = 2131624152;
		public static int color2 = 2131624153;
		public static int color3 = 2131624160;
		public static int color4 = 2131624161;
		public static int color5 = 2131624165;
		public static int color6 = 2131624166;
	}

	public static final class DimenIds
	{
		public static int dimen1 = 2131952029;
	}

	public static final class StyleIds
	{
		public static int style1 = 2132017638;
		public static int style2 = 2132017639;
		public static int style3 = 2132017641;
		public static int style4 = 2132017644;
		public static int style5 = 2132017646;
		public static int style6 = 2132018046;
		public static int style7 = 2132018047;
	}

	/**
	 * The index fields form runs that each restart at 0, with lengths 12, 2, 5, 7 and 10. These
	 * match the lengths of the five arrays below, so each run is a valid set of positions for the
	 * array of the same length.
	 */
	public static final class StyleableIds
	{
		/**
		 * The leading zeros make these octal literals. They equal 0 to 7 only because each digit
		 * is below 8, which is why 8 and 9 are written plainly; a literal such as 00000008 would
		 * not compile.
		 */
		public static int index1 = 00000000;
		public static int index2 = 00000001;
		public static int index3 = 00000002;
		public static int index4 = 00000003;
		public static int index5 = 00000004;
		public static int index6 = 00000005;
		public static int index7 = 00000006;
		public static int index8 = 00000007;
		public static int index9 = 8;
		public static int index10 = 9;
		public static int index11 = 10;
		public static int index12 = 11;
		public static int index13 = 00000000;
		public static int index14 = 00000001;
		public static int index15 = 00000000;
		public static int index16 = 00000001;
		public static int index17 = 00000002;
		public static int index18 = 00000003;
		public static int index19 = 00000004;
		public static int index20 = 00000000;
		public static int index21 = 00000001;
		public static int index22 = 00000002;
		public static int index23 = 00000003;
		public static int index24 = 00000004;
		public static int index25 = 00000005;
		public static int index26 = 00000006;
		public static int index27 = 00000000;
		public static int index28 = 00000001;
		public static int index29 = 00000002;
		public static int index30 = 00000003;
		public static int index31 = 00000004;
		public static int index32 = 00000005;
		public static int index33 = 00000006;
		public static int index34 = 00000007;
		public static int index35 = 8;
		public static int index36 = 9;
		/**
		 * Each array is in ascending order. Inserting a value moves every later entry, and with it
		 * the position that an index field refers to.
		 */
		public static int[] styleableArray1 = new int[] { 16843173, 16843551, 16844359, 2130968629, 2130969342 };
		/**
		 * 2130969162 has no matching AttrIds field and appears only as a literal here.
		 */
		public static int[] styleableArray2 = new int[] { 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162 };
		public static int[] styleableArray3 = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969154, 2130969163, 2130969164, 2130969165, 2130970108 };
		public static int[] styleableArray4 = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
		public static int[] styleableArray5 = new int[] { 16843173, 16844052 };
	}
}
