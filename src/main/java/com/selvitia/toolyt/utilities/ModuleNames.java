/*
 * Builds the lists of menu entries (id, title, icon) for the app's main menu, its add menu, and
 * the action menus and detail tabs of a lead, customer or deal. Each method fills parallel arrays
 * of icons and labels into MenuModel objects, then drops the entries the current user or record
 * may not see. Privileges and configurable labels come from RealmController, and some menus also
 * read static flags held on LeadDetailsActivity. The main and add menus filter by scanning every
 * entry and switching on its id, while the record menus remove fixed positions from the highest
 * index down. Nothing is cached: each call builds a fresh list, so the result reflects the
 * privileges stored at that moment.
 */
package com.selvitia.toolyt.utilities;

import android.app.Activity;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.LeadDetailsActivity;
import com.selvitia.toolyt.models.LeadDetailsModel;
import com.selvitia.toolyt.models.MenuModel;
import com.selvitia.toolyt.models.OpportunityDetailsModel;
import com.selvitia.toolyt.realmDB.RealmController;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static builders and has no fields, so calls share no state inside this class.
 */
public class ModuleNames {

    /**
     * Returns the main menu for the signed-in user. The id of each entry, not its position,
     * selects the rule in the switch, so both orderings below share one set of rules. Ids 4, 12
     * and 20 have no check, and id 17 depends on the user's connect status rather than on a
     * privilege.
     */
    public static List<MenuModel> getModuleNames(Activity activity) {

        // Icons for the default ordering. Position k here pairs with labels[k] and id[k], so the
        // three arrays must stay the same length (21 each) and in step.
        int[] icon = new int[]{
                R.drawable.ic_contact_1, R.drawable.ic_leads_1, R.drawable.ic_customers_1, R.drawable.ic_accounts_1, R.drawable.ic_customers_1,
                R.drawable.ic_deals_1, R.drawable.ic_order_1, R.drawable.ic_task_1,
                R.drawable.ic_jobs_1,
                R.drawable.ic_stock_1, R.drawable.ic_forms_1, R.drawable.ic_list_1, R.drawable.ic_connect_1,
                R.drawable.ic_broadcast_1, R.drawable.ic_products_details, R.drawable.ic_expenses_1, R.drawable.ic_leaves_1,
                R.drawable.ic_attandence_1, R.drawable.ic_dpr_1, R.drawable.ic_feeds_1, R.drawable.ic_language_black_24dp};

        // Labels are resolved here through the Activity, so a live context is required. Two slots
        // take configurable labels from RealmController instead of string resources. Several of
        // these titles are overwritten later in the switch.
        String[] labels = new String[]{
                activity.getString(R.string.contacts), activity.getString(R.string.title_activity_leads), activity.getString(R.string.customer), activity.getString(R.string.accounts), activity.getString(R.string.distributors),
                RealmController.getLabel(18), activity.getString(R.string.order), RealmController.getLabel(39),
                activity.getString(R.string.jobs),
                activity.getString(R.string.stocks), activity.getString(R.string.forms), activity.getString(R.string.approval), activity.getString(R.string.connect_beta),
                activity.getString(R.string.broadcast), activity.getString(R.string.title_activity_product), activity.getString(R.string.expenses),
                activity.getString(R.string.leave), activity.getString(R.string.attendance), activity.getString(R.string.reports), activity.getString(R.string.feeds),
                activity.getString(R.string.language)
        };

        // Menu ids for the default ordering; these are the switch keys below. For example,
        // position 0 holds the contacts label and id 19, so case 19 decides it through
        // isContactsView.
        int[] id = new int[]{19, 0, 1, 16, 15, 2, 10, 3, 6, 13, 14, 21, 17, 18, 7, 5, 11, 9, 8, 12, 20};

        // The package name decides which of the two orderings is built.
        String packageName = activity.getPackageName();

        // Second ordering, used only for the build matched below. It covers the same 21 ids as the
        // default arrays in a different order, and its contacts entry uses a different icon.
        int[] PfizerIcons = new int[]{
                R.drawable.ic_leads_1, R.drawable.ic_customers_1, R.drawable.ic_stock_1, R.drawable.ic_leaves_1, R.drawable.ic_expenses_1,
                R.drawable.ic_products_details, R.drawable.ic_forms_1, R.drawable.ic_list_1, R.drawable.ic_connect_1, R.drawable.ic_broadcast_1,
                R.drawable.ic_task_1, R.drawable.ic_deals_1, R.drawable.ic_order_1, R.drawable.ic_jobs_1,
                R.drawable.ic_attandence_1, R.drawable.ic_dpr_1, R.drawable.ic_feeds_1, R.drawable.ic_customers_1,
                R.drawable.ic_accounts_1, R.drawable.ic_contact_menu, R.drawable.ic_language_black_24dp
        };

        // Labels for the second ordering. The reports slot (index 15) is a literal string rather
        // than a string resource.
        String[] PfizerLabels = new String[]{
                activity.getString(R.string.title_activity_leads), activity.getString(R.string.customer),
                activity.getString(R.string.stocks), activity.getString(R.string.leave),
                activity.getString(R.string.expenses), activity.getString(R.string.title_activity_product),
                activity.getString(R.string.forms), activity.getString(R.string.approval),
                activity.getString(R.string.connect_beta), activity.getString(R.string.broadcast),
                RealmController.getLabel(39), RealmController.getLabel(18),
                activity.getString(R.string.order), activity.getString(R.string.jobs),
                activity.getString(R.string.attendance), "Reports",
                activity.getString(R.string.feeds), activity.getString(R.string.distributors),
                activity.getString(R.string.accounts), activity.getString(R.string.contacts),
                activity.getString(R.string.language)
        };
        // Ids for the second ordering, in step with the two arrays above. For example, index 2
        // pairs the stocks label with id 13, which case 13 checks through isStockView.
        int[] PfizerId = new int[]{
                0, 1, 13, 11,
                5, 7, 14, 21,
                17, 18, 3, 2,
                10, 6, 9, 8,
                12, 15, 16, 19,
                20
        };
        // Filled unfiltered first; the switch below prunes it in place.
        List<MenuModel> list = new ArrayList<>();

        // A client-specific build uses its own menu order
        if (packageName.equalsIgnoreCase("com.toolyt.clientapp")) {
            // The loop bound is the label count, so the icon and id arrays must be at least that
            // long, or indexing them throws ArrayIndexOutOfBoundsException.
            for (int i = 0; i < PfizerLabels.length; i++) {
                MenuModel menuModel = new MenuModel(PfizerId[i], PfizerLabels[i], PfizerIcons[i]);
                list.add(menuModel);
            }

        } else {
            // Default ordering, used for every package name other than the one compared
            // case-insensitively above.
            for (int i = 0; i < labels.length; i++) {
                MenuModel menuModel = new MenuModel(id[i], labels[i], icon[i]);
                list.add(menuModel);
            }
        }


        // Filters in place. list.size() is re-read on each pass, and every removal is followed by
        // i-- so the entry that slides into slot i is examined next. Example: with [id 0, id 1]
        // and no lead view, id 0 is removed at i=0, i drops to -1, the loop raises it to 0, and id
        // 1 is checked.
        for (int i = 0; i < list.size(); i++) {

            // Cases that set a title do so before the privilege test. If the entry is then
            // removed, the rename goes with it. Cases without a title change keep the label from
            // the arrays.
            switch (list.get(i).getId()) {
                case 0:
                    list.get(i).setTitle(RealmController.getLabel(1));
                    if (!RealmController.getPrivileges().isLeadView()) {
                        list.remove(i);
                        i--;
                    }
                    break;
                case 1:
                    list.get(i).setTitle(RealmController.getLabel(2));
                    if (!RealmController.getPrivileges().isCustomerView()) {
                        list.remove(i);
                        i--;
                    }
                    break;
                case 2:
                    if (!RealmController.getPrivileges().isOpportunityView()) {
                        list.remove(i);
                        i--;
                    }
                    break;
                case 3:
                    list.get(i).setTitle(RealmController.getLabel(39));
                    if (!RealmController.getPrivileges().isTaskView()) {
                        list.remove(i);
                        i--;
                    }
                    break;
                // Ids 4, 12 and 20 fall through with no check, so any entry carrying one of them
                // is kept for every user.
                case 4:
                    break;
                case 5:
                    if (!RealmController.getPrivileges().isExpenseView()) {
                        list.remove(i);
                        i--;
                    }
                    break;
                case 6:
                    if (!RealmController.getPrivileges().isServiceJobView()) {
                        list.remove(i);
                        i--;
                    }
                    break;
                case 7:
                    list.get(i).setTitle(RealmController.getLabel(11));
                    if (!RealmController.getPrivileges().isProductView()) {
                        list.remove(i);
                        i--;
                    }
                    break;

                case 8:
                    if (!RealmController.getPrivileges().isDprView()) {
                        list.remove(i);
                        i--;
                    }
                    break;

                case 9:
                    if (!RealmController.getPrivileges().isAttendanceView()) {
                        list.remove(i);
                        i--;
                    }
                    break;

                case 10:
                    if (!RealmController.getPrivileges().isOrderView()) {
                        list.remove(i);
                        i--;
                    }
                    break;
                case 11:
                    // The leave entry is gated by the apply privilege rather than a view
                    // privilege.
                    if (!RealmController.getPrivileges().isLeaveApply()) {
                        list.remove(i);
                        i--;
                    }
                    break;
                case 12:
                    break;
                case 13:
                    if (!RealmController.getPrivileges().isStockView()) {
                        list.remove(i);
                        i--;
                    }
                    break;
                case 14:
                    if (!RealmController.getPrivileges().isFormMenuView()) {
                        list.remove(i);
                        i--;
                    }
                    break;
                case 15:
                    // The distributors title from the arrays is replaced by a configurable label
                    // before its privilege check.
                    list.get(i).setTitle(RealmController.getLabel(28));
                    if (!RealmController.getPrivileges().isDistributorView()) {
                        list.remove(i);
                        i--;
                    }
                    break;
                case 16:
                    list.get(i).setTitle(RealmController.getLabel(35));
                    if (!RealmController.getPrivileges().isAccountView()) {
                        list.remove(i);
                        i--;
                    }
                    break;
                case 17:
                    // This entry does not use a privilege flag. It stays only when the user's
                    // connect status is exactly 2; any other value, including 0, removes it.
                    if (RealmController.getUserDetails().getConnectStatus() != 2) {
                        list.remove(i);
                        i--;
                    }
                    break;
                case 18:
                    if (!RealmController.getPrivileges().isBroadCastView()) {
                        list.remove(i);
                        i--;
                    }
                    break;
                case 19:
                    if (!RealmController.getPrivileges().isContactsView()) {
                        list.remove(i);
                        i--;
                    }
                    break;
                case 20:
                    break;
                case 21:
                    if (!RealmController.getPrivileges().isApprovalFormMenuView()) {
                        list.remove(i);
                        i--;
                    }
                    break;
            }
        }
        return list;
    }

    /**
     * Returns the add menu. Here the id of each entry is its array position (0 to 18), so the
     * switch cases follow the order of the arrays below and must change with them. Removal works
     * as in getModuleNames, re-reading the size and stepping i back after each removal.
     */
    public static List<MenuModel> getAddModuleNames(Activity activity) {


        // Nineteen icons paired by index with the nineteen labels. Slots 6 and 7 share the visit
        // icon, and slots 15 and 16 share the customers icon.
        int[] icon = new int[]{R.drawable.ic_leads_1, R.drawable.ic_customers_1, R.drawable.ic_contact_1, R.drawable.ic_accounts_1, R.drawable.ic_deals_1, R.drawable.ic_task_1, R.drawable.ic_visit_1, R.drawable.ic_visit_1, R.drawable.ic_expenses_1, R.drawable.ic_jobs_1, R.drawable.ic_dpr_1, R.drawable.ic_order_1, R.drawable.ic_leaves_1, R.drawable.ic_stock_1, R.drawable.ic_forms_1, R.drawable.ic_customers_1, R.drawable.ic_customers_1, R.drawable.ic_broadcast_1, R.drawable.ic_list_1};
        String[] labels = new String[]{activity.getString(R.string.title_activity_leads), activity.getString(R.string.customer), activity.getString(R.string.contacts), RealmController.getLabel(35), RealmController.getLabel(18), RealmController.getLabel(39), activity.getString(R.string.title_activity_visits), activity.getString(R.string.title_activity_visits), activity.getString(R.string.expense), activity.getString(R.string.jobs), activity.getString(R.string.dpr), activity.getString(R.string.order), activity.getString(R.string.leave), activity.getString(R.string.stocks), activity.getString(R.string.forms), activity.getString(R.string.distributors), activity.getString(R.string.beat), activity.getString(R.string.broadcast), activity.getString(R.string.approval)};

        List<MenuModel> list = new ArrayList<>();

        for (int i = 0; i < labels.length; i++) {
            // The id is the original position, so after later removals each entry still carries
            // the slot it came from.
            MenuModel menuModel = new MenuModel(i, labels[i], icon[i]);
            list.add(menuModel);
        }

        for (int i = 0; i < list.size(); i++) {

            switch (list.get(i).getId()) {
                case 0:
                    list.get(i).setTitle(RealmController.getLabel(1));
                    if (!RealmController.getPrivileges().isLeadAdd()) {
                        list.remove(i);
                        i--;
                    }
                    break;
                case 1:
                    list.get(i).setTitle(RealmController.getLabel(2));
                    if (!RealmController.getPrivileges().isCustomerAdd()) {
                        list.remove(i);
                        i--;
                    }
                    break;
                case 2:
                    if (!RealmController.getPrivileges().isContactsAdd()) {
                        list.remove(i);
                        i--;
                    }
                    break;
                case 3:
                    list.get(i).setTitle(RealmController.getLabel(35));
                    if (!RealmController.getPrivileges().isAccountAdd()) {
                        list.remove(i);
                        i--;
                    }
                    break;
                case 4:
                    if (!RealmController.getPrivileges().isOpportunityAdd()) {
                        list.remove(i);
                        i--;
                    }
                    break;

                case 5:
                    list.get(i).setTitle(RealmController.getLabel(39));
                    if (!RealmController.getPrivileges().isTaskAdd()) {
                        list.remove(i);
                        i--;
                    }
                    break;
                case 6:
                    // The titles of the two visit entries join a string resource and a
                    // configurable label with a space. Slot 6 is gated by the visit view privilege
                    // and slot 7 by the schedule privilege.
                    list.get(i).setTitle(activity.getString(R.string.new_key) + " " + RealmController.getLabel(13));
                    if (!RealmController.getPrivileges().isVisitView()) {
                        list.remove(i);
                        i--;
                    }
                    break;
                case 7:
                    list.get(i).setTitle(activity.getString(R.string.schedule) + " " + RealmController.getLabel(13));
                    if (!RealmController.getPrivileges().isVisitSchedule()) {
                        list.remove(i);
                        i--;
                    }
                    break;
                case 8:
                    if (!RealmController.getPrivileges().isExpenseAdd()) {
                        list.remove(i);
                        i--;
                    }
                    break;
                case 9:
                    if (!RealmController.getPrivileges().isServiceJobAdd()) {
                        list.remove(i);
                        i--;
                    }
                    break;
                case 10:
                    // Slot 10 only receives a configurable title. No privilege is checked, so it
                    // is kept for every user.
                    list.get(i).setTitle(RealmController.getLabel(14));
                    break;
                case 11:
                    // The order entry is gated by the view privilege, the same rule the main menu
                    // applies to orders.
                    if (!RealmController.getPrivileges().isOrderView()) {
                        list.remove(i);
                        i--;
                    }
                    break;
                case 12:
                    if (!RealmController.getPrivileges().isLeaveApply()) {
                        list.remove(i);
                        i--;
                    }
                    break;
                case 13:
                    if (!RealmController.getPrivileges().isStockAdd()) {
                        list.remove(i);
                        i--;
                    }
                    break;
                case 14:
                    if (!RealmController.getPrivileges().isFormMenuAdd()) {
                        list.remove(i);
                        i--;
                    }
                    break;
                case 15:
                    list.get(i).setTitle(RealmController.getLabel(28));
                    if (!RealmController.getPrivileges().isDistributorAdd()) {
                        list.remove(i);
                        i--;
                    }
                    break;
                case 16:
                    // Slot 16 is gated by the start-beat privilege.
                    if (!RealmController.getPrivileges().isStartBeat()) {
                        list.remove(i);
                        i--;
                    }
                    break;
                case 17:
                    // Broadcast uses its view privilege here too, since no separate add flag is
                    // read.
                    if (!RealmController.getPrivileges().isBroadCastView()) {
                        list.remove(i);
                        i--;
                    }
                    break;
                case 18:
                    if (!RealmController.getPrivileges().isApprovalFormMenuAdd()) {
                        list.remove(i);
                        i--;
                    }
                    break;
            }
        }
        return list;
    }

    /**
     * Returns the actions for a lead or customer record, based on user privileges and on the
     * record's own status fields. With a null record, or when a status getter throws before a flag
     * is set, that flag stays false and its entry is dropped. Slots 4 and 5 are never removed.
     */
    public static List<MenuModel> getCustomerAddModuleNames(Activity activity, LeadDetailsModel leadModel) {


        int[] Icons = new int[]{R.drawable.ic_deals_1, R.drawable.ic_visit_1, R.drawable.ic_visit_1, R.drawable.ic_contact_1, R.drawable.ic_products_details, R.drawable.ic_notes_1, R.drawable.ic_documents_1, R.drawable.ic_photos_1, R.drawable.ic_quotes_1, R.drawable.ic_forms_1, R.drawable.ic_call_1, R.drawable.ic_task_1, R.drawable.ic_order_1, R.drawable.ic_list_1, R.drawable.ic_jobs_1};
        // Fifteen labels in step with the fifteen icons. The removal block below refers to these
        // slots by their original index.
        String[] Labels = new String[]{RealmController.getLabel(18), RealmController.getLabel(13), activity.getString(R.string.schedule) + " " + RealmController.getLabel(13), activity.getString(R.string.contacts), RealmController.getLabel(11), activity.getString(R.string.notes), activity.getString(R.string.documents), activity.getString(R.string.photos), activity.getString(R.string.quotes), activity.getString(R.string.forms), activity.getString(R.string.calls), RealmController.getLabel(39), activity.getString(R.string.take_order), activity.getString(R.string.approval), activity.getString(R.string.jobs)};

        List<MenuModel> list = new ArrayList<>();

        for (int i = 0; i < Labels.length; i++) {
            MenuModel menuModel = new MenuModel(i, Labels[i], Icons[i]);
            list.add(menuModel);
        }


        // Every flag starts false, so any entry that depends on the record is hidden unless the
        // record enables it.
        boolean formStatus = false;
        boolean quoteStatus = false;
        boolean documentStatus = false;
        boolean contactStatus = false;
        boolean photoStatus = false;
        boolean isApproved = false;
        boolean isJobEnabled = false;
        if (leadModel != null) {
            try {
                // Photos, documents and contacts are enabled for any non-zero status, while
                // quotes, forms and approvals need exactly 2.
                photoStatus = leadModel.getPhotoStatus() != 0;
                documentStatus = leadModel.getDocumentStatus() != 0;
                contactStatus = leadModel.getContactStatus() != 0;
                quoteStatus = leadModel.getQuoteStatus() == 2;
                formStatus = leadModel.getFormStatus() == 2;
                isApproved = leadModel.getApprovalFormStatus() == 2;
                // Jobs are enabled for status values 1 through 4. A value of 0, a negative value
                // or anything above 4 hides them.
                isJobEnabled = leadModel.getJobEnableStatus() == 1 || leadModel.getJobEnableStatus() == 2 || leadModel.getJobEnableStatus() == 3 || leadModel.getJobEnableStatus() == 4;
            } catch (Exception e) {
                // A failing getter is only logged. Flags assigned before the failure keep their
                // values, and the rest stay false.
                e.printStackTrace();
            }

        }

        boolean isTaskAdd = RealmController.getPrivileges().isTaskAdd();
        boolean isVisitView = RealmController.getPrivileges().isVisitView();
        boolean isVisitSchedule = RealmController.getPrivileges().isVisitSchedule();
        boolean isTakeOrderView = RealmController.getPrivileges().isOrderView();
        // Deals need the add privilege and a static status on LeadDetailsActivity other than 1, so
        // that static must be set before this method is called.
        boolean isDealAdd = RealmController.getPrivileges().isOpportunityAdd() && LeadDetailsActivity.opportunityEnabledStatus != 1;

        List<Integer> integerList = new ArrayList<>();
        for (int anIcon : Icons) {
            integerList.add(anIcon);
        }

        // Removal goes from the highest index down to 0 so that each fixed index still points at
        // its original entry. Example: with jobs and approvals both off, remove(14) leaves 14
        // items and remove(13) then drops approvals. In the other order, removing 13 first would
        // leave no index 14, and the second call would throw.
        if (!isJobEnabled) {
            integerList.remove(14);
            list.remove(14);
        }
        if (!isApproved) {
            integerList.remove(13);
            list.remove(13);
        }
        // Take order is hidden for leads, read from a static flag on LeadDetailsActivity, and for
        // users without the order view privilege.
        if (LeadDetailsActivity.isLead || !isTakeOrderView) {
            integerList.remove(12);
            list.remove(12);
        }
        if (!isTaskAdd) {
            integerList.remove(11);
            list.remove(11);
        }
        // Calls are gated by the call-log view privilege, which is read at this point rather than
        // stored in a local flag like the others.
        if (!RealmController.getPrivileges().isCallLogView()) {
            integerList.remove(10);
            list.remove(10);
        }
        if (!formStatus) {
            integerList.remove(9);
            list.remove(9);
        }
        if (!quoteStatus) {
            integerList.remove(8);
            list.remove(8);
        }
        if (!photoStatus) {
            integerList.remove(7);
            list.remove(7);
        }
        if (!documentStatus) {
            integerList.remove(6);
            list.remove(6);
        }
        if (!contactStatus) {
            integerList.remove(3);
            list.remove(3);
        }
        if (!isVisitSchedule) {
            integerList.remove(2);
            list.remove(2);
        }
        if (!isVisitView) {
            integerList.remove(1);
            list.remove(1);
        }
        if (!isDealAdd) {
            integerList.remove(0);
            list.remove(0);
        }

        return list;
    }

    /**
     * Returns a shorter action list for a lead or customer, chosen by the isLead argument rather
     * than by a static flag. Entry 0, the profile view, is never removed. The others are dropped
     * from index 6 down to 1, which keeps each fixed index aligned with the original order.
     */
    public static List<MenuModel> getCustomerAddNames(Activity activity, boolean isLead) {


        int[] Icons = new int[]{R.drawable.ic_info_1, R.drawable.ic_visit_1, R.drawable.ic_visit_1, R.drawable.ic_order_1, R.drawable.ic_deals_1, R.drawable.ic_forms_1, R.drawable.ic_task_1};
        String[] Labels = new String[]{activity.getString(R.string.view_profile), activity.getString(R.string.new_key) + " " + RealmController.getLabel(13), activity.getString(R.string.schedule) + " " + RealmController.getLabel(13), activity.getString(R.string.take_order), activity.getString(R.string.add) + " " + RealmController.getLabel(18), activity.getString(R.string.forms), RealmController.getLabel(39)};

        List<MenuModel> list = new ArrayList<>();

        for (int i = 0; i < Labels.length; i++) {
            MenuModel menuModel = new MenuModel(i, Labels[i], Icons[i]);
            list.add(menuModel);
        }


        boolean isVisitView = RealmController.getPrivileges().isVisitView();
        boolean isVisitSchedule = RealmController.getPrivileges().isVisitSchedule();
        boolean isTaskAdd = RealmController.getPrivileges().isTaskAdd();
        boolean isFormAdd = RealmController.getPrivileges().isFormAdd();
        // Take order needs both the delivery-approve and the payment-approve privileges.
        boolean isTakeOrderVisible = RealmController.getPrivileges().isOrderDeliveryApprove() && RealmController.getPrivileges().isOrderPaymentApprove();
        // The add privilege is required in both branches. Deal status 2 allows deals for both
        // kinds of record, 0 for leads only and 1 for customers only. Example: a customer (isLead
        // false) with status 0 gives false, so slot 4 is removed.
        boolean isDealAdd = (RealmController.getPrivileges().isOpportunityAdd() && isLead && (RealmController.getPrivileges().getDealForCustomerOrLeadStatus() == 0 || RealmController.getPrivileges().getDealForCustomerOrLeadStatus() == 2))
                || (RealmController.getPrivileges().isOpportunityAdd() && !isLead && (RealmController.getPrivileges().getDealForCustomerOrLeadStatus() == 1 || RealmController.getPrivileges().getDealForCustomerOrLeadStatus() == 2));

        List<Integer> integerList = new ArrayList<>();
        for (int anIcon : Icons) {
            integerList.add(anIcon);
        }

        if (!isTaskAdd) {
            integerList.remove(6);
            list.remove(6);
        }

        if (!isFormAdd) {
            integerList.remove(5);
            list.remove(5);
        }

        if (!isDealAdd) {
            integerList.remove(4);
            list.remove(4);
        }

        // Leads never get take order, whatever their privileges.
        if (isLead || !isTakeOrderVisible) {
            integerList.remove(3);
            list.remove(3);
        }

        if (!isVisitSchedule) {
            integerList.remove(2);
            list.remove(2);
        }

        if (!isVisitView) {
            integerList.remove(1);
            list.remove(1);
        }

        return list;
    }

    /**
     * Returns the add actions for a deal. The first three slots are never removed. Quotes, forms
     * and approvals appear only when the deal's matching status is exactly 2, and a null deal or a
     * failing getter leaves those flags false.
     */
    public static List<MenuModel> getDealAddModules(Activity activity, OpportunityDetailsModel dealModel) {


        int[] Icons = new int[]{R.drawable.ic_notes_1, R.drawable.ic_products_details, R.drawable.ic_documents_1, R.drawable.ic_quotes_1, R.drawable.ic_forms_1, R.drawable.ic_list_1};
        String[] Labels = new String[]{activity.getString(R.string.notes), activity.getString(R.string.title_activity_product), activity.getString(R.string.documents), activity.getString(R.string.quotes), activity.getString(R.string.forms), activity.getString(R.string.approval)};

        List<MenuModel> list = new ArrayList<>();

        for (int i = 0; i < Labels.length; i++) {
            MenuModel menuModel = new MenuModel(i, Labels[i], Icons[i]);
            list.add(menuModel);
        }


        boolean quoteStatus = false;
        boolean isApproved = false;
        boolean formStatus = false;
        if (dealModel != null) {
            try {

                formStatus = dealModel.getFormStatus() == 2;
                quoteStatus = dealModel.getQuoteStatus() == 2;
                isApproved = dealModel.getApprovalFormStatus() == 2;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        List<Integer> integerList = new ArrayList<>();
        for (int anIcon : Icons) {
            integerList.add(anIcon);
        }

        // Highest index first, so indices 5, 4 and 3 still refer to approvals, forms and quotes
        // when each removal runs.
        if (!isApproved) {
            integerList.remove(5);
            list.remove(5);
        }
        if (!formStatus) {
            integerList.remove(4);
            list.remove(4);
        }
        if (!quoteStatus) {
            integerList.remove(3);
            list.remove(3);
        }

        return list;
    }

    /**
     * Returns the deal detail tabs in the same way. The first four tabs are fixed, and tabs 4 to 6
     * follow the quote, form and approval statuses, each needing the value 2.
     */
    public static List<MenuModel> getDealDetailTabs(Activity activity, OpportunityDetailsModel dealModel) {


        int[] Icons = new int[]{R.drawable.ic_products_details, R.drawable.ic_documents_1, R.drawable.ic_notes_1, R.drawable.ic_activities_details, R.drawable.ic_quotes_1, R.drawable.ic_forms_1, R.drawable.ic_list_1};
        String[] Labels = new String[]{RealmController.getLabel(11), activity.getString(R.string.documents), activity.getString(R.string.notes), activity.getString(R.string.activities), activity.getString(R.string.quotes), activity.getString(R.string.forms), activity.getString(R.string.approval)};

        List<MenuModel> list = new ArrayList<>();

        for (int i = 0; i < Labels.length; i++) {
            MenuModel menuModel = new MenuModel(i, Labels[i], Icons[i]);
            list.add(menuModel);
        }


        boolean quoteStatus = false;
        boolean isApproved = false;
        boolean formStatus = false;
        if (dealModel != null) {
            try {

                formStatus = dealModel.getFormStatus() == 2;
                quoteStatus = dealModel.getQuoteStatus() == 2;
                isApproved = dealModel.getApprovalFormStatus() == 2;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        List<Integer> integerList = new ArrayList<>();
        for (int anIcon : Icons) {
            integerList.add(anIcon);
        }

        // Removed from 6 down to 4, so an earlier removal never shifts a later index.
        if (!isApproved) {
            integerList.remove(6);
            list.remove(6);
        }
        if (!formStatus) {
            integerList.remove(5);
            list.remove(5);
        }
        if (!quoteStatus) {
            integerList.remove(4);
            list.remove(4);
        }

        return list;
    }

    /**
     * Returns the lead detail tabs. The first two tabs are fixed. Photos need a non-zero status,
     * forms and approvals need a status of 2, and jobs need a status from 1 to 4.
     */
    public static List<MenuModel> getLeadDetailTabs(Activity activity, LeadDetailsModel leadModel) {


        int[] Icons = new int[]{R.drawable.ic_digest, R.drawable.ic_products_details_gray, R.drawable.ic_photos, R.drawable.ic_forms_tab, R.drawable.ic_list_grey, R.drawable.ic_work};
        String[] Labels = new String[]{activity.getString(R.string.digest), RealmController.getLabel(11), activity.getString(R.string.photos), activity.getString(R.string.forms), activity.getString(R.string.approval), activity.getString(R.string.jobs)};

        List<MenuModel> list = new ArrayList<>();

        for (int i = 0; i < Labels.length; i++) {
            MenuModel menuModel = new MenuModel(i, Labels[i], Icons[i]);
            list.add(menuModel);
        }


        boolean photoStatus = false;
        boolean isJobEnable = false;
        boolean isApproved = false;
        boolean formStatus = false;
        if (leadModel != null) {
            try {
                photoStatus = leadModel.getPhotoStatus() != 0;
                formStatus = leadModel.getFormStatus() == 2;
                isApproved = leadModel.getApprovalFormStatus() == 2;
                isJobEnable = leadModel.getJobEnableStatus() == 1 || leadModel.getJobEnableStatus() == 2 || leadModel.getJobEnableStatus() == 3 || leadModel.getJobEnableStatus() == 4;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        List<Integer> integerList = new ArrayList<>();
        for (int anIcon : Icons) {
            integerList.add(anIcon);
        }
        // Removing from the top index down keeps 5, 4, 3 and 2 pointing at jobs, approvals, forms
        // and photos. Example: with only photos off, a single remove(2) leaves four tabs.
        if (!isJobEnable) {
            integerList.remove(5);
            list.remove(5);
        }
        if (!isApproved) {
            integerList.remove(4);
            list.remove(4);
        }
        if (!formStatus) {
            integerList.remove(3);
            list.remove(3);
        }
        if (!photoStatus) {
            integerList.remove(2);
            list.remove(2);
        }

        return list;
    }


}
