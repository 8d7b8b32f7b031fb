package app.di2;

import pt.bravitra.app.R;

/**
 * Holds menu ids with type byte 0x0f, in the same 0x7fTTEEEE layout.
 */
public abstract class ColorResources
{
    public static int COLOR_7F0F0000 = 0x7f0f0000;
    public static int COLOR_7F0F0001 = 0x7f0f0001;
    public static int COLOR_7F0F0002 = 0x7f0f0002;
    public static int COLOR_7F0F0003 = 0x7f0f0003;
    public static int COLOR_7F0F0004 = 0x7f0f0004;

    /**
     * The menu the code names, pinned to a number of this class in res/values/public.xml.
     */
    public static int menu_loyalty_card_invites = R.menu.menu_loyalty_card_invites;
}
