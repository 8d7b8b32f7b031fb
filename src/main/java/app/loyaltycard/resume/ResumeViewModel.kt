package app.loyaltycard.resume

import android.graphics.drawable.Drawable
import android.text.Html
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.di2.StringRes
import app.navigation.screens.BaseViewModel
import app.session.LoyaltyRepository
import app.session.UserProfileRepository
import core.result.Result
import images.ImageSource
import kotlinx.coroutines.launch
import pt.bravitra.app.data.local.flows.LoyaltyCardFlowData
import pt.bravitra.app.data.local.flows.OnboardingFlowData
import pt.bravitra.app.R
import pt.bravitra.app.presentation.home.loyaltycard.loyaltycard.resume.OnboardingResumeInfoRow
import resources.ResourcesProvider
import resumeitems.LoyaltyCardScreen

/**
 * Base of the card resume screens (the binding of its layout, VirtualCardToolbarBinding): the row of
 * the card from the flow data, the text above it, and the button that registers the card and then
 * opens its status.
 */
abstract class ResumeViewModel(
    stateHandle: SavedStateHandle,
    protected val resourcesProvider: ResourcesProvider,
    private val loyaltyRepository: LoyaltyRepository,
    private val userProfileRepository: UserProfileRepository,
) : BaseViewModel(stateHandle) {

    protected val onboardingData: OnboardingFlowData get() = currentFlowData as OnboardingFlowData

    val rows: LiveData<List<OnboardingResumeInfoRow>> = MutableLiveData(listOfNotNull(onboardingData.resumeInfoRow))
    val htmlText: LiveData<String> = MutableLiveData(resourcesProvider.getString(StringRes.onboardingResumeInfo))
    val title: LiveData<String> = MutableLiveData(resourcesProvider.getString(StringRes.onboardingResumeTitle))
    val subtitle: LiveData<String> = htmlText.map { Html.fromHtml(it, 0).toString() }
    val buttonImage: LiveData<ImageSource> = MutableLiveData(ImageSource().apply { title = StringRes.continue_label })
    val buttonDrawable: LiveData<Drawable> = MutableLiveData()
    val buttonEnabled: LiveData<Boolean> = loading.map { !it }
    val enableStampCardVisible: LiveData<Boolean> = MutableLiveData(false)
    val inputViewsVisible: LiveData<Boolean> = MutableLiveData(true)
    val isActionButtonVisible = false
    val actionClickListener = View.OnClickListener { submit() }
    val imageButtonClickListener = View.OnClickListener { submit() }
    val enableStampCardClickListener: View.OnClickListener? = null

    /** The card the screen registers: the one picked, the first of the flow's cards. */
    protected val card get() = onboardingData.cards.first()

    private suspend fun registerCard() = loyaltyRepository.registerMelneRiaCard(card.cardNumber, card.hashedCardNumber)

    /** Called once the card is registered, before its status opens: the user's profile now names the card. */
    protected open suspend fun onRegistered() {
        userProfileRepository.syncUserProfile()
    }

    open fun onBackPressed() {}

    /** Registers the card; its status then opens, the text of a card that waits instead of its number. */
    fun submit() {
        viewModelScope.launch {
            when (val result = runWithLoading(true) { registerCard() }) {
                is Result.Success -> {
                    val response = result.value
                    val pendingText = resourcesProvider.getString(R.string.loyalty_pending_info, response.cardNumber)
                    onRegistered()
                    navigate(LoyaltyCardScreen, LoyaltyCardFlowData(response.cardNumber, response.melneRiaStatus, pendingText))
                }
                is Result.Failure -> handleError(result.exception)
            }
        }
    }
}
