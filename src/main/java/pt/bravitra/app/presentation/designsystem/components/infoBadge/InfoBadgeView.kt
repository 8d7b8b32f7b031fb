/*
 * Lets classic Android view code host the design-system InfoBadge. badgeUrl and size are Compose
 * state, so setting either one from view code recomposes the badge inside AppTheme.
 */
package pt.bravitra.app.presentation.designsystem.components.infoBadge

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import app.designsystem.components.InfoBadge
import app.designsystem.components.BadgeStyle as InfoBadgeSize
import app.designsystem.foundation.AppTheme

class InfoBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {

    var badgeUrl by mutableStateOf("")
    /**
     * This defaults to the Small style. InfoBadgeSize is BadgeStyle imported under another name,
     * which is why it is passed as InfoBadge's style argument.
     */
    var size by mutableStateOf(InfoBadgeSize.Small)

    @Composable
    override fun Content() {
        AppTheme {
            InfoBadge(
                badgeUrl = badgeUrl,
                style = size,
            )
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }
}
