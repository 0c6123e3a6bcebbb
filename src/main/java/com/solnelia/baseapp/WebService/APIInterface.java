package com.solnelia.baseapp.WebService;

import c.b.a_2;
import c.b.c_2;
import c.b.e;
import c.b.f;
import c.b.i;
import c.b.l;
import c.b.o;
import c.b.q;
import c.b.s;
import c.b.t;
import c.b_2;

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

/**
 * Declares every remote call of the app. The "api/v1/" paths sit beside a bare "/api/" path, and
 * the many "/api/" methods share that one path. They differ only in the request model sent and the
 * model the reply is read into.
 */
public interface APIInterface {
    @o(a = "api/v1/addOrder")
    b_2<AddOrderResModel> addOrder(@a_2 AddOrderReqModel addOrderReqModel);

    @o(a = "api/v1/editCourierInfo")
    b_2<ResponseMessage> editCourierInfo(@a_2 RequestEditProfile requestEditProfile);

    @o(a = "api/v1/editProfile")
    b_2<EditUserProfileResModel> editProfile(@a_2 EditUserProfileReqModel editUserProfileReqModel);

    @o(a = "api/v1/setNewBiziketUser")
    b_2<ResponseSetNewSolneliaUser> setNewSolneliaUser(@a_2 RequestSetNewSolneliaUser requestSetNewSolneliaUser);

    /**
     * Form field names must stay exactly as written, including the capital "ID" in "orderID".
     * rejectOrder is otherwise identical but sends "userPhone" where this sends "driverPhone".
     */
    @e
    @o(a = "api/v1/cancelOrder")
    b_2<CancelOrderResModel> cancelOrder(@c_2(a = "token") String token, @c_2(a = "orderID") String orderId, @c_2(a = "driverPhone") String driverPhone);

    @e
    @o(a = "api/v1/rejectOrder")
    b_2<CancelOrderResModel> rejectOrder(@c_2(a = "token") String token, @c_2(a = "orderID") String orderId, @c_2(a = "userPhone") String userPhone);

    @o(a = "api/v1/acceptOrder")
    b_2<CancelOrderResModel> acceptOrder(@a_2 OrderAcceptanceReqModel orderAcceptanceReqModel);

    @o(a = "api/v1/acceptOffer")
    b_2<OkOrderResModel> acceptOffer(@a_2 OkOrderRsqModel txtReqModel);

    @o(a = "api/v1/orderAcceptanceRequest")
    b_2<CancelOrderResModel> orderAcceptanceRequest(@a_2 OrderAcceptanceReqModel orderAcceptanceReqModel);

    @o(a = "api/v1/finalApprovalCurrentAcceptanceRequest")
    b_2<CancelOrderResModel> finalApprovalCurrentAcceptanceRequest(@a_2 FinalApprovalReqModel finalApprovalReqModel);

    @o(a = "api/v1/sendLocation")
    b_2<CancelOrderResModel> sendLocation(@a_2 SendLocationReqModel sendLocationReqModel);

    @o(a = "api/v1/courierConfirmation")
    b_2<CancelOrderResModel> courierConfirmation(@a_2 CourierConfimationReqModel courierConfimationReqModel);

    @o(a = "api/v1/receiverConfirmation")
    b_2<CancelOrderResModel> receiverConfirmation(@a_2 CourierConfimationReqModel courierConfimationReqModel);

    /**
     * This overloads the login at the shared "/api/" path. Argument type picks the overload:
     * LoginBizimanReqModel goes here and LoginModel goes there, and the two hit different paths.
     */
    @o(a = "api/v1/login")
    b_2<LoginBizimanResModel> login(@a_2 LoginBizimanReqModel loginBizimanReqModel);

    @o(a = "api/v1/register")
    b_2<RegisterBizimanResModel> register(@a_2 RegisterBizimanReqModel registerBizimanReqModel);

    @f(a = "api/v1/user/getAllDoneOrders")
    b_2<GetAllDoneOrdersResModel> getAllDoneOrders(@t(a = "token") String token);

    @f(a = "api/v1/user/driverGetFinishedOrders")
    b_2<GetAllDoneOrdersResModel> driverGetFinishedOrders(@t(a = "token") String token);

    @f(a = "api/v1/taxiCost")
    b_2<ResponseTaxiCost> taxiCost(@t(a = "token") String token);

    /**
     * serverTime and newVersion take no token argument, unlike the other api/v1 calls.
     */
    @f(a = "api/v1/serverTime")
    b_2<ServerTimeResModel> serverTime();

    @f(a = "api/v1/newVersion")
    b_2<NewVersionModel> newVersion();

    @o(a = "api/v1/getAllImmediateOrders")
    b_2<GetAllImmediateOrdersResModel> getAllImmediateOrders(@a_2 GetAllImmediateOrdersReqModel getAllImmediateOrdersReqModel);

    @e
    @o(a = "api/v1/getDriverAllOrders")
    b_2<MyOffersResModel> getDriverAllOrders(@c_2(a = "token") String token);

    @e
    @o(a = "api/v1/authenticationRequest")
    b_2<DriverAuthenticationCodeReqModel> authenticationRequest(@c_2(a = "token") String token);

    @e
    @o(a = "api/v1/getCurrentOrder")
    b_2<CurrentOrderResModel> getCurrentOrder(@c_2(a = "token") String token);

    @o(a = "api/v1/setRate")
    b_2<ResponseSetRateModel> setRate(@a_2 RequestSetRateModel requestSetRateModel);

    @o(a = "api/v1/getDriverLiveLocation")
    b_2<DriverLiveLocation> getDriverLiveLocation(@a_2 TokenPhoneReqModel tokenPhoneReqModel);

    /**
     * The key is passed on every call rather than fixed on the client, so each caller must supply
     * it. changePassword works the same way.
     */
    @o(a = "api/v1/setPay")
    b_2<ResponsePaymentBizibox> setPay(@i(a = "x-api-key") String apiKey, @a_2 RequestPaymentBizibix requestPaymentBizibix);

    @o(a = "/api/")
    b_2<ResponsePaymentModel> biziBoxPpay(@a_2 RequestPaymentModel requestPaymentModel);

    @o(a = "/api/")
    b_2<ResponseOnlinePaymentModel> biziBoxPpayOnline(@a_2 RequestPaymentModel requestPaymentModel);

    @o(a = "api/v1/getAllOrders")
    b_2<GetAllOrdersResModel> getAllOrders(@a_2 GetAllTimedOrdersReqModel getAllTimedOrdersReqModel);

    /**
     * The token travels as its own multipart part named "token" beside the file part. It is not a
     * query or form field as in the other calls.
     */
    @o(a = "api/v1/upload")
    @l
    b_2<UploadImageResModel> uploadImage(@q(a = "token") RequestBody requestBody, @q MultipartBody.Part part);

    @o(a = "api/v1/changePassword")
    b_2<ResponseChangePassword> changePassword(@i(a = "x-api-key") String apiKey, @a_2 RequestChangePasseord requestChangePasseord);

    /**
     * signUp and signUp2 send the same SignUpReqModel to the same path and differ only in the
     * response model. The same holds for checkCode/checkCode2, checkforgetCode/checkforgetCode2,
     * login/login2 and forgetPassword/forgetPassword2.
     */
    @o(a = "/api/")
    b_2<SignUpResModel> signUp(@a_2 SignUpReqModel requestRegister);

    @o(a = "/api/")
    b_2<SignUpResModel2> signUp2(@a_2 SignUpReqModel requestRegister);

    /**
     * These four form calls differ only in their response type. The "f" value, type, mobile and
     * password are all sent as form fields on every call.
     */
    @e
    @o(a = "/api/")
    b_2<ResponseFriendsPosts> getFriendsPosts(@c_2(a = "f") String function, @c_2(a = "type") String type, @c_2(a = "mobile") String mobile, @c_2(a = "password") String password);

    @e
    @o(a = "/api/")
    b_2<ResponseNotifications> getNotifications(@c_2(a = "f") String function, @c_2(a = "type") String type, @c_2(a = "mobile") String mobile, @c_2(a = "password") String password);

    @e
    @o(a = "/api/")
    b_2<ResponseChatMessages> getMessage(@c_2(a = "f") String function, @c_2(a = "type") String type, @c_2(a = "mobile") String mobile, @c_2(a = "password") String password);

    @e
    @o(a = "/api/")
    b_2<GetNotifyResModel> getNotify(@c_2(a = "f") String function, @c_2(a = "type") String type, @c_2(a = "mobile") String mobile, @c_2(a = "password") String password);

    /**
     * The part named "f" plays the role of the "f" form field used by the form calls on the same
     * path.
     */
    @o(a = "/api/")
    @l
    b_2<ResponeUplloadImage> uploadImageSignUp(@q(a = "f") RequestBody requestBody, @q MultipartBody.Part part);

    @o(a = "/api/")
    b_2<ResponseCheckUserName> checkUserName(@a_2 RequestCheckUsername requestCheckUsername);

    /**
     * getUserCash and checkAvatarExists send the same RequestUserCash to one path, and only the
     * reply model differs.
     */
    @o(a = "/api/")
    b_2<ResponseUserCash> getUserCash(@a_2 RequestUserCash requestUserCash);

    @o(a = "/api/")
    b_2<ResponseUserAvatar> checkAvatarExists(@a_2 RequestUserCash requestUserCash);

    @o(a = "/api/")
    b_2<SendCodeResModel> checkCode(@a_2 SendCodeReqModel sendCodeReqModel);

    @o(a = "/api/")
    b_2<SignUpResModel2> checkCode2(@a_2 SendCodeReqModel sendCodeReqModel);

    @o(a = "/api/")
    b_2<ForgetPasswordCodeResModel> checkforgetCode(@a_2 ForgetPasswordCodeReqModel forgetPasswordCodeReqModel);

    @o(a = "/api/")
    b_2<SignUpResModel2> checkforgetCode2(@a_2 ForgetPasswordCodeReqModel forgetPasswordCodeReqModel);

    @o(a = "/api/")
    b_2<LoginResponseModel> login(@a_2 LoginModel loginModel);

    @o(a = "/api/")
    b_2<SignUpResModel2> login2(@a_2 LoginModel loginModel);

    @o(a = "/api/")
    b_2<ForgetPasswordResModel> forgetPassword(@a_2 ForgetPasswordReqModel forgetPasswordReqModel);

    @o(a = "/api/")
    b_2<SignUpResModel2> forgetPassword2(@a_2 ForgetPasswordReqModel forgetPasswordReqModel);

    @o(a = "/api/")
    b_2<ResponseSubmitSRegister> signUpSubmit(@a_2 RequestSubmitRegister requestSubmitRegister);

    /**
     * Query names follow each service and are sent verbatim. This call uses "lat"/"lon" while
     * neshanSearch uses "lat"/"lng", so they must not be unified.
     */
    @f(a = "/reverse")
    b_2<GetAddressModel> getAddressFromLatLng(@t(a = "format") String format, @t(a = "lat") double lat, @t(a = "lon") double lon, @t(a = "accept-language") String acceptLanguage);

    /**
     * latLng fills the {latlng} path segment as given, so callers must format the coordinate pair
     * before the call.
     */
    @f(a = "/routed-car/route/v1/driving/{latlng}")
    b_2<GetDirectionModel> getDirection(@s(a = "latlng", b = true) String latLng, @t(a = "overview") String overview, @t(a = "alternatives") String alternatives, @t(a = "steps") String steps);

    /**
     * The header name "Api-Key" differs from the "x-api-key" used by setPay and changePassword.
     */
    @f(a = "distance-matrix")
    b_2<ResponseNeshanDistanceMatrix> getDistanceMatrix(@i(a = "Api-Key") String apiKey, @t(a = "origins") String origins, @t(a = "destinations") String destinations);

    @f(a = "search")
    b_2<ResponseNeshanSearch> neshanSearch(@i(a = "Api-Key") String apiKey, @t(a = "term") String term, @t(a = "lat") double lat, @t(a = "lng") double lng);
}
