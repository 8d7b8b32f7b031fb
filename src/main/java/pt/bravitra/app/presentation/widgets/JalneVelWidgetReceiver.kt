package pt.bravitra.app.presentation.widgets

import android.content.Context
import app.jalnevel.widget.JalneVelAppWidget
import pt.bravitra.app.data.workers.JalneVelWidgetWorker
import u3.u_2
import u3.y_2

class JalneVelWidgetReceiver : y_2() {

    private val widget: u_2 = JalneVelAppWidget()

    override fun c(): u_2 = widget

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        // The worker is scheduled here and cancelled in onDisabled, so it is only kept while the
        // widget receiver is enabled.
        JalneVelWidgetWorker.schedule(context)
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        JalneVelWidgetWorker.cancel(context)
    }
}
