/*
 * Declares the app's server endpoints as a Retrofit service, which APIBaseCreator turns into a
 * working object bound to a base URL. Every method returns a call with an unparsed ResponseBody,
 * so callers read and parse the raw response themselves. GET endpoints pass data in the query
 * string. POST endpoints are form-encoded, mixing fixed query parameters in the relative path with
 * named form fields and, for many, an extra map of fields merged into the same form body.
 */
package ir.talrolor.ostaadapp.apis;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApisAdapter {

    //region GET Requests

    @GET("req2.php?do=GetFaq")
    Call<ResponseBody> getFaq();

    @GET("req2.php?do=GetInformationForSendTicket")
    Call<ResponseBody> getInformationForSendTicket();

    /**
     * The transaction id goes out as query parameter id, appended after the path's own option
     * parameter.
     */
    @GET("certificate.php?option=getInfo")
    Call<ResponseBody> checkCertificate(@Query("id") String transId);

    /**
     * The time value is sent as query parameter t, so each distinct value makes a distinct URL.
     */
    @GET("baseconfig.css")
    Call<ResponseBody> getBaseConfig(@Query("t") long time);

    @GET("slidesdb.css")
    Call<ResponseBody> getSlides();

    @GET("payments.css")
    Call<ResponseBody> getPaymentsConfig(@Query("t") long time);

    @GET
    @Streaming
    Call<ResponseBody> getMediaIndex(@Url String url);

    @GET("payments_management.php?view=active_payments")
    Call<ResponseBody> getPaymentTypes();

    //endregion


    //region POST Requests

    @FormUrlEncoded
    @POST("users.php?option=user&view=login")
    Call<ResponseBody> login(@Field("user") String mail, @Field("provider") String provider, @Field("deviceId") String deviceId);

    /**
     * Sends the same form fields as login plus pass, to the old_login view.
     */
    @FormUrlEncoded
    @POST("users.php?option=user&view=old_login")
    Call<ResponseBody> oldLogin(@Field("user") String mail, @Field("pass") String password, @Field("provider") String provider, @Field("deviceId") String deviceId);

    /**
     * This view names the device field device_id, while the login calls send deviceId.
     */
    @FormUrlEncoded
    @POST("users.php?option=user&view=active")
    Call<ResponseBody> checkValidationCode(@Field("user") String mail, @Field("code") String code, @Field("device_id") String deviceId);

    @FormUrlEncoded
    @POST("users.php?option=user&view=checkactive")
    Call<ResponseBody> checkUserActivation(@Field("user") String mail, @FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("app.php?action=checkUserAccessiblity")
    Call<ResponseBody> checkUserAccessiblity(@Field("userId") String userId, @Field("code") String code);

    @FormUrlEncoded
    @POST("users.php?option=user&view=resend_activecode")
    Call<ResponseBody> getActivationCode(@Field("user") String mail, @Field("type") String code, @FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("users.php?option=user&view=registration")
    Call<ResponseBody> register(@Field("user") String mail, @Field("name") String name, @Field("pass") String password, @Field("email") String type, @FieldMap HashMap<String, String> params);

    /**
     * Two declarations share this reset view: this one sends the user with version and device
     * details, while validateResetPassword adds the key.
     */
    @FormUrlEncoded
    @POST("users.php?option=user&view=reset&type=mobile")
    Call<ResponseBody> resetPassword(@Field("user") String mail, @Field("version") String version, @Field("provider") String provider, @Field("deviceId") String deviceId);

    @FormUrlEncoded
    @POST("users.php?option=user&view=reset&type=mobile")
    Call<ResponseBody> validateResetPassword(@Field("user") String mail, @Field("key") String key, @Field("version") String version, @Field("provider") String provider, @Field("deviceId") String deviceId);

    /**
     * An overload of resetPassword with a different parameter list, so Java tells them apart by
     * argument types; the key field carries the pass argument.
     */
    @FormUrlEncoded
    @POST("users.php?option=user&view=reset&type=mobile&")
    Call<ResponseBody> resetPassword(@Field("user") String mail, @Field("key") String pass, @FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("users.php?option=user&view=getFields_profile")
    Call<ResponseBody> getUserData(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("users.php?option=user&view=update_profile")
    Call<ResponseBody> saveUserData(@Field("data") String data, @FieldMap HashMap<String, String> params);


    /**
     * Posts to the same active view as checkValidationCode, but with user and pass fields.
     */
    @FormUrlEncoded
    @POST("users.php?option=user&view=active")
    Call<ResponseBody> requestCertificate(@Field("user") String mail, @Field("pass") String pass);

    @FormUrlEncoded
    @POST("users.php?option=user&view=complete_profile")
    Call<ResponseBody> completeProfile(@Field("user") String mail, @Field("session") String session, @Field("name") String name, @Field("age") String age);

    /**
     * getUserCourses and getMyCourses send the same fields to the same ListCource view.
     */
    @FormUrlEncoded
    @POST("users.php?option=lms&view=ListCource")
    Call<ResponseBody> getUserCourses(@Field("user") String userName, @Field("session") String session);

    @FormUrlEncoded
    @POST("users.php?option=lms&view=ListCource")
    Call<ResponseBody> getMyCourses(@Field("user") String mail, @Field("session") String session);

    /**
     * The int id is written into the form as its decimal text, and session=1 is fixed in the query
     * string.
     */
    @FormUrlEncoded
    @POST("users.php?option=lms&view=RegCource&session=1")
    Call<ResponseBody> registerCourse(@Field("user") String mail, @Field("CourceID") int id, @FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("payments_management.php?view=get_my_active_payment")
    Call<ResponseBody> getMyPayments(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("cafebazaar_purchase_manager.php")
    Call<ResponseBody> submitPurchase(@Field("purchaseInfo") String purchaseInfo, @Field("provider") String provider);

    @FormUrlEncoded
    @POST("app_installed.php")
    Call<ResponseBody> appInstalled(@Field("provider") String provider, @Field("deviceId") String deviceId);

    /**
     * checkStatus and checkPaymentStatus both post to checkorder.php; only the first adds the
     * order id as its own field.
     */
    @FormUrlEncoded
    @POST("checkorder.php")
    Call<ResponseBody> checkStatus(@Field("order") String orderId, @FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("checkorder.php")
    Call<ResponseBody> checkPaymentStatus(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("cancelorder.php")
    Call<ResponseBody> subCancel(@Field("order") String orderId, @FieldMap HashMap<String, String> params);

    /**
     * requestDirectPayment and checkCoupon share purchase.php; checkCoupon sends only the coupon
     * fields and the map, without purchaseInfo or packId.
     */
    @FormUrlEncoded
    @POST("purchase.php")
    Call<ResponseBody> requestDirectPayment(@Field("purchaseInfo") String purchaseInfo, @Field("packId") String packId, @Field("DoCopon") String doCoupon, @Field("Copon") String coupon, @FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("purchase.php")
    Call<ResponseBody> checkCoupon(@Field("DoCopon") String doCoupon, @Field("Copon") String coupon, @FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("certificate.php?option=putRequest")
    Call<ResponseBody> certificateRequest(@Field("user_id") String id, @FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("club_api.php")
    Call<ResponseBody> getClubInfo(@FieldMap HashMap<String, String> params);

    /**
     * validateVideo and getVideoLink share getvideoEn.php and differ in the fields they send.
     */
    @FormUrlEncoded
    @POST("getvideoEn.php")
    Call<ResponseBody> validateVideo(@Field("v") String videoUrl, @Field("h") String hash, @Field("i") String index, @Field("k") String key, @Field("x") String x, @Field("inf") String inf, @Field("validation") String validation, @FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("getvideoEn.php")
    Call<ResponseBody> getVideoLink(@Field("v") String videoId, @Field("code") String code, @Field("inf") String inf, @FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("req2.php?do=GetUserTikcets")
    Call<ResponseBody> getUserTikcets(@FieldMap HashMap<String, String> params);

    /**
     * Sends just the ticket id, with no extra map of fields.
     */
    @FormUrlEncoded
    @POST("req2.php?do=GetTicketDetails")
    Call<ResponseBody> getTicketDetails(@Field("TicketId") String id);

    @FormUrlEncoded
    @POST("req2.php?do=GiveNewTicket")
    Call<ResponseBody> giveNewTicket(@FieldMap HashMap<String, String> ticketBody);

    /**
     * The answer, like the comment calls below, goes as one string in the Json field, which the
     * form encoding escapes.
     */
    @FormUrlEncoded
    @POST("req2.php?do=GiveAnswerToTicket")
    Call<ResponseBody> giveAnswerToTicket(@Field("Json") String ticketAnswerBody);

    @FormUrlEncoded
    @POST("req2.php?do=GetCommentsOfAnyComponent")
    Call<ResponseBody> getComments(@Field("Json") String component, @FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("req2.php?do=GiveCommentToAnyComponent")
    Call<ResponseBody> sendComment(@Field("Json") String comment, @FieldMap HashMap<String, String> params);

    //endregion

}
