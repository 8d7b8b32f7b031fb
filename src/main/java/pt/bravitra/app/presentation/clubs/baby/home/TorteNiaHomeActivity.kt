/*
 * Shows the baby club home, opens the club once the view model has one, and leaves for the club
 * form when the view model sends that destination.
 */
package pt.bravitra.app.presentation.clubs.baby.home

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.clubs.ClubFormScreen
import app.clubs.showClubHome
import app.di2.LayoutResources
import app.singletons.collectEvents
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import pt.bravitra.app.presentation.clubs.baby.update.TorteNiaUpdateActivity

/** The baby club's home; a user not in the club is taken to its form instead. */
class TorteNiaHomeActivity : TorteNiaHomeActivityBase() {

    override val viewModel: TorteNiaHomeViewModel by viewModels()

    override val layoutId: Int get() = LayoutResources.ACTIVITY_BABY_CLUB_HOME

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showClubHome(viewModel)
        // first() suspends until club emits a non-null value, so open runs once with the first
        // loaded club; lifecycleScope cancels the wait if the activity is destroyed.
        lifecycleScope.launch { viewModel.open(viewModel.club.filterNotNull().first()) }
        collectEvents(viewModel) { (destination, club) ->
            if (destination == ClubFormScreen) {
                // The event's payload must be Parcelable or the cast throws; finishing afterwards
                // keeps the home off the back stack.
                startActivity(Intent(this, TorteNiaUpdateActivity::class.java).putExtra("EXTRA_FOR_CLUB", club as Parcelable))
                finish()
            }
        }
    }
}
