package features

/** A part of the app that the older intro presents. */
sealed interface Feature

data object ProductsFeature : Feature

data object DeliveryFeature : Feature

data object LoyaltyFeature : Feature
