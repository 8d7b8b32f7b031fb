/*
 * Describes what the walkthrough screen draws: the walkthrough pages and buttons, plus an optional
 * consent bottom sheet. createInitialState supplies the start value with no sheet.
 * createBottomSheetState builds the sheet that is swapped in once the consent is fetched. Every
 * text is resolved to a string through resourcesProvider's context when the state is built, so it
 * stays fixed for the life of that state.
 */
package qualavik

import app.designsystem.bottomsheet.BottomSheetState
import app.di2.Drawables
import app.di2.StringRes
import designsystem.simplebutton.SimpleButtonState
import hyperlink.HyperlinkAction
import resources.ResourcesProvider
import walkthrough2.WalkthroughPageState
import walkthrough.WalkthroughViewState

data class QualaVikWalkthroughViewState(
    val walkthroughViewState: WalkthroughViewState,
    val bottomSheetState: BottomSheetState?,
) {

    companion object {

        fun createInitialState(
            resourcesProvider: ResourcesProvider
        ) : QualaVikWalkthroughViewState {
            // This is a single page. It is built from resource IDs, unlike the button titles
            // below, which are resolved strings.
            val walkthroughPageState = listOf(
                WalkthroughPageState(
                    titleRes = StringRes.qualaVikWalkthroughTitle,
                    bodyRes = StringRes.qualaVikWalkthroughDescription,
                    imageRes = Drawables.qualaVikWalkthroughImage
                )
            )
            // continueButton and lastStepContinueButtonState get the same label. bottomSheetState
            // starts null, so the view opens no sheet.
            return QualaVikWalkthroughViewState(
                walkthroughViewState = WalkthroughViewState(
                    pages = walkthroughPageState,
                    backButton = SimpleButtonState(
                        title = resourcesProvider.context.getString(
                            StringRes.walkthroughBack
                        )
                    ),
                    continueButton = SimpleButtonState(
                        title = resourcesProvider.context.getString(
                            StringRes.walkthroughContinue
                        )
                    ),
                    lastStepContinueButtonState = SimpleButtonState(
                        title = resourcesProvider.context.getString(
                            StringRes.walkthroughContinue
                        )
                    )
                ),
                bottomSheetState = null
            )
        }

        /**
         * The regulation string serves as both the map key and the link title, and url goes
         * unchanged into the Terms action. The button titles come from the shared negative and
         * positive strings.
         */
        fun createBottomSheetState(
            url: String,
            resourcesProvider: ResourcesProvider
        ) : BottomSheetState = BottomSheetState(
            title = resourcesProvider.context.getString(StringRes.qualaVikConsentTitle),
            description = resourcesProvider.context.getString(StringRes.qualaVikConsentDescription),
            hyperLinksInDescription = mapOf(
                resourcesProvider.context.getString(StringRes.qualaVikRegulation) to
                HyperlinkAction.Terms(
                    title = resourcesProvider.context.getString(StringRes.qualaVikRegulation),
                    link = url
                )
            ),
            negativeButtonTitle = resourcesProvider.context.getString(StringRes.negativeButton),
            positiveButtonTitle = resourcesProvider.context.getString(StringRes.positiveButton)
        )
    }

}
