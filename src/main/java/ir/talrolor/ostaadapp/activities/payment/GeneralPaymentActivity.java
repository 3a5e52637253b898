/*
 * Opens the subscription purchase flow: it lists payment methods and sends the user to the
 * matching purchase screen. A logged-out user first sees a non-cancelable dialog that leads to
 * login or closes the screen, while the payments query still runs behind it. If that query finds a
 * subscription still in date, the screen marks the user active, refreshes other screens and
 * closes. Otherwise it requests the payment types and fills the list.
 */
package ir.talrolor.ostaadapp.activities.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanmerel.dreamyapp.activites.FullAppCompatActivity;

import ir.talrolor.ostaadapp.MyApplication;
import ir.talrolor.ostaadapp.R;
import ir.talrolor.ostaadapp.activities.MainActivity;
import ir.talrolor.ostaadapp.activities.coursesList.CoursesListActivity;
import ir.talrolor.ostaadapp.activities.login.NewLoginActivity;
import ir.talrolor.ostaadapp.adapters.PaymentsAdapter;
import ir.talrolor.ostaadapp.apis.RequestListener;
import ir.talrolor.ostaadapp.apis.RequestManager;
import ir.talrolor.ostaadapp.model.payment.PaymentItem;
import ir.talrolor.ostaadapp.utils.AppPreference;
import ir.talrolor.ostaadapp.utils.Utilities;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class GeneralPaymentActivity extends FullAppCompatActivity implements RequestListener {
    private RequestManager requestManager;
    private PaymentsAdapter adapter;
    /**
     * Shared with the adapter. Each payment-types reply is appended to it, and the list is never
     * cleared.
     */
    private ArrayList<PaymentItem> paymentItems = new ArrayList<>();
    private AppPreference appPreference = MyApplication.Companion.getAppPreference();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_payment);
        requestManager = new RequestManager(this);
        // Because the dialog cannot be cancelled, only its two buttons dismiss it, and each of
        // them finishes this screen.
        if (!appPreference.isLoggedIn()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getCurrentContext());
            builder.setTitle("حساب کاربری");
            builder.setMessage("قبل از آغاز فرایند خرید اشتراک ، لطفا حساب کاربری بسازید یا وارد شوید تا اطلاعات شما قابل بازیابی باشد.");
            builder.setPositiveButton("ورود | ثبت نام", (dialogInterface, i) -> {
                startActivity(new Intent(getCurrentContext(), NewLoginActivity.class));
                finish();
            });
            builder.setNegativeButton("انصراف", (dialogInterface, i) -> {
                finish();
            });
            builder.setCancelable(false);
            builder.show();
        }
        // The rest of the setup and the payments query run whether or not the user is logged in.
        Utilities.setupCustomActivtyToolbar(Utilities.setToolbar(this, "اشتراک استاد اپ"), R.drawable.ic_close);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new PaymentsAdapter(paymentItems) {
            @Override
            public void onItemClicked(PaymentItem paymentItem) {
                // Inactive methods stay in the list, but tapping one only shows a toast.
                if (!paymentItem.isActive()) {
                    Toast.makeText(GeneralPaymentActivity.this, "این روش پرداخت درحال حاضر غیرفعال است!", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = null;
                    // The payment_id is compared case-insensitively. cafebazaar opens the Bazaar
                    // purchase screen, while mobinnet and every other id open
                    // DirectPaymentActivity with no extras. That screen then starts with only the
                    // payments query.
                    if (paymentItem.getPayment_id().equalsIgnoreCase("cafebazaar")) {
                        intent = new Intent(getCurrentContext(), CafeBazaarPurchaseActivity.class);
                    } else if (paymentItem.getPayment_id().equalsIgnoreCase("mobinnet")) {
                        intent = new Intent(getCurrentContext(), DirectPaymentActivity.class);
                    } else {
                        intent = new Intent(getCurrentContext(), DirectPaymentActivity.class);
                    }
                    startActivity(intent);
                    finish();
                }
            }
        };
        recyclerView.setAdapter(adapter);
        requestManager.getMyPayments();
    }

    @Override
    public void onResponseReceived(RequestManager.reqId reqId, Object... responses) {
        try {
            String res = responses[0].toString();
            if (reqId == RequestManager.reqId.GET_MY_PAYMENTS) {
                JSONObject jsonObject = new JSONObject(res);
                // validUntil_Timestamp is in seconds, so it is multiplied by 1000 before being
                // compared with the current time in milliseconds.
                if (jsonObject.getBoolean("status")) {
                    long validTo = jsonObject.getLong("validUntil_Timestamp");
                    Date today = new Date();
                    long timeStampNow = today.getTime();
                    if (timeStampNow < (validTo * 1000)) {
                        appPreference.setIsActive(true);
                        paymentFinish();
                        return;
                    }
                }
                // Reached when the status is false or the subscription has expired.
                requestManager.getPaymentTypes();
            } else {
                // The only other request this screen sends is getPaymentTypes, so this branch
                // treats the reply as the list of methods. It hides the spinner and shows the
                // guide views before parsing.
                findViewById(R.id.progressbar).setVisibility(View.GONE);
                findViewById(R.id.guid).setVisibility(View.VISIBLE);
                findViewById(R.id.guid2).setVisibility(View.VISIBLE);
                Type type = new TypeToken<ArrayList<PaymentItem>>() {
                }.getType();
                List<PaymentItem> list = new Gson().fromJson(responses[0].toString(), type);
                paymentItems.addAll(list);
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onErrorReceived(Throwable t) {
        // Every failed request shows the same generic toast, and the progress bar stays visible.
        t.printStackTrace();
        Toast.makeText(getCurrentContext(), "خطا در دریافت اطلاعات!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Unlike DirectPaymentActivity.paymentFinish, this sends no checkout-event. Instead, it
     * reloads the course list directly when that screen is alive.
     */
    private void paymentFinish() {
        MainActivity.isPremium = true;
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("home-update-action"));
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("profile-update-action"));
        if (CoursesListActivity.listActivity != null) {
            CoursesListActivity.listActivity.loadList();
        }
        finish();
    }
}
