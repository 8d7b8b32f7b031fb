package app.di2;

import pt.bravitra.app.R;

/**
 * Holds the font ids of the store schedule rows.
 */
public abstract class FontResources
{
    public static int highlight = R.font.highlight;
    public static int normal = R.font.normal;
}
