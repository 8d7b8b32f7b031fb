/*
 * Adds an activity extension that opens the birth date editing screen with an explicit intent,
 * passing no extras and expecting no result.
 */
package app.navigation

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import pt.bravitra.app.presentation.account.loggedAccount.profile.birthdate.EditBirthDateActivity

fun AppCompatActivity.openEditBirthDate() {
    val intent = Intent(this, EditBirthDateActivity::class.java)
    startActivity(intent)
}
