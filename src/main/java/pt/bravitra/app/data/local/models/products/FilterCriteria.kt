/*
 * Holds the sort criteria and brand lists used to filter products, with value equality and Parcel
 * support. equals, hashCode and toString all compare or print both lists. writeToParcel stores
 * each list as a count followed by its elements, and CREATOR reads them back in that same order
 * through each element type's own creator.
 */
package pt.bravitra.app.data.local.models.products

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import pt.bravitra.app.data.remote.models.response.BrandResponse
import pt.bravitra.app.data.remote.models.response.CriteriaResponse

/**
 * Class containing the criteria (sort and brand) to be apply to filter the products
 * @property sortCriteria list with the sort criteria
 * @property brands list with the brand criteria
 */
@JsonClass(generateAdapter = true)
class FilterCriteria(
    val sortCriteria: List<CriteriaResponse> = emptyList(),
    val brands: List<BrandResponse> = emptyList()
) : Parcelable {
    /**
     * Zero declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterCriteria) return false
        if (sortCriteria != other.sortCriteria) return false
        if (brands != other.brands) return false

        return true
    }

    /**
     * Both lists are combined so that equal objects, as defined by equals, hash alike.
     */
    override fun hashCode(): Int {
        var result = sortCriteria.hashCode()
        result = 31 * result + brands.hashCode()
        return result
    }

    override fun toString(): String {
        return "FilterCriteria(sortCriteria=$sortCriteria, brands=$brands)"
    }

    /**
     * The write order must match createFromParcel exactly; for example, two criteria and one brand
     * write 2, two criteria records, 1 and then one brand record.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(sortCriteria.size)
        sortCriteria.forEach {
            it.writeToParcel(dest, flags)
        }

        dest.writeInt(brands.size)
        brands.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<FilterCriteria> {
        override fun createFromParcel(parcel: Parcel): FilterCriteria {
            // The count read first serves as the list capacity and the loop bound.
            var size = parcel.readInt()
            val sortCriteria = ArrayList<CriteriaResponse>(size)

            for (i in 0 until size) {
                sortCriteria.add(CriteriaResponse.CREATOR.createFromParcel(parcel))
            }
            // size is reused for the brand count, which follows the last criteria record.
            size = parcel.readInt()
            val brands = ArrayList<BrandResponse>(size)
            for (i in 0 until size) {
                brands.add(BrandResponse.CREATOR.createFromParcel(parcel))
            }

            return FilterCriteria(sortCriteria, brands)
        }

        override fun newArray(size: Int): Array<FilterCriteria?> = arrayOfNulls(size)
    }

}
