// Stand-in for the Hyphenate chat SDK (not served as a jar): its checked exception.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
    /**
     * This holds no error code, unlike the SDK's exception.
     */
    public HyphenateException(String description) {
        super(description);
    }
}
