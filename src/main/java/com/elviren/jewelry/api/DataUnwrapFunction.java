/*
 * Returns data when errcode is 0 and otherwise throws ApiException, which RxJava delivers to the
 * subscriber's onError.
 */
package com.elviren.jewelry.api;

import io.reactivex.functions.Function;

public class DataUnwrapFunction<T> implements Function<ApiResponse<T>, T> {

   @Override
    public T apply(ApiResponse<T> apiResponse) throws Exception {
        switch (apiResponse.errorCode) {
            case 0:
                // unwrapResult lets no success without data reach here.
                return apiResponse.getData();
            // Uses the code itself as the message, so ErrorObserver can recognise it by text.
            case 40008:
                throw new ApiException(String.valueOf(apiResponse.errorCode));
            default:
                throw new ApiException(apiResponse.errorMessage);
        }
    }

}
