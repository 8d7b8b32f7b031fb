/*
 * Wraps an ordered list of Step entries, each a float points value with a reward string. Moshi can
 * read both the list and each Step from JSON, and both can be sent through an Android Parcel. The
 * list is parcelled as a count followed by each Step's points and reward. AccumulatorStepsCreator
 * rebuilds it by reading that count and then exactly that many Steps, so the write and read sides
 * must keep the same layout.
 */
package pt.bravitra.app.data.local.models.loyaltyCard

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.ArrayList

@JsonClass(generateAdapter = true)
class AccumulatorSteps(
    val steps: List<Step>,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccumulatorSteps) return false
        // List equality compares elements in order, so the same steps in a different order are not
        // equal.
        if (steps != other.steps) return false
        return true
    }

    override fun hashCode(): Int {
        return steps.hashCode()
    }

    override fun toString(): String {
        return "AccumulatorSteps(steps=$steps)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count must come first, because the creator reads it to know how many Steps follow.
        out.writeInt(steps.size)
        for (step in steps) {
            step.writeToParcel(out, flags)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<AccumulatorSteps> = AccumulatorStepsCreator()
    }

    @JsonClass(generateAdapter = true)
    class Step(
        val points: Float,
        val reward: String,
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Step) return false
            if (points.compareTo(other.points) != 0) return false
            if (reward != other.reward) return false
            return true
        }

        override fun hashCode(): Int {
            var result = points.hashCode()
            result = 31 * result + reward.hashCode()
            return result
        }

        override fun toString(): String {
            return "Step(points=$points, reward=$reward)"
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeFloat(points)
            // reward is a non-null String, so the readString()!! in StepCreator gets a string
            // whenever this method wrote the parcel.
            out.writeString(reward)
        }

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<Step> = StepCreator()
        }

        class StepCreator : Parcelable.Creator<Step> {
            override fun createFromParcel(parcel: Parcel): Step {
                return Step(
                    parcel.readFloat(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Step?> {
                return arrayOfNulls(size)
            }
        }
    }

    class AccumulatorStepsCreator : Parcelable.Creator<AccumulatorSteps> {
        override fun createFromParcel(parcel: Parcel): AccumulatorSteps {
            val size = parcel.readInt()
            // The capacity is preset from the count that was read, and a count of 0 gives an empty
            // list.
            val steps = ArrayList<Step>(size).apply {
                repeat(size) {
                    add(Step.CREATOR.createFromParcel(parcel))
                }
            }
            return AccumulatorSteps(
                steps = steps,
            )
        }

        override fun newArray(size: Int): Array<AccumulatorSteps?> {
            return arrayOfNulls(size)
        }
    }
}
