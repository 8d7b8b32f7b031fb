/*
 * Reads the HTTP status message of the raw response under a Retrofit response, not its error body.
 */
package app.retrofit.errors;

import retrofit2.Response;

public abstract class ResponseErrorMessages {
    public static final String getErrorMessage(Response<?> response) {
        return extractMessage(response);
    }

    private static final String extractMessage(Response<?> response) {
        return response.raw().message();
    }
}
