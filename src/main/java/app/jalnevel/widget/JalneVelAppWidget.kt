/*
 * Builds a home-screen Glance widget whose text and tap target depend on a status stored in the
 * DataStore from JalneVelStateDefinition. Each time it composes, provideGlance reads that status
 * through LocalState and maps it to a JalneVelWidgetState, redoing the mapping only when the
 * status changes. It then passes the result to showJalneVelWidget for drawing. The widget changes
 * only when the stored status changes, and this class never writes that status.
 */
package app.jalnevel.widget

import android.content.Context
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import androidx.glance.LocalState
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.action.actionStartActivity
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import androidx.glance.state.GlanceStateDefinition
import app.di2.StringRes
import pt.bravitra.app.presentation.main.MainActivity

class JalneVelAppWidget: GlanceAppWidget() {

    companion object {
        /**
         * All three sizes have the same 102dp height and differ only in width, so under
         * SizeMode.Responsive each declared size gets its own layout while the height-based halves
         * stay 51dp.
         */
        private val smallSize = DpSize(203.dp, 102.dp)
        private val mediumSize = DpSize(276.dp, 102.dp)
        private val largeSize = DpSize(349.dp, 102.dp)
    }

    override val stateDefinition: GlanceStateDefinition<*>
        get() = JalneVelStateDefinition

    override val sizeMode: SizeMode = SizeMode.Responsive(
        setOf(smallSize, mediumSize, largeSize)
    )

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            // The state definition yields JalneVelWidgetStatus, so this cast holds. Any other
            // state type would throw ClassCastException.
            val status = LocalState.current as JalneVelWidgetStatus
            // Keyed on status, so the localized strings are looked up again only when the status
            // changes, not on every recomposition.
            val state = remember(status) {
                toWidgetState(status, context)
            }
            showJalneVelWidget(state)
        }
    }

    /**
     * The when covers all three statuses. Both locked statuses open MainActivity with a
     * SHAKE_GAME_INTENT parameter holding a deep link string. Unlocked gives a null action, which
     * leaves the widget without a tap handler.
     */
    private fun toWidgetState(status: JalneVelWidgetStatus, context: Context): JalneVelWidgetState {
        return when (status) {
            JalneVelWidgetStatus.HomeLocked -> {
                JalneVelWidgetState(
                    title = context.getString(StringRes.shake_game_locked),
                    subtitle = context.getString(StringRes.shake_game_locked_description),
                    action = actionStartActivity<MainActivity>(
                        actionParametersOf(
                            ActionParameters.Key<String>("SHAKE_GAME_INTENT") to "bravitra-app://home/jalneVel/lock"
                        )
                    )
                )
            }

            JalneVelWidgetStatus.Unlocked -> {
                JalneVelWidgetState(
                    title = context.getString(StringRes.shake_game_unlocked),
                    subtitle = context.getString(StringRes.shake_game_unlocked_description),
                    action = null
                )
            }

            JalneVelWidgetStatus.BenefitsLocked -> {
                JalneVelWidgetState(
                    title = context.getString(StringRes.shake_game_benefits_locked),
                    subtitle = context.getString(StringRes.shake_game_benefits_locked_description),
                    action = actionStartActivity<MainActivity>(
                        actionParametersOf(
                            ActionParameters.Key<String>("SHAKE_GAME_INTENT") to "bravitra-app://benefits/lock"
                        )
                    )
                )
            }
        }
    }
}
