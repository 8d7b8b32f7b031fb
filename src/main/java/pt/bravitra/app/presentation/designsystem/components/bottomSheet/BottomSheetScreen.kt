/*
 * Shows any Voyager screen inside a bottom sheet and makes the wrapper Parcelable. Content draws
 * the inner screen inside BottomSheetWrapper and pops the navigator when the sheet is dismissed.
 * The parcel stores the inner screen with writeSerializable, and CREATOR reads it back the same
 * way.
 */
package pt.bravitra.app.presentation.designsystem.components.bottomSheet

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import app.designsystem.bottomsheet.BottomSheetWrapper
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import pt.bravitra.app.presentation.base.BraviTraScreen

class BottomSheetScreen(val screen: Screen) : BraviTraScreen() {
    /**
     * The wrapper reports the inner screen's key, so both resolve to the same key in the
     * navigator.
     */
    override val key: String
        get() = screen.key

    @Composable
    override fun Content() {
        // currentOrThrow throws if no Navigator is present in the composition.
        val navigator = LocalNavigator.currentOrThrow

        BottomSheetWrapper(isVisible = true, dismissible = true, onDismiss = {
            navigator.pop()
        }) {
            screen.Content()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The inner screen must be Serializable; createFromParcel reads this one value back and
        // casts it to Screen.
        out.writeSerializable(screen)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BottomSheetScreen> = ScreenCreator()
    }

    class ScreenCreator : Parcelable.Creator<BottomSheetScreen> {
        override fun createFromParcel(parcel: Parcel): BottomSheetScreen {
            return BottomSheetScreen(screen = parcel.readSerializable() as Screen)
        }

        override fun newArray(size: Int): Array<BottomSheetScreen?> {
            return arrayOfNulls(size)
        }
    }
}
