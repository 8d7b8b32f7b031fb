/*
 * Extension that lets any AppCompatActivity start TailoredForYouActivity with an explicit intent
 * that carries no extras.
 */
package app.presentation.tailored

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import pt.bravitra.app.presentation.home.tailored.TailoredForYouActivity

fun AppCompatActivity.openTailoredForYou() {
    startActivity(Intent(this, TailoredForYouActivity::class.java))
}
