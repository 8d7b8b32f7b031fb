/*
 * Holds the home screen's bottom-bar state and exposes store, profile and widget actions. The tabs
 * are built once as a state list, and init updates their badges in place: a coroutine keeps the
 * coupon badge in step with the coupons flow, while the list badge is set once from the current
 * item count. Init also starts push-token registration. The remaining members are suspend calls or
 * state that the screen invokes or reads on its own schedule.
 */
package app.home2

import android.content.Context
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.viewModelScope
import app.di2.Drawables
import app.home.HomeTab
import app.log.Logger
import app.navigation.screens.BaseViewModel
import app.session.CouponsManager
import app.session.HomeLoader
import app.session.SessionManager
import app.session.JalneVelCoupons
import app.session.ShoppingListManager
import app.session.UserProfileRepository
import widget.ShakeGameWidget
import app.takeaway.TakeawayTab
import bottombar.BottomBarItemState
import bottombar.BottomBarNotificationState
import bottombar.BottomBarState
import com.google.firebase.crashlytics.FirebaseCrashlytics
import core.result.Result
import coupons2.CouponsTab
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import promotions.PromotionsTab
import pt.bravitra.app.data.workers.JalneVelWidgetWorker

class HomeViewModel(
  private val couponsManager: CouponsManager,
  private val shoppingListManager: ShoppingListManager,
  private val storeManager: HomeLoader,
  private val jalneVelManager: JalneVelCoupons,
  private val userManager: UserProfileRepository,
  val authManager: SessionManager,
) : BaseViewModel() {
  /**
   * Must be declared above init, because Kotlin runs property initializers and init blocks in
   * source order and init reads tabs.value.
   */
  val tabs = MutableStateFlow(createTabs())

  init {
    viewModelScope.launch {
      // Runs for the lifetime of viewModelScope; distinctUntilChanged means the badge is only
      // rewritten when the flag actually flips.
      couponsManager
        .getCouponsFlow()
        .map { list -> list.hasFlaggedCoupon() }
        .distinctUntilChanged()
        .collectLatest { hasNotification ->
          tabs.value.setNotification(id = CouponsTab.key, hasNotification = hasNotification)
        }
    }
    // Read once at construction, so later list changes do not update this badge here. A count of 3
    // sets the badge on with count 3, and 0 turns it off.
    val shoppingListCount = shoppingListManager.itemCount()
    tabs.value
      .setNotification(id = "List", hasNotification = shoppingListCount != 0, notificationCount = shoppingListCount)

    checkSession()
  }

  /**
   * Starts as null until the chosen store is first emitted.
   */
  val storeState = storeManager.observeChosenStore
    .toStateFlow(null)

  /**
   * A failed profile load throws to the caller; a missing profile or a null flag counts as opted
   * in.
   */
  suspend fun isUserOptedIn() = userManager.getUserProfileSuspend().getOrThrow()?.isPortuguesePhone ?: true

  private fun checkSession() {
    viewModelScope.launch {
      // A failure is only logged and reported to Crashlytics, with no retry; a success needs no
      // action.
      when (val result = authManager.registerPushToken()) {
        is Result.Failure -> {
          Logger.logWarningThrowable(result.exception)
          FirebaseCrashlytics.getInstance().recordException(result.exception)
        }

        is Result.Success -> Unit
      }
    }
  }

  /**
   * Both paths enqueue the worker. Without a profile the widget is told false; otherwise it gets
   * hasGame from the first reward emission, which is null when there is no reward.
   */
  suspend fun updateWidget(context: Context) {
    if (!userManager.hasUserProfile()) {
      ShakeGameWidget.updateWidget(context, false)
      JalneVelWidgetWorker.enqueue(context)
      return
    }
    val hasGame = jalneVelManager
      .observeJalneVelReward()
      .first()
      ?.hasGame

    ShakeGameWidget.updateWidget(context, hasGame)
    JalneVelWidgetWorker.enqueue(context)
  }

  suspend fun fetchStoreInfo() = storeManager.refreshChosenStore()

  /**
   * Home starts as the only selected tab, and every badge starts off until init updates it.
   */
  private fun createTabs() = BottomBarState(
    mutableStateListOf(
      BottomBarItemState(
        id = HomeTab.key,
        icon = Drawables.homeIcon,
        selectedIcon = Drawables.homeSelectedIcon,
        text = "Home",
        isSelected = true,
        notificationState = BottomBarNotificationState(false)
      ),
      BottomBarItemState(
        id = CouponsTab.key,
        icon = Drawables.couponsIcon,
        selectedIcon = Drawables.couponsSelectedIcon,
        text = "Cupões",
        isSelected = false,
        notificationState = BottomBarNotificationState(false)
      ),
      BottomBarItemState(
        id = PromotionsTab.key,
        icon = Drawables.promoIcon,
        selectedIcon = Drawables.promoSelectedIcon,
        text = "Promoções",
        isSelected = false,
        notificationState = BottomBarNotificationState(false)
      ),
      BottomBarItemState(
        id = "List",
        icon = Drawables.listIcon,
        selectedIcon = Drawables.listSelectedIcon,
        text = "Listas",
        isSelected = false,
        notificationState = BottomBarNotificationState(false)
      ),
      BottomBarItemState(
        id = TakeawayTab.key,
        icon = Drawables.mealsIcon,
        selectedIcon = Drawables.mealsSelectedIcon,
        text = "Refeições",
        isSelected = false,
        notificationState = BottomBarNotificationState(false)
      )
    )
  )
}
