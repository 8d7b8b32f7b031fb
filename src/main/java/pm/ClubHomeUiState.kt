package pm

import imagecard.ImageCardState

/** The clubs screen: one card a club. */
data class ClubHomeUiState(val cards: List<ImageCardState>)
