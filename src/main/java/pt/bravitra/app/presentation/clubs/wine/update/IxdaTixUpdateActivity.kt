/*
 * Binds the wine form to IxdaTixUpdateViewModel: the birth date field, a list of wine options
 * built from a string array, and the submit button; the welcome destination from the view model
 * opens the success screen and closes the form.
 */
package pt.bravitra.app.presentation.clubs.wine.update

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.clubs.ClubWelcomeScreen
import app.clubs.options2.WineOptionAdapter
import app.databinding.ActivityNewClubWineBinding
import app.navigation.screens.BaseViewModel
import app.di2.LayoutResources
import app.singletons.collectEvents
import kotlinx.coroutines.launch
import pt.bravitra.app.R
import pt.bravitra.app.data.local.models.clubs.FormFieldOption
import pt.bravitra.app.presentation.clubs.wine.success.IxdaTixSuccessActivity

/** The wine club's form: the birth date and the wines the member likes; once sent, the club's welcome. */
class IxdaTixUpdateActivity : IxdaTixUpdateBase() {

    private val viewModel: IxdaTixUpdateViewModel by viewModels()

    override fun baseViewModel() = viewModel

    override fun getLayoutId() = LayoutResources.ACTIVITY_NEW_CLUB_WINE

    override fun bindViewModel(binding: ViewDataBinding, viewModel: BaseViewModel) = with(binding as ActivityNewClubWineBinding) {
        birthdate.setRequiredFlag(true)
        birthdate.inputLayout.hint = getString(R.string.club_birthdate)
        birthdate.fieldInput.doAfterTextChanged { this@IxdaTixUpdateActivity.viewModel.birthdate.value = it.toString() }
        wineTypes.setEnabledState(true)
        wineTypes.valueText.setText(R.string.wine_club_types)
        // Each tick or untick goes to onOptionChanged, which keeps the chosen wines in the view
        // model.
        val options = WineOptionAdapter(onOptionChanged = this@IxdaTixUpdateActivity.viewModel::onOptionChanged)
        wineTypes.itemsList.adapter = options
        // Each string in the array becomes an option whose two values are that same string.
        lifecycleScope.launch { options.updateItems(resources.getStringArray(R.array.wine_club_type_options).map { FormFieldOption(it, it) }) }
        submitButton.setOnClickListener { this@IxdaTixUpdateActivity.viewModel.submit() }
        // An empty error text becomes null and clears the birth date error.
        viewModel.error.observe(this@IxdaTixUpdateActivity) { birthdate.inputLayout.error = it?.ifEmpty { null } }
    }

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
