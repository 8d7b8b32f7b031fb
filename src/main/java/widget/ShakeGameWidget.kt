package widget

import android.content.Context
import app.jalnevel.widget.JalneVelStateDefinition
import app.jalnevel.widget.JalneVelWidgetStatus

/** Puts the user's shake game state where the home-screen widget reads it; JalneVelWidgetWorker redraws it. */
object ShakeGameWidget {
    /** [hasGame]: true, a game is open today; false, it was played; null, the user has no game. */
    suspend fun updateWidget(context: Context, hasGame: Boolean?) {
        val status = when (hasGame) {
            true -> JalneVelWidgetStatus.Unlocked
            false -> JalneVelWidgetStatus.HomeLocked
            null -> JalneVelWidgetStatus.BenefitsLocked
        }
        JalneVelStateDefinition.getDataStore(context, "").updateData { status }
    }
}
