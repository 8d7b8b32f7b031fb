/*
 * Binds the baby form's two fields and submit button to TorteNiaUpdateViewModel and, when the view
 * model sends the welcome destination, opens the success screen and closes the form.
 */
package pt.bravitra.app.presentation.clubs.baby.update

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.ViewDataBinding
import app.clubs.ClubWelcomeScreen
import app.databinding.ActivityNewClubBabyBinding
import app.navigation.screens.BaseViewModel
import app.di2.LayoutResources
import app.singletons.collectEvents
import pt.bravitra.app.R
import pt.bravitra.app.presentation.clubs.baby.success.TorteNiaSuccessActivity

/** The baby club's form; once sent, the club's welcome. */
class TorteNiaUpdateActivity : TorteNiaUpdateBase() {

    private val viewModel: TorteNiaUpdateViewModel by viewModels()

    override fun baseViewModel() = viewModel

    override fun getLayoutId() = LayoutResources.ACTIVITY_NEW_CLUB_BABY

    override fun bindViewModel(binding: ViewDataBinding, viewModel: BaseViewModel) = with(binding as ActivityNewClubBabyBinding) {
        babyName.setActive(true)
        babyName.inputLayout.hint = getString(R.string.name_label)
        // Each edit copies the whole text into the view model, so isComplete checks what is on
        // screen.
        babyName.input.doAfterTextChanged { this@TorteNiaUpdateActivity.viewModel.babyName.value = it.toString() }
        birthdate.setActive(true)
        birthdate.inputLayout.hint = getString(R.string.club_birthdate)
        birthdate.input.doAfterTextChanged { this@TorteNiaUpdateActivity.viewModel.birthdate.value = it.toString() }
        submitButton.setOnClickListener { this@TorteNiaUpdateActivity.viewModel.submit() }
        // ifEmpty turns "" into null, which clears the field's error; a null error stays null.
        viewModel.error.observe(this@TorteNiaUpdateActivity) { birthdate.inputLayout.error = it?.ifEmpty { null } }
    }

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
