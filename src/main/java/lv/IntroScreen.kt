package lv

import androidx.compose.runtime.Composable
import app.presentation.jalnevel.Content

/** The shake game's intro, as its activity shows it: the intro's content, whose button starts the game. */
@Composable
fun IntroScreen(onStart: () -> Unit) = Content(onContinueClick = onStart)
