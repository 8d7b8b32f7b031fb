/*
 * Returns a fixed fully qualified class name; UserDataUpdateViewModelKey null-checks it.
 */
package userdataupdate;

public abstract class UserDataUpdateViewModelName {

    public static String getViewModelName() {
        return "pt.bravitra.app.presentation.onboarding.userdata.update.UserDataUpdateViewModel";
    }

}
