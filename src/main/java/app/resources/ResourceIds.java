/*
 * Holds static integer tables as int arrays, and for some of them int fields that name fixed
 * positions in that array. No method here reads or changes them. Callers index an array directly,
 * with a literal offset or with the position field of the same array. Every member is public,
 * static and not final. An assignment anywhere replaces the value for every reader, and array
 * elements can be overwritten in place. A position field only matches its array while the entries
 * keep their written order: inserting or removing an entry shifts every later position.
 */
package app.resources;

/**
 * Attribute id arrays for styled views. Each ARR_n_INDEX_i field holds the
 * position i of an attribute within the array ARR_n.
 */
public abstract class ResourceIds
{
	/**
	 * Holds 29 entries in ascending numeric order and has no position fields, so callers use
	 * literal offsets 0 to 28. Index 29 or any negative index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static int[] ARR_1 = {
		2130968643,
		2130968652,
		2130968653,
		2130968884,
		2130968885,
		2130968886,
		2130968887,
		2130968888,
		2130968889,
		2130968928,
		2130968946,
		2130968947,
		2130968978,
		2130969103,
		2130969111,
		2130969117,
		2130969118,
		2130969123,
		2130969136,
		2130969159,
		2130969280,
		2130969421,
		2130969481,
		2130969488,
		2130969489,
		2130969619,
		2130969623,
		2130969745,
		2130969759
	};

	/**
	 * A one-entry table, so only offset 0 is valid. The same value also opens ARR_43, ARR_68 and
	 * ARR_101. Each initializer builds its own array object, so writing into this one leaves those
	 * arrays unchanged.
	 */
	public static int[] ARR_2 = {
		16842931
	};

	/**
	 * A single entry, 16843071, which is also position 0 of ARR_27. The two arrays are separate
	 * objects, so a position in one says nothing about the other.
	 */
	public static int[] ARR_3 = {
		16843071
	};

	/**
	 * Has length zero, so any index access throws and a loop over it runs no times. ARR_14 is also
	 * empty but is a distinct object: the two compare unequal with == and equal with
	 * Arrays.equals.
	 */
	public static int[] ARR_4 = new int[0];

	/**
	 * Five of these six values also occur in ARR_1, at other positions. For example, 2130969103
	 * sits at offset 3 here but at offset 13 in ARR_1, so an offset can't be carried from one
	 * array to the other.
	 */
	public static int[] ARR_5 = {
		2130968643,
		2130968652,
		2130968797,
		2130969103,
		2130969623,
		2130969759
	};

	/**
	 * Two entries, no named positions; offsets 0 and 1 are the only valid ones.
	 */
	public static int[] ARR_6 = {
		2130969005,
		2130969142
	};

	/**
	 * Eight entries, readable at literal offsets 0 to 7. The first value comes before the rest in
	 * numeric order, and the rest follow in ascending order.
	 */
	public static int[] ARR_7 = {
		16842994,
		2130968717,
		2130968720,
		2130969268,
		2130969269,
		2130969417,
		2130969566,
		2130969574
	};

	/**
	 * Holds the same six values in the same order as ARR_123, but as a separate array object. A
	 * change to an element here does not show up in ARR_123.
	 */
	public static int[] ARR_8 = {
		16843036,
		16843156,
		16843157,
		16843158,
		16843532,
		16843533
	};

	/**
	 * 16843161 sits at offset 1 here, at offset 0 in ARR_10, and is the only entry of ARR_124, so
	 * the same value is found through a different offset in each array.
	 */
	public static int[] ARR_9 = {
		16842960,
		16843161
	};

	/**
	 * Four entries in ascending order, with no position fields.
	 */
	public static int[] ARR_10 = {
		16843161,
		16843849,
		16843850,
		16843851
	};

	/**
	 * Nine entries with one position field for each offset 0 to 8. The value at offset 3,
	 * 2130968978, also appears in ARR_1, ARR_22, ARR_46, ARR_47 and ARR_49.
	 */
	public static int[] ARR_11 = {
		16842964,
		16843919,
		16844096,
		2130968978,
		2130969006,
		2130969257,
		2130969258,
		2130969259,
		2130969609
	};
	/**
	 * A static int field with no initializer starts at 0 under Java rules, so this names offset 0
	 * just as an explicit = 0 would. The same holds for every other INDEX_0 field in this class.
	 */
	public static int ARR_11_INDEX_0;
	public static int ARR_11_INDEX_1 = 1;
	public static int ARR_11_INDEX_2 = 2;
	public static int ARR_11_INDEX_3 = 3;
	public static int ARR_11_INDEX_4 = 4;
	public static int ARR_11_INDEX_5 = 5;
	public static int ARR_11_INDEX_6 = 6;
	public static int ARR_11_INDEX_7 = 7;
	/**
	 * The array has length 9, so 8 is its last valid offset. ARR_11[ARR_11_INDEX_8] reads
	 * 2130969609, and adding 1 to this field would overrun the array.
	 */
	public static int ARR_11_INDEX_8 = 8;

	/**
	 * Four entries, no named positions.
	 */
	public static int[] ARR_12 = {
		2130969600,
		2130969601,
		2130969605,
		2130969606
	};

	/**
	 * Three consecutive values; position fields 0 to 2 follow.
	 */
	public static int[] ARR_13 = {
		2130969254,
		2130969255,
		2130969256
	};
	/**
	 * Reads 2130969254, the first of the three.
	 */
	public static int ARR_13_INDEX_0;
	public static int ARR_13_INDEX_1 = 1;
	public static int ARR_13_INDEX_2 = 2;

	/**
	 * A second empty array, separate from ARR_4. Any element access throws.
	 */
	public static int[] ARR_14 = new int[0];

	/**
	 * Four entries: one value before 2130969589, 2130969742 and 2130969743, with no position
	 * fields.
	 */
	public static int[] ARR_15 = {
		16843033,
		2130969589,
		2130969742,
		2130969743
	};

	/**
	 * Four entries, no named positions.
	 */
	public static int[] ARR_16 = {
		16843074,
		2130969736,
		2130969737,
		2130969738
	};

	/**
	 * Seven entries, all below the 2130968576 range found elsewhere. Offsets 0 to 6 are the only
	 * valid ones.
	 */
	public static int[] ARR_17 = {
		16842804,
		16843117,
		16843118,
		16843119,
		16843120,
		16843666,
		16843667
	};

	/**
	 * Twenty-two entries, ascending, with no position fields. Its first value, 16842804, also
	 * leads ARR_17, ARR_29, ARR_86, ARR_113, ARR_114, ARR_133 and ARR_135.
	 */
	public static int[] ARR_18 = {
		16842804,
		2130968636,
		2130968637,
		2130968638,
		2130968639,
		2130968640,
		2130968959,
		2130968960,
		2130968961,
		2130968962,
		2130968964,
		2130968965,
		2130968966,
		2130968967,
		2130968982,
		2130969045,
		2130969081,
		2130969090,
		2130969185,
		2130969261,
		2130969665,
		2130969718
	};

	/**
	 * 128 entries in ascending order, with no named positions, so offsets 0 to 127 are used only
	 * as literals. Inserting one value near the start would shift every later offset a caller may
	 * have written down.
	 */
	public static int[] ARR_19 = {
		16842839,
		16842926,
		2130968576,
		2130968577,
		2130968578,
		2130968579,
		2130968580,
		2130968581,
		2130968582,
		2130968583,
		2130968584,
		2130968585,
		2130968586,
		2130968587,
		2130968588,
		2130968590,
		2130968591,
		2130968592,
		2130968593,
		2130968594,
		2130968595,
		2130968596,
		2130968597,
		2130968598,
		2130968599,
		2130968600,
		2130968601,
		2130968602,
		2130968603,
		2130968604,
		2130968605,
		2130968606,
		2130968607,
		2130968608,
		2130968612,
		2130968614,
		2130968615,
		2130968616,
		2130968617,
		2130968634,
		2130968688,
		2130968709,
		2130968710,
		2130968711,
		2130968712,
		2130968713,
		2130968722,
		2130968723,
		2130968750,
		2130968761,
		2130968813,
		2130968814,
		2130968815,
		2130968817,
		2130968818,
		2130968819,
		2130968820,
		2130968845,
		2130968847,
		2130968869,
		2130968899,
		2130968943,
		2130968944,
		2130968945,
		2130968949,
		2130968954,
		2130968971,
		2130968972,
		2130968975,
		2130968976,
		2130968977,
		2130969117,
		2130969134,
		2130969264,
		2130969265,
		2130969266,
		2130969267,
		2130969270,
		2130969271,
		2130969272,
		2130969273,
		2130969274,
		2130969275,
		2130969276,
		2130969277,
		2130969278,
		2130969449,
		2130969450,
		2130969451,
		2130969480,
		2130969482,
		2130969493,
		2130969495,
		2130969496,
		2130969497,
		2130969520,
		2130969521,
		2130969522,
		2130969523,
		2130969586,
		2130969587,
		2130969630,
		2130969688,
		2130969690,
		2130969691,
		2130969692,
		2130969694,
		2130969695,
		2130969696,
		2130969697,
		2130969703,
		2130969704,
		2130969763,
		2130969764,
		2130969766,
		2130969767,
		2130969811,
		2130969821,
		2130969822,
		2130969823,
		2130969824,
		2130969825,
		2130969826,
		2130969827,
		2130969828,
		2130969829,
		2130969830
	};

	/**
	 * Twenty-two entries with one position field for every offset from 0 to 21.
	 */
	public static int[] ARR_20 = {
		2130968644,
		2130968656,
		2130968657,
		2130968658,
		2130968659,
		2130968660,
		2130968662,
		2130968663,
		2130968664,
		2130968665,
		2130968666,
		2130968667,
		2130968668,
		2130968669,
		2130968670,
		2130969119,
		2130969120,
		2130969357,
		2130969429,
		2130969431,
		2130969809,
		2130969810
	};
	public static int ARR_20_INDEX_0;
	public static int ARR_20_INDEX_1 = 1;
	public static int ARR_20_INDEX_2 = 2;
	public static int ARR_20_INDEX_3 = 3;
	public static int ARR_20_INDEX_4 = 4;
	public static int ARR_20_INDEX_5 = 5;
	public static int ARR_20_INDEX_6 = 6;
	public static int ARR_20_INDEX_7 = 7;
	public static int ARR_20_INDEX_8 = 8;
	public static int ARR_20_INDEX_9 = 9;
	public static int ARR_20_INDEX_10 = 10;
	public static int ARR_20_INDEX_11 = 11;
	public static int ARR_20_INDEX_12 = 12;
	public static int ARR_20_INDEX_13 = 13;
	public static int ARR_20_INDEX_14 = 14;
	public static int ARR_20_INDEX_15 = 15;
	public static int ARR_20_INDEX_16 = 16;
	public static int ARR_20_INDEX_17 = 17;
	public static int ARR_20_INDEX_18 = 18;
	public static int ARR_20_INDEX_19 = 19;
	public static int ARR_20_INDEX_20 = 20;
	/**
	 * 21 is the last valid offset: the array has 22 entries, and ARR_20[21] is 2130969810.
	 */
	public static int ARR_20_INDEX_21 = 21;

	/**
	 * Nine entries. Position fields exist for offsets 1 to 8 but not for offset 0.
	 */
	public static int[] ARR_21 = {
		16843065,
		2130969108,
		2130969137,
		2130969369,
		2130969559,
		2130969561,
		2130969775,
		2130969778,
		2130969783
	};
	/**
	 * No INDEX_0 field is declared for ARR_21, so the value at offset 0, 16843065, can be reached
	 * only through the literal 0.
	 */
	public static int ARR_21_INDEX_1 = 1;
	public static int ARR_21_INDEX_2 = 2;
	public static int ARR_21_INDEX_3 = 3;
	public static int ARR_21_INDEX_4 = 4;
	public static int ARR_21_INDEX_5 = 5;
	public static int ARR_21_INDEX_6 = 6;
	public static int ARR_21_INDEX_7 = 7;
	public static int ARR_21_INDEX_8 = 8;

	/**
	 * Seventeen entries, ascending, no named positions.
	 */
	public static int[] ARR_22 = {
		2130968613,
		2130968654,
		2130968978,
		2130969031,
		2130969032,
		2130969033,
		2130969034,
		2130969035,
		2130969036,
		2130969037,
		2130969112,
		2130969365,
		2130969420,
		2130969442,
		2130969444,
		2130969445,
		2130969504
	};

	/**
	 * Three entries, no named positions.
	 */
	public static int[] ARR_23 = {
		16843072,
		2130968875,
		2130969153
	};

	/**
	 * Twenty-four entries in ascending order. Offsets 21 and 22 hold 2130969526 and 2130969534, a
	 * pair that recurs in many arrays below.
	 */
	public static int[] ARR_24 = {
		16843039,
		16843040,
		16843840,
		2130968654,
		2130968677,
		2130968678,
		2130968679,
		2130968680,
		2130968681,
		2130968683,
		2130968684,
		2130968685,
		2130968686,
		2130969097,
		2130969305,
		2130969306,
		2130969307,
		2130969442,
		2130969444,
		2130969445,
		2130969448,
		2130969526,
		2130969534,
		2130969558
	};
	public static int ARR_24_INDEX_0;
	public static int ARR_24_INDEX_1 = 1;
	public static int ARR_24_INDEX_2 = 2;
	public static int ARR_24_INDEX_3 = 3;
	public static int ARR_24_INDEX_4 = 4;
	public static int ARR_24_INDEX_5 = 5;
	public static int ARR_24_INDEX_6 = 6;
	public static int ARR_24_INDEX_7 = 7;
	public static int ARR_24_INDEX_8 = 8;
	public static int ARR_24_INDEX_9 = 9;
	public static int ARR_24_INDEX_10 = 10;
	public static int ARR_24_INDEX_11 = 11;
	public static int ARR_24_INDEX_12 = 12;
	public static int ARR_24_INDEX_13 = 13;
	public static int ARR_24_INDEX_14 = 14;
	public static int ARR_24_INDEX_15 = 15;
	public static int ARR_24_INDEX_16 = 16;
	public static int ARR_24_INDEX_17 = 17;
	public static int ARR_24_INDEX_18 = 18;
	public static int ARR_24_INDEX_19 = 19;
	public static int ARR_24_INDEX_20 = 20;
	/**
	 * Offset 21 reads 2130969526.
	 */
	public static int ARR_24_INDEX_21 = 21;
	/**
	 * No field exists for offset 22, which holds 2130969534. The next named offset, 23, reads
	 * 2130969558, the last entry.
	 */
	public static int ARR_24_INDEX_23 = 23;

	/**
	 * A single entry; offset 0 only.
	 */
	public static int[] ARR_25 = {
		2130968618
	};

	/**
	 * Two entries, no named positions.
	 */
	public static int[] ARR_26 = {
		2130969492,
		2130969557
	};

	/**
	 * Thirteen entries, with one position field only. Offsets 0 and 1 hold 16843071 and 16843072,
	 * the same two values that open ARR_38 at offsets 11 and 12.
	 */
	public static int[] ARR_27 = {
		16843071,
		16843072,
		2130968733,
		2130968734,
		2130968735,
		2130968737,
		2130968738,
		2130968739,
		2130968890,
		2130968891,
		2130968893,
		2130968894,
		2130968896
	};
	/**
	 * The only position field for ARR_27. It selects 2130968734, after 16843071, 16843072 and
	 * 2130968733. The other twelve offsets have no name here.
	 */
	public static int ARR_27_INDEX_3 = 3;

	/**
	 * Four entries, no named positions.
	 */
	public static int[] ARR_28 = {
		16843016,
		2130968747,
		2130968748,
		2130968749
	};

	/**
	 * Forty-two entries in ascending order, offsets 0 to 41. The same value can sit at different
	 * offsets in different arrays: 2130969526 is at 37 here but at 21 in ARR_24.
	 */
	public static int[] ARR_29 = {
		16842804,
		16842901,
		16842904,
		16842923,
		16843039,
		16843087,
		16843237,
		2130968753,
		2130968754,
		2130968758,
		2130968759,
		2130968762,
		2130968763,
		2130968764,
		2130968766,
		2130968767,
		2130968768,
		2130968769,
		2130968770,
		2130968771,
		2130968772,
		2130968777,
		2130968778,
		2130968779,
		2130968781,
		2130968790,
		2130968791,
		2130968792,
		2130968793,
		2130968794,
		2130968795,
		2130968796,
		2130968994,
		2130969109,
		2130969124,
		2130969128,
		2130969506,
		2130969526,
		2130969534,
		2130969563,
		2130969705,
		2130969719
	};
	public static int ARR_29_INDEX_0;
	/**
	 * No INDEX_2 field is declared; offset 2 holds 16842904 and is reachable only by literal.
	 */
	public static int ARR_29_INDEX_1 = 1;
	public static int ARR_29_INDEX_3 = 3;
	public static int ARR_29_INDEX_4 = 4;
	public static int ARR_29_INDEX_5 = 5;
	public static int ARR_29_INDEX_6 = 6;
	public static int ARR_29_INDEX_7 = 7;
	public static int ARR_29_INDEX_8 = 8;
	public static int ARR_29_INDEX_9 = 9;
	public static int ARR_29_INDEX_10 = 10;
	public static int ARR_29_INDEX_11 = 11;
	public static int ARR_29_INDEX_12 = 12;
	public static int ARR_29_INDEX_13 = 13;
	public static int ARR_29_INDEX_14 = 14;
	public static int ARR_29_INDEX_15 = 15;
	public static int ARR_29_INDEX_16 = 16;
	public static int ARR_29_INDEX_17 = 17;
	public static int ARR_29_INDEX_18 = 18;
	public static int ARR_29_INDEX_19 = 19;
	public static int ARR_29_INDEX_20 = 20;
	public static int ARR_29_INDEX_21 = 21;
	public static int ARR_29_INDEX_22 = 22;
	public static int ARR_29_INDEX_23 = 23;
	public static int ARR_29_INDEX_24 = 24;
	public static int ARR_29_INDEX_25 = 25;
	public static int ARR_29_INDEX_26 = 26;
	public static int ARR_29_INDEX_27 = 27;
	public static int ARR_29_INDEX_28 = 28;
	public static int ARR_29_INDEX_29 = 29;
	public static int ARR_29_INDEX_30 = 30;
	public static int ARR_29_INDEX_31 = 31;
	public static int ARR_29_INDEX_32 = 32;
	public static int ARR_29_INDEX_33 = 33;
	public static int ARR_29_INDEX_34 = 34;
	public static int ARR_29_INDEX_35 = 35;
	public static int ARR_29_INDEX_36 = 36;
	public static int ARR_29_INDEX_37 = 37;
	/**
	 * No INDEX_38 field is declared; offset 38 holds 2130969534. INDEX_39 reads 2130969563.
	 */
	public static int ARR_29_INDEX_39 = 39;
	public static int ARR_29_INDEX_40 = 40;
	/**
	 * The last valid offset, reading 2130969719.
	 */
	public static int ARR_29_INDEX_41 = 41;

	/**
	 * Seven entries, no named positions.
	 */
	public static int[] ARR_30 = {
		2130968752,
		2130968773,
		2130968774,
		2130968775,
		2130969524,
		2130969575,
		2130969576
	};

	/**
	 * Three entries, no named positions.
	 */
	public static int[] ARR_31 = {
		2130969138,
		2130969140,
		2130969141
	};

	/**
	 * Two entries with both offsets named just below.
	 */
	public static int[] ARR_32 = {
		2130968786,
		2130968789
	};
	public static int ARR_32_INDEX_0;
	public static int ARR_32_INDEX_1 = 1;

	/**
	 * Three entries. Offset 1 holds 2130969336, which is also the single entry of ARR_107.
	 */
	public static int[] ARR_33 = {
		2130968787,
		2130969336,
		2130969525
	};
	public static int ARR_33_INDEX_0;
	public static int ARR_33_INDEX_1 = 1;
	public static int ARR_33_INDEX_2 = 2;

	/**
	 * Twenty-four entries with a position field for each of offsets 0 to 23, so no offset here
	 * needs a literal.
	 */
	public static int[] ARR_34 = {
		2130968804,
		2130968805,
		2130968806,
		2130968897,
		2130969008,
		2130969009,
		2130969010,
		2130969011,
		2130969012,
		2130969013,
		2130969014,
		2130969015,
		2130969030,
		2130969092,
		2130969360,
		2130969514,
		2130969516,
		2130969610,
		2130969745,
		2130969747,
		2130969748,
		2130969755,
		2130969758,
		2130969762
	};
	public static int ARR_34_INDEX_0;
	public static int ARR_34_INDEX_1 = 1;
	public static int ARR_34_INDEX_2 = 2;
	public static int ARR_34_INDEX_3 = 3;
	public static int ARR_34_INDEX_4 = 4;
	public static int ARR_34_INDEX_5 = 5;
	public static int ARR_34_INDEX_6 = 6;
	public static int ARR_34_INDEX_7 = 7;
	public static int ARR_34_INDEX_8 = 8;
	public static int ARR_34_INDEX_9 = 9;
	public static int ARR_34_INDEX_10 = 10;
	public static int ARR_34_INDEX_11 = 11;
	public static int ARR_34_INDEX_12 = 12;
	public static int ARR_34_INDEX_13 = 13;
	public static int ARR_34_INDEX_14 = 14;
	public static int ARR_34_INDEX_15 = 15;
	public static int ARR_34_INDEX_16 = 16;
	public static int ARR_34_INDEX_17 = 17;
	public static int ARR_34_INDEX_18 = 18;
	public static int ARR_34_INDEX_19 = 19;
	public static int ARR_34_INDEX_20 = 20;
	public static int ARR_34_INDEX_21 = 21;
	public static int ARR_34_INDEX_22 = 22;
	public static int ARR_34_INDEX_23 = 23;

	/**
	 * Two consecutive values with both offsets named.
	 */
	public static int[] ARR_35 = {
		2130969198,
		2130969199
	};
	public static int ARR_35_INDEX_0;
	public static int ARR_35_INDEX_1 = 1;

	/**
	 * Five entries, no named positions.
	 */
	public static int[] ARR_36 = {
		16843173,
		16843551,
		16844359,
		2130968619,
		2130969181
	};

	/**
	 * Four entries. Its first two values also open ARR_79, at the same offsets 0 and 1.
	 */
	public static int[] ARR_37 = {
		16843015,
		2130968714,
		2130968724,
		2130968725
	};

	/**
	 * 111 entries in ascending order, with no position fields. 16843551 sits at offset 13 here but
	 * at offset 15 in ARR_41, which holds two extra values before it.
	 */
	public static int[] ARR_38 = {
		16842948,
		16842960,
		16842972,
		16842996,
		16842997,
		16842999,
		16843000,
		16843001,
		16843002,
		16843039,
		16843040,
		16843071,
		16843072,
		16843551,
		16843552,
		16843553,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843701,
		16843702,
		16843770,
		16843840,
		2130968625,
		2130968672,
		2130968673,
		2130968674,
		2130968742,
		2130968879,
		2130968880,
		2130968958,
		2130969061,
		2130969062,
		2130969063,
		2130969064,
		2130969065,
		2130969066,
		2130969067,
		2130969068,
		2130969069,
		2130969070,
		2130969071,
		2130969072,
		2130969073,
		2130969075,
		2130969076,
		2130969077,
		2130969078,
		2130969079,
		2130969200,
		2130969201,
		2130969202,
		2130969203,
		2130969204,
		2130969205,
		2130969206,
		2130969207,
		2130969208,
		2130969209,
		2130969210,
		2130969211,
		2130969212,
		2130969213,
		2130969214,
		2130969215,
		2130969216,
		2130969217,
		2130969218,
		2130969219,
		2130969220,
		2130969221,
		2130969222,
		2130969223,
		2130969224,
		2130969225,
		2130969226,
		2130969227,
		2130969228,
		2130969229,
		2130969230,
		2130969231,
		2130969232,
		2130969233,
		2130969234,
		2130969235,
		2130969236,
		2130969237,
		2130969238,
		2130969239,
		2130969240,
		2130969241,
		2130969243,
		2130969244,
		2130969245,
		2130969246,
		2130969247,
		2130969248,
		2130969249,
		2130969250,
		2130969411,
		2130969412,
		2130969457,
		2130969474,
		2130969787,
		2130969789,
		2130969813
	};

	/**
	 * Ninety-two entries, no named positions. Much of it repeats values from ARR_38 and ARR_41,
	 * but at shifted offsets.
	 */
	public static int[] ARR_39 = {
		16842948,
		16842965,
		16842966,
		16842967,
		16842968,
		16842969,
		16842972,
		16843039,
		16843040,
		16843071,
		16843072,
		16843699,
		16843700,
		16843840,
		2130968672,
		2130968673,
		2130968674,
		2130968742,
		2130968876,
		2130968879,
		2130968880,
		2130969061,
		2130969062,
		2130969063,
		2130969064,
		2130969065,
		2130969066,
		2130969067,
		2130969068,
		2130969069,
		2130969070,
		2130969071,
		2130969072,
		2130969073,
		2130969075,
		2130969076,
		2130969077,
		2130969078,
		2130969079,
		2130969192,
		2130969200,
		2130969201,
		2130969202,
		2130969203,
		2130969204,
		2130969205,
		2130969206,
		2130969207,
		2130969208,
		2130969209,
		2130969210,
		2130969211,
		2130969212,
		2130969213,
		2130969214,
		2130969215,
		2130969216,
		2130969217,
		2130969218,
		2130969219,
		2130969220,
		2130969221,
		2130969222,
		2130969223,
		2130969224,
		2130969225,
		2130969226,
		2130969227,
		2130969228,
		2130969229,
		2130969230,
		2130969231,
		2130969232,
		2130969233,
		2130969234,
		2130969235,
		2130969236,
		2130969237,
		2130969238,
		2130969239,
		2130969240,
		2130969241,
		2130969243,
		2130969244,
		2130969245,
		2130969246,
		2130969247,
		2130969248,
		2130969249,
		2130969250,
		2130969253
	};

	/**
	 * Two entries, no named positions.
	 */
	public static int[] ARR_40 = {
		2130968882,
		2130969478
	};

	/**
	 * 113 entries. Compared with ARR_38 it adds 16843189, 16843190 and 2130968942 and does not
	 * hold 2130969813, so offsets differ between the two from position 13 on.
	 */
	public static int[] ARR_41 = {
		16842948,
		16842960,
		16842972,
		16842996,
		16842997,
		16842999,
		16843000,
		16843001,
		16843002,
		16843039,
		16843040,
		16843071,
		16843072,
		16843189,
		16843190,
		16843551,
		16843552,
		16843553,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843701,
		16843702,
		16843770,
		16843840,
		2130968625,
		2130968672,
		2130968673,
		2130968674,
		2130968742,
		2130968879,
		2130968880,
		2130968942,
		2130968958,
		2130969061,
		2130969062,
		2130969063,
		2130969064,
		2130969065,
		2130969066,
		2130969067,
		2130969068,
		2130969069,
		2130969070,
		2130969071,
		2130969072,
		2130969073,
		2130969075,
		2130969076,
		2130969077,
		2130969078,
		2130969079,
		2130969200,
		2130969201,
		2130969202,
		2130969203,
		2130969204,
		2130969205,
		2130969206,
		2130969207,
		2130969208,
		2130969209,
		2130969210,
		2130969211,
		2130969212,
		2130969213,
		2130969214,
		2130969215,
		2130969216,
		2130969217,
		2130969218,
		2130969219,
		2130969220,
		2130969221,
		2130969222,
		2130969223,
		2130969224,
		2130969225,
		2130969226,
		2130969227,
		2130969228,
		2130969229,
		2130969230,
		2130969231,
		2130969232,
		2130969233,
		2130969234,
		2130969235,
		2130969236,
		2130969237,
		2130969238,
		2130969239,
		2130969240,
		2130969241,
		2130969243,
		2130969244,
		2130969245,
		2130969246,
		2130969247,
		2130969248,
		2130969249,
		2130969250,
		2130969411,
		2130969412,
		2130969457,
		2130969474,
		2130969787,
		2130969789
	};

	/**
	 * Two entries, no named positions.
	 */
	public static int[] ARR_42 = {
		2130969180,
		2130969608
	};

	/**
	 * Seven entries; offset 0 holds the same value as ARR_2's single entry.
	 */
	public static int[] ARR_43 = {
		16842931,
		2130969195,
		2130969196,
		2130969197,
		2130969242,
		2130969251,
		2130969252
	};

	/**
	 * Nine entries, no named positions.
	 */
	public static int[] ARR_44 = {
		2130968633,
		2130968922,
		2130968923,
		2130968924,
		2130968925,
		2130968926,
		2130968927,
		2130968929,
		2130968930
	};

	/**
	 * Eight entries, no named positions.
	 */
	public static int[] ARR_45 = {
		2130968631,
		2130968632,
		2130968671,
		2130968812,
		2130968963,
		2130969096,
		2130969585,
		2130969721
	};

	/**
	 * A single entry, 2130968978, the value that also appears in ARR_1, ARR_11, ARR_22, ARR_47 and
	 * ARR_49.
	 */
	public static int[] ARR_46 = {
		2130968978
	};

	/**
	 * Seven entries; offset 1 holds 2130968978.
	 */
	public static int[] ARR_47 = {
		2130968803,
		2130968978,
		2130969023,
		2130969024,
		2130969109,
		2130969563,
		2130969567
	};

	/**
	 * Two consecutive values. Offset 0 matches the single entry of ARR_50.
	 */
	public static int[] ARR_48 = {
		2130968675,
		2130968676
	};
	public static int ARR_48_INDEX_0;
	public static int ARR_48_INDEX_1 = 1;

	/**
	 * Seventeen entries. Position fields cover 0 to 12 and then 15 and 16.
	 */
	public static int[] ARR_49 = {
		16842766,
		2130968654,
		2130968655,
		2130968687,
		2130968978,
		2130968994,
		2130969038,
		2130969039,
		2130969109,
		2130969122,
		2130969359,
		2130969487,
		2130969506,
		2130969526,
		2130969534,
		2130969563,
		2130969803
	};
	public static int ARR_49_INDEX_0;
	public static int ARR_49_INDEX_1 = 1;
	public static int ARR_49_INDEX_2 = 2;
	public static int ARR_49_INDEX_3 = 3;
	public static int ARR_49_INDEX_4 = 4;
	public static int ARR_49_INDEX_5 = 5;
	public static int ARR_49_INDEX_6 = 6;
	public static int ARR_49_INDEX_7 = 7;
	public static int ARR_49_INDEX_8 = 8;
	public static int ARR_49_INDEX_9 = 9;
	public static int ARR_49_INDEX_10 = 10;
	public static int ARR_49_INDEX_11 = 11;
	public static int ARR_49_INDEX_12 = 12;
	/**
	 * Offsets 13 and 14 have no fields; they hold 2130969526 and 2130969534. INDEX_15 reads
	 * 2130969563.
	 */
	public static int ARR_49_INDEX_15 = 15;
	public static int ARR_49_INDEX_16 = 16;

	/**
	 * A one-entry array equal to the first entry of ARR_48, but a distinct object.
	 */
	public static int[] ARR_50 = {
		2130968675
	};
	public static int ARR_50_INDEX_0;

	public static int[] ARR_51 = {
		2130969170,
		2130969262
	};

	/**
	 * Seven consecutive values, 2130969082 to 2130969088, so offset i holds 2130969082 plus i.
	 */
	public static int[] ARR_52 = {
		2130969082,
		2130969083,
		2130969084,
		2130969085,
		2130969086,
		2130969087,
		2130969088
	};

	/**
	 * Ten entries, no named positions.
	 */
	public static int[] ARR_53 = {
		16844082,
		16844083,
		16844095,
		16844143,
		16844144,
		2130969080,
		2130969089,
		2130969090,
		2130969091,
		2130969794
	};

	/**
	 * Three entries, each offset named.
	 */
	public static int[] ARR_54 = {
		16843017,
		16843264,
		2130969094
	};
	public static int ARR_54_INDEX_0;
	public static int ARR_54_INDEX_1 = 1;
	public static int ARR_54_INDEX_2 = 2;

	public static int[] ARR_55 = {
		16842755,
		16842960,
		16842961
	};

	/**
	 * Holds ARR_55 without its middle value 16842960, so 16842961 is at offset 1 here and at
	 * offset 2 in ARR_55.
	 */
	public static int[] ARR_56 = {
		16842755,
		16842961
	};

	/**
	 * Twelve entries, no named positions.
	 */
	public static int[] ARR_57 = {
		16843165,
		16843166,
		16843169,
		16843170,
		16843171,
		16843172,
		16843265,
		16843275,
		16844048,
		16844049,
		16844050,
		16844051
	};

	public static int[] ARR_58 = {
		16843173,
		16844052
	};

	public static int[] ARR_59 = {
		2130968621,
		2130968706,
		2130968898,
		2130968919,
		2130969439,
		2130969510,
		2130969511,
		2130969512,
		2130969815
	};

	/**
	 * These seven values equal offsets 14 to 20 of ARR_24 in the same order. Offset i here matches
	 * offset i + 14 there.
	 */
	public static int[] ARR_60 = {
		2130969305,
		2130969306,
		2130969307,
		2130969442,
		2130969444,
		2130969445,
		2130969448
	};

	/**
	 * Eighteen entries. Offsets 1 to 11 hold exactly the eleven values of ARR_136.
	 */
	public static int[] ARR_61 = {
		16843551,
		16843552,
		16843553,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843770,
		16843840,
		2130968921,
		2130969095,
		2130969411,
		2130969413,
		2130969787,
		2130969789
	};

	/**
	 * Twenty entries. The first sixteen match ARR_64's first sixteen, but offset 16 holds
	 * 2130969817 here and 2130969816 in ARR_64.
	 */
	public static int[] ARR_62 = {
		16843551,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843770,
		16843840,
		2130968921,
		2130969095,
		2130969411,
		2130969413,
		2130969787,
		2130969789,
		2130969817,
		2130969818,
		2130969819,
		2130969820
	};

	public static int[] ARR_63 = {
		2130968921,
		2130968958,
		2130969095,
		2130969178,
		2130969413,
		2130969457,
		2130969459,
		2130969460,
		2130969461,
		2130969462,
		2130969577,
		2130969787
	};

	/**
	 * Twenty entries; it holds 2130969816 but not 2130969820, the reverse of ARR_62.
	 */
	public static int[] ARR_64 = {
		16843551,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843770,
		16843840,
		2130968921,
		2130969095,
		2130969411,
		2130969413,
		2130969787,
		2130969789,
		2130969816,
		2130969817,
		2130969818,
		2130969819
	};

	public static int[] ARR_65 = {
		2130969095,
		2130969413,
		2130969414,
		2130969415,
		2130969432,
		2130969434,
		2130969435,
		2130969791,
		2130969792,
		2130969793
	};

	/**
	 * Sixty-nine entries in ascending order, with no position fields.
	 */
	public static int[] ARR_66 = {
		16842948,
		16842996,
		16842997,
		16842999,
		16843000,
		16843001,
		16843002,
		16843701,
		16843702,
		2130968672,
		2130968673,
		2130968674,
		2130968742,
		2130968879,
		2130968880,
		2130969200,
		2130969201,
		2130969202,
		2130969203,
		2130969204,
		2130969205,
		2130969206,
		2130969207,
		2130969208,
		2130969209,
		2130969210,
		2130969211,
		2130969212,
		2130969213,
		2130969214,
		2130969215,
		2130969216,
		2130969217,
		2130969218,
		2130969219,
		2130969220,
		2130969221,
		2130969222,
		2130969223,
		2130969224,
		2130969225,
		2130969226,
		2130969227,
		2130969228,
		2130969229,
		2130969230,
		2130969232,
		2130969233,
		2130969234,
		2130969235,
		2130969236,
		2130969237,
		2130969238,
		2130969239,
		2130969240,
		2130969241,
		2130969243,
		2130969244,
		2130969245,
		2130969246,
		2130969247,
		2130969248,
		2130969249,
		2130969250,
		2130969358,
		2130969362,
		2130969368,
		2130969372
	};

	public static int[] ARR_67 = {
		16842927,
		16842948,
		16843046,
		16843047,
		16843048,
		2130968947,
		2130968952,
		2130969363,
		2130969562
	};

	public static int[] ARR_68 = {
		16842931,
		16842996,
		16842997,
		16843137
	};

	/**
	 * Two entries, both offsets named.
	 */
	public static int[] ARR_69 = {
		2130969135,
		2130969139
	};
	public static int ARR_69_INDEX_0;
	public static int ARR_69_INDEX_1 = 1;

	public static int[] ARR_70 = {
		16843436,
		16843437
	};

	/**
	 * Four consecutive values from 2130968645, so offset i holds 2130968645 plus i.
	 */
	public static int[] ARR_71 = {
		2130968645,
		2130968646,
		2130968647,
		2130968648
	};

	/**
	 * Six consecutive values, 2130969308 to 2130969313, with no named positions.
	 */
	public static int[] ARR_72 = {
		2130969308,
		2130969309,
		2130969310,
		2130969311,
		2130969312,
		2130969313
	};

	/**
	 * Six entries with one field per offset from 0 to 5.
	 */
	public static int[] ARR_73 = {
		16843296,
		16843916,
		2130969570,
		2130969571,
		2130969572,
		2130969573
	};
	public static int ARR_73_INDEX_0;
	public static int ARR_73_INDEX_1 = 1;
	public static int ARR_73_INDEX_2 = 2;
	public static int ARR_73_INDEX_3 = 3;
	public static int ARR_73_INDEX_4 = 4;
	public static int ARR_73_INDEX_5 = 5;

	/**
	 * Twenty-two entries. Position fields cover 0 to 16 and then 19 to 21.
	 */
	public static int[] ARR_74 = {
		16842964,
		16843191,
		16843192,
		16843193,
		16843194,
		16843237,
		2130968654,
		2130968655,
		2130968907,
		2130968978,
		2130969123,
		2130969125,
		2130969126,
		2130969127,
		2130969129,
		2130969130,
		2130969506,
		2130969526,
		2130969534,
		2130969611,
		2130969612,
		2130969760
	};
	public static int ARR_74_INDEX_0;
	public static int ARR_74_INDEX_1 = 1;
	public static int ARR_74_INDEX_2 = 2;
	public static int ARR_74_INDEX_3 = 3;
	public static int ARR_74_INDEX_4 = 4;
	public static int ARR_74_INDEX_5 = 5;
	public static int ARR_74_INDEX_6 = 6;
	public static int ARR_74_INDEX_7 = 7;
	public static int ARR_74_INDEX_8 = 8;
	public static int ARR_74_INDEX_9 = 9;
	public static int ARR_74_INDEX_10 = 10;
	public static int ARR_74_INDEX_11 = 11;
	public static int ARR_74_INDEX_12 = 12;
	public static int ARR_74_INDEX_13 = 13;
	public static int ARR_74_INDEX_14 = 14;
	public static int ARR_74_INDEX_15 = 15;
	public static int ARR_74_INDEX_16 = 16;
	/**
	 * Offsets 17 and 18 have no field; they hold 2130969526 and 2130969534. INDEX_19 reads
	 * 2130969611.
	 */
	public static int ARR_74_INDEX_19 = 19;
	public static int ARR_74_INDEX_20 = 20;
	public static int ARR_74_INDEX_21 = 21;

	/**
	 * Four entries, every offset named.
	 */
	public static int[] ARR_75 = {
		16842766,
		2130968751,
		2130969524,
		2130969576
	};
	public static int ARR_75_INDEX_0;
	public static int ARR_75_INDEX_1 = 1;
	public static int ARR_75_INDEX_2 = 2;
	public static int ARR_75_INDEX_3 = 3;

	/**
	 * Ten entries. Fields exist for offsets 1 to 4 and 6 to 9, leaving 0 (16843277) and 5
	 * (2130969426) unnamed.
	 */
	public static int[] ARR_76 = {
		16843277,
		2130968931,
		2130968932,
		2130968933,
		2130968934,
		2130969426,
		2130969494,
		2130969831,
		2130969832,
		2130969833
	};
	public static int ARR_76_INDEX_1 = 1;
	public static int ARR_76_INDEX_2 = 2;
	public static int ARR_76_INDEX_3 = 3;
	public static int ARR_76_INDEX_4 = 4;
	/**
	 * No INDEX_5 field is declared, so the value at offset 5 is reached only by literal.
	 */
	public static int ARR_76_INDEX_6 = 6;
	public static int ARR_76_INDEX_7 = 7;
	public static int ARR_76_INDEX_8 = 8;
	public static int ARR_76_INDEX_9 = 9;

	/**
	 * Ten entries, all offsets named from 0 to 9.
	 */
	public static int[] ARR_77 = {
		16843191,
		16843192,
		16843193,
		16843194,
		2130969151,
		2130969163,
		2130969164,
		2130969171,
		2130969172,
		2130969176
	};
	public static int ARR_77_INDEX_0;
	public static int ARR_77_INDEX_1 = 1;
	public static int ARR_77_INDEX_2 = 2;
	public static int ARR_77_INDEX_3 = 3;
	public static int ARR_77_INDEX_4 = 4;
	public static int ARR_77_INDEX_5 = 5;
	public static int ARR_77_INDEX_6 = 6;
	public static int ARR_77_INDEX_7 = 7;
	public static int ARR_77_INDEX_8 = 8;
	public static int ARR_77_INDEX_9 = 9;

	/**
	 * Thirteen entries. Fields cover 0 to 7 and then 11 and 12.
	 */
	public static int[] ARR_78 = {
		16843237,
		2130968736,
		2130968753,
		2130968755,
		2130968756,
		2130968757,
		2130968758,
		2130969506,
		2130969526,
		2130969534,
		2130969602,
		2130969611,
		2130969612
	};
	public static int ARR_78_INDEX_0;
	public static int ARR_78_INDEX_1 = 1;
	public static int ARR_78_INDEX_2 = 2;
	public static int ARR_78_INDEX_3 = 3;
	public static int ARR_78_INDEX_4 = 4;
	public static int ARR_78_INDEX_5 = 5;
	public static int ARR_78_INDEX_6 = 6;
	public static int ARR_78_INDEX_7 = 7;
	/**
	 * Offsets 8 to 10 have no field; they hold 2130969526, 2130969534 and 2130969602. INDEX_11
	 * reads 2130969611.
	 */
	public static int ARR_78_INDEX_11 = 11;
	public static int ARR_78_INDEX_12 = 12;

	/**
	 * Eleven entries. Every offset except 5 has a field.
	 */
	public static int[] ARR_79 = {
		16843015,
		2130968714,
		2130968716,
		2130968718,
		2130968719,
		2130968724,
		2130968741,
		2130968760,
		2130968995,
		2130969002,
		2130969805
	};
	public static int ARR_79_INDEX_0;
	public static int ARR_79_INDEX_1 = 1;
	public static int ARR_79_INDEX_2 = 2;
	public static int ARR_79_INDEX_3 = 3;
	public static int ARR_79_INDEX_4 = 4;
	/**
	 * Offset 5 holds 2130968724 and has no field. That value is also the first entry of ARR_82,
	 * whose second entry, 2130969805, matches offset 10 here.
	 */
	public static int ARR_79_INDEX_6 = 6;
	public static int ARR_79_INDEX_7 = 7;
	public static int ARR_79_INDEX_8 = 8;
	public static int ARR_79_INDEX_9 = 9;
	public static int ARR_79_INDEX_10 = 10;

	public static int[] ARR_80 = {
		2130969603,
		2130969604
	};

	public static int[] ARR_81 = {
		2130968948,
		2130968950,
		2130968951,
		2130968953,
		2130969186
	};

	/**
	 * Two entries, both named; they recur at offsets 5 and 10 of ARR_79.
	 */
	public static int[] ARR_82 = {
		2130968724,
		2130969805
	};
	public static int ARR_82_INDEX_0;
	public static int ARR_82_INDEX_1 = 1;

	/**
	 * Just the recurring pair 2130969526 and 2130969534, at offsets 0 and 1.
	 */
	public static int[] ARR_83 = {
		2130969526,
		2130969534
	};
	public static int ARR_83_INDEX_0;
	public static int ARR_83_INDEX_1 = 1;

	public static int[] ARR_84 = {
		2130969724,
		2130969725,
		2130969726,
		2130969779,
		2130969780,
		2130969781
	};

	/**
	 * ARR_85 and ARR_86 differ only at offset 0 and share their named offsets 1 and 2.
	 */
	public static int[] ARR_85 = {
		16843958,
		16844159,
		2130969261
	};
	public static int ARR_85_INDEX_0;
	public static int ARR_85_INDEX_1 = 1;
	public static int ARR_85_INDEX_2 = 2;

	public static int[] ARR_86 = {
		16842804,
		16844159,
		2130969261
	};
	public static int ARR_86_INDEX_0;
	public static int ARR_86_INDEX_1 = 1;
	public static int ARR_86_INDEX_2 = 2;

	public static int[] ARR_87 = {
		2130968788,
		2130969179
	};

	public static int[] ARR_88 = {
		2130969281,
		2130969283,
		2130969420,
		2130969620,
		2130969746
	};
	public static int ARR_88_INDEX_0;
	public static int ARR_88_INDEX_1 = 1;
	public static int ARR_88_INDEX_2 = 2;
	public static int ARR_88_INDEX_3 = 3;
	public static int ARR_88_INDEX_4 = 4;

	public static int[] ARR_89 = {
		16842766,
		16842960,
		16843156,
		16843230,
		16843231,
		16843232
	};

	/**
	 * Twenty-three entries with no named positions.
	 */
	public static int[] ARR_90 = {
		16842754,
		16842766,
		16842960,
		16843014,
		16843156,
		16843230,
		16843231,
		16843233,
		16843234,
		16843235,
		16843236,
		16843237,
		16843375,
		2130968589,
		2130968609,
		2130968611,
		2130968620,
		2130968883,
		2130969129,
		2130969130,
		2130969430,
		2130969560,
		2130969769
	};

	public static int[] ARR_91 = {
		16842926,
		16843052,
		16843053,
		16843054,
		16843055,
		16843056,
		16843057,
		2130969486,
		2130969613
	};

	/**
	 * Six consecutive values, 2130969373 to 2130969378.
	 */
	public static int[] ARR_92 = {
		2130969373,
		2130969374,
		2130969375,
		2130969376,
		2130969377,
		2130969378
	};

	public static int[] ARR_93 = {
		2130968625,
		2130968958,
		2130969410,
		2130969412,
		2130969457,
		2130969787
	};

	public static int[] ARR_94 = {
		2130969433,
		2130969436
	};

	public static int[] ARR_95 = {
		2130968629,
		2130968920,
		2130969192,
		2130969379,
		2130969411,
		2130969564
	};

	public static int[] ARR_96 = {
		2130968935,
		2130969193
	};

	public static int[] ARR_97 = {
		2130969662,
		2130969663,
		2130969664
	};

	public static int[] ARR_98 = {
		16843093,
		16843097,
		16843173,
		2130969304,
		2130969526
	};

	public static int[] ARR_99 = {
		2130968654,
		2130968978,
		2130969149,
		2130969150,
		2130969155,
		2130969156,
		2130969160,
		2130969161,
		2130969162,
		2130969174,
		2130969175,
		2130969176,
		2130969184,
		2130969364
	};

	public static int[] ARR_100 = {
		2130969102,
		2130969158,
		2130969366,
		2130969442,
		2130969448
	};

	/**
	 * Thirty-five entries in ascending order, with no position fields.
	 */
	public static int[] ARR_101 = {
		16842931,
		16842964,
		16842973,
		16843039,
		2130968690,
		2130968950,
		2130968951,
		2130968969,
		2130968978,
		2130969102,
		2130969150,
		2130969152,
		2130969154,
		2130969155,
		2130969156,
		2130969157,
		2130969162,
		2130969163,
		2130969164,
		2130969165,
		2130969166,
		2130969167,
		2130969168,
		2130969169,
		2130969173,
		2130969176,
		2130969177,
		2130969364,
		2130969526,
		2130969534,
		2130969614,
		2130969615,
		2130969616,
		2130969617,
		2130969770
	};

	public static int[] ARR_102 = {
		2130968785,
		2130969661
	};

	public static int[] ARR_103 = {
		2130968955,
		2130968956,
		2130968957,
		2130969260,
		2130969354,
		2130969361,
		2130969416,
		2130969424,
		2130969437,
		2130969771,
		2130969772,
		2130969773
	};

	public static int[] ARR_104 = {
		16843126,
		16843465,
		2130969438
	};

	public static int[] ARR_105 = {
		2130969599
	};

	public static int[] ARR_106 = {
		16842972,
		16843551,
		2130969231,
		2130969411,
		2130969813
	};

	/**
	 * A single entry, which also sits at offset 1 of ARR_33.
	 */
	public static int[] ARR_107 = {
		2130969336
	};
	public static int ARR_107_INDEX_0;

	public static int[] ARR_108 = {
		2130969370,
		2130969808
	};

	public static int[] ARR_109 = {
		2130969441,
		2130969447
	};

	public static int[] ARR_110 = {
		16842948,
		16842987,
		16842993,
		2130969040,
		2130969041,
		2130969042,
		2130969043,
		2130969044,
		2130969194,
		2130969505,
		2130969584,
		2130969590
	};

	public static int[] ARR_111 = {
		2130969143
	};

	/**
	 * A single entry with its one offset named.
	 */
	public static int[] ARR_112 = {
		2130968682
	};
	public static int ARR_112_INDEX_0;

	public static int[] ARR_113 = {
		16842804,
		16843087,
		16843088,
		2130968936,
		2130968938,
		2130968978,
		2130969093,
		2130969110,
		2130969420,
		2130969611,
		2130969612,
		2130969744
	};

	public static int[] ARR_114 = {
		16842804,
		16842970,
		16843039,
		16843087,
		16843088,
		16843296,
		16843364,
		2130968623,
		2130968624,
		2130968635,
		2130968790,
		2130968874,
		2130968937,
		2130969099,
		2130969102,
		2130969110,
		2130969131,
		2130969191,
		2130969490,
		2130969491,
		2130969517,
		2130969518,
		2130969519,
		2130969618,
		2130969627,
		2130969804,
		2130969814
	};

	/**
	 * Ten values from 2130968902 to 2130968912 with 2130968907 left out. Offset i holds 2130968902
	 * plus i for i below 5, but offset 5 holds 2130968908.
	 */
	public static int[] ARR_115 = {
		2130968902,
		2130968903,
		2130968904,
		2130968905,
		2130968906,
		2130968908,
		2130968909,
		2130968910,
		2130968911,
		2130968912
	};
	public static int ARR_115_INDEX_0;
	public static int ARR_115_INDEX_1 = 1;
	public static int ARR_115_INDEX_2 = 2;
	public static int ARR_115_INDEX_3 = 3;
	public static int ARR_115_INDEX_4 = 4;
	public static int ARR_115_INDEX_5 = 5;
	public static int ARR_115_INDEX_6 = 6;
	public static int ARR_115_INDEX_7 = 7;
	public static int ARR_115_INDEX_8 = 8;
	public static int ARR_115_INDEX_9 = 9;

	public static int[] ARR_116 = {
		2130968890,
		2130968891,
		2130968892,
		2130968893,
		2130968894,
		2130968895,
		2130968896,
		2130969526,
		2130969534,
		2130969611,
		2130969612
	};

	/**
	 * Eight entries. Position fields exist only for offsets 2 to 6.
	 */
	public static int[] ARR_117 = {
		16843039,
		16843040,
		16843840,
		2130968654,
		2130968677,
		2130968901,
		2130969526,
		2130969534
	};
	/**
	 * Offsets 0 and 1 (16843039, 16843040) and 7 (2130969534) have no field. INDEX_6 reads
	 * 2130969526.
	 */
	public static int ARR_117_INDEX_2 = 2;
	public static int ARR_117_INDEX_3 = 3;
	public static int ARR_117_INDEX_4 = 4;
	public static int ARR_117_INDEX_5 = 5;
	public static int ARR_117_INDEX_6 = 6;

	/**
	 * Twenty-five entries, no named positions.
	 */
	public static int[] ARR_118 = {
		16842766,
		16842788,
		16843078,
		16843486,
		16843487,
		2130969100,
		2130969101,
		2130969182,
		2130969183,
		2130969371,
		2130969722,
		2130969723,
		2130969727,
		2130969728,
		2130969729,
		2130969733,
		2130969734,
		2130969735,
		2130969739,
		2130969740,
		2130969741,
		2130969775,
		2130969776,
		2130969777,
		2130969782
	};

	public static int[] ARR_119 = {
		2130969580,
		2130969581,
		2130969583
	};

	/**
	 * Ten entries with every offset named, including 2130969526 and 2130969534 at 8 and 9.
	 */
	public static int[] ARR_120 = {
		16843039,
		2130968610,
		2130968626,
		2130968649,
		2130968654,
		2130968655,
		2130968978,
		2130969355,
		2130969526,
		2130969534
	};
	public static int ARR_120_INDEX_0;
	public static int ARR_120_INDEX_1 = 1;
	public static int ARR_120_INDEX_2 = 2;
	public static int ARR_120_INDEX_3 = 3;
	public static int ARR_120_INDEX_4 = 4;
	public static int ARR_120_INDEX_5 = 5;
	public static int ARR_120_INDEX_6 = 6;
	public static int ARR_120_INDEX_7 = 7;
	public static int ARR_120_INDEX_8 = 8;
	public static int ARR_120_INDEX_9 = 9;

	public static int[] ARR_121 = {
		16842930,
		16843126,
		16843131,
		16843362,
		2130969481
	};

	public static int[] ARR_122 = {
		16842960,
		2130968881
	};

	/**
	 * The same six values as ARR_8 in a separate array.
	 */
	public static int[] ARR_123 = {
		16843036,
		16843156,
		16843157,
		16843158,
		16843532,
		16843533
	};

	/**
	 * One entry, also found at offset 1 of ARR_9 and offset 0 of ARR_10.
	 */
	public static int[] ARR_124 = {
		16843161
	};

	public static int[] ARR_125 = {
		2130968939
	};

	public static int[] ARR_126 = {
		16843044,
		16843045,
		16843074,
		2130969565,
		2130969588,
		2130969628,
		2130969629,
		2130969631,
		2130969730,
		2130969731,
		2130969732,
		2130969774,
		2130969784,
		2130969785
	};

	/**
	 * One entry, the same value found at offset 10 of ARR_79 and offset 1 of ARR_82.
	 */
	public static int[] ARR_127 = {
		2130969805
	};
	public static int ARR_127_INDEX_0;

	public static int[] ARR_128 = {
		16842754,
		16842994,
		16843087
	};

	/**
	 * Twenty-seven values from 2130969632 to 2130969660, skipping 2130969654 and 2130969657.
	 * Offset 22 therefore holds 2130969655, not 2130969654.
	 */
	public static int[] ARR_129 = {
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
		2130969643,
		2130969644,
		2130969645,
		2130969646,
		2130969647,
		2130969648,
		2130969649,
		2130969650,
		2130969651,
		2130969652,
		2130969653,
		2130969655,
		2130969656,
		2130969658,
		2130969659,
		2130969660
	};
	public static int ARR_129_INDEX_0;
	public static int ARR_129_INDEX_1 = 1;
	public static int ARR_129_INDEX_2 = 2;
	public static int ARR_129_INDEX_3 = 3;
	public static int ARR_129_INDEX_4 = 4;
	public static int ARR_129_INDEX_5 = 5;
	public static int ARR_129_INDEX_6 = 6;
	public static int ARR_129_INDEX_7 = 7;
	public static int ARR_129_INDEX_8 = 8;
	public static int ARR_129_INDEX_9 = 9;
	public static int ARR_129_INDEX_10 = 10;
	public static int ARR_129_INDEX_11 = 11;
	public static int ARR_129_INDEX_12 = 12;
	public static int ARR_129_INDEX_13 = 13;
	public static int ARR_129_INDEX_14 = 14;
	public static int ARR_129_INDEX_15 = 15;
	public static int ARR_129_INDEX_16 = 16;
	public static int ARR_129_INDEX_17 = 17;
	public static int ARR_129_INDEX_18 = 18;
	public static int ARR_129_INDEX_19 = 19;
	public static int ARR_129_INDEX_20 = 20;
	public static int ARR_129_INDEX_21 = 21;
	public static int ARR_129_INDEX_22 = 22;
	public static int ARR_129_INDEX_23 = 23;
	public static int ARR_129_INDEX_24 = 24;
	public static int ARR_129_INDEX_25 = 25;
	public static int ARR_129_INDEX_26 = 26;

	/**
	 * Sixteen entries. Fields cover 0 to 10, then 12 and 14.
	 */
	public static int[] ARR_130 = {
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
		2130969081,
		2130969090,
		2130969665,
		2130969718
	};
	public static int ARR_130_INDEX_0;
	public static int ARR_130_INDEX_1 = 1;
	public static int ARR_130_INDEX_2 = 2;
	public static int ARR_130_INDEX_3 = 3;
	public static int ARR_130_INDEX_4 = 4;
	public static int ARR_130_INDEX_5 = 5;
	public static int ARR_130_INDEX_6 = 6;
	public static int ARR_130_INDEX_7 = 7;
	public static int ARR_130_INDEX_8 = 8;
	public static int ARR_130_INDEX_9 = 9;
	public static int ARR_130_INDEX_10 = 10;
	/**
	 * Offsets 11, 13 and 15 have no field; they hold 16844165, 2130969090 and 2130969718.
	 */
	public static int ARR_130_INDEX_12 = 12;
	public static int ARR_130_INDEX_14 = 14;

	public static int[] ARR_131 = {
		2130969709
	};
	public static int ARR_131_INDEX_0;

	/**
	 * Seventy-two entries in ascending order. Position fields cover every offset except 60 and 61.
	 */
	public static int[] ARR_132 = {
		16842766,
		16842906,
		16843039,
		16843071,
		16843088,
		16843095,
		16843098,
		2130968695,
		2130968696,
		2130968697,
		2130968698,
		2130968699,
		2130968700,
		2130968701,
		2130968702,
		2130968703,
		2130968704,
		2130968705,
		2130968913,
		2130968914,
		2130968915,
		2130968916,
		2130968917,
		2130968918,
		2130968984,
		2130968985,
		2130968986,
		2130968987,
		2130968988,
		2130968989,
		2130968990,
		2130968991,
		2130968996,
		2130968997,
		2130968998,
		2130968999,
		2130969000,
		2130969001,
		2130969003,
		2130969004,
		2130969007,
		2130969104,
		2130969105,
		2130969106,
		2130969107,
		2130969113,
		2130969114,
		2130969115,
		2130969116,
		2130969452,
		2130969453,
		2130969454,
		2130969455,
		2130969456,
		2130969475,
		2130969476,
		2130969477,
		2130969483,
		2130969484,
		2130969485,
		2130969526,
		2130969534,
		2130969592,
		2130969593,
		2130969594,
		2130969595,
		2130969596,
		2130969597,
		2130969598,
		2130969624,
		2130969625,
		2130969626
	};
	public static int ARR_132_INDEX_0;
	public static int ARR_132_INDEX_1 = 1;
	public static int ARR_132_INDEX_2 = 2;
	public static int ARR_132_INDEX_3 = 3;
	public static int ARR_132_INDEX_4 = 4;
	public static int ARR_132_INDEX_5 = 5;
	public static int ARR_132_INDEX_6 = 6;
	public static int ARR_132_INDEX_7 = 7;
	public static int ARR_132_INDEX_8 = 8;
	public static int ARR_132_INDEX_9 = 9;
	public static int ARR_132_INDEX_10 = 10;
	public static int ARR_132_INDEX_11 = 11;
	public static int ARR_132_INDEX_12 = 12;
	public static int ARR_132_INDEX_13 = 13;
	public static int ARR_132_INDEX_14 = 14;
	public static int ARR_132_INDEX_15 = 15;
	public static int ARR_132_INDEX_16 = 16;
	public static int ARR_132_INDEX_17 = 17;
	public static int ARR_132_INDEX_18 = 18;
	public static int ARR_132_INDEX_19 = 19;
	public static int ARR_132_INDEX_20 = 20;
	public static int ARR_132_INDEX_21 = 21;
	public static int ARR_132_INDEX_22 = 22;
	public static int ARR_132_INDEX_23 = 23;
	public static int ARR_132_INDEX_24 = 24;
	public static int ARR_132_INDEX_25 = 25;
	public static int ARR_132_INDEX_26 = 26;
	public static int ARR_132_INDEX_27 = 27;
	public static int ARR_132_INDEX_28 = 28;
	public static int ARR_132_INDEX_29 = 29;
	public static int ARR_132_INDEX_30 = 30;
	public static int ARR_132_INDEX_31 = 31;
	public static int ARR_132_INDEX_32 = 32;
	public static int ARR_132_INDEX_33 = 33;
	public static int ARR_132_INDEX_34 = 34;
	public static int ARR_132_INDEX_35 = 35;
	public static int ARR_132_INDEX_36 = 36;
	public static int ARR_132_INDEX_37 = 37;
	public static int ARR_132_INDEX_38 = 38;
	public static int ARR_132_INDEX_39 = 39;
	public static int ARR_132_INDEX_40 = 40;
	public static int ARR_132_INDEX_41 = 41;
	public static int ARR_132_INDEX_42 = 42;
	public static int ARR_132_INDEX_43 = 43;
	public static int ARR_132_INDEX_44 = 44;
	public static int ARR_132_INDEX_45 = 45;
	public static int ARR_132_INDEX_46 = 46;
	public static int ARR_132_INDEX_47 = 47;
	public static int ARR_132_INDEX_48 = 48;
	public static int ARR_132_INDEX_49 = 49;
	public static int ARR_132_INDEX_50 = 50;
	public static int ARR_132_INDEX_51 = 51;
	public static int ARR_132_INDEX_52 = 52;
	public static int ARR_132_INDEX_53 = 53;
	public static int ARR_132_INDEX_54 = 54;
	public static int ARR_132_INDEX_55 = 55;
	public static int ARR_132_INDEX_56 = 56;
	public static int ARR_132_INDEX_57 = 57;
	public static int ARR_132_INDEX_58 = 58;
	public static int ARR_132_INDEX_59 = 59;
	/**
	 * Offsets 60 and 61 hold 2130969526 and 2130969534 and have no field. INDEX_62 reads
	 * 2130969592.
	 */
	public static int ARR_132_INDEX_62 = 62;
	public static int ARR_132_INDEX_63 = 63;
	public static int ARR_132_INDEX_64 = 64;
	public static int ARR_132_INDEX_65 = 65;
	public static int ARR_132_INDEX_66 = 66;
	public static int ARR_132_INDEX_67 = 67;
	public static int ARR_132_INDEX_68 = 68;
	public static int ARR_132_INDEX_69 = 69;
	public static int ARR_132_INDEX_70 = 70;
	/**
	 * The last valid offset; ARR_132[71] reads 2130969626.
	 */
	public static int ARR_132_INDEX_71 = 71;

	/**
	 * Three entries, each named.
	 */
	public static int[] ARR_133 = {
		16842804,
		2130968992,
		2130968993
	};
	public static int ARR_133_INDEX_0;
	public static int ARR_133_INDEX_1 = 1;
	public static int ARR_133_INDEX_2 = 2;

	/**
	 * Thirty entries, no named positions.
	 */
	public static int[] ARR_134 = {
		16842927,
		16843072,
		2130968715,
		2130968801,
		2130968802,
		2130968884,
		2130968885,
		2130968886,
		2130968887,
		2130968888,
		2130968889,
		2130969280,
		2130969282,
		2130969356,
		2130969364,
		2130969418,
		2130969419,
		2130969481,
		2130969619,
		2130969621,
		2130969622,
		2130969745,
		2130969749,
		2130969750,
		2130969751,
		2130969752,
		2130969753,
		2130969754,
		2130969756,
		2130969757
	};

	public static int[] ARR_135 = {
		16842804,
		16842904,
		16842965,
		16842998,
		16843071,
		16843072,
		16843087,
		2130968654
	};

	/**
	 * Eleven entries equal to ARR_61's offsets 1 to 11, so offset i here matches offset i + 1
	 * there.
	 */
	public static int[] ARR_136 = {
		16843552,
		16843553,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843770,
		16843840
	};

	public static int[] ARR_137 = {
		16842960,
		2130968642,
		2130968877,
		2130968878,
		2130968973,
		2130969193,
		2130969408,
		2130969457,
		2130969591,
		2130969786,
		2130969788
	};

	public static int[] ARR_138 = {
		2130968881,
		2130969500,
		2130969501,
		2130969502,
		2130969503
	};

	public static int[] ARR_139 = {
		16842752,
		16842970,
		2130969443,
		2130969446,
		2130969720
	};

	public static int[] ARR_140 = {
		16842964,
		2130968654,
		2130968655
	};

	public static int[] ARR_141 = {
		16842948
	};

	/**
	 * Three entries, no named positions.
	 */
	public static int[] ARR_142 = {
		16842960,
		16842994,
		16842995
	};
}
