/*
 * Calls f with the value only when the Result is a Success; a Failure does nothing.
 */
package core.result

inline fun <T> Result<T>.onSuccess(f: (T) -> Unit) {
    when (this) {
        is Result.Success<T> -> {
            f(value)
        }

        is Result.Failure -> {
            error
        }
    }
}
