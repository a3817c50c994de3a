/*
 * Holds integer arrays named styleableNN, plus int constants that give positions within them, so
 * that styleableNN[styleableNNIndexK] reads the K-th value of an array. The value of each index
 * constant equals the K in its name. An index is therefore correct only while its array keeps the
 * same order and length: inserting, removing or reordering an entry shifts every later position.
 * Each array lists its values in ascending order, and one value may sit in several arrays at
 * different positions. The class has no methods and no state beyond these static fields.
 */
package app.resources.ids;

/**
 * Styleable attribute arrays and, for each array, the position of its attributes.
 * <p>A constant named {@code styleableNNIndexK} holds the index K of an attribute within the array {@code styleableNN}.
 */
public final class StyleableResourceIds {

    /**
     * The index constants are interleaved across arrays rather than grouped, so find the one for
     * an array by its name prefix. As static final ints with constant initializers, they are
     * compile-time constants that Java copies into each class using them, so every such class must
     * be recompiled after a value changes. Here 0x00000005 is 5, so styleable04[styleable04Index5]
     * is 0x7f040062, the sixth entry.
     */
    public static final int styleable04Index5 = 0x00000005;
    /**
     * 0x28 is 2 × 16 + 8 = 40. Since styleable05 holds 42 entries, this selects its second-to-last
     * value, 0x7f040423.
     */
    public static final int styleable05Index40 = 0x00000028;
    public static final int styleable15Index0 = 0x00000000;
    public static final int styleable26Index3 = 0x00000003;
    public static final int styleable29Index8 = 0x00000008;
    /**
     * 0x2c is 2 × 16 + 12 = 44, which in styleable31 selects 0x7f040336, the first of the five
     * consecutive values 0x7f040336 to 0x7f04033a at indices 44 to 48.
     */
    public static final int styleable31Index44 = 0x0000002c;
    public static final int styleable04Index6 = 0x00000006;
    public static final int styleable05Index41 = 0x00000029;
    public static final int styleable15Index1 = 0x00000001;
    public static final int styleable26Index4 = 0x00000004;
    public static final int styleable29Index9 = 0x00000009;
    public static final int styleable31Index45 = 0x0000002d;
    public static final int styleable04Index7 = 0x00000007;
    public static final int styleable15Index2 = 0x00000002;
    public static final int styleable26Index5 = 0x00000005;
    public static final int styleable29Index10 = 0x0000000a;
    public static final int styleable31Index46 = 0x0000002e;
    public static final int styleable04Index8 = 0x00000008;
    public static final int styleable06Index0 = 0x00000000;
    public static final int styleable26Index6 = 0x00000006;
    /**
     * Index 12 is where styleable29 passes from its twelve values beginning 0x0101 to those
     * beginning 0x7f04; the entry at this position is 0x7f0401c6.
     */
    public static final int styleable29Index12 = 0x0000000c;
    public static final int styleable31Index47 = 0x0000002f;
    public static final int styleable04Index9 = 0x00000009;
    public static final int styleable06Index1 = 0x00000001;
    public static final int styleable16Index1 = 0x00000001;
    public static final int styleable26Index7 = 0x00000007;
    public static final int styleable29Index14 = 0x0000000e;
    public static final int styleable31Index48 = 0x00000030;
    public static final int styleable04Index10 = 0x0000000a;
    public static final int styleable06Index2 = 0x00000002;
    public static final int styleable16Index2 = 0x00000002;
    public static final int styleable26Index8 = 0x00000008;
    public static final int styleable31Index49 = 0x00000031;
    public static final int styleable04Index11 = 0x0000000b;
    public static final int styleable06Index3 = 0x00000003;
    public static final int styleable16Index3 = 0x00000003;
    public static final int styleable26Index9 = 0x00000009;
    public static final int styleable30Index0 = 0x00000000;
    public static final int styleable31Index50 = 0x00000032;
    public static final int styleable04Index12 = 0x0000000c;
    public static final int styleable06Index4 = 0x00000004;
    public static final int styleable16Index4 = 0x00000004;
    public static final int styleable31Index51 = 0x00000033;
    public static final int styleable04Index13 = 0x0000000d;
    public static final int styleable06Index5 = 0x00000005;
    public static final int styleable16Index6 = 0x00000006;
    public static final int styleable27Index0 = 0x00000000;
    /**
     * Index 0 names the first and, because each array is ascending, the smallest value of its
     * array; for styleable31 that is 0x0101000e.
     */
    public static final int styleable31Index0 = 0x00000000;
    public static final int styleable31Index52 = 0x00000034;
    public static final int styleable04Index14 = 0x0000000e;
    public static final int styleable06Index6 = 0x00000006;
    public static final int styleable16Index7 = 0x00000007;
    public static final int styleable27Index1 = 0x00000001;
    public static final int styleable31Index1 = 0x00000001;
    public static final int styleable31Index53 = 0x00000035;
    public static final int styleable04Index15 = 0x0000000f;
    public static final int styleable16Index8 = 0x00000008;
    public static final int styleable27Index2 = 0x00000002;
    public static final int styleable31Index2 = 0x00000002;
    public static final int styleable31Index54 = 0x00000036;
    /**
     * 0x10 is 16, which selects 0x7f040386 in styleable04. The same value sits at styleable05[37],
     * styleable14[17], styleable20[0] and styleable31[55], so an index is meaningful only with the
     * array its name carries.
     */
    public static final int styleable04Index16 = 0x00000010;
    public static final int styleable07Index0 = 0x00000000;
    public static final int styleable16Index9 = 0x00000009;
    public static final int styleable27Index3 = 0x00000003;
    public static final int styleable31Index3 = 0x00000003;
    public static final int styleable31Index57 = 0x00000039;
    public static final int styleable07Index1 = 0x00000001;
    public static final int styleable27Index4 = 0x00000004;
    public static final int styleable31Index4 = 0x00000004;
    public static final int styleable31Index58 = 0x0000003a;
    public static final int styleable05Index0 = 0x00000000;
    public static final int styleable17Index0 = 0x00000000;
    public static final int styleable27Index5 = 0x00000005;
    public static final int styleable31Index5 = 0x00000005;
    public static final int styleable31Index59 = 0x0000003b;
    public static final int styleable05Index1 = 0x00000001;
    public static final int styleable08Index0 = 0x00000000;
    public static final int styleable17Index1 = 0x00000001;
    public static final int styleable27Index6 = 0x00000006;
    public static final int styleable31Index6 = 0x00000006;
    public static final int styleable31Index60 = 0x0000003c;
    public static final int styleable05Index2 = 0x00000002;
    public static final int styleable08Index1 = 0x00000001;
    public static final int styleable17Index2 = 0x00000002;
    public static final int styleable27Index7 = 0x00000007;
    public static final int styleable31Index7 = 0x00000007;
    public static final int styleable31Index61 = 0x0000003d;
    public static final int styleable05Index3 = 0x00000003;
    public static final int styleable08Index2 = 0x00000002;
    public static final int styleable17Index3 = 0x00000003;
    public static final int styleable31Index8 = 0x00000008;
    public static final int styleable31Index62 = 0x0000003e;
    public static final int styleable05Index4 = 0x00000004;
    public static final int styleable17Index4 = 0x00000004;
    public static final int styleable28Index0 = 0x00000000;
    public static final int styleable31Index9 = 0x00000009;
    public static final int styleable31Index63 = 0x0000003f;
    public static final int styleable05Index5 = 0x00000005;
    public static final int styleable09Index0 = 0x00000000;
    public static final int styleable17Index5 = 0x00000005;
    public static final int styleable28Index1 = 0x00000001;
    public static final int styleable31Index10 = 0x0000000a;
    /**
     * 0x40 is 64, the highest index in the class. styleable31 has 65 entries, so this selects its
     * last value, 0x7f0403df; any index of 65 or more would throw ArrayIndexOutOfBoundsException.
     */
    public static final int styleable31Index64 = 0x00000040;
    public static final int styleable05Index6 = 0x00000006;
    public static final int styleable09Index1 = 0x00000001;
    public static final int styleable17Index6 = 0x00000006;
    public static final int styleable28Index2 = 0x00000002;
    public static final int styleable31Index11 = 0x0000000b;
    public static final int styleable05Index7 = 0x00000007;
    public static final int styleable17Index7 = 0x00000007;
    public static final int styleable28Index3 = 0x00000003;
    public static final int styleable31Index12 = 0x0000000c;
    public static final int styleable32Index0 = 0x00000000;
    public static final int styleable05Index8 = 0x00000008;
    public static final int styleable10Index0 = 0x00000000;
    public static final int styleable17Index8 = 0x00000008;
    public static final int styleable28Index4 = 0x00000004;
    public static final int styleable31Index13 = 0x0000000d;
    public static final int styleable32Index1 = 0x00000001;
    public static final int styleable05Index9 = 0x00000009;
    public static final int styleable17Index9 = 0x00000009;
    public static final int styleable28Index5 = 0x00000005;
    public static final int styleable31Index14 = 0x0000000e;
    public static final int styleable32Index2 = 0x00000002;
    public static final int styleable05Index10 = 0x0000000a;
    public static final int styleable11Index0 = 0x00000000;
    public static final int styleable28Index6 = 0x00000006;
    public static final int styleable31Index15 = 0x0000000f;
    public static final int styleable05Index11 = 0x0000000b;
    public static final int styleable11Index1 = 0x00000001;
    public static final int styleable18Index0 = 0x00000000;
    public static final int styleable28Index7 = 0x00000007;
    public static final int styleable31Index16 = 0x00000010;
    public static final int styleable05Index12 = 0x0000000c;
    public static final int styleable18Index1 = 0x00000001;
    public static final int styleable28Index8 = 0x00000008;
    public static final int styleable31Index17 = 0x00000011;
    public static final int styleable05Index13 = 0x0000000d;
    public static final int styleable12Index0 = 0x00000000;
    public static final int styleable28Index9 = 0x00000009;
    public static final int styleable31Index18 = 0x00000012;
    public static final int styleable01Index0 = 0x00000000;
    public static final int styleable05Index14 = 0x0000000e;
    public static final int styleable12Index1 = 0x00000001;
    public static final int styleable19Index0 = 0x00000000;
    /**
     * 0xa is 10, selecting 0x7f0403f0 in styleable28, which here still equals 0x7f0403e6 plus the
     * index.
     */
    public static final int styleable28Index10 = 0x0000000a;
    public static final int styleable31Index19 = 0x00000013;
    public static final int styleable01Index1 = 0x00000001;
    public static final int styleable05Index15 = 0x0000000f;
    public static final int styleable12Index2 = 0x00000002;
    public static final int styleable19Index1 = 0x00000001;
    public static final int styleable28Index11 = 0x0000000b;
    public static final int styleable31Index20 = 0x00000014;
    public static final int styleable01Index2 = 0x00000002;
    public static final int styleable05Index16 = 0x00000010;
    public static final int styleable28Index12 = 0x0000000c;
    public static final int styleable31Index21 = 0x00000015;
    public static final int styleable01Index3 = 0x00000003;
    public static final int styleable05Index17 = 0x00000011;
    public static final int styleable13Index0 = 0x00000000;
    public static final int styleable20Index0 = 0x00000000;
    public static final int styleable28Index13 = 0x0000000d;
    public static final int styleable31Index22 = 0x00000016;
    public static final int styleable01Index4 = 0x00000004;
    public static final int styleable05Index18 = 0x00000012;
    public static final int styleable20Index1 = 0x00000001;
    public static final int styleable28Index14 = 0x0000000e;
    public static final int styleable31Index23 = 0x00000017;
    public static final int styleable01Index5 = 0x00000005;
    public static final int styleable05Index19 = 0x00000013;
    public static final int styleable14Index0 = 0x00000000;
    public static final int styleable28Index15 = 0x0000000f;
    public static final int styleable31Index24 = 0x00000018;
    public static final int styleable01Index6 = 0x00000006;
    public static final int styleable05Index20 = 0x00000014;
    public static final int styleable14Index1 = 0x00000001;
    public static final int styleable21Index0 = 0x00000000;
    public static final int styleable28Index16 = 0x00000010;
    public static final int styleable31Index25 = 0x00000019;
    public static final int styleable01Index7 = 0x00000007;
    public static final int styleable05Index21 = 0x00000015;
    public static final int styleable14Index2 = 0x00000002;
    public static final int styleable21Index1 = 0x00000001;
    public static final int styleable28Index17 = 0x00000011;
    public static final int styleable31Index26 = 0x0000001a;
    public static final int styleable05Index22 = 0x00000016;
    public static final int styleable14Index3 = 0x00000003;
    public static final int styleable21Index2 = 0x00000002;
    public static final int styleable28Index18 = 0x00000012;
    public static final int styleable31Index27 = 0x0000001b;
    public static final int styleable02Index0 = 0x00000000;
    public static final int styleable05Index23 = 0x00000017;
    public static final int styleable14Index4 = 0x00000004;
    public static final int styleable28Index19 = 0x00000013;
    public static final int styleable31Index28 = 0x0000001c;
    public static final int styleable02Index1 = 0x00000001;
    public static final int styleable05Index24 = 0x00000018;
    public static final int styleable14Index5 = 0x00000005;
    public static final int styleable22Index0 = 0x00000000;
    public static final int styleable28Index20 = 0x00000014;
    public static final int styleable31Index29 = 0x0000001d;
    public static final int styleable05Index25 = 0x00000019;
    public static final int styleable14Index6 = 0x00000006;
    public static final int styleable22Index1 = 0x00000001;
    public static final int styleable28Index21 = 0x00000015;
    public static final int styleable31Index30 = 0x0000001e;
    public static final int styleable03Index0 = 0x00000000;
    public static final int styleable05Index26 = 0x0000001a;
    public static final int styleable14Index7 = 0x00000007;
    public static final int styleable22Index2 = 0x00000002;
    public static final int styleable28Index22 = 0x00000016;
    public static final int styleable31Index31 = 0x0000001f;
    public static final int styleable03Index1 = 0x00000001;
    public static final int styleable05Index27 = 0x0000001b;
    public static final int styleable14Index8 = 0x00000008;
    public static final int styleable28Index23 = 0x00000017;
    public static final int styleable31Index32 = 0x00000020;
    public static final int styleable03Index2 = 0x00000002;
    public static final int styleable05Index28 = 0x0000001c;
    public static final int styleable14Index9 = 0x00000009;
    public static final int styleable23Index0 = 0x00000000;
    public static final int styleable28Index24 = 0x00000018;
    public static final int styleable31Index33 = 0x00000021;
    public static final int styleable03Index3 = 0x00000003;
    public static final int styleable05Index29 = 0x0000001d;
    public static final int styleable14Index10 = 0x0000000a;
    public static final int styleable23Index1 = 0x00000001;
    public static final int styleable28Index25 = 0x00000019;
    public static final int styleable31Index34 = 0x00000022;
    public static final int styleable03Index4 = 0x00000004;
    public static final int styleable05Index30 = 0x0000001e;
    public static final int styleable14Index11 = 0x0000000b;
    public static final int styleable23Index2 = 0x00000002;
    public static final int styleable31Index35 = 0x00000023;
    public static final int styleable03Index5 = 0x00000005;
    public static final int styleable05Index31 = 0x0000001f;
    public static final int styleable14Index12 = 0x0000000c;
    public static final int styleable29Index0 = 0x00000000;
    public static final int styleable31Index36 = 0x00000024;
    public static final int styleable03Index6 = 0x00000006;
    public static final int styleable05Index32 = 0x00000020;
    public static final int styleable14Index13 = 0x0000000d;
    public static final int styleable24Index0 = 0x00000000;
    public static final int styleable29Index1 = 0x00000001;
    public static final int styleable31Index37 = 0x00000025;
    public static final int styleable05Index33 = 0x00000021;
    public static final int styleable14Index14 = 0x0000000e;
    public static final int styleable29Index2 = 0x00000002;
    public static final int styleable31Index38 = 0x00000026;
    public static final int styleable04Index0 = 0x00000000;
    public static final int styleable05Index34 = 0x00000022;
    public static final int styleable14Index15 = 0x0000000f;
    public static final int styleable25Index0 = 0x00000000;
    public static final int styleable29Index3 = 0x00000003;
    public static final int styleable31Index39 = 0x00000027;
    public static final int styleable04Index1 = 0x00000001;
    public static final int styleable05Index35 = 0x00000023;
    public static final int styleable14Index16 = 0x00000010;
    public static final int styleable29Index4 = 0x00000004;
    public static final int styleable31Index40 = 0x00000028;
    public static final int styleable04Index2 = 0x00000002;
    public static final int styleable05Index36 = 0x00000024;
    /**
     * 0x13 is 19, selecting 0x7f0403d4, the second-to-last of the 21 values in styleable14.
     */
    public static final int styleable14Index19 = 0x00000013;
    public static final int styleable26Index0 = 0x00000000;
    public static final int styleable29Index5 = 0x00000005;
    public static final int styleable31Index41 = 0x00000029;
    public static final int styleable04Index3 = 0x00000003;
    public static final int styleable05Index37 = 0x00000025;
    /**
     * 0x14 is 20, the last valid position in styleable14, selecting 0x7f0403d5.
     */
    public static final int styleable14Index20 = 0x00000014;
    public static final int styleable26Index1 = 0x00000001;
    public static final int styleable29Index6 = 0x00000006;
    public static final int styleable31Index42 = 0x0000002a;
    public static final int styleable04Index4 = 0x00000004;
    public static final int styleable05Index39 = 0x00000027;
    public static final int styleable26Index2 = 0x00000002;
    public static final int styleable29Index7 = 0x00000007;
    /**
     * 0x2b is 43, selecting 0x7f0401ed in styleable31, the entry just before the run starting at
     * 0x7f040336 that styleable31Index44 reads.
     */
    public static final int styleable31Index43 = 0x0000002b;

    /**
     * Eight entries, read at positions 0 through 7 by styleable01Index0 to styleable01Index7; for
     * example, index 3 yields 0x7f04017d. The final modifier fixes only the array reference: its
     * elements stay writable, and every class reading this field sees any write.
     */
    public static final int[] styleable01 = {
      0x010100d4,
      0x0101048f,
      0x01010540,
      0x7f04017d,
      0x7f040192,
      0x7f040279,
      0x7f04027a,
      0x7f0403d2,
    };

    /**
     * Two entries, read at positions 0 and 1.
     */
    public static final int[] styleable02 = {
      0x7f040276,
      0x7f040277,
    };

    /**
     * Seven entries, read at positions 0 through 6, so styleable03Index6 selects the last value,
     * 0x7f04047a.
     */
    public static final int[] styleable03 = {
      0x7f04004d,
      0x7f040057,
      0x7f040059,
      0x7f0401f0,
      0x7f0402d0,
      0x7f04031e,
      0x7f04047a,
    };

    /**
     * Eighteen entries. The first, 0x0101011f, also appears at styleable05[4], styleable27[0] and
     * styleable31[2], so the same value needs a different index constant in each array.
     */
    public static final int[] styleable04 = {
      0x0101011f,
      0x01010440,
      0x7f040055,
      0x7f040060,
      0x7f040061,
      0x7f040062,
      0x7f040063,
      0x7f040064,
      0x7f040066,
      0x7f040067,
      0x7f040068,
      0x7f0401dc,
      0x7f04032a,
      0x7f04032c,
      0x7f04032d,
      0x7f040330,
      0x7f040386,
      0x7f040389,
    };

    /**
     * Forty-two entries, the second largest array. If an entry were inserted anywhere before
     * position 40, the old index-39 value would move up, and styleable05Index40 would read
     * 0x7f0403a5 instead of 0x7f040423.
     */
    public static final int[] styleable05 = {
      0x01010034,
      0x01010095,
      0x01010098,
      0x010100ab,
      0x0101011f,
      0x0101014f,
      0x010101e5,
      0x7f0400a7,
      0x7f0400a8,
      0x7f0400ab,
      0x7f0400ac,
      0x7f0400ae,
      0x7f0400af,
      0x7f0400b0,
      0x7f0400b2,
      0x7f0400b3,
      0x7f0400b4,
      0x7f0400b5,
      0x7f0400b6,
      0x7f0400b7,
      0x7f0400b8,
      0x7f0400bd,
      0x7f0400be,
      0x7f0400bf,
      0x7f0400c1,
      0x7f0400d2,
      0x7f0400d3,
      0x7f0400d4,
      0x7f0400d5,
      0x7f0400d6,
      0x7f0400d7,
      0x7f0400d8,
      0x7f040189,
      0x7f0401e7,
      0x7f0401f3,
      0x7f0401f7,
      0x7f04036f,
      0x7f040386,
      0x7f040389,
      0x7f0403a5,
      0x7f040423,
      0x7f04042c,
    };

    /**
     * Seven entries. It shares 0x7f040383 and 0x7f0403ac with styleable15, but here they sit at
     * positions 4 and 6, while in styleable15 they sit at 1 and 2.
     */
    public static final int[] styleable06 = {
      0x7f0400a6,
      0x7f0400b9,
      0x7f0400ba,
      0x7f0400bb,
      0x7f040383,
      0x7f0403ab,
      0x7f0403ac,
    };

    /**
     * Two entries, read at positions 0 and 1 by styleable07Index0 and styleable07Index1.
     */
    public static final int[] styleable07 = {
      0x7f0400ce,
      0x7f0400d1,
    };

    /**
     * Three entries. The value at position 1, 0x7f0402c8, is also the only entry of styleable24.
     */
    public static final int[] styleable08 = {
      0x7f0400cf,
      0x7f0402c8,
      0x7f040384,
    };

    /**
     * Two entries. Its first value, 0x7f04005e, is also the only entry of styleable10, and
     * position 0 selects it in both arrays.
     */
    public static final int[] styleable09 = {
      0x7f04005e,
      0x7f04005f,
    };

    /**
     * A single entry, so styleable10Index0 with value 0 is the only position that can be read
     * without going out of bounds.
     */
    public static final int[] styleable10 = {
      0x7f04005e,
    };

    /**
     * Two entries, read at positions 0 and 1.
     */
    public static final int[] styleable11 = {
      0x7f040223,
      0x7f040280,
    };

    /**
     * Three entries; the two values beginning 0x0101 come before 0x7f0401d8, keeping the ascending
     * order.
     */
    public static final int[] styleable12 = {
      0x01010109,
      0x01010200,
      0x7f0401d8,
    };

    /**
     * A single entry, read through styleable13Index0, whose value is 0.
     */
    public static final int[] styleable13 = {
      0x01010220,
    };

    /**
     * Twenty-one entries, read at positions up to 20. Positions 1 to 4 hold the same four values
     * that open styleable17, so styleable14Index1 and styleable17Index0 select the same value,
     * 0x010101b7.
     */
    public static final int[] styleable14 = {
      0x010100d4,
      0x010101b7,
      0x010101b8,
      0x010101b9,
      0x010101ba,
      0x010101e5,
      0x7f040055,
      0x7f040056,
      0x7f04011c,
      0x7f04017d,
      0x7f0401f2,
      0x7f0401f4,
      0x7f0401f5,
      0x7f0401f6,
      0x7f0401f8,
      0x7f0401f9,
      0x7f04036f,
      0x7f040386,
      0x7f040389,
      0x7f0403d4,
      0x7f0403d5,
    };

    /**
     * Three entries, read at positions 0 to 2; see styleable06 for the same values at other
     * positions.
     */
    public static final int[] styleable15 = {
      0x7f0400a5,
      0x7f040383,
      0x7f0403ac,
    };

    /**
     * Ten entries. For example, styleable16Index6 is 6 and selects 0x7f040360, and
     * styleable16Index9 selects the last value, 0x7f04049c.
     */
    public static final int[] styleable16 = {
      0x0101020d,
      0x7f040151,
      0x7f040152,
      0x7f040153,
      0x7f040154,
      0x7f04031c,
      0x7f040360,
      0x7f04049a,
      0x7f04049b,
      0x7f04049c,
    };

    /**
     * Ten entries, read at positions 0 through 9; the last value is 0x7f040229.
     */
    public static final int[] styleable17 = {
      0x010101b7,
      0x010101b8,
      0x010101b9,
      0x010101ba,
      0x7f040213,
      0x7f04021c,
      0x7f04021d,
      0x7f040224,
      0x7f040225,
      0x7f040229,
    };

    /**
     * Two entries with the same values as styleable19. Each initializer creates its own array
     * object, so a write to one array leaves the other unchanged.
     */
    public static final int[] styleable18 = {
      0x7f04008e,
      0x7f040478,
    };

    /**
     * Same two values as styleable18, read at positions 0 and 1 by styleable19Index0 and
     * styleable19Index1.
     */
    public static final int[] styleable19 = {
      0x7f04008e,
      0x7f040478,
    };

    /**
     * Two entries. Its values also close styleable04 and sit at positions 55 and 56 of
     * styleable31.
     */
    public static final int[] styleable20 = {
      0x7f040386,
      0x7f040389,
    };

    /**
     * Three entries. The values at positions 1 and 2 are the same as in styleable22; only position
     * 0 differs.
     */
    public static final int[] styleable21 = {
      0x010104b6,
      0x0101057f,
      0x7f04027e,
    };

    /**
     * Three entries. Position 0 holds 0x01010034, which also opens styleable05 and styleable32.
     */
    public static final int[] styleable22 = {
      0x01010034,
      0x0101057f,
      0x7f04027e,
    };

    /**
     * Three entries, read at positions 0 to 2.
     */
    public static final int[] styleable23 = {
      0x7f040317,
      0x7f0403d9,
      0x7f040447,
    };

    /**
     * A single entry, read through styleable24Index0.
     */
    public static final int[] styleable24 = {
      0x7f0402c8,
    };

    /**
     * A single entry, read through styleable25Index0.
     */
    public static final int[] styleable25 = {
      0x7f040065,
    };

    /**
     * Ten entries, consecutive from 0x7f040117 except that the step from position 4 to 5 skips
     * 0x7f04011c. Position 5 therefore holds 0x7f04011d, not 0x7f040117 + 5, so values cannot be
     * derived from the index by offset.
     */
    public static final int[] styleable26 = {
      0x7f040117,
      0x7f040118,
      0x7f040119,
      0x7f04011a,
      0x7f04011b,
      0x7f04011d,
      0x7f04011e,
      0x7f04011f,
      0x7f040120,
      0x7f040121,
    };

    /**
     * Eight entries, read at positions 0 through 7; position 0 holds 0x0101011f, as in
     * styleable04.
     */
    public static final int[] styleable27 = {
      0x0101011f,
      0x7f04002a,
      0x7f04003c,
      0x7f040052,
      0x7f040055,
      0x7f040056,
      0x7f04017d,
      0x7f0402ce,
    };

    /**
     * Twenty-six entries, consecutive from 0x7f0403e6 through 0x7f0403fc at positions 0 to 22. The
     * step to position 23 skips 0x7f0403fd, so from there on each value is one more than
     * 0x7f0403e6 plus its index; styleable28Index25 selects the last value, 0x7f040400.
     */
    public static final int[] styleable28 = {
      0x7f0403e6,
      0x7f0403e7,
      0x7f0403e8,
      0x7f0403e9,
      0x7f0403ea,
      0x7f0403eb,
      0x7f0403ec,
      0x7f0403ed,
      0x7f0403ee,
      0x7f0403ef,
      0x7f0403f0,
      0x7f0403f1,
      0x7f0403f2,
      0x7f0403f3,
      0x7f0403f4,
      0x7f0403f5,
      0x7f0403f6,
      0x7f0403f7,
      0x7f0403f8,
      0x7f0403f9,
      0x7f0403fa,
      0x7f0403fb,
      0x7f0403fc,
      0x7f0403fe,
      0x7f0403ff,
      0x7f040400,
    };

    /**
     * Sixteen entries. styleable29Index14 is 14 and selects 0x7f040405, the second-to-last value.
     */
    public static final int[] styleable29 = {
      0x01010095,
      0x01010096,
      0x01010097,
      0x01010098,
      0x0101009a,
      0x0101009b,
      0x01010161,
      0x01010162,
      0x01010163,
      0x01010164,
      0x010103ac,
      0x01010585,
      0x7f0401c6,
      0x7f0401cf,
      0x7f040405,
      0x7f040427,
    };

    /**
     * A single entry, read through styleable30Index0.
     */
    public static final int[] styleable30 = {
      0x7f040425,
    };

    /**
     * Sixty-five entries, the largest array, read at positions up to 64. Index constants in
     * StyleableResourceIds range from styleable31Index0 to styleable31Index64.
     */
    public static final int[] styleable31 = {
      0x0101000e,
      0x0101009a,
      0x0101011f,
      0x0101013f,
      0x01010150,
      0x7f040075,
      0x7f040076,
      0x7f040077,
      0x7f040078,
      0x7f040079,
      0x7f04007a,
      0x7f04007b,
      0x7f04007c,
      0x7f04007d,
      0x7f04007e,
      0x7f04007f,
      0x7f040122,
      0x7f040123,
      0x7f040124,
      0x7f040125,
      0x7f040126,
      0x7f040127,
      0x7f040181,
      0x7f040182,
      0x7f040183,
      0x7f040184,
      0x7f040185,
      0x7f040186,
      0x7f04018a,
      0x7f04018b,
      0x7f04018c,
      0x7f04018d,
      0x7f04018e,
      0x7f04018f,
      0x7f040190,
      0x7f040193,
      0x7f0401e2,
      0x7f0401e3,
      0x7f0401e4,
      0x7f0401e5,
      0x7f0401ea,
      0x7f0401eb,
      0x7f0401ec,
      0x7f0401ed,
      0x7f040336,
      0x7f040337,
      0x7f040338,
      0x7f040339,
      0x7f04033a,
      0x7f040348,
      0x7f040349,
      0x7f04034a,
      0x7f040351,
      0x7f040352,
      0x7f040353,
      0x7f040386,
      0x7f040389,
      0x7f0403c6,
      0x7f0403c7,
      0x7f0403c8,
      0x7f0403c9,
      0x7f0403ca,
      0x7f0403dd,
      0x7f0403de,
      0x7f0403df,
    };

    /**
     * Three entries, read at positions 0 to 2; the last two values, 0x7f040187 and 0x7f040188, are
     * consecutive.
     */
    public static final int[] styleable32 = {
      0x01010034,
      0x7f040187,
      0x7f040188,
    };

}
