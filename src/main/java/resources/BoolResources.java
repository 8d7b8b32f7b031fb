package resources;

import pt.bravitra.app.R;

/**
 * Holds boolean resource ids by the names the code uses.
 */
public abstract class BoolResources
{
    public static int compactSpacing = R.bool.compact_spacing;
}
