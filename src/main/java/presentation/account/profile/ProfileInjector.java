/*
 * Declares the one entry point that injects a ProfileActivity's dependencies.
 */
package presentation.account.profile;

import pt.bravitra.app.presentation.account.loggedAccount.profile.ProfileActivity;

public interface ProfileInjector {
    void inject(ProfileActivity activity);
}
