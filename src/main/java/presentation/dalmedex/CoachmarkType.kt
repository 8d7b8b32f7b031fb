/*
 * Lists the coachmark kinds. Parcelable lets a value travel in a Bundle.
 */
package presentation.dalmedex

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class CoachmarkType : Parcelable {
    HOME, COUPONS, SHOPPING_LIST, CHOOSE_STORE
}
