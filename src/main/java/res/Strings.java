package res;

import pt.bravitra.app.R;

/**
 * Holds string ids by the names the code uses.
 */
public abstract class Strings
{
    public static int insert_pin_error = R.string.insert_pin_error;
    public static int insert_pin_subtitle = R.string.insert_pin_subtitle;
    public static int insert_pin_title = R.string.insert_pin_title;
}
