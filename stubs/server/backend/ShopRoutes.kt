// Stands in for the app's backend: stores, the catalogue, the card's coupons and balances, shopping
// lists and take-away orders.
package backend

import pt.bravitra.app.data.local.models.coupons.Coupon
import pt.bravitra.app.data.local.models.coupons.CouponsList
import pt.bravitra.app.data.local.models.loyaltyCard.Savings
import pt.bravitra.app.data.local.models.products.CatalogProduct
import pt.bravitra.app.data.local.models.products.PriceCalculation
import pt.bravitra.app.data.local.models.products.Promotion
import pt.bravitra.app.data.local.models.shoppinglist.Friend
import pt.bravitra.app.data.local.models.shoppinglist.LiteralProduct
import pt.bravitra.app.data.local.models.takeaway.TakeAwayOrder
import pt.bravitra.app.data.remote.models.request.ActivateCouponsRequest
import pt.bravitra.app.data.remote.models.request.CheckoutRequest
import pt.bravitra.app.data.remote.models.request.CouponsRequest
import pt.bravitra.app.data.remote.models.request.FuelBenefitsRequest
import pt.bravitra.app.data.remote.models.request.PriceCalculationRequest
import pt.bravitra.app.data.remote.models.request.SavingsRequest
import pt.bravitra.app.data.remote.models.request.SharedWithUpdateRequest
import pt.bravitra.app.data.remote.models.request.ShoppingListStoreModeRequest
import pt.bravitra.app.data.remote.models.request.ShoppingListUpdateRequest
import pt.bravitra.app.data.remote.models.request.StoreDefaultRequest
import pt.bravitra.app.data.remote.models.request.TakeAwayOrderCancellationRequest
import pt.bravitra.app.data.remote.models.request.parameters.RecommendationsParameters
import pt.bravitra.app.data.remote.models.request.parameters.SearchCatalogParameters
import pt.bravitra.app.data.remote.models.request.parameters.SearchCategoriesParameters
import pt.bravitra.app.data.remote.models.request.parameters.SearchFlyersParameters
import pt.bravitra.app.data.remote.models.request.parameters.SearchTagsParameters
import pt.bravitra.app.data.remote.models.response.CatalogResponse
import pt.bravitra.app.data.remote.models.response.CheckoutResponse
import pt.bravitra.app.data.remote.models.response.ShoppingList
import pt.bravitra.app.data.remote.models.response.ShoppingListUpdateResponse
import pt.bravitra.app.data.remote.models.response.TakeAwayOrderResponse
import java.math.BigDecimal
import java.time.LocalDateTime
import java.util.Locale
import java.util.UUID

internal fun Backend.shopRoutes() {
    user("GET", "v2/user/stores") { _, account ->
        seed.stores.map { it.copy(isDefault = it.id == account.defaultStoreId, isChosen = it.id == account.defaultStoreId) }
    }

    user("GET", "v2/user/stores/default") { _, account ->
        store(account.defaultStoreId).copy(isDefault = true, isChosen = true)
    }

    user("PUT", "v2/user/stores/default") { call, account ->
        account.defaultStoreId = store(call.body(StoreDefaultRequest::class.java).id).id
        Unit
    }

    catalogRoutes()

    user("POST", "v2/user/cardassociations/benefits") { call, account ->
        val request = call.body(CouponsRequest::class.java)
        checkCard(account, request.ompdCardNumber)
        CouponsList(account.coupons.toList(), account.cardBalance, CouponsList.Accumulator(true, account.points))
    }

    user("POST", "v2/user/cardassociations/benefits/activate") { call, account ->
        val request = call.body(ActivateCouponsRequest::class.java)
        checkCard(account, request.ompdCardNumber)
        request.ids.forEach { id ->
            val index = account.coupons.indexOfFirst { it.id == id }
            if (index < 0) throw ApiFailure(404, 5002, "Cupão $id não encontrado")
            val coupon = account.coupons[index]
            when (coupon.state) {
                Coupon.CouponStatus.TOBEACTIVATED, Coupon.CouponStatus.PENDING ->
                    account.coupons[index] = coupon.copy(stateString = Coupon.CouponStatus.ACTIVATED.name)
                Coupon.CouponStatus.ACTIVATED -> Unit
                else -> throw ApiFailure(409, 5002, "O cupão $id não pode ser ativado")
            }
        }
        Unit
    }

    user("POST", "v2/user/cardassociations/fuelbenefits") { call, account ->
        checkCard(account, call.body(FuelBenefitsRequest::class.java).pmCard)
        account.fuelBenefits
    }

    user("POST", "v2/user/cardassociations/savings") { call, account ->
        checkCard(account, call.body(SavingsRequest::class.java).pmCardNumber)
        Savings(account.savings)
    }

    user("GET", "v2/user/cardassociations/accumulator/steps") { _, _ -> seed.accumulatorSteps }

    shoppingListRoutes()
    takeAwayRoutes()
}

/**
 * The card sent must be the user's own.
 */
private fun checkCard(account: Account, cardNumber: String) {
    if (account.card == null || account.card?.cardNumber != cardNumber) throw ApiFailure(404, 5200, "Cartão não encontrado")
}

private fun Backend.catalogRoutes() {
    user("GET", "v2/user/catalog/criteria") { _, _ -> seed.criteria }

    user("POST", "v2/user/catalog/recommendations") { call, _ ->
        val request = call.body(RecommendationsParameters::class.java)
        page(seed.products.sortedBy { it.sortOrder }, request.page, request.pageSize)
    }

    user("POST", "v2/user/catalog/search") { call, _ ->
        val request = call.body(SearchCatalogParameters::class.java)
        val text = request.text?.trim().orEmpty()
        val found = seed.products.filter { product ->
            (request.categoryId == null || product.categoryId == request.categoryId) &&
                (!(request.isOnPromotionPage || request.forceSale) || product.bestPromotion != null) &&
                (request.productId == null || product.id == request.productId) &&
                (request.brands.isEmpty() || product.brand.id in request.brands) &&
                (text.isEmpty() || listOf(product.name, product.description, product.brand.name).any { it.contains(text, ignoreCase = true) })
        }
        val sorted = if (request.sortBy == "price") found.sortedBy { BigDecimal(it.storePrice.replace(',', '.')) } else found.sortedBy { it.sortOrder }
        page(sorted, request.page, request.pageSize)
            .copy(categories = seed.categories.filter { category -> found.any { it.categoryId == category.id } })
    }

    user("POST", "v2/user/catalog/categories") { call, _ ->
        val request = call.body(SearchCategoriesParameters::class.java)
        store(request.storeId)
        seed.categories.map { category ->
            val count = seed.products.count { it.categoryId == category.id && (!request.hasPromo || it.bestPromotion != null) }
            category.copy(count = count.toString())
        }.filter { it.count != "0" }
    }

    user("POST", "v2/user/catalog/flyers") { call, _ ->
        val request = call.body(SearchFlyersParameters::class.java)
        store(request.storeId)
        seed.flyers.filter { request.flyerId == null || it.id == request.flyerId }
    }

    user("POST", "v2/user/catalog/tags") { call, _ ->
        val text = call.body(SearchTagsParameters::class.java).text
        seed.tags.filter { it.name.contains(text, ignoreCase = true) }
    }
}

private fun page(products: List<CatalogProduct>, page: Int, pageSize: Int): CatalogResponse {
    val size = pageSize.coerceAtLeast(1)
    val shown = products.drop((page.coerceAtLeast(1) - 1) * size).take(size)
    return CatalogResponse(products.size, shown, emptyList())
}

private fun Backend.shoppingListRoutes() {
    fun listsOf(account: Account) = lists.values.filter { list ->
        list.userId == account.profile.userId || list.users.any { it.id == account.profile.userId }
    }

    fun listOf(account: Account, id: String) = listsOf(account).firstOrNull { it.id == id }
        ?: throw ApiFailure(404, 5020, "Lista de compras não encontrada")

    fun writable(account: Account, list: ShoppingList) {
        if (list.userId != account.profile.userId && list.users.none { it.id == account.profile.userId && it.canWrite }) {
            throw ApiFailure(403, 5021, "Esta lista não está partilhada contigo para escrita")
        }
    }

    fun create(account: Account): ShoppingList {
        val owner = Friend(account.profile.userId, account.profile.fullName.trim(), null, account.profile.phoneNumber, isOwner = true, canWrite = true, isActive = true)
        val now = LocalDateTime.now().withNano(0).toString()
        val list = ShoppingList(id = UUID.randomUUID().toString(), userId = account.profile.userId, users = mutableListOf(owner), dateCreated = now, dateUpdated = now)
        lists[list.id] = list
        if (account.defaultListId == null) account.defaultListId = list.id
        return list
    }

    user("GET", "v2/user/shoppinglists") { _, account -> listsOf(account) }

    user("GET", "v2/user/shoppinglists/count") { _, account -> listsOf(account).size }

    user("GET", "v2/user/shoppinglists/default") { _, account ->
        account.defaultListId?.let { id -> listsOf(account).firstOrNull { it.id == id } } ?: create(account)
    }

    user("POST", "v2/user/shoppinglists") { _, account -> create(account) }

    user("DELETE", "v2/user/shoppinglists/{id}") { call, account ->
        val list = listOf(account, call.param("id"))
        if (list.userId == account.profile.userId) lists.remove(list.id) else list.users.removeAll { it.id == account.profile.userId }
        if (account.defaultListId == list.id) account.defaultListId = null
        Unit
    }

    user("PUT", "v2/user/shoppinglists/{id}/default") { call, account ->
        account.defaultListId = listOf(account, call.param("id")).id
        Unit
    }

    user("PUT", "v2/user/shoppinglists") { call, account ->
        val request = call.body(ShoppingListUpdateRequest::class.java)
        val sent = request.shoppingList
        val list = if (sent.id.isEmpty()) create(account) else listOf(account, sent.id)
        writable(account, list)
        list.name = sent.name
        list.isActive = sent.isActive
        list.products = sent.products
        val updated = list.copy(dateUpdated = LocalDateTime.now().withNano(0).toString())
        lists[list.id] = updated
        ShoppingListUpdateResponse(updated.id, updated.takeIf { request.fullResponse })
    }

    user("PUT", "v2/user/shoppinglists/permissions") { call, account ->
        val request = call.body(SharedWithUpdateRequest::class.java)
        val list = listOf(account, request.id)
        if (list.userId != account.profile.userId) throw ApiFailure(403, 5021, "Só o dono partilha a lista")
        val owner = list.users.filter { it.isOwner }
        list.users = (owner + request.users.mapNotNull { shared ->
            accounts.firstOrNull { it.profile.userId == shared.id }?.let { friend ->
                Friend(friend.profile.userId, friend.profile.fullName.trim(), null, friend.profile.phoneNumber, canWrite = shared.canWrite, isActive = true)
            }
        }).toMutableList()
        Unit
    }

    user("POST", "v2/user/shoppinglists/storemode") { call, account ->
        val request = call.body(ShoppingListStoreModeRequest::class.java)
        val list = listOf(account, request.listId)
        list.copy(products = list.products.sortedBy { (it as? LiteralProduct)?.category?.sortOrder ?: Int.MAX_VALUE }.toMutableList())
    }

    user("POST", "v2/user/shoppinglists/prices") { call, _ ->
        call.body(PriceCalculationRequest::class.java).products.map { line ->
            val product = seed.products.firstOrNull { it.id == line.productId } ?: throw ApiFailure(404, 5002, "Produto ${line.productId} não encontrado")
            val unit = BigDecimal(product.storePrice.replace(',', '.'))
            PriceCalculation(product.id, line.quantity, euros(promoted(unit, line.quantity, product.bestPromotion)), euros(unit), product.bestPromotion?.id.orEmpty())
        }
    }

    user("POST", "v2/user/shoppinglists/checkout") { call, account ->
        val list = call.body(CheckoutRequest::class.java).shoppingList
        val checkoutStore = seed.stores.firstOrNull { it.id == account.defaultStoreId }
        when {
            list.products.isEmpty() -> throw ApiFailure(400, 12001, "A lista está vazia")
            checkoutStore == null -> throw ApiFailure(400, 12002, "Escolhe primeiro uma loja")
            !checkoutStore.isOnline -> throw ApiFailure(400, 12003, "${checkoutStore.displayName} não vende online")
        }
        CheckoutResponse("http://localhost:$port/api/v2/checkout/${list.id.ifEmpty { "new" }}")
    }

    open("GET", "v2/checkout/{id}") { call ->
        Raw(200, "text/html; charset=utf-8", "<p>Checkout of list ${call.param("id")}.</p>".toByteArray())
    }
}

/**
 * A line's price, its promotion applied: a PERCENTAGE one ("-20%") takes its share off, a LEVE_PAGUE
 * one ("Leve 2 pague 1") charges the paid units of each full set and every unit left over.
 */
private fun promoted(unit: BigDecimal, quantity: Int, promotion: Promotion?): BigDecimal {
    val numbers = Regex("\\d+").findAll(promotion?.title.orEmpty()).map { it.value.toInt() }.toList()
    val paid = when (promotion?.type) {
        "PERCENTAGE" -> return unit.multiply(BigDecimal(quantity * (100 - numbers[0]))).movePointLeft(2)
        "LEVE_PAGUE" -> quantity / numbers[0] * numbers[1] + quantity % numbers[0]
        else -> quantity
    }
    return unit.multiply(BigDecimal(paid))
}

private fun euros(value: BigDecimal) = String.format(Locale.ROOT, "%.2f €", value).replace('.', ',')

private fun Backend.takeAwayRoutes() {
    // The user's orders by state: still open (cancellable), paid, and past their pickup time.
    user("GET", "v2/user/takeaway/status") { _, account ->
        val now = LocalDateTime.now()
        mapOf(
            "orders" to account.orders.size,
            "open" to account.orders.count { !it.isPaid && pickUpTime(it)?.isAfter(now) == true },
            "paid" to account.orders.count { it.isPaid },
            "past" to account.orders.count { pickUpTime(it)?.isAfter(now) != true },
        )
    }

    user("GET", "v2/user/takeaway/categories") { call, _ ->
        store(call.query("filterMerchantId")?.toIntOrNull() ?: -1)
        seed.takeAwayCategories
    }

    user("GET", "v2/user/takeaway/categories/{category}/products") { call, _ ->
        store(call.query("filterMerchantId")?.toIntOrNull() ?: -1)
        val products = seed.takeAwayProducts[call.param("category")] ?: throw ApiFailure(404, 5002, "Categoria não encontrada")
        val page = (call.query("page")?.toIntOrNull() ?: 1).coerceAtLeast(1)
        products.drop((page - 1) * TAKE_AWAY_PAGE).take(TAKE_AWAY_PAGE)
    }

    user("GET", "v2/user/takeaway/schedules") { call, _ ->
        store(call.query("storeId")?.toIntOrNull() ?: -1).schedules
    }

    user("GET", "v2/user/takeaway/orders") { _, account -> account.orders.toList() }

    user("POST", "v2/user/takeaway/orders") { call, account ->
        val order = call.body(TakeAwayOrder::class.java)
        val pickup = store(account.defaultStoreId)
        if (!pickup.isPickupStore) throw ApiFailure(400, 12004, "${pickup.displayName} não tem take-away")
        if (order.productCount <= 0) throw ApiFailure(400, 12001, "A encomenda não tem refeições")
        if (pickUpTime(order)?.isAfter(LocalDateTime.now()) != true) throw ApiFailure(400, 12002, "Escolhe uma hora de recolha ainda por vir")
        val placed = order.copy(
            orderId = ((account.orders.maxOfOrNull { it.orderId.toInt() } ?: 1000) + 1).toString(), storeName = pickup.displayName, storeAddress = pickup.address,
            customerName = order.customerName.ifBlank { account.profile.fullName.trim() },
            customerPhone = order.customerPhone.ifBlank { account.profile.phoneNumber },
        )
        account.orders += placed
        TakeAwayOrderResponse(placed, "Order ${placed.orderId} placed")
    }

    user("POST", "v2/user/takeaway/orders/cancel") { call, account ->
        val number = call.body(TakeAwayOrderCancellationRequest::class.java).number
        val order = account.orders.firstOrNull { it.orderId == number } ?: throw ApiFailure(404, 5002, "Encomenda $number não encontrada")
        // Once paid or past its pickup time, an order stands.
        if (order.isPaid || pickUpTime(order)?.isAfter(LocalDateTime.now()) != true) {
            throw ApiFailure(400, 12003, "A encomenda $number já não pode ser cancelada")
        }
        account.orders -= order
        Unit
    }
}

private fun pickUpTime(order: TakeAwayOrder): LocalDateTime? = runCatching { LocalDateTime.parse(order.pickUpDate) }.getOrNull()

private const val TAKE_AWAY_PAGE = 20
