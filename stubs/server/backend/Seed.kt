// Stands in for the app's backend: the shape of seed.json, the data the stand-in server starts from.
package backend

import pt.bravitra.app.data.local.models.banners.CommunicationBanner
import pt.bravitra.app.data.local.models.cardBalance.CardBalance
import pt.bravitra.app.data.local.models.clubs.Club
import pt.bravitra.app.data.local.models.coupons.Coupon
import pt.bravitra.app.data.local.models.loyaltyCard.AccumulatorSteps
import pt.bravitra.app.data.local.models.products.CatalogProduct
import pt.bravitra.app.data.local.models.products.Category
import pt.bravitra.app.data.local.models.purchases.Purchase
import pt.bravitra.app.data.local.models.purchases.PurchaseProduct
import pt.bravitra.app.data.local.models.takeaway.TakeAwayCategory
import pt.bravitra.app.data.local.models.takeaway.TakeAwayOrder
import pt.bravitra.app.data.local.models.takeaway.TakeAwayProduct
import pt.bravitra.app.data.remote.models.response.CallingPhoneCodes
import pt.bravitra.app.data.remote.models.response.Consent
import pt.bravitra.app.data.remote.models.response.CriteriaResponse
import pt.bravitra.app.data.remote.models.response.Flyer
import pt.bravitra.app.data.remote.models.response.ShoppingList
import pt.bravitra.app.data.remote.models.response.FuelBenefits
import pt.bravitra.app.data.remote.models.response.LoyaltyCard
import pt.bravitra.app.data.remote.models.response.LoyaltyCardAssociation
import pt.bravitra.app.data.remote.models.response.Store
import pt.bravitra.app.data.remote.models.response.Tag
import pt.bravitra.app.data.remote.models.response.garriLia.GarriLiaAspiringReward
import pt.bravitra.app.data.remote.models.response.garriLia.MelraNorReward
import pt.bravitra.app.data.remote.models.response.jalneVel.JalneVelBanner
import pt.bravitra.app.data.remote.models.response.qualaVik.QualaVikDetails
import pt.bravitra.app.data.remote.models.user.User

class Seed(
    val accessTokenSeconds: Long = 3600,
    val countries: List<CallingPhoneCodes> = emptyList(),
    val stores: List<Store> = emptyList(),
    val criteria: List<CriteriaResponse> = emptyList(),
    val categories: List<Category> = emptyList(),
    val products: List<CatalogProduct> = emptyList(),
    val flyers: List<Flyer> = emptyList(),
    val tags: List<Tag> = emptyList(),
    val consents: List<Consent> = emptyList(),
    val documents: Map<String, String> = emptyMap(),
    val banners: List<CommunicationBanner> = emptyList(),
    val clubs: List<Club> = emptyList(),
    val coupons: List<Coupon> = emptyList(),
    val prizeCoupons: List<Coupon> = emptyList(),
    val cards: List<SeedCard> = emptyList(),
    val users: List<SeedUser> = emptyList(),
    val accumulatorSteps: AccumulatorSteps = AccumulatorSteps(emptyList()),
    val takeAwayCategories: List<TakeAwayCategory> = emptyList(),
    val takeAwayProducts: Map<String, List<TakeAwayProduct>> = emptyMap(),
    val garriLia: SeedGarriLia = SeedGarriLia(),
    val jalneVel: SeedJalneVel? = null,
    val qualaVik: QualaVikDetails? = null,
    val shoppingLists: List<ShoppingList> = emptyList(),
)

/**
 * A loyalty card the backend knows, and the phone number and name of its owner.
 */
class SeedCard(
    val cardNumber: String,
    val maskedCardNumber: String,
    val hashedCardNumber: String,
    val phoneNumber: String,
    val type: LoyaltyCard.Type = LoyaltyCard.Type.MelneRia,
    val firstName: String = "",
    val lastName: String = "",
) {
    val holderName: String get() = "$firstName $lastName"
}

class SeedUser(
    val profile: User,
    val pin: String,
    val defaultStoreId: Int = -1,
    val cardBalance: CardBalance = CardBalance(),
    val points: Float = 0f,
    val savings: Float = 0f,
    val fuelBenefits: FuelBenefits = FuelBenefits(fuelBenefitsToBeExpiredDateString = null),
    val garriLiaPoints: Int = 0,
    val qualaVikPoints: Int = 0,
    val purchases: List<SeedPurchase> = emptyList(),
    val invites: List<LoyaltyCardAssociation> = emptyList(),
    val takeAwayOrders: List<TakeAwayOrder> = emptyList(),
)

/**
 * A purchase made daysAgo days before the server started.
 */
class SeedPurchase(
    val id: String,
    val daysAgo: Long,
    val amount: Float,
    val purchase: Purchase,
    val products: List<PurchaseProduct> = emptyList(),
)

/**
 * The step path: how many points a step takes, each step's reward, and what redeeming it gives.
 */
class SeedGarriLia(
    val pointsPerStep: Int = 100,
    val rewards: List<MelraNorReward> = emptyList(),
    val prizes: List<SeedGarriLiaPrize> = emptyList(),
)

class SeedGarriLiaPrize(val step: Int, val couponId: String? = null, val aspiring: GarriLiaAspiringReward? = null)

/**
 * The shaker game: its banner, and the coupons left to win in its segment.
 */
class SeedJalneVel(val banner: JalneVelBanner, val prizeCouponIds: List<String> = emptyList())
