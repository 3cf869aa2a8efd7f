/*
 * Carries per-module Integer values that Gson reads from one JSON object, each field bound to the
 * key in its @SerializedName. Every method only returns or assigns its own field, so no value
 * depends on another, no range is checked, and calls may come in any order. A key that is absent
 * or sent as JSON null leaves its field null, and Gson's defaults ignore unknown keys in the
 * payload. Callers must therefore null-check any getter result before unboxing it.
 */
package com.selvitia.toolyt.models.newLoginFlow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewPrivilegesModel {

    /**
     * Gson binds this field to approval_form_view by the annotation string alone. Renaming the
     * Java field or its accessors changes nothing on the wire, but editing the string stops the
     * value loading from an unchanged payload.
     */
    @SerializedName("approval_form_view")
    @Expose
    private Integer approvalFormView;
    @SerializedName("approval_form_add")
    @Expose
    private Integer approvalFormAdd;
    @SerializedName("approval_form_edit")
    @Expose
    private Integer approvalFormEdit;
    /**
     * The approval_form_menu trio is read from its own keys, independent of the approval_form trio
     * above, so a payload sending only one group leaves the other three fields null.
     */
    @SerializedName("approval_form_menu_view")
    @Expose
    private Integer approvalFormMenuView;
    @SerializedName("approval_form_menu_add")
    @Expose
    private Integer approvalFormMenuAdd;
    @SerializedName("approval_form_menu_edit")
    @Expose
    private Integer approvalFormMenuEdit;
    /**
     * A fractional or non-numeric value under this or any other key here makes Gson throw
     * JsonSyntaxException for the whole object, rather than just leaving the one field null.
     */
    @SerializedName("dot_message_status")
    @Expose
    private Integer dotMessageStatus;
    /**
     * The key is product_based_on_currency while the field and accessors leave out "on", so search
     * by the key, not the getter name, when tracing where this value comes from.
     */
    @SerializedName("product_based_on_currency")
    @Expose
    private Integer productBasedCurrency;
    @SerializedName("deal_estimated_value_edit")
    @Expose
    private Integer dealEstimatedValueEdit;
    /**
     * View, add and edit are three separate fields. For example, a payload carrying only
     * product_view 1 gives getProductView() 1, while getProductAdd() and getProductEdit() return
     * null, not 0.
     */
    @SerializedName("product_view")
    @Expose
    private Integer productView;
    @SerializedName("product_add")
    @Expose
    private Integer productAdd;
    @SerializedName("product_edit")
    @Expose
    private Integer productEdit;
    /**
     * User values are read from user_view, user_add and user_edit wherever they appear in the JSON
     * object, because Gson matches by key, not by position.
     */
    @SerializedName("user_view")
    @Expose
    private Integer userView;
    @SerializedName("user_add")
    @Expose
    private Integer userAdd;
    @SerializedName("user_edit")
    @Expose
    private Integer userEdit;
    @SerializedName("customer_view")
    @Expose
    private Integer customerView;
    @SerializedName("customer_add")
    @Expose
    private Integer customerAdd;
    @SerializedName("customer_edit")
    @Expose
    private Integer customerEdit;
    @SerializedName("lead_view")
    @Expose
    private Integer leadView;
    @SerializedName("lead_add")
    @Expose
    private Integer leadAdd;
    @SerializedName("lead_edit")
    @Expose
    private Integer leadEdit;
    @SerializedName("task_view")
    @Expose
    private Integer taskView;
    @SerializedName("task_add")
    @Expose
    private Integer taskAdd;
    @SerializedName("dpr_view")
    @Expose
    private Integer dprView;
    @SerializedName("visit_view")
    @Expose
    private Integer visitView;
    @SerializedName("visit_schedule")
    @Expose
    private Integer visitSchedule;
    @SerializedName("purchase_view")
    @Expose
    private Integer purchaseView;
    @SerializedName("purchase_add")
    @Expose
    private Integer purchaseAdd;
    @SerializedName("order_view")
    @Expose
    private Integer orderView;
    /**
     * The order approval values sit alongside order_view as independent keys, and none of the
     * three is read, set or defaulted from another.
     */
    @SerializedName("order_payment_approve")
    @Expose
    private Integer orderPaymentApprove;
    @SerializedName("order_delivery_approve")
    @Expose
    private Integer orderDeliveryApprove;
    @SerializedName("invoice_view")
    @Expose
    private Integer invoiceView;
    @SerializedName("invoice_record_payment")
    @Expose
    private Integer invoiceRecordPayment;
    /**
     * Each of the four expense keys is optional, so a response can carry any subset and the rest
     * stay null.
     */
    @SerializedName("expense_add")
    @Expose
    private Integer expenseAdd;
    @SerializedName("expense_view")
    @Expose
    private Integer expenseView;
    @SerializedName("expense_approve")
    @Expose
    private Integer expenseApprove;
    @SerializedName("expense_claim")
    @Expose
    private Integer expenseClaim;
    @SerializedName("service_job_view")
    @Expose
    private Integer serviceJobView;
    @SerializedName("service_job_add")
    @Expose
    private Integer serviceJobAdd;
    @SerializedName("service_job_edit")
    @Expose
    private Integer serviceJobEdit;
    /**
     * Gson needs these three oppurtunity_ key strings to match the payload text exactly, so they
     * can only change together with what the server sends.
     */
    @SerializedName("oppurtunity_view")
    @Expose
    private Integer oppurtunityView;
    @SerializedName("oppurtunity_add")
    @Expose
    private Integer oppurtunityAdd;
    @SerializedName("oppurtunity_edit")
    @Expose
    private Integer oppurtunityEdit;
    @SerializedName("form_view")
    @Expose
    private Integer formView;
    @SerializedName("form_add")
    @Expose
    private Integer formAdd;
    @SerializedName("form_edit")
    @Expose
    private Integer formEdit;
    /**
     * Like every field here, leaveApply starts null on a new instance and stays null until Gson or
     * setLeaveApply assigns it.
     */
    @SerializedName("leave_apply")
    @Expose
    private Integer leaveApply;
    @SerializedName("leave_approve")
    @Expose
    private Integer leaveApprove;
    @SerializedName("stock_view")
    @Expose
    private Integer stockView;
    @SerializedName("stock_add")
    @Expose
    private Integer stockAdd;
    @SerializedName("distributor_view")
    @Expose
    private Integer distributorView;
    @SerializedName("distributor_add")
    @Expose
    private Integer distributorAdd;
    @SerializedName("distributor_edit")
    @Expose
    private Integer distributorEdit;
    /**
     * The entries from start_beat to call_history_view each have a single key, so there is no add
     * or edit counterpart to consult for them.
     */
    @SerializedName("start_beat")
    @Expose
    private Integer startBeat;
    @SerializedName("attendance_view")
    @Expose
    private Integer attendanceView;
    @SerializedName("live_track_view")
    @Expose
    private Integer liveTrackView;
    @SerializedName("broadcast_view")
    @Expose
    private Integer broadcastView;
    @SerializedName("call_history_view")
    @Expose
    private Integer callHistoryView;
    @SerializedName("account_view")
    @Expose
    private Integer accountView;
    @SerializedName("account_add")
    @Expose
    private Integer accountAdd;
    @SerializedName("account_edit")
    @Expose
    private Integer accountEdit;
    /**
     * These keys carry a menu segment, contacts_menu_view and contacts_menu_add, that the field
     * and accessor names drop, unlike formMenu and approvalFormMenu, which keep it.
     */
    @SerializedName("contacts_menu_view")
    @Expose
    private Integer contactsView;
    @SerializedName("contacts_menu_add")
    @Expose
    private Integer contactsAdd;
    @SerializedName("lost_won_update")
    @Expose
    private Integer lostWonUpdate;
    /**
     * This key is camelCase and equal to the field name, unlike the snake_case keys around it.
     * Gson still goes by the annotation, so a snake_case spelling in the payload would not match.
     */
    @SerializedName("dealForCustomerOrLeadStatus")
    @Expose
    private Integer dealForCustomerOrLeadStatus;
    @SerializedName("form_menu_view")
    @Expose
    private Integer formMenuView;
    @SerializedName("form_menu_add")
    @Expose
    private Integer formMenuAdd;
    @SerializedName("form_menu_edit")
    @Expose
    private Integer formMenuEdit;
    /**
     * The two mobile mask values come from separate keys for leads and customers, and neither
     * getter falls back to the other when its own value is null.
     */
    @SerializedName("lead_mobile_mask")
    @Expose
    private Integer leadMobileMask;
    @SerializedName("customer_mobile_mask")
    @Expose
    private Integer customerMobileMask;
    /**
     * The key outbound_enabled is one word, while the field and accessors spell OutBound with a
     * capital B.
     */
    @SerializedName("outbound_enabled")
    @Expose
    private Integer outBoundEnabled;
    @SerializedName("visit_draft_status")
    @Expose
    private Integer visitDraftStatus;
    /**
     * The last block of status values is typed Integer like the rest, so the class draws no line
     * between status codes and other entries, and any int or null fits.
     */
    @SerializedName("team_customisation_status")
    @Expose
    private Integer teamCustomisationStatus;
    @SerializedName("cibil_module_status")
    @Expose
    private Integer cibilModuleStatus;
    @SerializedName("agora_module_status")
    @Expose
    private Integer agoraModuleStatus;

    /**
     * Returns the stored reference unchanged. When the key was missing or null this is null, and
     * assigning it to an int throws NullPointerException.
     */
    public Integer getApprovalFormView() {
        return approvalFormView;
    }

    /**
     * Accepts any Integer, including null or negatives, without checking. With Gson's default
     * settings, a field set to null is left out of the next serialized output.
     */
    public void setApprovalFormView(Integer approvalFormView) {
        this.approvalFormView = approvalFormView;
    }

    public Integer getApprovalFormAdd() {
        return approvalFormAdd;
    }

    public void setApprovalFormAdd(Integer approvalFormAdd) {
        this.approvalFormAdd = approvalFormAdd;
    }

    public Integer getApprovalFormEdit() {
        return approvalFormEdit;
    }

    public void setApprovalFormEdit(Integer approvalFormEdit) {
        this.approvalFormEdit = approvalFormEdit;
    }

    public Integer getApprovalFormMenuView() {
        return approvalFormMenuView;
    }

    public void setApprovalFormMenuView(Integer approvalFormMenuView) {
        this.approvalFormMenuView = approvalFormMenuView;
    }

    public Integer getApprovalFormMenuAdd() {
        return approvalFormMenuAdd;
    }

    public void setApprovalFormMenuAdd(Integer approvalFormMenuAdd) {
        this.approvalFormMenuAdd = approvalFormMenuAdd;
    }

    public Integer getApprovalFormMenuEdit() {
        return approvalFormMenuEdit;
    }

    public void setApprovalFormMenuEdit(Integer approvalFormMenuEdit) {
        this.approvalFormMenuEdit = approvalFormMenuEdit;
    }

    public Integer getDotMessageStatus() {
        return dotMessageStatus;
    }

    /**
     * Gson's reflective adapter writes fields directly rather than through setters, so logic added
     * to a setter here would not run while a response is parsed.
     */
    public void setDotMessageStatus(Integer dotMessageStatus) {
        this.dotMessageStatus = dotMessageStatus;
    }

    /**
     * Serialization also reads the field itself rather than calling this getter, so a getter that
     * computed or defaulted a value would change what callers see but not the JSON.
     */
    public Integer getProductBasedCurrency() {
        return productBasedCurrency;
    }

    public void setProductBasedCurrency(Integer productBasedCurrency) {
        this.productBasedCurrency = productBasedCurrency;
    }

    public Integer getDealEstimatedValueEdit() {
        return dealEstimatedValueEdit;
    }

    public void setDealEstimatedValueEdit(Integer dealEstimatedValueEdit) {
        this.dealEstimatedValueEdit = dealEstimatedValueEdit;
    }

    public Integer getProductView() {
        return productView;
    }

    public void setProductView(Integer productView) {
        this.productView = productView;
    }

    public Integer getProductAdd() {
        return productAdd;
    }

    public void setProductAdd(Integer productAdd) {
        this.productAdd = productAdd;
    }

    public Integer getProductEdit() {
        return productEdit;
    }

    public void setProductEdit(Integer productEdit) {
        this.productEdit = productEdit;
    }

    /**
     * Fields are plain and unsynchronised, so a value set on one thread is not guaranteed to be
     * visible to another without external synchronisation or a safe hand-off of the instance.
     */
    public Integer getUserView() {
        return userView;
    }

    public void setUserView(Integer userView) {
        this.userView = userView;
    }

    public Integer getUserAdd() {
        return userAdd;
    }

    public void setUserAdd(Integer userAdd) {
        this.userAdd = userAdd;
    }

    public Integer getUserEdit() {
        return userEdit;
    }

    public void setUserEdit(Integer userEdit) {
        this.userEdit = userEdit;
    }

    /**
     * The class keeps Object's equals and hashCode, so two instances holding identical values
     * compare unequal and cannot be matched by content in a set or map.
     */
    public Integer getCustomerView() {
        return customerView;
    }

    public void setCustomerView(Integer customerView) {
        this.customerView = customerView;
    }

    public Integer getCustomerAdd() {
        return customerAdd;
    }

    public void setCustomerAdd(Integer customerAdd) {
        this.customerAdd = customerAdd;
    }

    public Integer getCustomerEdit() {
        return customerEdit;
    }

    public void setCustomerEdit(Integer customerEdit) {
        this.customerEdit = customerEdit;
    }

    /**
     * Compare results with equals, or after a null check with intValue. Using == on two Integer
     * objects compares references and can give false for equal values outside the cached range of
     * -128 to 127.
     */
    public Integer getLeadView() {
        return leadView;
    }

    public void setLeadView(Integer leadView) {
        this.leadView = leadView;
    }

    public Integer getLeadAdd() {
        return leadAdd;
    }

    public void setLeadAdd(Integer leadAdd) {
        this.leadAdd = leadAdd;
    }

    public Integer getLeadEdit() {
        return leadEdit;
    }

    public void setLeadEdit(Integer leadEdit) {
        this.leadEdit = leadEdit;
    }

    public Integer getTaskView() {
        return taskView;
    }

    public void setTaskView(Integer taskView) {
        this.taskView = taskView;
    }

    public Integer getTaskAdd() {
        return taskAdd;
    }

    public void setTaskAdd(Integer taskAdd) {
        this.taskAdd = taskAdd;
    }

    public Integer getDprView() {
        return dprView;
    }

    public void setDprView(Integer dprView) {
        this.dprView = dprView;
    }

    public Integer getVisitView() {
        return visitView;
    }

    public void setVisitView(Integer visitView) {
        this.visitView = visitView;
    }

    public Integer getVisitSchedule() {
        return visitSchedule;
    }

    public void setVisitSchedule(Integer visitSchedule) {
        this.visitSchedule = visitSchedule;
    }

    public Integer getPurchaseView() {
        return purchaseView;
    }

    public void setPurchaseView(Integer purchaseView) {
        this.purchaseView = purchaseView;
    }

    public Integer getPurchaseAdd() {
        return purchaseAdd;
    }

    public void setPurchaseAdd(Integer purchaseAdd) {
        this.purchaseAdd = purchaseAdd;
    }

    public Integer getOrderView() {
        return orderView;
    }

    public void setOrderView(Integer orderView) {
        this.orderView = orderView;
    }

    /**
     * Worked case: parsing an object with order_view 1 and no order_payment_approve key gives
     * getOrderView() 1 and getOrderPaymentApprove() null. A caller then testing
     * getOrderPaymentApprove() == 1 unboxes that null and throws instead of reading false.
     */
    public Integer getOrderPaymentApprove() {
        return orderPaymentApprove;
    }

    public void setOrderPaymentApprove(Integer orderPaymentApprove) {
        this.orderPaymentApprove = orderPaymentApprove;
    }

    public Integer getOrderDeliveryApprove() {
        return orderDeliveryApprove;
    }

    public void setOrderDeliveryApprove(Integer orderDeliveryApprove) {
        this.orderDeliveryApprove = orderDeliveryApprove;
    }

    public Integer getInvoiceView() {
        return invoiceView;
    }

    public void setInvoiceView(Integer invoiceView) {
        this.invoiceView = invoiceView;
    }

    public Integer getInvoiceRecordPayment() {
        return invoiceRecordPayment;
    }

    public void setInvoiceRecordPayment(Integer invoiceRecordPayment) {
        this.invoiceRecordPayment = invoiceRecordPayment;
    }

    public Integer getExpenseAdd() {
        return expenseAdd;
    }

    public void setExpenseAdd(Integer expenseAdd) {
        this.expenseAdd = expenseAdd;
    }

    public Integer getExpenseView() {
        return expenseView;
    }

    public void setExpenseView(Integer expenseView) {
        this.expenseView = expenseView;
    }

    public Integer getExpenseApprove() {
        return expenseApprove;
    }

    public void setExpenseApprove(Integer expenseApprove) {
        this.expenseApprove = expenseApprove;
    }

    /**
     * Missing and explicit null cannot be told apart after parsing, because expense_claim absent
     * and expense_claim null both make this return null.
     */
    public Integer getExpenseClaim() {
        return expenseClaim;
    }

    public void setExpenseClaim(Integer expenseClaim) {
        this.expenseClaim = expenseClaim;
    }

    public Integer getServiceJobView() {
        return serviceJobView;
    }

    public void setServiceJobView(Integer serviceJobView) {
        this.serviceJobView = serviceJobView;
    }

    public Integer getServiceJobAdd() {
        return serviceJobAdd;
    }

    /**
     * Setting a value does not touch the sibling service job fields, so updating view, add and
     * edit together takes three separate calls.
     */
    public void setServiceJobAdd(Integer serviceJobAdd) {
        this.serviceJobAdd = serviceJobAdd;
    }

    public Integer getServiceJobEdit() {
        return serviceJobEdit;
    }

    public void setServiceJobEdit(Integer serviceJobEdit) {
        this.serviceJobEdit = serviceJobEdit;
    }

    public Integer getOppurtunityView() {
        return oppurtunityView;
    }

    public void setOppurtunityView(Integer oppurtunityView) {
        this.oppurtunityView = oppurtunityView;
    }

    public Integer getOppurtunityAdd() {
        return oppurtunityAdd;
    }

    public void setOppurtunityAdd(Integer oppurtunityAdd) {
        this.oppurtunityAdd = oppurtunityAdd;
    }

    public Integer getOppurtunityEdit() {
        return oppurtunityEdit;
    }

    public void setOppurtunityEdit(Integer oppurtunityEdit) {
        this.oppurtunityEdit = oppurtunityEdit;
    }

    public Integer getFormView() {
        return formView;
    }

    public void setFormView(Integer formView) {
        this.formView = formView;
    }

    public Integer getFormAdd() {
        return formAdd;
    }

    public void setFormAdd(Integer formAdd) {
        this.formAdd = formAdd;
    }

    public Integer getFormEdit() {
        return formEdit;
    }

    public void setFormEdit(Integer formEdit) {
        this.formEdit = formEdit;
    }

    public Integer getLeaveApply() {
        return leaveApply;
    }

    public void setLeaveApply(Integer leaveApply) {
        this.leaveApply = leaveApply;
    }

    public Integer getLeaveApprove() {
        return leaveApprove;
    }

    public void setLeaveApprove(Integer leaveApprove) {
        this.leaveApprove = leaveApprove;
    }

    public Integer getStockView() {
        return stockView;
    }

    public void setStockView(Integer stockView) {
        this.stockView = stockView;
    }

    public Integer getStockAdd() {
        return stockAdd;
    }

    public void setStockAdd(Integer stockAdd) {
        this.stockAdd = stockAdd;
    }

    public Integer getDistributorView() {
        return distributorView;
    }

    public void setDistributorView(Integer distributorView) {
        this.distributorView = distributorView;
    }

    public Integer getDistributorAdd() {
        return distributorAdd;
    }

    public void setDistributorAdd(Integer distributorAdd) {
        this.distributorAdd = distributorAdd;
    }

    public Integer getDistributorEdit() {
        return distributorEdit;
    }

    public void setDistributorEdit(Integer distributorEdit) {
        this.distributorEdit = distributorEdit;
    }

    /**
     * startBeat is a plain stored value like the rest, so reading it has no side effect and
     * returns whatever was last parsed or set.
     */
    public Integer getStartBeat() {
        return startBeat;
    }

    public void setStartBeat(Integer startBeat) {
        this.startBeat = startBeat;
    }

    public Integer getAttendanceView() {
        return attendanceView;
    }

    public void setAttendanceView(Integer attendanceView) {
        this.attendanceView = attendanceView;
    }

    public Integer getLiveTrackView() {
        return liveTrackView;
    }

    public void setLiveTrackView(Integer liveTrackView) {
        this.liveTrackView = liveTrackView;
    }

    public Integer getBroadcastView() {
        return broadcastView;
    }

    public void setBroadcastView(Integer broadcastView) {
        this.broadcastView = broadcastView;
    }

    public Integer getCallHistoryView() {
        return callHistoryView;
    }

    public void setCallHistoryView(Integer callHistoryView) {
        this.callHistoryView = callHistoryView;
    }

    /**
     * Account accessors apply no defaulting. A caller wanting 0 when a value is absent must write
     * something like getAccountView() == null ? 0 : getAccountView().
     */
    public Integer getAccountView() {
        return accountView;
    }

    public void setAccountView(Integer accountView) {
        this.accountView = accountView;
    }

    public Integer getAccountAdd() {
        return accountAdd;
    }

    public void setAccountAdd(Integer accountAdd) {
        this.accountAdd = accountAdd;
    }

    public Integer getAccountEdit() {
        return accountEdit;
    }

    public void setAccountEdit(Integer accountEdit) {
        this.accountEdit = accountEdit;
    }

    public Integer getContactsView() {
        return contactsView;
    }

    public void setContactsView(Integer contactsView) {
        this.contactsView = contactsView;
    }

    public Integer getContactsAdd() {
        return contactsAdd;
    }

    public void setContactsAdd(Integer contactsAdd) {
        this.contactsAdd = contactsAdd;
    }

    public Integer getLostWonUpdate() {
        return lostWonUpdate;
    }

    public void setLostWonUpdate(Integer lostWonUpdate) {
        this.lostWonUpdate = lostWonUpdate;
    }

    /**
     * Returns the value parsed from the camelCase key noted at its field, or null when the payload
     * used any other spelling.
     */
    public Integer getDealForCustomerOrLeadStatus() {
        return dealForCustomerOrLeadStatus;
    }

    public void setDealForCustomerOrLeadStatus(Integer dealForCustomerOrLeadStatus) {
        this.dealForCustomerOrLeadStatus = dealForCustomerOrLeadStatus;
    }

    public Integer getFormMenuView() {
        return formMenuView;
    }

    public void setFormMenuView(Integer formMenuView) {
        this.formMenuView = formMenuView;
    }

    public Integer getFormMenuAdd() {
        return formMenuAdd;
    }

    public void setFormMenuAdd(Integer formMenuAdd) {
        this.formMenuAdd = formMenuAdd;
    }

    public Integer getFormMenuEdit() {
        return formMenuEdit;
    }

    public void setFormMenuEdit(Integer formMenuEdit) {
        this.formMenuEdit = formMenuEdit;
    }

    /**
     * Mask values are only returned as numbers, and nothing in this class applies masking to any
     * phone number.
     */
    public Integer getLeadMobileMask() {
        return leadMobileMask;
    }

    public void setLeadMobileMask(Integer leadMobileMask) {
        this.leadMobileMask = leadMobileMask;
    }

    public Integer getCustomerMobileMask() {
        return customerMobileMask;
    }

    public void setCustomerMobileMask(Integer customerMobileMask) {
        this.customerMobileMask = customerMobileMask;
    }

    public Integer getOutBoundEnabled() {
        return outBoundEnabled;
    }

    public void setOutBoundEnabled(Integer outBoundEnabled) {
        this.outBoundEnabled = outBoundEnabled;
    }

    public Integer getVisitDraftStatus() {
        return visitDraftStatus;
    }

    public void setVisitDraftStatus(Integer visitDraftStatus) {
        this.visitDraftStatus = visitDraftStatus;
    }

    public Integer getTeamCustomisationStatus() {
        return teamCustomisationStatus;
    }

    public void setTeamCustomisationStatus(Integer teamCustomisationStatus) {
        this.teamCustomisationStatus = teamCustomisationStatus;
    }

    /**
     * The final status getters, like all the others here, return the parsed Integer unchanged, so
     * a server value outside any expected range reaches the caller as sent.
     */
    public Integer getCibilModuleStatus() {
        return cibilModuleStatus;
    }

    public void setCibilModuleStatus(Integer cibilModuleStatus) {
        this.cibilModuleStatus = cibilModuleStatus;
    }

    public Integer getAgoraModuleStatus() {
        return agoraModuleStatus;
    }

    /**
     * The class declares no constructor, so Gson uses the implicit no-argument one. Adding only a
     * constructor with parameters makes Gson allocate instances without running that constructor
     * or any field initialisers.
     */
    public void setAgoraModuleStatus(Integer agoraModuleStatus) {
        this.agoraModuleStatus = agoraModuleStatus;
    }

}
