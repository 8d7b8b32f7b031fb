/*
 * Holds one product line of a purchase. It can be read from JSON through a Moshi-generated adapter
 * and passed between Android components as a Parcelable. The companion CREATOR rebuilds an
 * instance by reading values in exactly the order that writeToParcel writes them, so both methods
 * must change together whenever a field is added, removed or reordered. toCatalogProduct copies
 * the shared product fields onto a CatalogProduct and turns the purchased quantity string into its
 * cart quantity.
 */
package pt.bravitra.app.data.local.models.purchases

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import purchase.PurchaseItem

import formatting.formatPrice

import pt.bravitra.app.data.local.models.products.CatalogProduct
import pt.bravitra.app.data.local.models.products.Promotion
import pt.bravitra.app.data.remote.models.response.BrandResponse

/**
 * Product information of a purchase.
 */
@JsonClass(generateAdapter = true)
data class PurchaseProduct(
    val id: String = "",
    val categoryId: Int = -1,
    val name: String = "",
    val image: String = "",
    val description: String = "",
    val thumb: String = "",
    val brand: BrandResponse = BrandResponse(),
    val storePrice: String = "",
    val measureUnitCode: String = "",
    val hasLowerPrice: Boolean = false,
    val bestPromotion: Promotion? = null,
    val sortOrder: Int = 0,
    val isNew: Boolean = false,
    val purchasePrice: String = "",
    val purchaseQuantity: String = "",
    var isSelected: Boolean = false
) : Parcelable, PurchaseItem {

    companion object CREATOR : Parcelable.Creator<PurchaseProduct> {

        // isSelected is not parceled and falls back to its default.
        override fun createFromParcel(parcel: Parcel): PurchaseProduct {
            // Arguments are positional and follow the write order: id, categoryId, name, image,
            // description, thumb, brand, storePrice, measureUnitCode, hasLowerPrice, the promotion
            // marker and promotion, sortOrder, isNew, purchasePrice, purchaseQuantity.
            return PurchaseProduct(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                BrandResponse.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else Promotion.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for the Parcelable
         * framework to fill.
         */
        override fun newArray(size: Int): Array<PurchaseProduct?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Converts the [PurchaseProduct] type to a [CatalogProduct].
     */
    fun toCatalogProduct(): CatalogProduct {
        // purchaseQuantity is parsed with toInt, so "3" gives a cartQuantity of 3, while the
        // default empty string or a decimal such as "1.5" throws NumberFormatException.
        return CatalogProduct(
            id = id,
            categoryId = categoryId,
            name = name,
            image = image,
            description = description,
            thumb = thumb,
            brand = brand,
            storePrice = storePrice,
            measureUnitCode = measureUnitCode,
            hasLowerPrice = hasLowerPrice,
            bestPromotion = bestPromotion,
            sortOrder = sortOrder,
            isNew = isNew,
            cartQuantity = purchaseQuantity.toInt()
        )
    }

    /**
     * Get the formatted purchase price.
     *
     * @return the formatted purchase price.
     */
    fun getFormattedPurchasePrice() = purchasePrice.formatPrice()

    /**
     * Get the formatted store price.
     *
     * @return the formatted store price.
     */
    fun getFormattedStorePrice() = storePrice.formatPrice()

    /**
     * Checks if the price paid for the product differs from its current store price.
     *
     * @return true if the price paid and the current store price are different, false otherwise.
     */
    fun isPriceChanged() = purchasePrice != storePrice

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(id)
            writeInt(categoryId)
            writeString(name)
            writeString(image)
            writeString(description)
            writeString(thumb)
            // The brand is written inline by its own writeToParcel and read back at the same
            // position by BrandResponse.CREATOR.
            brand.writeToParcel(out, flags)
            writeString(storePrice)
            writeString(measureUnitCode)
            // Booleans are stored as 1 or 0 and read back by comparing against 0.
            writeInt(if (hasLowerPrice) 1 else 0)
            // A 0 or 1 marker comes before the optional promotion, so createFromParcel knows
            // whether to read a Promotion or leave bestPromotion null.
            if (bestPromotion == null) {
                writeInt(0)
            } else {
                writeInt(1)
                bestPromotion.writeToParcel(out, flags)
            }
            writeInt(sortOrder)
            writeInt(if (isNew) 1 else 0)
            writeString(purchasePrice)
            writeString(purchaseQuantity)
        }
    }
}
