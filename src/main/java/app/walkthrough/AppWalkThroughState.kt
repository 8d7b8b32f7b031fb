/*
 * Builds the fixed content for a five-page walkthrough. The state is produced once, through
 * create, and passed as-is to the shared walkthrough component. Page titles, bodies and animations
 * are held as resource references for that component to resolve. The button labels are resolved
 * into strings from the provider's context at creation time, so they reflect the locale active
 * when create runs.
 */
package app.walkthrough

import app.di2.StringRes
import app.di2.StringResources
import designsystem.simplebutton.SimpleButtonState
import walkthrough2.WalkthroughPageState
import resources.ResourcesProvider
import walkthrough.WalkthroughViewState

data class AppWalkThroughState(
    val walkThroughState: WalkthroughViewState
) {
    companion object {
        /**
         * The page list is fixed at five entries in order 1 to 5. Adding or removing a page means
         * editing this list.
         */
        fun create(resourcesProvider: ResourcesProvider) = AppWalkThroughState(
            walkThroughState = WalkthroughViewState(
                pages = listOf(
                    WalkthroughPageState(
                        titleRes = StringRes.walkthroughPage1Title,
                        bodyRes = StringRes.walkthroughPage1Description,
                        lottieRes = StringResources.walkthroughPage1Image
                    ),
                    WalkthroughPageState(
                        titleRes = StringRes.walkthroughPage2Title,
                        bodyRes = StringRes.walkthroughPage2Description,
                        lottieRes = StringResources.walkthroughPage2Image
                    ),
                    WalkthroughPageState(
                        titleRes = StringRes.walkthroughPage3Title,
                        bodyRes = StringRes.walkthroughPage3Description,
                        lottieRes = StringResources.walkthroughPage3Image
                    ),
                    WalkthroughPageState(
                        titleRes = StringRes.walkthroughPage4Title,
                        bodyRes = StringRes.walkthroughPage4Description,
                        lottieRes = StringResources.walkthroughPage4Image
                    ),
                    WalkthroughPageState(
                        titleRes = StringRes.walkthroughPage5Title,
                        bodyRes = StringRes.walkthroughPage5Description,
                        lottieRes = StringResources.walkthroughPage5Image
                    )
                ),
                backButton = SimpleButtonState(
                    title = resourcesProvider.ctx.getString(StringRes.walkthroughGoBack)
                ),
                continueButton = SimpleButtonState(
                    title = resourcesProvider.ctx.getString(StringRes.next)
                ),
                lastStepContinueButtonState = SimpleButtonState(
                    title = resourcesProvider.ctx.getString(StringRes.next)
                )
            )
        )
    }
}
