/*
 * Lists the direct-payment packages and opens checkout for the one the user picks, unless the
 * server reports a subscription still in date. Every start sends a payments query. An active
 * subscription ends the payment flow through local broadcasts; otherwise the package list is
 * fetched, parsed with Gson and shown. When launched with a packId extra, it also sends a direct
 * payment request for that package, using the copon extra or an empty string.
 */
package ir.talrolor.ostaadapp.activities.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanmerel.dreamyapp.activites.FullAppCompatActivity;

import ir.talrolor.ostaadapp.MyApplication;
import ir.talrolor.ostaadapp.R;
import ir.talrolor.ostaadapp.activities.MainActivity;
import ir.talrolor.ostaadapp.adapters.DirectPaymentsAdapter;
import ir.talrolor.ostaadapp.apis.RequestListener;
import ir.talrolor.ostaadapp.apis.RequestManager;
import ir.talrolor.ostaadapp.model.payment.DirectPackageItem;
import ir.talrolor.ostaadapp.model.payment.DirectPaymentsItem;
import ir.talrolor.ostaadapp.utils.AppPreference;
import ir.talrolor.ostaadapp.utils.DelayedProgressDialog;
import ir.talrolor.ostaadapp.utils.Utilities;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class DirectPaymentActivity extends FullAppCompatActivity implements RequestListener {
    RequestManager requestManager;
    private DirectPaymentsAdapter adapter;
    private AppPreference appPreference = MyApplication.Companion.getAppPreference();
    private DelayedProgressDialog progressDialog = new DelayedProgressDialog();
    /**
     * Backing list shared with the adapter. It is cleared and refilled in place, so the adapter
     * keeps seeing the same instance.
     */
    private ArrayList<DirectPaymentsItem> directPaymentsItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direct_payment);
        requestManager = new RequestManager(this);
        Utilities.setupCustomActivtyToolbar(Utilities.setToolbar(this, "پرداخت اشتراک"), R.drawable.ic_close);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Passes the chosen package to checkout as a parcelable and finishes, so going back from
        // checkout does not return here.
        adapter = new DirectPaymentsAdapter(directPaymentsItems) {
            @Override
            public void onPackageClicked(DirectPackageItem packageItem) {
                Intent checkoutIntent = new Intent(getCurrentContext(), CheckoutActivity.class);
                checkoutIntent.putExtra("package", packageItem);
                startActivity(checkoutIntent);
                finish();
            }
        };
        recyclerView.setAdapter(adapter);
        // There are three start cases. No extras, and extras with a packId, both reach the
        // payments query at the end. Extras without a packId send that query and return early. The
        // query is therefore sent once in every case.
        if (getIntent().getExtras() != null) {
            String copon = getIntent().getExtras().getString("copon") != null ? getIntent().getExtras().getString("copon") : "";
            if (getIntent().getExtras().getString("packId") == null) {
                requestManager.getMyPayments();
                return;
            } else {
                String packageID = getIntent().getExtras().getString("packId");
                progressDialog.show(getSupportFragmentManager(), "");
                // The gateway is sent as null. The reply to this request matches no branch in
                // onResponseReceived and only closes the dialog.
                requestManager.requestDirectPayment(packageID, copon, null);
            }
        }
        requestManager.getMyPayments();
    }

    @Override
    public void onResponseReceived(RequestManager.reqId reqId, Object... responses) {
        try {
            // Cancelled before any branch, so the dialog closes for every reply, including ones no
            // branch handles.
            progressDialog.cancel();
            String res = responses[0].toString();
            if (reqId == RequestManager.reqId.GET_MY_PAYMENTS) {
                JSONObject jsonObject = new JSONObject(res);
                if (jsonObject.getBoolean("status")) {
                    long validTo = jsonObject.getLong("validUntil_Timestamp");
                    Date today = new Date();
                    long timeStampNow = today.getTime();
                    // Same seconds-to-milliseconds comparison as in CheckoutActivity.
                    if (timeStampNow < (validTo * 1000)) {
                        appPreference.setIsActive(true);
                        Toast.makeText(this, "اطلاعات پرداخت با موفقیت دریافت و پردازش شد!", Toast.LENGTH_SHORT).show();
                        paymentFinish();
                        return;
                    }
                } else {
                    Toast.makeText(this, "اطلاعات پرداخت فعالی برای شما یافت نشد!", Toast.LENGTH_SHORT).show();
                }
                // Reached when the status is false or the subscription has expired. An expired one
                // skips the not-found toast but still loads the packages.
                requestManager.getPaymentDetails();
            } else if (reqId == RequestManager.reqId.REQUEST_PAYMENT_DETAILS) {
                findViewById(R.id.progressBar).setVisibility(View.GONE);
                // The TypeToken keeps the element type, so Gson builds DirectPaymentsItem objects
                // rather than maps.
                Type type = new TypeToken<ArrayList<DirectPaymentsItem>>() {
                }.getType();
                List<DirectPaymentsItem> list = new Gson().fromJson(responses[0].toString(), type);
                directPaymentsItems.clear();
                directPaymentsItems.addAll(list);
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorReceived(Throwable t) {
        t.printStackTrace();
    }

    /**
     * Sets the premium flag and sends checkout-event to close any open CheckoutActivity. It then
     * sends the home and profile refresh broadcasts and closes this screen.
     */
    private void paymentFinish() {
        MainActivity.isPremium = true;
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("checkout-event"));
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("home-update-action"));
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("profile-update-action"));
        finish();
    }
}
