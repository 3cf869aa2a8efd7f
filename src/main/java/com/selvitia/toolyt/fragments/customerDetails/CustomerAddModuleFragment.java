/*
 * Shows a full-screen dialog grid of things the user can add to the lead or customer that
 * LeadDetailsActivity holds. onCreateView binds the views, fills the grid from ModuleNames and
 * passes each tapped entry's id to openModule; the cancel row only dismisses. openModule either
 * swaps a list fragment into the host's lead_details_holder or starts an activity that carries the
 * customer id and name, then dismisses. The host's statics are read at tap time, so they must
 * already hold the current record when the dialog is shown.
 */
package com.selvitia.toolyt.fragments.customerDetails;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.AddContactActivity;
import com.selvitia.toolyt.activities.AddTaskActivity;
import com.selvitia.toolyt.activities.ApprovalActivity;
import com.selvitia.toolyt.activities.FormsList;
import com.selvitia.toolyt.activities.JobsAdd;
import com.selvitia.toolyt.activities.LeadDetailsActivity;
import com.selvitia.toolyt.activities.LeadDetailsCallLog;
import com.selvitia.toolyt.activities.LeadDetailsNotes;
import com.selvitia.toolyt.activities.OpportunityAdd;
import com.selvitia.toolyt.activities.OrderAddActivity;
import com.selvitia.toolyt.activities.ProductPopUp;
import com.selvitia.toolyt.activities.VisitScheduleActivityNew;
import com.selvitia.toolyt.activities.VisitsAdd;
import com.selvitia.toolyt.adapters.AddCustomerModuleGridViewAdpater;
import com.selvitia.toolyt.ui.ExpandableHeightGridview;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.ModuleNames;

/**
 * Full-screen grid of add actions for the lead or customer open in LeadDetailsActivity (its static
 * id, custName, isLead and leadDetailsSettings). The entries come from
 * ModuleNames.getCustomerAddModuleNames; a tap opens the screen for the entry's id.
 */
public class CustomerAddModuleFragment extends DialogFragment {

    @BindView(R.id.cancel_layout)
    LinearLayout cancelLayout;
    /**
     * Filled by ButterKnife.bind in onCreateView; null before that call.
     */
    @BindView(R.id.module_list)
    ExpandableHeightGridview moduleList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before DialogFragment builds its dialog, or it has no
        // effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FragmentDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The window exists only once the dialog has been created. Stretching it here, after the
        // base onStart, makes the dialog fill the screen instead of wrapping its content.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_add_module, container, false);
        // Must come before the listeners below, because it assigns cancelLayout and moduleList.
        ButterKnife.bind(this, view);

        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Declared final so the click listener can reach it. The entries are built from the host's
        // leadDetailsSettings, so the set and order of entries follow those settings.
        final AddCustomerModuleGridViewAdpater adapter = new AddCustomerModuleGridViewAdpater(getActivity(),
                ModuleNames.getCustomerAddModuleNames(getActivity(), LeadDetailsActivity.leadDetailsSettings));
        moduleList.setAdapter(adapter);
        moduleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is mapped to the entry's own id, not used directly, so a hidden
                // entry does not shift which screen each tap opens.
                openModule(adapter.getItem(position).getId());
            }
        });
        return view;
    }

    /**
     * Ids are the slots of getCustomerAddModuleNames. Photos (7) are added from the host's photos
     * tab, so they open nothing here. Products (4), documents (6) and quotes (8) have no tab: their
     * lists (each with its add) open in the host's tab area, like the status form; the products
     * list with its picker (ProductPopUp, over the products the digest loaded) already open.
     */
    private void openModule(int moduleId) {
        // Read once per tap, so every branch below uses the same record.
        long customerId = LeadDetailsActivity.id;
        Intent intent = null;
        switch (moduleId) {
            case 4:
            case 6:
            case 8:
                // Picks the list fragment that matches the id: 4 gives products, 6 documents, and
                // anything else here (8) quotes.
                Fragment list = moduleId == 4 ? CustomerDetailsProducts.newInstance()
                        : moduleId == 6 ? CustomerDetailsDocuments.newInstance() : CustomerDetailsQuotes.newInstance();
                // commitNow attaches the fragment at once. The startActivityForResult call on it
                // just below needs an attached fragment, which a plain commit would not give until
                // later.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.lead_details_holder, list).commitNow();
                // When remainingProducts is null, the products list opens without the picker.
                if (moduleId == 4 && CustomerDetailsProducts.remainingProducts != null) {
                    ProductPopUp.allProducts = CustomerDetailsProducts.remainingProducts;
                    ProductPopUp.selectedProducts = CustomerDetailsProducts.products;
                    // Started from the list fragment, so request code 21 returns to that
                    // fragment's onActivityResult, not to this dialog.
                    list.startActivityForResult(new Intent(getContext(), ProductPopUp.class), 21);
                }
                dismiss();
                // Returns early, so these ids never get the customer extras added below.
                return;
            case 0:
                intent = new Intent(getContext(), OpportunityAdd.class);
                break;
            case 1:
                intent = new Intent(getContext(), VisitsAdd.class);
                break;
            case 2:
                intent = new Intent(getContext(), VisitScheduleActivityNew.class);
                break;
            case 3:
                intent = new Intent(getContext(), AddContactActivity.class);
                break;
            case 5:
                intent = new Intent(getContext(), LeadDetailsNotes.class);
                break;
            case 9:
                // FormsList takes type 0 for a lead and 1 for a customer, with an int id.
                intent = new Intent(getContext(), FormsList.class);
                intent.putExtra(Config.TYPE, LeadDetailsActivity.isLead ? 0 : 1);
                intent.putExtra("id", (int) customerId);
                break;
            case 10:
                intent = new Intent(getContext(), LeadDetailsCallLog.class);
                break;
            case 11:
                intent = new Intent(getContext(), AddTaskActivity.class);
                break;
            case 12:
                intent = new Intent(getContext(), OrderAddActivity.class);
                break;
            case 13:
                // ApprovalActivity reads these statics when it starts.
                ApprovalActivity.elementId = customerId;
                ApprovalActivity.elementType = LeadDetailsActivity.isLead ? 0 : 1;
                intent = new Intent(getContext(), ApprovalActivity.class);
                break;
            case 14:
                intent = new Intent(getContext(), JobsAdd.class);
                break;
        }
        // An id with no case, such as 7, leaves intent null. Nothing starts and the dialog stays
        // open.
        if (intent != null) {
            // Every started screen gets the id as a long under customer_id and the host's name.
            // FormsList also gets its int copy under "id".
            intent.putExtra("customer_id", customerId);
            intent.putExtra(Config.CUSTOMER_NAME, LeadDetailsActivity.custName);
            startActivity(intent);
            dismiss();
        }
    }
}
