/*
 * Passes a response with errcode 0 through unchanged and throws ApiException otherwise, using the
 * code text for 40008 and the server's errmsg for any other code.
 */
package com.elviren.jewelry.api;

import io.reactivex.functions.Function;

public class ResponseCheckFunction<T> implements Function<ApiResponse<T>, ApiResponse<T>> {

    @Override
    public ApiResponse<T> apply(ApiResponse<T> apiResponse) throws Exception {
        switch (apiResponse.errorCode) {
            case 0:
                return apiResponse;
            case 40008:
                throw new ApiException(String.valueOf(apiResponse.errorCode));
            default:
                throw new ApiException(apiResponse.errorMessage);
        }
    }

}
