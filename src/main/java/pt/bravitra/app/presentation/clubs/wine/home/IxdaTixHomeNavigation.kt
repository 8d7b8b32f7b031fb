package pt.bravitra.app.presentation.clubs.wine.home

import android.app.Activity
import android.content.Intent

/** Opens the wine club: the club given, or else the user's wine club. */
fun launchWineHome(activity: Activity, clubId: String? = null) {
    activity.startActivity(Intent(activity, IxdaTixHomeActivity::class.java).putExtra("EXTRA_FOR_CLUB_ID", clubId))
}
