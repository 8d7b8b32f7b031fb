/*
 * Lets classic Android view code host the Compose balance banner. Callers set state and action
 * from outside. Both are Compose state, so assigning either one recomposes Content. Content wraps
 * the banner in AppTheme and a card that fills the available width.
 */
package pt.bravitra.app.presentation.designsystem.components.balanceBanner

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import app.balance.BalanceBanner
import app.balance.BalanceBannerState
import dimens.AppDimens
import app.designsystem.foundation.AppTheme

class BalanceBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Replacing this with a new BalanceBannerState triggers recomposition. The default-constructed
     * state shows until a caller assigns one.
     */
    var state by mutableStateOf(BalanceBannerState())
    /**
     * This starts as null and is passed unchanged to BalanceBanner as onClick. The handling of a
     * null handler is left to that composable.
     */
    var action by mutableStateOf<(() -> Unit)?>(null)

    @Composable
    override fun Content() {
        AppTheme {
            Card(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // The shared spacing dimensions inset the banner's content from the edges of the
                // full-width card.
                BalanceBanner(
                    modifier = Modifier.fillMaxWidth().padding(
                        horizontal = AppDimens.horizontalSpacing,
                        vertical = AppDimens.verticalSpacing
                    ),
                    state = state,
                    onClick = action
                )
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }
}
