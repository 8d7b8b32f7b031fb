package types

import ik.e1_2
import lk.a
import ui.e_2

/**
 * Maps each declared type parameter of [from] to the type parameter at the same position in [to].
 */
fun buildTypeSubstitution(
        from: e_2,
        to: e_2,
): e1_2 {
    // zip pairs by position and drops extras, so both parameter lists must match in order.
    assert(from.declaredTypeParameters.size == to.declaredTypeParameters.size)

    val fromArgs = from.declaredTypeParameters.map { it.typeConstructor }
    val toArgs = to.declaredTypeParameters.map { it.defaultType.a() }

    return e1_2.e(fromArgs.zip(toArgs).toMap())
}
