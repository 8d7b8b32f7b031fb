/*
 * Keeps a phone number built up from typed input and derives formatted, valid and possible states
 * from it together with the country code flow. Edits go through the two suspend methods, which
 * take a shared mutex and then update the number flow. Each derived StateFlow combines the latest
 * country code with that number and is shared only while it has collectors. fullNumber joins the
 * current country code value with the digits.
 */
package app.sms

import app.log.Logger
import app.ui.decoration.isPossiblePhoneNumber
import app.ui.decoration.isValidPhoneNumber
import app.ui.decoration.normalizePhoneNumber
import com.google.i18n.phonenumbers.PhoneNumberUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// Constants
private const val MAX_PHONE_NUMBER_LENGTH = 15

class PhoneNumberInput(val scope: CoroutineScope, private val countryCode: StateFlow<String>) {
    private val phoneUtil = PhoneNumberUtil.getInstance()
    private val number = MutableStateFlow("")
    /**
     * When normalization returns null, the formatted value falls back to an empty string. The
     * initial value is also empty.
     */
    val formattedFlow: StateFlow<String> by lazy {
        combine(countryCode, number) { region, number ->
            phoneUtil.normalizePhoneNumber(
                region,
                number
            ) ?: ""
        }.stateIn(scope, SharingStarted.WhileSubscribed(), "")
    }
    private val valid: StateFlow<Boolean> by lazy {
        combine(countryCode, number) { region, number ->
            phoneUtil.isValidPhoneNumber(region, number)
        }.stateIn(scope, SharingStarted.WhileSubscribed(), false)
    }

    /**
     * This flow starts at true before its first combined result arrives, while valid starts at
     * false.
     */
    private val possible: StateFlow<Boolean> by lazy {
        combine(countryCode, number) { region, number ->
            phoneUtil.isPossiblePhoneNumber(region, number)
        }.stateIn(scope, SharingStarted.WhileSubscribed(), true)
    }

    private val mutex = Mutex()
    val fullNumber: String get() = "${countryCode.value}${number.value}"
    /**
     * This emits Unit only when the number is valid and the region equals "+351" exactly;
     * otherwise it emits null. Repeated equal values are dropped.
     */
    val validityFlow: Flow<Unit?>
        get() = combine(
            countryCode,
            validFlow
        ) { region, valid -> if (valid && region == "+351") Unit else null }
            .distinctUntilChanged()
    val validFlow get() = valid
    val possibleFlow get() = possible

    suspend fun appendInput(input: String) {
        // The lock keeps the read, the checks and the emit together, so two concurrent appends
        // cannot both build on the same old value and lose input.
        mutex.withLock {
            val newNumber = number.value + input
            val wasValid =
                phoneUtil.isValidPhoneNumber(countryCode.value, number.value)
            val isValid =
                phoneUtil.isValidPhoneNumber(countryCode.value, newNumber)

            // Disallow insert of new digits if it was valid, but no longer is
            if (wasValid && !isValid) {
                return
            }
            // Length counts the characters of the whole new string, so a 15-character number plus
            // "1" gives 16 and is rejected.
            if (newNumber.length > MAX_PHONE_NUMBER_LENGTH) {
                return
            }

            number.emit(newNumber)
            Logger.logVerbose("Phone number Input: $newNumber")
        }
    }

    suspend fun removeLeadingDigit() {
        mutex.withLock {
            // Backspace takes the last digit typed; on an empty number, dropLast(1) leaves it empty.
            number.emit(number.value.dropLast(1))
        }
    }
}
