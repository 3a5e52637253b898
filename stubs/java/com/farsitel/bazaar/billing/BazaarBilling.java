package com.farsitel.bazaar.billing;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the CafeBazaar store's in-app billing service, which can't be had here. It
 * answers as a store whose user owns nothing and pays for nothing: the owned-purchase query lists
 * no purchase, and a purchase attempt ends unpaid with RESULT_BILLING_UNAVAILABLE.
 * <p>
 * The one slot, {@link #ownedPurchase}, is the store's record of a paid purchase. Nothing in the
 * app or its settings fills it; only a test may, by code among the tests. While it is filled, the
 * query lists it and a purchase attempt completes with it.
 */
public final class BazaarBilling {

    public static final int RESULT_OK = 0;
    public static final int RESULT_BILLING_UNAVAILABLE = 3;
    public static final String ITEM_TYPE_SUBS = "subs";

    /** A purchase as the store reports it: its JSON and the store's signature of it. */
    public static final class OwnedPurchase {
        public final String json;
        public final String signature;

        public OwnedPurchase(String json, String signature) {
            this.json = json;
            this.signature = signature;
        }
    }

    public interface PurchaseListener {
        void onPurchaseFinished(int response, OwnedPurchase purchase);
    }

    /** The store's record of a paid purchase; null, so unpaid, unless a test sets it. */
    public static OwnedPurchase ownedPurchase;

    private BazaarBilling() {
    }

    /** The purchases of itemType that the user of packageName owns. */
    public static List<OwnedPurchase> getPurchases(String packageName, String itemType) {
        List<OwnedPurchase> owned = new ArrayList<>();
        if (ownedPurchase != null) owned.add(ownedPurchase);
        return owned;
    }

    /** Runs the store's purchase flow for sku; the listener hears the outcome at once. */
    public static void purchase(Activity activity, String sku, String itemType, PurchaseListener listener) {
        OwnedPurchase paid = ownedPurchase;
        if (paid == null) listener.onPurchaseFinished(RESULT_BILLING_UNAVAILABLE, null);
        else listener.onPurchaseFinished(RESULT_OK, paid);
    }
}
