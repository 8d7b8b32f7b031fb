package preferences

import android.content.Context
import widget.ShakeGameWidget

/** The shake game widget's state as the game leaves it: open while today's game is, locked once it is played. */
object WidgetPreferences {
    suspend fun setEnabled(context: Context, enabled: Boolean) = ShakeGameWidget.updateWidget(context, enabled)
}
