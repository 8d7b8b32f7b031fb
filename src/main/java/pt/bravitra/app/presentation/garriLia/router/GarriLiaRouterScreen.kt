/*
 * Decides where the flow starts and then steps aside. On first composition it asks RouteResolver
 * for a route, then replaces itself with the intro or game screen, or pops itself to close. It
 * draws no UI of its own, and since it has no fields its parcel carries a single placeholder int.
 */
package pt.bravitra.app.presentation.garriLia.router

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import cafe.adriel.voyager.androidx.AndroidScreen
import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

import intro.ScratchGameIntroScreen

import pt.bravitra.app.presentation.garriLia.MelraNorScreen

class GarriLiaRouterScreen : AndroidScreen(), Parcelable {

    @Composable
    override fun Content() {
        val routeResolver = getScreenModel<RouteResolver>()
        val rootNavigator = LocalNavigator.currentOrThrow

        // Keyed on Unit, so the route is resolved once while this screen stays in composition, not
        // again on each recomposition.
        LaunchedEffect(Unit) {
            when (routeResolver.resolveRoute()) {
                RouteResolver.Route.Intro -> rootNavigator.replace(ScratchGameIntroScreen())
                RouteResolver.Route.Game -> rootNavigator.replace(MelraNorScreen())
                RouteResolver.Route.Close -> rootNavigator.pop()
                else -> Unit
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // No fields to write; a placeholder value is read back by createFromParcel
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GarriLiaRouterScreen> = object : Parcelable.Creator<GarriLiaRouterScreen> {
            override fun createFromParcel(parcel: Parcel): GarriLiaRouterScreen {
                parcel.readInt()
                return GarriLiaRouterScreen()
            }

            override fun newArray(size: Int): Array<GarriLiaRouterScreen?> {
                return arrayOfNulls(size)
            }
        }
    }
}
