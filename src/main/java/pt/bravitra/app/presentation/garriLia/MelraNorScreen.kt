/*
 * A Voyager screen that shows a level progress view and paces its loading animation by comparing
 * two status flows from GloryGameLevelScreenModel. Whenever the shown status differs from the most
 * recent one, it shows loading, waits, asks the model to sync the shown status, and repeats until
 * they match. A shown status that becomes redeemable opens the redeem screen once. Taps on a step
 * open the redeem screen or the step details. Parceling stores one int and recreates a fresh
 * instance, so no screen state survives it.
 */
package pt.bravitra.app.presentation.garriLia

import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import animation.LevelAnimationConfig
import cafe.adriel.voyager.androidx.AndroidScreen
import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import level.GloryGameLevelContent
import level.GloryGameLevelScreenModel
import navigation.LocalMainNavigator
import pan.PanModel
import pt.bravitra.app.data.remote.models.response.garriLia.GarriLiaStatus
import pt.bravitra.app.presentation.main.MainActivity
import pt.bravitra.app.presentation.garriLia.redeem.GarriLiaRedeemScreen
import pt.bravitra.app.presentation.garriLia.stepDetails.GarriLiaStepDetailsScreen
import screens.wrapScreen
import steps.StepsModel

class MelraNorScreen : AndroidScreen(), Parcelable {
    val soundModel by lazy { PanModel() }
    val stepsModel by lazy { StepsModel() }

    @Composable
    override fun Content() {
        val screenModel = getScreenModel<GloryGameLevelScreenModel>()

        soundModel.Observe()

        // The steps model is only observed when recommendations are on, but its state is still
        // collected below and passed to the content.
        if (screenModel.isRecommendationEnabled) {
            stepsModel.Observe()
        }

        val parentNavigator = LocalMainNavigator.current
        val navigator = LocalNavigator.currentOrThrow
        // The cast throws if the composition's context is not a MainActivity.
        val mainActivity = LocalContext.current as MainActivity

        val status by screenModel.mostRecentStatus.collectAsState()
        val statusState by screenModel.shownStatus.collectAsState(initial = null)
        var isLoading by remember { mutableStateOf(false) }

        val defaultValues = LevelAnimationConfig()

        // Redirection is armed only after a shown status with canRedeem == false has been seen, so
        // a status that is already redeemable when first shown does not redirect.
        var allowRedeemRedirection by remember { mutableStateOf(false) }

        LaunchedEffect(Unit) {
            screenModel.onStart()
        }

        // Whenever either status changes, Compose cancels the running block, including any pending
        // delay or child launch, and starts it again with the new values.
        LaunchedEffect(
            key1 = statusState,
            key2 = status
        ) {
            if (!allowRedeemRedirection) {
                allowRedeemRedirection = statusState?.canRedeem == false
            }

            statusState?.let { hasMissedStatuses(it, status) }

            // hasStatusChanged is false while statusState is null, so loading stays off until the
            // first shown status arrives.
            if (!hasStatusChanged(statusState, status)) {
                isLoading = false
            } else {
                isLoading = true

                // The wait is one and a half animation durations; with a duration of 400 this
                // would be 600 ms.
                delay((defaultValues.duration * 1.5f).toLong())

                screenModel.syncShownStatus()
                // The non-null assertion holds because hasStatusChanged returned true. If levels
                // still differ outside a transition, loading stays on, and the next shownStatus
                // emission restarts this block to step again.
                if (!hasMissedStatuses(statusState!!, status)) {
                    isLoading = false
                }
            }

            // A redeemable status opens the redeem screen once, after a short loading animation
            if (statusState?.canRedeem == true && allowRedeemRedirection && screenModel.isRedeemEnabled) {
                // This runs as a child of the effect's scope, so a status change during the 2.5 s
                // of delays cancels the redirect. The flag is cleared before the first delay.
                launch {
                    allowRedeemRedirection = false
                    isLoading = true
                    delay(1_500)
                    isLoading = false
                    delay(1_000)

                    // This guard keeps a repeated trigger from stacking a second redeem screen.
                    if (navigator.lastItem !is GarriLiaRedeemScreen) {
                        navigator.push(GarriLiaRedeemScreen(statusState!!.level))
                    }
                }
            }
        }

        val dialogState by screenModel.uiState.collectAsState(initial = null)
        val soundState by soundModel.state.collectAsState()
        val stepsData by stepsModel.state.collectAsState()

        val panX by animateFloatAsState(soundState.panX)
        val panY by animateFloatAsState(soundState.panY)

        // Nothing is drawn until uiState emits its first value.
        dialogState?.let { state ->
            GloryGameLevelContent(
                dialogData = state,
                isLoading = isLoading,
                panX = panX,
                panY = panY,
                currentLevel = stepsData.currentLevel,
                isRecommendationEnabled = screenModel.isRecommendationEnabled,
                navigateBackHome = {
                    navigator.pop()
                },
                openRequestedUrl = {
                    openUrl(mainActivity, screenModel.requestedUrl)
                },
                openSound = { sound ->
                    screenModel.onSoundStateChanged(sound)
                },
                openStepDetailsOrRedeem = { step ->
                    if (screenModel.isRedeemEnabled &&
                        screenModel.shownStatus.value?.canRedeem == true &&
                        screenModel.shownStatus.value?.level == step
                    ) {
                        // The check reads shownStatus.value at tap time. It only redirects when
                        // the tapped step is the redeemable shown level.
                        if (navigator.lastItem !is GarriLiaRedeemScreen) {
                            navigator.push(GarriLiaRedeemScreen(step))
                        }
                    } else {
                        // Step details go onto the parent navigator, wrapped, rather than this
                        // screen's own navigator.
                        screenModel.onOpenStepDetails()

                        parentNavigator.push(
                            wrapScreen(
                                GarriLiaStepDetailsScreen(step)
                            )
                        )
                    }
                },
                openGarriLiaRecipes = {
                    openUrl(mainActivity, screenModel.recipesUrl)
                },
            )
        }
    }

    /**
     * For example, shown level 2 and latest level 4 with isTransition true and
     * isTransitionComplete false gives false. The same levels outside a transition give true.
     */
    private fun hasMissedStatuses(shownStatus: GarriLiaStatus, mostRecentStatus: GarriLiaStatus): Boolean {
        val isTransition = shownStatus.isTransition
        val isTransitionComplete = shownStatus.isTransitionComplete
        return mostRecentStatus.level - shownStatus.level != 0 && (!isTransition || isTransitionComplete)
    }

    /**
     * Only level, progress and reward are compared. A null shown status counts as unchanged.
     */
    private fun hasStatusChanged(shownStatus: GarriLiaStatus?, mostRecentStatus: GarriLiaStatus): Boolean =
        shownStatus != null && (
            shownStatus.level != mostRecentStatus.level ||
                shownStatus.progress != mostRecentStatus.progress ||
                shownStatus.reward != mostRecentStatus.reward
            )

    /**
     * startActivity throws ActivityNotFoundException when no app can handle the VIEW intent for
     * the parsed URI.
     */
    private fun openUrl(activity: MainActivity, url: String) {
        val uri = Uri.parse(url)
        activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MelraNorScreen> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<MelraNorScreen> {
        override fun createFromParcel(parcel: Parcel): MelraNorScreen {
            parcel.readInt()
            return MelraNorScreen()
        }

        override fun newArray(size: Int): Array<MelraNorScreen?> = arrayOfNulls(size)
    }
}
