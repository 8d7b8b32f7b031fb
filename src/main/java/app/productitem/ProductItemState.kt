/*
 * Holds the display data for one catalog product tile and builds it from a CatalogProduct.
 * createState reads the product's fields and calls quantityState twice to choose which corners of
 * the minus and plus quantity buttons are rounded. It then resolves the tap action and fetches the
 * lower-price label from the ResourcesProvider before building the immutable state. Every field
 * has a default, so preview can build a sample from only a name, a price and an action.
 */
package app.productitem

import presentation.designsystem.components.quantitypicker.QuantityPickerState
import resources.ResourcesProvider
import pt.bravitra.app.data.local.models.products.CatalogProduct
import app.di2.StringRes
import app.ui.shape.RoundedCorners

/**
 * Immutable UI state, so a bare instance can be built without a product. productLowerPriceMessage
 * is nullable, but createState always fills it.
 */
data class ProductItemState(
    val id: String = "",
    val imageUrl: String = "",
    val badgeUrl: String? = null,
    val brandLogoUrl: String? = null,
    val quantityPickerState: QuantityPickerState = QuantityPickerState(),
    val name: String = "",
    val price: String = "",
    val measureUnit: String = "",
    val fullPrice: String = "",
    val isNew: Boolean = false,
    val productHasLowerPrice: Boolean = false,
    val productLowerPriceMessage: String? = null,
    val action: Action = Action.ADD_TO_CART
) {

    /**
     * Tells quantityState which quantity button it is shaping; it is private and used only inside
     * the companion.
     */
    private enum class QuantityStep {
        MINUS, PLUS
    }

    /**
     * What tapping the item should do: createState yields only PRODUCT_DETAIL or ADD_TO_CART, and
     * NONE is set only by preview.
     */
    enum class Action {
        PRODUCT_DETAIL,

        ADD_TO_CART,

        /** No action */
        NONE
    }

    /**
     * Named companion, so callers can write either ProductItemState.createState or
     * ProductItemState.Factory.createState.
     */
    companion object Factory {
        /**
         * Generates the quantity picker visual state (rounded shape corners)
         * @param isProductInCart: if the product is in cart
         * @param quantityStep: the current quantity step: minus or plus
         * @return visual [RoundedCorners] state to generate the shape to the quantity picker
         */
        private fun quantityState(
            isProductInCart: Boolean,
            quantityStep: QuantityStep
        ): RoundedCorners {
            var corners = RoundedCorners()

            // PLUS rounds only the top-start corner, whatever the cart state. MINUS rounds top-end
            // when the product is not in the cart and bottom-end when it is. Example: with
            // isProductInCart = true, plus gets topStart and minus gets bottomEnd.
            when (quantityStep) {
                QuantityStep.PLUS -> {
                    corners = RoundedCorners(
                        topStart = true,
                        topEnd = false,
                        bottomStart = false,
                        bottomEnd = false
                    )
                }

                QuantityStep.MINUS -> {
                    if (!isProductInCart) {
                        corners = RoundedCorners(
                            topStart = false,
                            topEnd = true,
                            bottomStart = false,
                            bottomEnd = false
                        )
                    } else {
                        corners = RoundedCorners(
                            topStart = false,
                            topEnd = false,
                            bottomStart = false,
                            bottomEnd = true
                        )
                    }
                }
            }

            return corners
        }

        /**
         * A product whose canAddToCart is false opens its detail view instead of being added;
         * otherwise the action is ADD_TO_CART.
         */
        private fun resolveAction(
            isProductInCart: Boolean,
            product: CatalogProduct,
        ): Action = if (!product.canAddToCart) Action.PRODUCT_DETAIL else Action.ADD_TO_CART

        fun createState(
            product: CatalogProduct,
            resourcesProvider: ResourcesProvider,
            isProductInCart: Boolean = false,
            withDiscountQuantity: Boolean = false
        ): ProductItemState {
            val id = product.id
            val imageUrl = product.imageUrl
            val badgeUrl = product.badgeUrl
            // An empty brand logo string becomes null, so brandLogoUrl is null rather than blank.
            val brand = product.brand.logo.ifEmpty { null }
            val quantity = product.quantity
            val measureUnit = product.measureUnit
            val plusQuantityState: RoundedCorners =
                quantityState(isProductInCart, QuantityStep.PLUS)

            val minusQuantityState: RoundedCorners =
                quantityState(isProductInCart, QuantityStep.MINUS)

            // The same measureUnit feeds both the picker and the item's own measureUnit field.
            val quantityPickerState =
                QuantityPickerState(quantity, measureUnit, minusQuantityState, plusQuantityState)
            val name = product.name
            val price = product.formattedPrice(true)
            val productMeasureUnit = product.measureUnit
            // withDiscountQuantity, false by default, is passed straight to formattedFullPrice.
            val fullPrice = product.formattedFullPrice(withDiscountQuantity)
            val isNew = product.isNew
            val productHasLowerPrice = product.hasLowerPrice

            // The label is looked up on every call, whatever the value of productHasLowerPrice.
            val labelProductHasLowerPrice = resourcesProvider.getString(
                StringRes.ProductHasLowerPrice
            )

            val action = resolveAction(isProductInCart, product)

            return ProductItemState(
                id = id,
                imageUrl = imageUrl,
                badgeUrl = badgeUrl,
                brandLogoUrl = brand,
                quantityPickerState = quantityPickerState,
                name = name,
                price = price,
                measureUnit = productMeasureUnit,
                fullPrice = fullPrice,
                isNew = isNew,
                productHasLowerPrice = productHasLowerPrice,
                productLowerPriceMessage = labelProductHasLowerPrice,
                action = action
            )
        }

        /**
         * Sample state for previews, where unset fields keep their defaults, such as an empty id
         * and image URL.
         */
        fun preview() = ProductItemState(
            name = "Nome Medio",
            price = "12.42 €",
            action = Action.NONE
        )
    }
}
