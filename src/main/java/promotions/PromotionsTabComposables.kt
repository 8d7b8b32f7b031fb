/*
 * Holds two composable lambdas that draw nothing; the first ignores its list.
 */
package promotions

import androidx.compose.runtime.Composable

object PromotionsTabComposables {
    val lambda1: @Composable (List<*>) -> Unit = { _ ->
    }
    val lambda2: @Composable () -> Unit = {
    }
}
