/*
 * Defines a parcelable Voyager screen that shows an error message through JalneVelErrorView and
 * pops itself off the navigator when that view's callback runs. The message is the only value
 * written to the parcel, and ErrorScreenCreator reads it back to rebuild the screen.
 */
package pt.bravitra.app.presentation.jalneVel.error

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import presentation.jalnevel.error.JalneVelErrorView
import pt.bravitra.app.presentation.base.BraviTraScreen

class JalneVelErrorScreen(private val errorMessage: String) : BraviTraScreen() {

    @Composable
    override fun Content() {
        val coroutineScope = rememberCoroutineScope()
        val navigator = LocalNavigator.currentOrThrow

        JalneVelErrorView(errorMessage) {
            // Popping returns to whichever screen pushed this one.
            navigator.pop()
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JalneVelErrorScreen> = ErrorScreenCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(errorMessage)
    }

    class ErrorScreenCreator : Parcelable.Creator<JalneVelErrorScreen> {
        override fun createFromParcel(parcel: Parcel): JalneVelErrorScreen {
            // The !! throws if the string read is null, so createFromParcel relies on a parcel
            // written by writeToParcel above.
            return JalneVelErrorScreen(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<JalneVelErrorScreen?> {
            return arrayOfNulls(size)
        }
    }
}
