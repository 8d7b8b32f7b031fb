// Stands in for the app's backend: the identity server and onboarding (tokens, SMS codes, sign-in,
// sign-up, e-mail confirmation, PIN recovery).
package backend

import app.notify.NotificationChannel
import pt.bravitra.app.data.local.models.loyaltyCard.MelneRiaCardToRegister
import pt.bravitra.app.data.remote.models.request.CardOwnerRequest
import pt.bravitra.app.data.remote.models.request.OnboardingUserLoginRequest
import pt.bravitra.app.data.remote.models.request.PhoneRequest
import pt.bravitra.app.data.remote.models.request.RecoveryPinRequest
import pt.bravitra.app.data.remote.models.request.RegisterRequest
import pt.bravitra.app.data.remote.models.request.SendSmsRequest
import pt.bravitra.app.data.remote.models.request.ValidateAndSendEmailRequest
import pt.bravitra.app.data.remote.models.request.ValidateSmsRequest
import pt.bravitra.app.data.remote.models.response.AvailableMelneRiaCardListResponse
import pt.bravitra.app.data.remote.models.response.CardOwnerResponse
import pt.bravitra.app.data.remote.models.response.Consent
import pt.bravitra.app.data.remote.models.response.LoyaltyCard
import pt.bravitra.app.data.remote.models.response.LoyaltyCardAssociation
import pt.bravitra.app.data.remote.models.response.OnboardingUserLoginResponse
import pt.bravitra.app.data.remote.models.response.SupportedCountriesResponse
import pt.bravitra.app.data.remote.models.response.VerifyNumber
import pt.bravitra.app.data.remote.models.response.WeltaNexResponse
import pt.bravitra.app.data.remote.models.response.authenticationv2.SmsValidationAuthenticationResponse
import pt.bravitra.app.data.remote.models.user.ConsentUserVersion
import pt.bravitra.app.data.remote.models.user.User

internal fun Backend.identityRoutes() {
    open("POST", "v2/identity/connect/token") { call -> refresh(call.form("refresh_token")) }

    open("POST", "v2/identity/onboarding/refreshtoken") { call -> refresh(call.form("refresh_token")) }

    open("POST", "v2/identity/connect/push") { call ->
        val session = refreshSession(call.form("refresh_token"))
            ?: throw IdentityFailure(400, "invalid_grant", "O token de renovação é desconhecido")
        accounts.firstOrNull { it.profile.userId == session.userId }?.pushClientId = call.form("client_id")
        Unit
    }

    open("GET", "v2/identity/onboarding/countries") { SupportedCountriesResponse(seed.countries) }

    open("GET", "v2/consents/latest") { consents.map { it.typeString }.distinct().mapNotNull { latestConsent(it) } }

    open("POST", "v2/identity/onboarding/login") { call ->
        val request = call.body(OnboardingUserLoginRequest::class.java)
        val account = accountByPhone(phone(request.phoneNumber)) ?: throw ApiFailure(404, 5000, "Não há utilizador com este número de telemóvel")
        if (account.pin != request.password) throw ApiFailure(403, 5007, "PIN errado")
        request.consents?.let { accept(account, it) }
        OnboardingUserLoginResponse(account.profile, issueTokens(account.profile.userId, account.profile.phoneNumber))
    }

    open("POST", "v2/identity/onboarding/verifynumber") { call ->
        val phone = phone(call.body(PhoneRequest::class.java).phoneNumber)
        val terms = latestConsent(Consent.Type.TermsPrivacy.key) ?: Consent()
        val account = accountByPhone(phone)
        when {
            account == null -> VerifyNumber(404, "Not registered", terms)
            account.accepted[terms.typeString] != terms.version -> VerifyNumber(220, "Terms changed", terms)
            else -> VerifyNumber(200, "Registered", terms)
        }
    }

    open("POST", "v2/identity/onboarding/sms") { call ->
        sendSms(call.body(SendSmsRequest::class.java).phoneNumber)
        Unit
    }

    open("POST", "v2/identity/onboarding/sms/validate") { call ->
        val request = call.body(ValidateSmsRequest::class.java)
        val phone = phone(request.phoneNumber)
        checkSms(phone, request.code)
        val account = accountByPhone(phone)
        if (account == null) startSignUp(phone)
        SmsValidationAuthenticationResponse(
            token = issueTokens(account?.profile?.userId, phone),
            pmCardsResponse = cardsOf(phone, account?.profile),
            user = account?.profile ?: User(phoneNumber = phone),
        )
    }

    open("POST", "v2/identity/onboarding/register") { call ->
        val request = call.body(RegisterRequest::class.java)
        val phone = phone(request.phoneNumber)
        if (!signUps.containsKey(phone)) throw ApiFailure(403, 2000, "Valida primeiro o número por SMS")
        if (accountByPhone(phone) != null) throw ApiFailure(409, 2000, "Este número de telemóvel já tem conta")
        val email = request.email?.takeIf { it.isNotBlank() }
        if (email != null && accountByEmail(email) != null) throw ApiFailure(409, 5016, "Este email já está a ser usado")
        if (request.password.length != 6 || !request.password.all { it.isDigit() }) {
            throw ApiFailure(400, 1002, "O PIN tem de ter seis dígitos")
        }
        val seedCard = when (val card = request.melneRiaCard) {
            is MelneRiaCardToRegister.WithCardNumber -> findCard(card.cardNumber)
            is MelneRiaCardToRegister.WithMaskedCard -> cards.firstOrNull { it.hashedCardNumber == card.hashedCardNumber }
                ?: throw ApiFailure(404, 5200, "Cartão não encontrado")
            null -> null
        }
        val emailConfirmed = signUps[phone]?.emailCheck?.let { it.confirmed && it.email.equals(email, true) } == true
        val profile = User(
            userId = newUserId(), firstName = request.firstName, lastName = request.lastName, phoneNumber = phone,
            email = email, isEmailValidated = emailConfirmed, nif = request.nif, loyaltyId = seedCard?.let { newUserId() },
            householdId = newUserId(), customerStatus = "Active", ompdId = seedCard?.cardNumber.orEmpty(),
            termPrivacyConsent = request.consents?.let { ConsentUserVersion(it.typeString, it.version) },
        )
        val account = Account(profile, request.password, seed).apply {
            preferences = request.preferences
            devices += request.deviceTokenPayload
            defaultStoreId = seed.stores.firstOrNull { it.isDefault }?.id ?: seed.stores.firstOrNull()?.id ?: -1
        }
        // A card of someone else waits for its holder, who is asked to share it.
        if (seedCard != null && seedCard.phoneNumber != phone) {
            account.card = LoyaltyCard(seedCard.cardNumber, seedCard.holderName, seedCard.type, LoyaltyCard.MelneRiaStatus.Pending)
            accountByPhone(seedCard.phoneNumber)?.invites?.add(LoyaltyCardAssociation("inv-${profile.userId}", profile.fullName.trim(), phone, pending = true))
        }
        request.consents?.let { accept(account, it) }
        accounts += account
        signUps.remove(phone)
        OnboardingUserLoginResponse(profile, issueTokens(profile.userId, phone))
    }

    open("POST", "v2/identity/onboarding/email") { call ->
        val request = call.body(ValidateAndSendEmailRequest::class.java)
        if (accountByEmail(request.email) != null) throw ApiFailure(409, 5016, "Este email já está a ser usado")
        signUps.getValue(signUpPhone(call)).emailCheck = sendEmailCheck(request.email)
        Unit
    }

    open("GET", "v2/identity/onboarding/email/confirmation") { call ->
        val check = signUps.getValue(signUpPhone(call)).emailCheck
        if (check?.confirmed != true) throw ApiFailure(409, 5014, "O email ainda não foi confirmado")
        Unit
    }

    open("GET", "v2/identity/email/confirm/{token}") { call ->
        val check = emailChecks[call.param("token")] ?: throw ApiFailure(404, 5015, "Link de confirmação desconhecido")
        check.confirmed = true
        // A signed-in user's new address is his account's once its link is opened.
        accounts.firstOrNull { it.emailCheck === check }?.let { it.profile = it.profile.copy(email = check.email, isEmailValidated = true) }
        Raw(200, "text/html; charset=utf-8", "<p>${check.email} is confirmed.</p>".toByteArray())
    }

    open("GET", "v2/identity/onboarding/melneria/cards") { call ->
        val (account, phone) = accountOrSignUp(call)
        cardsOf(phone, account?.profile)
    }

    // The card's status for this number: its holder's own; a card nobody registered (UnknownCard);
    // one whose holder has no account here (UnknownOwner); one whose holder has not approved this
    // number as a member (Unapproved).
    open("POST", "v2/identity/onboarding/melneria/owner") { call ->
        val (_, phone) = accountOrSignUp(call)
        val card = try {
            findCard(call.body(CardOwnerRequest::class.java).cardNumber)
        } catch (e: ApiFailure) {
            if (e.code != 5200) throw e
            return@open CardOwnerResponse(melneRiaStatus = LoyaltyCard.MelneRiaStatus.UnknownCard, maskedPhoneNumber = "", approved = false)
        }
        val owner = card.phoneNumber == phone
        CardOwnerResponse(
            melneRiaStatus = when {
                owner -> LoyaltyCard.MelneRiaStatus.OwnerNoRequests
                accountByPhone(card.phoneNumber) == null -> LoyaltyCard.MelneRiaStatus.UnknownOwner
                else -> LoyaltyCard.MelneRiaStatus.Unapproved
            },
            maskedPhoneNumber = card.phoneNumber.takeLast(3).padStart(card.phoneNumber.length, '*'),
            approved = owner,
        )
    }

    open("POST", "v2/identity/onboarding/recoverpin") { call ->
        val account = accountByPhone(phone(call.body(RecoveryPinRequest::class.java).phoneNumber))
            ?: throw ApiFailure(404, 5000, "Não há utilizador com este número de telemóvel")
        val email = account.profile.email?.takeIf { it.isNotBlank() }
        if (email != null && account.profile.isEmailValidated) {
            val code = newUserId()
            recoveryCodes[code] = account.profile.userId
            BackendServer.log("E-mail to $email: your PIN recovery code is $code")
            WeltaNexResponse(NotificationChannel.Email, email.replaceRange(1, email.indexOf('@').coerceAtLeast(1), "***"))
        } else {
            sendSms(account.profile.phoneNumber)
            WeltaNexResponse(NotificationChannel.SMS, "", issueTokens(account.profile.userId, account.profile.phoneNumber))
        }
    }
}

internal fun Backend.accept(account: Account, consent: Consent) {
    val latest = latestConsent(consent.typeString) ?: throw ApiFailure(404, 5002, "Não há documento do tipo ${consent.typeString}")
    if (latest.version != consent.version) throw ApiFailure(409, 5002, "A versão ${consent.version} não é a mais recente")
    account.accepted[latest.typeString] = latest.version
    if (latest.type == Consent.Type.TermsPrivacy) {
        account.profile = account.profile.copy(termPrivacyConsent = ConsentUserVersion(latest.typeString, latest.version))
    }
}

/**
 * A card by its number: 13 digits, else 1015; unknown, 5200.
 */
internal fun Backend.findCard(cardNumber: String?): SeedCard {
    val number = cardNumber.orEmpty().replace(" ", "")
    if (!number.matches(Regex("[0-9]{13}"))) throw ApiFailure(400, 1015, "Número de cartão inválido")
    return cards.firstOrNull { it.cardNumber == number } ?: throw ApiFailure(404, 5200, "Cartão não encontrado")
}

/**
 * The cards the backend knows for a phone number that no other account holds, and their holder's
 * name as the cards carry it (the account's when there is none).
 */
internal fun Backend.cardsOf(phone: String, profile: User?): AvailableMelneRiaCardListResponse {
    val held = cards.filter { card -> card.phoneNumber == phone && accounts.none { it.profile.ompdId == card.cardNumber && it.profile.phoneNumber != phone } }
    val holder = held.firstOrNull()
    return AvailableMelneRiaCardListResponse(
        firstName = holder?.firstName ?: profile?.firstName.orEmpty(),
        lastName = holder?.lastName ?: profile?.lastName.orEmpty(),
        cards = held.map { MelneRiaCardToRegister.WithMaskedCard(it.maskedCardNumber, it.hashedCardNumber) },
    )
}
