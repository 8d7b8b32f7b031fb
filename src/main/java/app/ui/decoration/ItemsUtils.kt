package app.ui.decoration

import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator

/**
 * Null when items holds fewer than two entries.
 */
fun Navigator.getSecondToLastItem(): Screen? =
    this.items.getOrNull(this.items.size - 2)
