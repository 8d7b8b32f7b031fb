/*
 * Injects dependencies into an already created UserDataUpdateActivity instance.
 */
package userdataupdate;

import pt.bravitra.app.presentation.onboarding.userdata.update.UserDataUpdateActivity;

public interface UserDataUpdateActivityInjector {
    void injectActivity(UserDataUpdateActivity target);
}
