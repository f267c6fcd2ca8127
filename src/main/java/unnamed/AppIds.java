/*
 * Holds integer resource identifiers grouped by kind: attribute, dimension, layout and styleable.
 * Each field is a public static int rather than a constant.
 */
package unnamed;

public final class AppIds {
  public static final class AttrIds {
    /**
     * Apart from attrIdSeven, these values appear again at positions 3 to 11 of styleableValues.
     */
    public static int attrIdOne = 2130969106;

    public static int attrIdTwo = 2130969107;

    public static int attrIdThree = 2130969108;

    public static int attrIdFour = 2130969109;

    public static int attrIdFive = 2130969110;

    public static int attrIdSix = 2130969353;

    public static int attrIdSeven = 2130969743;

    public static int attrIdEight = 2130969761;

    public static int attrIdNine = 2130969861;

    public static int attrIdTen = 2130969876;
  }

  public static final class DimenIds {
    public static int dimenIdOne = 2131166125;

    public static int dimenIdTwo = 2131166126;

    public static int dimenIdThree = 2131166127;

    public static int dimenIdFour = 2131166141;

    public static int dimenIdFive = 2131166142;

    public static int dimenIdSix = 2131166143;
  }

  public static final class LayoutIds {
    public static int layoutIdOne = 2131427842;
  }

  public static final class StyleableIds {
    /**
     * These run 0 to 11, one per entry of the twelve-element styleableValues. For example,
     * styleableIdFour is 3, which selects 2130969106, the same value as attrIdOne.
     */
    public static int styleableIdOne = 0;

    public static int styleableIdTwo = 1;

    public static int styleableIdThree = 2;

    public static int styleableIdFour = 3;

    public static int styleableIdFive = 4;

    public static int styleableIdSix = 5;

    public static int styleableIdSeven = 6;

    public static int styleableIdEight = 7;

    public static int styleableIdNine = 8;

    public static int styleableIdTen = 9;

    public static int styleableIdEleven = 10;

    public static int styleableIdTwelve = 11;

    /**
     * The first three values sit outside the attrId range. The rest repeat attrIdOne to attrIdSix
     * and attrIdEight to attrIdTen in ascending order.
     */
    public static int[] styleableValues = { 16842948, 16842987, 16842993, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969353, 2130969761, 2130969861, 2130969876 };
  }
}
