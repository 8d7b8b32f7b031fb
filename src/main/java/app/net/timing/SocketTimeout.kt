/*
 * Closes the wrapped socket when GameStage reports a timeout, logging rather than propagating
 * close failures, and turns timeouts into SocketTimeoutException.
 */
package app.net.timing

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

/**
 * Timeout that closes its socket when it fires.
 */
internal class SocketTimeout(private val socket: Socket) : GameStage() {
    protected override fun timedOut() {
        try {
            socket.close()
        } catch (e: Exception) {
            logger().log(Level.WARNING, "Failed to close timed out socket $socket", e)
        } catch (e: AssertionError) {
            // An AssertionError that isExpectedAssertion rejects is rethrown, while an accepted
            // one is logged like any other close failure.
            if (!isExpectedAssertion(e)) throw e
            logger().log(Level.WARNING, "Failed to close timed out socket $socket", e)
        }
    }

    protected override fun newTimeoutException(e: IOException?): IOException {
        val ex: SocketTimeoutException = SocketTimeoutException("timeout")
        // A cause is attached only when one is passed, so a null argument gives a bare timeout
        // exception.
        if (e != null) ex.initCause(e)
        return ex
    }
}
