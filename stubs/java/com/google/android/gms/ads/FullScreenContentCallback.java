// Stand-in for the ads library's FullScreenContentCallback (the app's calls only).
package com.google.android.gms.ads;

/**
 * Told what becomes of a shown full-screen ad. Since no ad loads here, nothing calls it.
 */
public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
