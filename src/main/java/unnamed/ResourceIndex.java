/*
 * Defines fixed integer values under names, split across three static nested holder classes that
 * share no state and call nothing. ResourceFlagIds keeps two values, ResourceGroupIds four and
 * ResourceIds 660. The three sets sit in separate ranges that rise in that order: ResourceIds tops
 * out at 2131165943, ResourceGroupIds starts at 2131427737 and ResourceFlagIds starts at
 * 2131624012. Each nested class is a separate class to the JVM, so its fields are assigned when
 * that class is first used, and no order of use is needed. Every field is a public, static,
 * non-final int, so readers see whatever the field holds at run time.
 */
package unnamed;

/**
 * The outer class declares no fields or methods of its own and serves only as a namespace, so
 * callers reach a value as ResourceIndex.ResourceIds.idA without an instance. Being final, it
 * cannot be subclassed, and with no constructor declared it keeps the implicit public one.
 */
public final class ResourceIndex {
    /**
     * The two values here are 157 apart (2131624169 minus 2131624012). Both lie above every value
     * in the other two nested classes, so as declared a value from this class never equals one
     * from ResourceGroupIds or ResourceIds.
     */
    public static final class ResourceFlagIds {
        /**
         * Because the field is not final, it is not a constant variable in the Java sense. The
         * compiler does not inline it into other classes, and it cannot serve as a switch case
         * label or an annotation element value, so matching on it needs an if with ==.
         */
        public static int flaga    = 2131624012;
        /**
         * flagb holds the larger of the two values, so in this class declaration order and numeric
         * order agree.
         */
        public static int flagb    = 2131624169;
    }

    /**
     * The four values are consecutive integers, rising by exactly one from groupa to groupd. That
     * gives the run 2131427737 to 2131427740, with groupd minus groupa equal to 3. A check such as
     * value >= groupa && value <= groupd therefore matches exactly these four fields while they
     * keep their declared values.
     */
    public static final class ResourceGroupIds {
        public static int groupa   = 2131427737;
        public static int groupb   = 2131427738;
        public static int groupc   = 2131427739;
        /**
         * groupd ends the run at 2131427740. Since the fields are public and not final, any code
         * may reassign one, after which the four are no longer contiguous and a range test built
         * on groupa and groupd no longer picks out the same set.
         */
        public static int groupd   = 2131427740;
    }

    /**
     * Fields are declared in one block per letter, uppercase A to Z and then lowercase a to z.
     * Each block holds the bare name, then suffixes 0 to 9, then a; blocks A to J and every
     * lowercase block also end in a b suffix. That gives 13 members for A to J, 12 for K to Z and
     * 13 for a to z, so 130 + 192 + 338 = 660 fields. Values range from 2131165184 at ida to
     * 2131165943 at idJb, a span of 759.
     */
    public static final class ResourceIds {
        /**
         * Within a letter block, values rise in declared order. For A they run 2131165213,
         * 2131165270, 2131165327 and so on up to 2131165934 at idAb, with each digit step adding
         * about 57 (270 minus 213). Numerically the values follow suffix first, then lowercase
         * letters, then uppercase letters, not the declared order. For example, idA0 at 2131165270
         * comes right after idz0 at 2131165269.
         */
        public static int idA      = 2131165213;
        public static int idA0     = 2131165270;
        public static int idA1     = 2131165327;
        public static int idA2     = 2131165384;
        public static int idA3     = 2131165442;
        public static int idA4     = 2131165498;
        public static int idA5     = 2131165556;
        public static int idA6     = 2131165613;
        public static int idA7     = 2131165669;
        public static int idA8     = 2131165727;
        public static int idA9     = 2131165784;
        public static int idAa     = 2131165880;
        public static int idAb     = 2131165934;
        public static int idB      = 2131165214;
        public static int idB0     = 2131165271;
        public static int idB1     = 2131165328;
        public static int idB2     = 2131165385;
        public static int idB3     = 2131165443;
        public static int idB4     = 2131165499;
        public static int idB5     = 2131165557;
        public static int idB6     = 2131165614;
        public static int idB7     = 2131165671;
        public static int idB8     = 2131165728;
        public static int idB9     = 2131165785;
        public static int idBa     = 2131165882;
        public static int idBb     = 2131165935;
        public static int idC      = 2131165215;
        public static int idC0     = 2131165272;
        public static int idC1     = 2131165329;
        public static int idC2     = 2131165386;
        public static int idC3     = 2131165444;
        public static int idC4     = 2131165501;
        public static int idC5     = 2131165558;
        public static int idC6     = 2131165615;
        public static int idC7     = 2131165673;
        public static int idC8     = 2131165729;
        public static int idC9     = 2131165786;
        public static int idCa     = 2131165884;
        public static int idCb     = 2131165936;
        public static int idD      = 2131165216;
        public static int idD0     = 2131165273;
        public static int idD1     = 2131165331;
        public static int idD2     = 2131165387;
        public static int idD3     = 2131165445;
        public static int idD4     = 2131165502;
        public static int idD5     = 2131165559;
        public static int idD6     = 2131165616;
        public static int idD7     = 2131165674;
        public static int idD8     = 2131165730;
        public static int idD9     = 2131165787;
        /**
         * From idDa on, the uppercase a-suffixed values are consecutive, reaching 2131165907 at
         * idZa. Before that, idAa, idBa and idCa sit two apart at 2131165880, 2131165882 and
         * 2131165884.
         */
        public static int idDa     = 2131165885;
        public static int idDb     = 2131165937;
        public static int idE      = 2131165217;
        public static int idE0     = 2131165274;
        public static int idE1     = 2131165332;
        public static int idE2     = 2131165388;
        public static int idE3     = 2131165446;
        public static int idE4     = 2131165503;
        public static int idE5     = 2131165560;
        public static int idE6     = 2131165617;
        public static int idE7     = 2131165675;
        public static int idE8     = 2131165731;
        public static int idE9     = 2131165788;
        public static int idEa     = 2131165886;
        public static int idEb     = 2131165938;
        public static int idF      = 2131165218;
        public static int idF0     = 2131165275;
        public static int idF1     = 2131165333;
        public static int idF2     = 2131165389;
        public static int idF3     = 2131165447;
        public static int idF4     = 2131165504;
        public static int idF5     = 2131165561;
        public static int idF6     = 2131165618;
        public static int idF7     = 2131165676;
        public static int idF8     = 2131165733;
        public static int idF9     = 2131165789;
        public static int idFa     = 2131165887;
        public static int idFb     = 2131165939;
        public static int idG      = 2131165219;
        public static int idG0     = 2131165276;
        public static int idG1     = 2131165334;
        public static int idG2     = 2131165391;
        public static int idG3     = 2131165448;
        public static int idG4     = 2131165505;
        public static int idG5     = 2131165563;
        public static int idG6     = 2131165619;
        public static int idG7     = 2131165677;
        public static int idG8     = 2131165734;
        public static int idG9     = 2131165790;
        public static int idGa     = 2131165888;
        public static int idGb     = 2131165940;
        /**
         * idH is 2131165221 while idG is 2131165219, so no field in the bare uppercase run holds
         * 2131165220. A like gap sits at 2131165232, between idR at 2131165231 and idS at
         * 2131165233.
         */
        public static int idH      = 2131165221;
        public static int idH0     = 2131165277;
        public static int idH1     = 2131165335;
        public static int idH2     = 2131165392;
        public static int idH3     = 2131165449;
        public static int idH4     = 2131165506;
        public static int idH5     = 2131165564;
        public static int idH6     = 2131165620;
        public static int idH7     = 2131165678;
        public static int idH8     = 2131165735;
        public static int idH9     = 2131165791;
        public static int idHa     = 2131165889;
        public static int idHb     = 2131165941;
        public static int idI      = 2131165222;
        public static int idI0     = 2131165278;
        public static int idI1     = 2131165336;
        public static int idI2     = 2131165393;
        public static int idI3     = 2131165450;
        public static int idI4     = 2131165507;
        public static int idI5     = 2131165565;
        public static int idI6     = 2131165621;
        public static int idI7     = 2131165679;
        public static int idI8     = 2131165736;
        public static int idI9     = 2131165793;
        public static int idIa     = 2131165890;
        public static int idIb     = 2131165942;
        public static int idJ      = 2131165223;
        public static int idJ0     = 2131165279;
        public static int idJ1     = 2131165337;
        public static int idJ2     = 2131165394;
        public static int idJ3     = 2131165451;
        public static int idJ4     = 2131165508;
        public static int idJ5     = 2131165566;
        public static int idJ6     = 2131165623;
        public static int idJ7     = 2131165680;
        public static int idJ8     = 2131165737;
        public static int idJ9     = 2131165795;
        public static int idJa     = 2131165891;
        /**
         * idJb at 2131165943 is the largest value in this class. The b-suffixed fields, idab
         * through idzb and then idAb through idJb, fill 2131165908 to 2131165943 without a gap: 36
         * values for 36 names.
         */
        public static int idJb     = 2131165943;
        /**
         * From idK through idZ each block stops at the a suffix and has no b member, which is why
         * these blocks have 12 fields instead of 13. The b-suffixed uppercase values end with idJb
         * just above.
         */
        public static int idK      = 2131165224;
        public static int idK0     = 2131165281;
        public static int idK1     = 2131165338;
        public static int idK2     = 2131165395;
        public static int idK3     = 2131165453;
        public static int idK4     = 2131165509;
        public static int idK5     = 2131165567;
        public static int idK6     = 2131165624;
        public static int idK7     = 2131165681;
        public static int idK8     = 2131165738;
        public static int idK9     = 2131165796;
        public static int idKa     = 2131165892;
        /**
         * Like the other K to Z blocks, this one ends at idLa, 2131165893. Its last step up from
         * idL9 at 2131165798 is 95, well over the usual 57 between digit suffixes. The gap arises
         * because the a-suffixed run starts only after every 9-suffixed value, lowercase and
         * uppercase.
         */
        public static int idL      = 2131165225;
        public static int idL0     = 2131165282;
        public static int idL1     = 2131165339;
        public static int idL2     = 2131165396;
        public static int idL3     = 2131165454;
        public static int idL4     = 2131165510;
        public static int idL5     = 2131165568;
        public static int idL6     = 2131165625;
        public static int idL7     = 2131165682;
        public static int idL8     = 2131165739;
        public static int idL9     = 2131165798;
        public static int idLa     = 2131165893;
        public static int idM      = 2131165226;
        public static int idM0     = 2131165283;
        public static int idM1     = 2131165340;
        public static int idM2     = 2131165397;
        public static int idM3     = 2131165455;
        public static int idM4     = 2131165511;
        public static int idM5     = 2131165569;
        public static int idM6     = 2131165626;
        public static int idM7     = 2131165683;
        public static int idM8     = 2131165740;
        /**
         * From idM9 onward the uppercase 9-suffixed values rise by two per letter, from 2131165800
         * here to 2131165826 at idZ9. In that stretch the odd values are held by no 9-suffixed
         * field. Before idM9 the run mixes steps of one and two.
         */
        public static int idM9     = 2131165800;
        public static int idMa     = 2131165894;
        public static int idN      = 2131165227;
        public static int idN0     = 2131165284;
        public static int idN1     = 2131165341;
        public static int idN2     = 2131165398;
        public static int idN3     = 2131165456;
        public static int idN4     = 2131165513;
        public static int idN5     = 2131165570;
        public static int idN6     = 2131165627;
        public static int idN7     = 2131165685;
        public static int idN8     = 2131165741;
        public static int idN9     = 2131165802;
        public static int idNa     = 2131165895;
        public static int idO      = 2131165228;
        public static int idO0     = 2131165285;
        public static int idO1     = 2131165343;
        public static int idO2     = 2131165399;
        public static int idO3     = 2131165457;
        public static int idO4     = 2131165514;
        public static int idO5     = 2131165571;
        public static int idO6     = 2131165628;
        public static int idO7     = 2131165686;
        public static int idO8     = 2131165742;
        public static int idO9     = 2131165804;
        public static int idOa     = 2131165896;
        public static int idP      = 2131165229;
        public static int idP0     = 2131165286;
        public static int idP1     = 2131165344;
        public static int idP2     = 2131165400;
        public static int idP3     = 2131165458;
        public static int idP4     = 2131165515;
        public static int idP5     = 2131165572;
        public static int idP6     = 2131165629;
        public static int idP7     = 2131165687;
        public static int idP8     = 2131165743;
        public static int idP9     = 2131165806;
        public static int idPa     = 2131165897;
        public static int idQ      = 2131165230;
        public static int idQ0     = 2131165287;
        public static int idQ1     = 2131165345;
        public static int idQ2     = 2131165401;
        public static int idQ3     = 2131165459;
        public static int idQ4     = 2131165516;
        public static int idQ5     = 2131165573;
        public static int idQ6     = 2131165630;
        public static int idQ7     = 2131165688;
        public static int idQ8     = 2131165745;
        public static int idQ9     = 2131165808;
        public static int idQa     = 2131165898;
        public static int idR      = 2131165231;
        public static int idR0     = 2131165288;
        public static int idR1     = 2131165346;
        public static int idR2     = 2131165403;
        public static int idR3     = 2131165460;
        public static int idR4     = 2131165517;
        public static int idR5     = 2131165575;
        public static int idR6     = 2131165631;
        public static int idR7     = 2131165689;
        public static int idR8     = 2131165746;
        public static int idR9     = 2131165810;
        public static int idRa     = 2131165899;
        public static int idS      = 2131165233;
        public static int idS0     = 2131165289;
        public static int idS1     = 2131165347;
        public static int idS2     = 2131165404;
        public static int idS3     = 2131165461;
        public static int idS4     = 2131165518;
        public static int idS5     = 2131165576;
        public static int idS6     = 2131165632;
        public static int idS7     = 2131165690;
        public static int idS8     = 2131165747;
        public static int idS9     = 2131165812;
        public static int idSa     = 2131165900;
        public static int idT      = 2131165234;
        public static int idT0     = 2131165290;
        public static int idT1     = 2131165348;
        public static int idT2     = 2131165405;
        public static int idT3     = 2131165462;
        public static int idT4     = 2131165519;
        public static int idT5     = 2131165577;
        public static int idT6     = 2131165633;
        public static int idT7     = 2131165691;
        public static int idT8     = 2131165748;
        public static int idT9     = 2131165814;
        public static int idTa     = 2131165901;
        public static int idU      = 2131165235;
        public static int idU0     = 2131165291;
        public static int idU1     = 2131165349;
        public static int idU2     = 2131165406;
        public static int idU3     = 2131165463;
        public static int idU4     = 2131165520;
        public static int idU5     = 2131165578;
        public static int idU6     = 2131165635;
        public static int idU7     = 2131165692;
        public static int idU8     = 2131165749;
        public static int idU9     = 2131165816;
        public static int idUa     = 2131165902;
        public static int idV      = 2131165236;
        public static int idV0     = 2131165293;
        public static int idV1     = 2131165350;
        public static int idV2     = 2131165407;
        public static int idV3     = 2131165465;
        public static int idV4     = 2131165521;
        public static int idV5     = 2131165579;
        public static int idV6     = 2131165636;
        public static int idV7     = 2131165693;
        public static int idV8     = 2131165750;
        public static int idV9     = 2131165818;
        public static int idVa     = 2131165903;
        public static int idW      = 2131165237;
        public static int idW0     = 2131165294;
        public static int idW1     = 2131165351;
        public static int idW2     = 2131165408;
        public static int idW3     = 2131165466;
        public static int idW4     = 2131165522;
        public static int idW5     = 2131165580;
        public static int idW6     = 2131165637;
        public static int idW7     = 2131165694;
        public static int idW8     = 2131165751;
        public static int idW9     = 2131165820;
        public static int idWa     = 2131165904;
        public static int idX      = 2131165238;
        public static int idX0     = 2131165295;
        public static int idX1     = 2131165352;
        public static int idX2     = 2131165409;
        public static int idX3     = 2131165467;
        public static int idX4     = 2131165523;
        public static int idX5     = 2131165581;
        public static int idX6     = 2131165638;
        public static int idX7     = 2131165695;
        public static int idX8     = 2131165752;
        public static int idX9     = 2131165822;
        public static int idXa     = 2131165905;
        public static int idY      = 2131165239;
        public static int idY0     = 2131165296;
        public static int idY1     = 2131165353;
        public static int idY2     = 2131165410;
        public static int idY3     = 2131165468;
        public static int idY4     = 2131165525;
        public static int idY5     = 2131165582;
        public static int idY6     = 2131165639;
        public static int idY7     = 2131165697;
        public static int idY8     = 2131165753;
        public static int idY9     = 2131165824;
        public static int idYa     = 2131165906;
        /**
         * idZ at 2131165240 closes the run of bare names, and the next value up, 2131165241,
         * belongs to ida0. Each suffix run thus starts where the previous one ends, and the same
         * hand-off repeats later: idZ0 is 2131165297 and ida1 is 2131165298.
         */
        public static int idZ      = 2131165240;
        public static int idZ0     = 2131165297;
        public static int idZ1     = 2131165355;
        public static int idZ2     = 2131165411;
        public static int idZ3     = 2131165469;
        public static int idZ4     = 2131165526;
        public static int idZ5     = 2131165583;
        public static int idZ6     = 2131165640;
        public static int idZ7     = 2131165698;
        public static int idZ8     = 2131165754;
        public static int idZ9     = 2131165826;
        /**
         * idZa at 2131165907 is the highest a-suffixed value and idab at 2131165908 the lowest
         * b-suffixed one, so the a and b suffix runs meet without a gap.
         */
        public static int idZa     = 2131165907;
        /**
         * ida holds 2131165184, the smallest value in this class. It opens the lowercase blocks,
         * which all follow the full pattern of bare name, 0 to 9, a and b, as blocks A to J do.
         */
        public static int ida      = 2131165184;
        public static int ida0     = 2131165241;
        public static int ida1     = 2131165298;
        public static int ida2     = 2131165356;
        public static int ida3     = 2131165412;
        public static int ida4     = 2131165470;
        /**
         * The 5-suffixed run goes from ida5 at 2131165527 to idZ5 at 2131165583, which is 57
         * values for 52 names. Because the run rises strictly, exactly five values in that span
         * are held by none of them: 2131165536, 2131165548, 2131165550, 2131165562 and 2131165574.
         */
        public static int ida5     = 2131165527;
        public static int ida6     = 2131165584;
        public static int ida7     = 2131165641;
        public static int ida8     = 2131165699;
        public static int ida9     = 2131165755;
        /**
         * idaa opens the lowercase a-suffixed run, which climbs by exactly two per letter, from
         * 2131165828 here to 2131165878 at idza. It sits two above idZ9 at 2131165826, so
         * 2131165827 falls between the 9 and a runs unheld.
         */
        public static int idaa     = 2131165828;
        public static int idab     = 2131165908;
        /**
         * idb is two above ida, so no field here holds 2131165185. The bare lowercase run has two
         * more unused values: 2131165196 before idl and 2131165208 before idw.
         */
        public static int idb      = 2131165186;
        public static int idb0     = 2131165242;
        public static int idb1     = 2131165299;
        public static int idb2     = 2131165357;
        public static int idb3     = 2131165413;
        public static int idb4     = 2131165471;
        public static int idb5     = 2131165528;
        public static int idb6     = 2131165585;
        public static int idb7     = 2131165642;
        public static int idb8     = 2131165700;
        /**
         * idb9 at 2131165757 is two above ida9 at 2131165755. After that the lowercase 9-suffixed
         * run steps by one, apart from single skips before idm9 and idx9, up to idz9 at
         * 2131165783.
         */
        public static int idb9     = 2131165757;
        public static int idba     = 2131165830;
        public static int idbb     = 2131165909;
        public static int idc      = 2131165187;
        public static int idc0     = 2131165243;
        public static int idc1     = 2131165300;
        public static int idc2     = 2131165358;
        public static int idc3     = 2131165415;
        public static int idc4     = 2131165472;
        public static int idc5     = 2131165529;
        public static int idc6     = 2131165587;
        public static int idc7     = 2131165643;
        public static int idc8     = 2131165701;
        public static int idc9     = 2131165758;
        public static int idca     = 2131165832;
        public static int idcb     = 2131165910;
        public static int idd      = 2131165188;
        /**
         * idd0 is 2131165245 while idc0 is 2131165243, so the 0-suffixed run skips 2131165244 at
         * this point. Every other lowercase step in the 0 run is exactly one, from ida0 at
         * 2131165241 up to idz0 at 2131165269.
         */
        public static int idd0     = 2131165245;
        public static int idd1     = 2131165301;
        public static int idd2     = 2131165359;
        public static int idd3     = 2131165416;
        public static int idd4     = 2131165473;
        public static int idd5     = 2131165530;
        public static int idd6     = 2131165588;
        public static int idd7     = 2131165644;
        public static int idd8     = 2131165702;
        public static int idd9     = 2131165759;
        public static int idda     = 2131165834;
        public static int iddb     = 2131165911;
        public static int ide      = 2131165189;
        public static int ide0     = 2131165246;
        public static int ide1     = 2131165302;
        public static int ide2     = 2131165360;
        public static int ide3     = 2131165417;
        public static int ide4     = 2131165474;
        public static int ide5     = 2131165531;
        public static int ide6     = 2131165589;
        public static int ide7     = 2131165645;
        public static int ide8     = 2131165703;
        public static int ide9     = 2131165760;
        public static int idea     = 2131165836;
        public static int ideb     = 2131165912;
        public static int idf      = 2131165190;
        public static int idf0     = 2131165247;
        public static int idf1     = 2131165303;
        public static int idf2     = 2131165361;
        public static int idf3     = 2131165418;
        public static int idf4     = 2131165475;
        public static int idf5     = 2131165532;
        public static int idf6     = 2131165590;
        public static int idf7     = 2131165647;
        public static int idf8     = 2131165704;
        public static int idf9     = 2131165761;
        public static int idfa     = 2131165838;
        public static int idfb     = 2131165913;
        public static int idg      = 2131165191;
        public static int idg0     = 2131165248;
        public static int idg1     = 2131165305;
        public static int idg2     = 2131165362;
        public static int idg3     = 2131165419;
        public static int idg4     = 2131165477;
        public static int idg5     = 2131165533;
        public static int idg6     = 2131165591;
        public static int idg7     = 2131165648;
        public static int idg8     = 2131165705;
        public static int idg9     = 2131165762;
        public static int idga     = 2131165840;
        public static int idgb     = 2131165914;
        public static int idh      = 2131165192;
        public static int idh0     = 2131165249;
        public static int idh1     = 2131165307;
        public static int idh2     = 2131165363;
        public static int idh3     = 2131165420;
        public static int idh4     = 2131165478;
        public static int idh5     = 2131165534;
        public static int idh6     = 2131165592;
        public static int idh7     = 2131165649;
        public static int idh8     = 2131165706;
        public static int idh9     = 2131165763;
        public static int idha     = 2131165842;
        public static int idhb     = 2131165915;
        public static int idi      = 2131165193;
        public static int idi0     = 2131165250;
        public static int idi1     = 2131165308;
        public static int idi2     = 2131165364;
        public static int idi3     = 2131165421;
        public static int idi4     = 2131165479;
        public static int idi5     = 2131165535;
        public static int idi6     = 2131165593;
        public static int idi7     = 2131165650;
        public static int idi8     = 2131165707;
        public static int idi9     = 2131165764;
        public static int idia     = 2131165844;
        public static int idib     = 2131165916;
        public static int idj      = 2131165194;
        public static int idj0     = 2131165251;
        public static int idj1     = 2131165309;
        public static int idj2     = 2131165365;
        public static int idj3     = 2131165422;
        public static int idj4     = 2131165480;
        public static int idj5     = 2131165537;
        public static int idj6     = 2131165594;
        public static int idj7     = 2131165651;
        public static int idj8     = 2131165709;
        public static int idj9     = 2131165765;
        public static int idja     = 2131165846;
        public static int idjb     = 2131165917;
        public static int idk      = 2131165195;
        public static int idk0     = 2131165252;
        public static int idk1     = 2131165310;
        public static int idk2     = 2131165367;
        public static int idk3     = 2131165423;
        public static int idk4     = 2131165481;
        public static int idk5     = 2131165538;
        public static int idk6     = 2131165595;
        public static int idk7     = 2131165652;
        public static int idk8     = 2131165710;
        public static int idk9     = 2131165766;
        public static int idka     = 2131165848;
        public static int idkb     = 2131165918;
        public static int idl      = 2131165197;
        public static int idl0     = 2131165253;
        public static int idl1     = 2131165311;
        public static int idl2     = 2131165368;
        public static int idl3     = 2131165424;
        public static int idl4     = 2131165482;
        public static int idl5     = 2131165539;
        public static int idl6     = 2131165596;
        public static int idl7     = 2131165653;
        public static int idl8     = 2131165711;
        public static int idl9     = 2131165767;
        public static int idla     = 2131165850;
        public static int idlb     = 2131165919;
        public static int idm      = 2131165198;
        public static int idm0     = 2131165254;
        public static int idm1     = 2131165312;
        public static int idm2     = 2131165369;
        public static int idm3     = 2131165425;
        public static int idm4     = 2131165483;
        public static int idm5     = 2131165540;
        public static int idm6     = 2131165597;
        public static int idm7     = 2131165654;
        public static int idm8     = 2131165712;
        public static int idm9     = 2131165769;
        public static int idma     = 2131165852;
        public static int idmb     = 2131165920;
        public static int idn      = 2131165199;
        public static int idn0     = 2131165255;
        public static int idn1     = 2131165313;
        public static int idn2     = 2131165370;
        public static int idn3     = 2131165427;
        public static int idn4     = 2131165484;
        public static int idn5     = 2131165541;
        public static int idn6     = 2131165599;
        public static int idn7     = 2131165655;
        public static int idn8     = 2131165713;
        public static int idn9     = 2131165770;
        public static int idna     = 2131165854;
        public static int idnb     = 2131165921;
        public static int ido      = 2131165200;
        public static int ido0     = 2131165257;
        public static int ido1     = 2131165314;
        public static int ido2     = 2131165371;
        public static int ido3     = 2131165429;
        public static int ido4     = 2131165485;
        public static int ido5     = 2131165542;
        public static int ido6     = 2131165600;
        public static int ido7     = 2131165656;
        public static int ido8     = 2131165714;
        public static int ido9     = 2131165771;
        public static int idoa     = 2131165856;
        public static int idob     = 2131165922;
        public static int idp      = 2131165201;
        public static int idp0     = 2131165258;
        public static int idp1     = 2131165315;
        public static int idp2     = 2131165372;
        public static int idp3     = 2131165430;
        public static int idp4     = 2131165486;
        public static int idp5     = 2131165543;
        public static int idp6     = 2131165601;
        public static int idp7     = 2131165657;
        public static int idp8     = 2131165715;
        public static int idp9     = 2131165772;
        public static int idpa     = 2131165858;
        public static int idpb     = 2131165923;
        public static int idq      = 2131165202;
        public static int idq0     = 2131165259;
        public static int idq1     = 2131165316;
        public static int idq2     = 2131165373;
        public static int idq3     = 2131165431;
        public static int idq4     = 2131165487;
        public static int idq5     = 2131165544;
        public static int idq6     = 2131165602;
        public static int idq7     = 2131165659;
        public static int idq8     = 2131165716;
        public static int idq9     = 2131165773;
        public static int idqa     = 2131165860;
        public static int idqb     = 2131165924;
        public static int idr      = 2131165203;
        public static int idr0     = 2131165260;
        public static int idr1     = 2131165317;
        public static int idr2     = 2131165374;
        public static int idr3     = 2131165432;
        public static int idr4     = 2131165489;
        public static int idr5     = 2131165545;
        public static int idr6     = 2131165603;
        public static int idr7     = 2131165660;
        public static int idr8     = 2131165717;
        public static int idr9     = 2131165774;
        public static int idra     = 2131165862;
        public static int idrb     = 2131165925;
        public static int ids      = 2131165204;
        public static int ids0     = 2131165261;
        public static int ids1     = 2131165319;
        public static int ids2     = 2131165375;
        public static int ids3     = 2131165433;
        public static int ids4     = 2131165490;
        public static int ids5     = 2131165546;
        public static int ids6     = 2131165604;
        public static int ids7     = 2131165661;
        public static int ids8     = 2131165718;
        public static int ids9     = 2131165775;
        public static int idsa     = 2131165864;
        public static int idsb     = 2131165926;
        public static int idt      = 2131165205;
        public static int idt0     = 2131165262;
        public static int idt1     = 2131165320;
        public static int idt2     = 2131165376;
        public static int idt3     = 2131165434;
        public static int idt4     = 2131165491;
        public static int idt5     = 2131165547;
        public static int idt6     = 2131165605;
        public static int idt7     = 2131165662;
        public static int idt8     = 2131165719;
        public static int idt9     = 2131165776;
        public static int idta     = 2131165866;
        public static int idtb     = 2131165927;
        public static int idu      = 2131165206;
        public static int idu0     = 2131165263;
        public static int idu1     = 2131165321;
        public static int idu2     = 2131165377;
        public static int idu3     = 2131165435;
        public static int idu4     = 2131165492;
        public static int idu5     = 2131165549;
        public static int idu6     = 2131165606;
        public static int idu7     = 2131165663;
        public static int idu8     = 2131165721;
        public static int idu9     = 2131165777;
        public static int idua     = 2131165868;
        public static int idub     = 2131165928;
        public static int idv      = 2131165207;
        public static int idv0     = 2131165264;
        public static int idv1     = 2131165322;
        public static int idv2     = 2131165379;
        public static int idv3     = 2131165436;
        public static int idv4     = 2131165493;
        public static int idv5     = 2131165551;
        public static int idv6     = 2131165607;
        public static int idv7     = 2131165664;
        public static int idv8     = 2131165722;
        public static int idv9     = 2131165778;
        public static int idva     = 2131165870;
        public static int idvb     = 2131165929;
        public static int idw      = 2131165209;
        public static int idw0     = 2131165265;
        public static int idw1     = 2131165323;
        public static int idw2     = 2131165380;
        public static int idw3     = 2131165437;
        public static int idw4     = 2131165494;
        public static int idw5     = 2131165552;
        public static int idw6     = 2131165608;
        public static int idw7     = 2131165665;
        public static int idw8     = 2131165723;
        public static int idw9     = 2131165779;
        public static int idwa     = 2131165872;
        public static int idwb     = 2131165930;
        public static int idx      = 2131165210;
        public static int idx0     = 2131165266;
        public static int idx1     = 2131165324;
        public static int idx2     = 2131165381;
        public static int idx3     = 2131165438;
        public static int idx4     = 2131165495;
        public static int idx5     = 2131165553;
        public static int idx6     = 2131165609;
        public static int idx7     = 2131165666;
        public static int idx8     = 2131165724;
        public static int idx9     = 2131165781;
        public static int idxa     = 2131165874;
        public static int idxb     = 2131165931;
        public static int idy      = 2131165211;
        public static int idy0     = 2131165267;
        public static int idy1     = 2131165325;
        public static int idy2     = 2131165382;
        public static int idy3     = 2131165439;
        public static int idy4     = 2131165496;
        public static int idy5     = 2131165554;
        public static int idy6     = 2131165611;
        public static int idy7     = 2131165667;
        public static int idy8     = 2131165725;
        public static int idy9     = 2131165782;
        public static int idya     = 2131165876;
        public static int idyb     = 2131165932;
        /**
         * idz at 2131165212 is the largest bare lowercase value and sits one below idA at
         * 2131165213. In the numeric sequence of bare names, lowercase is followed directly by
         * uppercase, even though the uppercase blocks are declared first.
         */
        public static int idz      = 2131165212;
        public static int idz0     = 2131165269;
        public static int idz1     = 2131165326;
        public static int idz2     = 2131165383;
        public static int idz3     = 2131165441;
        public static int idz4     = 2131165497;
        public static int idz5     = 2131165555;
        public static int idz6     = 2131165612;
        public static int idz7     = 2131165668;
        public static int idz8     = 2131165726;
        public static int idz9     = 2131165783;
        public static int idza     = 2131165878;
        /**
         * idzb at 2131165933 ends the declared list but not the numeric one. idAb through idJb,
         * declared far above, take 2131165934 to 2131165943, so the last field declared does not
         * hold the largest value.
         */
        public static int idzb     = 2131165933;
    }
}
