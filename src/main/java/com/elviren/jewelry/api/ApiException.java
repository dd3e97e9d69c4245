/*
 * Unchecked error that both response check functions throw, carrying the server's message.
 */
package com.elviren.jewelry.api;

public class ApiException extends RuntimeException {

    public ApiException(String errorMessage){
        super(errorMessage);
    }
}
