/*
 * Two checks for a response pipeline: one unwraps the HTTP layer, the other vets the API envelope.
 * Each turns a bad answer into an exception, so a stream that carries it ends in error instead of
 * emitting.
 */
package app.http;

import com.iaznl.lib.network.http.BaseResponse;

import java.io.IOException;

import retrofit2.HttpException;
import retrofit2.Response;

public final class ResponseMappers {
    private ResponseMappers() {
    }

    /**
     * The response's body; a failed status or a missing body is an error.
     */
    public static <T> T handleHttpResponse(Response<T> response) throws HttpException {
        if (!response.isSuccessful() || response.body() == null) {
            throw new HttpException(response);
        }
        return response.body();
    }

    /**
     * The response, unchanged; one that says ok but holds no result is an error.
     */
    public static <T> BaseResponse<T> handleBaseResponse(BaseResponse<T> response) throws IOException {
        // A non-ok code passes through unchanged for the caller to handle; only an ok code with a
        // null result fails here.
        if (response.isOk() && response.getResult() == null) {
            throw new IOException("ok response without a result");
        }
        return response;
    }
}
