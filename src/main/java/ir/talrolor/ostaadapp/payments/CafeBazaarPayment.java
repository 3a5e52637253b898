package ir.talrolor.ostaadapp.payments;

import com.farsitel.bazaar.billing.BazaarBilling;
import com.lanmerel.dreamyapp.activites.FullAppCompatActivity;

import org.json.JSONException;

import ir.talrolor.ostaadapp.payments.paymentUtil.Purchase;

/**
 * Base of the CafeBazaar subscription screen. checkProduct() asks the store for an owned
 * subscription and showPaymentDialog() runs the store's purchase flow; the outcome comes back
 * through the abstract callbacks, a failure through onCheckError.
 */
public abstract class CafeBazaarPayment extends FullAppCompatActivity {

    /** The monthly subscription's product id in the store. */
    protected static final String SKU_SUBSCRIPTION = "monthly_subscription";

    /** Owned subscription: validSubscription; none: inValidSubscription; unreadable: onCheckError. */
    @Override
    public void checkProduct() {
        setWaitScreen(true);
        try {
            for (BazaarBilling.OwnedPurchase owned : BazaarBilling.getPurchases(getPackageName(), BazaarBilling.ITEM_TYPE_SUBS)) {
                Purchase purchase = new Purchase(BazaarBilling.ITEM_TYPE_SUBS, owned.json, owned.signature);
                if (SKU_SUBSCRIPTION.equals(purchase.getSku())) {
                    setWaitScreen(false);
                    validSubscription(purchase);
                    return;
                }
            }
            setWaitScreen(false);
            inValidSubscription();
        } catch (JSONException e) {
            e.printStackTrace();
            setWaitScreen(false);
            onCheckError("دریافت وضعیت اشتراک از کافه بازار ناموفق بود.");
        }
    }

    /** Paid: paymentSuccessfull; anything else: onCheckError. */
    public void showPaymentDialog() {
        setWaitScreen(true);
        BazaarBilling.purchase(this, SKU_SUBSCRIPTION, BazaarBilling.ITEM_TYPE_SUBS, (response, paid) -> {
            setWaitScreen(false);
            if (response == BazaarBilling.RESULT_OK) {
                try {
                    paymentSuccessfull(new Purchase(BazaarBilling.ITEM_TYPE_SUBS, paid.json, paid.signature));
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            onCheckError("خرید اشتراک از کافه بازار انجام نشد.");
        });
    }

    public void setWaitScreen(boolean set) {
    }

    public abstract void validSubscription(Purchase purchase);

    public abstract void inValidSubscription();

    public abstract void paymentSuccessfull(Purchase purchase);

    public abstract void onCheckError(String message);
}
