/*
 * Hosts the loyalty screen on top of LoyaltyActivityBase, supplying view model, layout, title,
 * header and item decoration through overrides. bindBinding casts the generic binding and view
 * model to the loyalty types and wires them up: a push-notification extra, navigation events from
 * the shared bus, a finish flow from the view model, and fuel benefits that show or hide a banner.
 * Back presses notify the view model before the default handling runs.
 */
package pt.bravitra.app.presentation.account.loggedAccount.loyalty

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.balance.BalanceBannerState
import app.navigation.screens.BaseViewModel
import eventbus.AppEventBus
import app.decoration.BaseItemDecoration
import app.databinding.LoyaltyBinding
import app.dimens.MediumDimens
import events.EventObserver
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import providers.getResourcesProvider
import pt.bravitra.app.data.remote.models.response.FuelBenefits
import screens.FinishScreen
import pt.bravitra.app.R

class LoyaltyActivity : LoyaltyActivityBase() {
    companion object

    private val loyaltyViewModel: LoyaltyViewModel by viewModels()

    override fun getViewModel(): LoyaltyViewModel = loyaltyViewModel

    override fun createAdapter(): BaseItemDecoration = MediumDimens()

    override fun getLayoutId(): Int = R.layout.loyalty

    override fun getTitleResId(): Int? = R.id.loyalty_title

    override fun getHeaderResId(): Int = R.string.loyalty_header

    override fun bindBinding(
        binding: ViewDataBinding,
        viewModel: BaseViewModel,
    ) {
        // Both casts throw if the base hands in another binding or view model type, so the loyalty
        // layout must produce a LoyaltyBinding.
        setupBinding(binding as LoyaltyBinding, viewModel as LoyaltyViewModel)
    }

    protected fun setupBinding(
        binding: LoyaltyBinding,
        viewModel: LoyaltyViewModel,
    ) {
        binding.viewModel = viewModel
        // Only an explicit true extra triggers push handling; missing extras or false skip it.
        if (intent.extras?.getBoolean("EXTRA_FOR_PUSH_NOTIFICATION") == true) {
            viewModel.handlePushNotification()
        }
        // A FinishScreen posted to the app-wide bus closes this activity; handlePair ignores every
        // other event.
        AppEventBus.navigationEvents.observe(this, EventObserver { pair -> handlePair(pair) })
        lifecycleScope.launch {
            // Each emission closes the activity; the collection lives in lifecycleScope and stops
            // when the activity is destroyed.
            viewModel.finishFlow().collectLatest { finish() }
        }
        val fuelBenefitsLiveData = viewModel.fuelBenefitsLiveData()
        // A null value hides the banner and leaves its last state and action untouched; a non-null
        // value shows it, rebuilds its state from the benefits and sets the action to open the
        // fixed info page with ACTION_VIEW.
        fuelBenefitsLiveData.observe(this) { benefits: FuelBenefits? ->
            binding.fuelBenefitsBanner.visibility = if (benefits == null) View.GONE else View.VISIBLE
            benefits?.let {
                binding.fuelBenefitsBanner.state = BalanceBannerState.fromFuelBenefits(it, getResourcesProvider(this))
                binding.fuelBenefitsBanner.action = {
                    val intent =
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://www.loyalty.example/pt/welcome/info_points_aquire/"),
                        )
                    startActivity(intent)
                }
            }
        }
    }

    override fun hasBackNavigation(): Boolean = true

    override fun onBackPressed() {
        // onBack runs before super, so the view model hears of the back press while the activity
        // still exists.
        loyaltyViewModel.onBack()
        super.onBackPressed()
    }

    fun handlePair(pair: Pair<Any?, *>) {
        // Only the first element of the pair is inspected; the second is never read.
        when (pair.first) {
            is FinishScreen -> finish()
            else -> Unit
        }
    }
}
