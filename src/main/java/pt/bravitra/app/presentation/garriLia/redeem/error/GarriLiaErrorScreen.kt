/*
 * Shows a fixed error message through the composable of the same name and pops the current screen
 * when its button is pressed. The message is its only state, so it is also all that goes into the
 * Parcel and comes back out when the navigator saves and restores its screens.
 */
package pt.bravitra.app.presentation.garriLia.redeem.error

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.Composable

import cafe.adriel.voyager.androidx.AndroidScreen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

class GarriLiaErrorScreen(private val errorMessage: String) : AndroidScreen(), Parcelable {
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow

        pt.bravitra.app.presentation.garriLia.redeem.error.GarriLiaErrorScreen(
            errorMessage = errorMessage,
            buttonOnClick = { navigator.pop() },
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(errorMessage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GarriLiaErrorScreen> = object : Parcelable.Creator<GarriLiaErrorScreen> {
            override fun createFromParcel(parcel: Parcel): GarriLiaErrorScreen {
                // The !! throws if the parcel holds null here, but writeToParcel only writes the
                // non-null message.
                return GarriLiaErrorScreen(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<GarriLiaErrorScreen?> {
                return arrayOfNulls(size)
            }
        }
    }
}
