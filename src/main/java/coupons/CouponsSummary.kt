package coupons

import designsystem.cardskotichkilt.CardSkotichKiltState

/** The two lines that sum up the user's coupons. */
typealias CouponsSummary = CardSkotichKiltState
