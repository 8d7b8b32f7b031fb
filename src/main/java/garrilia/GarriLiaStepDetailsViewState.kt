/*
 * Builds the view state for a reward step detail screen from a MelraNorReward. fromReward copies
 * image, title, tag and extra details straight from the reward info, formats a validity period
 * from its start and end dates, and picks the subtitle from whether the reward is enabled and
 * redeemed. A button state is produced only for redeemed coupon rewards, while the button note is
 * always filled. All text comes from resourcesProvider.ctx string and plural resources.
 */
package garrilia

import pt.bravitra.app.R
import resources.ResourcesProvider
import pt.bravitra.app.data.remote.models.response.garriLia.MelraNorReward
import designsystem.simplebutton.SimpleButtonState
import java.time.format.TextStyle
import java.util.Locale

/**
 * Defaults of empty strings, nulls and an empty list allow an empty state to be created without a
 * reward.
 */
internal data class GarriLiaStepDetailsViewState(
    val imageUrl: String = "",
    val title: String = "",
    val subTitle: String = "",
    val note: String? = null,
    val tagText: String? = null,
    val details: List<Detail> = emptyList(),
    val buttonState: SimpleButtonState? = null,
    val buttonNote: String? = null,
) {
    companion object {
        /**
         * quantity only affects the subtitle, and only when the reward is enabled and not
         * redeemed.
         */
        fun fromReward(
            resourcesProvider: ResourcesProvider,
            quantity: Int,
            reward: MelraNorReward,
            isEnabled: Boolean,
        ): GarriLiaStepDetailsViewState =
            GarriLiaStepDetailsViewState(
                imageUrl = reward.info.imageUrl,
                title = reward.info.title,
                subTitle = resolveButtonText(resourcesProvider, isEnabled, reward, quantity),
                note = reward.formatValidityPeriod(),
                tagText = reward.info.tagText,
                details = reward.info.extraInfo.map(Detail::fromExtra),
                buttonState =
                    if (reward.info.type == MelraNorReward.Info.InfoType.COUPON && reward.isRedeemed) {
                        // Only a redeemed reward of type COUPON gets a button.
                        SimpleButtonState(title = resourcesProvider.ctx.getString(R.string.glory_game_reward_coupon_button))
                    } else {
                        // Other reward types and unredeemed coupons get no button, yet buttonNote
                        // below is still set.
                        null
                    },
                buttonNote = resourcesProvider.ctx.getString(R.string.glory_game_reward_button_note),
            )

        /**
         * Needs both dates; if either is null the note is null. Each date is day of month plus the
         * short month name in the default locale, e.g. with an English locale "3 Mar a 15 Apr".
         */
        private fun MelraNorReward.formatValidityPeriod(): String? =
            if (info.startDateTime != null && info.endDateTime != null) {
                val start = "${info.startDateTime.dayOfMonth} ${info.startDateTime.month.getDisplayName(TextStyle.SHORT, Locale.getDefault())}"
                val end = "${info.endDateTime.dayOfMonth} ${info.endDateTime.month.getDisplayName(TextStyle.SHORT, Locale.getDefault())}"
                "$start a $end"
            } else {
                null
            }

        private fun resolveButtonText(
            resourcesProvider: ResourcesProvider,
            isRewardEnabled: Boolean,
            reward: MelraNorReward,
            quantity: Int,
        ): String =
            when {
                // Branch order matters: a disabled reward that is already redeemed skips this case
                // and gets the redeemed text instead.
                !isRewardEnabled && !reward.isRedeemed -> {
                    resourcesProvider.ctx.getString(R.string.glory_game_reward_disabled)
                }

                reward.isRedeemed -> {
                    // ASPIRING rewards use their own redeemed text; every other type shares one.
                    if (reward.info.type == MelraNorReward.Info.InfoType.ASPIRING) {
                        resourcesProvider.ctx.getString(R.string.glory_game_reward_redeemed_aspiring)
                    } else {
                        resourcesProvider.ctx.getString(R.string.glory_game_reward_redeemed)
                    }
                }

                !reward.isRedeemed -> {
                    // quantity both selects the plural form and fills the format argument, e.g. 1
                    // and 3 can pick different plural forms of the same resource.
                    resourcesProvider.ctx.resources.getQuantityString(R.plurals.glory_game_reward_quantity, quantity, quantity)
                }

                else -> {
                    reward.info.subTitle
                }
            }
    }

    /**
     * One title and description pair per extra info entry, in the order the reward lists them.
     */
    data class Detail(
        val title: String,
        val description: String,
    ) {
        companion object {
            fun fromExtra(rewardExtra: MelraNorReward.Info.Extra): Detail =
                Detail(
                    title = rewardExtra.title,
                    description = rewardExtra.description,
                )
        }
    }
}
