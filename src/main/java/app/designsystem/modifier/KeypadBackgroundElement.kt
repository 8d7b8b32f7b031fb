package app.designsystem.modifier

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import dimens.AppDimens

/** The keypad's background circle stands out from the screen by a card's shadow. */
fun KeypadBackgroundElement(): Modifier = Modifier.shadow(AppDimens.cardElevation(), CircleShape, clip = false)
