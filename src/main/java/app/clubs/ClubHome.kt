package app.clubs

import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import pt.bravitra.app.R

/**
 * Shows a member's club on its home: its name, since when he asked to join, and the buttons to
 * change his details and to leave it; once he has left, the home closes.
 */
fun ComponentActivity.showClubHome(viewModel: ClubMembershipViewModel) {
    findViewById<View>(R.id.club_update).setOnClickListener { viewModel.update() }
    findViewById<View>(R.id.club_leave).setOnClickListener { viewModel.leave() }
    lifecycleScope.launch {
        viewModel.club.filterNotNull().dropWhile { !it.isRequested }.collect { club ->
            if (!club.isRequested) return@collect finish()
            findViewById<TextView>(R.id.club_name).text = club.title
            findViewById<TextView>(R.id.club_member_since).text = getString(R.string.club_subtitle, club.formattedRequestDate)
        }
    }
}
