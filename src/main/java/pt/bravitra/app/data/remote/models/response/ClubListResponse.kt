/*
 * Holds a club count and a list of clubs, and passes the pair through a Parcel. writeToParcel
 * writes total, then the list size, then each Club in turn, and ClubListCreator reads them back in
 * that same order.
 */
package pt.bravitra.app.data.remote.models.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import pt.bravitra.app.data.local.models.clubs.Club

@JsonClass(generateAdapter = true)
data class ClubListResponse(
  val total: Int = 0,
  val items: List<Club> = listOf()
) : Parcelable {

  companion object {
    /** [Parcelable] concrete creator. */
    @JvmField
    val CREATOR: Parcelable.Creator<ClubListResponse> = ClubListCreator()
  }

  /** Clubs list creator for this data class. */
  class ClubListCreator : Parcelable.Creator<ClubListResponse> {
    override fun createFromParcel(source: Parcel) = with(source) {
      // The count read here must match the items.size written by writeToParcel; a count of 0
      // yields an empty list.
      ClubListResponse(total = readInt(), items = arrayListOf<Club>().apply {
        repeat(readInt()) {
          add(Club.CREATOR.createFromParcel(this@with))
        }
      })
    }

    override fun newArray(size: Int): Array<ClubListResponse?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents() = 0
  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) {
    with(dest) {
      writeInt(total)
      writeInt(items.size)
      items.forEach {
        it.writeToParcel(dest, flags)
      }
    }
  }
}
