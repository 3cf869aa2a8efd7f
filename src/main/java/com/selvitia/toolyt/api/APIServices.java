/*
 * Declares the HTTP endpoints the app calls, as a Retrofit interface in which each abstract method
 * maps to one request. A Retrofit instance builds the implementation at runtime and resolves each
 * relative path against its base URL. Most methods send a form-encoded POST whose fields come from
 * a map the caller builds, and each returns a Call that sends nothing until execute() or enqueue()
 * is invoked. The reply body is turned into the declared model type by the converter registered on
 * that Retrofit instance, or handed back raw as ResponseBody. Some methods take their URL at call
 * time instead of a fixed path, and two upload a file as a multipart part.
 */
package com.selvitia.toolyt.api;

import com.selvitia.toolyt.apiResponseModels.AccountsResponse;
import com.selvitia.toolyt.apiResponseModels.AddMileageDetailsModel;
import com.selvitia.toolyt.apiResponseModels.BeatResponseModel;
import com.selvitia.toolyt.apiResponseModels.ChatUserResponse;
import com.selvitia.toolyt.apiResponseModels.ContactsListResponse;
import com.selvitia.toolyt.apiResponseModels.DotMessageList;
import com.selvitia.toolyt.apiResponseModels.DprSummaryResponse;
import com.selvitia.toolyt.apiResponseModels.ExpensesModel;
import com.selvitia.toolyt.apiResponseModels.FeedsResponse;
import com.selvitia.toolyt.apiResponseModels.GeneralAddedForms;
import com.selvitia.toolyt.apiResponseModels.GetAddedFormsModel;
import com.selvitia.toolyt.apiResponseModels.GetNewFormsModel;
import com.selvitia.toolyt.apiResponseModels.GetProductCodeModel;
import com.selvitia.toolyt.apiResponseModels.GetStockDetailsModel;
import com.selvitia.toolyt.apiResponseModels.GetStocksModel;
import com.selvitia.toolyt.apiResponseModels.GetVisitOpportunityDetails;
import com.selvitia.toolyt.apiResponseModels.GetVisitOrderDetails;
import com.selvitia.toolyt.apiResponseModels.GetVisitStockModel;
import com.selvitia.toolyt.apiResponseModels.IndustriesResponse;
import com.selvitia.toolyt.apiResponseModels.LeadListResponse;
import com.selvitia.toolyt.apiResponseModels.LeaveDetails;
import com.selvitia.toolyt.apiResponseModels.LeaveRequestDetails;
import com.selvitia.toolyt.apiResponseModels.LeaveRequests;
import com.selvitia.toolyt.apiResponseModels.LocationsResponse;
import com.selvitia.toolyt.apiResponseModels.LoginResponse;
import com.selvitia.toolyt.apiResponseModels.MapViewModel;
import com.selvitia.toolyt.apiResponseModels.OnBoardDetails;
import com.selvitia.toolyt.apiResponseModels.OpportunityInsightGraphModel;
import com.selvitia.toolyt.apiResponseModels.OrderCustomersListModel;
import com.selvitia.toolyt.apiResponseModels.OrderDetailsModel;
import com.selvitia.toolyt.apiResponseModels.OverviewModel;
import com.selvitia.toolyt.apiResponseModels.ProductsListResponse;
import com.selvitia.toolyt.apiResponseModels.RevenueGraphModel;
import com.selvitia.toolyt.apiResponseModels.StatusModel;
import com.selvitia.toolyt.apiResponseModels.StoreListResponse;
import com.selvitia.toolyt.apiResponseModels.TaskCustomers;
import com.selvitia.toolyt.apiResponseModels.TaskListResponse;
import com.selvitia.toolyt.apiResponseModels.UserProfileDetails;
import com.selvitia.toolyt.apiResponseModels.VersionModel;
import com.selvitia.toolyt.apiResponseModels.VisitsResponse;
import com.selvitia.toolyt.models.AddDocumentModel;
import com.selvitia.toolyt.models.AddDprModel;
import com.selvitia.toolyt.models.AddJobDetails;
import com.selvitia.toolyt.models.AddOpportunityDetailsModel;
import com.selvitia.toolyt.models.AddOrderDetailsModel;
import com.selvitia.toolyt.models.AddPaymentDetailsModel;
import com.selvitia.toolyt.models.AddPhotoModel;
import com.selvitia.toolyt.models.AddStoreDetails;
import com.selvitia.toolyt.models.BFSIConnect;
import com.selvitia.toolyt.models.BSFIUpdateStatus;
import com.selvitia.toolyt.models.Broadcast.BoardResponse;
import com.selvitia.toolyt.models.Broadcast.CommentResponseModel;
import com.selvitia.toolyt.models.Broadcast.CreateBroadCast;
import com.selvitia.toolyt.models.CustomerLeadOwnerModel;
import com.selvitia.toolyt.models.CustomersResponse;
import com.selvitia.toolyt.models.DprModel;
import com.selvitia.toolyt.models.ForgotPasswordResponseModel;
import com.selvitia.toolyt.models.GetCallLogs;
import com.selvitia.toolyt.models.GetForms;
import com.selvitia.toolyt.models.GetFormsDetails;
import com.selvitia.toolyt.models.GetVisitDetailsModel;
import com.selvitia.toolyt.models.GoogleAPIResponse;
import com.selvitia.toolyt.models.InsightModel;
import com.selvitia.toolyt.models.JobReportsModel;
import com.selvitia.toolyt.models.JobsDetailsHistory;
import com.selvitia.toolyt.models.JobsDetailsInfo;
import com.selvitia.toolyt.models.JobsDetailsModel;
import com.selvitia.toolyt.models.LeadDetails;
import com.selvitia.toolyt.models.LeadDetailsModel;
import com.selvitia.toolyt.models.Leaders.LeadersResponseModel;
import com.selvitia.toolyt.models.NewPasswordResponseModel;
import com.selvitia.toolyt.models.News;
import com.selvitia.toolyt.models.NewsDetails;
import com.selvitia.toolyt.models.NotiifcationResponse;
import com.selvitia.toolyt.models.OfflineSignInResponse;
import com.selvitia.toolyt.models.OpportunityDetailsModel;
import com.selvitia.toolyt.models.OpportunityResultModel;
import com.selvitia.toolyt.models.ProductDetailsModel;
import com.selvitia.toolyt.models.QuotesStatusModel;
import com.selvitia.toolyt.models.RemoveProductModel;
import com.selvitia.toolyt.models.ResetPasswordResponseModel;
import com.selvitia.toolyt.models.ScheduleVisits;
import com.selvitia.toolyt.models.SideMenuMoreOptionMainModel;
import com.selvitia.toolyt.models.UserProfileDocumentModel;
import com.selvitia.toolyt.models.ViewAttendanceModel;
import com.selvitia.toolyt.models.ViewProductModel;
import com.selvitia.toolyt.models.VisitNewVisitModel;
import com.selvitia.toolyt.models.approval.ApprovalResponse;
import com.selvitia.toolyt.models.newLoginFlow.NewLoginResponse;
import com.selvitia.toolyt.realmDB.tables.CustomersListRealm;
import com.selvitia.toolyt.realmDB.tables.VisitListRealm;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface APIServices {

    /**
     * The map's entries become the url-encoded key=value pairs of the body, in the map's own
     * iteration order. For example, a map of two entries produces a body of two pairs joined by an
     * ampersand. The reply is parsed into LoginResponse; leaveLogin below parses its reply into
     * the same model.
     */
    @FormUrlEncoded
    @POST("app/login")
    Call<LoginResponse> login(@FieldMap Map<String, String> fields);

    /**
     * Returns the raw ResponseBody, which the caller has to close after reading, or the underlying
     * connection is not released back to the pool.
     */
    @FormUrlEncoded
    @POST("app/logout")
    Call<ResponseBody> logout(@FieldMap Map<String, String> fields);

    /**
     * Unlike most paths here, this one has no leading "app/" segment, so it resolves directly
     * under whatever base URL the Retrofit instance was built with. The reply comes back unparsed.
     */
    @FormUrlEncoded
    @POST("check-login-status")
    Call<ResponseBody> checkLogoutStatus(@FieldMap Map<String, String> fields);

    /**
     * The reply is parsed into StatusModel, the small status reply that many write operations in
     * this interface share.
     */
    @FormUrlEncoded
    @POST("app/add-logout-location-on-force-logout")
    Call<StatusModel> addLocation(@FieldMap Map<String, String> fields);

    /**
     * Although the method only reads data, it still uses a form POST, like nearly every endpoint
     * here, so the request parameters travel in the body rather than in the query string.
     */
    @FormUrlEncoded
    @POST("app/get_user_details")
    Call<UserProfileDetails> getUserDetails(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST()
    Call<ResponseBody> updateLeadStatus(@Url String url, @FieldMap Map<String, String> fields);


    //New Authentication Module Starts Here

    @FormUrlEncoded
    @POST("app/fetch-app-base-url-action")
    Call<StatusModel> getBFSIUrl(@FieldMap Map<String, String> fields);

    /**
     * Shares the NewLoginResponse model with newLogin, updateLanguage and newUpdateAttendance, so
     * the successive steps of this sign-in sequence can read their replies through one type.
     */
    @FormUrlEncoded
    @POST("app/fetch-verify-login-location")
    Call<NewLoginResponse> newVerifyLocation(@FieldMap Map<String, String> fields);


    @Multipart
    @POST("app/update-attendance-selfie")
    Call<NewLoginResponse> newUpdateAttendance(@Part("dummy_attendance_id") RequestBody dummyId, @Part("company_id") RequestBody companyId,
                                               @Part MultipartBody.Part selfieImg);


    /**
     * The language choice travels as an ordinary form field, and the reply is parsed into the same
     * NewLoginResponse model as the other sign-in steps.
     */
    @FormUrlEncoded
    @POST("app/update-user-app-language")
    Call<NewLoginResponse> updateLanguage(@FieldMap Map<String, String> fields);

    /**
     * Takes its credentials as form fields in the request body, so they never appear in the
     * request URL. The reply is parsed into NewLoginResponse.
     */
    @FormUrlEncoded
    @POST("app/verify-user")
    Call<NewLoginResponse> newLogin(@FieldMap Map<String, String> fields);

    /**
     * The four password-recovery calls from here onward each parse into their own response model,
     * so a caller chaining them handles four distinct reply types.
     */
    @FormUrlEncoded
    @POST("app/forget-password-with-username")
    Call<ForgotPasswordResponseModel> forgotPassword(@FieldMap Map<String, String> fields);

    /**
     * Only the StatusModel reply comes back; whatever code is generated is not part of the typed
     * reply.
     */
    @FormUrlEncoded
    @POST("app/generate-otp-for-mobile-field-verification")
    Call<StatusModel> generateOTP(@FieldMap Map<String, String> fields);

    /**
     * The reply is parsed into ResetPasswordResponseModel, which is distinct from the model
     * newPassword below returns.
     */
    @FormUrlEncoded
    @POST("app/reset-password")
    Call<ResetPasswordResponseModel> resetPassword(@FieldMap Map<String, String> fields);

    /**
     * Parsed into NewPasswordResponseModel, a separate model from the reset step above.
     */
    @FormUrlEncoded
    @POST("app/set-new-password")
    Call<NewPasswordResponseModel> newPassword(@FieldMap Map<String, String> fields);


    /**
     * The server's answer is returned unparsed, so the caller has to read and close the body
     * itself.
     */
    @FormUrlEncoded
    @POST("app/permission-enable-disable")
    Call<ResponseBody> postPermissionsStatus(@FieldMap Map<String, String> fields);


    @FormUrlEncoded
    @POST()
    Call<ResponseBody> verifyField(@FieldMap Map<String, String> param, @Url String url);

    /**
     * A GET whose URL the caller supplies, with address and key appended as query parameters that
     * Retrofit URL-encodes. For example, address "560001" produces "?address=560001&key=..." on
     * the given URL. A null argument for either parameter is left out of the query string instead
     * of failing.
     */
    @GET()
    Call<GoogleAPIResponse> getAddressFromPin(@Url String url, @Query("address") String address, @Query("key") String key);

    /**
     * Same GET pattern as the method above, but the query carries placeid instead of address, and
     * the reply is parsed into the same GoogleAPIResponse model.
     */
    @GET()
    Call<GoogleAPIResponse> getUserDetailsFromMarker(@Url String url, @Query("placeid") String placeId,
                                                     @Query("key") String key);

    /**
     * The whole map content arrives in one request, parsed into MapViewModel.
     */
    @FormUrlEncoded
    @POST("app/getMapContentNew")
    Call<MapViewModel> getMapContent(@FieldMap Map<String, String> fields);

    /**
     * This method and getAddMileageSettings below post to the same path. This one parses the reply
     * into AddMileageDetailsModel, while the other returns the raw body, so the caller chooses the
     * form by choosing the method.
     */
    @FormUrlEncoded
    @POST("app/add_expense_mileage_details")
    Call<AddMileageDetailsModel> getMileageSettings(@FieldMap Map<String, String> fields);

    /**
     * Returns the raw ResponseBody from the same path as getMileageSettings, leaving the parsing
     * and the closing of the body to the caller.
     */
    @FormUrlEncoded
    @POST("app/add_expense_mileage_details")
    Call<ResponseBody> getAddMileageSettings(@FieldMap Map<String, String> fields);

    /**
     * Parses into ExpensesModel, the same model getExpenses uses, even though the two post to
     * different paths.
     */
    @FormUrlEncoded
    @POST("app/add_expenses_details")
    Call<ExpensesModel> getExpenseForm(@FieldMap Map<String, String> fields);

    /**
     * The new expense goes up as form fields, and the reply comes back unparsed.
     */
    @FormUrlEncoded
    @POST("app/add_expenses")
    Call<ResponseBody> createExpense(@FieldMap Map<String, String> fields);

    /**
     * Shares ExpensesModel with getExpenseForm, so a single model has to cover both the form
     * description and the list of expenses.
     */
    @FormUrlEncoded
    @POST("app/get_company_expenses")
    Call<ExpensesModel> getExpenses(@FieldMap Map<String, String> fields);

    /**
     * The detail reply is left raw, so the caller parses it and closes the body.
     */
    @FormUrlEncoded
    @POST("app/get_company_expense_details")
    Call<ResponseBody> getExpensesDetails(@FieldMap Map<String, String> fields);

    /**
     * Sends the edited expense values as form fields, with an unparsed reply.
     */
    @FormUrlEncoded
    @POST("app/update_expense_form")
    Call<ResponseBody> updateExpenseDetails(@FieldMap Map<String, String> fields);

    /**
     * The claim endpoint is chosen at call time through the url argument, resolved the same way as
     * for updateLeadStatus.
     */
    @FormUrlEncoded
    @POST()
    Call<ResponseBody> updateExpenseClaim(@Url String url, @FieldMap Map<String, String> fields);

    /**
     * Posts to its own path, separate from the mileage settings path used by the two methods
     * above.
     */
    @FormUrlEncoded
    @POST("app/add_new_expense_mileage")
    Call<ResponseBody> addMileageExpenses(@FieldMap Map<String, String> fields);


    /****************************************************************
     *                          Get Feeds Starts Here               *
     * **************************************************************
     */

    @FormUrlEncoded
    @POST("app/get_user_activity")
    Call<FeedsResponse> getFeeds(@FieldMap Map<String, String> fields);

    /**
     * The overview and the five filter calls below all parse into OverviewModel, so a screen can
     * fill one model from any of them.
     */
    @FormUrlEncoded
    @POST("app/overview-details")
    Call<OverviewModel> getOverviewDetails(@FieldMap Map<String, String> fields);

    /**
     * One of five filter calls that return OverviewModel. Each call is a separate request, so
     * applying a filter means issuing a new Call.
     */
    @FormUrlEncoded
    @POST("app/get_user_filter_data")
    Call<OverviewModel> userFilter(@FieldMap Map<String, String> fields);

    /**
     * Region filter data arrives in the same OverviewModel as the overview itself.
     */
    @FormUrlEncoded
    @POST("app/get_regions_filter_data")
    Call<OverviewModel> regionFilter(@FieldMap Map<String, String> fields);

    /**
     * Zone filter data, returned in the shared OverviewModel.
     */
    @FormUrlEncoded
    @POST("app/get_zones_filter_data")
    Call<OverviewModel> zoneFilter(@FieldMap Map<String, String> fields);


    /**
     * Global region filter data; this path differs from regionFilter only by its "global" prefix.
     */
    @FormUrlEncoded
    @POST("app/get_global_region_filter_data")
    Call<OverviewModel> globalRegionFilter(@FieldMap Map<String, String> fields);

    /**
     * Team filter data, also parsed into OverviewModel.
     */
    @FormUrlEncoded
    @POST("app/get_team_filter_data")
    Call<OverviewModel> teamFilter(@FieldMap Map<String, String> fields);

    /**
     * Marks all notifications in one request and returns only a StatusModel.
     */
    @FormUrlEncoded
    @POST("app/mark-all-notifications-as-read")
    Call<StatusModel> markAllNotificationAsRead(@FieldMap Map<String, String> fields);


    /****************************************************************
     *                          Opportunities Starts Here               *
     * **************************************************************
     */

    @FormUrlEncoded
    @POST("app/get_all_opportunities_new")
    Call<ResponseBody> getOpportunities(@FieldMap Map<String, String> fields);

    /**
     * This call and the eight tab calls below all parse into OpportunityDetailsModel. Because each
     * tab is its own request, a screen can load the tabs independently and in any order.
     */
    @FormUrlEncoded
    @POST("app/view_opportunity_details")
    Call<OpportunityDetailsModel> getOpportunityDetails(@FieldMap Map<String, String> fields);

    /**
     * Posts to the opportunity profile path and returns the shared OpportunityDetailsModel.
     */
    @FormUrlEncoded
    @POST("app/view-opportunity-profile")
    Call<OpportunityDetailsModel> dealDashboard(@FieldMap Map<String, String> fields);

    /**
     * Activities tab, a separate request parsed into the same model.
     */
    @FormUrlEncoded
    @POST("app/opportunity-activities-tab")
    Call<OpportunityDetailsModel> dealActivities(@FieldMap Map<String, String> fields);

    /**
     * Details tab, parsed into OpportunityDetailsModel.
     */
    @FormUrlEncoded
    @POST("app/opportunity-details-tab")
    Call<OpportunityDetailsModel> dealDetails(@FieldMap Map<String, String> fields);

    /**
     * Documents tab, parsed into the same shared model.
     */
    @FormUrlEncoded
    @POST("app/opportunity-documents-tab")
    Call<OpportunityDetailsModel> dealDocs(@FieldMap Map<String, String> fields);

    /**
     * Notes tab, parsed into OpportunityDetailsModel.
     */
    @FormUrlEncoded
    @POST("app/opportunity-note-tab")
    Call<OpportunityDetailsModel> dealNotes(@FieldMap Map<String, String> fields);

    /**
     * Products tab. Its path ends in "-details", unlike the other tab paths.
     */
    @FormUrlEncoded
    @POST("app/opportunity-product-tab-details")
    Call<OpportunityDetailsModel> dealProducts(@FieldMap Map<String, String> fields);

    /**
     * Quotes tab, parsed into the shared model.
     */
    @FormUrlEncoded
    @POST("app/opportunity-quotes-tab")
    Call<OpportunityDetailsModel> dealQuotes(@FieldMap Map<String, String> fields);

    /**
     * Remaining-products tab, parsed into OpportunityDetailsModel.
     */
    @FormUrlEncoded
    @POST("app/opportunity-remaining-product-tab")
    Call<OpportunityDetailsModel> dealRemainingProducts(@FieldMap Map<String, String> fields);

    /**
     * Creation reply is returned unparsed.
     */
    @FormUrlEncoded
    @POST("app/add_new_opportunity_form")
    Call<ResponseBody> addOpportunity(@FieldMap Map<String, String> fields);

    /**
     * The note goes up as form fields, with a raw reply.
     */
    @FormUrlEncoded
    @POST("app/add_opportunity_note")
    Call<ResponseBody> addOpportunityNote(@FieldMap Map<String, String> fields);

    /**
     * Although these calls concern opportunities, the product and document calls from here down
     * parse their replies into LeadDetailsModel, the lead and customer model.
     */
    @FormUrlEncoded
    @POST("app/add_new_opportunity_products")
    Call<LeadDetailsModel> addOpportunityProduct(@FieldMap Map<String, String> fields);

    /**
     * Document upload parsed into LeadDetailsModel, as with the product call above.
     */
    @FormUrlEncoded
    @POST("app/add_new_opportunity_documents")
    Call<LeadDetailsModel> addOpportunityDocument(@FieldMap Map<String, String> fields);

    /**
     * The product list for an opportunity, returned in LeadDetailsModel.
     */
    @FormUrlEncoded
    @POST("app/get-opportunity-products")
    Call<LeadDetailsModel> getOpportunityProducts(@FieldMap Map<String, String> fields);

    /**
     * The quantity update parses into RemoveProductModel, the same model the product removal calls
     * use.
     */
    @FormUrlEncoded
    @POST("app/update-opportunity-product-quantity")
    Call<RemoveProductModel> updateOpportunityProduct(@FieldMap Map<String, String> fields);

    /**
     * Status and stage are changed by two separate endpoints, and both return raw bodies.
     */
    @FormUrlEncoded
    @POST("app/change_opportunity_status")
    Call<ResponseBody> updateOpportunityStatus(@FieldMap Map<String, String> fields);

    /**
     * The stage update posts to its own path and returns the unparsed body.
     */
    @FormUrlEncoded
    @POST("app/update_opportunity_stage")
    Call<ResponseBody> updateOpportunityStage(@FieldMap Map<String, String> fields);

    /**
     * Edits arrive as form fields, with a raw reply.
     */
    @FormUrlEncoded
    @POST("app/edit_opportunity_details")
    Call<ResponseBody> editOpportunity(@FieldMap Map<String, String> fields);

    /**
     * The graph data is parsed into OpportunityInsightGraphModel.
     */
    @FormUrlEncoded
    @POST("app/opportunityGraph")
    Call<OpportunityInsightGraphModel> getOpportunityGraph(@FieldMap Map<String, String> fields);

    /**
     * Parses the form list into GetForms, the same model getOpportunityAddedForms uses.
     */
    @FormUrlEncoded
    @POST("app/view_form_list")
    Call<GetForms> getOpportunityForm(@FieldMap Map<String, String> fields);

    /**
     * The form detail endpoint comes from the url argument at call time, and the reply is parsed
     * into GetFormsDetails.
     */
    @FormUrlEncoded
    @POST()
    Call<GetFormsDetails> getOpportunityFormDetails(@Url String url, @FieldMap Map<String, String> fields);


    /**
     * The order list comes back raw, so the caller parses and closes it.
     */
    @FormUrlEncoded
    @POST("app/new-review-order")
    Call<ResponseBody> getOrderList(@FieldMap Map<String, String> fields);

    /**
     * A single order's details, parsed into OrderDetailsModel.
     */
    @FormUrlEncoded
    @POST("app/view_order_details")
    Call<OrderDetailsModel> getOrderDetails(@FieldMap Map<String, String> fields);

    /**
     * Fetches what is needed to build a new order, parsed into AddOrderDetailsModel.
     */
    @FormUrlEncoded
    @POST("app/add_order_details")
    Call<AddOrderDetailsModel> getAddOrderDetails(@FieldMap Map<String, String> fields);

    /**
     * The order submission parses into AddPaymentDetailsModel, the same model updateOrderPayment
     * returns.
     */
    @FormUrlEncoded
    @POST("app/add_order")
    Call<AddPaymentDetailsModel> addOrder(@FieldMap Map<String, String> fields);

    /**
     * The order update returns its reply unparsed.
     */
    @FormUrlEncoded
    @POST("app/update_order")
    Call<ResponseBody> updateOrder(@FieldMap Map<String, String> fields);

    /**
     * Posts to the update_delivery path and returns the raw body.
     */
    @FormUrlEncoded
    @POST("app/update_delivery")
    Call<ResponseBody> addOrderDelivery(@FieldMap Map<String, String> fields);

    /****************************************************************
     *                          Graph Starts Here               *
     * **************************************************************
     */

    @FormUrlEncoded
    @POST("app/revenueGraph")
    Call<RevenueGraphModel> getRevenueGraph(@FieldMap Map<String, String> fields);

    /****************************************************************
     *                          Leader Board Starts Here               *
     * **************************************************************
     */

    @FormUrlEncoded
    @POST("app/get-leader-board-list")
    Call<LeadersResponseModel> getLeaders(@FieldMap Map<String, String> fields);


    /**
     * Three feed calls share FeedsResponse. This one and getAllBroadcast read broadcast paths,
     * while getBroadcasts reads the user notifications path.
     */
    @FormUrlEncoded
    @POST("app/get-broadcasts")
    Call<FeedsResponse> getBroadcast(@FieldMap Map<String, String> fields);

    /**
     * Posts to the "-all" broadcast path and shares the FeedsResponse model.
     */
    @FormUrlEncoded
    @POST("app/get-broadcasts-all")
    Call<FeedsResponse> getAllBroadcast(@FieldMap Map<String, String> fields);

    /**
     * Despite sitting among the broadcast calls, this posts to get_user_notifications, so its
     * FeedsResponse holds whatever that path returns.
     */
    @FormUrlEncoded
    @POST("app/get_user_notifications")
    Call<FeedsResponse> getBroadcasts(@FieldMap Map<String, String> fields);

    /**
     * Returns a raw body. createBroadcast further down posts to a different path and parses into
     * CreateBroadCast.
     */
    @FormUrlEncoded
    @POST("app/send-broadcast")
    Call<ResponseBody> sendBroadcast(@FieldMap Map<String, String> fields);


    //Broadcast Module Ends Here


    /****************************************************************
     *                          Vists Starts Here               *
     * **************************************************************
     */

    @FormUrlEncoded
    @POST("app/visit_calender_view_android")
    Call<VisitsResponse> getVisits(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("app/fetch_all_locations")
    Call<LocationsResponse> loadCountries(@Field("company_id") String companyId);

    /**
     * Same single-field pattern as loadCountries, so a null companyId sends an empty form body
     * instead of failing.
     */
    @FormUrlEncoded
    @POST("app/fetch_all_industries")
    Call<IndustriesResponse> getIndustries(@Field("company_id") String companyId);

    /**
     * Restriction details come back raw for the caller to parse.
     */
    @FormUrlEncoded
    @POST("app/visit-location-restriction-details")
    Call<ResponseBody> getVisitRestrictionDetails(@FieldMap Map<String, String> fields);

    /**
     * Fetches the data for a new visit, parsed into VisitNewVisitModel.
     */
    @FormUrlEncoded
    @POST("app/add_visit_details")
    Call<VisitNewVisitModel> getNewVisitDetails(@FieldMap Map<String, String> fields);

    /**
     * Update tab, parsed into GetVisitDetailsModel.
     */
    @FormUrlEncoded
    @POST("app/visit-update-tab")
    Call<GetVisitDetailsModel> getVisitUpdateDetails(@FieldMap Map<String, String> fields);

    /**
     * Sends the visit update and returns a StatusModel.
     */
    @FormUrlEncoded
    @POST("app/update_visit_form")
    Call<StatusModel> updateVisit(@FieldMap Map<String, String> fields);

    /**
     * Missed visits share VisitsResponse with the visit list calls.
     */
    @FormUrlEncoded
    @POST("app/get-all-missed-visits")
    Call<VisitsResponse> getAllMissedVisit(@FieldMap Map<String, String> fields);

    /**
     * Stock tab, parsed into GetVisitStockModel.
     */
    @FormUrlEncoded
    @POST("app/visit-stock-tab")
    Call<GetVisitStockModel> getVisitStocks(@FieldMap Map<String, String> fields);

    /**
     * A visit list in the same VisitsResponse model that the missed-visits call uses.
     */
    @FormUrlEncoded
    @POST("app/visit-list")
    Call<VisitsResponse> getVisitList(@FieldMap Map<String, String> fields);

    /**
     * This call and getVisitOrder both post to visit-order-tab. This one parses the reply as
     * GetVisitOpportunityDetails and the other as GetVisitOrderDetails, so the same reply can be
     * read through either model.
     */
    @FormUrlEncoded
    @POST("app/visit-order-tab")
    Call<GetVisitOpportunityDetails> getVisitOpportunity(@FieldMap Map<String, String> fields);

    /**
     * The same path as getVisitOpportunity, parsed into the order model instead.
     */
    @FormUrlEncoded
    @POST("app/visit-order-tab")
    Call<GetVisitOrderDetails> getVisitOrder(@FieldMap Map<String, String> fields);

    /**
     * Added and new forms for a visit come from two paths with two models.
     */
    @FormUrlEncoded
    @POST("app/visit-form-tab-added-forms")
    Call<GetAddedFormsModel> getAddedForms(@FieldMap Map<String, String> fields);

    /**
     * New forms tab, parsed into GetNewFormsModel.
     */
    @FormUrlEncoded
    @POST("app/visit-form-tab-new-forms")
    Call<GetNewFormsModel> getNewForms(@FieldMap Map<String, String> fields);

    /**
     * Returns every custom form as a raw body.
     */
    @FormUrlEncoded
    @POST("app/getAllForms")
    Call<ResponseBody> getAllCustomForms(@FieldMap Map<String, String> fields);

    /**
     * The form-field endpoint is supplied per call, and the reply is parsed into the same
     * GetFormsDetails model that getFormSections returns.
     */
    @FormUrlEncoded
    @POST()
    Call<GetFormsDetails> getFormFields(@Url String url, @FieldMap Map<String, String> fields);

    /**
     * Parsed into the same GetFormsDetails model as getFormFields.
     */
    @FormUrlEncoded
    @POST("app/fetch-form-section-details")
    Call<GetFormsDetails> getFormSections(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("app/forms/download")
    Call<ResponseBody> getDownloadForm(@FieldMap Map<String, String> fields);

    /**
     * The call-log entry goes up as form fields, with a raw reply.
     */
    @FormUrlEncoded
    @POST("app/add-call-history")
    Call<ResponseBody> addCallLog(@FieldMap Map<String, String> fields);

    @Streaming
    @GET()
    Call<ResponseBody> downloadFile(@Url String url);

    /**
     * A plain GET with no parameters, on a path without the "app/" prefix, so it resolves directly
     * under the base URL.
     */
    @GET("gettoken")
    Call<ResponseBody> getToken();


    /**
     * A GET whose map entries become URL-encoded query parameters. For example, a map of one entry
     * produces a single "?name=value" suffix, and an empty map sends no query string.
     */
    @GET("app/get-api-key")
    Call<ResponseBody> getGoogleAPI(@QueryMap Map<String, String> params);


    /**
     * Submits section element values as form fields and returns a raw body; addApprovalForm below
     * does the same against the approval path.
     */
    @FormUrlEncoded
    @POST("app/submit-form-section-element-details")
    Call<ResponseBody> addForm(@FieldMap Map<String, String> fields);

    /**
     * The approval variant of addForm, also with a raw reply.
     */
    @FormUrlEncoded
    @POST("app/submit-approval-form-section-element-details")
    Call<ResponseBody> addApprovalForm(@FieldMap Map<String, String> fields);

    /**
     * Approve or reject travels in the same form fields to one path, with a raw reply.
     */
    @FormUrlEncoded
    @POST("app/approve-reject-form-app")
    Call<ResponseBody> approveRejectForm(@FieldMap Map<String, String> fields);

    /**
     * Parses into GeneralAddedForms, the model the general form list calls also use.
     */
    @FormUrlEncoded
    @POST("app/change-user-with-designation")
    Call<GeneralAddedForms> getUsersBasedOnDesignation(@FieldMap Map<String, String> fields);

    /**
     * Form values for an opportunity, with an unparsed reply.
     */
    @FormUrlEncoded
    @POST("app/add_form_value")
    Call<ResponseBody> addOpportunityForm(@FieldMap Map<String, String> fields);

    /**
     * Despite its name, this posts to add_visit_form and returns the raw body.
     */
    @FormUrlEncoded
    @POST("app/add_visit_form")
    Call<ResponseBody> addNewVisit(@FieldMap Map<String, String> fields);

    /**
     * Adds stock and returns a StatusModel.
     */
    @FormUrlEncoded
    @POST("app/add-stock")
    Call<StatusModel> addStock(@FieldMap Map<String, String> fields);

    /**
     * The stock list is parsed into GetStocksModel, and the details into a separate
     * GetStockDetailsModel below.
     */
    @FormUrlEncoded
    @POST("app/stock-list")
    Call<GetStocksModel> getStocks(@FieldMap Map<String, String> fields);

    /**
     * Stock details, parsed into GetStockDetailsModel.
     */
    @FormUrlEncoded
    @POST("app/stock-details")
    Call<GetStockDetailsModel> getStockDetails(@FieldMap Map<String, String> fields);

    /**
     * Scheduling and fetching schedule details both return raw bodies, so the caller parses each
     * reply.
     */
    @FormUrlEncoded
    @POST("app/schedule_visit_new")
    Call<ResponseBody> scheduleVisit (@FieldMap Map<String, String> fields);

    /**
     * Returns the schedule details unparsed.
     */
    @FormUrlEncoded
    @POST("app/schedule_visit_details")
    Call<ResponseBody> scheduleVisitCustomers (@FieldMap Map<String, String> fields);

    /**
     * The version check and getAppLink both parse into VersionModel, as does sdkStatusUpdate
     * further down.
     */
    @FormUrlEncoded
    @POST("app/get_app_version")
    Call<VersionModel> getAppVersion(@FieldMap Map<String, String> fields);

    /**
     * The update link arrives in the same VersionModel as the version check.
     */
    @FormUrlEncoded
    @POST("app/fetch-sdk-link-for-update")
    Call<VersionModel> getAppLink(@FieldMap Map<String, String> fields);

    /**
     * Posts to a leave-specific login path but parses into the same LoginResponse model as login.
     */
    @FormUrlEncoded
    @POST("app/login-for-leave")
    Call<LoginResponse> leaveLogin(@FieldMap Map<String, String> fields);

    /**
     * Policy and user form come back together in LeaveRequestDetails.
     */
    @FormUrlEncoded
    @POST("app/fetch-policy-and-user-form")
    Call<LeaveRequestDetails> getLeavePolicyAndForm(@FieldMap Map<String, String> fields);

    /**
     * The remaining leave balance is returned as a raw body for the caller to read.
     */
    @FormUrlEncoded
    @POST("app/check-leaves-left")
    Call<ResponseBody> checkLeavesLeft(@FieldMap Map<String, String> fields);

    /**
     * The leave request goes up as form fields, with a raw reply.
     */
    @FormUrlEncoded
    @POST("app/create-leave-user")
    Call<ResponseBody> addLeaveRequest(@FieldMap Map<String, String> fields);

    /**
     * Leave details are parsed into LeaveDetails.
     */
    @FormUrlEncoded
    @POST("app/view-leave-module")
    Call<LeaveDetails> viewLeave(@FieldMap Map<String, String> fields);

    /**
     * Parses into OfflineSignInResponse.
     */
    @FormUrlEncoded
    @POST("app/offline-login-details")
    Call<OfflineSignInResponse> signOffline(@FieldMap Map<String, String> fields);

    /**
     * Builds the same three parts as newUpdateAttendance, with the same part names, but posts to a
     * different path and returns the raw body instead of NewLoginResponse.
     */
    @Multipart
    @POST("app/add-selfie-file-image-android")
    Call<ResponseBody> addSelfie(@Part("dummy_attendance_id") RequestBody dummyId, @Part("company_id") RequestBody companyId, @Part MultipartBody.Part selfieImg);


    @POST()
    Call<BSFIUpdateStatus> updateBFSIStatus(@Url String url, @Body Map<String, String> parms);

    @POST()
    Call<BFSIConnect> getRecommendation(@Url String url, @Body Map<String, String> parms);

    /**
     * Sends the map as a serialized body and returns the raw reply.
     */
    @POST()
    Call<ResponseBody> makeNewsIrrelevent(@Url String url, @Body Map<String, String> parms);

    /**
     * The reply type is org.json's JSONObject, so the converter registered on the Retrofit
     * instance decides how the body becomes that object.
     */
    @POST()
    Call<JSONObject> getNotification(@Url String url, @Body Map<String, String> parms);

    /**
     * This call and updateNews both parse into News, even though one reads details and the other
     * writes an update.
     */
    @POST()
    Call<News> getNewsDetails(@Url String url, @Body Map<String, String> parms);

    /**
     * Shares the News model with getNewsDetails.
     */
    @POST()
    Call<News> updateNews(@Url String url, @Body Map<String, String> parms);


    /**
     * Parses into NewsDetails.
     */
    @POST()
    Call<NewsDetails> getCustomerDetialsForNews(@Url String url, @Body Map<String, String> parms);

    //Lead Module Starts Here

    @FormUrlEncoded
    @POST()
    Call<ResponseBody> getLeadDetails(@Url String url, @FieldMap Map<String, String> fields);

    /**
     * Both this and getLeadDetails take their URL at call time. This one parses into
     * LeadDetailsModel, while getLeadDetails returns the raw body.
     */
    @FormUrlEncoded
    @POST()
    Call<LeadDetailsModel> leadDetails(@Url String url, @FieldMap Map<String, String> fields);

    /**
     * One method serves both lead and customer forms; the caller chooses which by the url it
     * passes.
     */
    @FormUrlEncoded
    @POST()
    Call<LeadDetails> addLeadOrCustomerForm(@Url String url, @FieldMap Map<String, String> fields);

    /**
     * Add and edit each return a StatusModel, while delete returns a raw body.
     */
    @FormUrlEncoded
    @POST("app/add_customer_contacts")
    Call<StatusModel> addContact(@FieldMap Map<String, String> fields);

    /**
     * Posts to edit_customer_contact and parses into StatusModel. updateContact further down posts
     * to the same path but returns the raw body.
     */
    @FormUrlEncoded
    @POST("app/edit_customer_contact")
    Call<StatusModel> editContact(@FieldMap Map<String, String> fields);

    /**
     * Deletion returns the raw body, unlike add and edit.
     */
    @FormUrlEncoded
    @POST("app/delete_customer_contact")
    Call<ResponseBody> deleteContact(@FieldMap Map<String, String> fields);

    /**
     * The note is sent as form fields and the reply is a StatusModel.
     */
    @FormUrlEncoded
    @POST("app/add_customer_note")
    Call<StatusModel> addCustomerNote(@FieldMap Map<String, String> fields);

    /**
     * Parses into AddDocumentModel. The "-object-" variant below posts to another path and returns
     * the raw body.
     */
    @FormUrlEncoded
    @POST("app/add-customer-docs-with-complete-url")
    Call<AddDocumentModel> addCustomerDocument(@FieldMap Map<String, String> fields);

    /**
     * The object variant of the document upload, with a raw reply.
     */
    @FormUrlEncoded
    @POST("app/add-customer-docs-object-with-complete-url")
    Call<ResponseBody> addCustomerDocumentNew(@FieldMap Map<String, String> fields);

    /**
     * Returns a raw body; the DPR form fields come from getAddDprDetails.
     */
    @FormUrlEncoded
    @POST("app/add_dpr")
    Call<ResponseBody> addDPR(@FieldMap Map<String, String> fields);

    /**
     * Parses the reply into AddPhotoModel.
     */
    @FormUrlEncoded
    @POST("app/add-customer-photos-with-complete-url")
    Call<AddPhotoModel> addCustomerPhoto(@FieldMap Map<String, String> fields);


    /**
     * One endpoint signature serves both removals; the url argument decides whether a document or
     * a photo is removed.
     */
    @FormUrlEncoded
    @POST()
    Call<StatusModel> removeDocumentOrPhoto(@Url String url, @FieldMap Map<String, String> fields);

    /**
     * Adding products parses into LeadDetailsModel.
     */
    @FormUrlEncoded
    @POST("app/add_product")
    Call<LeadDetailsModel> addProducts(@FieldMap Map<String, String> fields);

    /**
     * Product codes are parsed into GetProductCodeModel.
     */
    @FormUrlEncoded
    @POST("app/getAllProductCodes")
    Call<GetProductCodeModel> getAllProductCodes(@FieldMap Map<String, String> fields);


    /**
     * The stock product code and the lead or customer product code are checked by separate paths,
     * and both return StatusModel.
     */
    @FormUrlEncoded
    @POST("app/verify-stock-product-code")
    Call<StatusModel> verifyProductCode(@FieldMap Map<String, String> fields);

    /**
     * The lead or customer counterpart of verifyProductCode, also returning StatusModel.
     */
    @FormUrlEncoded
    @POST("app/verify-lead-customer-product-code")
    Call<StatusModel> verifyCustomerProductCode(@FieldMap Map<String, String> fields);

    /**
     * The geofence endpoint is passed in per call, with a StatusModel reply.
     */
    @FormUrlEncoded
    @POST()
    Call<StatusModel> updateGeoFence(@Url String url, @FieldMap Map<String, String> fields);


    /**
     * The only field map here with Object values. Retrofit turns each value into text with its
     * string converter before form encoding, by default through toString(), so an Integer 5 is
     * sent as "5". A null value still causes an IllegalArgumentException.
     */
    @FormUrlEncoded
    @POST("app/delete-general-products")
    Call<RemoveProductModel> deleteProducts(@FieldMap Map<String, Object> fields);

    /**
     * Removing opportunity products and removing customer products both parse into
     * RemoveProductModel.
     */
    @FormUrlEncoded
    @POST("app/delete_opportunity_products")
    Call<RemoveProductModel> removeOpportunityProduct(@FieldMap Map<String, String> fields);

    /**
     * Document removal returns the raw body.
     */
    @FormUrlEncoded
    @POST("app/delete_opportunity_documents")
    Call<ResponseBody> removeOpportunityDocument(@FieldMap Map<String, String> fields);

    /**
     * Shares RemoveProductModel with the opportunity product removal and quantity update.
     */
    @FormUrlEncoded
    @POST("app/delete_customer_product")
    Call<RemoveProductModel> removeProducts(@FieldMap Map<String, String> fields);

    /**
     * The lead and customer tab calls from here on each post to their own path, and most of them
     * parse into LeadDetailsModel, so one model holds data for every tab.
     */
    @FormUrlEncoded
    @POST("app/lead-customer-details-tab")
    Call<LeadDetailsModel> customerProfile(@FieldMap Map<String, String> fields);

    /**
     * Dashboard data, parsed into LeadDetailsModel.
     */
    @FormUrlEncoded
    @POST("app/lead-customer-dashboard-page-new")
    Call<LeadDetailsModel> customerDashboard(@FieldMap Map<String, String> fields);

    /**
     * Dashboard menus come from a separate path and are parsed into the same model.
     */
    @FormUrlEncoded
    @POST("app/lead-customer-dashboard-menus")
    Call<LeadDetailsModel> customerDashboardNewMenus(@FieldMap Map<String, String> fields);

    /**
     * Status tab, parsed into LeadDetailsModel.
     */
    @FormUrlEncoded
    @POST("app/lead-customer-status-tab")
    Call<LeadDetailsModel> customerStatus(@FieldMap Map<String, String> fields);

    /**
     * Digest tab, parsed into LeadDetailsModel.
     */
    @FormUrlEncoded
    @POST("app/lead-details-digest-new")
    Call<LeadDetailsModel> customerDigest(@FieldMap Map<String, String> fields);

    /**
     * Activities tab, parsed into the shared model.
     */
    @FormUrlEncoded
    @POST("app/lead-customer-activities-tab")
    Call<LeadDetailsModel> customerActivity(@FieldMap Map<String, String> fields);

    /**
     * Notes tab, parsed into LeadDetailsModel.
     */
    @FormUrlEncoded
    @POST("app/lead-customer-notes-tab")
    Call<LeadDetailsModel> customerNotes(@FieldMap Map<String, String> fields);

    /**
     * Documents tab, parsed into LeadDetailsModel.
     */
    @FormUrlEncoded
    @POST("app/lead-customer-documents-with-url-tab")
    Call<LeadDetailsModel> customerDocuments(@FieldMap Map<String, String> fields);

    /**
     * Photos tab, parsed into LeadDetailsModel.
     */
    @FormUrlEncoded
    @POST("app/lead-customer-photos-with-url-tab")
    Call<LeadDetailsModel> customerPhotos(@FieldMap Map<String, String> fields);

    /**
     * Posts to the camel-case getProducts path, which differs from get_products used by
     * getAllProducts and listProducts.
     */
    @FormUrlEncoded
    @POST("app/getProducts")
    Call<LeadDetailsModel> listAllProducts(@FieldMap Map<String, String> fields);

    /**
     * Customer products, parsed into LeadDetailsModel.
     */
    @FormUrlEncoded
    @POST("app/get-customer-products")
    Call<LeadDetailsModel> getProducts(@FieldMap Map<String, String> fields);

    /**
     * Parses into StatusModel.
     */
    @FormUrlEncoded
    @POST("app/add_leads_form")
    Call<StatusModel> getAddLeadNewUrl(@FieldMap Map<String, String> fields);

    /**
     * Parses into LeadDetails.
     */
    @FormUrlEncoded
    @POST("app/add_lead_details_form")
    Call<LeadDetails> getCustomerLeadDetailsUrl(@FieldMap Map<String, String> fields);

    /**
     * This overload uses a fixed GET path, while the overload below takes its full URL at call
     * time. Both parse into LeadDetails.
     */
    @GET("app/sample-form-api")
    Call<LeadDetails> getSampleForm();

    /**
     * The URL-taking overload of getSampleForm, also parsed into LeadDetails.
     */
    @GET()
    Call<LeadDetails> getSampleForm(@Url String url);

    /**
     * Product details, parsed into ProductDetailsModel.
     */
    @FormUrlEncoded
    @POST("app/get_product_details")
    Call<ProductDetailsModel> getProductDetails(@FieldMap Map<String, String> fields);

    /**
     * Products tab, parsed into LeadDetailsModel.
     */
    @FormUrlEncoded
    @POST("app/lead-customer-product-tab")
    Call<LeadDetailsModel> customerProducts(@FieldMap Map<String, String> fields);

    /**
     * Remaining products, parsed into the same model.
     */
    @FormUrlEncoded
    @POST("app/get-customer-remaining-products")
    Call<LeadDetailsModel> getCustomerRemainingProducts(@FieldMap Map<String, String> fields);

    /**
     * Quotes tab, parsed into LeadDetailsModel.
     */
    @FormUrlEncoded
    @POST("app/lead-customer-quotes-tab")
    Call<LeadDetailsModel> customerQuotes(@FieldMap Map<String, String> fields);

    /**
     * Opportunities tab, parsed into LeadDetailsModel.
     */
    @FormUrlEncoded
    @POST("app/lead-customer-opportunities-tab")
    Call<LeadDetailsModel> customerOpportunities(@FieldMap Map<String, String> fields);

    /**
     * This path is also used by getOpportunityAddedForms, which parses the same reply into
     * GetForms instead of LeadDetailsModel.
     */
    @FormUrlEncoded
    @POST("app/lead-customer-form-tab")
    Call<LeadDetailsModel> customerForms(@FieldMap Map<String, String> fields);

    /**
     * Visits tab, parsed into LeadDetailsModel.
     */
    @FormUrlEncoded
    @POST("app/lead-customer-visit-tab")
    Call<LeadDetailsModel> customerVisits(@FieldMap Map<String, String> fields);

    /**
     * The reply is parsed directly into the VisitListRealm table class. An object built by the
     * parser is not managed by any Realm until the caller copies it into one.
     */
    @FormUrlEncoded
    @POST("app/lead-customer-visit-details")
    Call<VisitListRealm> customerVisitsDetails(@FieldMap Map<String, String> fields);

    /**
     * Contacts tab, parsed into LeadDetailsModel.
     */
    @FormUrlEncoded
    @POST("app/lead-customer-contacts-tab")
    Call<LeadDetailsModel> customerContacts(@FieldMap Map<String, String> fields);

    /**
     * The same path as customerForms, read through GetForms instead.
     */
    @FormUrlEncoded
    @POST("app/lead-customer-form-tab")
    Call<GetForms> getOpportunityAddedForms(@FieldMap Map<String, String> fields);

    /**
     * Parses into QuotesStatusModel.
     */
    @FormUrlEncoded
    @POST("app/add_quote_details")
    Call<QuotesStatusModel> addQuote(@FieldMap Map<String, String> fields);

    /**
     * The next series number is returned raw, for the caller to read from the body.
     */
    @FormUrlEncoded
    @POST("app/fetch_new_quote_series_no")
    Call<ResponseBody> getSeriesNumber(@FieldMap Map<String, String> fields);

    /**
     * Shares AddPaymentDetailsModel with addOrder.
     */
    @FormUrlEncoded
    @POST("app/update_payment")
    Call<AddPaymentDetailsModel> updateOrderPayment(@FieldMap Map<String, String> fields);

    /**
     * Job details are parsed into JobsDetailsModel.
     */
    @FormUrlEncoded
    @POST("app/get-job-details-new")
    Call<JobsDetailsModel> getJobDetailsNew(@FieldMap Map<String, String> fields);

    /**
     * Parses into AddJobDetails.
     */
    @FormUrlEncoded
    @POST("app/add-new-job-details")
    Call<AddJobDetails> getNewJobDetails(@FieldMap Map<String, String> fields);

    /**
     * Despite the get prefix, this posts to update_job and returns a StatusModel.
     */
    @FormUrlEncoded
    @POST("app/update_job")
    Call<StatusModel> getUpdateJobDetails(@FieldMap Map<String, String> fields);

    /**
     * Parses into StatusModel.
     */
    @FormUrlEncoded
    @POST("app/add-distributor")
    Call<StatusModel> addNewDistributor(@FieldMap Map<String, String> fields);

    /**
     * The store addition returns a raw body, while the form used to add a store comes from
     * getStoreAddForm.
     */
    @FormUrlEncoded
    @POST("app/add-new-store-to-user")
    Call<ResponseBody> addStoreToServer(@FieldMap Map<String, String> fields);

    /**
     * The store form is parsed into AddStoreDetails.
     */
    @FormUrlEncoded
    @POST("app/store-adding-form-order")
    Call<AddStoreDetails> getStoreAddForm(@FieldMap Map<String, String> fields);

    /**
     * The store list endpoint is passed per call and parsed into StoreListResponse.
     */
    @FormUrlEncoded
    @POST()
    Call<StoreListResponse> getAssignedStores(@Url String url, @FieldMap Map<String, String> fields);

    /**
     * Returns the raw body.
     */
    @FormUrlEncoded
    @POST("app/store-selection-attendance")
    Call<ResponseBody> updateStoreSelectionAttendance(@FieldMap Map<String, String> fields);

    /**
     * Unlike addSelfie, this sends the selfie data as url-encoded form fields instead of a
     * multipart file part.
     */
    @FormUrlEncoded
    @POST("app/add_selfieimage")
    Call<ResponseBody> uploadSelfie(@FieldMap Map<String, String> fields);

    /**
     * Parses into StatusModel.
     */
    @FormUrlEncoded
    @POST("app/add_customer_form")
    Call<StatusModel> getAddNewCustomerDetailsUrl(@FieldMap Map<String, String> fields);

    /**
     * Parses into StatusModel.
     */
    @FormUrlEncoded
    @POST("app/update_customer_form")
    Call<StatusModel> updateCustomer(@FieldMap Map<String, String> fields);

    /**
     * Two DPR summary calls use different paths and models: this one returns DprModel, the one
     * below DprSummaryResponse.
     */
    @FormUrlEncoded
    @POST("app/get_dpr_new")
    Call<DprModel> getDprSummary(@FieldMap Map<String, String> fields);

    /**
     * The DPR summary from the newer path, parsed into DprSummaryResponse.
     */
    @FormUrlEncoded
    @POST("app/dpr-details")
    Call<DprSummaryResponse> getDprSummaryNew(@FieldMap Map<String, String> fields);

    /**
     * Parses into StatusModel.
     */
    @FormUrlEncoded
    @POST("app/approve-reject-app-attendance")
    Call<StatusModel> attendanceApproval(@FieldMap Map<String, String> fields);

    /**
     * The DPR fields are parsed into AddDprModel.
     */
    @FormUrlEncoded
    @POST("app/get_dpr_fields")
    Call<AddDprModel> getAddDprDetails(@FieldMap Map<String, String> fields);

    /**
     * Posts to the same path as getOpportunities but parses into OpportunityResultModel, while
     * that method returns the raw body.
     */
    @FormUrlEncoded
    @POST("app/get_all_opportunities_new")
    Call<OpportunityResultModel> getAllOpportunities(@FieldMap Map<String, String> fields);

    /**
     * This and listProducts both post to get_products, parsing into ProductsListResponse and
     * ViewProductModel respectively.
     */
    @FormUrlEncoded
    @POST("app/get_products")
    Call<ProductsListResponse> getAllProducts(@FieldMap Map<String, String> fields);

    /**
     * The same path as getAllProducts, read through ViewProductModel.
     */
    @FormUrlEncoded
    @POST("app/get_products")
    Call<ViewProductModel> listProducts(@FieldMap Map<String, String> fields);

    /**
     * Custom-field products share the ViewProductModel type with listProducts.
     */
    @FormUrlEncoded
    @POST("app/fetch-custom-field-products")
    Call<ViewProductModel> getCustomProducts(@FieldMap Map<String, String> fields);

    /**
     * Parses into CustomerLeadOwnerModel, the same model getCustomerLeadOwner uses.
     */
    @FormUrlEncoded
    @POST("app/fetch-product-for-opportunity-based-on-currency")
    Call<CustomerLeadOwnerModel> getProductBasedOnCurrency(@FieldMap Map<String, String> fields);

    /**
     * Distributors are parsed into LeadListResponse, the list model that many user, customer and
     * tag calls below share.
     */
    @FormUrlEncoded
    @POST("app/get_distributors")
    Call<LeadListResponse> getDistributors(@FieldMap Map<String, String> fields);

    /**
     * Parses into CustomerLeadOwnerModel, as getProductBasedOnCurrency does.
     */
    @FormUrlEncoded
    @POST("app/products-for-add-lead-customer")
    Call<CustomerLeadOwnerModel> getCustomerLeadOwner(@FieldMap Map<String, String> fields);

    /**
     * Parses into CustomersResponse.
     */
    @FormUrlEncoded
    @POST("app/get-customer-location")
    Call<CustomersResponse> getCustomersLocation(@FieldMap Map<String, String> fields);

    /**
     * Users for form sections, parsed into LeadListResponse.
     */
    @FormUrlEncoded
    @POST("app/fetch-users-for-form-sections")
    Call<LeadListResponse> getAllUsers(@FieldMap Map<String, String> fields);


    /**
     * Leads and customers for form sections, parsed into the same LeadListResponse.
     */
    @FormUrlEncoded
    @POST("app/fetch-lead-customer-for-form-sections")
    Call<LeadListResponse> getAllLeadCustomers(@FieldMap Map<String, String> fields);


    /**
     * Hashtags are listed through LeadListResponse, and deleting or adding one returns
     * StatusModel.
     */
    @FormUrlEncoded
    @POST("app/lead-customer-hashtags")
    Call<LeadListResponse> customerHashTags(@FieldMap Map<String, String> fields);

    /**
     * Deleting a hashtag returns a StatusModel.
     */
    @FormUrlEncoded
    @POST("app/lead-customer-delete-hashtags")
    Call<StatusModel> deleteCustomerHashtag(@FieldMap Map<String, String> fields);

    /**
     * Adding a hashtag returns a StatusModel.
     */
    @FormUrlEncoded
    @POST("app/lead-customer-add-hashtags")
    Call<StatusModel> addCustomerHashtag(@FieldMap Map<String, String> fields);

    /**
     * Tagged users are read through LeadListResponse, while tagging and untagging return raw
     * bodies.
     */
    @FormUrlEncoded
    @POST("app/fetch-customer-tagged-user-list")
    Call<LeadListResponse> getTaggedUsers(@FieldMap Map<String, String> fields);

    /**
     * Tagging returns the raw body.
     */
    @FormUrlEncoded
    @POST("app/tag-user-to-customer-app")
    Call<ResponseBody> tagUser(@FieldMap Map<String, String> fields);

    /**
     * The users available for tagging, parsed into LeadListResponse.
     */
    @FormUrlEncoded
    @POST("app/fetch-users-for-customer-tagging")
    Call<LeadListResponse> getUsersForTag(@FieldMap Map<String, String> fields);

    /**
     * Untagging returns the raw body.
     */
    @FormUrlEncoded
    @POST("app/remove-customer-tagged-user")
    Call<ResponseBody> removeTag(@FieldMap Map<String, String> fields);

    /**
     * Removal of a missed activity, with a raw reply.
     */
    @FormUrlEncoded
    @POST("app/remove-missed-activity")
    Call<ResponseBody> removeMissedVisit(@FieldMap Map<String, String> fields);

    /**
     * Shares JobReportsModel with the job report calls further down.
     */
    @FormUrlEncoded
    @POST("app/job_summary")
    Call<JobReportsModel> getJobSummary(@FieldMap Map<String, String> fields);

    /**
     * Parses into InsightModel.
     */
    @FormUrlEncoded
    @POST("app/insight")
    Call<InsightModel> getInsightDetails(@FieldMap Map<String, String> fields);

    /**
     * Parses into JobsDetailsHistory.
     */
    @FormUrlEncoded
    @POST("app/get-job-history-details")
    Call<JobsDetailsHistory> getJobHistoryDetails(@FieldMap Map<String, String> fields);

    /**
     * Logout and onboarding form values are both sent this way and both return StatusModel.
     */
    @FormUrlEncoded
    @POST("app/add-logout-form-value")
    Call<StatusModel> sendLogoutForm(@FieldMap Map<String, String> fields);

    /**
     * Onboarding values, with a StatusModel reply.
     */
    @FormUrlEncoded
    @POST("app/add-onboarding-form-value")
    Call<StatusModel> sendOnBoardToServer(@FieldMap Map<String, String> fields);

    /**
     * The logout and onboarding form definitions both parse into OnBoardDetails.
     */
    @FormUrlEncoded
    @POST("app/logout-form-details")
    Call<OnBoardDetails> getLogoutForm(@FieldMap Map<String, String> fields);

    /**
     * The onboarding form definition, parsed into OnBoardDetails.
     */
    @FormUrlEncoded
    @POST("app/onboarding-form-details")
    Call<OnBoardDetails> getOnBoardingForm(@FieldMap Map<String, String> fields);

    /**
     * The three general form calls from here all parse into GeneralAddedForms.
     */
    @FormUrlEncoded
    @POST("app/view-general-form-list")
    Call<GeneralAddedForms> getGeneralForms(@FieldMap Map<String, String> fields);

    /**
     * The form list content, parsed into GeneralAddedForms.
     */
    @FormUrlEncoded
    @POST("app/general-form-list-content")
    Call<GeneralAddedForms> getGeneralFormsNew(@FieldMap Map<String, String> fields);

    /**
     * The added general forms, parsed into GeneralAddedForms.
     */
    @FormUrlEncoded
    @POST("app/added-general-form-list")
    Call<GeneralAddedForms> getAddedGeneralForms(@FieldMap Map<String, String> fields);

    /**
     * Parses into CreateBroadCast, unlike sendBroadcast, which returns a raw body.
     */
    @FormUrlEncoded
    @POST("app/create-broadcast")
    Call<CreateBroadCast> createBroadcast(@FieldMap Map<String, String> fields);

    /**
     * Shares AccountsResponse with the other account list, detail and pop-up calls.
     */
    @FormUrlEncoded
    @POST("app/account-list")
    Call<AccountsResponse> getAllAccounts(@FieldMap Map<String, String> fields);

    /****************************************************************
     *                          Contacts Starts Here               *
     * **************************************************************
     */

    @FormUrlEncoded
    @POST("app/get-all-contacts-in-one-go")
    Call<ContactsListResponse> getContacts(@FieldMap Map<String, String> fields);

    /**
     * The reply is parsed directly into the CustomersListRealm table class, which stays unmanaged
     * until the caller copies it into a Realm.
     */
    @FormUrlEncoded
    @POST("app/get_contacts_and_opportunities")
    Call<CustomersListRealm> getContactsOpportunities(@FieldMap Map<String, String> fields);

    /**
     * Contact details, parsed into ContactsListResponse.
     */
    @FormUrlEncoded
    @POST("app/contacts-details")
    Call<ContactsListResponse> getContactDetails(@FieldMap Map<String, String> fields);

    /**
     * A customer's contacts, parsed into ContactsListResponse.
     */
    @FormUrlEncoded
    @POST("app/fetch-particular-customer-contacts")
    Call<ContactsListResponse> getCustomerContacts(@FieldMap Map<String, String> fields);

    /**
     * Call history and notes for a contact share ContactsListResponse with the contact lists.
     */
    @FormUrlEncoded
    @POST("app/contacts-call-history")
    Call<ContactsListResponse> contactHistory(@FieldMap Map<String, String> fields);

    /**
     * Contact notes, parsed into ContactsListResponse.
     */
    @FormUrlEncoded
    @POST("app/contact-notes-list")
    Call<ContactsListResponse> contactNotes(@FieldMap Map<String, String> fields);

    /**
     * Adding a note returns a raw body.
     */
    @FormUrlEncoded
    @POST("app/add-contact-notes")
    Call<ResponseBody> addContactNote(@FieldMap Map<String, String> fields);

    /**
     * Parses into StatusModel.
     */
    @FormUrlEncoded
    @POST("app/add_contact_to_favourite")
    Call<StatusModel> markContactFavourite(@FieldMap Map<String, String> fields);

    /**
     * Returns the raw body.
     */
    @FormUrlEncoded
    @POST("app/add-contact-from-menu")
    Call<ResponseBody> addNewContact(@FieldMap Map<String, String> fields);

    /**
     * The same path as editContact, but the reply comes back raw instead of as a StatusModel.
     */
    @FormUrlEncoded
    @POST("app/edit_customer_contact")
    Call<ResponseBody> updateContact(@FieldMap Map<String, String> fields);

    /****************************************************************
     *                          Jobs(Visit) Starts Here               *
     * **************************************************************
     */

    @FormUrlEncoded
    @POST("app/job_reports")
    Call<JobReportsModel> getNewJobReports(@FieldMap Map<String, String> fields);

    /**
     * Parses into JobReportsModel, like the other job report calls.
     */
    @FormUrlEncoded
    @POST("app/job-reports-by-status")
    Call<JobReportsModel> getNewJobByStatusReports(@FieldMap Map<String, String> fields);

    /**
     * Despite the get prefix, this posts to create-new-job-form and returns a StatusModel.
     */
    @FormUrlEncoded
    @POST("app/create-new-job-form")
    Call<StatusModel> getNewJobForm(@FieldMap Map<String, String> fields);

    /**
     * Parses into JobsDetailsInfo.
     */
    @FormUrlEncoded
    @POST("app/get-job-info-tab-details")
    Call<JobsDetailsInfo> getJonInfoTabDetails(@FieldMap Map<String, String> fields);

    /**
     * Parses into JobReportsModel.
     */
    @FormUrlEncoded
    @POST("app/lead-customer-jobs-tab")
    Call<JobReportsModel> getLeadJobs(@FieldMap Map<String, String> fields);

    /**
     * Parses into TaskCustomers.
     */
    @FormUrlEncoded
    @POST("app/view-task-customers")
    Call<TaskCustomers> getCustomersForTask(@FieldMap Map<String, String> fields);

    /**
     * Returns the raw body.
     */
    @FormUrlEncoded
    @POST("app/add-task-and-tag-customer")
    Call<ResponseBody> createNewTask(@FieldMap Map<String, String> fields);

    /**
     * Parses into BeatResponseModel.
     */
    @FormUrlEncoded
    @POST("app/fetch-all-beats")
    Call<BeatResponseModel> getAllBeats(@FieldMap Map<String, String> fields);

    /**
     * Shares AccountsResponse with the other account calls.
     */
    @FormUrlEncoded
    @POST("app/fetch-all-parent-accounts")
    Call<AccountsResponse> getAllParentAccountsForPopUp(@FieldMap Map<String, String> fields);

    /****************************************************************
     *                          Approvals Module Starts Here               *
     * **************************************************************
     */

    @FormUrlEncoded
    @POST("app/fetch-approval-form-list")
    Call<ApprovalResponse> getApprovalForms(@FieldMap Map<String, String> fields);

    /**
     * The approval list calls from here onward, along with the comments, sections and details
     * calls, all parse into ApprovalResponse, so one model must hold each of these shapes.
     */
    @FormUrlEncoded
    @POST("app/fetch-approval-received-form-list")
    Call<ApprovalResponse> getApprovalHeaderForms(@FieldMap Map<String, String> fields);

    /**
     * The approval history, parsed into ApprovalResponse.
     */
    @FormUrlEncoded
    @POST("app/fetch-approval-form-history-list")
    Call<ApprovalResponse> getApprovalFormsHistory(@FieldMap Map<String, String> fields);

    /**
     * The approval forms available to add, parsed into ApprovalResponse.
     */
    @FormUrlEncoded
    @POST("app/fetch-approval-add-form-list")
    Call<ApprovalResponse> getApprovalAvailableForms(@FieldMap Map<String, String> fields);

    /**
     * Comments are read from the approval notes tab and parsed into ApprovalResponse.
     */
    @FormUrlEncoded
    @POST("app/approval-form-notes-tab")
    Call<ApprovalResponse> getApprovalFormComments(@FieldMap Map<String, String> fields);

    /**
     * Approval form sections, parsed into ApprovalResponse.
     */
    @FormUrlEncoded
    @POST("app/fetch-approval-form-section-details")
    Call<ApprovalResponse> getApprovalFormSections(@FieldMap Map<String, String> fields);

    /**
     * Approval form details, parsed into ApprovalResponse.
     */
    @FormUrlEncoded
    @POST("app/fetch-approval-form")
    Call<ApprovalResponse> getApprovalFormDetails(@FieldMap Map<String, String> fields);

    /**
     * Posts to attendanceImageTesting and parses into ViewAttendanceModel.
     */
    @FormUrlEncoded
    @POST("app/attendanceImageTesting")
    Call<ViewAttendanceModel> getAttendanceUrl(@FieldMap Map<String, String> fields);

    /**
     * Parses into StatusModel.
     */
    @FormUrlEncoded
    @POST("app/add-approval-form-notes")
    Call<StatusModel> addApprovalFormComment(@FieldMap Map<String, String> fields);

    /**
     * The board list, details, members and non-members calls all parse into BoardResponse.
     */
    @FormUrlEncoded
    @POST("app/get-board-list")
    Call<BoardResponse> getBoards(@FieldMap Map<String, String> fields);

    /**
     * Board details, parsed into BoardResponse.
     */
    @FormUrlEncoded
    @POST("app/get-board-details")
    Call<BoardResponse> getBoardDetails(@FieldMap Map<String, String> fields);

    /**
     * Board members, parsed into BoardResponse.
     */
    @FormUrlEncoded
    @POST("app/get-board-members")
    Call<BoardResponse> getBoardMembers(@FieldMap Map<String, String> fields);

    /**
     * Users not yet on the board, from the non-members path, parsed into BoardResponse.
     */
    @FormUrlEncoded
    @POST("app/get-non-board-members")
    Call<BoardResponse> getUsersForBoard(@FieldMap Map<String, String> fields);

    /**
     * Parses into FeedsResponse, like the feed calls.
     */
    @FormUrlEncoded
    @POST("app/get-broadcast-details")
    Call<FeedsResponse> getBroadcastDetails(@FieldMap Map<String, String> fields);

    /**
     * Parses into StatusModel.
     */
    @FormUrlEncoded
    @POST("app/add-like-dislike")
    Call<StatusModel> likeDisLikeBroadcast(@FieldMap Map<String, String> fields);

    /**
     * Posts to change_broadcast_status and returns a StatusModel.
     */
    @FormUrlEncoded
    @POST("app/change_broadcast_status")
    Call<StatusModel> updateDelivered(@FieldMap Map<String, String> fields);

    /**
     * Sending a comment returns a raw body, while loading comments returns CommentResponseModel.
     */
    @FormUrlEncoded
    @POST("app/post-broadcast-comment")
    Call<ResponseBody> sendBroadCastComment(@FieldMap Map<String, String> fields);

    /**
     * Shares CommentResponseModel with getTaskComment.
     */
    @FormUrlEncoded
    @POST("app/load-more-comments")
    Call<CommentResponseModel> getBroadCastComment(@FieldMap Map<String, String> fields);

    /**
     * The same path serves both creation and update, with a StatusModel reply.
     */
    @FormUrlEncoded
    @POST("app/create-board")
    Call<StatusModel> createOrUpdateBoard(@FieldMap Map<String, String> fields);

    /**
     * Parses into StatusModel.
     */
    @FormUrlEncoded
    @POST("app/add-update-board-members")
    Call<StatusModel> addUpdateUsersToBoard(@FieldMap Map<String, String> fields);

    /**
     * Parses into StatusModel.
     */
    @FormUrlEncoded
    @POST("app/remove-board-member")
    Call<StatusModel> removeBoardMember(@FieldMap Map<String, String> fields);

    /****************************************************************
     *                          Chat Module Starts Here               *
     * **************************************************************
     */

    @FormUrlEncoded
    @POST("app/fetch-users-for-app-chat")
    Call<ChatUserResponse> getAllChatUser(@FieldMap Map<String, String> fields);

    /**
     * Parses into StatusModel.
     */
    @FormUrlEncoded
    @POST("app/update-admin-status")
    Call<StatusModel> updateAdminRights(@FieldMap Map<String, String> fields);

    /**
     * Parses into LeaveRequests.
     */
    @FormUrlEncoded
    @POST("app/leave-requests-notification")
    Call<LeaveRequests> getLeaveRequestNotification(@FieldMap Map<String, String> fields);

    /**
     * Returns the raw body.
     */
    @FormUrlEncoded
    @POST("app/approve-reject-leave-applied")
    Call<ResponseBody> approveOrRejectLeave(@FieldMap Map<String, String> fields);

    /**
     * User lists come back in TaskListResponse, the model the task calls also use.
     */
    @FormUrlEncoded
    @POST("app/common-app-method-for-user-list")
    Call<TaskListResponse> getToolytUsers(@FieldMap Map<String, String> fields);

    /**
     * Parses into OrderCustomersListModel.
     */
    @FormUrlEncoded
    @POST("app/fetch-customers-for-order")
    Call<OrderCustomersListModel> fetchCustomersForOrder(@FieldMap Map<String, String> fields);


    /**
     * addNewTask, completeTask and sendTaskComment return raw bodies for the caller to parse.
     */
    @FormUrlEncoded
    @POST("app/add-new-task")
    Call<ResponseBody> addNewTask(@FieldMap Map<String, String> fields);

    /**
     * Marking a task complete returns the raw body.
     */
    @FormUrlEncoded
    @POST("app/mark-task-complete")
    Call<ResponseBody> completeTask(@FieldMap Map<String, String> fields);

    /**
     * Shares CommentResponseModel with getBroadCastComment.
     */
    @FormUrlEncoded
    @POST("app/load-task-comments")
    Call<CommentResponseModel> getTaskComment(@FieldMap Map<String, String> fields);

    /**
     * Sending a task comment returns the raw body.
     */
    @FormUrlEncoded
    @POST("app/add-task-comment")
    Call<ResponseBody> sendTaskComment(@FieldMap Map<String, String> fields);

    /**
     * Returns the raw body.
     */
    @FormUrlEncoded
    @POST("app/update-dot-message-read-status")
    Call<ResponseBody> updateDotMessageStatus(@FieldMap Map<String, String> fields);

    /**
     * Parses into DotMessageList.
     */
    @FormUrlEncoded
    @POST("app/dot-messages")
    Call<DotMessageList> getDotMessages(@FieldMap Map<String, String> fields);

    /****************************************************************
     *                          Task Modules                         *
     * **************************************************************
     */

    @FormUrlEncoded
    @POST("app/task-list")
    Call<TaskListResponse> getTaskList(@FieldMap Map<String, String> fields);

    /**
     * Task details, like the task list and reminder details, parse into TaskListResponse.
     */
    @FormUrlEncoded
    @POST("app/task-details")
    Call<TaskListResponse> getTaskDetails(@FieldMap Map<String, String> fields);

    /**
     * Returns the raw body.
     */
    @FormUrlEncoded
    @POST("app/update-task-details")
    Call<ResponseBody> updateTask(@FieldMap Map<String, String> fields);

    /**
     * Adding and updating reminders each return StatusModel.
     */
    @FormUrlEncoded
    @POST("app/add-new-task-reminder")
    Call<StatusModel> addTaskReminder(@FieldMap Map<String, String> fields);

    /**
     * Reminder details are parsed into TaskListResponse.
     */
    @FormUrlEncoded
    @POST("app/view-task-reminder-details")
    Call<TaskListResponse> viewReminderDetails(@FieldMap Map<String, String> fields);

    /**
     * Parses into StatusModel.
     */
    @FormUrlEncoded
    @POST("app/update-task-reminder-details")
    Call<StatusModel> updateTaskReminder(@FieldMap Map<String, String> fields);

    /**
     * Returns the raw body.
     */
    @FormUrlEncoded
    @POST("app/assign-task-customer")
    Call<ResponseBody> tagCustomerTask(@FieldMap Map<String, String> fields);

    /**
     * The schedule visit form, its custom fields and the visit time slots all parse into
     * ScheduleVisits.
     */
    @FormUrlEncoded
    @POST("app/view-schedule-visit-form")
    Call<ScheduleVisits> getScheduleVisitsForm(@FieldMap Map<String, String> fields);

    /**
     * Returns the raw body.
     */
    @FormUrlEncoded
    @POST("app/submit-schedule-visit-form-details")
    Call<ResponseBody> submitScheduleVisit(@FieldMap Map<String, String> fields);

    /**
     * The custom-field form, parsed into ScheduleVisits.
     */
    @FormUrlEncoded
    @POST("app/view-schedule-visit-custom-field-form")
    Call<ScheduleVisits> getScheduleVisitsFields(@FieldMap Map<String, String> fields);

    /**
     * The add-form definitions for accounts, contacts, customers and distributors all parse into
     * LeadDetails.
     */
    @FormUrlEncoded
    @POST("app/add-account-details-forms")
    Call<LeadDetails> getAccountAddDetailsUrl(@FieldMap Map<String, String> fields);

    /**
     * Posts to cancel-user-visit and returns a StatusModel.
     */
    @FormUrlEncoded
    @POST("app/cancel-user-visit")
    Call<StatusModel> cancelMeeting(@FieldMap Map<String, String> fields);

    /**
     * Parses into AccountsResponse.
     */
    @FormUrlEncoded
    @POST("app/account-details")
    Call<AccountsResponse> getAccountDetails(@FieldMap Map<String, String> fields);

    /**
     * The add form for a contact, parsed into LeadDetails.
     */
    @FormUrlEncoded
    @POST("app/get-contacts-menu-form")
    Call<LeadDetails> getContactAddDetailsUrl(@FieldMap Map<String, String> fields);

    /**
     * The update form for a contact, parsed into LeadDetails.
     */
    @FormUrlEncoded
    @POST("app/get-contacts-menu-update-form")
    Call<LeadDetails> getContactUpdateDetailsUrl(@FieldMap Map<String, String> fields);

    /**
     * Parses into StatusModel.
     */
    @FormUrlEncoded
    @POST("app/update-contact-from-menu")
    Call<StatusModel> updateContactDetails(@FieldMap Map<String, String> fields);

    /**
     * The add form for a customer, parsed into LeadDetails.
     */
    @FormUrlEncoded
    @POST("app/add_customer_details_form")
    Call<LeadDetails> getCustomerAddDetailsUrl(@FieldMap Map<String, String> fields);

    /**
     * Parses into ContactsListResponse.
     */
    @FormUrlEncoded
    @POST("app/contacts-menu-list")
    Call<ContactsListResponse> getAllContacts(@FieldMap Map<String, String> fields);

    /**
     * Despite the get prefix, this posts the new account to add-account-details and returns a
     * StatusModel.
     */
    @FormUrlEncoded
    @POST("app/add-account-details")
    Call<StatusModel> getAddNewAccountDetailsUrl(@FieldMap Map<String, String> fields);

    /**
     * Parses into StatusModel.
     */
    @FormUrlEncoded
    @POST("app/update-account-details")
    Call<StatusModel> updateAccount(@FieldMap Map<String, String> fields);


    /**
     * Parses into AddOpportunityDetailsModel.
     */
    @FormUrlEncoded
    @POST("app/create_opportunity_form")
    Call<AddOpportunityDetailsModel> getAddOpportunityDetails(@FieldMap Map<String, String> fields);

    /**
     * Marks a single notification, whereas markAllNotificationAsRead marks every one in one
     * request.
     */
    @FormUrlEncoded
    @POST("app/notification-mark-as-read")
    Call<StatusModel> markNotificationAsRead(@FieldMap Map<String, String> fields);

    /****************************************************************
     *                          Notification Modules                         *
     * **************************************************************
     */

    @FormUrlEncoded
    @POST("app/get-unread-notification-count")
    Call<NotiifcationResponse> getUnreadNotificationCount(@FieldMap Map<String, String> fields);

    /**
     * Shares NotiifcationResponse with getUnreadNotificationCount.
     */
    @FormUrlEncoded
    @POST("app/get-notifications")
    Call<NotiifcationResponse> getNotificationList(@FieldMap Map<String, String> fields);

    /****************************************************************
     *                          SideMenu Modules                         *
     * **************************************************************
     */

    @FormUrlEncoded
    @POST("app/get-menus")
    Call<SideMenuMoreOptionMainModel> getMoreOption(@FieldMap Map<String, String> fields);

    /**
     * This and getMyLeads both post to get_leads_new. This one parses into LeadListResponse, while
     * getMyLeads returns the raw body.
     */
    @FormUrlEncoded
    @POST("app/get_leads_new")
    Call<LeadListResponse> getAllLeads(@FieldMap Map<String, String> fields);


    /**
     * Parses into LeadListResponse.
     */
    @FormUrlEncoded
    @POST("app/get_leads_list_new")
    Call<LeadListResponse> getAllLeadsStage(@FieldMap Map<String, String> fields);

    /**
     * This and getMyCustomers both post to get_customers_new, one parsed and one raw.
     */
    @FormUrlEncoded
    @POST("app/get_customers_new")
    Call<LeadListResponse> getAllCustomers(@FieldMap Map<String, String> fields);


    /**
     * Parses into LeadListResponse.
     */
    @FormUrlEncoded
    @POST("app/get_customers_list_new")
    Call<LeadListResponse> getAllCustomersStage(@FieldMap Map<String, String> fields);


    /**
     * The raw-body counterpart of getAllLeads on the same path.
     */
    @FormUrlEncoded
    @POST("app/get_leads_new")
    Call<ResponseBody> getMyLeads(@FieldMap Map<String, String> fields);

    /**
     * The raw-body counterpart of getAllCustomers on the same path.
     */
    @FormUrlEncoded
    @POST("app/get_customers_new")
    Call<ResponseBody> getMyCustomers(@FieldMap Map<String, String> fields);

    /**
     * Posts to the "-new" variant of the contacts path used by getContacts.
     */
    @FormUrlEncoded
    @POST("app/get-all-contacts-in-one-go-new")
    Call<ContactsListResponse> getMyContacts(@FieldMap Map<String, String> fields);

    /**
     * Parses into JobReportsModel.
     */
    @FormUrlEncoded
    @POST("app/customer-task-tab")
    Call<JobReportsModel> getCustomerTasks(@FieldMap Map<String, String> fields);

    /**
     * Parses into GetCallLogs.
     */
    @FormUrlEncoded
    @POST("app/view-call-history")
    Call<GetCallLogs> getCallLogs(@FieldMap Map<String, String> fields);

    /**
     * Parses into LeadDetailsModel, like the other lead and customer tabs.
     */
    @FormUrlEncoded
    @POST("app/lead-customer-call-log-tab")
    Call<LeadDetailsModel> customerCallLog(@FieldMap Map<String, String> fields);

    /**
     * Parses into LeadListResponse.
     */
    @FormUrlEncoded
    @POST("app/get_all_customers")
    Call<LeadListResponse> getAllCustomersForPopUp(@FieldMap Map<String, String> fields);

    /**
     * Parses into LeadListResponse.
     */
    @FormUrlEncoded
    @POST("app/fetch-account-customer-field-values")
    Call<LeadListResponse> getAccountCustomersForPopUp(@FieldMap Map<String, String> fields);

    /**
     * Parses into LeadDetails.
     */
    @FormUrlEncoded
    @POST("app/view-add-distributor")
    Call<LeadDetails> getDistributorAddDetails(@FieldMap Map<String, String> fields);

    /**
     * Parses into AccountsResponse.
     */
    @FormUrlEncoded
    @POST("app/fetch-account-field-values")
    Call<AccountsResponse> getAllAccountsForPopUp(@FieldMap Map<String, String> fields);

    /**
     * Returns the raw body.
     */
    @FormUrlEncoded
    @POST("app/lead-customer-initiate-call")
    Call<ResponseBody> leadCustomerInitiateCall(@FieldMap Map<String, String> fields);

    /**
     * Parses into AccountsResponse.
     */
    @FormUrlEncoded
    @POST("app/fetch-account-child-elements")
    Call<AccountsResponse> getAccountChildList(@FieldMap Map<String, String> fields);

    /**
     * Parses into StatusModel.
     */
    @FormUrlEncoded
    @POST("app/update-lead-customer-classification")
    Call<StatusModel> updateCustomerClassification(@FieldMap Map<String, String> fields);

    /**
     * Parses into UserProfileDocumentModel.
     */
    @FormUrlEncoded
    @POST("app/get_user_documents")
    Call<UserProfileDocumentModel> getUserDocuments(@FieldMap Map<String, String> fields);

    /**
     * Shares VersionModel with the version and update link calls.
     */
    @FormUrlEncoded
    @POST("app/add-update-sdk-install-details")
    Call<VersionModel> sdkStatusUpdate(@FieldMap Map<String, String> fields);

    /**
     * Posts to the additional-details path and parses into VisitsResponse.
     */
    @FormUrlEncoded
    @POST("app/fetch-visit-additional-details-for-add")
    Call<VisitsResponse> getVisitsAdditionalDetails(@FieldMap Map<String, String> fields);

    /**
     * The time slots are parsed into ScheduleVisits.
     */
    @FormUrlEncoded
    @POST("app/fetch-visit-schedule-time-slots")
    Call<ScheduleVisits> getVisitsSlots(@FieldMap Map<String, String> fields);

    /**
     * Posts to schedule-beat-for-the-day and returns a StatusModel.
     */
    @FormUrlEncoded
    @POST("app/schedule-beat-for-the-day")
    Call<StatusModel> scheduleBeat(@FieldMap Map<String, String> fields);

}
