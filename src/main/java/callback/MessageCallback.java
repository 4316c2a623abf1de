/*
 * Receives a text message; AppGlobals keeps one such callback for the whole app.
 */
package callback;

public interface MessageCallback {
    void onMessage(String msg);
}
