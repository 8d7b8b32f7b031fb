/*
 * Gives the birth date editor its view model, which viewModels creates lazily and keeps across
 * configuration changes.
 */
package pt.bravitra.app.presentation.account.loggedAccount.profile.birthdate

import androidx.activity.viewModels

/** Edits the user's birth date. */
class EditBirthDateActivity : EditBirthDateActivityBase() {

    private val editBirthDateViewModel by viewModels<EditBirthDateViewModel>()

    override fun getViewModel(): EditBirthDateViewModel = editBirthDateViewModel
}
