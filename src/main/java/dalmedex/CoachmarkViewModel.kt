/*
 * Holds the bottom sheet content for coachmark prompts and records seen coachmarks through
 * CoachmarkManager. showCoachmark fills the state with localized text for a CoachmarkType.
 * markSeen is a separate call, so showing a prompt does not by itself mark it seen.
 */
package dalmedex

import app.designsystem.bottomsheet.BottomSheetState
import app.di2.Drawables
import app.di2.StringRes
import app.navigation.screens.BaseViewModel
import resources.ResourcesProvider
import app.session.CoachmarkManager
import kotlinx.coroutines.flow.MutableStateFlow
import presentation.dalmedex.CoachmarkType

internal class CoachmarkViewModel(
    private val resourcesProvider: ResourcesProvider,
    private val coachmarkManager: CoachmarkManager,
) : BaseViewModel() {

    /**
     * Starts with empty texts, so anything observing it before showCoachmark runs gets a sheet
     * with no title, description or button labels.
     */
    val state = MutableStateFlow<BottomSheetState>(
        BottomSheetState(
            title = "",
            description = "",
            positiveButtonTitle = "",
        ),
    )

    /**
     * CHOOSE_STORE records nothing, so markSeen leaves CoachmarkManager untouched for that type.
     */
    fun markSeen(type: CoachmarkType) {
        when (type) {
            CoachmarkType.HOME -> coachmarkManager.markHomeSeen()
            CoachmarkType.COUPONS -> coachmarkManager.markCouponsSeen()
            CoachmarkType.SHOPPING_LIST -> coachmarkManager.markShoppingListSeen()
            CoachmarkType.CHOOSE_STORE -> {
                // Nothing to do
            }
        }
    }

    fun showCoachmark(type: CoachmarkType) {
        // Replaces the whole state on each call and reads the strings again from resources. HOME
        // and COUPONS share default_icon and the button labels, and SHOPPING_LIST uses
        // shoppinglist_icon. CHOOSE_STORE gets empty texts and no negative button title, which
        // falls back to the BottomSheetState default.
        state.value = when (type) {
            CoachmarkType.HOME -> BottomSheetState(
                title = resourcesProvider.context.getString(StringRes.home_title),
                description = resourcesProvider.context.getString(StringRes.home_description),
                image = Drawables.default_icon,
                negativeButtonTitle = resourcesProvider.context.getString(StringRes.negative_button_text),
                positiveButtonTitle = resourcesProvider.context.getString(StringRes.positive_button_text),
            )

            CoachmarkType.COUPONS -> BottomSheetState(
                title = resourcesProvider.context.getString(StringRes.coupons_title),
                description = resourcesProvider.context.getString(StringRes.coupons_description),
                image = Drawables.default_icon,
                negativeButtonTitle = resourcesProvider.context.getString(StringRes.negative_button_text),
                positiveButtonTitle = resourcesProvider.context.getString(StringRes.positive_button_text),
            )

            CoachmarkType.SHOPPING_LIST -> BottomSheetState(
                title = resourcesProvider.context.getString(StringRes.shoppinglist_title),
                description = resourcesProvider.context.getString(StringRes.shoppinglist_description),
                image = Drawables.shoppinglist_icon,
                negativeButtonTitle = resourcesProvider.context.getString(StringRes.negative_button_text),
                positiveButtonTitle = resourcesProvider.context.getString(StringRes.positive_button_text),
            )

            CoachmarkType.CHOOSE_STORE -> BottomSheetState(
                title = "",
                description = "",
                image = Drawables.default_icon,
                positiveButtonTitle = "",
            )
        }
    }
}
