package focus

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.focus.FocusRequester

/** Puts the focus on this requester's field once it first shows. */
@Composable
fun FocusRequester.RequestFocusOnLaunch() {
    LaunchedEffect(this) { requestFocus() }
}

/** Whether this requester's field has the focus now: only a focused field can capture it, and it is freed at once. */
fun FocusRequester.isFocused(): Boolean = captureFocus().also { if (it) freeFocus() }
