/*
 * Models the outcome of an operation as either a Success holding a value or a Failure holding a
 * Throwable; the class is sealed, so a when over the two cases is exhaustive. Because Failure
 * extends Result<Nothing> and T is covariant, one Failure can stand in for a Result of any type.
 */
package core.result

@Suppress("ThrowableNotThrown")
sealed class Result<out T> {

    abstract fun getOrThrow(): T

    /** The value of a Success, or null for a Failure. */
    open fun getOrNull(): T? = (this as? Success<T>)?.value

    /** The error of a Failure, or null for a Success. */
    fun getExceptionOrNull(): Throwable? = (this as? Failure)?.error

    class Success<out T>(val value: T) : Result<T>() {
        override fun getOrThrow(): T = value

        override fun getOrNull(): T = value

        override fun equals(other: Any?): Boolean {
            // Equality looks only at the held values, so Successes with equal values match
            // whatever their declared type argument.
            return this === other || other is Success<*> && value == other.value
        }

        override fun hashCode(): Int {
            // A Success holding null hashes to 0.
            return value?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "[Success: $value]"
        }
    }

    class Failure(val error: Throwable) : Result<Nothing>() {
        val exception: Throwable get() = error

        /**
         * The stored error is rethrown as it is, not wrapped.
         */
        override fun getOrThrow(): Nothing {
            throw error
        }

        override fun equals(other: Any?): Boolean {
            return this === other ||
                    other is Failure && error == other.error
        }

        override fun hashCode(): Int {
            return error.hashCode()
        }

        override fun toString(): String {
            return "[Error: $error]"
        }
    }

    companion object
}
