/*
 * Turns the repository's chosen-store flag into one of three navigation outcomes, using a suspend
 * call so a screen can await the result.
 */
package pt.bravitra.app.presentation.qualaVik.router

import app.navigation.screens.BaseViewModel
import app.session.QualaVikRepository
import resources.ResourcesProvider

class QualaVikRouter constructor(
    private val qualaVikManager: QualaVikRepository,
    private val resourcesProvider: ResourcesProvider
): BaseViewModel() {

    enum class Destination {
        Intro, Details, Close
    }

    suspend fun resolveDestination(): Destination {
        if (qualaVikManager.getChosenStoreOnce() == false) {
            return Destination.Intro
        }
        // Reads the flag a second time; true leads to Details, and any other result leads to
        // Close.
        return if (qualaVikManager.getChosenStoreOnce() == true){
            Destination.Details
        } else {
            Destination.Close
        }
    }
}
