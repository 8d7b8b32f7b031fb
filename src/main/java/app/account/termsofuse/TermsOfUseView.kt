/*
 * Renders the terms-of-use screen as a white top bar, with a back button and title, above a
 * scrollable list of consents. The caller supplies the list and both callbacks. The view holds no
 * state and only reports taps, passing the tapped Consent to onTouch or calling onBack.
 */
package app.account.termsofuse

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import dimens.AppDimens
import app.designsystem.foundation.AppTheme
import app.di2.Drawables
import app.di2.StringRes
import pt.bravitra.app.data.remote.models.response.Consent

@Composable
fun TermsOfUseView(
    consents: List<Consent>,
    onTouch: (Consent) -> Unit,
    onBack: () -> Unit
) {
    // The Scaffold's innerPadding is applied to the Box so the list starts below the top bar
    // instead of underneath it.
    Scaffold(
        topBar = {
            TopAppBar(backgroundColor = Color.White) {
                IconButton(onClick = { onBack() }) {
                    // The icon lambda comes from the companion object, so the same composable
                    // instance is invoked on every recomposition.
                    TermsOfUseSingletons.getBackIcon().invoke() }
                Text(
                    text = stringResource(StringRes.termsOfUseTitle),
                    style = AppTheme.typography.titleMedium,
                    color = AppTheme.colors.surface.onColor
                )
            } }
    ) { innerPadding ->
      Box(modifier = Modifier.padding(innerPadding)) {
        TermsOfUseList(
            consents = consents,
            onTouch = onTouch
        )
      }
    }
}

@Composable
private fun TermsOfUseList(
    consents: List<Consent>,
    onTouch: (Consent) -> Unit
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.surface.color)
    ) {
        // There is one entry per consent, in list order. With no key given, items are tracked by
        // position, and an empty list shows only the background.
        items(consents) { consent ->
            Column(
                Modifier.clickable {
                    onTouch(consent)
                },
                Arrangement.Top, Alignment.Start
            ) {
                Row(
                    Modifier
                        .fillMaxWidth()
                        .height(AppDimens.listItemHeight())
                        .padding(start = AppDimens.listItemPaddingStart(), end = AppDimens.listItemPaddingEnd()),
                    Arrangement.Start, Alignment.CenterVertically
                ) {
                    // As the only weighted child, the title takes all the width left after the
                    // arrow image is measured, which pushes the arrow to the row's end.
                    Text(text = consent.title,
                        modifier = Modifier.weight(0.9f))

                    Image(
                        painter = painterResource(Drawables.itemArrow),
                        contentDescription = null)
                }
                // A full-width divider follows every row, including the last.
                Divider(Modifier.fillMaxWidth())
            }
        }
    }
}
