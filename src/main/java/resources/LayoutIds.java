package resources;

import pt.bravitra.app.R;

/**
 * Layout ids named for the onboarding screens that ask for them.
 */
public abstract class LayoutIds {
    public static int ONBOARDING_SUCCESS = R.layout.activity_onboarding_success;
}
