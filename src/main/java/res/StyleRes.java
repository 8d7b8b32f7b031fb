package res;

import pt.bravitra.app.R;

/**
 * Holds style ids by the names the code uses.
 */
public abstract class StyleRes
{
    public static int picker_dialog = R.style.picker_dialog;
}
