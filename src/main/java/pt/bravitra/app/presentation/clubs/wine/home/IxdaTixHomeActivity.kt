/*
 * Shows the wine club home, opens the club once the view model has one, and moves to the wine form
 * with that club when the view model sends the form destination.
 */
package pt.bravitra.app.presentation.clubs.wine.home

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.clubs.ClubFormScreen
import app.clubs.showClubHome
import app.di2.LayoutResources
import app.session.ClubManager
import app.singletons.collectEvents
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import pt.bravitra.app.presentation.clubs.wine.update.IxdaTixUpdateActivity

/** The wine club's home; a user not in the club is taken to its form instead. */
class IxdaTixHomeActivity : IxdaTixHomeBase() {

    /**
     * lateinit: reading it before something assigns it throws.
     */
    lateinit var clubManager: ClubManager

    /**
     * The JVM getter is renamed because a default getViewModel getter would clash with the
     * getViewModel override below.
     */
    @get:JvmName("homeViewModel") private val viewModel: IxdaTixHomeViewModel by viewModels()

    override fun getViewModel() = viewModel

    override fun getLayoutId() = LayoutResources.ACTIVITY_WINE_CLUB_HOME

    override fun hasBackNavigation() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showClubHome(viewModel)
        // Waits for the first non-null club and opens it once; the wait ends with the activity's
        // lifecycle.
        lifecycleScope.launch { viewModel.open(viewModel.club.filterNotNull().first()) }
        collectEvents(viewModel) { (destination, club) ->
            if (destination == ClubFormScreen) {
                startActivity(Intent(this, IxdaTixUpdateActivity::class.java).putExtra("EXTRA_FOR_CLUB", club as Parcelable))
                finish()
            }
        }
    }
}
