/*
 * Holds one store purchase, parsed once in its constructor and read-only afterwards.
 * CafeBazaarPayment builds one for each owned or newly paid subscription and matches its sku
 * against the product id.
 */
package ir.talrolor.ostaadapp.payments.paymentUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A store purchase, read from the JSON the billing service returns (productId, purchaseTime,
 * purchaseToken); the original JSON is kept for the server.
 */
public class Purchase {

    private final String itemType;
    private final String sku;
    private final long purchaseTime;
    private final String token;
    private final String originalJson;
    private final String signature;

    /**
     * new JSONObject throws JSONException on malformed text. Missing keys do not throw: optString
     * gives "" and optLong gives 0, so a purchase without productId never matches a real sku.
     */
    public Purchase(String itemType, String jsonPurchaseInfo, String signature) throws JSONException {
        this.itemType = itemType;
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        JSONObject o = new JSONObject(jsonPurchaseInfo);
        sku = o.optString("productId");
        purchaseTime = o.optLong("purchaseTime");
        token = o.optString("purchaseToken");
    }

    public String getItemType() {
        return itemType;
    }

    public String getSku() {
        return sku;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public String getToken() {
        return token;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }
}
