/*
 * Keeps OAuth tokens in a flow-backed cache and refreshes them through one of two token services,
 * chosen by a remote flag. A shared RefreshState flow coordinates callers with a background
 * refresh worker. getAccessToken checks the state and token expiry, and may mark NEEDS_REFRESH. It
 * then suspends until the state reaches SUCCEEDED, FAILED or RESETTING before reading the cache.
 * observeRefreshWork turns the worker's WorkInfo updates into state changes, re-enqueues cancelled
 * or blocked work, and sends failures through the tries agent. workInfoLiveData must be assigned
 * before observeRefreshWork runs, or the lateinit access throws.
 */
package app.auth

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.work.WorkInfo
import api.ControlledTokenService
import api.TokenService
import app.cache.OAuthTokensProvider
import app.error.ApiError
import app.log.Logger
import errors.ErrorEvents as ErrorReporter
import data.cache.FlowCachedValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import pt.bravitra.app.data.local.models.oAuth.OAuthTokens
import pt.bravitra.app.data.remote.exceptions.InvalidGrantException
import pt.bravitra.app.data.workers.OAuthRefreshWorker
import remoteconfig.RefreshTokenFeatureFlags

class OAuthTokenRepository(
    private val service: TokenService,
    private val controlledService: ControlledTokenService,
    private val refreshTokenConfigApi: RefreshTokenFeatureFlags,
    private val oAuthTriesAgent: OAuthTriesAgent,
    localDataProvider: OAuthTokensProvider,
) : FlowCachedValue<Unit, OAuthTokens>(
    localDataProvider = localDataProvider
) {
    // 18.25 days in milliseconds
    private val tokenValidityMillis = 1576800000L
    /**
     * Same value as the staleness window, so cached tokens count as stale and expired at the same
     * moment.
     */
    private val tokenExpiryMillis = 1576800000L

    /**
     * Refreshes from the stored refresh token and throws when nothing is stored. A blank refresh
     * token returns the stored tokens unchanged after a warning, with no network call.
     */
    override val fromNetwork: suspend (Unit) -> OAuthTokens = {
        val localTokens = store!!.load()?.value as OAuthTokens? ?: throw IllegalStateException("No OAuthTokens found")
        when {
            localTokens.refreshToken.isBlank() -> {
                Logger.logWarningThrowable(IllegalStateException("No OAuthTokens found"))
                localTokens
            }
            // The flag is read on every refresh, so toggling it switches services without
            // rebuilding the repository.
            refreshTokenConfigApi.isRefreshTokenControlledEndpointEnabled -> controlledService.refresh(localTokens.refreshToken)
            else -> service.refresh(localTokens.refreshToken)
        }
    }

    private suspend fun refreshWithAgent() {
        oAuthTriesAgent.refresh()
    }

    private suspend fun loadTokensViaAgent(): Boolean {
        return oAuthTriesAgent.loadTokens()
    }

    suspend fun observeRefreshWork(context: Context) {
        workInfoLiveData
            .firstWorkInfo()
            .filterNotNull()
            .distinctUntilChanged()
            .collect(RefreshResultCollector(context))
    }

    override suspend fun clear() {
        super.clear()
        // After clearing, the cached value is overwritten with a default OAuthTokens().
        save(Unit, OAuthTokens())
    }

    override val expiryTime get() = tokenExpiryMillis

    override val staleTime get() = tokenValidityMillis

    /**
     * Returns true only when the cached tokens are expired and no reset is running. Either way,
     * expired tokens go through markNeedsRefresh, which leaves an ongoing REFRESHING or RESETTING
     * untouched.
     */
    private suspend fun refreshExpiredTokens(): Boolean {
        val tokens = fetch(Unit)
        return if (tokens.isExpired()) {
            markNeedsRefresh()
            // A reset in progress shouldn't trigger a refresh
            state.value != RefreshState.RESETTING
         } else {
             false
         }
    }

    /**
     * Holds the worker's status list and is read by observeRefreshWork.
     */
    lateinit var workInfoLiveData: LiveData<List<WorkInfo>>

    enum class RefreshState {
        REFRESHING,
        NEEDS_REFRESH,
        RESETTING,
        FAILED,
        SUCCEEDED
    }
    /**
     * Starts at SUCCEEDED, so the first getAccessToken waits only if the cached tokens are
     * expired.
     */
    private val state = MutableStateFlow(RefreshState.SUCCEEDED)

    /**
     * Never downgrades an active refresh or reset. For example, REFRESHING stays REFRESHING, and
     * only SUCCEEDED or FAILED move to NEEDS_REFRESH.
     */
    fun markNeedsRefresh() {
        if (state.value != RefreshState.NEEDS_REFRESH &&
            state.value != RefreshState.REFRESHING &&
            state.value != RefreshState.RESETTING
        ) {
            state.value = RefreshState.NEEDS_REFRESH
        }
    }

    fun markResetting() {
        state.value = RefreshState.RESETTING
    }

    fun markSucceeded() {
        state.value = RefreshState.SUCCEEDED
    }

    fun getState() = state

    // We wait if it's already REFRESHING or if we're about to trigger a new refresh
    suspend fun getAccessToken(): String {
        // Because of short-circuiting, refreshExpiredTokens and its fetch run only when no refresh
        // is already pending or running.
        val needsRefresh = state.value == RefreshState.REFRESHING ||
            state.value == RefreshState.NEEDS_REFRESH ||
            refreshExpiredTokens()
        // The StateFlow replays its current value, so if the state is already SUCCEEDED, FAILED or
        // RESETTING, first() returns at once.
        if (needsRefresh) {
            // wait until the refresh finishes
            state.filterStateFlow()
                .first() // suspends until the value arrives
        }
        // Any failure while reading the tokens is logged and turned into an empty string, so
        // callers never get an exception from here.
        return try {
            fetch(Unit).accessToken
        } catch (throwable: Throwable) {
            Logger.logWarningThrowable(throwable)
            ""
        }
    }

    /*
    * Passes on only the SUCCEEDED, FAILED and RESETTING states
    * */
    private fun StateFlow<RefreshState>.filterStateFlow(): Flow<RefreshState> = object : Flow<RefreshState> {
        // Collects the state flow indefinitely; only the downstream first() ends the collection by
        // cancelling it.
        override suspend fun collect(collector: FlowCollector<RefreshState>) {
            this@filterStateFlow.collect {
                when (it) {
                    RefreshState.SUCCEEDED,
                    RefreshState.FAILED,
                    RefreshState.RESETTING,
                    -> collector.emit(it)
                    RefreshState.REFRESHING -> {
                    } //NO-OP
                    RefreshState.NEEDS_REFRESH -> {} //NO-OP
                }
            }
        }
    }

    /*
    This class handles the work states ENQUEUED, RUNNING, CANCELLED, SUCCEEDED, FAILED, and BLOCKED
     */
    private inner class RefreshResultCollector(private val context: Context) : FlowCollector<WorkInfo> {

        /**
         * Only SUCCEEDED and FAILED change the repository state; ENQUEUED and RUNNING are ignored.
         */
        override suspend fun emit(value: WorkInfo) {
            Logger.tag("refreshToken").logDebug(value.toString())
            when (value.state) {
                WorkInfo.State.SUCCEEDED -> {
                    state.value = RefreshState.SUCCEEDED
                }
                // A cancelled run is cleared and a fresh worker is enqueued, so refreshing
                // continues.
                WorkInfo.State.CANCELLED -> {
                    OAuthRefreshWorker.cancelRefresh(context)
                    OAuthRefreshWorker.enqueue(context)
                }
                WorkInfo.State.BLOCKED -> {
                    OAuthRefreshWorker.cancelRefresh(context)
                    OAuthRefreshWorker.enqueue(context)
                }
                WorkInfo.State.FAILED -> {
                    value.handleFailedState()
                }
                else -> {
                    // NO-OP
                }
            }
        }

        /**
         * Cancels the worker first, then checks the tokens through the agent. It reports an
         * invalid grant only when a refresh token is still stored, and finally marks FAILED unless
         * a reset is running.
         */
        private suspend fun WorkInfo.handleFailedState() {
            val resultMessage = outputData.getString("o_auth_refresh_worker_result_failure")
            val isInvalidGrant = outputData.getBoolean("o_auth_refresh_worker_result_failure_invalid_grant", false)
            Logger.tag("refreshToken").logDebug("OAuthRefreshWorker failed: $resultMessage")
            OAuthRefreshWorker.cancelRefresh(context)

            // If the agent reports unusable tokens, it refreshes through the agent, enqueues a new
            // worker and returns without changing the state, so waiters keep waiting.
            val isAccessTokenStillValid = loadTokensViaAgent()
            if (!isAccessTokenStillValid) {
                refreshWithAgent()
                OAuthRefreshWorker.enqueue(context)
                return
            }
            if (isInvalidGrant) {
                val localTokens = store!!.load()
                val refreshToken = (localTokens?.value as OAuthTokens?)?.refreshToken
                if (!refreshToken.isNullOrBlank()) {
                    ErrorReporter.report(InvalidGrantException(ApiError(resultMessage ?: "")))
                }
            }
            // A reset that started while the worker failed keeps RESETTING rather than being
            // overwritten by FAILED.
            if (this@OAuthTokenRepository.state.value != RefreshState.RESETTING) {
                this@OAuthTokenRepository.state.value = RefreshState.FAILED
            }
        }
    }
}

/**
 * Maps each emitted list to its first WorkInfo, or null when the list is empty; observeRefreshWork
 * drops those nulls.
 */
private fun LiveData<List<WorkInfo>>.firstWorkInfo(): Flow<WorkInfo?> {
    return FirstElementFlow(asFlow())
}

private class FirstElementFlow(private val upstream: Flow<List<WorkInfo>>) : Flow<WorkInfo?> {
    override suspend fun collect(collector: FlowCollector<WorkInfo?>) {
        upstream.collect(FirstElementCollector(collector))
    }
}

private class FirstElementCollector(
    private val downstream: FlowCollector<WorkInfo?>,
) : FlowCollector<List<WorkInfo>> {
    override suspend fun emit(value: List<WorkInfo>) {
        downstream.emit(value.getOrNull(0))
    }
}
