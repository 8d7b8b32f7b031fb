/*
 * Wraps a remote loyalty card service, a card cache, several refreshable caches and a preferences
 * store behind suspend methods. Most methods run their work inside runSuspendCatchingAlt, while
 * the two invoice requests catch exceptions themselves and map them to sealed result types.
 * Registration calls write to the service first and then patch the cached card with fields from
 * the response. Clubs codes can be refreshed from the promotion cache and persisted through
 * prefsManager.
 */
package app.session

import api.LoyaltyCardService
import app.coupons.CouponsRepository
import app.coupons.FuelBenefitsRefresh
import app.coupons.LoyaltyCardCache
import app.coupons.PromotionCache
import app.coupons.SavingsRefresh
import pt.bravitra.app.data.remote.exceptions.base.BaseException
import pt.bravitra.app.data.remote.models.response.MelmeVik
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import pt.bravitra.app.data.local.models.loyaltyCard.MelneRiaCardProvisory
import pt.bravitra.app.data.local.models.loyaltyCard.VirtualLoyaltyCardAddress
import pt.bravitra.app.data.local.models.loyaltyCard.VirtualLoyaltyCardPermissions
import pt.bravitra.app.data.remote.exceptions.http.NoConnectionException
import pt.bravitra.app.data.remote.models.request.MelmeVikRequest
import pt.bravitra.app.data.remote.models.request.LoyaltyCardInviteResponseRequest
import pt.bravitra.app.data.remote.models.request.PhoneRequest
import pt.bravitra.app.data.remote.models.request.VirtualCardRequest
import core.result.runSuspendCatchingAlt
import app.ui.util.removeSpaces

class LoyaltyRepository(
    private val service: LoyaltyCardService,
    private val loyaltyCardAgent: LoyaltyCardCache,
    private val prefsManager: PrefsManager,
    private val clubsCodesAgent: PromotionCache,
    private val couponsAgent: CouponsRepository,
    private val fuelBenefitsAgent: FuelBenefitsRefresh,
    private val savingsAgent: SavingsRefresh
) {

    /**
     * The fetched clubs codes are emitted once but never stored or read, so the fetch only runs
     * before flatMapLatest switches to observing the card cache; callers then see the cache's
     * emissions.
     */
    fun cardsFlow() = flow {
        emit(runSuspendCatchingAlt { clubsCodesAgent.fetch(Unit) })
    }
        .flatMapLatest { loyaltyCardAgent.observe(Unit) }

    /**
     * Spaces are removed from the number before the request is built, so a number typed with
     * spaces is sent without them.
     */
    suspend fun requestPhoneVerification(phoneNumber: String) = runSuspendCatchingAlt {
        val request = PhoneRequest(phoneNumber.removeSpaces())

        service.melmeVikStatus(request)
    }

    suspend fun refreshCardsList() = runSuspendCatchingAlt {
        loyaltyCardAgent.fetchLoyaltyCard(Unit)
    }

    suspend fun refreshPrideRel() =
        runSuspendCatchingAlt { loyaltyCardAgent.loadLoyaltyCard() }

    suspend fun updateLoyaltyCard() =
        runSuspendCatchingAlt { loyaltyCardAgent.refresh(Unit) }

    /**
     * Both refresh overloads are called in this order, the no-argument one first. If the first
     * call throws, the second never runs. refreshAgents ends with the same pair.
     */
    suspend fun updateLoyaltyCardQuietly() =
        runSuspendCatchingAlt {
            loyaltyCardAgent.refresh()

            loyaltyCardAgent.refresh(Unit)
        }

    /**
     * Returns whatever was last written by storeClubsCodes, including values saved by
     * refreshClubsCodes.
     */
    fun getStoredClubsCodes(): List<String> = prefsManager.loadClubsCodes()

    fun storeClubsCodes(response: List<String>) = prefsManager.saveClubsCodes(response)

    suspend fun getElectronicInvoices(): ElectronicInvoicesResult {
        // Only a NoConnectionException becomes a FailureResult. Any other error is rethrown to the
        // caller, unlike requestMelmeVik, which returns every error.
        return try {
            ElectronicInvoicesResult.SuccessResult(service.getRequests())
        } catch (exception: NoConnectionException) {
            ElectronicInvoicesResult.ErrorResult.FailureResult(exception)
        }
    }

    /**
     * The invoice argument is sent in the phoneNumber field, and email defaults to an empty
     * string. Only BaseException is mapped to a FailureResult. If the response is not a MelmeVik,
     * the cast raises ClassCastException, which escapes this method.
     */
    suspend fun requestMelmeVik(invoice: String, email: String = ""): InvoiceResult {
        val secondsRequest = MelmeVikRequest(phoneNumber = invoice.removeSpaces(), email = email)

        return try {
            InvoiceResult.SuccessResult(service.melmeVik(secondsRequest) as MelmeVik)
        } catch (exception: BaseException) {
            InvoiceResult.ErrorResult.FailureResult(exception)
        }
    }

    /**
     * No email is passed, so the default is used. requestMelmeVik strips spaces again,
     * which leaves an already stripped code unchanged.
     */
    suspend fun requestInvoiceByCode(code: String): InvoiceResult = requestMelmeVik(code.removeSpaces())

    /**
     * subscribe is sent as hasApproved, so true answers the invite with approval.
     */
    suspend fun acceptLoyaltyCard(id: String, subscribe: Boolean) =
        runSuspendCatchingAlt {
            service.replyToInvite(
                LoyaltyCardInviteResponseRequest(
                    id = id,
                    hasApproved = subscribe
                )
            )
        }

    /**
     * The steps run one after another. The card status result is discarded, and an exception in
     * any step skips every step after it.
     */
    suspend fun refreshAgents() =
        runSuspendCatchingAlt {
            service.getCardStatus()

            loyaltyCardAgent.refresh()

            couponsAgent.refresh()

            fuelBenefitsAgent.refresh()

            savingsAgent.refresh()

            loyaltyCardAgent.refresh(Unit)
        }

    /**
     * Virtual loyalty card registration.
     */
    suspend fun registerVirtualCard(
        customerName: String,
        customerSurname: String,
        email: String,
        mobile: String,
        analytics: Boolean,
        communication: Boolean,
        geolocation: Boolean
    ) = runSuspendCatchingAlt {
        // The arguments are positional: email and mobile form the address, and the three flags
        // form the permissions in the order analytics, communication, geolocation.
        val request = VirtualCardRequest(
            customerName, customerSurname,
            VirtualLoyaltyCardAddress(email, mobile),
            VirtualLoyaltyCardPermissions(analytics, communication, geolocation)
        )

        // The service response is the method's result. Afterwards, the cached card is read, its
        // number, type and status are replaced from the response, and the copy is saved back. This
        // save happens only if registration returned without throwing.
        service.registerVirtualCard(request).also { response ->
            // Update the locally saved loyalty card with the response details
            loyaltyCardAgent.fetchLoyaltyCard(Unit).copy(
                cardNumber = response.cardNumber,
                type = response.cardType,
                melneRiaStatus = response.melneRiaStatus
            ).let { loyaltyCard -> loyaltyCardAgent.save(Unit, loyaltyCard) }
        }
    }

    /**
     * Poupa+ card registration.
     */
    suspend fun registerMelneRiaCard(cardCode: String, cardHash: String) =
        runSuspendCatchingAlt {
            // Spaces are stripped from the card code, but the hash is passed unchanged.
            val virtualCard = MelneRiaCardProvisory(
                hashedCardNumber = cardHash,
                cardNumber = cardCode.removeSpaces()
            )

            // Only the card type and status are taken from the response. The cached card keeps its
            // other fields.
            service.registerCard(virtualCard).also { response ->
                // Update the locally saved loyalty card with the response details
                loyaltyCardAgent.fetchLoyaltyCard(Unit).copy(
                    type = response.cardType,
                    melneRiaStatus = response.melneRiaStatus
                ).let { loyaltyCard -> loyaltyCardAgent.save(Unit, loyaltyCard) }
            }
        }

    /**
     * Only the name field of the card status is returned.
     */
    suspend fun fetchCardOwner() =
        runSuspendCatchingAlt { service.getCardStatus().name }

    suspend fun getVirtualCardConsents() = runSuspendCatchingAlt { service.getVirtualCardConsents() }

    /**
     * The refreshed codes are written to prefsManager, so later getStoredClubsCodes calls return
     * them.
     */
    suspend fun refreshClubsCodes() = runSuspendCatchingAlt { storeClubsCodes(clubsCodesAgent.refresh(Unit)) }
}
