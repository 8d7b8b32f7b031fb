/*
 * Holds the immutable content of a bottom sheet. Every field has a default, so BottomSheetState()
 * describes an empty sheet with no image, note, links or buttons.
 */
package app.designsystem.bottomsheet

import hyperlink.HyperlinkAction
import pt.bravitra.app.R
import resources.ResourcesProvider

data class BottomSheetState(
    val title: String = "",
    val description: String? = null,
    val note: String? = null,
    val image: Int? = null,
    val hyperLinksInDescription: Map<String, HyperlinkAction> = emptyMap(),
    val negativeButtonTitle: String? = null,
    val positiveButtonTitle: String? = null
) {
    companion object {

        /**
         * Builds the preset sheet from app resources. Description, note and links stay empty, and
         * the buttons appear only if the caller also supplies their callbacks; image holds a
         * drawable resource id.
         */
        fun fromResources(
            resourcesProvider: ResourcesProvider
        ): BottomSheetState {
            return BottomSheetState(
                title = resourcesProvider.getString(R.string.bottom_sheet_title),
                image = R.drawable.bottom_sheet_image,
                negativeButtonTitle = resourcesProvider.getString(R.string.bottom_sheet_negative_button),
                positiveButtonTitle = resourcesProvider.getString(R.string.bottom_sheet_positive_button)
            )
        }
    }
}
