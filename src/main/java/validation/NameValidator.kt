package validation

/** What a person's name may hold, and whether a typed one is whole. */
object NameValidator {

    fun isValidChar(char: Char): Boolean = char.isLetter() || char == ' ' || char == '-' || char == '\''

    fun isValid(name: String): Boolean = name.isNotBlank() && name.all(::isValidChar)
}
