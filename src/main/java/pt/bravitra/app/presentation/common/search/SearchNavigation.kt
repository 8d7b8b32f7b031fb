package pt.bravitra.app.presentation.common.search

import android.content.Intent
import pt.bravitra.app.presentation.main.MainActivity

/** The product search, from the home top bar. */
fun openSearch(activity: MainActivity) {
    activity.startActivity(Intent(activity, SearchProductsActivity::class.java))
}
