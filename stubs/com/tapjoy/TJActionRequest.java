// Stand-in for the Tapjoy SDK (not available here): an action request passed to placement callbacks.
package com.tapjoy;

public interface TJActionRequest {
}
