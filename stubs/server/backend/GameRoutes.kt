// Stands in for the app's backend: the games (the step path, the shaker, the prize draw) and their
// terms.
package backend

import pt.bravitra.app.data.remote.models.request.AcceptConsentsRequest
import pt.bravitra.app.data.remote.models.request.GarriLiaRedeemRequest
import pt.bravitra.app.data.remote.models.request.JalneVelRedeemRequest
import pt.bravitra.app.data.remote.models.response.Consent
import pt.bravitra.app.data.remote.models.response.garriLia.GarriLiaIsRegistered
import pt.bravitra.app.data.remote.models.response.garriLia.GarriLiaReward
import pt.bravitra.app.data.remote.models.response.garriLia.GarriLiaStatus
import pt.bravitra.app.data.remote.models.response.jalneVel.JalneVelRedeemResponse
import pt.bravitra.app.data.remote.models.response.qualaVik.GameIsRegistered
import pt.bravitra.app.data.remote.models.response.qualaVik.QualaVikStatus
import java.time.LocalDate

internal fun Backend.gameRoutes() {
    user("GET", "v2/user/gamification/terms") { call, _ -> gameTerms(call.query("gameKey")) }

    user("GET", "v2/user/gamification/terms/accept") { call, account ->
        val terms = gameTerms(call.query("gameKey"))
        GameIsRegistered(account.accepted[terms.typeString] == terms.version)
    }

    user("POST", "v2/user/gamification/terms/accept") { call, account ->
        val terms = gameTerms(call.query("gameKey"))
        accept(account, terms.copy(version = call.body(AcceptConsentsRequest::class.java).version))
        Unit
    }

    user("GET", "v2/user/gamification/garriLia/isRegistered") { _, account -> GarriLiaIsRegistered(account.garriLiaRegistered) }

    user("POST", "v2/user/gamification/garriLia/consents") { call, account ->
        val terms = latestConsent(GARRI_LIA)
        if (terms != null) accept(account, terms.copy(version = call.body(AcceptConsentsRequest::class.java).version))
        account.garriLiaRegistered = true
        Unit
    }

    user("GET", "v2/user/gamification/garriLia/status") { _, account ->
        if (!account.garriLiaRegistered) throw ApiFailure(403, 2000, "Adere primeiro ao jogo")
        GarriLiaStatus(
            currentStep = account.garriLiaPoints / seed.garriLia.pointsPerStep.coerceAtLeast(1),
            currentPoints = account.garriLiaPoints,
            rewards = seed.garriLia.rewards.map { it.copy(isRedeemed = it.step in account.garriLiaRedeemed) },
        )
    }

    user("POST", "v2/user/gamification/garriLia/redeem") { call, account ->
        val step = call.body(GarriLiaRedeemRequest::class.java).stepId
        val reached = account.garriLiaPoints / seed.garriLia.pointsPerStep.coerceAtLeast(1)
        val prize = seed.garriLia.prizes.firstOrNull { it.step == step } ?: throw ApiFailure(404, 5002, "Não há prémio no passo $step")
        when {
            !account.garriLiaRegistered -> throw ApiFailure(403, 2000, "Adere primeiro ao jogo")
            step > reached -> throw ApiFailure(409, 2000, "O passo $step ainda não foi alcançado")
            step in account.garriLiaRedeemed -> throw ApiFailure(409, 5002, "O passo $step já foi resgatado")
        }
        val reward = prize.couponId?.let { id ->
            val coupon = seed.prizeCoupons.firstOrNull { it.id == id } ?: throw ApiFailure(404, 5002, "Cupão $id não encontrado")
            account.coupons += coupon
            GarriLiaReward.CouponData(coupon)
        } ?: GarriLiaReward.AspiringData(prize.aspiring ?: throw ApiFailure(404, 5002, "Não há prémio no passo $step"))
        account.garriLiaRedeemed += step
        Typed(reward, GarriLiaReward::class.java)
    }

    user("GET", "v2/user/gamification/shaker") { _, account ->
        val game = seed.jalneVel ?: throw ApiFailure(404, 13001, "Não há jogo de abanar")
        val playable = !account.jalneVelPlayed && jalneVelPrizes.isNotEmpty()
        game.banner.copy(hasGame = playable, segmentCode = game.banner.segmentCode.takeIf { playable })
    }

    user("POST", "v2/user/gamification/shaker/redeemprize") { call, account ->
        val request = call.body(JalneVelRedeemRequest::class.java)
        val game = seed.jalneVel
        when {
            account.card?.cardNumber != request.ompdCardId -> throw ApiFailure(404, 13000, "Não há cliente para este cartão")
            game == null || game.banner.segmentCode != request.segmentCode -> throw ApiFailure(404, 13001, "Segmento não encontrado")
            account.jalneVelPlayed -> throw ApiFailure(409, 13010, "O prémio já foi resgatado")
            jalneVelPrizes.isEmpty() -> throw ApiFailure(404, 13002, "Já não há prémios")
        }
        val id = jalneVelPrizes.removeAt(0)
        val coupon = seed.prizeCoupons.firstOrNull { it.id == id } ?: throw ApiFailure(404, 13002, "Já não há prémios")
        account.jalneVelPlayed = true
        account.coupons += coupon
        JalneVelRedeemResponse(coupon)
    }

    user("GET", "v2/user/gamification/zenrerix/status") { call, account ->
        gameTerms(call.query("gameKey"))
        QualaVikStatus(account.qualaVikPoints)
    }

    user("GET", "v2/user/gamification/zenrerix/details") { call, _ ->
        gameTerms(call.query("gameKey"))
        val details = seed.qualaVik ?: throw ApiFailure(404, 5002, "Não há sorteio")
        details.copy(draws = details.draws.map { it.copy(hasOccurred = !LocalDate.parse(it.dateString).isAfter(LocalDate.now())) })
    }
}

/**
 * The latest terms of a game, by its key; an unknown game answers 5002.
 */
private fun Backend.gameTerms(gameKey: String?): Consent =
    latestConsent(gameKey.orEmpty()) ?: throw ApiFailure(404, 5002, "Não há jogo $gameKey")

private const val GARRI_LIA = "GarriLia"
