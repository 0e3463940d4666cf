// Stand-in for the billing library's AcknowledgePurchaseResponseListener (the app's calls only).
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
