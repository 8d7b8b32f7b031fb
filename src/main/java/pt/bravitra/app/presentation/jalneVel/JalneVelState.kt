/*
 * Holds one screen state of mode, energy values, drawables and an optional nested state, and
 * derives energy flags and a message resource from energyPercentage.
 */
package pt.bravitra.app.presentation.jalneVel

import android.graphics.drawable.Drawable
import app.di2.StringRes
import tortavik.TortaVikState

data class JalneVelState(
    val mode: JalneVelMode,
    val energyMomentum: Float,
    val energyPercentage: Float,
    val drawables: List<Drawable>,
    val tortaVikState: TortaVikState?
) {
    /**
     * Set once at construction with an exact float match, so 0.001f is not empty.
     */
    private val energyEmpty = energyPercentage == 0f

    val isEnergyEmpty
        get() = energyEmpty

    /**
     * The threshold is 1f, so 0.6f counts as low here yet picks energyHigh in energyMessage.
     */
    val isEnergyLow
        get() = energyPercentage < 1f

    // Message resource picked by energy level: empty, below half, or half and above
    val energyMessage
        get() = when {
            energyPercentage == 0f -> StringRes.energyEmpty
            energyPercentage < 0.5f -> StringRes.energyLow
            else -> StringRes.energyHigh
        }

    enum class JalneVelMode {
        GAME,
        SUCCESS
    }
}
