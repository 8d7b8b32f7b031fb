package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import managers.AuthManager
import managers.BiometricsManager
import managers.GloryGameManager
import managers.LoyaltyCardManager
import managers.ShakeGameManager
import managers.UserManager
import pt.bravitra.app.presentation.landing.lock.LockViewModel
import pt.bravitra.app.presentation.login.pin.insertPinSimple.InsertPinSimpleViewModel

/** The older lock and PIN screens (LockActivity, InsertPinSimpleActivity): their view models. */
internal val AppComponent.oldLockViewModels: Map<Class<out ViewModel>, (SavedStateHandle) -> ViewModel>
    get() = mapOf(
        LockViewModel::class.java to { handle ->
            LockViewModel(
                handle, resourcesProvider, LoyaltyCardManager(loyaltyRepository), UserManager(userProfileRepository),
                ShakeGameManager(jalneVelCoupons), couponsManager, GloryGameManager(garriLiaManager, garriLiaStatusCache), trackerDispatcher,
            )
        },
        InsertPinSimpleViewModel::class.java to { handle ->
            InsertPinSimpleViewModel(
                handle, resourcesProvider, AuthManager(loginSession, sessionManager, userProfileRepository), biometricManager,
                weltaNexRepository, oAuthRepository, trackerDispatcher, BiometricsManager(biometricsRepository), UserManager(userProfileRepository),
            )
        },
    )

/** Implemented by the activity components: the injection of these screens (their view models come from [oldLockViewModels]). */
interface OldLockInjection : Injection
