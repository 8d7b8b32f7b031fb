/*
 * Checks that UserNotFoundException works both as a value thrown directly and as a class built
 * from an ApiError, and that is-checks match both.
 */
package pt.bravitra.app.data.remote.exceptions

import app.error.ApiError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import pt.bravitra.app.data.remote.exceptions.base.ApiBaseException
import pt.bravitra.app.data.remote.exceptions.consents.UserNotFoundException

class UserNotFoundExceptionTest {
    @Test
    fun `the shared and the mapped user-not-found errors are caught as one type`() {
        val mapped: ApiBaseException = UserNotFoundException(ApiError("no user"))
        val shared: Throwable = try {
            // The type's name is thrown as a value, so it names a single shared exception
            // instance.
            throw UserNotFoundException
        } catch (e: Throwable) {
            e
        }

        assertTrue(mapped is UserNotFoundException)
        assertTrue(shared is UserNotFoundException)
        assertEquals("no user", mapped.message)
    }
}
