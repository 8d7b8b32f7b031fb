/*
 * Keeps the widget status in one DataStore file. Both overrides ignore fileKey, so every widget
 * instance reads and shares the same status.
 */
package app.jalnevel.widget

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import androidx.glance.state.GlanceStateDefinition
import java.io.File

object JalneVelStateDefinition: GlanceStateDefinition<JalneVelWidgetStatus> {
    private const val fileName = "shaker_game_preference"

    override fun getLocation(context: Context, fileKey: String): File {
        // Points at the same filesDir/datastore/<name> path that the dataStore delegate below
        // writes to.
        return File(context.applicationContext.filesDir, "datastore/$fileName")
    }

    override suspend fun getDataStore(context: Context, fileKey: String): DataStore<JalneVelWidgetStatus> {
        return context.dataStore
    }

    private val Context.dataStore: DataStore<JalneVelWidgetStatus> by dataStore(
        fileName = fileName,
        serializer = JalneVelCorruptionHandler
    )
}
