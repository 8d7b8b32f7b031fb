/*
 * Provides view-animation helpers: a bottom-inset check, a linear range mapping, and factories for
 * float ValueAnimators that are returned unstarted, so the caller adds listeners and calls start.
 */
package app.util

import android.animation.TimeInterpolator
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.animation.DecelerateInterpolator

object AnimationUtils {
    /**
     * Returns true only when the bottom navigation-bar inset exceeds 50 px; any exception, such as
     * rootWindowInsets being null on a detached view, yields false.
     */
    fun hasLargeBottomInset(view: View): Boolean =
        try {
            val bottom =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    view.rootWindowInsets
                        .getInsets(WindowInsets.Type.navigationBars())
                        .bottom
                } else {
                    @Suppress("DEPRECATION")
                    view.rootWindowInsets.stableInsetBottom
                }
            bottom > 50
        } catch (ex: Exception) {
            false
        }

    /**
     * Maps linearly without clamping: 5 in 0..10 onto 100..200 gives 150, and 15 gives 250; equal
     * fromLow and fromHigh divide by zero.
     */
    fun mapRange(
        value: Float,
        fromLow: Float,
        fromHigh: Float,
        toLow: Float,
        toHigh: Float,
    ): Float =
        (toHigh - toLow) * (value - fromLow) / (fromHigh - fromLow) + toLow

    fun createInterpolatedAnimator(
        begin: Float,
        end: Float,
        duration: Long,
        interpolator: TimeInterpolator,
    ): ValueAnimator =
        ValueAnimator().apply {
            this.interpolator = interpolator
            this.duration = duration
            // The endpoints are passed as objects, so the FloatEvaluator below interpolates them
            // after the interpolator has reshaped the time fraction.
            setObjectValues(begin, end)
            setEvaluator(FloatEvaluator())
        }

    fun createAnimator(
        begin: Float,
        end: Float,
        duration: Long,
    ): ValueAnimator = createInterpolatedAnimator(begin, end, duration, DecelerateInterpolator())

    /**
     * Linear blend: fraction 0.5 from 10 to 20 gives 15.
     */
    private class FloatEvaluator : TypeEvaluator<Float> {
        override fun evaluate(
            fraction: Float,
            startValue: Float,
            endValue: Float,
        ): Float = startValue + (endValue - startValue) * fraction
    }
}
