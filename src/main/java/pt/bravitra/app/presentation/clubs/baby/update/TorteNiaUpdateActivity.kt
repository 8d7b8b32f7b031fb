package pt.bravitra.app.presentation.clubs.baby.update

import android.os.Bundle
import androidx.activity.viewModels
import app.clubs.ClubWelcomeScreen
import app.di2.LayoutResources
import app.singletons.collectEvents
import pt.bravitra.app.presentation.clubs.baby.success.TorteNiaSuccessActivity

/** The baby club's form; once sent, the club's welcome. */
class TorteNiaUpdateActivity : TorteNiaUpdateBase() {

    private val viewModel: TorteNiaUpdateViewModel by viewModels()

    override fun baseViewModel() = viewModel

    override fun getLayoutId() = LayoutResources.ACTIVITY_NEW_CLUB_BABY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        collectEvents(viewModel) { (destination, _) ->
            if (destination == ClubWelcomeScreen) {
                TorteNiaSuccessActivity.launch(this, false)
                finish()
            }
        }
    }
}
