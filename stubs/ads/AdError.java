// Stand-in for the ads SDK's AdError: an ad service is not rebuilt here.
package ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
