/*
 * Supplies fixed lookup data with no methods: a block of int positions and a set of int id arrays,
 * all public and static. A position is meant to be read against one of the arrays, but nothing in
 * the class ties a given position to a given array, so the pairing lives entirely in the calling
 * code. No call order or initialisation step is involved, and nothing is shared beyond the array
 * contents. Every id array is kept in ascending numeric order, and the positions range from 0 to
 * 66.
 */
package app.res;

/**
 * Attribute indices and the attribute id arrays they index into, used when
 * reading styled attributes.
 */
public final class ResourceIds {
    /**
     * Each of these is a compile-time constant, so the Java compiler copies its value into every
     * class that reads it; after a value changes here, every user must be recompiled or it keeps
     * the old number. Values repeat freely because each counts from the start of its own array
     * rather than naming a unique slot: 16 read against ATTRS_03 gives 2130969501, while 16
     * against ATTRS_04 gives 2130968733.
     */
    public static final int ATTR_INDEX_001 = 16;
    public static final int ATTR_INDEX_002 = 6;
    /**
     * A value above 41 is in range only for ATTRS_31, which holds 67 ids; every other array holds
     * at most 42, so 56 used with any of them would throw ArrayIndexOutOfBoundsException.
     */
    public static final int ATTR_INDEX_003 = 56;
    /**
     * Values from 26 through 41, such as this 30, fit only ATTRS_04 (42 ids) and ATTRS_31;
     * ATTRS_28, the next longest at 26 ids, ends at position 25.
     */
    public static final int ATTR_INDEX_004 = 30;
    public static final int ATTR_INDEX_005 = 12;
    public static final int ATTR_INDEX_006 = 3;
    /**
     * 64 is among the last three positions of ATTRS_31, whose final row of ids begins at position
     * 64 with 2130969682.
     */
    public static final int ATTR_INDEX_007 = 64;
    public static final int ATTR_INDEX_008 = 2;
    public static final int ATTR_INDEX_009 = 18;
    public static final int ATTR_INDEX_010 = 4;
    /**
     * Zero selects the first id of whichever array it is paired with; every array here has at
     * least one entry, and four hold exactly one, so 0 is the only value in range for all of them.
     */
    public static final int ATTR_INDEX_011 = 0;
    public static final int ATTR_INDEX_012 = 28;
    public static final int ATTR_INDEX_013 = 6;
    public static final int ATTR_INDEX_014 = 23;
    public static final int ATTR_INDEX_015 = 0;
    public static final int ATTR_INDEX_016 = 27;
    public static final int ATTR_INDEX_017 = 53;
    public static final int ATTR_INDEX_018 = 17;
    public static final int ATTR_INDEX_019 = 41;
    public static final int ATTR_INDEX_020 = 29;
    public static final int ATTR_INDEX_021 = 7;
    public static final int ATTR_INDEX_022 = 0;
    public static final int ATTR_INDEX_023 = 9;
    public static final int ATTR_INDEX_024 = 13;
    public static final int ATTR_INDEX_025 = 33;
    public static final int ATTR_INDEX_026 = 0;
    public static final int ATTR_INDEX_027 = 10;
    public static final int ATTR_INDEX_028 = 11;
    public static final int ATTR_INDEX_029 = 16;
    public static final int ATTR_INDEX_030 = 2;
    public static final int ATTR_INDEX_031 = 3;
    public static final int ATTR_INDEX_032 = 37;
    public static final int ATTR_INDEX_033 = 17;
    public static final int ATTR_INDEX_034 = 36;
    public static final int ATTR_INDEX_035 = 23;
    public static final int ATTR_INDEX_036 = 1;
    public static final int ATTR_INDEX_037 = 41;
    public static final int ATTR_INDEX_038 = 33;
    public static final int ATTR_INDEX_039 = 50;
    public static final int ATTR_INDEX_040 = 15;
    public static final int ATTR_INDEX_041 = 0;
    public static final int ATTR_INDEX_042 = 1;
    public static final int ATTR_INDEX_043 = 11;
    public static final int ATTR_INDEX_044 = 4;
    public static final int ATTR_INDEX_045 = 8;
    /**
     * ATTR_INDEX_045 through ATTR_INDEX_047 all hold 8; equal values do not mark one shared slot,
     * since each constant is read against whatever array its caller passes.
     */
    public static final int ATTR_INDEX_046 = 8;
    public static final int ATTR_INDEX_047 = 8;
    public static final int ATTR_INDEX_048 = 1;
    public static final int ATTR_INDEX_049 = 34;
    public static final int ATTR_INDEX_050 = 61;
    public static final int ATTR_INDEX_051 = 5;
    public static final int ATTR_INDEX_052 = 34;
    public static final int ATTR_INDEX_053 = 44;
    public static final int ATTR_INDEX_054 = 13;
    public static final int ATTR_INDEX_055 = 15;
    public static final int ATTR_INDEX_056 = 1;
    public static final int ATTR_INDEX_057 = 5;
    public static final int ATTR_INDEX_058 = 14;
    public static final int ATTR_INDEX_059 = 2;
    public static final int ATTR_INDEX_060 = 5;
    public static final int ATTR_INDEX_061 = 4;
    public static final int ATTR_INDEX_062 = 0;
    public static final int ATTR_INDEX_063 = 6;
    public static final int ATTR_INDEX_064 = 0;
    public static final int ATTR_INDEX_065 = 22;
    public static final int ATTR_INDEX_066 = 2;
    public static final int ATTR_INDEX_067 = 9;
    public static final int ATTR_INDEX_068 = 40;
    public static final int ATTR_INDEX_069 = 6;
    public static final int ATTR_INDEX_070 = 25;
    public static final int ATTR_INDEX_071 = 12;
    public static final int ATTR_INDEX_072 = 0;
    public static final int ATTR_INDEX_073 = 63;
    public static final int ATTR_INDEX_074 = 39;
    public static final int ATTR_INDEX_075 = 1;
    public static final int ATTR_INDEX_076 = 0;
    public static final int ATTR_INDEX_077 = 0;
    public static final int ATTR_INDEX_078 = 2;
    public static final int ATTR_INDEX_079 = 4;
    public static final int ATTR_INDEX_080 = 2;
    public static final int ATTR_INDEX_081 = 7;
    public static final int ATTR_INDEX_082 = 0;
    public static final int ATTR_INDEX_083 = 6;
    public static final int ATTR_INDEX_084 = 0;
    public static final int ATTR_INDEX_085 = 20;
    public static final int ATTR_INDEX_086 = 1;
    public static final int ATTR_INDEX_087 = 5;
    public static final int ATTR_INDEX_088 = 4;
    public static final int ATTR_INDEX_089 = 5;
    public static final int ATTR_INDEX_090 = 7;
    public static final int ATTR_INDEX_091 = 15;
    public static final int ATTR_INDEX_092 = 4;
    public static final int ATTR_INDEX_093 = 12;
    public static final int ATTR_INDEX_094 = 3;
    public static final int ATTR_INDEX_095 = 19;
    public static final int ATTR_INDEX_096 = 10;
    public static final int ATTR_INDEX_097 = 23;
    public static final int ATTR_INDEX_098 = 1;
    public static final int ATTR_INDEX_099 = 0;
    public static final int ATTR_INDEX_100 = 0;
    public static final int ATTR_INDEX_101 = 5;
    public static final int ATTR_INDEX_102 = 17;
    public static final int ATTR_INDEX_103 = 1;
    public static final int ATTR_INDEX_104 = 5;
    public static final int ATTR_INDEX_105 = 14;
    public static final int ATTR_INDEX_106 = 16;
    public static final int ATTR_INDEX_107 = 20;
    public static final int ATTR_INDEX_108 = 1;
    public static final int ATTR_INDEX_109 = 4;
    public static final int ATTR_INDEX_110 = 6;
    public static final int ATTR_INDEX_111 = 10;
    public static final int ATTR_INDEX_112 = 19;
    public static final int ATTR_INDEX_113 = 21;
    public static final int ATTR_INDEX_114 = 2;
    public static final int ATTR_INDEX_115 = 1;
    public static final int ATTR_INDEX_116 = 42;
    public static final int ATTR_INDEX_117 = 2;
    public static final int ATTR_INDEX_118 = 0;
    public static final int ATTR_INDEX_119 = 6;
    public static final int ATTR_INDEX_120 = 4;
    public static final int ATTR_INDEX_121 = 8;
    public static final int ATTR_INDEX_122 = 22;
    public static final int ATTR_INDEX_123 = 9;
    public static final int ATTR_INDEX_124 = 32;
    public static final int ATTR_INDEX_125 = 10;
    public static final int ATTR_INDEX_126 = 2;
    /**
     * 66 is the largest position here and the last valid one in ATTRS_31, whose 67 ids occupy
     * positions 0 to 66, so ATTRS_31[66] is 2130969684; 67 would be past the end of every array.
     */
    public static final int ATTR_INDEX_127 = 66;
    public static final int ATTR_INDEX_128 = 1;
    public static final int ATTR_INDEX_129 = 6;
    public static final int ATTR_INDEX_130 = 5;
    public static final int ATTR_INDEX_131 = 18;
    public static final int ATTR_INDEX_132 = 24;
    public static final int ATTR_INDEX_133 = 2;
    public static final int ATTR_INDEX_134 = 3;
    public static final int ATTR_INDEX_135 = 35;
    public static final int ATTR_INDEX_136 = 16;
    public static final int ATTR_INDEX_137 = 27;
    public static final int ATTR_INDEX_138 = 18;
    public static final int ATTR_INDEX_139 = 1;
    public static final int ATTR_INDEX_140 = 2;
    public static final int ATTR_INDEX_141 = 11;
    public static final int ATTR_INDEX_142 = 2;
    public static final int ATTR_INDEX_143 = 4;
    public static final int ATTR_INDEX_144 = 7;
    public static final int ATTR_INDEX_145 = 43;
    public static final int ATTR_INDEX_146 = 11;
    public static final int ATTR_INDEX_147 = 13;
    public static final int ATTR_INDEX_148 = 21;
    public static final int ATTR_INDEX_149 = 5;
    public static final int ATTR_INDEX_150 = 3;
    public static final int ATTR_INDEX_151 = 31;
    public static final int ATTR_INDEX_152 = 0;
    public static final int ATTR_INDEX_153 = 0;
    public static final int ATTR_INDEX_154 = 0;
    public static final int ATTR_INDEX_155 = 6;
    public static final int ATTR_INDEX_156 = 1;
    public static final int ATTR_INDEX_157 = 19;
    public static final int ATTR_INDEX_158 = 0;
    public static final int ATTR_INDEX_159 = 1;
    public static final int ATTR_INDEX_160 = 60;
    public static final int ATTR_INDEX_161 = 9;
    public static final int ATTR_INDEX_162 = 2;
    public static final int ATTR_INDEX_163 = 0;
    public static final int ATTR_INDEX_164 = 5;
    public static final int ATTR_INDEX_165 = 13;
    public static final int ATTR_INDEX_166 = 14;
    public static final int ATTR_INDEX_167 = 8;
    public static final int ATTR_INDEX_168 = 2;
    public static final int ATTR_INDEX_169 = 30;
    public static final int ATTR_INDEX_170 = 19;
    public static final int ATTR_INDEX_171 = 1;
    public static final int ATTR_INDEX_172 = 10;
    public static final int ATTR_INDEX_173 = 3;
    public static final int ATTR_INDEX_174 = 5;
    public static final int ATTR_INDEX_175 = 24;
    public static final int ATTR_INDEX_176 = 8;
    public static final int ATTR_INDEX_177 = 36;
    public static final int ATTR_INDEX_178 = 1;
    public static final int ATTR_INDEX_179 = 2;
    public static final int ATTR_INDEX_180 = 9;
    public static final int ATTR_INDEX_181 = 0;
    public static final int ATTR_INDEX_182 = 9;
    public static final int ATTR_INDEX_183 = 7;
    public static final int ATTR_INDEX_184 = 2;
    public static final int ATTR_INDEX_185 = 8;
    public static final int ATTR_INDEX_186 = 6;
    public static final int ATTR_INDEX_187 = 1;
    public static final int ATTR_INDEX_188 = 25;
    public static final int ATTR_INDEX_189 = 19;
    public static final int ATTR_INDEX_190 = 2;
    public static final int ATTR_INDEX_191 = 0;
    /**
     * 37 is where 2130969590 sits in ATTRS_04, while the same id is at 20 in ATTRS_03, 17 in
     * ATTRS_14, 57 in ATTRS_31 and 0 in ATTRS_20, so a position found for one array cannot be
     * reused with another.
     */
    public static final int ATTR_INDEX_192 = 37;
    public static final int ATTR_INDEX_193 = 0;
    public static final int ATTR_INDEX_194 = 7;
    public static final int ATTR_INDEX_195 = 40;
    public static final int ATTR_INDEX_196 = 6;
    public static final int ATTR_INDEX_197 = 4;
    public static final int ATTR_INDEX_198 = 9;
    public static final int ATTR_INDEX_199 = 8;
    public static final int ATTR_INDEX_200 = 11;
    public static final int ATTR_INDEX_201 = 38;
    public static final int ATTR_INDEX_202 = 31;
    public static final int ATTR_INDEX_203 = 2;
    public static final int ATTR_INDEX_204 = 3;
    public static final int ATTR_INDEX_205 = 35;
    public static final int ATTR_INDEX_206 = 8;
    public static final int ATTR_INDEX_207 = 1;
    public static final int ATTR_INDEX_208 = 55;
    public static final int ATTR_INDEX_209 = 16;
    public static final int ATTR_INDEX_210 = 14;
    public static final int ATTR_INDEX_211 = 10;
    public static final int ATTR_INDEX_212 = 14;
    public static final int ATTR_INDEX_213 = 0;
    public static final int ATTR_INDEX_214 = 11;
    public static final int ATTR_INDEX_215 = 26;
    public static final int ATTR_INDEX_216 = 13;
    public static final int ATTR_INDEX_217 = 1;
    public static final int ATTR_INDEX_218 = 4;
    public static final int ATTR_INDEX_219 = 15;
    public static final int ATTR_INDEX_220 = 9;
    public static final int ATTR_INDEX_221 = 12;
    public static final int ATTR_INDEX_222 = 1;
    public static final int ATTR_INDEX_223 = 7;
    public static final int ATTR_INDEX_224 = 9;
    public static final int ATTR_INDEX_225 = 7;
    public static final int ATTR_INDEX_226 = 3;
    public static final int ATTR_INDEX_227 = 21;
    public static final int ATTR_INDEX_228 = 9;
    public static final int ATTR_INDEX_229 = 20;
    public static final int ATTR_INDEX_230 = 1;
    public static final int ATTR_INDEX_231 = 4;
    public static final int ATTR_INDEX_232 = 45;
    public static final int ATTR_INDEX_233 = 39;
    public static final int ATTR_INDEX_234 = 52;
    public static final int ATTR_INDEX_235 = 28;
    public static final int ATTR_INDEX_236 = 10;
    public static final int ATTR_INDEX_237 = 6;
    public static final int ATTR_INDEX_238 = 24;
    public static final int ATTR_INDEX_239 = 2;
    public static final int ATTR_INDEX_240 = 1;
    public static final int ATTR_INDEX_241 = 14;
    public static final int ATTR_INDEX_242 = 62;
    public static final int ATTR_INDEX_243 = 7;
    public static final int ATTR_INDEX_244 = 7;
    public static final int ATTR_INDEX_245 = 0;
    public static final int ATTR_INDEX_246 = 32;
    public static final int ATTR_INDEX_247 = 0;
    public static final int ATTR_INDEX_248 = 0;
    public static final int ATTR_INDEX_249 = 20;
    public static final int ATTR_INDEX_250 = 8;
    public static final int ATTR_INDEX_251 = 29;
    public static final int ATTR_INDEX_252 = 17;
    public static final int ATTR_INDEX_253 = 1;
    public static final int ATTR_INDEX_254 = 3;
    public static final int ATTR_INDEX_255 = 15;
    public static final int ATTR_INDEX_256 = 48;
    public static final int ATTR_INDEX_257 = 65;
    public static final int ATTR_INDEX_258 = 0;
    public static final int ATTR_INDEX_259 = 12;
    public static final int ATTR_INDEX_260 = 59;
    public static final int ATTR_INDEX_261 = 0;
    public static final int ATTR_INDEX_262 = 1;
    public static final int ATTR_INDEX_263 = 1;
    public static final int ATTR_INDEX_264 = 7;
    public static final int ATTR_INDEX_265 = 18;
    public static final int ATTR_INDEX_266 = 49;
    public static final int ATTR_INDEX_267 = 3;
    public static final int ATTR_INDEX_268 = 47;
    public static final int ATTR_INDEX_269 = 0;
    public static final int ATTR_INDEX_270 = 20;
    public static final int ATTR_INDEX_271 = 26;
    public static final int ATTR_INDEX_272 = 54;
    public static final int ATTR_INDEX_273 = 46;
    public static final int ATTR_INDEX_274 = 12;
    public static final int ATTR_INDEX_275 = 0;
    public static final int ATTR_INDEX_276 = 4;
    public static final int ATTR_INDEX_277 = 25;
    public static final int ATTR_INDEX_278 = 3;
    public static final int ATTR_INDEX_279 = 2;
    public static final int ATTR_INDEX_280 = 22;
    public static final int ATTR_INDEX_281 = 3;
    public static final int ATTR_INDEX_282 = 1;
    public static final int ATTR_INDEX_283 = 1;
    public static final int ATTR_INDEX_284 = 1;
    public static final int ATTR_INDEX_285 = 2;
    public static final int ATTR_INDEX_286 = 51;
    public static final int ATTR_INDEX_287 = 2;
    /**
     * A value of 3 is already past the end of every three-entry array, such as ATTRS_01, ATTRS_12,
     * ATTRS_13 and ATTRS_18, whose positions run 0 to 2.
     */
    public static final int ATTR_INDEX_288 = 3;

    /**
     * final fixes only the array reference; the elements can still be written, and every reader
     * shares the one instance, so a write would be seen by all of them. The positions above are
     * counted along each array's order, so inserting an id in the middle shifts every id after it
     * to the next position. These three ids are consecutive, at positions 0 to 2.
     */
    public static final int[] ATTRS_01 = {
        2130969336, 2130969337, 2130969338,
    };

    /**
     * Twelve ids at positions 0 to 11; the jump from 2130968656 to 2130969076 shows the ids are
     * not consecutive, so a position cannot be worked out from an id by subtraction.
     */
    public static final int[] ATTRS_02 = {
        2130968641, 2130968651, 2130968652, 2130968654, 2130968655, 2130968656, 2130969076,
        2130969077, 2130969432, 2130969487, 2130969884, 2130969885,
    };

    /**
     * 22 ids, with three smaller ids ahead of the larger ones in keeping with the ascending order;
     * the pair 2130969590 and 2130969593 closes this array at positions 20 and 21 and recurs at
     * other positions in ATTRS_04, ATTRS_14, ATTRS_20 and ATTRS_31.
     */
    public static final int[] ATTRS_03 = {
        16843039, 16843040, 16843840, 2130968649, 2130968663, 2130968664, 2130968665, 2130968666,
        2130968667, 2130968669, 2130968670, 2130968671, 2130969049, 2130969389, 2130969390, 2130969391,
        2130969501, 2130969503, 2130969504, 2130969507, 2130969590, 2130969593,
    };

    /**
     * 42 ids at positions 0 to 41. The first id, 16842804, also opens ATTRS_22 and ATTRS_32, and
     * 16843039, which sits at position 4 here, is position 0 of ATTRS_03; a shared id is listed
     * again in each array that uses it rather than referenced.
     */
    public static final int[] ATTRS_04 = {
        16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968719, 2130968720,
        2130968724, 2130968725, 2130968727, 2130968728, 2130968729, 2130968731, 2130968732, 2130968733,
        2130968734, 2130968735, 2130968736, 2130968737, 2130968742, 2130968743, 2130968744, 2130968746,
        2130968755, 2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968960,
        2130969062, 2130969081, 2130969085, 2130969569, 2130969590, 2130969593, 2130969602, 2130969774,
        2130969785,
    };

    /**
     * Seven ids at positions 0 to 6; ATTRS_15 shares the ids 2130969588 and 2130969612, but holds
     * them at positions 1 and 2 instead of 4 and 6.
     */
    public static final int[] ATTRS_05 = {
        2130968718, 2130968738, 2130968739, 2130968740, 2130969588, 2130969611, 2130969612,
    };

    public static final int[] ATTRS_06 = {
        2130968751, 2130968754,
    };

    public static final int[] ATTRS_07 = {
        2130968752, 2130969420, 2130969589,
    };

    public static final int[] ATTRS_08 = {
        2130969280, 2130969281,
    };

    public static final int[] ATTRS_09 = {
        2130968661, 2130968662,
    };

    /**
     * Holds only the first id of ATTRS_09, so position 0 reads 2130968661 from either array, while
     * position 1 is valid only in ATTRS_09.
     */
    public static final int[] ATTRS_10 = {
        2130968661,
    };

    public static final int[] ATTRS_11 = {
        2130969135, 2130969343,
    };

    public static final int[] ATTRS_12 = {
        16843017, 16843264, 2130969044,
    };

    public static final int[] ATTRS_13 = {
        16843296, 2130969608, 2130969609,
    };

    /**
     * 21 ids at positions 0 to 20. Positions 1 to 4 hold the four ids that make up positions 0 to
     * 3 of ATTRS_17, an offset of one that matters whenever the two arrays are read with related
     * positions.
     */
    public static final int[] ATTRS_14 = {
        16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968649, 2130968650,
        2130968850, 2130968947, 2130969080, 2130969082, 2130969083, 2130969084, 2130969086, 2130969087,
        2130969569, 2130969590, 2130969593, 2130969649, 2130969650,
    };

    public static final int[] ATTRS_15 = {
        2130968717, 2130969588, 2130969612,
    };

    public static final int[] ATTRS_16 = {
        16843277, 2130968876, 2130968877, 2130968878, 2130968879, 2130969485, 2130969559, 2130969944,
        2130969945, 2130969946,
    };

    public static final int[] ATTRS_17 = {
        16843191, 16843192, 16843193, 16843194, 2130969116, 2130969128, 2130969129, 2130969136,
        2130969137, 2130969141,
    };

    public static final int[] ATTRS_18 = {
        2130968702, 2130968714, 2130969881,
    };

    /**
     * ATTRS_18 with its middle id removed: 2130969881 is position 2 in ATTRS_18 but position 1
     * here, which shows how removing an id renumbers every id after it.
     */
    public static final int[] ATTRS_19 = {
        2130968702, 2130969881,
    };

    public static final int[] ATTRS_20 = {
        2130969590, 2130969593,
    };

    /**
     * ATTRS_21 and ATTRS_22 differ only in their first id, so positions 1 and 2 read the same two
     * ids from both.
     */
    public static final int[] ATTRS_21 = {
        16843958, 16844159, 2130969342,
    };

    public static final int[] ATTRS_22 = {
        16842804, 16844159, 2130969342,
    };

    public static final int[] ATTRS_23 = {
        2130969363, 2130969365, 2130969479, 2130969661, 2130969817,
    };

    /**
     * A single id, also found at position 1 of ATTRS_07; only position 0 is valid here, as in
     * ATTRS_10, ATTRS_25 and ATTRS_30.
     */
    public static final int[] ATTRS_24 = {
        2130969420,
    };

    public static final int[] ATTRS_25 = {
        2130968668,
    };

    /**
     * Ten ids running from 2130968845 to 2130968855 with 2130968850 left out, so from 2130968851
     * onward each position is one less than the id's distance from the first entry: 2130968851
     * sits at position 5, not 6.
     */
    public static final int[] ATTRS_26 = {
        2130968845, 2130968846, 2130968847, 2130968848, 2130968849, 2130968851, 2130968852,
        2130968853, 2130968854, 2130968855,
    };

    public static final int[] ATTRS_27 = {
        16843039, 2130968611, 2130968625, 2130968646, 2130968649, 2130968650, 2130968947,
        2130969430,
    };

    /**
     * 26 ids at positions 0 to 25, nearly consecutive from 2130969691; 2130969713 and 2130969715
     * are absent, so 2130969714 sits at position 22 and 2130969716 at position 23.
     */
    public static final int[] ATTRS_28 = {
        2130969691, 2130969692, 2130969693, 2130969694, 2130969695, 2130969696, 2130969697,
        2130969698, 2130969699, 2130969700, 2130969701, 2130969702, 2130969703, 2130969704, 2130969705,
        2130969706, 2130969707, 2130969708, 2130969709, 2130969710, 2130969711, 2130969712, 2130969714,
        2130969716, 2130969717, 2130969718,
    };

    /**
     * 16 ids at positions 0 to 15, with twelve smaller ids ahead of four larger ones.
     */
    public static final int[] ATTRS_29 = {
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
        16843107, 16843108, 16843692, 16844165, 2130969032, 2130969041, 2130969733, 2130969783,
    };

    public static final int[] ATTRS_30 = {
        2130969778,
    };

    /**
     * The longest array, with 67 ids at positions 0 to 66, and the only one that positions from 42
     * upward can address; 2130969590 and 2130969593 sit here at positions 57 and 58.
     */
    public static final int[] ATTRS_31 = {
        16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968679,
        2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687,
        2130968688, 2130968689, 2130968856, 2130968857, 2130968858, 2130968859, 2130968860, 2130968861,
        2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957, 2130968962, 2130968963,
        2130968964, 2130968965, 2130968966, 2130968967, 2130968968, 2130968972, 2130969057, 2130969058,
        2130969059, 2130969060, 2130969065, 2130969066, 2130969067, 2130969068, 2130969511, 2130969512,
        2130969513, 2130969514, 2130969515, 2130969524, 2130969525, 2130969526, 2130969539, 2130969540,
        2130969541, 2130969590, 2130969593, 2130969629, 2130969630, 2130969631, 2130969632, 2130969633,
        2130969682, 2130969683, 2130969684,
    };

    /**
     * Three ids at positions 0 to 2; 16842804 at position 0 is also position 0 of ATTRS_04 and
     * ATTRS_22, so position 0 reads the same id from all three arrays.
     */
    public static final int[] ATTRS_32 = {
        16842804, 2130968958, 2130968959,
    };
}
