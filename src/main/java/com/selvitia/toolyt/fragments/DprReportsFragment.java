/*
 * Loads and shows a daily report summary, either for the signed-in user or for a team member
 * picked in the filter dialog. onCreateView looks up the views and hides sections the user's
 * privileges do not allow. It also wires the collapse arrows and the date picker, and sets the
 * static isUpdated flag so the next onResume triggers a load. showDPRSummary builds request
 * parameters from the company, the signed-in user, the date text and the shared
 * Config.COMMON_FILTER entries, then sends the Retrofit call. On success it stores the team list,
 * turns on the options menu, sets the title and rebuilds the custom rows through showDprFields.
 * The filter menu item sends that team list to DPRFilterDialog, whose choices later feed back into
 * the request through COMMON_FILTER.
 */
package com.selvitia.toolyt.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.MyUsersAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.DprSummaryResponse;
import com.selvitia.toolyt.models.Dpr;
import com.selvitia.toolyt.models.DprDetails;
import com.selvitia.toolyt.models.FilterMenusModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.MyUsersRealm;
import com.selvitia.toolyt.ui.AppDialog;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.viewModel.DPRViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The screen uses the anonymous listeners set in onCreateView for its clicks, not the onClick
 * method this class implements.
 */
public class DprReportsFragment extends Fragment implements View.OnClickListener {
    /**
     * Holds the most recent instance made by newInstance; each call replaces it.
     */
    private static DprReportsFragment fragment;
    /**
     * Each view field below is also assigned with findViewById in onCreateView, so after that call
     * it points into the root view inflated there.
     */
    @BindView(R.id.team_view_spinner)
    Spinner userSpinner;
    MyUsersAdapter userSpinnerAdapter;
    @BindView(R.id.team_view_layout)
    LinearLayout teamViewLayout;
    @BindView(R.id.dpr_title)
    TextView dprTitle;
    @BindView(R.id.visited_drop_layout)
    LinearLayout visitDropLayout;
    @BindView(R.id.select_date)
    TextView dateSelection;
    @BindView(R.id.tv_activity_opportunity)
    TextView activityTitleOpportunity;
    @BindView(R.id.leads)
    TextView leadTitle;
    @BindView(R.id.dpr_date)
    TextView date;
    @BindView(R.id.dpr_time)
    TextView time;
    @BindView(R.id.dpr_content)
    TextView content;
    @BindView(R.id.dpr_assigned_lead)
    TextView leadsAssigned;
    @BindView(R.id.dpr_lead_cmplt)
    TextView leadsClosed;
    @BindView(R.id.dpr_lead_pnding)
    TextView leadsPending;
    @BindView(R.id.dpr_conversation_value)
    TextView conversationValue;
    @BindView(R.id.dpr_assigned_task)
    TextView tasksAssigned;
    @BindView(R.id.dpr_task_pnding)
    TextView tasksPending;
    @BindView(R.id.dpr_task_cmplt)
    TextView tasksCompleted;
    @BindView(R.id.visited_leads)
    TextView leadsVisited;
    @BindView(R.id.visited_customers)
    TextView customerVisited;
    @BindView(R.id.expense)
    TextView expense;
    @BindView(R.id.no_contents)
    TextView noContents;
    @BindView(R.id.opportunity_created)
    TextView opportunityCreated;
    @BindView(R.id.opportunity_won)
    TextView opportunityWon;
    @BindView(R.id.opportunity_lost)
    TextView opportunityLost;
    @BindView(R.id.lead_down_arrow)
    ImageView leadDownArrow;
    @BindView(R.id.task_down_arrow)
    ImageView taskDownArrow;
    @BindView(R.id.dpr_image)
    ImageView dprImage;
    @BindView(R.id.visited_down_arrow)
    ImageView visitDownArrow;
    @BindView(R.id.opportunity_down_arrow)
    ImageView opportunityDownArrow;
    @BindView(R.id.lead_completed_layout)
    LinearLayout leadsCompletedLayout;
    @BindView(R.id.task_completed_layout)
    LinearLayout taskCompletedLayout;
    @BindView(R.id.opportunity_completed_layout)
    LinearLayout opportunityCompletedLayout;
    @BindView(R.id.expense_layout)
    LinearLayout expenseLayout;
    @BindView(R.id.visit_layout)
    LinearLayout visitLayout;
    @BindView(R.id.task_layout)
    LinearLayout taskLayout;
    @BindView(R.id.opportunity_layout)
    LinearLayout opportunityLayout;
    @BindView(R.id.lead_layout)
    LinearLayout leadLayout;
    @BindView(R.id.custom_fields)
    LinearLayout dprCustomLayout;
    @BindView(R.id.dpr_layout)
    ScrollView dprLayout;
    Dpr dprData;
    /**
     * The signed-in user's id as a string, used as the default user_id request parameter.
     */
    String userID;
    DPRViewModel dprViewModel;
    boolean isLoading = true;
    Dialog mProgressDialog;
    /**
     * Id of the user whose report is shown. It starts as the signed-in user and is replaced by any
     * "Users" filter entry; comparing it with the signed-in id chooses the title prefix.
     */
    int viewUserId;
    /**
     * Team members returned by the server. A non-empty list enables the options menu and fills the
     * Users group of the filter dialog.
     */
    List<MyUsersRealm> viewUsers;
    /**
     * Public and static, so it can be set from outside this class. It is shared by every instance,
     * and the next onResume that sees it true reloads once and clears it.
     */
    public static boolean isUpdated;
    /**
     * True when the last response carried at least one team member.
     */
    boolean showTeamView = false;
    /**
     * Creates a fresh fragment, keeps it in the static field and returns it.
     */
    public static DprReportsFragment newInstance() {
        fragment = new DprReportsFragment();
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Passing false lets the container attach the view itself, as a fragment's onCreateView
        // requires.
        View root = inflater.inflate(
                R.layout.content_dpr_summary, container, false);

        leadsCompletedLayout = root.findViewById(R.id.lead_completed_layout);
        taskCompletedLayout=root.findViewById(R.id.task_completed_layout);
        visitDropLayout = root.findViewById(R.id.visited_drop_layout);
        opportunityCompletedLayout = root.findViewById(R.id.opportunity_completed_layout);
        dateSelection = root.findViewById(R.id.select_date);
        activityTitleOpportunity = root.findViewById(R.id.tv_activity_opportunity);
        leadTitle = root.findViewById(R.id.leads);
        date = root.findViewById(R.id.dpr_date);
        time = root.findViewById(R.id.dpr_time);
        content = root.findViewById(R.id.dpr_content);
        leadsAssigned = root.findViewById(R.id.dpr_assigned_lead);
        leadsClosed = root.findViewById(R.id.dpr_lead_cmplt);
        leadsPending = root.findViewById(R.id.dpr_lead_pnding);
        conversationValue = root.findViewById(R.id.dpr_conversation_value);
        tasksAssigned = root.findViewById(R.id.dpr_assigned_task);
        tasksPending = root.findViewById(R.id.dpr_task_pnding);
        tasksCompleted = root.findViewById(R.id.dpr_task_cmplt);
        leadsVisited = root.findViewById(R.id.visited_leads);
        customerVisited = root.findViewById(R.id.visited_customers);
        expense = root.findViewById(R.id.expense);
        dprTitle = root.findViewById(R.id.dpr_title);
        noContents = root.findViewById(R.id.no_contents);
        opportunityCreated = root.findViewById(R.id.opportunity_created);
        opportunityWon = root.findViewById(R.id.opportunity_won);
        opportunityLost = root.findViewById(R.id.opportunity_lost);
        leadDownArrow = root.findViewById(R.id.lead_down_arrow);
        taskDownArrow= root.findViewById(R.id.task_down_arrow);
        visitDownArrow= root.findViewById(R.id.visited_down_arrow);
        opportunityDownArrow = root.findViewById(R.id.opportunity_down_arrow);
        dprImage = root.findViewById(R.id.dpr_image);
        userSpinner=root.findViewById(R.id.team_view_spinner);
        teamViewLayout=root.findViewById(R.id.team_view_layout);
        dprCustomLayout = root.findViewById(R.id.custom_fields);
        dprLayout = root.findViewById(R.id.dpr_layout);
        visitLayout = root.findViewById(R.id.visit_layout);
        opportunityLayout = root.findViewById(R.id.opportunity_layout);
        taskLayout = root.findViewById(R.id.task_layout);
        expenseLayout = root.findViewById(R.id.expense_layout);
        leadLayout = root.findViewById(R.id.lead_layout);

        // Sections are only ever hidden here, never shown, so an allowed section keeps the
        // visibility the layout gives it.
        if(!RealmController.getPrivileges().isVisitView()){
            visitLayout.setVisibility(View.GONE);
        }
        if(!RealmController.getPrivileges().isOpportunityView()){
            opportunityLayout.setVisibility(View.GONE);
        }
        if(!RealmController.getPrivileges().isTaskView()){
            taskLayout.setVisibility(View.GONE);
        }
        if(!RealmController.getPrivileges().isExpenseView()){
            expenseLayout.setVisibility(View.GONE);
        }
        if(!RealmController.getPrivileges().isLeadView()){
            leadLayout.setVisibility(View.GONE);
        }
        // The "my" string and a label from RealmController are joined with a space, and the same
        // pattern is reused with another name once a response arrives.
        dprTitle.setText(String.format(getString(R.string.my)+ " %s", RealmController.getLabel(14)));
        activityTitleOpportunity.setText(RealmController.getLabel(18));
        leadTitle.setText(RealmController.getLabel(1));
        // Tapping the date text opens a picker that writes the chosen date back into this same
        // view, which then serves as the request's date parameter.
        dateSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker(dateSelection);
            }
        });
        // Each arrow toggles its detail layout between VISIBLE and GONE.
        leadDownArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(leadsCompletedLayout.getVisibility() == View.VISIBLE)
                    leadsCompletedLayout.setVisibility(View.GONE);
                else
                    leadsCompletedLayout.setVisibility(View.VISIBLE);
            }
        });
        opportunityDownArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(opportunityCompletedLayout.getVisibility() == View.VISIBLE)
                    opportunityCompletedLayout.setVisibility(View.GONE);
                else
                    opportunityCompletedLayout.setVisibility(View.VISIBLE);
            }
        });
        taskDownArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This toggle tests GONE while the lead and opportunity toggles test VISIBLE. For
                // VISIBLE or GONE the result is the same, but an INVISIBLE layout would become
                // GONE here and VISIBLE there.
                if(taskCompletedLayout.getVisibility() == View.GONE)
                    taskCompletedLayout.setVisibility(View.VISIBLE);
                else
                    taskCompletedLayout.setVisibility(View.GONE);
            }
        });
        visitDownArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(visitDropLayout.getVisibility() == View.GONE)
                    visitDropLayout.setVisibility(View.VISIBLE);
                else
                    visitDropLayout.setVisibility(View.GONE);
            }
        });
       userID = RealmController.getUserId();
       // parseInt needs the stored user id to be a decimal integer string, or it throws
       // NumberFormatException.
       viewUserId = Integer.parseInt(RealmController.getUserId());
       // Setting the flag makes the onResume that follows view creation load the summary.
       isUpdated = true;

        return root;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag before loading means a later resume refetches only after something
        // sets it true again.
        if(isUpdated){
            isUpdated = false;
            showDPRSummary();
        }

    }
    public void showDPRSummary(){
        // The dialog is shown before the request and hidden in both callbacks, whatever the
        // outcome.
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("team_lead_id",RealmController.getUserId());
        // The date is whatever the text view holds, which is the layout's initial text until the
        // picker writes a yyyy-MM-dd value.
        params.put("date",dateSelection.getText().toString());
        // Filter entries go in under their own field names, and HashMap.put lets a later entry
        // with the same name overwrite an earlier one. For example, the filter's "All" entry gives
        // user_id "0".
        if(Config.COMMON_FILTER != null && Config.COMMON_FILTER.size() > 0){
            for(int i = 0; i < Config.COMMON_FILTER.size(); i++){
                params.put(Config.COMMON_FILTER.get(i).getFieldName(), String.valueOf(Config.COMMON_FILTER.get(i).getId()));
            }
        }
        // The signed-in user is only the fallback, so a user_id taken from the filter wins.
        if(!(params.containsKey("user_id"))) {
            params.put("user_id", userID);
        }
        // A user chosen in the filter becomes the viewed user
        FilterMenusModel.FilterMenuItemsModel itemsModel;
        // When several Users entries exist, the last one decides viewUserId.
        for(int i =0; i < Config.COMMON_FILTER.size(); i++){
            itemsModel = Config.COMMON_FILTER.get(i);
            if(itemsModel.getType().equalsIgnoreCase("Users")){
                viewUserId = itemsModel.getId();
            }
        }
        // The request runs asynchronously, and Retrofit on Android delivers both callbacks on the
        // main thread.
        RestClient.getInstance(getContext()).getDprSummaryNew(params).enqueue(new Callback<DprSummaryResponse>() {
            @Override
            public void onResponse(Call<DprSummaryResponse> call, Response<DprSummaryResponse> response) {
                // A fragment already detached (screen left before the answer) has no views to fill.
                if (response.isSuccessful() && isAdded()){
                    DprSummaryResponse dprSummaryResponse = response.body();
                    if(dprSummaryResponse != null) {
                        viewUsers = dprSummaryResponse.getViewUsers();
                        showTeamView = (viewUsers != null && viewUsers.size() > 0);
                        if(viewUsers != null && viewUsers.size() > 0) {
                            // The menu is only switched on here and never switched off, so it
                            // stays once any response has listed team members.
                            setHasOptionsMenu(true);
                        }
                        String viewUserName = "";
                        // Choosing "Myself" in the filter sets viewUserId to the signed-in id, so
                        // the title starts with "my". Choosing "All" (id 0) or a team member takes
                        // the else branch, and the entry's display text becomes the prefix.
                        if(viewUserId == Integer.parseInt(RealmController.getUserId())){
                            viewUserName = getString(R.string.my);
                        }else {
                            FilterMenusModel.FilterMenuItemsModel itemsModel;
                            for(int i = 0; i < Config.COMMON_FILTER.size(); i++){
                                itemsModel = Config.COMMON_FILTER.get(i);
                                if(itemsModel.getType().equalsIgnoreCase("Users")){
                                    viewUserId = itemsModel.getId();
                                    viewUserName = itemsModel.getValue();
                                }
                            }
                        }
                        dprTitle.setText(String.format(viewUserName+ " %s", RealmController.getLabel(14)));
                        // The rows are built before the scroll view is revealed, so it appears
                        // already filled.
                        showDprFields(dprSummaryResponse);
                        dprLayout.setVisibility(View.VISIBLE);
                    }
                }

                // Runs on every response, including unsuccessful ones and those arriving after the
                // fragment has detached.
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<DprSummaryResponse> call, Throwable t) {
                hideProgressDialog();
            }
        });

    }
    /**
     * Builds one horizontal row per DprDetails, with the title on the left and a content column on
     * the right, followed by a 1-pixel divider. A null or empty details list skips removeAllViews,
     * so rows from the previous load stay on screen.
     */
    private void showDprFields(DprSummaryResponse response){
        if(response != null){
            List<DprDetails> details = response.getDprDetails();
            if(details != null && details.size() > 0){
                dprCustomLayout.removeAllViews();
                for(int i = 0; i < details.size(); i++) {
                    final DprDetails data = details.get(i);

                    LinearLayout.LayoutParams wrapWrap = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    LinearLayout.LayoutParams wrapWrap1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    LinearLayout.LayoutParams wrapWrap2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // lineParams is one pixel tall for the divider. viewParams gives the arrow a
                    // 40-pixel height in raw pixels, not dp.
                    LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                    LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40);
                    // Inside each row the title takes weight 1.0 and the content column 0.6. The
                    // first field sits at weight 0.3 beside its arrow, which takes weight 1.0.
                    wrapWrap.weight = 1.0f;
                    wrapWrap1.weight = 0.6f;
                    wrapWrap2.weight = 0.3f;
                    viewParams.weight = 1.0f;
                    viewParams.gravity = Gravity.CENTER_VERTICAL;

                    List<DprDetails.Labels> fieldsList = data.getDetails();
                    LinearLayout fieldsLayout = new LinearLayout(getContext());
                    fieldsLayout.setOrientation(LinearLayout.HORIZONTAL);

                    TextView label = new TextView(getContext());
                    View ruler = new View(getContext());
                    ruler.setBackgroundResource(R.color.dividerColor);

                    label.setText(data.getLabel());
                    label.setTextSize(15);
                    label.setBackgroundResource(R.color.lightGray);
                    fieldsLayout.addView(label, wrapWrap);

                    // Converts dp to pixels and rounds to the nearest. With density 2.0, 10dp
                    // becomes (int)(20.5) = 20 px and 5dp becomes (int)(10.5) = 10 px.
                    final float scale = getResources().getDisplayMetrics().density;
                    int paddingBottom = (int)(5 * scale + 0.5f);
                    int padding = (int)(10 * scale + 0.5f);
                    label.setPadding(padding, padding, padding, paddingBottom);

                    final LinearLayout contentLayout = new LinearLayout(getContext());
                    final LinearLayout labelContentLayout = new LinearLayout(getContext());
                    final LinearLayout labelContentImageLayout = new LinearLayout(getContext());
                    contentLayout.setOrientation(LinearLayout.VERTICAL);
                    labelContentLayout.setOrientation(LinearLayout.VERTICAL);
                    labelContentImageLayout.setOrientation(LinearLayout.HORIZONTAL);
                    // Status 1 holds text fields, anything else an image URL
                    if(data.getLabelStatus() == 1) {
                        // The first field always shows in the header line. Later fields go into
                        // labelContentLayout, which starts collapsed; with three fields, field 0
                        // is visible and fields 1 and 2 appear only after tapping the arrow.
                        for (int j = 0; j < fieldsList.size(); j++) {
                            DprDetails.Labels model = fieldsList.get(j);
                            TextView contentValue = new TextView(getContext());
                            // Both label and value must be non-null because isEmpty is called on
                            // them. The value is parsed as HTML and turned back into a string, so
                            // tags drop out and "label : value" remains. A field with an empty
                            // value still adds a blank TextView.
                            if (!(model.getLabel()).isEmpty() && !(model.getValue()).isEmpty()) {
                                contentValue.setText(model.getLabel() + " : " + String.format("%s", Html.fromHtml(model.getValue())));
                            } else if (!(model.getValue()).isEmpty()) {
                                contentValue.setText(model.getLabel() + " : " + String.format("%s", Html.fromHtml(model.getValue())));
                            }
                            contentValue.setTextSize(15);
                            contentValue.setPadding(padding, padding, padding, paddingBottom);
                            if (j == 0) {
                                labelContentImageLayout.addView(contentValue, wrapWrap2);
                                // An arrow is added only when there are hidden fields to reveal.
                                if (fieldsList.size() > 1) {
                                    final ImageView downArrow = new ImageView(getContext());
                                    downArrow.setImageResource(R.drawable.down_arrow);
                                    downArrow.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The arrow icon tracks the state: up while the extra
                                            // fields show, down while they are hidden.
                                            if (labelContentLayout.getVisibility() == View.GONE) {
                                                labelContentLayout.setVisibility(View.VISIBLE);
                                                downArrow.setImageResource(R.drawable.up_arrow);
                                            } else {
                                                labelContentLayout.setVisibility(View.GONE);
                                                downArrow.setImageResource(R.drawable.down_arrow);
                                            }
                                        }
                                    });
                                    labelContentImageLayout.addView(downArrow, viewParams);
                                }
                            } else {
                                labelContentLayout.addView(contentValue, wrapWrap);
                                // Reapplied for every added field, so the list always starts
                                // collapsed.
                                labelContentLayout.setVisibility(View.GONE);
                            }
                            View ruler2 = new View(getContext());
                            ruler2.setBackgroundResource(R.color.dividerColor);
                        }
                    }else{
                        // Only the first field's value is loaded as an image. With no fields the
                        // ImageView stays empty but is still added.
                        ImageView contentImageView = new ImageView(getContext());
                        if(fieldsList != null && fieldsList.size() > 0) {
                            Glide.with(getContext())
                                    .load(fieldsList.get(0).getValue())
                                    .into(contentImageView);
                        }
                        labelContentImageLayout.addView(contentImageView, wrapWrap);
                    }
                    // The content column stacks the header line (first field and arrow, or the
                    // image) above the collapsible list.
                    contentLayout.addView(labelContentImageLayout, wrapWrap);
                    contentLayout.addView(labelContentLayout, wrapWrap);
                    fieldsLayout.addView(contentLayout, wrapWrap1);

                    dprCustomLayout.addView(fieldsLayout, wrapWrap);
                    dprCustomLayout.addView(ruler, lineParams);

                }
            }
        }
    }
    /**
     * Called only after setHasOptionsMenu(true). Clearing first leaves just the filter item from
     * menu_filter.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
        inflater.inflate(R.menu.menu_filter,menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Users group lists "Myself" (the signed-in id), "All" (id 0) and then each team
        // member, all unselected and all bound to field "user_id". A choice therefore replaces the
        // default user_id in showDPRSummary. The group id is bigList.size() + 1, which is 1
        // because the list is still empty.
        if (item.getItemId() == R.id.filter) {
            List<FilterMenusModel> bigList = new ArrayList<>();
            List<FilterMenusModel.FilterMenuItemsModel> list;
            FilterMenusModel menuModel;
            FilterMenusModel.FilterMenuItemsModel itemsModel;
            if(viewUsers != null && viewUsers.size() > 0) {
                list = new ArrayList<>();
                itemsModel = new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.my_self), false, "Users",
                        Integer.parseInt(RealmController.getUserId()), "user_id");
                list.add(itemsModel);
                itemsModel = new FilterMenusModel().new FilterMenuItemsModel(getString(R.string.all), false, "Users",
                        0, "user_id");
                list.add(itemsModel);
                for (int i = 0; i < viewUsers.size(); i++) {
                    itemsModel = new FilterMenusModel().new FilterMenuItemsModel(viewUsers.get(i).getUserName(), false, "Users",
                            viewUsers.get(i).getId(), "user_id");
                    list.add(itemsModel);
                }
                menuModel = new FilterMenusModel(bigList.size() + 1, getString(R.string.users), true, list);
                bigList.add(menuModel);
            }

            // When no team members are known, the dialog receives an empty menu list.
            DPRFilterDialog filterDialog = new DPRFilterDialog();
            Bundle bundle = new Bundle();
            // The cast holds because ArrayList implements Serializable, and the module string
            // tells the dialog which screen it filters.
            bundle.putSerializable("menus", (Serializable) bigList);
            bundle.putString("module","dpr_summary");
            filterDialog.setArguments(bundle);
            filterDialog.show(getChildFragmentManager(), filterDialog.getTag());
        }

        // Returning the superclass result does not mark the filter item as consumed.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Writes yyyy-MM-dd with zero padding. Month is zero-based, so monthOfYear 2 with dayOfMonth 5
     * gives "-03-05". Choosing a date reloads the summary for that date.
     */
    private void showDatePicker(TextView nextActionDate) {
        // The picker opens on today, and the maximum date stops future days from being chosen.
        Calendar date = Calendar.getInstance();
        int year = date.get(Calendar.YEAR);
        int month = date.get(Calendar.MONTH);
        int day = date.get(Calendar.DATE);

        DatePickerDialog dialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                int monthIncreaseOne = monthOfYear + 1;
                nextActionDate.setText(year + "-"+ ((monthIncreaseOne < 10) ? "0"+ monthIncreaseOne: monthIncreaseOne) +
                        "-" + ((dayOfMonth < 10) ? "0"+ dayOfMonth: dayOfMonth));

                // Each chosen date triggers a new request with the updated text.
                isLoading = false;
                showDPRSummary();
            }
        }, year, month, day);
        dialog.getDatePicker().setMaxDate(date.getTimeInMillis());
        dialog.show();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){



        }

    }
    /**
     * The dialog is created lazily and reused until hideProgressDialog clears it. Any exception,
     * such as from a missing activity, is printed instead of crashing.
     */
    public void showProgressDialog() {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = AppDialog.getProgress(getActivity());
            }
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the dialog if it is showing and clears FLAG_NOT_TOUCHABLE on the activity window.
     * The field is then nulled, so the next show builds a new dialog; a null activity throws
     * inside the try and is only printed.
     */
    public void hideProgressDialog() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
