// Stand-in for the offerwall SDK (not available here): an init or show error.
package errors;

public class OfferwallError {
    private final String message;

    public OfferwallError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
