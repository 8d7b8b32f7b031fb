/*
 * Builds the view state for a level map from a status snapshot. The Factory's create clamps the
 * player's step to the next unredeemed reward step, and buildSteps turns each step from 0 to the
 * max level into a display mode. It also attaches the island presets, an optional spin-reels
 * banner, the sound toggle and the tooltip flag. Steps are returned as a SnapshotStateList, so
 * Compose can observe changes to single entries.
 */
package melraNor

import android.util.Range
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import app.presentation.raffleBanner.SpinReelsLottieBannerState
import app.presentation.raffleBanner.SpinReelsState
import indicator.DisplayMode
import indicator.DisplayMode.Mode
import app.island.GarriLiaIslandSetState
import app.presentation.linkbutton.LinkButtonState
import pt.bravitra.app.data.remote.models.response.garriLia.MelraNorReward
import pt.bravitra.app.R
import resources.ResourcesProvider
import app.toggle.Toggle

data class MelraNorViewState(
    val playerCurrentStep: Int?,
    val stages: Map<Range<Int>, RewardTier>,
    val steps: SnapshotStateList<DisplayMode>,
    val islandsSets: List<GarriLiaIslandSetState>,
    val spinReelsLottieBannerState: SpinReelsLottieBannerState?,
    val soundState: Toggle,
    val showTooltip: Boolean
) {
    companion object Factory {

        /**
         * A null nextRewardStep means every reward is redeemed or none exists, and the player step
         * is then left as given.
         */
        @Suppress("LongParameterList")
        fun create(
            playerCurrentStep: Int,
            nextRewardStep: Int?,
            maxLevel: Int,
            currentPoints: Int?,
            stages: Map<Range<Int>, RewardTier>,
            rewardSteps: List<MelraNorReward>,
            resourcesProvider: ResourcesProvider,
            animatedLevel: Boolean,
            soundState: Toggle,
            isLinkedStatus: Boolean
        ): MelraNorViewState {
            // The player is never shown past the first reward still to be redeemed: a current step
            // of 7 with the next reward at 5 gives 5, and with no next reward 7 stays 7.
            val playerStep = playerCurrentStep.coerceAtMost(nextRewardStep ?: Int.MAX_VALUE)

            return MelraNorViewState(
                playerCurrentStep = playerStep,
                stages = stages,
                steps = buildSteps(
                    playerStep,
                    maxLevel,
                    rewardSteps,
                    animatedLevel
                ).toMutableStateList(),
                islandsSets = GarriLiaIslandSetState.presets,
                spinReelsLottieBannerState = if (currentPoints != null) {
                    // Built only when points are known, with its texts read from resources on each
                    // create call.
                    SpinReelsLottieBannerState(
                        spinReelsState = SpinReelsState(currentPoints, 3),
                        title = resourcesProvider.getString(R.string.glory_game_promo_title),
                        subtitle = resourcesProvider.getString(R.string.glory_game_promo_sub_title_1),
                        subtitleSecondLine = resourcesProvider.getString(R.string.glory_game_promo_sub_title_2),
                        linkButtonState = LinkButtonState(
                            title = resourcesProvider.getString(R.string.glory_game_level_category_title),
                            icon = R.drawable.ic_categorias
                        ),
                    )
                } else {
                    // Without points, no banner is shown.
                    null
                },
                soundState = soundState,
                showTooltip = isLinkedStatus
            )
        }

        /**
         * The order of the when branches decides each step's look. Step 0 is always the home icon,
         * even if a reward sits there, and checkpoint checks come before the plain reached-number
         * case. For example, with currentStep 3, rewards at 2 (redeemed), 3 (unredeemed) and 5,
         * and totalSteps 6: 0 is home, 1 is reached text, 2 is a reached checkpoint, 3 is the lit
         * current checkpoint, 4 is future text, 5 is a future checkpoint, and 6 is future text.
         */
        private fun buildSteps(
            currentStep: Int,
            totalSteps: Int,
            rewardSteps: List<MelraNorReward>,
            animate: Boolean,
        ): List<DisplayMode> {
            // The membership test is a linear scan of this list for each step, and duplicate
            // reward steps do no harm here.
            val rewardStepsNumbers = rewardSteps.map { it.step }
            // The range is inclusive, so there are totalSteps + 1 entries, and a negative
            // totalSteps gives an empty list.
            return (0..totalSteps).toList().map { step ->
                when {
                    // First step
                    step == 0 -> DisplayMode.Icon(
                        mode = Mode.Reached,
                        iconResource = R.drawable.ic_home_glory_game,
                        hasDetails = false,
                        illuminated = currentStep == 0
                    )
                    // Reached checkpoint
                    step < currentStep && step in rewardStepsNumbers -> DisplayMode.Icon(
                        mode = Mode.Reached,
                        iconResource = R.drawable.ic_checkpoint,
                        hasDetails = true,
                    )

                    // Last reached checkpoint
                    step == currentStep && step in rewardStepsNumbers -> {
                        // The branch guard ensures a match exists, so first cannot throw; with
                        // duplicate steps, the earliest reward in the list decides.
                        if (rewardSteps.first { it.step == step }.isRedeemed) {
                            DisplayMode.Icon(
                                mode = Mode.Reached,
                                iconResource = R.drawable.ic_checkpoint,
                                hasDetails = true,
                                illuminated = true
                            )
                        } else if (animate) {
                            // An unredeemed current checkpoint is animated only when animation is
                            // on; otherwise it falls through to the lit disabled icon below.
                            DisplayMode.Animated(
                                mode = Mode.Reached,
                                hasDetails = true,
                                illuminated = true
                            )
                        } else {
                            DisplayMode.Icon(
                                mode = Mode.Disabled,
                                iconResource = R.drawable.ic_disabled_checkpoint,
                                hasDetails = true,
                                illuminated = true,
                            )
                        }
                    }

                    // Reached step (number)
                    step <= currentStep -> DisplayMode.Text(
                        mode = Mode.Reached,
                        label = step.toString(),
                        hasDetails = false,
                        illuminated = step == currentStep
                    )
                    // Future checkpoint
                    step in rewardStepsNumbers -> {
                        // Future checkpoints carry details but no illumination, whether animated
                        // or shown as a disabled icon.
                        if (animate) DisplayMode.Animated(Mode.ToBeReached, hasDetails = true)
                        else DisplayMode.Icon(
                            mode = Mode.Disabled,
                            iconResource = R.drawable.ic_disabled_checkpoint,
                            hasDetails = true
                        )
                    }

                    // Future step(number)
                    else -> DisplayMode.Text(Mode.ToBeReached, step.toString(), hasDetails = false)
                }
            }
        }
    }
}
