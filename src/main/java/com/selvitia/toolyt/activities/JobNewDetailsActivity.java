/*
 * Shows one job's details. On each resume it shows a progress dialog and asks the JobListViewModel
 * for the details; the observer registered in onCreate then fills the header views, the Info and
 * History tabs and the static job fields, and hides the dialog. A slide control opens
 * JobDetailUpdateActivity in update mode when slid left and in the other mode when slid right, and
 * two looping arrow animations hint at the slide directions. Icons dial, text or email the
 * customer of the loaded job. The slide control is shown only while the loaded status is 0; any
 * other status shows the completed alert instead.
 */
package com.selvitia.toolyt.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.JobDetailsPagerAdapter;
import com.selvitia.toolyt.customComponents.SlideButton;
import com.selvitia.toolyt.models.CustomFieldsModel;
import com.selvitia.toolyt.models.JobsCustomisationModel;
import com.selvitia.toolyt.models.JobsDetailsModel;
import com.selvitia.toolyt.models.JobsHistoryModel;
import com.selvitia.toolyt.models.JobsModel;
import com.selvitia.toolyt.models.JobsStatusModel;
import com.selvitia.toolyt.ui.NonSwipeableViewPager;
import com.selvitia.toolyt.utilities.Utils;
import com.selvitia.toolyt.viewModel.JobListViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Also implements View.OnTouchListener so that a view it is attached to can be dragged with the
 * finger; a touch with no move between down and up shows a toast instead.
 */
public class JobNewDetailsActivity extends BaseActivity implements View.OnTouchListener {
    /**
     * Static, so the loaded job data is reachable through the class rather than an instance; each
     * of these is overwritten by the latest details delivered to any instance's observer.
     */
    public static int mStatus;
    /**
     * Null until the first details arrive; the contact and customer click handlers read it at
     * click time.
     */
    public static JobsModel jobsModel;
    /**
     * Seeded from the job_completed extra (false when absent) and replaced by status == 1 once the
     * details carry a job.
     */
    public static boolean isCompleted;
    public static String jobStatus;
    public static List<JobsHistoryModel> jobsHistories;
    public static List<CustomFieldsModel> updateFields, completionFields;
    public static List<JobsStatusModel> jobsStatuses;
    public static JobsCustomisationModel jobsCustomisation;
    /**
     * True only when the details report a job status enable value of 2.
     */
    public static boolean isJobStatusEnabled;
    public static int jobsId;
    /**
     * Distance text passed in by the caller as the distance extra; it is shown as-is and not
     * computed here.
     */
    public static String jobDistance;
    @BindView(R.id.completed_alert)
    TextView completedAlert;
    @BindView(R.id.swipe_container)
    RelativeLayout swipeContainer;
    @BindView(R.id.image_swipe)
    SlideButton imageViewSwipe;
    @BindView(R.id.image_left)
    ImageView imageViewLeft;
    @BindView(R.id.image_right)
    ImageView imageViewRight;
    @BindView(R.id.image_call)
    ImageView imageViewCall;
    @BindView(R.id.image_sms)
    ImageView imageViewSMS;
    @BindView(R.id.image_email)
    ImageView imageViewEmail;
    @BindView(R.id.textview_address)
    TextView textViewAddress;
    @BindView(R.id.textview_due_date)
    TextView textViewDueDate;
    TextView customerName;
    TextView type;
    TextView jobId;
    TabLayout tabLayout;
    NonSwipeableViewPager tabsPager;
    TextView assignedTo;
    TextView distance;
    Animation animationLeftToRight;
    Animation animationRightToLeft;
    JobListViewModel jobListViewModel;
    private ProgressDialog mProgressDialog;
    /**
     * Offset between the view's position and the raw touch point, kept from ACTION_DOWN so the
     * view keeps the same grip while it is dragged.
     */
    float dX;
    float dY;
    /**
     * Last handled action; it tells a tap (down then up) from a drag (a move in between).
     */
    int lastAction;
    int jobStatusId = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_new_details);
        // Must run after setContentView, because it looks up the @BindView views in the inflated
        // layout.
        ButterKnife.bind(this);
        mProgressDialog = new ProgressDialog(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.job_details));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Extras are read before any load; jobsId defaults to 0 and isCompleted to false when they
        // are absent.
        jobStatus = getIntent().getStringExtra("status");
        jobDistance = getIntent().getStringExtra("distance");
        jobsId = getIntent().getIntExtra("job_id", 0);
        isCompleted = getIntent().getBooleanExtra("job_completed", false);

        NestedScrollView scrollView = findViewById(R.id.nest_scrollview);
        // Stretches the scroll content to the viewport height, so the tab pager gets room even
        // when the content is short.
        scrollView.setFillViewport(true);

        customerName = findViewById(R.id.customer_name);
        assignedTo = findViewById(R.id.textview_assigned_to);
        jobId = findViewById(R.id.job_id);
        tabLayout = findViewById(R.id.tab_layout);
        tabsPager = findViewById(R.id.tabs_pager);
        type = findViewById(R.id.type);
        distance = findViewById(R.id.distance);
        // Created once per onCreate; the observer clears and refills this same list rather than
        // replacing it.
        completionFields = new ArrayList<>();

        animationLeftToRight = AnimationUtils.loadAnimation(this, R.anim.slide_left_to_right);
        // Repeats forever, so the arrows keep moving until a slide clears one of them.
        animationLeftToRight.setRepeatCount(Animation.INFINITE);
        imageViewRight.setAnimation(animationLeftToRight);
        animationRightToLeft = AnimationUtils.loadAnimation(this, R.anim.slide_right_to_left);
        animationRightToLeft.setRepeatCount(Animation.INFINITE);
        imageViewLeft.setAnimation(animationRightToLeft);

        imageViewSwipe.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
                // Stop the hint arrow opposite to the slide direction; restore both at the centre
                if (i > 50) {
                    // For example, progress 80 clears only the left arrow; moving back to exactly
                    // 50 re-attaches both animations.
                    imageViewLeft.clearAnimation();
                } else if (i < 50) {
                    imageViewRight.clearAnimation();
                } else {
                    imageViewRight.setAnimation(animationLeftToRight);
                    imageViewLeft.setAnimation(animationRightToLeft);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        imageViewSwipe.setSlideButtonListener(new SlideButton.SlideButtonListener() {
            @Override
            public void handleSlide(int position) {

            }

            @Override
            public void slideLeft() {
                // Sliding left opens the update screen with isUpdate true, and slideRight below
                // passes false. Neither waits for a result; onResume requests the details again on
                // return.
                Intent i = new Intent(JobNewDetailsActivity.this, JobDetailUpdateActivity.class);
                i.putExtra("isUpdate", true);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down);
            }

            @Override
            public void slideRight() {
                Intent i = new Intent(JobNewDetailsActivity.this, JobDetailUpdateActivity.class);
                i.putExtra("isUpdate", false);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down);
            }

            @Override
            public void touchDown() {

            }

            @Override
            public void touchUp() {

            }
        });

        // clickListener is a field initialised when the activity is constructed, so it is already
        // set here; it branches on the clicked view's id.
        imageViewCall.setOnClickListener(clickListener);
        imageViewEmail.setOnClickListener(clickListener);
        imageViewSMS.setOnClickListener(clickListener);

        // Observing with this activity as the owner ties delivery to its lifecycle, and the same
        // observer refreshes the screen for every later emission.
        jobListViewModel = ViewModelProviders.of(this).get(JobListViewModel.class);
        jobListViewModel.getJobDetails().observe(this, new Observer<JobsDetailsModel>() {
            @Override
            public void onChanged(final JobsDetailsModel jobsDetailsModel) {
                // A null model skips all updates but still hides the progress dialog below.
                if (jobsDetailsModel != null) {
                    jobsHistories = jobsDetailsModel.getJobHistory();
                    updateFields = jobsDetailsModel.getUpdateFields();
                    // Refilled in place, so anything holding this list sees the new fields; the
                    // other lists are replaced by reference.
                    completionFields.clear();
                    completionFields.addAll(jobsDetailsModel.getCompletionFields());
                    jobsModel = jobsDetailsModel.getJobDetails();
                    jobsStatuses = jobsDetailsModel.getJobStatus();
                    jobsCustomisation = jobsDetailsModel.getJobCustomisation();
                    // For example, a reported value of 1 gives false; only 2 enables it.
                    isJobStatusEnabled = jobsDetailsModel.getJobStatusEnable() == 2;
                    // With no job present, both keep their previous values. With status 1,
                    // isCompleted becomes true and mStatus 1 hides the slide control below.
                    isCompleted = jobsDetailsModel.getJobDetails() != null ? jobsDetailsModel.getJobDetails().getStatus() == 1 : isCompleted;
                    mStatus = jobsDetailsModel.getJobDetails() != null ? jobsDetailsModel.getJobDetails().getStatus() : mStatus;

                    if(mStatus == 0){
                        swipeContainer.setVisibility(View.VISIBLE);
                        completedAlert.setVisibility(View.GONE);
                    }else{
                        swipeContainer.setVisibility(View.GONE);
                        completedAlert.setVisibility(View.VISIBLE);
                    }
                    if (jobsDetailsModel.getJobDetails() != null) {
                        customerName.setText(jobsDetailsModel.getJobDetails().getCustomerName());
                        assignedTo.setText("Assigned to: " + jobsDetailsModel.getJobDetails().getAssignedTo());
                        jobId.setText(String.format("ID: %s", jobsDetailsModel.getJobDetails().getReferenceId()));
                        textViewAddress.setText(jobsModel.getAddress());
                        // An empty email or phone hides its icons; a non-empty one shows them
                        // again on later reloads of this instance.
                        if (jobsModel.getEmail().equalsIgnoreCase("")) {
                            imageViewEmail.setVisibility(View.GONE);
                        } else {
                            imageViewEmail.setVisibility(View.VISIBLE);
                        }
                        if (jobsModel.getPhone().equalsIgnoreCase("")) {
                            imageViewCall.setVisibility(View.GONE);
                            imageViewSMS.setVisibility(View.GONE);
                        } else {
                            imageViewCall.setVisibility(View.VISIBLE);
                            imageViewSMS.setVisibility(View.VISIBLE);
                        }

                        // Every priority takes the default branch, so these fields are filled the
                        // same way whatever the priority.
                        switch (jobsDetailsModel.getJobDetails().getPriority()) {
                            default:
                                distance.setText(jobDistance);
                                type.setText(jobsDetailsModel.getJobDetails().getJobTypeName());
                                // An empty finish date shows a placeholder. Otherwise the date is
                                // shown in white when Utils.isBeforeCurrentDate returns true and
                                // in red when it returns false.
                                if(jobsModel.getFinishJobByDate().equalsIgnoreCase("")){
                                    textViewDueDate.setText("No close date");
                                }else {
                                    if (Utils.isBeforeCurrentDate(jobsModel.getFinishJobByDate())) {
                                        textViewDueDate.setTextColor(Color.parseColor("#ffffff"));
                                    } else {
                                        textViewDueDate.setTextColor(Color.parseColor("#ff0000"));
                                    }
                                    textViewDueDate.setText(jobsModel.getFinishJobByDate());
                                }
                                // The listener reads jobsModel when tapped, so it uses the most
                                // recently loaded job, not the one current when it was attached.
                                customerName.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent i = new Intent(JobNewDetailsActivity.this, LeadDetailsActivity.class);
                                        // isLead is true only when the status type equals "1",
                                        // ignoring case.
                                        i.putExtra("isLead", jobsModel.getStatusType().equalsIgnoreCase("1"));
                                        i.putExtra("customer_id", Long.valueOf(jobsModel.getCustomerId()));
                                        i.putExtra("customerName", jobsModel.getCustomerName());
                                        // The company name is the text before the first '(' in the
                                        // customer name; for example, "Acme (Main)" gives "Acme "
                                        // with the trailing space kept, and a name with no '('
                                        // passes unchanged.
                                        i.putExtra("companyName", jobsModel.getCustomerName().split("\\(")[0]);
                                        startActivity(i);
                                    }
                                });
                                break;
                        }
                    }
                    String tabs[] = {"Info", "History"};
                    tabLayout.addTab(tabLayout.newTab().setText(tabs[0]));
                    tabLayout.addTab(tabLayout.newTab().setText(tabs[1]));
                    tabsPager.setAdapter(new JobDetailsPagerAdapter(JobNewDetailsActivity.this, getSupportFragmentManager(), tabs));
                    tabLayout.setupWithViewPager(tabsPager);
                    // The limit equals the adapter's page count, so no page is dropped when it
                    // goes off screen.
                    tabsPager.setOffscreenPageLimit(tabsPager.getAdapter().getCount());
                }
                hideProgressDialog();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the details are requested again when returning from the update
        // screen.
        getJobDetails();
    }

    /**
     * Shows the progress dialog before the request; the observer in onCreate hides it when the
     * details arrive.
     */
    public void getJobDetails() {
        showProgressDialog();
        jobListViewModel.getJobDetails();
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.image_call:
                    // ACTION_DIAL opens the dialer with the number filled in, without placing the
                    // call.
                    Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + jobsModel.getPhone()));
                    startActivity(callIntent);
                    break;
                case R.id.image_email:
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                            "mailto", jobsModel.getEmail(), null));
                    // The chooser lets the user pick the mail app each time.
                    startActivity(Intent.createChooser(emailIntent, "Send email..."));
                    break;
                case R.id.image_sms:
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", jobsModel.getPhone(), null)));
                    break;
            }
        }
    };

    /**
     * Recreates the dialog if dismissProgressDialog has nulled it, then shows it with the message;
     * tapping outside does not cancel it.
     */
    private void showProgressDialog(String msg) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        mProgressDialog.setMessage(msg);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
    }

    /**
     * Dismisses and clears the field only when the dialog is showing, so a hidden dialog is kept
     * for reuse.
     */
    private void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow closes this screen; the event still passes to the superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before destruction, so the dialog is not left attached to a window that is
        // going away.
        dismissProgressDialog();
        super.onDestroy();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Example: a view at x 100 touched at raw x 150 gives dX -50; moving the finger to
                // 200 then places the view at 150.
                dX = view.getX() - event.getRawX();
                dY = view.getY() - event.getRawY();
                System.out.println("Down ");
                lastAction = MotionEvent.ACTION_DOWN;
                break;
            case MotionEvent.ACTION_UP:
                System.out.println("up ");
                // The toast shows only when no move came between down and up, i.e. for a tap.
                if (lastAction == MotionEvent.ACTION_DOWN) {
                    Toast.makeText(this, getString(R.string.clicked), Toast.LENGTH_SHORT).show();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                view.setY(event.getRawY() + dY);
                view.setX(event.getRawX() + dX);
                System.out.println("Move ");
                lastAction = MotionEvent.ACTION_MOVE;
                break;
            default:
                // Other actions are not consumed, so they pass on to other handlers.
                return false;
        }
        return true;
    }
}
