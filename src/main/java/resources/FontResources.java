/*
 * The fields are static but not final, so they are not compile-time constants: callers read each
 * id at run time instead of copying its value in.
 */
package resources;

import pt.bravitra.app.R;

/**
 * Holds the font ids of the text styles.
 */
public abstract class FontResources
{
    public static int bold = R.font.bold;
    public static int boldItalic = R.font.bold_italic;
    public static int icon = R.font.icon;
    public static int labelBold = R.font.label_bold;
    public static int labelRegular = R.font.label_regular;
    public static int medium = R.font.medium;
    public static int mediumItalic = R.font.medium_italic;
    public static int regular = R.font.regular;
    public static int regularItalic = R.font.regular_italic;
    public static int symbols = R.font.symbols;
}
