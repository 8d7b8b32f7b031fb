package app.common

/**
 * A no-argument action, such as a click.
 */
fun interface ActionCallback : () -> Unit
