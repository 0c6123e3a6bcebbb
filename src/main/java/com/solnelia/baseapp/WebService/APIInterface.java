/*
 * Declares the app's HTTP endpoints as Retrofit methods, so a Retrofit instance can generate a
 * client for them. Each method returns a Call, and nothing is sent until execute or enqueue is
 * called on it. Most methods post a JSON body or form fields to paths under api/v1. A second group
 * posts to the single path /api/. The last four take coordinates, an encoded path or a search term
 * and go to other path roots. The Gson converter that RetrofitClient registers turns models to and
 * from JSON, and no state is kept between calls.
 */
package com.solnelia.baseapp.WebService;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.solnelia.baseapp.Models.AddOrderReqModel;
import com.solnelia.baseapp.Models.AddOrderResModel;
import com.solnelia.baseapp.Models.CancelOrderResModel;
import com.solnelia.baseapp.Models.CourierConfimationReqModel;
import com.solnelia.baseapp.Models.CurrentOrderResModel;
import com.solnelia.baseapp.Models.DriverAuthenticationCodeReqModel;
import com.solnelia.baseapp.Models.DriverLiveLocation;
import com.solnelia.baseapp.Models.EditUserProfileReqModel;
import com.solnelia.baseapp.Models.EditUserProfileResModel;
import com.solnelia.baseapp.Models.FinalApprovalReqModel;
import com.solnelia.baseapp.Models.ForgetPasswordCodeReqModel;
import com.solnelia.baseapp.Models.ForgetPasswordCodeResModel;
import com.solnelia.baseapp.Models.ForgetPasswordReqModel;
import com.solnelia.baseapp.Models.ForgetPasswordResModel;
import com.solnelia.baseapp.Models.GetAddressModel;
import com.solnelia.baseapp.Models.GetAllDoneOrdersResModel;
import com.solnelia.baseapp.Models.GetAllImmediateOrdersReqModel;
import com.solnelia.baseapp.Models.GetAllImmediateOrdersResModel;
import com.solnelia.baseapp.Models.GetAllOrdersResModel;
import com.solnelia.baseapp.Models.GetAllTimedOrdersReqModel;
import com.solnelia.baseapp.Models.GetDirectionModel;
import com.solnelia.baseapp.Models.GetNotifyResModel;
import com.solnelia.baseapp.Models.LoginBizimanReqModel;
import com.solnelia.baseapp.Models.LoginBizimanResModel;
import com.solnelia.baseapp.Models.LoginModel;
import com.solnelia.baseapp.Models.LoginResponseModel;
import com.solnelia.baseapp.Models.MyOffersResModel;
import com.solnelia.baseapp.Models.NewVersionModel;
import com.solnelia.baseapp.Models.OkOrderResModel;
import com.solnelia.baseapp.Models.OkOrderRsqModel;
import com.solnelia.baseapp.Models.OrderAcceptanceReqModel;
import com.solnelia.baseapp.Models.RegisterBizimanReqModel;
import com.solnelia.baseapp.Models.RegisterBizimanResModel;
import com.solnelia.baseapp.Models.RequestChangePasseord;
import com.solnelia.baseapp.Models.RequestCheckUsername;
import com.solnelia.baseapp.Models.RequestEditProfile;
import com.solnelia.baseapp.Models.RequestPaymentBizibix;
import com.solnelia.baseapp.Models.RequestPaymentModel;
import com.solnelia.baseapp.Models.RequestSetNewSolneliaUser;
import com.solnelia.baseapp.Models.RequestSetRateModel;
import com.solnelia.baseapp.Models.RequestSubmitRegister;
import com.solnelia.baseapp.Models.RequestUserCash;
import com.solnelia.baseapp.Models.ResponeUplloadImage;
import com.solnelia.baseapp.Models.ResponseChangePassword;
import com.solnelia.baseapp.Models.ResponseChatMessages;
import com.solnelia.baseapp.Models.ResponseCheckUserName;
import com.solnelia.baseapp.Models.ResponseFriendsPosts;
import com.solnelia.baseapp.Models.ResponseMessage;
import com.solnelia.baseapp.Models.ResponseNeshanDistanceMatrix;
import com.solnelia.baseapp.Models.ResponseNeshanSearch;
import com.solnelia.baseapp.Models.ResponseNotifications;
import com.solnelia.baseapp.Models.ResponseOnlinePaymentModel;
import com.solnelia.baseapp.Models.ResponsePaymentBizibox;
import com.solnelia.baseapp.Models.ResponsePaymentModel;
import com.solnelia.baseapp.Models.ResponseSetNewSolneliaUser;
import com.solnelia.baseapp.Models.ResponseSetRateModel;
import com.solnelia.baseapp.Models.ResponseSubmitSRegister;
import com.solnelia.baseapp.Models.ResponseTaxiCost;
import com.solnelia.baseapp.Models.ResponseUserAvatar;
import com.solnelia.baseapp.Models.ResponseUserCash;
import com.solnelia.baseapp.Models.SendCodeReqModel;
import com.solnelia.baseapp.Models.SendCodeResModel;
import com.solnelia.baseapp.Models.SendLocationReqModel;
import com.solnelia.baseapp.Models.ServerTimeResModel;
import com.solnelia.baseapp.Models.SignUpReqModel;
import com.solnelia.baseapp.Models.SignUpResModel;
import com.solnelia.baseapp.Models.SignUpResModel2;
import com.solnelia.baseapp.Models.TokenPhoneReqModel;
import com.solnelia.baseapp.Models.UploadImageResModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface APIInterface {
    /**
     * The request model is written as the JSON body; the reply is decoded into AddOrderResModel
     * only for success codes, otherwise the Response carries an error body and a null body.
     */
    @POST("api/v1/addOrder")
    Call<AddOrderResModel> addOrder(@Body AddOrderReqModel addOrderReqModel);

    /**
     * The reply is decoded into the generic ResponseMessage, unlike editProfile below, which has
     * its own response model.
     */
    @POST("api/v1/editCourierInfo")
    Call<ResponseMessage> editCourierInfo(@Body RequestEditProfile requestEditProfile);

    @POST("api/v1/editProfile")
    Call<EditUserProfileResModel> editProfile(@Body EditUserProfileReqModel editUserProfileReqModel);

    /**
     * The Java method name and the server path setNewBiziketUser differ, so a search for the route
     * must use the path string.
     */
    @POST("api/v1/setNewBiziketUser")
    Call<ResponseSetNewSolneliaUser> setNewSolneliaUser(@Body RequestSetNewSolneliaUser requestSetNewSolneliaUser);

    /**
     * Form encoding sends the values as token, orderID and driverPhone fields; Retrofit drops a
     * field whose value is null, so a null phone means the request carries no driverPhone at all.
     */
    @FormUrlEncoded
    @POST("api/v1/cancelOrder")
    Call<CancelOrderResModel> cancelOrder(@Field("token") String token, @Field("orderID") String orderId, @Field("driverPhone") String driverPhone);

    /**
     * Same shape as cancelOrder except the third field is userPhone; both decode into
     * CancelOrderResModel.
     */
    @FormUrlEncoded
    @POST("api/v1/rejectOrder")
    Call<CancelOrderResModel> rejectOrder(@Field("token") String token, @Field("orderID") String orderId, @Field("userPhone") String userPhone);

    /**
     * acceptOrder and orderAcceptanceRequest post the same OrderAcceptanceReqModel to different
     * paths, so the method chosen alone decides which server step runs.
     */
    @POST("api/v1/acceptOrder")
    Call<CancelOrderResModel> acceptOrder(@Body OrderAcceptanceReqModel orderAcceptanceReqModel);

    @POST("api/v1/acceptOffer")
    Call<OkOrderResModel> acceptOffer(@Body OkOrderRsqModel txtReqModel);

    @POST("api/v1/orderAcceptanceRequest")
    Call<CancelOrderResModel> orderAcceptanceRequest(@Body OrderAcceptanceReqModel orderAcceptanceReqModel);

    @POST("api/v1/finalApprovalCurrentAcceptanceRequest")
    Call<CancelOrderResModel> finalApprovalCurrentAcceptanceRequest(@Body FinalApprovalReqModel finalApprovalReqModel);

    @POST("api/v1/sendLocation")
    Call<CancelOrderResModel> sendLocation(@Body SendLocationReqModel sendLocationReqModel);

    @POST("api/v1/courierConfirmation")
    Call<CancelOrderResModel> courierConfirmation(@Body CourierConfimationReqModel courierConfimationReqModel);

    /**
     * Sends the same CourierConfimationReqModel as courierConfirmation; only the path differs
     * between the two requests.
     */
    @POST("api/v1/receiverConfirmation")
    Call<CancelOrderResModel> receiverConfirmation(@Body CourierConfimationReqModel courierConfimationReqModel);

    /**
     * login is overloaded: Java picks this version for a LoginBizimanReqModel and the /api/
     * version further down for a LoginModel, so passing the other model type targets the other
     * endpoint without any error.
     */
    @POST("api/v1/login")
    Call<LoginBizimanResModel> login(@Body LoginBizimanReqModel loginBizimanReqModel);

    @POST("api/v1/register")
    Call<RegisterBizimanResModel> register(@Body RegisterBizimanReqModel registerBizimanReqModel);

    /**
     * The token is appended to the URL as ?token=...; a null token drops the parameter from the
     * request.
     */
    @GET("api/v1/user/getAllDoneOrders")
    Call<GetAllDoneOrdersResModel> getAllDoneOrders(@Query("token") String token);

    @GET("api/v1/user/driverGetFinishedOrders")
    Call<GetAllDoneOrdersResModel> driverGetFinishedOrders(@Query("token") String token);

    @GET("api/v1/taxiCost")
    Call<ResponseTaxiCost> taxiCost(@Query("token") String token);

    /**
     * serverTime and newVersion take no arguments, so each request is a plain GET of its fixed
     * path.
     */
    @GET("api/v1/serverTime")
    Call<ServerTimeResModel> serverTime();

    @GET("api/v1/newVersion")
    Call<NewVersionModel> newVersion();

    @POST("api/v1/getAllImmediateOrders")
    Call<GetAllImmediateOrdersResModel> getAllImmediateOrders(@Body GetAllImmediateOrdersReqModel getAllImmediateOrdersReqModel);

    @FormUrlEncoded
    @POST("api/v1/getDriverAllOrders")
    Call<MyOffersResModel> getDriverAllOrders(@Field("token") String token);

    /**
     * The reply is decoded into DriverAuthenticationCodeReqModel, which here serves as a response
     * type.
     */
    @FormUrlEncoded
    @POST("api/v1/authenticationRequest")
    Call<DriverAuthenticationCodeReqModel> authenticationRequest(@Field("token") String token);

    @FormUrlEncoded
    @POST("api/v1/getCurrentOrder")
    Call<CurrentOrderResModel> getCurrentOrder(@Field("token") String token);

    @POST("api/v1/setRate")
    Call<ResponseSetRateModel> setRate(@Body RequestSetRateModel requestSetRateModel);

    @POST("api/v1/getDriverLiveLocation")
    Call<DriverLiveLocation> getDriverLiveLocation(@Body TokenPhoneReqModel tokenPhoneReqModel);

    /**
     * The key goes in an x-api-key header; Retrofit omits a header whose value is null, so the
     * request then reaches the server without it.
     */
    @POST("api/v1/setPay")
    Call<ResponsePaymentBizibox> setPay(@Header("x-api-key") String apiKey, @Body RequestPaymentBizibix requestPaymentBizibix);

    /**
     * biziBoxPpay and biziBoxPpayOnline send the same RequestPaymentModel to /api/ and differ only
     * in the model the JSON reply is decoded into, so the caller picks the reply shape by picking
     * the method.
     */
    @POST("/api/")
    Call<ResponsePaymentModel> biziBoxPpay(@Body RequestPaymentModel requestPaymentModel);

    @POST("/api/")
    Call<ResponseOnlinePaymentModel> biziBoxPpayOnline(@Body RequestPaymentModel requestPaymentModel);

    @POST("api/v1/getAllOrders")
    Call<GetAllOrdersResModel> getAllOrders(@Body GetAllTimedOrdersReqModel getAllTimedOrdersReqModel);

    /**
     * The token travels as a multipart part named token. The file part has no name in the
     * annotation, so it must be a MultipartBody.Part whose name and filename the caller set when
     * building it.
     */
    @POST("api/v1/upload")
    @Multipart
    Call<UploadImageResModel> uploadImage(@Part("token") RequestBody requestBody, @Part MultipartBody.Part part);

    /**
     * Uses the same x-api-key header handling as setPay.
     */
    @POST("api/v1/changePassword")
    Call<ResponseChangePassword> changePassword(@Header("x-api-key") String apiKey, @Body RequestChangePasseord requestChangePasseord);

    /**
     * signUp and signUp2 send the same SignUpReqModel and decode the reply into different models.
     * The same pattern repeats for checkCode, checkforgetCode, login and forgetPassword below,
     * where each second variant decodes into SignUpResModel2.
     */
    @POST("/api/")
    Call<SignUpResModel> signUp(@Body SignUpReqModel requestRegister);

    @POST("/api/")
    Call<SignUpResModel2> signUp2(@Body SignUpReqModel requestRegister);

    /**
     * The four form methods down to getNotify send identical f, type, mobile and password fields
     * to the shared /api/ path. The path cannot tell them apart; only the field values and the
     * reply model differ.
     */
    @FormUrlEncoded
    @POST("/api/")
    Call<ResponseFriendsPosts> getFriendsPosts(@Field("f") String function, @Field("type") String type, @Field("mobile") String mobile, @Field("password") String password);

    @FormUrlEncoded
    @POST("/api/")
    Call<ResponseNotifications> getNotifications(@Field("f") String function, @Field("type") String type, @Field("mobile") String mobile, @Field("password") String password);

    @FormUrlEncoded
    @POST("/api/")
    Call<ResponseChatMessages> getMessage(@Field("f") String function, @Field("type") String type, @Field("mobile") String mobile, @Field("password") String password);

    @FormUrlEncoded
    @POST("/api/")
    Call<GetNotifyResModel> getNotify(@Field("f") String function, @Field("type") String type, @Field("mobile") String mobile, @Field("password") String password);

    /**
     * Multipart request to /api/ in which the RequestBody is sent as a part named f, beside a
     * caller-built file part.
     */
    @POST("/api/")
    @Multipart
    Call<ResponeUplloadImage> uploadImageSignUp(@Part("f") RequestBody requestBody, @Part MultipartBody.Part part);

    /**
     * These body-only /api/ methods differ on the wire solely by the JSON their models serialize
     * to.
     */
    @POST("/api/")
    Call<ResponseCheckUserName> checkUserName(@Body RequestCheckUsername requestCheckUsername);

    /**
     * getUserCash and checkAvatarExists send the same RequestUserCash, so matching requests differ
     * only in the model the reply is decoded into.
     */
    @POST("/api/")
    Call<ResponseUserCash> getUserCash(@Body RequestUserCash requestUserCash);

    @POST("/api/")
    Call<ResponseUserAvatar> checkAvatarExists(@Body RequestUserCash requestUserCash);

    @POST("/api/")
    Call<SendCodeResModel> checkCode(@Body SendCodeReqModel sendCodeReqModel);

    @POST("/api/")
    Call<SignUpResModel2> checkCode2(@Body SendCodeReqModel sendCodeReqModel);

    @POST("/api/")
    Call<ForgetPasswordCodeResModel> checkforgetCode(@Body ForgetPasswordCodeReqModel forgetPasswordCodeReqModel);

    @POST("/api/")
    Call<SignUpResModel2> checkforgetCode2(@Body ForgetPasswordCodeReqModel forgetPasswordCodeReqModel);

    @POST("/api/")
    Call<LoginResponseModel> login(@Body LoginModel loginModel);

    @POST("/api/")
    Call<SignUpResModel2> login2(@Body LoginModel loginModel);

    @POST("/api/")
    Call<ForgetPasswordResModel> forgetPassword(@Body ForgetPasswordReqModel forgetPasswordReqModel);

    @POST("/api/")
    Call<SignUpResModel2> forgetPassword2(@Body ForgetPasswordReqModel forgetPasswordReqModel);

    @POST("/api/")
    Call<ResponseSubmitSRegister> signUpSubmit(@Body RequestSubmitRegister requestSubmitRegister);

    /**
     * Each argument becomes a query parameter, and doubles are written with String.valueOf, so a
     * lat of 35.7 becomes lat=35.7. The leading slash makes the path relative to the base host
     * root.
     */
    @GET("/reverse")
    Call<GetAddressModel> getAddressFromLatLng(@Query("format") String format, @Query("lat") double lat, @Query("lon") double lon, @Query("accept-language") String acceptLanguage);

    /**
     * Because encoded = true, latLng is inserted into the path exactly as given, without
     * percent-encoding. Commas, semicolons or slashes in it reach the server unchanged, and the
     * caller must escape anything else itself.
     */
    @GET("/routed-car/route/v1/driving/{latlng}")
    Call<GetDirectionModel> getDirection(@Path(value = "latlng", encoded = true) String latLng, @Query("overview") String overview, @Query("alternatives") String alternatives, @Query("steps") String steps);

    /**
     * The key travels in an Api-Key header. Origins and destinations are each a single query
     * string, so any list of points has to be formatted into that string by the caller.
     */
    @GET("distance-matrix")
    Call<ResponseNeshanDistanceMatrix> getDistanceMatrix(@Header("Api-Key") String apiKey, @Query("origins") String origins, @Query("destinations") String destinations);

    /**
     * Retrofit percent-encodes term, so spaces and non-ASCII text are escaped, while lat and lng
     * are sent as decimal strings.
     */
    @GET("search")
    Call<ResponseNeshanSearch> neshanSearch(@Header("Api-Key") String apiKey, @Query("term") String term, @Query("lat") double lat, @Query("lng") double lng);
}
