package app.designsystem.bottomsheet

/**
 * Acción vacía por defecto para onDismiss.
 */
internal object NoOpAction : () -> Unit {
    /**
     * Callers may still pass null, so every call site uses ?.invoke().
     */
    override fun invoke() {}
}
