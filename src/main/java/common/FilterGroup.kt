package common

/** The filters a products screen opens with; the take-away menu has this one group, its pickup date and hour. */
object FilterGroup
