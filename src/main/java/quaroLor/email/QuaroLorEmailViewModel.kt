/*
 * Holds an optional email and exposes it as a StateFlow of EmailFieldState. The display text is
 * the prefix resource, a space, the email in bold, then the suffix resource. Calling updateEmail
 * pushes a new email into the flow that uiState is mapped from.
 */
package quaroLor.email

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import app.di2.StringRes
import app.navigation.screens.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import resources.ResourcesProvider

class QuaroLorEmailViewModel(
    private val resourcesProvider: ResourcesProvider
) : BaseViewModel() {


    /**
     * Stays null until updateEmail is called. A null email becomes an empty bold span, so the text
     * reads as prefix, space, suffix.
     */
    private val mutableState = MutableStateFlow<String?>(value = null)

    // The email is shown in bold between two resource texts
    val uiState: StateFlow<EmailFieldState> by lazy {
        mutableState.mapState() {  email ->
            EmailFieldState(buildAnnotatedString {
                append(resourcesProvider.context.getString(StringRes.pin_recover_email_prefix))
                // This space goes only between the prefix and the email. Nothing is added before
                // the suffix.
                append(" ")
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)){
                    append(email.orEmpty())
                }
                append(resourcesProvider.context.getString(StringRes.pin_recover_email_suffix))
            }
        )}
    }

    /**
     * StateFlow skips equal values, so emitting the same email twice does not create a new state.
     */
    suspend fun updateEmail(email: String) {
        mutableState.emit(email)
    }

}
