/*
 * Links the Glance JalneVel app widget to the Android widget broadcasts and ties a background
 * worker to the widget's lifetime: the worker is scheduled when the first widget instance is added
 * and cancelled when the last one is removed.
 */
package pt.bravitra.app.presentation.widgets

import android.content.Context
import app.jalnevel.widget.JalneVelAppWidget
import pt.bravitra.app.data.workers.JalneVelWidgetWorker
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

class JalneVelWidgetReceiver : GlanceAppWidgetReceiver() {

    private val widget: GlanceAppWidget = JalneVelAppWidget()

    override val glanceAppWidget: GlanceAppWidget get() = widget

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        JalneVelWidgetWorker.schedule(context)
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        JalneVelWidgetWorker.cancel(context)
    }
}
