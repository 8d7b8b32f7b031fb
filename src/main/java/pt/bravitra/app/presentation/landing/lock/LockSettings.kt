package pt.bravitra.app.presentation.landing.lock

/**
 * How the lock screen was opened: a regular lock clears the task and leads home once the PIN is
 * right; the version-control lock keeps the task beneath it.
 */
class LockSettings {
    var isRegularLock: Boolean = true
        private set

    fun setRegularLock(regular: Boolean) {
        isRegularLock = regular
    }
}
