/*
 * Renders a full-screen static story page from one StoryStaticUiState: a cropped background image,
 * StoryImageOverlay, an optional NEW label, and a bottom title with an optional call-to-action
 * button. StaticStoryFrame stacks these in a single Box, so later children draw over earlier ones.
 * Two effects report back to the caller: onFinished when isFinished becomes true, and
 * onProgressChange with elapsed time divided by duration, capped at 1. The frame holds no state of
 * its own; every value it shows comes from the passed state.
 */
package app.selsabex

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import app.theme3.ColorPalette
import app.theme4.Typography
import app.di2.StringRes
import designsystem.simplebutton.SimpleButtonState
import designsystem.simplebutton.SimpleButton
import app.ui.labels.LabelNewTag
import dimens.AppDimens
import coil.compose.AsyncImage

@Composable
fun StaticStoryFrame(
    state: StoryStaticUiState,
    onCtaClick: (() -> Unit)? = null,
    onProgressChange: (Float) -> Unit = { },
    onFinished: () -> Unit = { }
) {
    // 終了したら onFinished を呼ぶ
    LaunchedEffect(state.isFinished) {
        // The effect restarts only when isFinished changes, so onFinished runs once each time the
        // flag turns true rather than on every recomposition.
        if (state.isFinished) {
            onFinished()
        }
    }

    // レイアウト
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // Box draws children in order, so the background sits lowest and the title and button sit
        // on top.
        BackgroundImage(state)
        StoryImageOverlay()
        NewBadgeRow(state)
        BottomTextAndButton(state, onCtaClick)

        // 進捗通知
        LaunchedEffect(onProgressChange, state.elapsedTime) {
            // Example: elapsedTime 2500 with duration 5000 reports 0.5; elapsedTime 6000 gives
            // 1.2, which is capped to 1f.
            onProgressChange(minOf(state.elapsedTime / state.durationInMilliseconds, 1f))
        }
    }
}

// 背景画像 描画
@Composable
private fun BackgroundImage(state: StoryStaticUiState) {
    // Crop fills the whole screen at the image's aspect ratio and cuts off the overflow; the black
    // background shows wherever no image is drawn.
    AsyncImage(
        model = state.backgroundImageUrl,
        contentDescription = "Story Background Image",
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
        contentScale = ContentScale.Crop
    )
}

// 「NEW」バッジ 描画
@Composable
private fun NewBadgeRow(state: StoryStaticUiState) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = AppDimens.contentPadding(),
                top = AppDimens.topContentPadding(),
                end = AppDimens.contentPadding()
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // The spacer is added only together with the label, so no gap appears when isNew is false.
        if (state.isNew) {
            Spacer(modifier = Modifier.height(AppDimens.smallSpacing()))
            LabelNewTag()
        }
    }
}

// 下部テキスト & ボタン 描画
@Composable
private fun BottomTextAndButton(
    state: StoryStaticUiState,
    onCtaClick: (() -> Unit)?
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = AppDimens.contentPadding())
            .padding(bottom = AppDimens.contentPadding()),
        contentAlignment = Alignment.BottomStart
    ) {
        androidx.compose.animation.AnimatedVisibility(
            visible = true,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Column {
                // The title fades with fadeAlpha and moves down by progressBarWidth, both read
                // from state.
                Text(
                    text = state.storyTitle,
                    modifier = Modifier
                        .fillMaxWidth()
                        .alpha(state.fadeAlpha)
                        .offset(y = state.progressBarWidth),
                    color = ColorPalette.NeutralColors.white,
                    style = Typography.emphasisLarge,
                )
                Spacer(modifier = Modifier.height(AppDimens.mediumSpacing()))

                // With no callback the button is left out entirely, leaving only the title and
                // spacer.
                if (onCtaClick != null) {
                    CtaButton(state, onCtaClick)
                }
            }
        }
    }
}

// CTA ボタン 描画
@Composable
private fun CtaButton(
    state: StoryStaticUiState,
    onCtaClick: () -> Unit
) {
    // The button's transparency follows progressAlpha, independently of the title's fadeAlpha.
    SimpleButton(
        modifier = Modifier.fillMaxWidth()
            .alpha(state.progressAlpha),
        state = SimpleButtonState(
            // extraInfo がある場合は既定の文言を使う
            title = if (state.extraInfo != null) {
                stringResource(StringRes.storyCtaDefaultTitle)
            } else {
                // Without extraInfo, ctaTitle is shown, and a null title gives an empty label
                // rather than hiding the button.
                state.ctaTitle ?: ""
            }
        ),
        onClick = onCtaClick,
    )
}
