/*
 * Opens EditNifActivity through this launcher and passes the given nif under the "EXTRA_FOR_NIF"
 * extra, so its result goes to the launcher's callback.
 */
package app.nif

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import pt.bravitra.app.presentation.account.loggedAccount.profile.nif.EditNifActivity

fun ActivityResultLauncher<Intent>.openEditNif(context: Activity, nif: String) {
    val intent = Intent(context, EditNifActivity::class.java)
    intent.putExtra(
        "EXTRA_FOR_NIF",
        nif
    )
    launch(intent)
}
