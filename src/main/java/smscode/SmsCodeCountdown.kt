package smscode

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import app.designsystem.foundation.AppTheme
import app.ui.drawing.AppShapes
import dimens.AppDimens

private const val SMS_CODE_LENGTH = 4

/** A box for each digit of the SMS code, filled as it is typed, dimmed while it cannot be typed. */
@Composable
fun SmsCodeCountdown(state: SmsCodeInputState) {
    Row(
        modifier = Modifier.alpha(if (state.enabled) 1f else 0.5f),
        horizontalArrangement = Arrangement.spacedBy(AppDimens.spacingSmall),
    ) {
        repeat(SMS_CODE_LENGTH) { index ->
            Box(
                modifier = Modifier
                    .size(AppDimens.itemHeight)
                    .border(AppDimens.borderWidth, AppTheme.colors.neutral.color, AppShapes.medium),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = state.code.getOrNull(index)?.toString().orEmpty(),
                    color = AppTheme.colors.neutral.color,
                    style = AppTheme.typography.titleLarge,
                )
            }
        }
    }
}
