/*
 * Wraps each backend call the app makes. Public methods build a Retrofit call through
 * APIBaseCreator, usually adding shared device, user, session, version and provider fields from
 * getUserFields. Each then hands the call and a reqId tag to retrofitEnque. That method checks
 * connectivity, enqueues a clone, reads the body or error body as a string and reports it to the
 * single RequestListener with the tag and any extra objects. On successful responses it also scans
 * the text for certain server messages and shows dialogs that can open login or payment screens or
 * finish the hosting activity, so the listener must be tied to an Activity or to a Fragment
 * attached to one.
 */
package ir.talrolor.ostaadapp.apis;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import ir.talrolor.ostaadapp.MyApplication;
import ir.talrolor.ostaadapp.activities.MainActivity;
import ir.talrolor.ostaadapp.activities.login.NewLoginActivity;
import ir.talrolor.ostaadapp.activities.payment.CafeBazaarPurchaseActivity;
import ir.talrolor.ostaadapp.activities.payment.DirectPaymentActivity;
import ir.talrolor.ostaadapp.activities.payment.GeneralPaymentActivity;
import ir.talrolor.ostaadapp.apis.exceptions.AuthFailureError;
import ir.talrolor.ostaadapp.apis.exceptions.ConnectionFailedException;
import ir.talrolor.ostaadapp.model.support.ChatItem;
import ir.talrolor.ostaadapp.model.support.SupportItem;
import ir.talrolor.ostaadapp.utils.AppPreference;
import ir.talrolor.ostaadapp.utils.Constants;
import ir.talrolor.ostaadapp.utils.Utilities;

import java.net.ProtocolException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestManager {

    public static String baseUrl = "https://api.app-server.example/api/";

    /**
     * Used for connectivity checks, the app id, dialogs and starting screens. It stays null when
     * the listener is neither a Context nor a Fragment. For a Fragment it is whatever getActivity
     * returned at construction, which is null if the fragment was not yet attached.
     */
    private Activity context;
    /**
     * Receives every result and error for requests made through this manager.
     */
    private RequestListener requestListener;
    /**
     * Fetched once when the manager is created; phone, user id and session are read from it each
     * time a request is built.
     */
    private AppPreference appPreference = MyApplication.Companion.getAppPreference();

    /**
     * Derives the activity from the listener: a listener that is a Context is cast to Activity,
     * and a Fragment supplies its host activity.
     */
    public RequestManager(RequestListener requestListener) {
        this.requestListener = requestListener;
        if (requestListener instanceof Context)
            context = (Activity) requestListener;
        else if (requestListener instanceof Fragment)
            context = ((Fragment) requestListener).getActivity();
    }

    public RequestListener getRequestListener() {
        return requestListener;
    }

    /**
     * Only the listener changes; dialogs and connectivity checks keep using the activity taken
     * from the listener given to the constructor.
     */
    public void setRequestListener(RequestListener requestListener) {
        this.requestListener = requestListener;
    }

    public void getBaseConfig() {
        // The current time in milliseconds is sent, so two calls never send the same value.
        long currentTimeMillis = System.currentTimeMillis();
        retrofitEnque(RequestManager.reqId.GET_BASE_CONFIG,
                APIBaseCreator.getAPIAdapter().getBaseConfig(currentTimeMillis));
    }

    public void getClubInfo() {
        retrofitEnque(RequestManager.reqId.GET_CLUB_INFO, APIBaseCreator.getAPIAdapter().getClubInfo(getUserFields()));
    }

    public Call<ResponseBody> login(String user) {

        // A payment mode of "direct" in any case maps to a fixed provider name, and any other
        // mode, for example "general", is sent unchanged. The returned Call is the original; the
        // request actually sent is a clone.
        String provider = Constants.CURRENT_PAYMENT.equalsIgnoreCase("direct") ? "mobinnet" : Constants.CURRENT_PAYMENT;
        return retrofitEnque(reqId.LOGIN_REQUEST, APIBaseCreator.getAPIAdapter().login(user,
                provider, Utilities.getAppId(context)));
    }

    public Call<ResponseBody> oldLogin(String user, String lastPass) {
        String provider = Constants.CURRENT_PAYMENT.equalsIgnoreCase("direct") ? "mobinnet" : Constants.CURRENT_PAYMENT;
        return retrofitEnque(reqId.LOGIN_REQUEST, APIBaseCreator.getAPIAdapter().oldLogin(user, lastPass, provider, Utilities.getAppId(context)));
    }

    public Call<ResponseBody> resetPassword(String user) {

        String provider = Constants.CURRENT_PAYMENT.equalsIgnoreCase("direct") ? "mobinnet" : Constants.CURRENT_PAYMENT;
        // Sends the app version as text alongside the same provider mapping used by login.
        return retrofitEnque(reqId.RESET_PASSWORD, APIBaseCreator.getAPIAdapter().resetPassword(user, String.valueOf(Constants.APP_VERSION),
                provider, Utilities.getAppId(context)));
    }

    public Call<ResponseBody> register(String phone, String name,
                                       String password, String email) {
        // The four arguments are sent together with the common fields from getUserFields.
        return retrofitEnque(reqId.REGISTER_REQUEST,
                APIBaseCreator.getAPIAdapter().register(phone, name, password, email, getUserFields()));
    }

    public void checkValidationCode(String phone, String code,
                                           String deviceId) {
        // Sends only the three arguments, without the common user fields.
        retrofitEnque(reqId.CHECK_VALIDATION,
                APIBaseCreator.getAPIAdapter().checkValidationCode(phone, code, deviceId));
    }

    public void checkUserActivation(String userName) {
        retrofitEnque(reqId.CHECK_USER_ACTIVATION,
                APIBaseCreator.getAPIAdapter().checkUserActivation(userName, getUserFields()));
    }

    public void getActivationCode(String phoneNumber) {
        // The second argument is the fixed channel value "mobile".
        retrofitEnque(reqId.GET_ACTIVATION,
                APIBaseCreator.getAPIAdapter().getActivationCode(phoneNumber, "mobile", getUserFields()));
    }

    public void requestCertificate(String userName, String email) {
        retrofitEnque(reqId.REQUEST_CERTIFICATE,
                APIBaseCreator.getAPIAdapter().requestCertificate(userName, email));
    }

    public void sendComment(String json) {
        retrofitEnque(reqId.COMMENT_SEND, APIBaseCreator.getAPIAdapter().sendComment(json, getUserFields()));
    }

    public void getMyCourses(String user, String session) {
        retrofitEnque(reqId.GET_MYCOURSES, APIBaseCreator.getAPIAdapter().getMyCourses(user, session));
    }

    public void appInstalled(String deviceID) {
        retrofitEnque(reqId.APP_INSTALLED,
                APIBaseCreator.getAPIAdapter().appInstalled(Constants.CURRENT_PAYMENT, deviceID));
    }

    public void getFaq() {
        retrofitEnque(reqId.GET_FAQ, APIBaseCreator.getAPIAdapter().getFaq());
    }

    public void getSupportMessages(String ticketID) {
        retrofitEnque(reqId.GET_SUPPORT_MESSAGES, APIBaseCreator.getAPIAdapter().getTicketDetails(ticketID));
    }

    public void sendSupportMessage(String json, final ChatItem chatItem) {
        // chatItem travels through the varargs to onResponseReceived, so the listener can match
        // the reply to the message it sent.
        retrofitEnque(reqId.SEND_SUPPORT_MESSAGES, APIBaseCreator.getAPIAdapter().giveAnswerToTicket(json), chatItem);
    }

    public void giveNewTicket(String json, final SupportItem supportItem) {
        // Builds the common fields by hand instead of through getUserFields, so no provider or
        // purchaseInfo entries are sent; the message text goes under "Json".
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceId", Utilities.getAppId(context));
        params.put("username", appPreference.getUserPhone());
        params.put("userid", appPreference.getUserId());
        params.put("session", appPreference.getSession());
        params.put("version", String.valueOf(Constants.APP_VERSION));
        params.put("Json", json);
        retrofitEnque(reqId.SEND_TICKET, APIBaseCreator.getAPIAdapter().giveNewTicket(params), supportItem);
    }

    /**
     * Uses the context argument, not the field, for the app id. Both the stored "userid" and the
     * passed "UserId" are sent; they are separate map keys because they differ in case.
     */
    public void getUserTikcets(Context context, String userId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceId", Utilities.getAppId(context));
        params.put("username", appPreference.getUserPhone());
        params.put("userid", appPreference.getUserId());
        params.put("session", appPreference.getSession());
        params.put("version", String.valueOf(Constants.APP_VERSION));
        params.put("UserId", userId);
        retrofitEnque(reqId.GET_USER_TICKETS, APIBaseCreator.getAPIAdapter().getUserTikcets(params));
    }

    public void validateMedia(int userId, int timeLeft, int timeUsed, int courseId, int mediaId) {
        // Each int is turned into text by concatenation, so userId 42 becomes "42". The fixed
        // values "1" and "true" are sent with the common fields.
        retrofitEnque(reqId.VALIDATE_MEDIA, APIBaseCreator.getAPIAdapter()
                .validateVideo("" + userId, "" + timeLeft, "" + timeUsed, "" + courseId, ""
                        + mediaId, "1", "true", getUserFields()));
    }

    public void getVideoLink(String mediaToken, String code) {
        retrofitEnque(reqId.VALIDATE_MEDIA_LINK,
                APIBaseCreator.getAPIAdapter().getVideoLink(mediaToken, code, "1", getUserFields()));
    }

    public void submitPurchase(String purchaseInfo) {
        // Sends a fixed store name as the second argument rather than CURRENT_PAYMENT.
        retrofitEnque(reqId.SUBMIT_PURCHASE, APIBaseCreator.getAPIAdapter().submitPurchase(purchaseInfo, "cafebazaar"));
    }

    public void requestDirectPayment(String packName, String coupon, String serviceProvider) {
        HashMap<String, String> userData = getUserFields();
        // With coupon "ABC" the marker "SetCopon" and "ABC" are sent; with coupon "" the marker is
        // null and the empty coupon is passed as is.
        String discount = (coupon == null || coupon.isEmpty()) ? null : "SetCopon";
        // A non-empty serviceProvider overwrites both provider and purchaseInfo set by
        // getUserFields; otherwise those defaults stay.
        if (serviceProvider != null && !serviceProvider.isEmpty()) {
            userData.put("provider", serviceProvider);
            userData.put("purchaseInfo", serviceProvider);
        }

        // The first argument is the fixed provider name whatever serviceProvider is.
        retrofitEnque(reqId.REQUEST_DIRECT_PAYMENT,
                APIBaseCreator.getAPIAdapter().requestDirectPayment("mobinnet", packName, discount, coupon, userData));
    }

    public void getPaymentTypes() {
        retrofitEnque(reqId.GET_PAYMENT_TYPES, APIBaseCreator.getAPIAdapter().getPaymentTypes());
    }

    public void getMyPayments() {
        retrofitEnque(reqId.GET_MY_PAYMENTS, APIBaseCreator.getAPIAdapter().getMyPayments(getUserFields()));
    }

    public Call<ResponseBody> getPaymentDetails() {
        // Passes a millisecond timestamp, as getBaseConfig does.
        return retrofitEnque(reqId.REQUEST_PAYMENT_DETAILS,
                APIBaseCreator.getAPIAdapter().getPaymentsConfig(System.currentTimeMillis()));
    }

    public Call<ResponseBody> checkCoupon(String couponValue) {
        // Sends the fixed action value "CheckCopon" together with the coupon and common fields.
        return retrofitEnque(reqId.REQUEST_CHECK_COUPON,
                APIBaseCreator.getAPIAdapter().checkCoupon("CheckCopon", couponValue, getUserFields()));
    }

    public Call<ResponseBody> checkCertificate(String courseId) {
        return retrofitEnque(reqId.CHECK_CERTIFICATE, APIBaseCreator.getAPIAdapter().checkCertificate(courseId));
    }

    public Call<ResponseBody> certificateRequest(String userID, HashMap<String, String> map) {
        // Reports under REQUEST_CERTIFICATE, the same tag as requestCertificate.
        return retrofitEnque(reqId.REQUEST_CERTIFICATE, APIBaseCreator.getAPIAdapter().certificateRequest(userID, map));
    }

    public Call<ResponseBody> getUserData() {
        // This endpoint receives the phone under "user", so the "username" entry is removed and
        // the same value is added under the new key; saveUserData does the same.
        HashMap<String, String> userFields = getUserFields();
        userFields.remove("username");
        userFields.put("user", appPreference.getUserPhone());
        return retrofitEnque(reqId.GET_USER_DATA, APIBaseCreator.getAPIAdapter().getUserData(userFields));
    }

    public Call<ResponseBody> saveUserData(String data) {
        HashMap<String, String> userFields = getUserFields();
        userFields.remove("username");
        userFields.put("user", appPreference.getUserPhone());
        return retrofitEnque(reqId.SET_USER_INFO, APIBaseCreator.getAPIAdapter().saveUserData(data, userFields));
    }

    public Call<ResponseBody> completeProfile(String name, String age) {
        // Shares SET_USER_INFO with saveUserData and sends phone and session directly instead of
        // the common fields.
        return retrofitEnque(reqId.SET_USER_INFO,
                APIBaseCreator.getAPIAdapter()
                        .completeProfile(appPreference.getUserPhone(), appPreference.getSession(), name, age));
    }

    public Call<ResponseBody> checkStatus(String purchaseInfo) {
        return retrofitEnque(reqId.CHECK_USER_STATUS,
                APIBaseCreator.getAPIAdapter().checkStatus(purchaseInfo, getUserFields()));
    }

    public Call<ResponseBody> cancelService(String desc) {
        return retrofitEnque(reqId.CANCEL_SERVICE, APIBaseCreator.getAPIAdapter().subCancel(desc, getUserFields()));
    }

    public Call<ResponseBody> getComments(String json) {
        return retrofitEnque(reqId.GET_COMMENTS, APIBaseCreator.getAPIAdapter().getComments(json, getUserFields()));
    }

    public Call<ResponseBody> registerCourse(int courseId) {
        return retrofitEnque(reqId.REGISTER_COURSE_REQUEST,
                APIBaseCreator.getAPIAdapter().registerCourse(appPreference.getUserPhone(), courseId, getUserFields()));
    }

    public Call<ResponseBody> getInformationForSendTicket() {
        // Reports under REGISTER_COURSE_REQUEST, the same tag registerCourse uses.
        return retrofitEnque(reqId.REGISTER_COURSE_REQUEST,
                APIBaseCreator.getAPIAdapter().getInformationForSendTicket());
    }

    /**
     * Returns a new map on each call, so callers can add or remove entries without affecting other
     * requests.
     */
    private HashMap<String, String> getUserFields() {
        HashMap<String, String> userFields = new HashMap<>();
        userFields.put("deviceId", Utilities.getAppId(context));
        if (!userFields.containsKey("username"))
            userFields.put("username", appPreference.getUserPhone());
        if (!userFields.containsKey("userid"))
            userFields.put("userid", appPreference.getUserId());
        userFields.put("session", appPreference.getSession());
        userFields.put("version", String.valueOf(Constants.APP_VERSION));

        // provider follows the same "direct" mapping as login, while purchaseInfo always gets the
        // fixed provider name.
        if (Constants.CURRENT_PAYMENT.equalsIgnoreCase("direct")) {
            userFields.put("provider", "mobinnet");
        } else {
            userFields.put("provider", Constants.CURRENT_PAYMENT);
        }
        userFields.put("purchaseInfo", "mobinnet");
        return userFields;
    }

    /**
     * The varargs objects are handed back unchanged in onResponseReceived. When offline nothing is
     * sent and the listener receives ConnectionFailedException synchronously, before this method
     * returns.
     */
    private Call<ResponseBody> retrofitEnque(final reqId rId, final Call<ResponseBody> callRef,
                                             Object... object) {
        // Only a call already executed elsewhere is cancelled here; the enqueue below runs a
        // clone, so this method never executes callRef itself.
        if (callRef.isExecuted())
            callRef.cancel();

        if (Utilities.isOnline(context)) {
            // Retrofit on Android delivers these callbacks on the main thread by default, where
            // the dialogs and activity starts below have to run.
            callRef.clone().enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Falls back to the error body when there is no body. If both are null,
                        // the string call throws and the outer catch reports it. string() consumes
                        // the body, so it is read once and kept.
                        ResponseBody responseBodyToManage = response.body() != null ? response.body() : response.errorBody();
                        String responseBody = responseBodyToManage.string();
                        // Only successful responses reach the message checks; any other status
                        // reports a NullPointerException to the listener instead of the body text.
                        if (response.isSuccessful()) {
                            try {
                                // These checks use contains, so each marker may appear anywhere
                                // inside a longer body.
                                if (responseBody.contains("Restricted access")
                                        || responseBody.contains("Not Found(1).")
                                        || responseBody.contains("Not Found(1).")
                                        || responseBody.contains("Not Found(2).")
                                        || responseBody.contains("Not Found(3)."))
                                {
                                    // The positive button opens the login screen and finishes the
                                    // current activity; the negative button only closes the
                                    // dialog.
                                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                    builder.setMessage("باعرض پوزش اطلاعات ورود شما ناقص است ، لطفا مجددا وارد شوید.");
                                    builder.setPositiveButton("وارد میشوم", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            context.startActivity(new Intent(context, NewLoginActivity.class));
                                            context.finish();
                                        }
                                    });
                                    builder.setNegativeButton("انصراف", null);
                                    builder.show();
                                    // The listener gets AuthFailureError here and then, through
                                    // the call after the branches, the raw body as well.
                                    requestListener.onErrorReceived(new AuthFailureError());
                                } else if (responseBody.contains("You do not have credit.")
                                        || responseBody.contains("This payment has expired")
                                        || responseBody.contains("purchase not valid.")
                                        || responseBody.contains("purchaseToken is duplicate.")) {

                                    try {
                                        // commit writes synchronously; a failure is only printed
                                        // so the dialog still appears.
                                        PreferenceManager.getDefaultSharedPreferences(context)
                                                .edit().putBoolean("isActive", false).commit();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                    builder.setMessage("وضعیت اشتراک شما تغییر کرده است و امکان مشاهده ی این بخش وجود ندارد. لطفا وضعیت اشتراک خود را بروز کنید.");
                                    builder.setNegativeButton("تمایلی ندارم", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            context.finish();
                                        }
                                    });
                                    // Picks the payment screen from CURRENT_PAYMENT: "general"
                                    // opens GeneralPaymentActivity, "direct" or the fixed provider
                                    // name opens DirectPaymentActivity, and anything else opens
                                    // the remaining purchase activity. Either button finishes the
                                    // current activity.
                                    builder.setPositiveButton("مشاهده اطلاعات اشتراک", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {

                                            if (Constants.CURRENT_PAYMENT.equalsIgnoreCase("general")) {
                                                context.startActivity(new Intent(context, GeneralPaymentActivity.class));
                                            } else if (Constants.CURRENT_PAYMENT.equalsIgnoreCase("direct") || Constants.CURRENT_PAYMENT.equalsIgnoreCase("mobinnet")) {
                                                Intent intent = new Intent(context, DirectPaymentActivity.class);
                                                context.startActivity(intent);
                                            } else {
                                                context.startActivity(new Intent(context, CafeBazaarPurchaseActivity.class));
                                            }
                                            context.finish();
                                        }
                                    });
                                    // Not cancelable, so the user has to press one of the two
                                    // buttons.
                                    builder.setCancelable(false);
                                    builder.show();
                                } else if (responseBody.equalsIgnoreCase("charkhoone does not respond.")) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                    builder.setMessage("باعرض پوزش در حال حاضر امکان احراز حساب شما فراهم نمی باشد لطفا در زمانی دیگر مجددا تلاش کنید!");
                                    // The neutral button has no listener and only dismisses the
                                    // dialog.
                                    builder.setNeutralButton("تایید!", null);
                                    builder.show();
                                } else if (responseBody.equalsIgnoreCase("The IP is not from the Mobinnet.")) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                    builder.setMessage("استاد اپ شما از طریق مبین نت فعال شده و دسترسی به محتوا فقط از طریق اینترنت مبین نت امکان پذیر است.");
                                    // The only button finishes the current activity, and the
                                    // dialog cannot be cancelled otherwise.
                                    builder.setNeutralButton("تایید", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            context.finish();
                                        }
                                    });
                                    builder.setCancelable(false);
                                    builder.show();
                                } else if (responseBody.equalsIgnoreCase("You do not have 48h time.")) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                    builder.setMessage("فرصت 48 ساعته ی شما برای استفاده ی رایگان از استاد اپ به پایان رسیده. لطفا نسبت به فعالسازی اشتراک ماهانه استاد اپ اقدام کنید.");
                                    builder.setNegativeButton("علاقه ای ندارم!", null);
                                    builder.setPositiveButton("فعالسازی اشتراک ماهانه", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            // Unlike the subscription dialog there is no "general"
                                            // case here: that mode falls to the else branch.
                                            if (Constants.CURRENT_PAYMENT.equalsIgnoreCase("mobinnet") || Constants.CURRENT_PAYMENT.equalsIgnoreCase("direct")) {
                                                Intent intent = new Intent(context, DirectPaymentActivity.class);
                                                context.startActivity(intent);
                                            } else {
                                                context.startActivity(new Intent(context, CafeBazaarPurchaseActivity.class));
                                            }
                                            context.finish();
                                        }
                                    });
                                    builder.show();
                                    // Clears the shared premium flag as soon as the dialog is
                                    // shown, whichever button is pressed later.
                                    MainActivity.isPremium = false;
                                }
                                // Runs after every branch above, so the listener still receives
                                // the raw body even when a dialog was shown.
                                requestListener.onResponseReceived(rId, responseBody, object);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            requestListener.onErrorReceived(new NullPointerException());
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        requestListener.onErrorReceived(ex);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                    // Protocol errors are retried with the same request
                    if (t instanceof ProtocolException) {
                        // The same varargs array is forwarded, so the retry reports the same extra
                        // objects. The retry checks connectivity again and enqueues a fresh clone.
                        callRef.cancel();
                        retrofitEnque(rId, callRef, object);
                    } else {
                        requestListener.onErrorReceived(t);
                    }

                }
            });
        } else
            requestListener.onErrorReceived(new ConnectionFailedException());

        // Returns the original call, not the clone that is in flight.
        return callRef;
    }

    /**
     * Tags passed back with each result so a listener can tell responses apart. Several request
     * methods share a tag, for example SET_USER_INFO for saveUserData and completeProfile.
     */
    public enum reqId {
        GET_INDEX_REQUEST, LOGIN_REQUEST, REGISTER_REQUEST, CHECK_VALIDATION, CHECK_USER_ACTIVATION,
        GET_BASE_CONFIG, GET_SLIDES, GET_FAQ, GET_MYCOURSES, COMMENT_SEND, GET_ACTIVATION,
        GET_SUPPORT_MESSAGES, SEND_SUPPORT_MESSAGES, VALIDATE_MEDIA, SUBMIT_PURCHASE, GET_MY_PAYMENTS,
        VALIDATE_MEDIA_LINK, REQUEST_PAYMENT_DETAILS, REQUEST_MCI_ACTIVATION, REQUEST_DIRECT_PAYMENT,
        REQUEST_CHECK_COUPON, CHECK_CERTIFICATE, GET_USER_DATA, REQUEST_CERTIFICATE, APP_INSTALLED,
        GET_PAYMENT_TYPES, GET_USER_TICKETS, CHECK_USER_STATUS, CANCEL_SERVICE, GET_COMMENTS,
        REGISTER_COURSE_REQUEST, SEND_TICKET, RESET_PASSWORD, GET_CLUB_INFO, SET_USER_INFO,
    }

}
