package resources;

import pt.bravitra.app.R;

/**
 * Holds string ids by the names the code uses.
 */
public abstract class Strings
{
    public static int inviteMessage = R.string.invite_message;
    public static int inviteTitle = R.string.invite_title;
}
