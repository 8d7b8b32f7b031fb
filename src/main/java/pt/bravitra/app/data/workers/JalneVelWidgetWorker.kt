/*
 * Refreshes every placed instance of the Glance widget in a background WorkManager job. In the
 * companion, schedule and start both route to enqueue, which posts one unique one-time request
 * named after the class with REPLACE, and cancel removes it by the same name. doWork turns any
 * exception from the update into a failure result carrying its message.
 */
package pt.bravitra.app.data.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.jalnevel.widget.JalneVelAppWidget
import androidx.glance.appwidget.updateAll

class JalneVelWidgetWorker(
    private val context: Context,
    private val params: WorkerParameters,
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        try {
            val widget = JalneVelAppWidget()
            widget.updateAll(context)
        } catch (e: Exception) {
            // The exception message goes out under a fixed output key; if the message is null, the
            // key holds null.
            return Result.failure(
                Data
                    .Builder()
                    .putString("shaker_game_widget_result_failure", e.message)
                    .build(),
            )
        }
        return Result.success()
    }

    companion object {
        /**
         * TAG doubles as the unique work name, so cancel and enqueue address the same job only
         * while the class keeps this name.
         */
        private val TAG = JalneVelWidgetWorker::class.java.simpleName

        fun cancel(context: Context) {
            WorkManager.getInstance(context).cancelUniqueWork(TAG)
        }

        /** When the first widget is placed: its first refresh. */
        fun schedule(context: Context) = enqueue(context)

        /** When the game has changed the user's state: a refresh. */
        fun start(context: Context) = enqueue(context)

        fun enqueue(context: Context) {
            // The job waits until the device has a network connection and neither battery nor
            // storage is low.
            val constraints =
                Constraints
                    .Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .setRequiresBatteryNotLow(true)
                    .setRequiresStorageNotLow(true)
                    .build()
            val workRequest =
                OneTimeWorkRequestBuilder<JalneVelWidgetWorker>()
                    .setConstraints(constraints)
                    .build()

            // REPLACE cancels any pending or running request with this name before adding the new
            // one, so the newest refresh wins.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(TAG, ExistingWorkPolicy.REPLACE, workRequest)
        }
    }
}
