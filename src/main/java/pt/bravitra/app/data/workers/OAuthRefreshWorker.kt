/*
 * Runs one OAuth token refresh through the injected repository as a Hilt-assisted WorkManager job.
 * enqueue, cancelRefresh and observeWorkInfo all use the same literal unique work name, so callers
 * start, stop and watch one shared refresh. Each failure output carries the exception message plus
 * a boolean that tells an invalid-grant rejection apart from any other error.
 */
package pt.bravitra.app.data.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.lifecycle.LiveData
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Operation
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.auth.OAuthTokenRepository
import app.log.Logger
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import pt.bravitra.app.data.remote.exceptions.InvalidGrantException

@HiltWorker
class OAuthRefreshWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val oAuthTokensAgent: OAuthTokenRepository,
) : CoroutineWorker(
        context,
        params,
    ) {
    override suspend fun doWork(): Result {
        return try {
            oAuthTokensAgent.refresh(Unit)
            Result.success()
        } catch (e: InvalidGrantException) {
            // This branch must stay ahead of the Throwable catch, which would otherwise also take
            // invalid grants and report the flag as false; this case is not logged.
            Result.failure(
                Data
                    .Builder()
                    .putString("o_auth_refresh_worker_result_failure", e.message)
                    .putBoolean("o_auth_refresh_worker_result_failure_invalid_grant", true)
                    .build(),
            )
        } catch (e: Throwable) {
            // Only unexpected errors are logged before the failure result is built.
            Logger.logErrorThrowable(e)
            Result.failure(
                Data
                    .Builder()
                    .putString("o_auth_refresh_worker_result_failure", e.message)
                    .putBoolean("o_auth_refresh_worker_result_failure_invalid_grant", false)
                    .build(),
            )
        }
    }

    companion object {
        fun cancelRefresh(context: Context) {
            WorkManager.getInstance(context).cancelUniqueWork("OAuthRefreshWorker")
        }

        fun enqueue(context: Context): Operation {
            Logger.tag("refreshToken").logVerbose("OAuthRefreshWorker enqueue")
            // KEEP leaves an already pending or running refresh in place, so repeated calls don't
            // stack requests; unlike the widget job, no constraints are set.
            return WorkManager.getInstance(context).enqueueUniqueWork(
                "OAuthRefreshWorker",
                ExistingWorkPolicy.KEEP,
                OneTimeWorkRequestBuilder<OAuthRefreshWorker>().build(),
            )
        }

        fun observeWorkInfo(context: Context): LiveData<List<WorkInfo>> {
            // The LiveData lists the WorkInfo for this unique name, so observers can read the
            // failure keys and the invalid-grant flag from its output data.
            return WorkManager.getInstance(context).getWorkInfosForUniqueWorkLiveData("OAuthRefreshWorker")
        }
    }
}
