/*
 * Holds one user's permission and feature switches as plain fields. Each field has one getter and
 * one setter, so other code can read a flag before it shows or allows an action. Apart from
 * dealForCustomerOrLeadStatus, which is an int, every field is a boolean. With no constructor or
 * initializers, a fresh instance starts with all flags false and that int at 0. The accessors do
 * no checks or derivation: each reads or writes exactly one field, so the object is only as
 * correct as whatever filled it.
 */
package com.selvitia.toolyt.models;

/**
 * No annotations or constructor are declared, and the fields are package-private, so classes in
 * this package can read or write them directly and bypass the setters.
 */
public class PrivilegesModel {
    /**
     * Switches that belong to no single module; leaveApply and leaveApprove are stored apart, so a
     * user can hold either right without the other.
     */
    boolean dealEstimatedValueEdit, outBoundEnabled, leadMobileMask, customerMobileMask, leaveApply, leaveApprove;

    /**
     * User management rights; add, edit and view are independent, so a state such as edit true
     * with view false is held without complaint.
     */
    boolean userAdd, userEdit, userView;

    /**
     * Deal and product behaviour switches rather than module rights; productBasedOnCurrency is
     * declared here, though its accessors come first in the method list.
     */
    boolean lostWonUpdate, productPricingStatus, productMandatoryStatus, productBasedOnCurrency;

    /**
     * Customer rights; any rule tying them together, such as needing view before edit, has to be
     * applied by the caller because nothing here enforces it.
     */
    boolean customerAdd, customerEdit, customerView;

    /**
     * Lead rights; the view, add, edit order of declaration differs from the user group, which
     * does not matter because every flag is reached by name.
     */
    boolean leadView, leadAdd, leadEdit;

    /**
     * Product module rights, separate from the product behaviour switches declared above.
     */
    boolean productView, productAdd, productEdit;

    /**
     * Service job rights; a fresh instance denies all three until setters run.
     */
    boolean serviceJobView, serviceJobAdd, serviceJobEdit;

    /**
     * Account rights, declared as view, edit, add in the same order as their accessors below.
     */
    boolean accountView, accountEdit, accountAdd;

    /**
     * Distributor rights, each with its own getter and setter and no link between them.
     */
    boolean distributorView, distributorAdd, distributorEdit;

    /**
     * A lone flag with no matching view, add or edit variants.
     */
    boolean startBeat;

    boolean callLogView;

    /**
     * Form rights, kept apart from the formMenu and approvalForm flags further down; the sets are
     * read and written independently.
     */
    boolean formView, formEdit, formAdd;

    /**
     * Stock has only view and add; no edit flag exists for it.
     */
    boolean stockView, stockAdd;

    /**
     * Order viewing plus two approval rights, so payment approval and delivery approval can be
     * granted separately.
     */
    boolean orderView, orderPaymentApprove, orderDeliveryApprove;

    /**
     * Invoice viewing and payment recording are separate grants.
     */
    boolean invoiceView, invoiceRecordPayment;

    /**
     * Expense rights with attendanceApprove declared among them; its getter and setter sit between
     * isExpenseApprove and setExpenseApprove.
     */
    boolean expenseView, expenseAdd, expenseApprove, attendanceApprove, expenseClaim;

    /**
     * Tasks have view and add only.
     */
    boolean taskView, taskAdd;

    /**
     * A view flag that stands alone, with no add or edit counterpart.
     */
    boolean dprView;

    /**
     * Viewing visits and scheduling them are separate grants.
     */
    boolean visitView, visitSchedule;

    /**
     * Declared apart from attendanceApprove, so viewing attendance and approving it are set
     * independently.
     */
    boolean attendanceView;

    /**
     * Opportunity rights in the usual view, add, edit pattern.
     */
    boolean opportunityView, opportunityAdd, opportunityEdit;

    /**
     * broadCastView and liveTrackView each stand alone as view-only flags.
     */
    boolean broadCastView;

    boolean liveTrackView;

    /**
     * Contacts have add and view only, declared with add first; neither depends on the other.
     */
    boolean contactsAdd, contactsView;

    /**
     * The only int field, so its getter is getDealForCustomerOrLeadStatus rather than an
     * is-prefixed one; it reads 0 until set, and no range of values is checked.
     */
    int dealForCustomerOrLeadStatus;

    /**
     * Form menu rights, independent of formView, formAdd and formEdit.
     */
    boolean formMenuView, formMenuAdd, formMenuEdit;

    /**
     * Named as statuses but stored as plain booleans like the rest, defaulting to false.
     */
    boolean visitDraftStatus, teamCustomisationStatus, dotMessageStatus;

    boolean cibilModuleEnabled;

    boolean agoraModuleEnable;

    /**
     * Six independent approval form and approval form menu rights declared in one statement.
     */
    boolean approvalFormView, approvalFormAdd, approvalFormEdit,
            approvalFormMenuView, approvalFormMenuAdd, approvalFormMenuEdit;

    /**
     * Accessors are not ordered like the fields; this pair comes first and the attendanceApprove
     * pair is placed inside the expense pair, which has no effect on behaviour.
     */
    public void setProductBasedOnCurrency(boolean productBasedOnCurrency) {
        this.productBasedOnCurrency = productBasedOnCurrency;
    }

    public boolean isProductBasedOnCurrency() {
        return productBasedOnCurrency;
    }

    /**
     * Each getter from here on returns its stored flag unchanged and each setter overwrites it,
     * with no side effects on other flags.
     */
    public boolean isDealEstimatedValueEdit() {
        return dealEstimatedValueEdit;
    }

    public void setDealEstimatedValueEdit(boolean dealEstimatedValueEdit) {
        this.dealEstimatedValueEdit = dealEstimatedValueEdit;
    }

    public boolean isOutBoundEnabled() {
        return outBoundEnabled;
    }

    public void setOutBoundEnabled(boolean outBoundEnabled) {
        this.outBoundEnabled = outBoundEnabled;
    }

    public boolean isLeadMobileMask() {
        return leadMobileMask;
    }

    public void setLeadMobileMask(boolean leadMobileMask) {
        this.leadMobileMask = leadMobileMask;
    }

    public boolean isCustomerMobileMask() {
        return customerMobileMask;
    }

    public void setCustomerMobileMask(boolean customerMobileMask) {
        this.customerMobileMask = customerMobileMask;
    }

    public boolean isLeaveApply() {
        return leaveApply;
    }

    public void setLeaveApply(boolean leaveApply) {
        this.leaveApply = leaveApply;
    }

    /**
     * Independent of isLeaveApply; checking one says nothing about the other.
     */
    public boolean isLeaveApprove() {
        return leaveApprove;
    }

    public void setLeaveApprove(boolean leaveApprove) {
        this.leaveApprove = leaveApprove;
    }

    /**
     * Product module view right; it is unrelated to productPricingStatus and
     * productMandatoryStatus despite the shared prefix.
     */
    public boolean isProductView() {
        return productView;
    }

    public void setProductView(boolean productView) {
        this.productView = productView;
    }

    public boolean isProductAdd() {
        return productAdd;
    }

    public void setProductAdd(boolean productAdd) {
        this.productAdd = productAdd;
    }

    public boolean isProductEdit() {
        return productEdit;
    }

    public void setProductEdit(boolean productEdit) {
        this.productEdit = productEdit;
    }

    public boolean isUserView() {
        return userView;
    }

    public void setUserView(boolean userView) {
        this.userView = userView;
    }

    public boolean isUserAdd() {
        return userAdd;
    }

    public void setUserAdd(boolean userAdd) {
        this.userAdd = userAdd;
    }

    public boolean isUserEdit() {
        return userEdit;
    }

    public void setUserEdit(boolean userEdit) {
        this.userEdit = userEdit;
    }

    public boolean isCustomerView() {
        return customerView;
    }

    public void setCustomerView(boolean customerView) {
        this.customerView = customerView;
    }

    public boolean isCustomerAdd() {
        return customerAdd;
    }

    public void setCustomerAdd(boolean customerAdd) {
        this.customerAdd = customerAdd;
    }

    public boolean isCustomerEdit() {
        return customerEdit;
    }

    public void setCustomerEdit(boolean customerEdit) {
        this.customerEdit = customerEdit;
    }

    public boolean isLeadView() {
        return leadView;
    }

    public void setLeadView(boolean leadView) {
        this.leadView = leadView;
    }

    public boolean isLeadAdd() {
        return leadAdd;
    }

    public void setLeadAdd(boolean leadAdd) {
        this.leadAdd = leadAdd;
    }

    public boolean isLeadEdit() {
        return leadEdit;
    }

    public void setLeadEdit(boolean leadEdit) {
        this.leadEdit = leadEdit;
    }

    public boolean isOrderView() {
        return orderView;
    }

    public void setOrderView(boolean orderView) {
        this.orderView = orderView;
    }

    /**
     * Payment approval is read separately from order viewing, so a caller wanting both must check
     * both getters.
     */
    public boolean isOrderPaymentApprove() {
        return orderPaymentApprove;
    }

    public void setOrderPaymentApprove(boolean orderPaymentApprove) {
        this.orderPaymentApprove = orderPaymentApprove;
    }

    public boolean isOrderDeliveryApprove() {
        return orderDeliveryApprove;
    }

    public void setOrderDeliveryApprove(boolean orderDeliveryApprove) {
        this.orderDeliveryApprove = orderDeliveryApprove;
    }

    public boolean isInvoiceView() {
        return invoiceView;
    }

    public void setInvoiceView(boolean invoiceView) {
        this.invoiceView = invoiceView;
    }

    public boolean isInvoiceRecordPayment() {
        return invoiceRecordPayment;
    }

    public void setInvoiceRecordPayment(boolean invoiceRecordPayment) {
        this.invoiceRecordPayment = invoiceRecordPayment;
    }

    public boolean isExpenseView() {
        return expenseView;
    }

    public void setExpenseView(boolean expenseView) {
        this.expenseView = expenseView;
    }

    public boolean isExpenseAdd() {
        return expenseAdd;
    }

    public void setExpenseAdd(boolean expenseAdd) {
        this.expenseAdd = expenseAdd;
    }

    public boolean isExpenseApprove() {
        return expenseApprove;
    }

    /**
     * Placed between the expense getter and setter but reads only attendanceApprove, not any
     * expense flag.
     */
    public boolean isAttendanceApprove() {
        return attendanceApprove;
    }

    public void setAttendanceApprove(boolean attendanceApprove) {
        this.attendanceApprove = attendanceApprove;
    }

    public void setExpenseApprove(boolean expenseApprove) {
        this.expenseApprove = expenseApprove;
    }

    public boolean isExpenseClaim() {
        return expenseClaim;
    }

    public void setExpenseClaim(boolean expenseClaim) {
        this.expenseClaim = expenseClaim;
    }

    public boolean isTaskView() {
        return taskView;
    }

    public void setTaskView(boolean taskView) {
        this.taskView = taskView;
    }

    public boolean isTaskAdd() {
        return taskAdd;
    }

    public void setTaskAdd(boolean taskAdd) {
        this.taskAdd = taskAdd;
    }

    public boolean isDprView() {
        return dprView;
    }

    public void setDprView(boolean dprView) {
        this.dprView = dprView;
    }

    public boolean isVisitView() {
        return visitView;
    }

    public void setVisitView(boolean visitView) {
        this.visitView = visitView;
    }

    public boolean isVisitSchedule() {
        return visitSchedule;
    }

    public void setVisitSchedule(boolean visitSchedule) {
        this.visitSchedule = visitSchedule;
    }

    public boolean isAttendanceView() {
        return attendanceView;
    }

    public void setAttendanceView(boolean attendanceView) {
        this.attendanceView = attendanceView;
    }

    public boolean isServiceJobView() {
        return serviceJobView;
    }

    public void setServiceJobView(boolean serviceJobView) {
        this.serviceJobView = serviceJobView;
    }

    public boolean isServiceJobAdd() {
        return serviceJobAdd;
    }

    public void setServiceJobAdd(boolean serviceJobAdd) {
        this.serviceJobAdd = serviceJobAdd;
    }

    public boolean isServiceJobEdit() {
        return serviceJobEdit;
    }

    public void setServiceJobEdit(boolean serviceJobEdit) {
        this.serviceJobEdit = serviceJobEdit;
    }

    public boolean isBroadCastView() {
        return broadCastView;
    }

    public void setBroadCastView(boolean broadCastView) {
        this.broadCastView = broadCastView;
    }

    public boolean isLiveTrackView() {
        return liveTrackView;
    }

    public void setLiveTrackView(boolean liveTrackView) {
        this.liveTrackView = liveTrackView;
    }

    public boolean isOpportunityView() {
        return opportunityView;
    }

    public void setOpportunityView(boolean opportunityView) {
        this.opportunityView = opportunityView;
    }

    public boolean isOpportunityAdd() {
        return opportunityAdd;
    }

    public void setOpportunityAdd(boolean opportunityAdd) {
        this.opportunityAdd = opportunityAdd;
    }

    public boolean isOpportunityEdit() {
        return opportunityEdit;
    }

    public void setOpportunityEdit(boolean opportunityEdit) {
        this.opportunityEdit = opportunityEdit;
    }

    public boolean isCallLogView() {
        return callLogView;
    }

    public void setCallLogView(boolean callLogView) {
        this.callLogView = callLogView;
    }

    public boolean isStockView() {
        return stockView;
    }

    public void setStockView(boolean stockView) {
        this.stockView = stockView;
    }

    public boolean isStockAdd() {
        return stockAdd;
    }

    public void setStockAdd(boolean stockAdd) {
        this.stockAdd = stockAdd;
    }

    public boolean isFormView() {
        return formView;
    }

    public void setFormView(boolean formView) {
        this.formView = formView;
    }

    public boolean isFormAdd() {
        return formAdd;
    }

    public void setFormAdd(boolean formAdd) {
        this.formAdd = formAdd;
    }

    public boolean isFormEdit() {
        return formEdit;
    }

    public void setFormEdit(boolean formEdit) {
        this.formEdit = formEdit;
    }

    public boolean isDistributorView() {
        return distributorView;
    }

    public void setDistributorView(boolean distributorView) {
        this.distributorView = distributorView;
    }

    public boolean isDistributorAdd() {
        return distributorAdd;
    }

    public void setDistributorAdd(boolean distributorAdd) {
        this.distributorAdd = distributorAdd;
    }

    public boolean isDistributorEdit() {
        return distributorEdit;
    }

    public void setDistributorEdit(boolean distributorEdit) {
        this.distributorEdit = distributorEdit;
    }

    public boolean isStartBeat() {
        return startBeat;
    }

    public void setStartBeat(boolean startBeat) {
        this.startBeat = startBeat;
    }

    public boolean isAccountView() {
        return accountView;
    }

    public void setAccountView(boolean accountView) {
        this.accountView = accountView;
    }

    public boolean isAccountEdit() {
        return accountEdit;
    }

    public void setAccountEdit(boolean accountEdit) {
        this.accountEdit = accountEdit;
    }

    public boolean isAccountAdd() {
        return accountAdd;
    }

    public void setAccountAdd(boolean accountAdd) {
        this.accountAdd = accountAdd;
    }

    public boolean isContactsAdd() {
        return contactsAdd;
    }

    public void setContactsAdd(boolean contactsAdd) {
        this.contactsAdd = contactsAdd;
    }

    public boolean isContactsView() {
        return contactsView;
    }

    public void setContactsView(boolean contactsView) {
        this.contactsView = contactsView;
    }

    public boolean isLostWonUpdate() {
        return lostWonUpdate;
    }

    public void setLostWonUpdate(boolean lostWonUpdate) {
        this.lostWonUpdate = lostWonUpdate;
    }

    public boolean isProductPricingStatus() {
        return productPricingStatus;
    }

    public void setProductPricingStatus(boolean productPricingStatus) {
        this.productPricingStatus = productPricingStatus;
    }

    public boolean isProductMandatoryStatus() {
        return productMandatoryStatus;
    }

    public void setProductMandatoryStatus(boolean productMandatoryStatus) {
        this.productMandatoryStatus = productMandatoryStatus;
    }

    /**
     * Returns the last stored int, or 0 on an instance never set, so callers cannot tell an unset
     * value from an explicit 0.
     */
    public int getDealForCustomerOrLeadStatus() {
        return dealForCustomerOrLeadStatus;
    }

    /**
     * Stores any int as given, negative values included.
     */
    public void setDealForCustomerOrLeadStatus(int dealForCustomerOrLeadStatus) {
        this.dealForCustomerOrLeadStatus = dealForCustomerOrLeadStatus;
    }

    public boolean isFormMenuView() {
        return formMenuView;
    }

    public void setFormMenuView(boolean formMenuView) {
        this.formMenuView = formMenuView;
    }

    public boolean isFormMenuAdd() {
        return formMenuAdd;
    }

    public void setFormMenuAdd(boolean formMenuAdd) {
        this.formMenuAdd = formMenuAdd;
    }

    public boolean isFormMenuEdit() {
        return formMenuEdit;
    }

    public void setFormMenuEdit(boolean formMenuEdit) {
        this.formMenuEdit = formMenuEdit;
    }

    public boolean isVisitDraftStatus() {
        return visitDraftStatus;
    }

    public void setVisitDraftStatus(boolean visitDraftStatus) {
        this.visitDraftStatus = visitDraftStatus;
    }

    public boolean isTeamCustomisationStatus() {
        return teamCustomisationStatus;
    }

    public void setTeamCustomisationStatus(boolean teamCustomisationStatus) {
        this.teamCustomisationStatus = teamCustomisationStatus;
    }

    public boolean isDotMessageStatus() {
        return dotMessageStatus;
    }

    public void setDotMessageStatus(boolean dotMessageStatus) {
        this.dotMessageStatus = dotMessageStatus;
    }

    public boolean isCibilModuleEnabled() {
        return cibilModuleEnabled;
    }

    public void setCibilModuleEnabled(boolean cibilModuleEnabled) {
        this.cibilModuleEnabled = cibilModuleEnabled;
    }

    public boolean isAgoraModuleEnable() {
        return agoraModuleEnable;
    }

    public void setAgoraModuleEnable(boolean agoraModuleEnable) {
        this.agoraModuleEnable = agoraModuleEnable;
    }

    public boolean isApprovalFormView() {
        return approvalFormView;
    }

    public void setApprovalFormView(boolean approvalFormView) {
        this.approvalFormView = approvalFormView;
    }

    public boolean isApprovalFormAdd() {
        return approvalFormAdd;
    }

    public void setApprovalFormAdd(boolean approvalFormAdd) {
        this.approvalFormAdd = approvalFormAdd;
    }

    public boolean isApprovalFormEdit() {
        return approvalFormEdit;
    }

    public void setApprovalFormEdit(boolean approvalFormEdit) {
        this.approvalFormEdit = approvalFormEdit;
    }

    /**
     * The menu variants of approval form rights are separate fields from approvalFormView,
     * approvalFormAdd and approvalFormEdit.
     */
    public boolean isApprovalFormMenuView() {
        return approvalFormMenuView;
    }

    public void setApprovalFormMenuView(boolean approvalFormMenuView) {
        this.approvalFormMenuView = approvalFormMenuView;
    }

    public boolean isApprovalFormMenuAdd() {
        return approvalFormMenuAdd;
    }

    public void setApprovalFormMenuAdd(boolean approvalFormMenuAdd) {
        this.approvalFormMenuAdd = approvalFormMenuAdd;
    }

    public boolean isApprovalFormMenuEdit() {
        return approvalFormMenuEdit;
    }

    /**
     * Last accessor; adding a new privilege means adding its field plus a getter and setter, since
     * none are generated here.
     */
    public void setApprovalFormMenuEdit(boolean approvalFormMenuEdit) {
        this.approvalFormMenuEdit = approvalFormMenuEdit;
    }
}
