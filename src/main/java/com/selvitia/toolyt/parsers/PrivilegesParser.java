/*
 * Converts a privileges JSON response into a PrivilegesModel. The integer flags in the "privilege"
 * object are read one by one. Except for dealForCustomerOrLeadStatus, each is stored as a boolean
 * that is true only when the value equals 1. Errors are printed, and the model is still returned.
 */
package com.selvitia.toolyt.parsers;

import com.selvitia.toolyt.models.PrivilegesModel;

import org.json.JSONObject;

public class PrivilegesParser {

    /**
     * Parsing Privileges Response
     *
     * @param response - response string
     *                 Returns: Privileges Model
     */
    public static PrivilegesModel getPrivileges(String response) {
        PrivilegesModel privilegesModel = new PrivilegesModel();
        // If "privilege" is missing or not an object, privObj is null and the first optInt call
        // throws. The catch then returns the model with no setter called, so every flag keeps
        // PrivilegesModel's defaults.
        try {
            JSONObject object = new JSONObject(response);
            JSONObject privObj = object.optJSONObject("privilege");

            // optInt yields 0 for an absent key or a non-numeric value, so such a flag becomes
            // false. Only exactly 1 grants a flag, so 2 or -1 also give false. Numeric strings
            // such as "1" are converted by optInt and count as 1.
            privilegesModel.setProductView(privObj.optInt("product_view") == 1);
            privilegesModel.setProductAdd(privObj.optInt("product_add") == 1);
            privilegesModel.setProductEdit(privObj.optInt("product_edit") == 1);

            // optInt returns a default rather than throwing, so a missing key only affects its own
            // flag, and the reads after it still happen.
            privilegesModel.setUserView(privObj.optInt("user_view") == 1);
            privilegesModel.setUserAdd(privObj.optInt("user_add") == 1);
            privilegesModel.setUserEdit(privObj.optInt("user_edit") == 1);

            privilegesModel.setCustomerView(privObj.optInt("customer_view") == 1);
            privilegesModel.setCustomerAdd(privObj.optInt("customer_add") == 1);
            privilegesModel.setCustomerEdit(privObj.optInt("customer_edit") == 1);

            privilegesModel.setLeadView(privObj.optInt("lead_view") == 1);
            privilegesModel.setLeadAdd(privObj.optInt("lead_add") == 1);
            privilegesModel.setLeadEdit(privObj.optInt("lead_edit") == 1);

            privilegesModel.setOrderView(privObj.optInt("order_view") == 1);
            privilegesModel.setOrderPaymentApprove(privObj.optInt("order_payment_approve") == 1);
            privilegesModel.setOrderDeliveryApprove(privObj.optInt("order_delivery_approve") == 1);

            privilegesModel.setInvoiceView(privObj.optInt("invoice_view") == 1);
            privilegesModel.setInvoiceRecordPayment(privObj.optInt("invoice_record_payment") == 1);

            privilegesModel.setExpenseView(privObj.optInt("expense_view") == 1);
            privilegesModel.setExpenseApprove(privObj.optInt("expense_approve") == 1);
            privilegesModel.setExpenseClaim(privObj.optInt("expense_claim") == 1);

            privilegesModel.setTaskView(privObj.optInt("task_view") == 1);
            privilegesModel.setTaskAdd(privObj.optInt("task_add") == 1);

            // dpr_view and attendance_view grant viewing only; no add or edit keys are read for
            // them.
            privilegesModel.setDprView(privObj.optInt("dpr_view") == 1);

            privilegesModel.setVisitView(privObj.optInt("visit_view") == 1);
            privilegesModel.setVisitSchedule(privObj.optInt("visit_schedule") == 1);

            privilegesModel.setAttendanceView(privObj.optInt("attendance_view") == 1);

            privilegesModel.setServiceJobView(privObj.optInt("service_job_view") == 1);
            privilegesModel.setServiceJobEdit(privObj.optInt("service_job_edit") == 1);
            privilegesModel.setServiceJobAdd(privObj.optInt("service_job_add") == 1);

            privilegesModel.setBroadCastView(privObj.optInt("broadcast_view") == 1);

            privilegesModel.setLiveTrackView(privObj.optInt("live_track_view") == 1);
            // The keys here are spelled "oppurtunity_..." and must match the response exactly; any
            // other spelling finds no key and gives false.
            privilegesModel.setOpportunityView(privObj.optInt("oppurtunity_view") == 1);
            privilegesModel.setOpportunityAdd(privObj.optInt("oppurtunity_add") == 1);
            privilegesModel.setOpportunityEdit(privObj.optInt("oppurtunity_edit") == 1);

            privilegesModel.setFormView(privObj.optInt("form_view") == 1);
            privilegesModel.setFormAdd(privObj.optInt("form_add") == 1);
            privilegesModel.setFormEdit(privObj.optInt("form_edit") == 1);

            // The response key call_history_view feeds the call-log flag. Key and setter names
            // also differ for the contacts_menu_* keys below.
            privilegesModel.setCallLogView(privObj.optInt("call_history_view") == 1);

            privilegesModel.setLeaveApply(privObj.optInt("leave_apply") == 1);
            privilegesModel.setLeaveApprove(privObj.optInt("leave_approve") == 1);

            privilegesModel.setStockView(privObj.optInt("stock_view") == 1);
            privilegesModel.setStockAdd(privObj.optInt("stock_add") == 1);

            // expense_add is read apart from the other expense keys above. The order of these
            // calls has no effect, since each setter gets its own key.
            privilegesModel.setExpenseAdd(privObj.optInt("expense_add") == 1);
            privilegesModel.setDistributorView(privObj.optInt("distributor_view") == 1);
            privilegesModel.setDistributorAdd(privObj.optInt("distributor_add") == 1);
            privilegesModel.setDistributorEdit(privObj.optInt("distributor_edit") == 1);
            privilegesModel.setStartBeat(privObj.optInt("start_beat") == 1);

            privilegesModel.setAccountView(privObj.optInt("account_view") == 1);
            privilegesModel.setAccountAdd(privObj.optInt("account_add") == 1);
            privilegesModel.setAccountEdit(privObj.optInt("account_edit") == 1);

            // contacts_menu_view and contacts_menu_add feed setContactsView and setContactsAdd; no
            // contacts edit key is read.
            privilegesModel.setContactsView(privObj.optInt("contacts_menu_view") == 1);
            privilegesModel.setContactsAdd(privObj.optInt("contacts_menu_add") == 1);

            privilegesModel.setLostWonUpdate(privObj.optInt("lost_won_update") == 1);

            // These two keys are camelCase in the response, unlike the snake_case keys around
            // them.
            privilegesModel.setProductPricingStatus(privObj.optInt("productPricingStatus") == 1);
            privilegesModel.setProductMandatoryStatus(privObj.optInt("productMandatoryStatus") == 1);

            privilegesModel.setFormMenuView(privObj.optInt("form_menu_view") == 1);
            privilegesModel.setFormMenuAdd(privObj.optInt("form_menu_add") == 1);
            privilegesModel.setFormMenuEdit(privObj.optInt("form_menu_edit") == 1);

            privilegesModel.setLeadMobileMask(privObj.optInt("lead_mobile_mask") == 1);

            privilegesModel.setCustomerMobileMask(privObj.optInt("customer_mobile_mask") == 1);

            privilegesModel.setOutBoundEnabled(privObj.optInt("outbound_enabled") == 1);

            // This is the only value stored as the raw integer rather than compared with 1. It is
            // 0 when the key is missing, and its codes are passed on unchanged.
            privilegesModel.setDealForCustomerOrLeadStatus(privObj.optInt("dealForCustomerOrLeadStatus"));

            privilegesModel.setDealEstimatedValueEdit(privObj.optInt("deal_estimated_value_edit") == 1);

            privilegesModel.setProductBasedOnCurrency(privObj.optInt("product_based_on_currency") == 1);

            privilegesModel.setVisitDraftStatus(privObj.optInt("visit_draft_status") == 1);

            privilegesModel.setTeamCustomisationStatus(privObj.optInt("team_customisation_status") == 1);

            privilegesModel.setDotMessageStatus(privObj.optInt("dot_message_status") == 1);

            privilegesModel.setCibilModuleEnabled(privObj.optInt("cibil_module_status") == 1);


            privilegesModel.setAgoraModuleEnable(privObj.optInt("agora_module_status") == 1);

            // Approval form flags come in two sets of three: view/add/edit for the form itself and
            // for its menu, mirroring the form_* and form_menu_* keys above.
            privilegesModel.setApprovalFormView(privObj.optInt("approval_form_view") == 1);
            privilegesModel.setApprovalFormAdd(privObj.optInt("approval_form_add") == 1);
            privilegesModel.setApprovalFormEdit(privObj.optInt("approval_form_edit") == 1);

            privilegesModel.setApprovalFormMenuView(privObj.optInt("approval_form_menu_view") == 1);
            privilegesModel.setApprovalFormMenuAdd(privObj.optInt("approval_form_menu_add") == 1);
            privilegesModel.setApprovalFormMenuEdit(privObj.optInt("approval_form_menu_edit") == 1);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return privilegesModel;
    }
}
