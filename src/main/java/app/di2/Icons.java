package app.di2;

import pt.bravitra.app.R;

/**
 * Holds icon drawable ids by the names the code uses.
 */
public abstract class Icons
{
    public static int FPasswordEmail = R.drawable.f_password_email;
}
