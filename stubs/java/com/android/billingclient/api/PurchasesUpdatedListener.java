// Stand-in for the billing library's PurchasesUpdatedListener (the app's calls only).
package com.android.billingclient.api;

import java.util.List;

/**
 * Told the outcome of a launched purchase flow.
 */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
