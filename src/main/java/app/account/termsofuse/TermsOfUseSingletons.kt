/*
 * Holds one back-arrow icon lambda in a companion object, so every getBackIcon caller receives the
 * same composable instance.
 */
package app.account.termsofuse

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.di2.Drawables

class TermsOfUseSingletons {
    companion object { private val backIconComposable: @Composable () -> Unit = { Icon(painter = painterResource(Drawables.backArrow), contentDescription = null) }
        fun getBackIcon(): @Composable () -> Unit = backIconComposable
    }
}
