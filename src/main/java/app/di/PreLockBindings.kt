package app.di

import app.ui.prelock.PreLockViewModel
import cafe.adriel.voyager.core.model.ScreenModel

/** The pre-lock screen of a locked app: its ScreenModel. */
internal val AppComponent.preLockScreenModels: Map<Class<out ScreenModel>, () -> ScreenModel>
    get() = mapOf(
        PreLockViewModel::class.java to {
            PreLockViewModel(resourcesProvider, loyaltyRepository, userProfileRepository, jalneVelCoupons, couponsManager)
        },
    )
