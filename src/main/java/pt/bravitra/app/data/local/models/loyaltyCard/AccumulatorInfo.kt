/*
 * Pairs a float value with its AccumulatorSteps and moves both through an Android Parcel. The
 * steps are written first and the float after, and AccumulatorInfoCreator reads them back in that
 * same order, so the two methods must change together.
 */
package pt.bravitra.app.data.local.models.loyaltyCard

import android.os.Parcel
import android.os.Parcelable

class AccumulatorInfo(
    val steps: AccumulatorSteps,
    val value: Float,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Truncates toward zero, so 12.9f gives 12 and -1.5f gives -1.
     */
    val valueInt get() = value.toInt()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccumulatorInfo) return false
        if (steps != other.steps) return false
        // compareTo treats NaN as equal to itself and treats 0.0f and -0.0f as different, which
        // keeps equals consistent with Float.hashCode in hashCode below.
        if (value.compareTo(other.value) != 0) return false
        return true
    }

    override fun hashCode(): Int {
        return 31 * steps.hashCode() + value.hashCode()
    }

    override fun toString(): String {
        return "AccumulatorInfo(steps=$steps, value=$value)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        steps.writeToParcel(out, flags)
        out.writeFloat(value)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<AccumulatorInfo> = AccumulatorInfoCreator()
    }

    class AccumulatorInfoCreator : Parcelable.Creator<AccumulatorInfo> {
        override fun createFromParcel(parcel: Parcel): AccumulatorInfo {
            return AccumulatorInfo(
                AccumulatorSteps.CREATOR.createFromParcel(parcel),
                parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<AccumulatorInfo?> {
            return arrayOfNulls(size)
        }
    }
}
