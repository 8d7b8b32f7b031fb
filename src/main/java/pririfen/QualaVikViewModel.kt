package pririfen

import androidx.lifecycle.viewModelScope
import app.navigation.screens.BaseViewModel
import app.presentation.linkbutton.LinkButtonState
import app.presentation.raffleBanner.SpinReelsState
import app.session.QualaVikRepository
import elvelin.ElveLinState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import pt.bravitra.app.data.remote.models.response.qualaVik.QualaVikDetails
import pt.bravitra.app.data.remote.models.response.qualaVik.QualaVikStatus

/** The prize draw's details: the user's entries on the reels, the draws (done once held) and how to win. */
internal class QualaVikViewModel(
    private val qualaVikManager: QualaVikRepository,
) : BaseViewModel() {

    private val detailsState = MutableStateFlow<QualaVikDetailsState?>(null)

    init {
        viewModelScope.launch {
            combine(qualaVikManager.observeRefresh(), qualaVikManager.observeStatus()) { details, status ->
                details?.let { QualaVikDetailsState.from(it, status) }
            }.collect { detailsState.value = it }
        }
    }

    /** What the share action sends: the draw's information link. */
    val title: String get() = qualaVikManager.drawId

    fun getDetailsState(): StateFlow<QualaVikDetailsState?> = detailsState

    /** Shows the entries won since the screen was last seen: the reels turn to them. */
    suspend fun loadDetails() = qualaVikManager.refreshDetails()
}

internal data class QualaVikDetailsState(
    val headerFirstLine: String,
    val headerSecondLine: String,
    val spinReelsState: SpinReelsState,
    val howToWinDetails: String,
    val prizeList: List<ElveLinState>,
    val linkButtonState: LinkButtonState,
) {
    companion object {
        private const val REEL_DIGITS = 3

        /** The next draw heads the screen; each draw is a prize cell, done once it was held. */
        fun from(details: QualaVikDetails, status: QualaVikStatus?) = QualaVikDetailsState(
            headerFirstLine = details.draws.firstOrNull { !it.hasOccurred }?.dateString.orEmpty(),
            headerSecondLine = "${details.ticketValues.amount} € = ${details.ticketValues.points}",
            spinReelsState = SpinReelsState(status?.currentPoints ?: 0, REEL_DIGITS),
            howToWinDetails = details.howToWinDetails,
            prizeList = details.draws.map { ElveLinState(it.dateString, it.dateString, it.hasOccurred) },
            linkButtonState = LinkButtonState(details.howToWinDetails),
        )
    }
}
