/*
 * Holds a code being typed as a StateFlow of strings capped at CODE_LENGTH characters. Every
 * change runs under one mutex, so concurrent appends, deletions and resets can't interleave their
 * read-then-emit steps. validCodeFlow turns each code emission into Unit when the code has full
 * length and null otherwise. distinctUntilChanged means collectors only see transitions.
 */
package app.sms

import app.log.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SmsCodeInput {
    companion object {
        private const val CODE_LENGTH = 4
    }

    private val mutex: Mutex = Mutex()

    val code: MutableStateFlow<String> =  MutableStateFlow("")

    suspend fun inputCode(nbr: String) { // appends the input unless the code would grow past its full length
        mutex.withLock {
            val c = code.value + nbr
            // An input that would overflow is rejected whole: with "123", appending "45" gives
            // five characters, so nothing is emitted and the code stays "123".
            if (c.length <= CODE_LENGTH) {
                code.emit(c)
                Logger.logVerbose("Sms code Input length: ${c.length}")
            }
        }
    }

    suspend fun deleteLast() {
        mutex.withLock {
            // dropLast on an empty code yields an empty string, so deleting with nothing typed
            // leaves the code unchanged.
            code.emit(code.value.dropLast(1))
        }
    }

    fun isComplete(): Boolean = code.value.length == CODE_LENGTH

    // emits Unit whenever the code is complete, null otherwise
    fun validCodeFlow(): Flow<Unit?> =  ValidCodeFlow(
            upstream = this.code,
            owner = this).distinctUntilChanged()

    class ValidCodeFlow(
        private val upstream: Flow<String>,
        private val owner: SmsCodeInput
    ) : Flow<Unit?> {
        override suspend fun collect(collector: FlowCollector<Unit?>) {
            upstream.collect(ValidCodeCollector(collector, owner))
        }

        class ValidCodeCollector(
            private val collector: FlowCollector<Unit?>,
            private val owner: SmsCodeInput
        ) : FlowCollector<String> {
            override suspend fun emit(value: String) {
                // This reads the owner's current code rather than the emitted value, so the check
                // reflects the latest state at the moment of emission.
                val validLength = owner.code.value.length == CODE_LENGTH
                collector.emit(if (validLength) Unit else null)
            }
        }
    }

    suspend fun clearCode() {
        mutex.withLock {
            code.emit("")
        }
    }


    suspend fun setCode(code: String) {
        mutex.withLock {
            this.code.emit(code)
        }
    }


}
