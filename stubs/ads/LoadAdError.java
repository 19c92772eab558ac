// Stand-in for the ads SDK's LoadAdError: an ad service is not rebuilt here.
package ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
