package app.ui.decoration

import d6.b_2
import z5.a_2

/**
 * Null when h() holds fewer than two entries.
 */
fun b_2.getSecondToLastItem(): a_2? =
    this.h().getOrNull(this.h().size - 2)
