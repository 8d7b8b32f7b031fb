/*
 * Draws a stateless screen for confirming the SMS code sent to a new phone number. It has a top
 * bar with back and toolbar-text actions, a numeric keypad as the Scaffold's bottom bar, and a
 * centered column with a title, the code countdown and an error message. Every shown value is read
 * from the passed state, and every tap goes out through a callback. The caller must therefore keep
 * the entered digits and supply a new state for the screen to change. The Scaffold's inner padding
 * keeps the content clear of the keypad.
 */
package app.changenumber2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.avatar.TopBar
import app.designsystem.foundation.AppTheme
import app.numpad.NumericKeypad
import app.ui.errormessage.ErrorMessageBlink
import dimens.AppDimens
import smscode.SmsCodeCountdown

//---------------------------------------------------------------| Public View

@Composable
fun ChangeNumberNewNumberSmsValidationView(
    state: ChangeNumberNewNumberSmsValidationViewState,
    onDigitAction: (String) -> Unit,
    onBackspaceAction: () -> Unit,
    onToolbarTextAction: (() -> Unit)?,
    onConfirmAction: () -> Unit,
    onBackAction: () -> Unit,
) {
    //construct values
    val backgroundColor = AppTheme.colors.surface
    // The title uses this style with the surface pair's onColor, so its text contrasts with the
    // color painted by the Surface below.
    val titleTextStyle = AppTheme.typography.bodyLarge

    //Now generate the view hierarchy
    //1.0
    Surface(
        modifier = Modifier
            .fillMaxSize(),
        color = backgroundColor.color
    ) {

        //1.1
        Scaffold(
            topBar = {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {

                    //TopBar
                    TopBar(
                        modifier = Modifier.fillMaxWidth(),
                        stateValue = state.toolbarTextAction,
                        isEnabled = state.isToolbarActionEnabled,
                        onBackClick = onBackAction,
                        onContentClick = onToolbarTextAction
                    )

                }
            },
            bottomBar = {
                NumericKeypad(
                    modifier = Modifier
                        .fillMaxWidth(),
                    themeColor = AppTheme.colors.primary,
                    state = state.numericKeypadState,
                    onDigitAction = onDigitAction,
                    onBackspaceAction = onBackspaceAction,
                    onConfirmAction = onConfirmAction
                )
            },
        ) { innerPadding ->
            //main-content
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
                contentAlignment = Alignment.Center
            ) {

                // The column does not fill the height. The surrounding Box's Center alignment
                // therefore centers the whole group between top bar and keypad, and
                // Arrangement.Top only orders children inside the column's own wrapped height.
                Column(
                    modifier = Modifier
                        .padding(horizontal = AppDimens.mediumSpacing),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    //TITLE
                    Text(
                        text = state.title,
                        modifier = Modifier
                            .fillMaxWidth(),
                        color = backgroundColor.onColor,
                        textAlign = TextAlign.Center,
                        style = titleTextStyle
                    )

                    // This keeps a mediumSpacing gap between the title and the code input.
                    Spacer(Modifier.height(AppDimens.mediumSpacing))

                    // The column aligns children to Start, so this full-width Box is what centers
                    // the countdown horizontally.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {

                        // Only the input box state is passed here, so keypad digits reach this
                        // view only through onDigitAction and a new state from the caller.
                        SmsCodeCountdown(
                            state = state.inputBoxSmsCodeState
                        )

                    }

                    // size sets both width and height, but in a column only the height adds
                    // vertical space, here largeSpacing.
                    Spacer(Modifier.size(AppDimens.largeSpacing))

                    // This fills the width so the message lines up with the full-width title
                    // above.
                    ErrorMessageBlink(
                        modifier = Modifier.fillMaxWidth(),
                        message = state.errorMessage
                    )

                } //END.column

            }
        } //END.Scaffold
    } //END.Surface

}
