package data.remote.auth

import okhttp3.Response

object AuthResponses {

    /**
     * True once the request has been answered 401 this many times, counting the retries that the
     * authenticator already made.
     */
    fun isUnauthorized(response: Response, tries: Int): Boolean {
        var count = 1
        var prior = response.priorResponse
        while (prior != null) {
            count++
            prior = prior.priorResponse
        }
        return count >= tries
    }
}
