/*
 * Shows a full-screen confetti burst that starts just above the center of the screen. The
 * particles use the theme colors, random sizes and shapes made from the given drawables. Most
 * settings are remembered, so a recomposition reuses the same party. KonfettiView is keyed on a
 * random id held in state, so a new id would recreate it and restart the burst.
 */
package app.ui.confetti

import android.graphics.drawable.Drawable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.designsystem.foundation.AppTheme
import java.util.UUID
import java.util.concurrent.TimeUnit
import nl.dionsegijn.konfetti.compose.KonfettiView
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.Rotation
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Shape
import nl.dionsegijn.konfetti.core.models.Size

@Composable
fun ConfettiScreen(drawables: List<Drawable>) {
    // The random id is made once, when this composable first enters the composition.
    val key = remember { mutableStateOf(UUID.randomUUID().toString()) }

    // This list is rebuilt on every recomposition, but the config below keeps only the first list,
    // because its remember has no keys.
    val colors = listOf(
        AppTheme.jalneVelColors.primary.color.toRgb(),
        AppTheme.jalneVelColors.secondary.color.toRgb(),
        AppTheme.jalneVelColors.tertiary.color.toRgb(),
        AppTheme.jalneVelColors.surfaceContainer.color.toRgb(),
        AppTheme.jalneVelColors.surface.color.toRgb(),
        AppTheme.jalneVelColors.neutral.color.toRgb(),
        AppTheme.jalneVelColors.validation.color.toRgb(),
        AppTheme.jalneVelColors.warning.color.toRgb(),
        AppTheme.jalneVelColors.alert.color.toRgb(),
        AppTheme.jalneVelColors.info.color.toRgb(),
        AppTheme.jalneVelColors.surfaceHighlight.color.toRgb(),
        AppTheme.jalneVelColors.infoVariant.color.toRgb(),
    )

    // Makes ten sizes, each 15, 20 or 30 picked at random, all with mass 6, chosen once and then
    // kept.
    val layers = remember {
        (1..10).map {
            Size(listOf(15, 20, 30).shuffled().first(), 6f)
        }
    }
    val duration = remember { 5000L }
    // A multiplier3D of 0 stops the particles from flipping in 3D, so they only spin flat.
    val rotation = Rotation().copy(multiplier3D = 0f)
    // The shapes are rebuilt when the drawable list changes, yet the config keeps the shapes from
    // its first composition.
    val shapes = remember(drawables) { drawables.map { Shape.DrawableShape(it) } }

    // After a 500 ms delay it launches up to 100 particles within 100 ms at angle 270, aimed
    // upward. They start 50% across and 48% down the view, and each lives for 5 s.
    val config = remember {
        Party(
            angle = 270,
            spread = 400,
            speed = 10f,
            maxSpeed = 30f,
            damping = 0.9f,
            size = layers,
            colors = colors,
            shapes = shapes,
            timeToLive = duration,
            position = Position.Relative(0.5, 0.48),
            delay = 500,
            rotation = rotation,
            emitter = Emitter(100L, TimeUnit.MILLISECONDS).max(100),
        )
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        key(key.value) {
            KonfettiView(
                modifier = Modifier.fillMaxSize(),
                parties = listOf(config),
            )
        }
    }
}

// The upper 32 bits of the packed color hold its ARGB int; the opaque alpha byte is subtracted.
private fun Color.toRgb(): Int = (value / 4294967296uL - 4278190080uL).toInt()
