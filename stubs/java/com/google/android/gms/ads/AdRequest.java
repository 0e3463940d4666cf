// Stand-in for the ads library's AdRequest (the app's calls only).
package com.google.android.gms.ads;

/**
 * A request for an ad. The app sets no targeting, so it carries nothing.
 */
public class AdRequest {
    /** The code of a request that got no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(Builder builder) {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
