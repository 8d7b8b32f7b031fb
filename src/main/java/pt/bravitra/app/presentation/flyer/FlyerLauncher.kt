/*
 * Builds the intent for FlyerActivity carrying the banner id, and lets any activity open either a
 * given URL through UrlOpener or that flyer screen.
 */
package pt.bravitra.app.presentation.flyer

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import util.UrlOpener

object FlyerLauncher {
    fun createIntent(context: Context, bannerId: Int): Intent {
        val result = Intent(context, FlyerActivity::class.java)
        result.putExtra("EXTRA_FOR_FLYER_FROM_BANNER_ID", bannerId)
        return result
    }
}

// Opens the given URL when present, otherwise the flyer screen for the banner.
fun AppCompatActivity.startFlyer(bannerId: Int, url: String? = null) {
    // A non-null URL wins, so bannerId is then ignored.
    if (url != null) {
        UrlOpener.openUrl(this, url)
    } else {
        val intent = FlyerLauncher.createIntent(this, bannerId)
        startActivity(intent)
    }
}
