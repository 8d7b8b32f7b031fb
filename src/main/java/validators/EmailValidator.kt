package validators

/** What an e-mail address may hold, and whether a typed one is whole. */
object EmailValidator {

    private val EMAIL = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")

    fun isValid(email: String): Boolean = EMAIL.matches(email)

    fun isValidChar(char: Char): Boolean = char.isLetterOrDigit() || char in "._%+-@"
}
