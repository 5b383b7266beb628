/*
 * Holds forty-one constant int arrays of attribute ids and nothing else: no methods, no other
 * state, and no code here reads them. Each array lists its ids in strictly ascending order with no
 * repeats. Every value falls in one of two bands, 16842754 to 16844165 or 2130968612 to
 * 2130969833, and lower-band ids always come first. The arrays do not refer to one another, though
 * many share ids. Because an id's index is its position, inserting, removing or reordering an
 * entry shifts the index of every entry after it.
 */
package app.ui.styleable;

/**
 * Attribute id arrays used when reading styled attributes.
 */
public abstract class StyleableAttrs{
    /**
     * Nine ids: three lower-band ids, then six upper-band ids. 16842964 also appears in
     * seventeenthAttrs and twentyEighthAttrs, and 2130968994 also appears in twelfthAttrs,
     * seventeenthAttrs, twentyEighthAttrs and thirtyFifthAttrs.
     */
    public static final int[] firstAttrs = new int[]{
            16842964,
            16843919,
            16844096,
            2130968994,
            2130969022,
            2130969277,
            2130969278,
            2130969279,
            2130969598
    };

    /**
     * Three upper-band ids, each one more than the last (2130969273 to 2130969275).
     */
    public static final int[] secondAttrs = new int[]{
            2130969273,
            2130969274,
            2130969275
    };

    /**
     * Twenty-seven upper-band ids. The middle run goes from 2130968661 to 2130968677 and skips
     * 2130968666, so it holds sixteen entries rather than seventeen.
     */
    public static final int[] thirdAttrs = new int[]{
            2130968639,
            2130968651,
            2130968661,
            2130968662,
            2130968663,
            2130968664,
            2130968665,
            2130968667,
            2130968668,
            2130968669,
            2130968670,
            2130968671,
            2130968672,
            2130968673,
            2130968674,
            2130968675,
            2130968676,
            2130968677,
            2130969129,
            2130969130,
            2130969201,
            2130969357,
            2130969361,
            2130969436,
            2130969438,
            2130969805,
            2130969806
    };

    /**
     * Ten ids, of which only 16843065 is from the lower band, so it sits at index 0.
     */
    public static final int[] fourthAttrs = new int[]{
            16843065,
            2130969118,
            2130969152,
            2130969157,
            2130969370,
            2130969544,
            2130969546,
            2130969777,
            2130969780,
            2130969787
    };

    /**
     * Twenty-four ids. The first five (16843039, 16843040, 16843840, 2130968659, 2130968684) also
     * open thirtyFourthAttrs in the same order, so they share indexes 0 to 4 there.
     */
    public static final int[] fifthAttrs = new int[]{
            16843039,
            16843040,
            16843840,
            2130968659,
            2130968684,
            2130968685,
            2130968686,
            2130968687,
            2130968688,
            2130968690,
            2130968691,
            2130968692,
            2130968693,
            2130969106,
            2130969304,
            2130969305,
            2130969306,
            2130969449,
            2130969451,
            2130969452,
            2130969456,
            2130969531,
            2130969539,
            2130969543
    };

    /**
     * A gapless run from 2130968742 to 2130968752; 2130968752 minus 2130968742 is 10, which gives
     * eleven entries at indexes 0 to 10.
     */
    public static final int[] sixthAttrs = new int[]{
            2130968742,
            2130968743,
            2130968744,
            2130968745,
            2130968746,
            2130968747,
            2130968748,
            2130968749,
            2130968750,
            2130968751,
            2130968752
    };

    /**
     * Forty-two ids, the second longest array. The seven lower-band ids occupy indexes 0 to 6, so
     * 2130968761 starts at index 7.
     */
    public static final int[] seventhAttrs = new int[]{
            16842804,
            16842901,
            16842904,
            16842923,
            16843039,
            16843087,
            16843237,
            2130968761,
            2130968762,
            2130968766,
            2130968767,
            2130968770,
            2130968771,
            2130968772,
            2130968774,
            2130968775,
            2130968776,
            2130968777,
            2130968778,
            2130968779,
            2130968780,
            2130968785,
            2130968786,
            2130968787,
            2130968789,
            2130968804,
            2130968805,
            2130968806,
            2130968807,
            2130968808,
            2130968809,
            2130968810,
            2130969010,
            2130969119,
            2130969133,
            2130969137,
            2130969511,
            2130969531,
            2130969539,
            2130969549,
            2130969699,
            2130969714
    };

    /**
     * Three ids that interleave with fifteenthAttrs (2130969150 and 2130969154) but share none
     * with it.
     */
    public static final int[] eighthAttrs = new int[]{
            2130969153,
            2130969155,
            2130969156
    };

    public static final int[] ninthAttrs = new int[]{
            2130968800,
            2130968803
    };

    /**
     * 2130969335 at index 1 here is also the sole entry of twentyNinthAttrs, where its index is 0.
     */
    public static final int[] tenthAttrs = new int[]{
            2130968801,
            2130969335,
            2130969529
    };

    /**
     * 2130968682 at index 0 here is also the sole entry of thirteenthAttrs.
     */
    public static final int[] eleventhAttrs = new int[]{
            2130968682,
            2130968683
    };

    /**
     * Seventeen ids. It starts with 16842766, as do eighteenthAttrs and fortiethAttrs.
     */
    public static final int[] twelfthAttrs = new int[]{
            16842766,
            2130968659,
            2130968660,
            2130968697,
            2130968994,
            2130969010,
            2130969047,
            2130969048,
            2130969119,
            2130969131,
            2130969359,
            2130969486,
            2130969511,
            2130969531,
            2130969539,
            2130969549,
            2130969801
    };

    public static final int[] thirteenthAttrs = new int[]{
            2130968682
    };

    public static final int[] fourteenthAttrs = new int[]{
            16843017,
            16843264,
            2130969103
    };

    public static final int[] fifteenthAttrs = new int[]{
            2130969150,
            2130969154,
            2130969786
    };

    /**
     * Seven ids, ending in a gapless run from 2130969556 to 2130969559.
     */
    public static final int[] sixteenthAttrs = new int[]{
            16843296,
            16843916,
            2130968986,
            2130969556,
            2130969557,
            2130969558,
            2130969559
    };

    /**
     * Twenty-two ids. The run 16843191 to 16843194 at indexes 1 to 4 matches indexes 0 to 3 of
     * twentiethAttrs. 2130969600 and 2130969601 at indexes 19 and 20 also end thirtyThirdAttrs.
     */
    public static final int[] seventeenthAttrs = new int[]{
            16842964,
            16843191,
            16843192,
            16843193,
            16843194,
            16843237,
            2130968659,
            2130968660,
            2130968919,
            2130968994,
            2130969132,
            2130969134,
            2130969135,
            2130969136,
            2130969138,
            2130969139,
            2130969511,
            2130969531,
            2130969539,
            2130969600,
            2130969601,
            2130969763
    };

    public static final int[] eighteenthAttrs = new int[]{
            16842766,
            2130968759,
            2130969528,
            2130969562
    };

    /**
     * Eleven ids, with gapless runs from 2130968946 to 2130968949 and from 2130969831 to
     * 2130969833.
     */
    public static final int[] nineteenthAttrs = new int[]{
            16843277,
            2130968659,
            2130968946,
            2130968947,
            2130968948,
            2130968949,
            2130969435,
            2130969496,
            2130969831,
            2130969832,
            2130969833
    };

    public static final int[] twentiethAttrs = new int[]{
            16843191,
            16843192,
            16843193,
            16843194,
            2130969166,
            2130969178,
            2130969179,
            2130969186,
            2130969187,
            2130969192
    };

    /**
     * Eleven ids. 2130968732 sits at index 5 and 2130969803 at index 10; twentyThirdAttrs holds
     * just these two, at indexes 0 and 1.
     */
    public static final int[] twentyFirstAttrs = new int[]{
            16843015,
            2130968722,
            2130968724,
            2130968726,
            2130968727,
            2130968732,
            2130968753,
            2130968768,
            2130969011,
            2130969018,
            2130969803
    };

    /**
     * Five ids. 2130968965 and 2130968966 are at indexes 1 and 2 here, and also at indexes 5 and 6
     * of twentyEighthAttrs.
     */
    public static final int[] twentySecondAttrs = new int[]{
            2130968963,
            2130968965,
            2130968966,
            2130968968,
            2130969203
    };

    public static final int[] twentyThirdAttrs = new int[]{
            2130968732,
            2130969803
    };

    /**
     * This pair appears in ten arrays, this one included; in every one of them the two ids sit
     * next to each other.
     */
    public static final int[] twentyFourthAttrs = new int[]{
            2130969531,
            2130969539
    };

    /**
     * Shares 16844159 and 2130969281 at indexes 1 and 2 with twentySixthAttrs; only the first id
     * differs.
     */
    public static final int[] twentyFifthAttrs = new int[]{
            16843958,
            16844159,
            2130969281
    };

    public static final int[] twentySixthAttrs = new int[]{
            16842804,
            16844159,
            2130969281
    };

    public static final int[] twentySeventhAttrs = new int[]{
            2130969300,
            2130969302,
            2130969429,
            2130969609,
            2130969749
    };

    /**
     * Thirty-six ids. The four lower-band ids fill indexes 0 to 3, and the longest gapless run is
     * 2130969177 to 2130969184.
     */
    public static final int[] twentyEighthAttrs = new int[]{
            16842931,
            16842964,
            16842973,
            16843039,
            2130968700,
            2130968965,
            2130968966,
            2130968984,
            2130968994,
            2130969112,
            2130969165,
            2130969167,
            2130969169,
            2130969170,
            2130969171,
            2130969172,
            2130969177,
            2130969178,
            2130969179,
            2130969180,
            2130969181,
            2130969182,
            2130969183,
            2130969184,
            2130969188,
            2130969190,
            2130969192,
            2130969193,
            2130969365,
            2130969531,
            2130969539,
            2130969603,
            2130969604,
            2130969605,
            2130969606,
            2130969772
    };

    public static final int[] twentyNinthAttrs = new int[]{
            2130969335
    };

    public static final int[] thirtiethAttrs = new int[]{
            2130969159
    };

    public static final int[] thirtyFirstAttrs = new int[]{
            2130968689
    };

    /**
     * Ten ids from 2130968914 to 2130968924 with 2130968919 skipped. That id appears in
     * seventeenthAttrs instead, so 2130968920 sits at index 5 rather than 6.
     */
    public static final int[] thirtySecondAttrs = new int[]{
            2130968914,
            2130968915,
            2130968916,
            2130968917,
            2130968918,
            2130968920,
            2130968921,
            2130968922,
            2130968923,
            2130968924
    };

    /**
     * Eleven ids. The first seven are a gapless run from 2130968902 to 2130968908, followed by
     * four ids shared with other arrays.
     */
    public static final int[] thirtyThirdAttrs = new int[]{
            2130968902,
            2130968903,
            2130968904,
            2130968905,
            2130968906,
            2130968907,
            2130968908,
            2130969531,
            2130969539,
            2130969600,
            2130969601
    };

    public static final int[] thirtyFourthAttrs = new int[]{
            16843039,
            16843040,
            16843840,
            2130968659,
            2130968684,
            2130968913,
            2130969531,
            2130969539
    };

    /**
     * Ten ids. 2130968612 at index 1 is the smallest upper-band value in the class.
     */
    public static final int[] thirtyFifthAttrs = new int[]{
            16843039,
            2130968612,
            2130968632,
            2130968656,
            2130968659,
            2130968660,
            2130968994,
            2130969355,
            2130969531,
            2130969539
    };

    /**
     * The only array made up solely of lower-band ids. Its first entry, 16842754, is the smallest
     * value in the class.
     */
    public static final int[] thirtySixthAttrs = new int[]{
            16842754,
            16842994,
            16843087
    };

    /**
     * Twenty-seven ids from 2130969621 to 2130969649. Skipping 2130969643 and 2130969646 removes
     * two of the twenty-nine values in that span.
     */
    public static final int[] thirtySeventhAttrs = new int[]{
            2130969621,
            2130969622,
            2130969623,
            2130969624,
            2130969625,
            2130969626,
            2130969627,
            2130969628,
            2130969629,
            2130969630,
            2130969631,
            2130969632,
            2130969633,
            2130969634,
            2130969635,
            2130969636,
            2130969637,
            2130969638,
            2130969639,
            2130969640,
            2130969641,
            2130969642,
            2130969644,
            2130969645,
            2130969647,
            2130969648,
            2130969649
    };

    /**
     * Sixteen ids, twelve of them from the lower band. 16844165 at index 11 is the largest
     * lower-band value in the class.
     */
    public static final int[] thirtyEighthAttrs = new int[]{
            16842901,
            16842902,
            16842903,
            16842904,
            16842906,
            16842907,
            16843105,
            16843106,
            16843107,
            16843108,
            16843692,
            16844165,
            2130969090,
            2130969099,
            2130969654,
            2130969709
    };

    public static final int[] thirtyNinthAttrs = new int[]{
            2130969704
    };

    /**
     * Seventy-four ids, the longest array. Its seven lower-band ids fill indexes 0 to 6, and
     * 2130969531 and 2130969539 sit at indexes 62 and 63.
     */
    public static final int[] fortiethAttrs = new int[]{
            16842766,
            16842906,
            16843039,
            16843071,
            16843088,
            16843095,
            16843098,
            2130968705,
            2130968706,
            2130968707,
            2130968708,
            2130968709,
            2130968710,
            2130968711,
            2130968712,
            2130968713,
            2130968714,
            2130968715,
            2130968925,
            2130968926,
            2130968927,
            2130968928,
            2130968929,
            2130968930,
            2130968933,
            2130968934,
            2130969000,
            2130969001,
            2130969002,
            2130969003,
            2130969004,
            2130969005,
            2130969006,
            2130969007,
            2130969012,
            2130969013,
            2130969014,
            2130969015,
            2130969016,
            2130969017,
            2130969019,
            2130969020,
            2130969023,
            2130969114,
            2130969115,
            2130969116,
            2130969117,
            2130969123,
            2130969124,
            2130969125,
            2130969126,
            2130969460,
            2130969461,
            2130969462,
            2130969463,
            2130969464,
            2130969473,
            2130969474,
            2130969475,
            2130969482,
            2130969483,
            2130969484,
            2130969531,
            2130969539,
            2130969581,
            2130969582,
            2130969583,
            2130969584,
            2130969585,
            2130969586,
            2130969587,
            2130969613,
            2130969614,
            2130969615
    };

    /**
     * Three ids. 16842804 here also opens seventhAttrs and twentySixthAttrs.
     */
    public static final int[] fortyFirstAttrs = new int[]{
            16842804,
            2130969008,
            2130969009
    };

}
