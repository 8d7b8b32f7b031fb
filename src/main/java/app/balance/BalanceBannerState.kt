/*
 * Builds display models for the balance banner from card balance, savings and fuel benefit data,
 * turning amounts into formatted text and expiry data into an optional badge. fromCardBalance and
 * fromFuelBenefits share the same badge rules. Each picks a plural string through the isToday,
 * isTomorrow or 30-day checks and uses an Alert style for the first two cases. Strings are
 * resolved through the ResourcesProvider context on every factory call.
 */
package app.balance

import androidx.annotation.DrawableRes
import app.designsystem.feedbacktag.FeedbackTagStyle
import app.di2.Drawables
import app.di2.DimenResources
import app.di2.StringRes
import resources.ResourcesProvider
import app.util.date.isToday
import app.util.date.isTomorrow
import pt.bravitra.app.data.local.models.cardBalance.CardBalance
import pt.bravitra.app.data.local.models.loyaltyCard.Savings
import pt.bravitra.app.data.remote.models.response.FuelBenefits
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/**
 * Display model for one balance banner. The factories below set only one of imageRes and icon.
 * Subtitle and badgeText default to empty strings, but the factories pass null to mean no badge.
 * imageRes takes precedence over icon when both are set; a non-null badgeText hides subtitle.
 */
data class BalanceBannerState(
    @DrawableRes val imageRes: Int? = null,
    @DrawableRes val icon: Int? = null,
    val title: String = "",
    val subtitle: String? = "",
    val badgeText: String? = "",
    val badgeStyle: FeedbackTagStyle = FeedbackTagStyle.Neutral,
    val value: String = "",
    val hasPositiveValue: Boolean = true,
) {
    companion object {
        /**
         * Returns null when nothing is available, so callers get no card-balance banner. For
         * example, a totalAvailable of 0f or -2f yields null even when some amount is expiring.
         */
        fun fromCardBalance(
            cardBalance: CardBalance,
            resourcesProvider: ResourcesProvider
        ): BalanceBannerState? {
            val totalAvailable = cardBalance.totalAvailable
            if (totalAvailable <= 0f) return null

            val expirationDate = cardBalance.expirationDate
            val totalExpiring = cardBalance.totalExpiring

            var badgeText: String? = null

            // No badge is built when the expiring amount is exactly 0f or there is no expiration
            // date; badgeText then stays null and the banner shows no tag.
            if (totalExpiring != 0f && expirationDate != null) {
                when {
                    expirationDate.isToday() -> {
                        // The expiring amount is truncated to Int to pick the plural form, so
                        // 1.75f selects the form for 1 while the formatted amount passed as the
                        // argument keeps its decimals.
                        badgeText = resourcesProvider.context.resources.getQuantityString(
                            DimenResources.expiringToday,
                            totalExpiring.toInt(),
                            cardBalance.formatTotalExpiring()
                        )
                    }

                    expirationDate.isTomorrow() -> {
                        badgeText = resourcesProvider.context.resources.getQuantityString(
                            DimenResources.expiringTomorrow,
                            totalExpiring.toInt(),
                            cardBalance.formatTotalExpiring()
                        )
                    }

                    else -> {
                        // LocalDate.now() reads the system default time zone. An expiration 10
                        // days away gives 10 and a badge with amount and date, while 45 days away
                        // gives no badge. Dates before today give a negative count, which also
                        // passes the check.
                        val today = LocalDate.now()
                        val daysUntilExpiration =
                            ChronoUnit.DAYS.between(today, expirationDate)

                        if (daysUntilExpiration <= 30) {
                            badgeText = resourcesProvider.context.resources.getQuantityString(
                                DimenResources.expiringSoon,
                                totalExpiring.toInt(),
                                cardBalance.formatTotalExpiring(),
                                cardBalance.formatExpirationDate()
                            )
                        }
                    }
                }
            }

            // Alert style only when the balance expires today or tomorrow
            val badgeStyle =
                if (expirationDate != null && badgeText != null &&
                    (expirationDate.isToday() || expirationDate.isTomorrow())
                ) {
                    // The date checks run again here rather than being carried over from the
                    // branch above. Requiring badgeText means a date that passes isToday or
                    // isTomorrow with a zero expiring amount still gets Neutral.
                    FeedbackTagStyle.Alert
                } else {
                    FeedbackTagStyle.Neutral
                }

            // imageRes is set and icon left null, so the banner draws the card image untinted;
            // subtitle is not passed and keeps its empty default.
            return BalanceBannerState(
                imageRes = Drawables.cardBalanceImage,
                icon = null,
                title = resourcesProvider.context.getString(StringRes.cardBalanceTitle),
                badgeText = badgeText,
                badgeStyle = badgeStyle,
                value = cardBalance.formatTotalAvailable(),
                hasPositiveValue = totalAvailable > 0f
            )
        }

        fun fromSavings(
            savings: Savings,
            resourcesProvider: ResourcesProvider
        ): BalanceBannerState {
            // Always returns a state, even for zero savings. In that case hasPositiveValue is
            // false and a non-highlighted banner shows the value in neutral's onExtraColor. The
            // icon takes the tinted vector path, and a null badgeText lets the subtitle show.
            return BalanceBannerState(
                imageRes = null,
                icon = Drawables.savingsIcon,
                title = resourcesProvider.context.getString(StringRes.savingsTitle),
                subtitle = resourcesProvider.context.getString(StringRes.savingsSubtitle),
                badgeText = null,
                value = savings.formatTotalSaved,
                hasPositiveValue = savings.totalSaved > 0f
            )
        }

        /**
         * Unlike fromCardBalance, this never returns null, so a fuel benefits banner is built even
         * with a zero balance. The badge and style rules match fromCardBalance but use the
         * to-be-expired amount and date, and the expiring-soon text formats the date with
         * formatExpiryDate.
         */
        fun fromFuelBenefits(
            fuelBenefits: FuelBenefits,
            resourcesProvider: ResourcesProvider
        ): BalanceBannerState {
            val fuelBenefitsToBeExpired = fuelBenefits.fuelBenefitsToBeExpired
            val fuelBenefitsToBeExpiredDate = fuelBenefits.fuelBenefitsToBeExpiredDate

            var badgeText: String? = null

            if (fuelBenefitsToBeExpired != 0f && fuelBenefitsToBeExpiredDate != null) {
                when {
                    fuelBenefitsToBeExpiredDate.isToday() -> {
                        badgeText = resourcesProvider.context.resources.getQuantityString(
                            DimenResources.expiringToday,
                            fuelBenefitsToBeExpired.toInt(),
                            fuelBenefits.formatToBeExpired()
                        )
                    }

                    fuelBenefitsToBeExpiredDate.isTomorrow() -> {
                        badgeText = resourcesProvider.context.resources.getQuantityString(
                            DimenResources.expiringTomorrow,
                            fuelBenefitsToBeExpired.toInt(),
                            fuelBenefits.formatToBeExpired()
                        )
                    }

                    else -> {
                        val today = LocalDate.now()
                        val daysUntilExpiration =
                            ChronoUnit.DAYS.between(today, fuelBenefitsToBeExpiredDate)

                        if (daysUntilExpiration <= 30) {
                            badgeText = resourcesProvider.context.resources.getQuantityString(
                                DimenResources.expiringSoon,
                                fuelBenefitsToBeExpired.toInt(),
                                fuelBenefits.formatToBeExpired(),
                                fuelBenefits.formatExpiryDate()
                            )
                        }
                    }
                }
            }

            val badgeStyle =
                if (fuelBenefitsToBeExpiredDate != null && badgeText != null &&
                    (fuelBenefitsToBeExpiredDate.isToday() ||
                        fuelBenefitsToBeExpiredDate.isTomorrow())
                ) {
                    FeedbackTagStyle.Alert
                } else {
                    FeedbackTagStyle.Neutral
                }

            return BalanceBannerState(
                imageRes = Drawables.fuelBenefitsImage,
                icon = null,
                title = resourcesProvider.context.getString(StringRes.fuelBenefitsTitle),
                badgeText = badgeText,
                badgeStyle = badgeStyle,
                value = fuelBenefits.formatFuelBenefits(),
                hasPositiveValue = fuelBenefits.fuelBenefits > 0f
            )
        }
    }
}
