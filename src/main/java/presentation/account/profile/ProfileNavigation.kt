/*
 * Extension that lets any AppCompatActivity open ProfileActivity through an explicit intent with
 * no extras.
 */
package presentation.account.profile

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import pt.bravitra.app.presentation.account.loggedAccount.profile.ProfileActivity

fun AppCompatActivity.openProfile() {
    startActivity(Intent(this, ProfileActivity::class.java))
}
