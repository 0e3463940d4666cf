// Stand-in for the ads library's InterstitialAd (the app's calls only). No ad ever loads: every
// load answers onAdFailedToLoad with no fill.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class InterstitialAd {
    private static final AtomicInteger loadRequests = new AtomicInteger();

    /**
     * Counts the request and, on the main looper, tells the callback that no ad was found.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback loadCallback) {
        loadRequests.incrementAndGet();
        LoadAdError error = new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad to show for " + adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdFailedToLoad(error));
    }

    /**
     * How many loads were asked for in this process, so a test can tell whether an ad was
     * requested. Not in the real library.
     */
    public static int getLoadRequestCount() {
        return loadRequests.get();
    }

    public abstract void show(Activity activity);

    public abstract void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback);
}
