package quaroLor.email

import androidx.compose.ui.text.AnnotatedString

/** The text that tells where the PIN recovery e-mail went, the masked address in bold. */
data class EmailFieldState(val maskedEmail: AnnotatedString)
