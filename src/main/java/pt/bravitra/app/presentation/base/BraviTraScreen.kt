/*
 * Base Voyager screen, Parcelable and keyed by a unique screen key, letting subclasses install an
 * optional exit guard.
 */
package pt.bravitra.app.presentation.base

import android.os.Parcelable
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.screen.uniqueScreenKey

abstract class BraviTraScreen : Screen, Parcelable {

    override val key: String = uniqueScreenKey

    private var exitGuard: (() -> Boolean)? = null

    /**
     * With no guard set, exit is allowed.
     */
    fun canExit(): Boolean = exitGuard?.invoke() ?: true

    protected fun setExitGuard(guard: (() -> Boolean)?) {
        exitGuard = guard
    }
}
