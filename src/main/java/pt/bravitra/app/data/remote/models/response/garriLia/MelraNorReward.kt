/*
 * Describes one reward step: its step number, whether it is redeemed, and an Info block. Info
 * holds texts, an image URL, optional date strings and a list of title-and-description extras.
 * Moshi fills each class from JSON, and absent Info and Extra keys fall back to their declared
 * defaults. Each class writes itself to a Parcel in a fixed field order, and its CREATOR reads the
 * fields back in that same order. Info keeps its type and dates as raw strings and derives the
 * enum and LocalDateTime values from them whenever it is built.
 */
package pt.bravitra.app.data.remote.models.response.garriLia

import android.os.Parcel
import android.os.Parcelable
import app.ui.decoration.DateParser
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class MelraNorReward(
        @Json(name = "step")
        val step: Int,
        @Json(name = "isRedeemed")
        val isRedeemed: Boolean,
        @Json(name = "info")
        val info: Info
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MelraNorReward> {
        override fun createFromParcel(parcel: Parcel): MelraNorReward {
            // Reads must follow writeToParcel exactly: the step int, the redeemed flag as 0 or 1,
            // then the Info fields inline with no length or null marker.
            return MelraNorReward(
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    Info.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MelraNorReward?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(step)
        dest.writeInt(if (isRedeemed) 1 else 0)
        info.writeToParcel(dest, flags)
    }

    @JsonClass(generateAdapter = true)
    data class Info(
            @Json(name = "type")
            val typeString: String? = null,
            @Json(name = "title")
            val title: String = "",
            @Json(name = "subTitle")
            val subTitle: String = "",
            @Json(name = "tagText")
            val tagText: String? = null,
            @Json(name = "imageUrl")
            val imageUrl: String = "",
            @Json(name = "startDate")
            val startDateString: String? = null,
            @Json(name = "endDate")
            val endDateString: String? = null,
            @Json(name = "extraInfo")
            val extraInfo: List<Extra> = listOf()
    ) : Parcelable {
        enum class InfoType {
            ASPIRING,
            COUPON;

            companion object {
                /**
                 * Matches while ignoring case, so "coupon" gives COUPON; a null or unrecognised
                 * name gives null rather than throwing.
                 */
                fun findByName(name: String?): InfoType? {
                    return values().firstOrNull { it.name.equals(name, ignoreCase = true) }
                }
            }
        }

        /**
         * Computed from the raw strings each time an Info is built, including from a Parcel; these
         * values themselves are never written to the Parcel.
         */
        val type: InfoType? = InfoType.findByName(typeString)
        val startDateTime: LocalDateTime? = startDateString?.let { DateParser.parseDateTime(it) }
        val endDateTime: LocalDateTime? = endDateString?.let { DateParser.parseDateTime(it) }

        companion object CREATOR : Parcelable.Creator<Info> {
            override fun createFromParcel(parcel: Parcel): Info {
                // Seven strings come in the order writeToParcel writes them; the non-null fields
                // use !!, so a null read into any of them throws here.
                return Info(
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        with(parcel) {
                            // The list is prefixed by its size; for two extras the Parcel holds 2
                            // followed by four strings, with title then description for each.
                            val extraInfoListSize = readInt()
                            val list = ArrayList<Extra>(extraInfoListSize)

                            repeat(extraInfoListSize) {
                                list.add(Extra.CREATOR.createFromParcel(parcel))
                            }

                            list
                        }
                )
            }

            override fun newArray(size: Int): Array<Info?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(typeString)
                writeString(title)
                writeString(subTitle)
                writeString(tagText)
                writeString(imageUrl)
                writeString(startDateString)
                writeString(endDateString)

                writeInt(extraInfo.size)
                extraInfo.forEach { it.writeToParcel(this, flags) }
            }
        }

        @JsonClass(generateAdapter = true)
        data class Extra(
                @Json(name = "title")
                val title: String = "",
                @Json(name = "description")
                val description: String = ""
        ) : Parcelable {
            companion object CREATOR : Parcelable.Creator<Extra> {
                override fun createFromParcel(parcel: Parcel): Extra {
                    // Title is read before description, matching the write order in writeToParcel.
                    return Extra(parcel.readString()!!, parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Extra?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(title)
                dest.writeString(description)
            }
        }
    }
}
