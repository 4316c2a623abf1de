// Stand-in for the Tapjoy SDK (not available here): a request error.
package com.tapjoy;

public class TJError {
    public String message;

    public TJError(String message) {
        this.message = message;
    }
}
