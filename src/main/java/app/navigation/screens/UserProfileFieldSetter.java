/*
 * Static setter that writes a UserProfileRepository into a UserProfileFragment's field, replacing
 * any earlier value.
 */
package app.navigation.screens;

import app.session.UserProfileRepository;

public abstract class UserProfileFieldSetter {
    public static void setUserProfileRepository(UserProfileFragment fragment, UserProfileRepository userProfileRepository) {
        fragment.userProfileRepository = userProfileRepository;
    }
}
