/*
 * Combines several Unit-keyed caches and a remote service into the repository for the draw
 * feature. Most streams are gated by observeChosenStore, which yields null or the registration
 * flag; observeStatus and observeRegistration switch their inner cache streams on that value.
 * syncDrawStatus refreshes caches, and refreshDetails then copies the status cache into the
 * shown-status cache that observeStatus reads.
 */
package app.session

import api.QualaVikRepository as QualaVikService
import app.coupons.ChosenStoreAgent
import app.coupons.UserProfileAgent
import app.consent.ConsentAcceptor
import app.consent.ConsentCache
import app.consent.QualaVikCache
import app.consent.QualaVikStatusCache
import app.consent.QualaVikStatusRefreshCache
import pt.bravitra.app.data.remote.models.response.Consent
import core.result.runSuspendCatchingAlt
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest

class QualaVikRepository(
    private val qualaVikConsentsAgent: ConsentCache,
    private val qualaVikIsRegisteredAgent: ConsentAcceptor,
    private val qualaVikStatusAgent: QualaVikStatusRefreshCache,
    private val qualaVikShownStatusAgent: QualaVikStatusCache,
    private val qualaVikDetailsAgent: QualaVikCache,
    private val userProfileAgent: UserProfileAgent,
    private val chosenStoreAgent: ChosenStoreAgent,
    private val qualaVikService: QualaVikService
) {
    /**
     * This is a getter, so the list is read from the service again on every access, which means
     * once per chosen-store emission.
     */
    private val qualaVikIds get() = qualaVikService.getDrawList()

    suspend fun submitConsents(consent: Consent) = runSuspendCatchingAlt {
        qualaVikIsRegisteredAgent.acceptConsents(consent)
    }

    /**
     * The status cache is refreshed only when the freshly refreshed registration value is exactly
     * true; null or false skips it, and the wrapper's result is discarded.
     */
    suspend fun syncDrawStatus() {
        runSuspendCatchingAlt {
            qualaVikIsRegisteredAgent.refresh(Unit)
            val hasEnabledNatalContestWithoutPrize = qualaVikIsRegisteredAgent.fetch(Unit) == true
            if (hasEnabledNatalContestWithoutPrize) {
                qualaVikStatusAgent.refresh(Unit)
            }
        }
    }

    suspend fun fetchDrawStatus() = runSuspendCatchingAlt {
        qualaVikConsentsAgent.fetch(Unit)
    }

    fun observeRefresh() = qualaVikDetailsAgent.observe(Unit)

    val drawId get() = qualaVikService.getDrawMessage()

    /**
     * Non-true values are dropped rather than mapped, so after a false or null the last
     * shown-status stream keeps emitting.
     */
    fun observeStatus() = observeChosenStore().filter { it == true }.flatMapLatest {
        qualaVikShownStatusAgent.observe(Unit)
    }

    /**
     * Unlike observeStatus, a non-true value switches to a stream holding a single null.
     */
    fun observeRegistration() = observeChosenStore().flatMapLatest { areStoresEnabled ->
        if (areStoresEnabled == true) qualaVikStatusAgent.observe(Unit) else MutableStateFlow(null)
    }

    // stores listed by the service emit null instead of the registration state
    fun observeChosenStore() = chosenStoreAgent.observe(Unit).flatMapLatest { chosenStore ->
        if (qualaVikIds.contains(chosenStore?.id)) MutableStateFlow(null)
        else qualaVikIsRegisteredAgent.observe(Unit)
    }

    /**
     * This returns the flag or null from observeChosenStore, not a store object.
     */
    suspend fun getChosenStoreOnce() = observeChosenStore().first()

    /**
     * Copies whatever the status cache currently returns into the cache that observeStatus emits
     * from.
     */
    suspend fun refreshDetails() {
        runSuspendCatchingAlt {
            qualaVikShownStatusAgent.save(Unit, qualaVikStatusAgent.fetch(Unit))
        }
    }
}
