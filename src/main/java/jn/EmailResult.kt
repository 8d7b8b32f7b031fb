package jn

/** Whether the user's e-mail is one the app can use. */
sealed class EmailResult {
    object Valid : EmailResult()
    object Invalid : EmailResult()
}
