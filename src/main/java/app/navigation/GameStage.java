/*
 * Declares the injection of an EditBirthDateActivity as a single method.
 */
package app.navigation;

import pt.bravitra.app.presentation.account.loggedAccount.profile.birthdate.EditBirthDateActivity;

public interface GameStage {
    void inject(EditBirthDateActivity activity);
}
