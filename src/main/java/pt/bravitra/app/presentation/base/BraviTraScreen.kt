package pt.bravitra.app.presentation.base

import android.os.Parcelable
import screen.Screen
import screen.ScreenKeys

abstract class BraviTraScreen : Screen, Parcelable {

    override val key: String = ScreenKeys.create(this)

    private var exitGuard: (() -> Boolean)? = null

    /**
     * When no guard is set, the screen may always exit; otherwise the guard's answer decides.
     */
    val canExit: Boolean
        get() = exitGuard?.invoke() ?: true

    protected fun setExitGuard(guard: (() -> Boolean)?) {
        exitGuard = guard
    }
}
