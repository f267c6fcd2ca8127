/*
 * Holds integer identifiers in three nested holder classes, for dimen, item and layout ids, which
 * callers read as static fields. Nothing here computes, checks or reads the values. The fields are
 * static but not final, so they are not compile-time constants. Each read fetches the current
 * field value at run time, the fields cannot serve as switch case labels, and any code can
 * reassign one, which changes what every later reader sees.
 */
package unnamed;

public final class ResourceIds2 {
    /**
     * Dimen ids named after letters. Upper-case A to V and lower-case a to z each come as a plain
     * field plus a field with a 0 suffix. Each name holds its own separate value.
     */
    public static final class DimenIds {
        public static int dimenA = 2131165476;
        public static int dimenA0 = 2131165841;
        public static int dimenB = 2131165488;
        public static int dimenB0 = 2131165843;
        public static int dimenC = 2131165500;
        public static int dimenC0 = 2131165845;
        public static int dimenD = 2131165512;
        public static int dimenD0 = 2131165847;
        public static int dimenE = 2131165524;
        public static int dimenE0 = 2131165849;
        public static int dimenF = 2131165536;
        public static int dimenF0 = 2131165851;
        public static int dimenG = 2131165548;
        public static int dimenG0 = 2131165853;
        public static int dimenH = 2131165550;
        public static int dimenH0 = 2131165855;
        public static int dimenI = 2131165562;
        public static int dimenI0 = 2131165857;
        public static int dimenJ = 2131165574;
        public static int dimenJ0 = 2131165859;
        public static int dimenK = 2131165586;
        public static int dimenK0 = 2131165861;
        public static int dimenL = 2131165598;
        public static int dimenL0 = 2131165863;
        public static int dimenM = 2131165610;
        public static int dimenM0 = 2131165865;
        public static int dimenN = 2131165622;
        public static int dimenN0 = 2131165867;
        public static int dimenO = 2131165634;
        public static int dimenO0 = 2131165869;
        public static int dimenP = 2131165646;
        public static int dimenP0 = 2131165871;
        public static int dimenQ = 2131165658;
        public static int dimenQ0 = 2131165873;
        public static int dimenR = 2131165670;
        public static int dimenR0 = 2131165875;
        public static int dimenS = 2131165672;
        public static int dimenS0 = 2131165877;
        public static int dimenT = 2131165684;
        public static int dimenT0 = 2131165879;
        public static int dimenU = 2131165696;
        public static int dimenU0 = 2131165881;
        public static int dimenV = 2131165708;
        public static int dimenV0 = 2131165883;
        /**
         * From W to Z the upper-case names have no 0 suffixed counterpart, so code that builds a
         * name with the 0 suffix from a letter has no match for these four.
         */
        public static int dimenW = 2131165720;
        public static int dimenX = 2131165732;
        public static int dimenY = 2131165744;
        public static int dimenZ = 2131165756;
        /**
         * The lower-case names form a second set next to the upper-case ones. dimenLowerA and
         * dimenA are separate fields with their own values.
         */
        public static int dimenLowerA = 2131165185;
        public static int dimenLowerA0 = 2131165768;
        public static int dimenLowerB = 2131165196;
        public static int dimenLowerB0 = 2131165780;
        public static int dimenLowerC = 2131165208;
        public static int dimenLowerC0 = 2131165792;
        public static int dimenLowerD = 2131165220;
        public static int dimenLowerD0 = 2131165794;
        public static int dimenLowerE = 2131165232;
        public static int dimenLowerE0 = 2131165797;
        public static int dimenLowerF = 2131165244;
        public static int dimenLowerF0 = 2131165799;
        public static int dimenLowerG = 2131165256;
        public static int dimenLowerG0 = 2131165801;
        public static int dimenLowerH = 2131165268;
        public static int dimenLowerH0 = 2131165803;
        public static int dimenLowerI = 2131165280;
        public static int dimenLowerI0 = 2131165805;
        public static int dimenLowerJ = 2131165292;
        public static int dimenLowerJ0 = 2131165807;
        public static int dimenLowerK = 2131165304;
        public static int dimenLowerK0 = 2131165809;
        public static int dimenLowerL = 2131165306;
        public static int dimenLowerL0 = 2131165811;
        public static int dimenLowerM = 2131165318;
        public static int dimenLowerM0 = 2131165813;
        public static int dimenLowerN = 2131165330;
        public static int dimenLowerN0 = 2131165815;
        public static int dimenLowerO = 2131165342;
        public static int dimenLowerO0 = 2131165817;
        public static int dimenLowerP = 2131165354;
        public static int dimenLowerP0 = 2131165819;
        public static int dimenLowerQ = 2131165366;
        public static int dimenLowerQ0 = 2131165821;
        public static int dimenLowerR = 2131165378;
        public static int dimenLowerR0 = 2131165823;
        public static int dimenLowerS = 2131165390;
        public static int dimenLowerS0 = 2131165825;
        public static int dimenLowerT = 2131165402;
        public static int dimenLowerT0 = 2131165827;
        public static int dimenLowerU = 2131165414;
        public static int dimenLowerU0 = 2131165829;
        public static int dimenLowerV = 2131165426;
        public static int dimenLowerV0 = 2131165831;
        public static int dimenLowerW = 2131165428;
        public static int dimenLowerW0 = 2131165833;
        public static int dimenLowerX = 2131165440;
        public static int dimenLowerX0 = 2131165835;
        public static int dimenLowerY = 2131165452;
        public static int dimenLowerY0 = 2131165837;
        public static int dimenLowerZ = 2131165464;
        public static int dimenLowerZ0 = 2131165839;
    }

    /**
     * Holds two item ids. Like the other holders it has only static fields, and it is never
     * instantiated in the code here.
     */
    public static final class ItemIds {
        public static int itemA = 2131624173;
        public static int itemB = 2131624174;
    }

    /**
     * Holds four layout ids, read directly by name. The class has no lookup from a name or index
     * to an id, so a caller must refer to each field explicitly.
     */
    public static final class LayoutIds {
        public static int layoutA = 2131427737;
        public static int layoutB = 2131427738;
        public static int layoutC = 2131427739;
        public static int layoutD = 2131427740;
    }
}
