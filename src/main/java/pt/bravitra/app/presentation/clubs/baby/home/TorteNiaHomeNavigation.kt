package pt.bravitra.app.presentation.clubs.baby.home

import android.app.Activity
import android.content.Intent

/** Opens the baby club: the club given, or else the user's baby club. */
fun launchBabyHome(activity: Activity, clubId: String? = null) {
    activity.startActivity(Intent(activity, TorteNiaHomeActivity::class.java).putExtra("EXTRA_FOR_CLUB_ID", clubId))
}
