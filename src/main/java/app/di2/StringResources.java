package app.di2;

import pt.bravitra.app.R;

/**
 * Holds raw resource ids with type byte 0x12. Unlike the plurals ids, the entry indices skip ranges
 * such as 0x0001-0x000b and 0x0011-0x001c. A field's position in the list therefore does not give
 * its index, so read the value itself.
 */
public abstract class StringResources
{
    public static int STRING_7F120000 = 0x7f120000;
    public static int STRING_7F12000C = 0x7f12000c;
    public static int STRING_7F12000D = 0x7f12000d;
    public static int STRING_7F12000E = 0x7f12000e;
    public static int STRING_7F12000F = 0x7f12000f;
    public static int STRING_7F120010 = 0x7f120010;
    public static int STRING_7F12001D = 0x7f12001d;
    public static int STRING_7F12001E = 0x7f12001e;
    public static int STRING_7F12001F = 0x7f12001f;
    public static int STRING_7F120020 = 0x7f120020;
    public static int STRING_7F120024 = 0x7f120024;
    public static int STRING_7F120025 = 0x7f120025;
    public static int STRING_7F120026 = 0x7f120026;
    public static int STRING_7F120027 = 0x7f120027;
    public static int STRING_7F120029 = 0x7f120029;
    public static int STRING_7F12002A = 0x7f12002a;
    public static int STRING_7F12002B = 0x7f12002b;
    public static int STRING_7F12002C = 0x7f12002c;
    public static int STRING_7F12002D = 0x7f12002d;
    public static int STRING_7F12002E = 0x7f12002e;

    /**
     * The raw files the code names. Their ids are pinned to numbers of this class in
     * res/values/public.xml.
     */
    public static int leftIslandFirstProp = R.raw.left_island_first_prop;
    public static int leftIslandSecondProp = R.raw.left_island_second_prop;
    public static int mapStyle = R.raw.map_style;
    public static int sharedIslandProp = R.raw.shared_island_prop;
    public static int walkthroughPage1Image = R.raw.walkthrough_page1_image;
    public static int walkthroughPage2Image = R.raw.walkthrough_page2_image;
    public static int walkthroughPage3Image = R.raw.walkthrough_page3_image;
    public static int walkthroughPage4Image = R.raw.walkthrough_page4_image;
    public static int walkthroughPage5Image = R.raw.walkthrough_page5_image;
}
