package pt.bravitra.app.presentation.clubs.wine.update

import android.os.Bundle
import androidx.activity.viewModels
import app.clubs.ClubWelcomeScreen
import app.di2.LayoutResources
import app.singletons.collectEvents
import pt.bravitra.app.presentation.clubs.wine.success.IxdaTixSuccessActivity

/** The wine club's form; once sent, the club's welcome. */
class IxdaTixUpdateActivity : IxdaTixUpdateBase() {

    private val viewModel: IxdaTixUpdateViewModel by viewModels()

    override fun baseViewModel() = viewModel

    override fun getLayoutId() = LayoutResources.ACTIVITY_NEW_CLUB_WINE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        collectEvents(viewModel) { (destination, _) ->
            if (destination == ClubWelcomeScreen) {
                IxdaTixSuccessActivity.start(this)
                finish()
            }
        }
    }
}
