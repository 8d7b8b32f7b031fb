package app.sms

import app.log.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class PinCodeInput(private val scope: CoroutineScope) {
    companion object {
        const val PIN_LENGTH = 8
    }

    val pinCode = MutableStateFlow("")
    private val mutex = Mutex()

    /**
     * The lock keeps read, append and emit together, so concurrent calls cannot read the same
     * value and lose a digit.
     */
    suspend fun addDigit(digit: String) = mutex.withLock {
        // With PIN_LENGTH 8 the cap is 6 characters; further digits are dropped without notice.
        if (pinCode.value.length < PIN_LENGTH - 2) {
            val pin = pinCode.value + digit
            pinCode.emit(pin)
            Logger.logVerbose("Pin Code Input: ${pin.length} digits")
        }
    }

    val isEmpty
        get() = pinCode.value.isEmpty()

    suspend fun clear(): Unit = mutex.withLock {
        pinCode.emit("")
    }

    suspend fun deleteLast(): Unit = mutex.withLock {
        // On an empty pin this emits an empty string again.
        val pin = pinCode.value.dropLast(1)
        pinCode.emit(pin)
    }

    /**
     * Returns a flow that signals with a unit when the current pin code has [PIN_LENGTH] - 2 characters.
     * */
    fun completedPins(): Flow<Unit?> {
        // The check reads the current state value rather than the emitted one.
        return pinCode.map {
            if (pinCode.value.length == PIN_LENGTH - 2) Unit else null
        }.distinctUntilChanged()
    }

    /**
     * Sets the current pin to the provided value.
     * */
    suspend fun setPin(pin: String) {
        mutex.withLock {
            pinCode.value = pin
        }
    }
}
