// Stands in for the app's backend: the server's state in memory (accounts, tokens, SMS codes,
// e-mail checks, shopping lists) and the routing of each request to its handler.
package backend

import pt.bravitra.app.data.local.models.banners.CommunicationBanner
import pt.bravitra.app.data.local.models.cardBalance.CardBalance
import pt.bravitra.app.data.local.models.clubs.Club
import pt.bravitra.app.data.local.models.coupons.Coupon
import pt.bravitra.app.data.local.models.oAuth.OAuthTokens
import pt.bravitra.app.data.local.models.takeaway.TakeAwayOrder
import pt.bravitra.app.data.remote.models.request.CommunicationPreferences
import pt.bravitra.app.data.remote.models.request.DeviceTokenRequest
import pt.bravitra.app.data.remote.models.response.Consent
import pt.bravitra.app.data.remote.models.response.FuelBenefits
import pt.bravitra.app.data.remote.models.response.LoyaltyCard
import pt.bravitra.app.data.remote.models.response.LoyaltyCardAssociation
import pt.bravitra.app.data.remote.models.response.MelmeVik
import pt.bravitra.app.data.remote.models.response.ShoppingList
import pt.bravitra.app.data.remote.models.response.Store
import pt.bravitra.app.data.remote.models.user.User
import java.security.SecureRandom
import java.util.UUID

class Backend(internal val seed: Seed, internal val port: Int) {

    internal val accounts = mutableListOf<Account>()
    internal val cards = seed.cards.toMutableList()
    // The seed names a document by its path on this server, whatever port it serves.
    internal val consents = seed.consents.map { it.copy(privacyUrl = address(it.privacyUrl), termsOfUseUrl = address(it.termsOfUseUrl)) }
    internal val lists = mutableMapOf<String, ShoppingList>()
    internal val images = mutableMapOf<String, ByteArray>()
    internal val jalneVelPrizes = seed.jalneVel?.prizeCouponIds.orEmpty().toMutableList()

    private val routes = mutableListOf<Route>()
    private val sessions = mutableMapOf<String, Session>()
    private val refreshTokens = mutableMapOf<String, Session>()
    private val sms = mutableMapOf<String, Sms>()
    internal val emailChecks = mutableMapOf<String, EmailCheck>()
    internal val signUps = mutableMapOf<String, SignUp>()
    internal val recoveryCodes = mutableMapOf<String, String>()
    private var lastSignUpPhone: String? = null
    private val random = SecureRandom()

    init {
        seed.users.forEach { seedUser ->
            accounts += Account(seedUser.profile, seedUser.pin, seed).apply {
                defaultStoreId = seedUser.defaultStoreId
                cardBalance = seedUser.cardBalance
                points = seedUser.points
                savings = seedUser.savings
                fuelBenefits = seedUser.fuelBenefits
                garriLiaPoints = seedUser.garriLiaPoints
                qualaVikPoints = seedUser.qualaVikPoints
                purchases = seedUser.purchases
                invites += seedUser.invites
                orders += seedUser.takeAwayOrders
            }
        }
        // A seeded list is its owner's default, as the first list made is.
        seed.shoppingLists.forEach { list ->
            lists[list.id] = list
            accounts.first { it.profile.userId == list.userId }.defaultListId = list.id
        }
        identityRoutes()
        accountRoutes()
        shopRoutes()
        gameRoutes()
    }

    @Synchronized
    fun dispatch(call: Call): Any? {
        val route = routes.firstOrNull { it.method == call.method && it.matches(call) }
            ?: return Raw(404, "text/plain", "No endpoint ${call.method} ${call.path}".toByteArray())
        return route.handler(call)
    }

    @Synchronized
    fun expireAccessTokens() {
        sessions.values.forEach { it.expiresAt = 0L }
    }

    /**
     * An endpoint anyone may call.
     */
    internal fun open(method: String, path: String, handler: (Call) -> Any?) {
        routes += Route(method, path.split('/'), handler)
    }

    /**
     * An endpoint for the signed-in user: a missing, unknown or lapsed access token answers 401.
     */
    internal fun user(method: String, path: String, handler: (Call, Account) -> Any?) {
        routes += Route(method, path.split('/')) { call -> handler(call, authenticate(call)) }
    }

    internal class Route(val method: String, private val pattern: List<String>, val handler: (Call) -> Any?) {
        fun matches(call: Call): Boolean {
            if (pattern.size != call.segments.size) return false
            val params = mutableMapOf<String, String>()
            pattern.zip(call.segments).forEach { (part, segment) ->
                when {
                    part.startsWith("{") -> params[part.trim('{', '}')] = segment
                    !part.equals(segment, ignoreCase = true) -> return false
                }
            }
            call.params.putAll(params)
            return true
        }
    }

    // Tokens

    internal class Session(val userId: String?, val phone: String, var expiresAt: Long)

    internal fun issueTokens(userId: String?, phone: String): OAuthTokens {
        val session = Session(userId, phone, System.currentTimeMillis() + seed.accessTokenSeconds * 1000)
        val tokens = OAuthTokens(token(), token(), seed.accessTokenSeconds)
        sessions[tokens.accessToken] = session
        refreshTokens[tokens.refreshToken] = session
        return tokens
    }

    /**
     * Trades a refresh token for a new pair; each refresh token works once.
     */
    internal fun refresh(refreshToken: String?): OAuthTokens {
        val session = refreshTokens.remove(refreshToken.orEmpty())
            ?: throw IdentityFailure(400, "invalid_grant", "O token de renovação é desconhecido ou já foi usado")
        if (session.userId != null && accounts.none { it.profile.userId == session.userId }) {
            throw IdentityFailure(400, "invalid_grant", "A conta já não existe")
        }
        return issueTokens(session.userId, session.phone)
    }

    internal fun refreshSession(refreshToken: String?): Session? = refreshTokens[refreshToken.orEmpty()]

    private fun session(call: Call): Session? {
        val token = call.header("Authorization")?.removePrefix("Bearer")?.trim().orEmpty()
        return sessions[token]?.takeIf { it.expiresAt > System.currentTimeMillis() }
    }

    internal fun authenticate(call: Call): Account = session(call)?.userId
        ?.let { userId -> accounts.firstOrNull { it.profile.userId == userId } }
        ?: throw IdentityFailure(401, "invalid_token", "É preciso um token de acesso válido")

    internal fun revoke(account: Account) {
        sessions.values.removeAll { it.userId == account.profile.userId }
        refreshTokens.values.removeAll { it.userId == account.profile.userId }
    }

    private fun token() = UUID.randomUUID().toString()

    /**
     * The phone number of the sign-up in progress: the token's, else the one last validated by SMS.
     */
    internal fun signUpPhone(call: Call): String =
        session(call)?.phone?.takeIf { signUps.containsKey(it) } ?: lastSignUpPhone
        ?: throw ApiFailure(403, 2000, "Valida primeiro o número por SMS")

    /**
     * The signed-in user when there is one; otherwise the account of the sign-up in progress.
     */
    internal fun accountOrSignUp(call: Call): Pair<Account?, String> {
        val session = session(call)
        val account = session?.userId?.let { userId -> accounts.firstOrNull { it.profile.userId == userId } }
        return if (account != null) account to account.profile.phoneNumber else null to signUpPhone(call)
    }

    // Accounts

    internal fun accountByPhone(phone: String): Account? = accounts.firstOrNull { it.profile.phoneNumber == phone }

    internal fun accountByEmail(email: String): Account? =
        accounts.firstOrNull { it.profile.email.equals(email, ignoreCase = true) }

    internal fun newUserId(): String = (100000 + random.nextInt(900000)).toString()

    internal fun store(id: Int): Store = seed.stores.firstOrNull { it.id == id }
        ?: throw ApiFailure(404, 5002, "Loja $id não encontrada")

    private fun address(path: String) = if (path.isEmpty()) path else "http://localhost:$port$path"

    internal fun latestConsent(type: String): Consent? = consents.lastOrNull { it.typeString == type }

    // SMS and e-mail

    internal class Sms(val code: String, val sentAt: Long) {
        var tries = 0
        var validated = false
    }

    /**
     * "Sends" a code to the phone: it is written to this server's log.
     */
    internal fun sendSms(phoneNumber: String?): String {
        val phone = phone(phoneNumber)
        sms[phone]?.let { last ->
            if (System.currentTimeMillis() - last.sentAt < SMS_DEBOUNCE_MILLIS) {
                throw ApiFailure(429, 5104, "Espera antes de pedires outro código")
            }
        }
        val code = String.format("%04d", random.nextInt(10_000))
        sms[phone] = Sms(code, System.currentTimeMillis())
        BackendServer.log("SMS to $phone: your code is $code")
        return code
    }

    /**
     * Checks a code sent to the phone: wrong 5100, expired 5101, already used 5102, too many tries
     * 5010.
     */
    internal fun checkSms(phoneNumber: String?, code: String?) {
        val phone = phone(phoneNumber)
        val sent = sms[phone] ?: throw ApiFailure(400, 5100, "Não foi enviado nenhum código para este número")
        when {
            sent.validated -> throw ApiFailure(400, 5102, "Este código já foi usado")
            sent.tries >= SMS_TRIES -> throw ApiFailure(400, 5010, "Demasiados códigos errados")
            System.currentTimeMillis() - sent.sentAt > SMS_LIFETIME_MILLIS -> throw ApiFailure(400, 5101, "O código expirou")
            sent.code != code -> {
                sent.tries++
                throw ApiFailure(400, 5100, "Código errado")
            }
        }
        sent.validated = true
    }

    internal fun validatedBySms(phone: String, code: String?): Boolean =
        sms[phone]?.let { it.validated && it.code == code } == true

    internal fun startSignUp(phone: String) {
        signUps.getOrPut(phone) { SignUp() }
        lastSignUpPhone = phone
    }

    internal class SignUp {
        var emailCheck: EmailCheck? = null
    }

    internal class EmailCheck(val email: String) {
        var confirmed = false
    }

    /**
     * "Sends" an e-mail with a confirmation link: it is written to this server's log.
     */
    internal fun sendEmailCheck(email: String): EmailCheck {
        val token = token()
        val check = EmailCheck(email)
        emailChecks[token] = check
        BackendServer.log("E-mail to $email: confirm it at http://localhost:$port/api/v2/identity/email/confirm/$token")
        return check
    }

    internal fun phone(text: String?): String {
        val phone = text.orEmpty().replace(" ", "")
        if (phone.isEmpty()) throw ApiFailure(400, 1002, "O número de telemóvel é obrigatório")
        // A Portuguese number is a mobile one only as 91, 92, 93 or 96 and seven digits more.
        val portuguese = phone.startsWith("+351") || phone.length == 9
        if (!PHONE.matches(phone) || portuguese && !PT_MOBILE.matches(phone)) throw ApiFailure(400, 1022, "Número de telemóvel inválido")
        // Numbers are kept and compared as the accounts hold them, with the country code.
        return if (phone.length == 9) "+351$phone" else phone
    }

    companion object {
        private val PHONE = Regex("^\\+?[0-9]{9,15}$")
        private val PT_MOBILE = Regex("^(\\+351)?9[1236][0-9]{7}$")
        private const val SMS_DEBOUNCE_MILLIS = 30_000L
        private const val SMS_LIFETIME_MILLIS = 5 * 60_000L
        private const val SMS_TRIES = 3
    }
}

/**
 * One user's account and everything the backend keeps for it.
 */
internal class Account(var profile: User, var pin: String, seed: Seed) {
    var card: LoyaltyCard? = null
    var defaultStoreId = -1
    var defaultListId: String? = null
    var cardBalance = CardBalance()
    var points = 0f
    var savings = 0f
    var fuelBenefits = FuelBenefits(fuelBenefitsToBeExpiredDateString = null)
    var preferences = CommunicationPreferences(notifications = true, onlinePublicity = false, sms = true, email = true)
    val coupons: MutableList<Coupon> = seed.coupons.toMutableList()
    val accepted = mutableMapOf<String, String>()
    val dismissedBanners = mutableSetOf<Int>()
    val clubs = mutableMapOf<String, Club>()
    val orders = mutableListOf<TakeAwayOrder>()
    val devices = mutableListOf<DeviceTokenRequest>()
    val invites = mutableListOf<LoyaltyCardAssociation>()
    var purchases: List<SeedPurchase> = emptyList()
    var garriLiaRegistered = false
    var garriLiaPoints = 0
    val garriLiaRedeemed = mutableSetOf<Int>()
    var jalneVelPlayed = false
    var qualaVikPoints = 0
    var emailCheck: Backend.EmailCheck? = null
    var melmeVik: MelmeVik? = null
    var pushClientId: String? = null

    init {
        profile.termPrivacyConsent?.let { accepted[it.typeString] = it.version }
        val cardNumber = profile.ompdId
        seed.cards.firstOrNull { it.cardNumber == cardNumber }?.let { seedCard ->
            card = LoyaltyCard(
                seedCard.cardNumber, profile.fullName.trim(), seedCard.type,
                LoyaltyCard.MelneRiaStatus.OwnerNoRequests, isPrimary = true,
            )
        }
    }

    fun visibleBanners(all: List<CommunicationBanner>) = all.filter { it.id !in dismissedBanners }
}
