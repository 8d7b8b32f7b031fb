package banners

import mivivex.MiviVexState

/** A banner of the lock screen: the shake game's, or the glory game's invitation. */
typealias LockBanner = MiviVexState
