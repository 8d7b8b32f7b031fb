/*
 * Centres a Material Switch in a Box that takes the caller's modifier. The switch keeps no state
 * of its own. It shows isChecked and hands each toggle to onCheckedChange, so it flips only when
 * the caller passes the new value back.
 */
package app.coupons

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.designsystem.foundation.AppTheme

/** Switches the coupons shown between the store's own (off) and the partners' (on). */
@Composable
fun CouponsSwitch(modifier: Modifier, isChecked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Only the thumb colours come from AppTheme; the track colours keep the SwitchDefaults
        // values.
        Switch(
            checked = isChecked,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(
                checkedThumbColor = AppTheme.colors.primary.color,
                uncheckedThumbColor = AppTheme.colors.surface.color,
            ),
        )
    }
}
