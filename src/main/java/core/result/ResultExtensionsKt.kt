package core.result

/**
 * f runs only for Success; a Failure is ignored without throwing.
 */
inline fun Result.onSuccess(f: (Any?) -> Unit) {
    when (this) {
        is Result.Success -> {
            f(value)
        }

        is Result.Failure -> {
            error
        }
    }
}
