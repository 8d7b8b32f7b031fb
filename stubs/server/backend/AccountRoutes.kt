// Stands in for the app's backend: the signed-in user's profile, preferences, consents, banners,
// devices, clubs, phone number, PIN, loyalty card and purchases.
package backend

import pt.bravitra.app.data.local.models.clubs.Club
import pt.bravitra.app.data.local.models.loyaltyCard.MelneRiaCardProvisory
import pt.bravitra.app.data.local.models.purchases.ChartData
import pt.bravitra.app.data.remote.models.request.ChangeNumberRequest
import pt.bravitra.app.data.remote.models.request.ChangePinRequest
import pt.bravitra.app.data.remote.models.request.CommunicationPreferences
import pt.bravitra.app.data.remote.models.request.DeleteAccountRequest
import pt.bravitra.app.data.remote.models.request.DeviceTokenRequest
import pt.bravitra.app.data.remote.models.request.LoyaltyCardInviteResponseRequest
import pt.bravitra.app.data.remote.models.request.MelmeVikRequest
import pt.bravitra.app.data.remote.models.request.NifRequest
import pt.bravitra.app.data.remote.models.request.PhoneRequest
import pt.bravitra.app.data.remote.models.request.PinValidationRequest
import pt.bravitra.app.data.remote.models.request.SendSmsRequest
import pt.bravitra.app.data.remote.models.request.ValidateEmailOnAccountRequest
import pt.bravitra.app.data.remote.models.request.ValidateOwnerRequest
import pt.bravitra.app.data.remote.models.request.VirtualCardRequest
import pt.bravitra.app.data.remote.models.response.ClubListResponse
import pt.bravitra.app.data.remote.models.response.Consent
import pt.bravitra.app.data.remote.models.response.LoyaltyCard
import pt.bravitra.app.data.remote.models.response.MelmeVik
import pt.bravitra.app.data.remote.models.response.PhotoUploadResponse
import pt.bravitra.app.data.remote.models.response.VirtualCardRegistrationResponse
import pt.bravitra.app.data.remote.models.user.User
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

internal fun Backend.accountRoutes() {
    user("GET", "v2/user/userprofiles") { _, account -> account.profile }

    user("PUT", "v2/user/userprofiles") { call, account ->
        val update = call.body(User::class.java)
        account.profile = account.profile.copy(
            firstName = update.firstName, lastName = update.lastName, birthDateString = update.birthDateString,
            nif = update.nif.ifBlank { account.profile.nif },
        )
        Unit
    }

    user("GET", "v2/user/userprofiles/checkaccount") { call, account ->
        val owner = accountByEmail(call.query("email").orEmpty())
        if (owner != null && owner !== account) throw ApiFailure(409, 5016, "Este email já está a ser usado")
        Unit
    }

    user("PUT", "v2/user/userprofiles/validateandsendnewemail") { call, account ->
        val email = call.body(ValidateEmailOnAccountRequest::class.java).email
        if (!email.contains('@')) throw ApiFailure(400, 1002, "Email inválido")
        if (accountByEmail(email).let { it != null && it !== account }) throw ApiFailure(409, 5016, "Este email já está a ser usado")
        account.emailCheck = sendEmailCheck(email)
        Unit
    }

    user("GET", "v2/user/userprofiles/checknewemailconfirmation") { _, account ->
        val check = account.emailCheck ?: throw ApiFailure(404, 5015, "Não há email à espera de confirmação")
        if (!check.confirmed) throw ApiFailure(409, 5014, "O email ainda não foi confirmado")
        account.profile = account.profile.copy(email = check.email, isEmailValidated = true)
        account.emailCheck = null
        Unit
    }

    user("DELETE", "v2/user/userprofiles/email") { _, account ->
        account.profile = account.profile.copy(email = null, isEmailValidated = false)
        account.emailCheck = null
        Unit
    }

    user("DELETE", "v2/user/userprofiles") { call, account ->
        val token = call.body(DeleteAccountRequest::class.java).token
        if (token != account.pin && !validatedBySms(account.profile.phoneNumber, token)) {
            throw ApiFailure(403, 5007, "PIN errado")
        }
        revoke(account)
        accounts.remove(account)
        Unit
    }

    user("POST", "v2/user/userprofiles/image") { call, account ->
        images[account.profile.userId] = call.multipartFile()
        val url = "http://localhost:$port/api/v2/images/${account.profile.userId}?v=${System.currentTimeMillis()}"
        account.profile.pictureUrl = url
        PhotoUploadResponse(url)
    }

    user("DELETE", "v2/user/userprofiles/image") { _, account ->
        images.remove(account.profile.userId)
        account.profile.pictureUrl = ""
        Unit
    }

    open("GET", "v2/images/{id}") { call ->
        Raw(200, "image/jpeg", images[call.param("id")] ?: throw ApiFailure(404, 5002, "Não há imagem"))
    }

    open("GET", "v2/documents/{name}") { call ->
        val text = seed.documents[call.param("name")] ?: throw ApiFailure(404, 5002, "Documento ${call.param("name")} não encontrado")
        Raw(200, "text/html; charset=utf-8", text.toByteArray())
    }

    user("GET", "v2/user/notifications") { _, account -> account.preferences }

    user("PUT", "v2/user/notifications") { call, account ->
        account.preferences = call.body(CommunicationPreferences::class.java)
        Unit
    }

    user("GET", "v2/user/communicationBanners") { _, account -> account.visibleBanners(seed.banners) }

    user("POST", "v2/user/communicationBanners/dismiss/{id}") { call, account ->
        val banner = seed.banners.firstOrNull { it.id.toString() == call.param("id") }
            ?: throw ApiFailure(404, 5002, "Destaque não encontrado")
        if (!banner.isDismissible) throw ApiFailure(400, 1002, "Este destaque não pode ser fechado")
        account.dismissedBanners += banner.id
        Unit
    }

    user("GET", "v2/user/consents") { call, account ->
        val latest = consents.map { it.typeString }.distinct().mapNotNull { latestConsent(it) }
        if (call.query("latest") == "true") latest else consents.filter { account.accepted[it.typeString] == it.version }
    }

    user("GET", "v2/user/consents/{type}/{documentId}") { call, _ ->
        val id = call.param("documentId")
        consents.lastOrNull { it.typeString == call.param("type") && (it.version == id || it.typeString == id) }
            ?: throw ApiFailure(404, 5002, "Documento $id não encontrado")
    }

    user("POST", "v2/user/consents") { call, account ->
        accept(account, call.body(Consent::class.java))
        Unit
    }

    user("POST", "v2/user/devices") { call, account ->
        val device = call.body(DeviceTokenRequest::class.java)
        account.devices.removeAll { it.token == device.token }
        account.devices += device
        Unit
    }

    user("GET", "v2/user/clubs") { _, account ->
        val items = seed.clubs.map { club -> account.clubs[club.id] ?: club }
        ClubListResponse(items.size, items)
    }

    user("GET", "v2/user/clubs/subscriptions") { _, account -> account.clubs.keys.toList() }

    user("POST", "v2/user/clubs/{id}/subscription") { call, account ->
        val club = seed.clubs.firstOrNull { it.id == call.param("id") } ?: throw ApiFailure(404, 5002, "Clube não encontrado")
        account.clubs[club.id] = call.body(Club::class.java).copy(
            id = club.id, title = club.title, image = club.image, category = club.category,
            isRequested = true, requestDate = LocalDateTime.now().withNano(0).toString(),
        )
        Unit
    }

    user("PUT", "v2/user/clubs/{id}/subscription") { call, account ->
        val current = account.clubs[call.param("id")] ?: throw ApiFailure(404, 5002, "Não aderiste a este clube")
        account.clubs[current.id] = call.body(Club::class.java).copy(id = current.id, isRequested = true, requestDate = current.requestDate)
        Unit
    }

    user("DELETE", "v2/user/clubs/subscriptions/{code}") { call, account ->
        account.clubs.remove(call.param("code")) ?: throw ApiFailure(404, 5002, "Não aderiste a este clube")
        Unit
    }

    user("POST", "v2/user/nif/validate") { call, account ->
        val nif = call.body(NifRequest::class.java).nif.trim()
        if (nif.isEmpty()) throw ApiFailure(400, 1002, "O NIF é obrigatório")
        if (!validNif(nif)) throw ApiFailure(400, 1020, "NIF inválido")
        if (accounts.any { it !== account && it.profile.nif == nif }) throw ApiFailure(409, 5016, "Este NIF já está a ser usado")
        account.profile = account.profile.copy(nif = nif)
        Unit
    }

    user("POST", "v2/user/phone/sms") { call, _ ->
        sendSms(call.body(SendSmsRequest::class.java).phoneNumber)
        Unit
    }

    user("PUT", "v2/user/phone") { call, account ->
        val request = call.body(ChangeNumberRequest::class.java)
        val phone = phone(request.number)
        if (accountByPhone(phone).let { it != null && it !== account }) throw ApiFailure(409, 2000, "Este número tem outra conta")
        checkSms(phone, request.code)
        account.profile = account.profile.copy(phoneNumber = phone)
        Unit
    }

    open("POST", "v2/user/phone/owner") { call ->
        val request = call.body(ValidateOwnerRequest::class.java)
        val account = accountByPhone(phone(request.number)) ?: throw ApiFailure(404, 5000, "Não há utilizador com este número de telemóvel")
        if (account.pin != request.pin) throw ApiFailure(403, 5007, "PIN errado")
        issueTokens(account.profile.userId, account.profile.phoneNumber)
    }

    open("POST", "v2/user/phone/validate") { call ->
        accountByPhone(phone(call.body(PhoneRequest::class.java).phoneNumber)) ?: throw ApiFailure(404, 5000, "Não há utilizador com este número de telemóvel")
        Unit
    }

    open("PUT", "v2/user/pin") { call ->
        val request = call.body(ChangePinRequest::class.java)
        val account = recoveryCodes.remove(request.token)?.let { id -> accounts.firstOrNull { it.profile.userId == id } }
            ?: runCatching { authenticate(call) }.getOrNull()?.takeIf { request.token == it.pin || validatedBySms(it.profile.phoneNumber, request.token) }
            ?: throw ApiFailure(400, 5100, "Código errado")
        if (request.password.length != 6 || !request.password.all { it.isDigit() }) {
            throw ApiFailure(400, 1002, "O PIN tem de ter seis dígitos")
        }
        account.pin = request.password
        Unit
    }

    user("POST", "v2/user/pin/validate") { call, account ->
        if (call.body(PinValidationRequest::class.java).pin != account.pin) throw ApiFailure(403, 5007, "PIN errado")
        Unit
    }

    loyaltyCardRoutes()

    user("GET", "v2/user/purchases") { call, account ->
        val size = call.query("pageSize")?.toIntOrNull()?.coerceAtLeast(1) ?: 20
        val page = (call.query("pageNumber")?.toIntOrNull() ?: 1).coerceAtLeast(1)
        account.purchases.sortedBy { it.daysAgo }.drop((page - 1) * size).take(size)
            .map { it.purchase.copy(day = it.date().format(DateTimeFormatter.ofPattern("dd/MM")), id = it.id) }
    }

    user("GET", "v2/user/purchases/{id}") { call, account ->
        account.purchases.firstOrNull { it.id == call.param("id") }?.products ?: throw ApiFailure(404, 5002, "Compra não encontrada")
    }

    user("GET", "v2/user/purchases/chart/{id}") { call, account ->
        val months = when (call.param("id")) {
            "FILTER_BY_30_DAYS" -> 1L
            "FILTER_BY_3_MONTHS" -> 3L
            "FILTER_BY_12_MONTHS" -> 12L
            else -> throw ApiFailure(400, 5403, "Gráfico desconhecido ${call.param("id")}")
        }
        val from = LocalDate.now().minusMonths(months)
        val shown = account.purchases.filter { !it.date().isBefore(from) }.sortedByDescending { it.daysAgo }
        if (shown.isEmpty()) throw ApiFailure(404, 5405, "Não há compras neste período")
        ChartData(shown.map { it.amount }, shown.first().date().toString(), shown.last().date().toString())
    }
}

private fun Backend.loyaltyCardRoutes() {
    // A user without a card gets his name on a card of no type, as the programme's intro expects.
    user("GET", "v2/user/loyaltycard") { _, account -> account.card ?: LoyaltyCard(name = account.profile.fullName.trim()) }

    user("DELETE", "v2/user/loyaltycard") { _, account ->
        account.card ?: throw ApiFailure(404, 5200, "Não há cartão registado")
        account.card = null
        account.profile = account.profile.copy(ompdId = "")
        Unit
    }

    user("DELETE", "v2/user/cardassociations") { _, account ->
        account.invites.clear()
        Unit
    }

    user("POST", "v2/user/loyaltycard") { call, account ->
        val request = call.body(MelneRiaCardProvisory::class.java)
        val card = if (request.cardNumber.isNotBlank()) findCard(request.cardNumber)
        else cards.firstOrNull { it.hashedCardNumber == request.hashedCardNumber } ?: throw ApiFailure(404, 5200, "Cartão não encontrado")
        if (accounts.any { it !== account && it.profile.ompdId == card.cardNumber }) throw ApiFailure(409, 5201, "Este cartão já está registado")
        val status = if (card.phoneNumber == account.profile.phoneNumber) LoyaltyCard.MelneRiaStatus.OwnerNoRequests
        else LoyaltyCard.MelneRiaStatus.Pending
        // The holder's own card is his primary card; a card of someone else waits for its owner.
        account.card = LoyaltyCard(card.cardNumber, card.holderName, card.type, status, isPrimary = status == LoyaltyCard.MelneRiaStatus.OwnerNoRequests)
        account.profile = account.profile.copy(ompdId = card.cardNumber)
        VirtualCardRegistrationResponse(card.cardNumber, card.type, status)
    }

    user("POST", "v2/user/loyaltycard/virtual") { call, account ->
        val request = call.body(VirtualCardRequest::class.java)
        if (account.card != null) throw ApiFailure(409, 5201, "Já há um cartão registado")
        val number = ean13("29" + (1..10).joinToString("") { (0..9).random().toString() })
        // The programme's card, as the card entry opens it: MelneRia and the holder's primary card.
        val card = SeedCard(number, "*********" + number.takeLast(4), number.hashCode().toString(), account.profile.phoneNumber, LoyaltyCard.Type.MelneRia, request.firstName, request.lastName)
        cards += card
        account.card = LoyaltyCard(number, card.holderName, LoyaltyCard.Type.MelneRia, LoyaltyCard.MelneRiaStatus.OwnerNoRequests, isPrimary = true)
        account.profile = account.profile.copy(ompdId = number)
        VirtualCardRegistrationResponse(number, LoyaltyCard.Type.MelneRia, LoyaltyCard.MelneRiaStatus.OwnerNoRequests)
    }

    user("GET", "v2/user/loyaltycard/virtual/consents") { _, _ ->
        latestConsent("VirtualCard") ?: throw ApiFailure(404, 5002, "Não há condições do cartão virtual")
    }

    user("POST", "v2/user/loyaltycard/melmevik") { call, account ->
        val request = call.body(MelmeVikRequest::class.java)
        val card = account.card ?: throw ApiFailure(404, 5200, "Não há cartão registado")
        MelmeVik(request.email, phone(request.phoneNumber), card.cardNumber, registered = true).also { account.melmeVik = it }
    }

    user("POST", "v2/user/loyaltycard/melmevik/status") { call, account ->
        val phone = phone(call.body(PhoneRequest::class.java).phoneNumber)
        account.melmeVik?.takeIf { it.phoneNumber == phone } ?: MelmeVik(phoneNumber = phone, cardNumber = account.card?.cardNumber.orEmpty())
    }

    user("GET", "v2/user/loyaltycard/requests") { _, account -> account.invites.toList() }

    user("POST", "v2/user/loyaltycard/requests/reply") { call, account ->
        val reply = call.body(LoyaltyCardInviteResponseRequest::class.java)
        val index = account.invites.indexOfFirst { it.id == reply.id }
        if (index < 0) throw ApiFailure(404, 5300, "Pedido não encontrado")
        if (reply.hasApproved) {
            account.invites[index] = account.invites[index].copy(pending = false)
            // The card is shared with the member who asked for it, and is then the member's card.
            accountByPhone(account.invites[index].requesterPhoneNumber)?.let { member ->
                member.card = member.card?.copy(melneRiaStatus = LoyaltyCard.MelneRiaStatus.Approved, isPrimary = true)
            }
        } else account.invites.removeAt(index)
        Unit
    }
}

private fun SeedPurchase.date(): LocalDate = LocalDate.now().minusDays(daysAgo)

/**
 * Nine digits whose last is the check digit of the first eight (mod 11).
 */
private fun validNif(nif: String): Boolean {
    if (!nif.matches(Regex("[0-9]{9}"))) return false
    val sum = (0 until 8).sumOf { (nif[it] - '0') * (9 - it) }
    val check = (11 - sum % 11).let { if (it >= 10) 0 else it }
    return check == nif[8] - '0'
}

/**
 * The twelve digits given and their EAN-13 check digit.
 */
private fun ean13(digits: String): String {
    val sum = digits.indices.sumOf { (digits[it] - '0') * if (it % 2 == 0) 1 else 3 }
    return digits + (10 - sum % 10) % 10
}

/**
 * The content of the first part of a multipart body.
 */
private fun Call.multipartFile(): ByteArray {
    val boundary = header("Content-Type").orEmpty().substringAfter("boundary=", "").trim('"')
    val text = String(bytes, Charsets.ISO_8859_1)
    val start = text.indexOf("\r\n\r\n").takeIf { boundary.isNotEmpty() && it >= 0 }
        ?: throw ApiFailure(400, 1002, "Falta o ficheiro")
    val end = text.indexOf("\r\n--$boundary", start + 4).takeIf { it >= 0 } ?: text.length
    return bytes.copyOfRange(start + 4, end)
}
