// Stand-in for the ads library's OnInitializationCompleteListener (the app's calls only).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
