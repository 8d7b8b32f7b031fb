package validation

/** The rules a typed value must keep before it is sent. */
object Validatable {

    private const val NIF_LENGTH = 9

    /**
     * A Portuguese tax number (NIF): nine digits whose last one is the check digit of the first
     * eight (weights 9 down to 2, modulo 11, where a remainder of 0 or 1 gives 0). An empty one
     * passes unless [required].
     */
    fun isNifValidOrEmpty(nif: String, required: Boolean): Boolean {
        if (nif.isEmpty()) return !required
        if (nif.length != NIF_LENGTH || !nif.all { it.isDigit() }) return false
        val sum = (0 until NIF_LENGTH - 1).sumOf { index -> (nif[index] - '0') * (NIF_LENGTH - index) }
        val remainder = sum % 11
        val checkDigit = if (remainder < 2) 0 else 11 - remainder
        return nif.last() - '0' == checkDigit
    }
}
