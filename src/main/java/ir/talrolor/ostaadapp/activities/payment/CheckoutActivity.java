/*
 * Shows the bill for one subscription package passed in the launching intent, lets the user check
 * a discount code, and starts payment. The finalize button sends a direct payment request with the
 * package id plus the coupon code and gateway stored by the last valid coupon check. The reply
 * either opens the returned payment URL for the user, or, when the account is already premium,
 * restarts the app from the splash screen. When the user comes back from the payment page, the
 * activity asks for the user's payments and, if the subscription is still in date, marks the user
 * active and notifies other screens. A local checkout-event broadcast closes this screen.
 */
package ir.talrolor.ostaadapp.activities.payment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.SwitchCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lanmerel.dreamyapp.activites.FullAppCompatActivity;

import ir.talrolor.ostaadapp.MyApplication;
import ir.talrolor.ostaadapp.R;
import ir.talrolor.ostaadapp.activities.MainActivity;
import ir.talrolor.ostaadapp.activities.coursesList.CoursesListActivity;
import ir.talrolor.ostaadapp.activities.splash.SplashActivity;
import ir.talrolor.ostaadapp.apis.RequestListener;
import ir.talrolor.ostaadapp.apis.RequestManager;
import ir.talrolor.ostaadapp.model.payment.DirectPackageItem;
import ir.talrolor.ostaadapp.utils.AppPreference;
import ir.talrolor.ostaadapp.utils.DelayedProgressDialog;
import ir.talrolor.ostaadapp.utils.Utilities;

import java.util.Date;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class CheckoutActivity extends FullAppCompatActivity implements RequestListener {
    /**
     * Shown before each server request and cancelled as soon as any response arrives.
     */
    private DelayedProgressDialog progressDialog = new DelayedProgressDialog();
    private TextView total, totals;
    /**
     * Price shown in both total fields. It starts as the package's final price set in onCreate,
     * and is replaced by the package's undiscounted price once a coupon is accepted. The initial
     * 9000 is overwritten in onCreate before it is read.
     */
    private int totalItemsPrice = 9000;
    private EditText couponField;
    private SwitchCompat couponButton;
    private RequestManager requestManager;
    private final AppPreference appPreference = MyApplication.Companion.getAppPreference();
    /**
     * Both stay null until a coupon check succeeds and are reset to null when one is rejected.
     * Whatever they hold is sent unchanged with the payment request.
     */
    private String verifledCopon, gateway;
    /**
     * Holds either a fixed amount or a percentage, depending on the Discount_Type of the coupon
     * reply.
     */
    private int discountPrice;
    private DirectPackageItem packageItem;
    /**
     * Coupon check still in flight, kept so that a new check can cancel it first.
     */
    Call<ResponseBody> call;
    /**
     * The result code and data from the payment page are ignored. Returning from the page only
     * triggers a fresh payments query, whose reply is handled in the GET_MY_PAYMENTS branch of
     * onResponseReceived.
     */
    private final ActivityResultLauncher<Intent> onPaymentResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            requestManager.getMyPayments();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout);
        // The package parcelable is required, so without extras the screen closes before any
        // listener or receiver is set up.
        if (getIntent().getExtras() == null) {
            finish();
            return;
        }
        packageItem = getIntent().getExtras().getParcelable("package");
        // The final price string is parsed as an int, so it must be a whole number.
        totalItemsPrice = Integer.parseInt(packageItem.getFinalPriceNum());
        Utilities.setupCustomActivtyCloseToolbar(Utilities.setToolbar(this, "صورتحساب و پرداخت"));
        requestManager = new RequestManager(this);
        total = findViewById(R.id.total_price);
        TextView title = findViewById(R.id.textView23);
        totals = (TextView) findViewById(R.id.totals);

        couponField = (EditText) findViewById(R.id.coupon_code);
        couponButton = (SwitchCompat) findViewById(R.id.active_coupon);
        // The switch only shows or hides the code field, its divider and the check button. It does
        // not clear a coupon that was already applied.
        couponButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                findViewById(R.id.coupon_code).setVisibility(isChecked ? View.VISIBLE : View.GONE);
                findViewById(R.id.view8).setVisibility(isChecked ? View.VISIBLE : View.GONE);
                findViewById(R.id.checkCoupon).setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });

        findViewById(R.id.finalize).setOnClickListener((view) -> {
            progressDialog.show(getSupportFragmentManager(), "");
            requestManager.requestDirectPayment(packageItem.getId(), verifledCopon, gateway);
        });
        findViewById(R.id.checkCoupon).setOnClickListener((view) -> {
            String code = couponField.getText().toString();
            // An empty code only shows a toast, and no request is sent.
            if (code.isEmpty()) {
                Toast.makeText(getCurrentContext(), "لطفا کد تخفیف خود را وارد کنید!", Toast.LENGTH_SHORT).show();
            } else {
                // Clears the error from an earlier rejection so that only the result of this check
                // is shown.
                couponField.setError(null);
                progressDialog.show(getSupportFragmentManager(), "");
                if (call != null) {
                    call.cancel();
                }
                call = requestManager.checkCoupon(code);
            }
        });

        totals.setText(Utilities.addMoneyDivider(totalItemsPrice));
        total.setText(Utilities.addMoneyDivider(totalItemsPrice));
        title.setText(packageItem.getName());

        // Paired with the unregister call in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("checkout-event"));

    }

    /**
     * Parses a coupon check reply. A valid reply stores the code and gateway and shows the
     * discount row. It then recomputes the total from the package's base price rather than its
     * final price. An invalid reply clears the stored values and shows the server message on the
     * code field. A missing key throws JSONException, which onResponseReceived catches.
     */
    private void setCoupon(String co) throws JSONException {
        JSONObject jsonObject = new JSONObject(co);
        if (jsonObject.getBoolean("is_valid")) {
            verifledCopon = jsonObject.getString("Copon_Code");
            gateway = jsonObject.getString("Gateway_id");
            findViewById(R.id.coupon_layout).setVisibility(View.VISIBLE);
            TextView discountPriced = findViewById(R.id.discount_price);
            findViewById(R.id.friends_layout).setVisibility(View.GONE);
            Utilities.hideKayboard(this, couponField);
            totalItemsPrice = Integer.parseInt(packageItem.getPriceNum());
            int price = 0;
            total.setText(Utilities.addMoneyDivider(totalItemsPrice));
            // A Cost coupon subtracts a fixed amount: base 50000 with an amount of "12000.0" gives
            // 12000 and a total of 38000. An amount above the base is clamped to 0.
            if (jsonObject.getString("Discount_Type").equalsIgnoreCase("Cost")) {
                discountPrice = (int) Double.parseDouble(jsonObject.getString("Discount_Amount"));
                discountPriced.setText(Utilities.addMoneyDivider(discountPrice));
                price = totalItemsPrice - discountPrice;
                if (price < 0) {
                    price = 0;
                }
                totals.setText(Utilities.addMoneyDivider(price));
            } else if (jsonObject.getString("Discount_Type").equalsIgnoreCase("Percent")) {
                discountPrice = (int) Double.parseDouble(jsonObject.getString("Discount_Amount"));
                discountPriced.setText(discountPrice + " درصد");
                // The division by 100 happens before the multiplication. For example, base 9050 at
                // 10 percent gives 9050 / 100 = 90, then 90 × 10 = 900, for a total of 8150.
                price = totalItemsPrice - ((totalItemsPrice / 100) * discountPrice);
                if (price < 0) {
                    price = 0;
                }
                totals.setText(Utilities.addMoneyDivider(price));
            }
            // Shown for any valid reply, including one whose Discount_Type matches neither branch.
            // In that case totals keeps its earlier text.
            Toast.makeText(getCurrentContext(), "کد تخفیف با موفقیت اعمال شد!", Toast.LENGTH_SHORT).show();

        } else {
            gateway = null;
            verifledCopon = null;
            couponField.setError(jsonObject.getString("message"));
        }
    }

    @Override
    public void onResponseReceived(RequestManager.reqId reqId, Object... responses) {
        // Only the first response object is read, as a JSON string.
        String res = responses[0].toString();
        progressDialog.cancel();
        try {
            if (reqId == RequestManager.reqId.GET_MY_PAYMENTS) {
                JSONObject jsonObject = new JSONObject(res);
                if (jsonObject.getBoolean("status")) {
                    long validTo = jsonObject.getLong("validUntil_Timestamp");
                    Date today = new Date();
                    long timeStampNow = today.getTime();
                    // the server timestamp is in seconds
                    if (timeStampNow < (validTo * 1000)) {
                        appPreference.setIsActive(true);
                        MainActivity.isPremium = true;
                        commitPayment();
                    }
                }
            } else if (reqId == RequestManager.reqId.REQUEST_CHECK_COUPON) {
                setCoupon(res);
            } else {
                // Besides the payments query and the coupon check, the only request this screen
                // sends is the direct payment request from finalize, so its reply lands here.
                JSONObject jsonObject = new JSONObject(responses[0].toString());
                // When is_valid is present and false, the payment request was refused. The message
                // is shown and neither the gateway nor the splash screen is opened.
                if (jsonObject.has("is_valid")) {
                    if (!jsonObject.getBoolean("is_valid")) {
                        Toast.makeText(getCurrentContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Not yet premium: the user is marked inactive and the payment URL is opened. The
                // onPaymentResult callback runs when the user returns.
                if (!jsonObject.getBoolean("premium")) {
                    appPreference.setIsActive(false);
                    Intent gateIntent = new Intent(Intent.ACTION_VIEW);
                    gateIntent.setData(Uri.parse(jsonObject.getString("url")));
                    onPaymentResult.launch(gateIntent);
                } else {
                    appPreference.setIsActive(true);
                    Intent intent = new Intent(getCurrentContext(), SplashActivity.class);
                    // The new task flags clear every earlier screen, so the splash screen starts
                    // alone.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }
                // Runs after either branch has already started navigation. A missing msg key
                // throws here, and the catch below swallows it.
                Toast.makeText(getCurrentContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                progressDialog.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Tells the home and profile screens to refresh through local broadcasts. It also reloads the
     * course list through its static reference when that screen is alive.
     */
    private void commitPayment() {
        Intent updateIntent = new Intent("home-update-action");
        LocalBroadcastManager.getInstance(this).sendBroadcast(updateIntent);
        MainActivity.isPremium = true;
        Intent profileActivityIntent = new Intent("profile-update-action");
        LocalBroadcastManager.getInstance(this).sendBroadcast(profileActivityIntent);
        if (CoursesListActivity.listActivity != null) {
            CoursesListActivity.listActivity.loadList();
        }
    }

    @Override
    public void onErrorReceived(Throwable t) {
        t.printStackTrace();
    }

    /**
     * Closes this screen when a checkout-event broadcast arrives.
     * DirectPaymentActivity.paymentFinish sends that broadcast.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        // Removes the receiver registered in onCreate, so a finished activity no longer receives
        // checkout-event.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }
}
