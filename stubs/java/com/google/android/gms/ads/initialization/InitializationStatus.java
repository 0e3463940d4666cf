// Stand-in for the ads library's InitializationStatus (the app's calls only).
package com.google.android.gms.ads.initialization;

/**
 * Handed to the listener once initialisation is over. The app reads nothing from it.
 */
public interface InitializationStatus {
}
