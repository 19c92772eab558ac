// Stand-in for the ads SDK's AdRequest: an ad service is not rebuilt here.
package ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
