/*
 * Shows one contact and keeps it in step with the server. onCreate reads the contact and customer
 * ids from the intent, wires the taps and starts three independent requests (details, call
 * history, notes). contactParams supplies the ids that every request shares. The contact field
 * stays null until the details arrive, so the phone and e-mail taps do nothing before then. The
 * favourite flag and the note list change on screen only after the server answers with status 1.
 * Editing runs getContactUpdateDetailsUrl, then a dialog built from the returned custom fields,
 * then validCustomFields, then updateContact, which reloads the details and broadcasts
 * "contact_update".
 */
package com.selvitia.toolyt.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.CallLogAdapter;
import com.selvitia.toolyt.adapters.ContactNotesRecyclerAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.ContactsListResponse;
import com.selvitia.toolyt.apiResponseModels.StatusModel;
import com.selvitia.toolyt.models.ContactsModel;
import com.selvitia.toolyt.models.LeadDetails;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.utilities.Config;
import com.selvitia.toolyt.utilities.Utils;
import com.selvitia.toolyt.utilities.WrapContentLinearLayoutManager;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One contact of the contact book (extras Config.CONTACT_ID and customer_id): name, designation,
 * phone and e-mail (tap to call or write), the favourite star, the call history and the notes,
 * with a box to add a note. Edit opens the server's update form for the contact.
 */
public class ContactDetailsActivity extends BaseActivity {

    /**
     * Read from the Config.CONTACT_ID extra; it is 0 when the extra is missing, and 0 is still
     * sent to the server.
     */
    long contactId;
    /**
     * A value of 1 means favourite; any other value shows the empty star. It is set from the
     * loaded contact and then only after a confirmed toggle.
     */
    int isFavourite;
    /**
     * Null until getDetails succeeds; the phone and e-mail click handlers check it before starting
     * an intent.
     */
    ContactsModel contact;

    TextView contactName, designation, phone, email, noHistory, noNotes;
    ImageView favourite;
    ListView historyList;
    RecyclerView notesList;
    EditText newNote;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_details);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.contact_details));
        }
        contactName = (TextView) findViewById(R.id.contact_name);
        designation = (TextView) findViewById(R.id.contact_designation);
        phone = (TextView) findViewById(R.id.contact_phone);
        email = (TextView) findViewById(R.id.contact_email);
        favourite = (ImageView) findViewById(R.id.iv_favourite);
        historyList = (ListView) findViewById(R.id.list_call_history);
        noHistory = (TextView) findViewById(R.id.tv_no_history);
        notesList = (RecyclerView) findViewById(R.id.rv_notes);
        noNotes = (TextView) findViewById(R.id.tv_no_notes);
        newNote = (EditText) findViewById(R.id.et_note);
        notesList.setLayoutManager(new WrapContentLinearLayoutManager(this));

        contactId = getIntent().getLongExtra(Config.CONTACT_ID, 0);
        // Sent as customer_id with every request through contactParams; it is 0 when the extra is
        // missing.
        customerId = getIntent().getLongExtra("customer_id", 0);

        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or missing number is ignored. ACTION_DIAL opens the dialer with the
                // number filled in rather than placing the call.
                if (contact != null && !TextUtils.isEmpty(contact.getPhone())) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contact.getPhone())));
                }
            }
        });
        email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contact != null && !TextUtils.isEmpty(contact.getEmail())) {
                    // ACTION_SENDTO with a mailto: URI limits the chooser to e-mail apps, with the
                    // address already filled in.
                    startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + contact.getEmail())));
                }
            }
        });
        favourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for the opposite state: 1 becomes 0, and any other value becomes 1. The
                // star itself changes only once markFavourite gets status 1 back.
                markFavourite(isFavourite == 1 ? 0 : 1);
            }
        });
        findViewById(R.id.btn_add_note).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text made only of whitespace counts as empty, and the trimmed text is what gets
                // sent.
                if (newNote.getText().toString().trim().isEmpty()) {
                    Toast.makeText(ContactDetailsActivity.this, R.string.enter_note, Toast.LENGTH_SHORT).show();
                } else {
                    addNote(newNote.getText().toString().trim());
                }
            }
        });

        // The three requests run in parallel and can finish in any order. Only getDetails shows
        // the progress dialog, so the history and notes may appear while it is still showing.
        getDetails();
        getHistory();
        getNotes();
    }

    /**
     * Each call builds a new map, so callers can add their own keys (page_number, note,
     * is_favourite, form fields) without changing the maps of other requests. The team_lead_id key
     * carries the signed-in user's id.
     */
    private Map<String, String> contactParams() {
        Map<String, String> params = new HashMap<>();
        params.put("company_id", RealmController.getCompanyId());
        params.put("team_lead_id", RealmController.getUserId());
        params.put("contact_id", String.valueOf(contactId));
        params.put("customer_id", String.valueOf(customerId));
        return params;
    }

    private void getDetails() {
        showProgressDialog();
        RestClient.getInstance(this).getContactDetails(contactParams()).enqueue(new Callback<ContactsListResponse>() {
            @Override
            public void onResponse(Call<ContactsListResponse> call, Response<ContactsListResponse> response) {
                hideProgressDialog();
                // On a failed call or a missing contact the labels keep their previous text and
                // contact keeps its previous value, so a failed reload after an edit leaves the
                // old data on screen.
                if (response.isSuccessful() && response.body() != null && response.body().getContact() != null) {
                    contact = response.body().getContact();
                    contactName.setText(contact.getContactName());
                    designation.setText(contact.getDesignation());
                    phone.setText(contact.getPhone());
                    email.setText(contact.getEmail());
                    isFavourite = contact.getIsFavourite();
                    showFavourite();
                }
            }

            @Override
            public void onFailure(Call<ContactsListResponse> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    private void getHistory() {
        RestClient.getInstance(this).contactHistory(contactParams()).enqueue(new Callback<ContactsListResponse>() {
            @Override
            public void onResponse(Call<ContactsListResponse> call, Response<ContactsListResponse> response) {
                // An empty list is handled the same way as a failure: the list is hidden and the
                // "no history" text is shown.
                boolean hasLogs = response.isSuccessful() && response.body() != null
                        && response.body().getCallLogs() != null && !response.body().getCallLogs().isEmpty();
                if (hasLogs) {
                    // The adapter is replaced only when logs exist; otherwise any earlier adapter
                    // stays attached but the list is hidden.
                    historyList.setAdapter(new CallLogAdapter(ContactDetailsActivity.this, response.body().getCallLogs()));
                }
                historyList.setVisibility(hasLogs ? View.VISIBLE : View.GONE);
                noHistory.setVisibility(hasLogs ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure(Call<ContactsListResponse> call, Throwable t) {
                historyList.setVisibility(View.GONE);
                noHistory.setVisibility(View.VISIBLE);
            }
        });
    }

    private void getNotes() {
        Map<String, String> params = contactParams();
        // Only the first page ("0") is requested, both on open and after a note is added; no later
        // pages are loaded.
        params.put("page_number", "0");
        RestClient.getInstance(this).contactNotes(params).enqueue(new Callback<ContactsListResponse>() {
            @Override
            public void onResponse(Call<ContactsListResponse> call, Response<ContactsListResponse> response) {
                boolean hasNotes = response.isSuccessful() && response.body() != null
                        && response.body().getNotes() != null && !response.body().getNotes().isEmpty();
                if (hasNotes) {
                    notesList.setAdapter(new ContactNotesRecyclerAdapter(ContactDetailsActivity.this, response.body().getNotes()));
                }
                notesList.setVisibility(hasNotes ? View.VISIBLE : View.GONE);
                noNotes.setVisibility(hasNotes ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure(Call<ContactsListResponse> call, Throwable t) {
                notesList.setVisibility(View.GONE);
                noNotes.setVisibility(View.VISIBLE);
            }
        });
    }

    private void addNote(String note) {
        showProgressDialog();
        Map<String, String> params = contactParams();
        params.put("note", note);
        RestClient.getInstance(this).addContactNote(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideProgressDialog();
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        // The body is raw JSON and is read with string() once. optString yields ""
                        // when there is no message, so the toast can be empty. Status 1 clears the
                        // box, hides the keyboard and reloads the notes, which brings in the new
                        // note.
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        Toast.makeText(getApplicationContext(), jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                        if (jsonObject.optInt("status") == 1) {
                            newNote.setText("");
                            Utils.hideKeyboard(ContactDetailsActivity.this);
                            getNotes();
                        }
                    }
                } catch (Exception e) {
                    // A parse or read error is only logged; the progress dialog has already been
                    // hidden above.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    private void markFavourite(final int favouriteStatus) {
        Map<String, String> params = contactParams();
        params.put("is_favourite", String.valueOf(favouriteStatus));
        RestClient.getInstance(this).markContactFavourite(params).enqueue(new Callback<StatusModel>() {
            @Override
            public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                // Local state changes only on status 1. Example: with isFavourite 0, a tap sends
                // is_favourite 1, and a reply of status 1 sets the filled star. Any other status
                // leaves the star as it was, with no message.
                if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 1) {
                    isFavourite = favouriteStatus;
                    showFavourite();
                }
            }

            @Override
            public void onFailure(Call<StatusModel> call, Throwable t) {
                Toast.makeText(ContactDetailsActivity.this, R.string.please_try_again, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showFavourite() {
        // Only exactly 1 shows the filled star.
        favourite.setImageResource(isFavourite == 1 ? R.drawable.ic_star_filled : R.drawable.ic_star_border);
    }

    /** The server's update form for this contact, filled with its values, in a dialog; Save sends it. */
    private void editContact() {
        showProgressDialog();
        RestClient.getInstance(this).getContactUpdateDetailsUrl(contactParams()).enqueue(new Callback<LeadDetails>() {
            @Override
            public void onResponse(Call<LeadDetails> call, Response<LeadDetails> response) {
                hideProgressDialog();
                if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 1) {
                    // customFields and customFieldsLayout are set before setCustomFields runs, and
                    // updateContact reads both again after the dialog closes, so they must stay
                    // untouched while the dialog is open.
                    customFields = response.body().getCustomFields();
                    mLayoutInflater = LayoutInflater.from(ContactDetailsActivity.this);
                    customFieldsLayout = new LinearLayout(ContactDetailsActivity.this);
                    customFieldsLayout.setOrientation(LinearLayout.VERTICAL);
                    setCustomFields();
                    ScrollView form = new ScrollView(ContactDetailsActivity.this);
                    form.addView(customFieldsLayout);
                    // The Save listener is passed as null here and set after show() instead,
                    // because AlertDialog's own button handling always dismisses the dialog. This
                    // way the dialog stays open when validCustomFields fails.
                    final AlertDialog dialog = new AlertDialog.Builder(ContactDetailsActivity.this).setTitle(R.string.edit)
                            .setView(form).setPositiveButton(R.string.save, null).setNegativeButton(R.string.cancel, null).show();
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (validCustomFields()) {
                                dialog.dismiss();
                                updateContact();
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<LeadDetails> call, Throwable t) {
                hideProgressDialog();
                Toast.makeText(ContactDetailsActivity.this, R.string.please_try_again, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void updateContact() {
        showProgressDialog();
        Map<String, String> params = contactParams();
        // Assumes that child i of customFieldsLayout is the view for field i. Because putAll is
        // used, a key returned for a later field overwrites the same key from an earlier field or
        // from contactParams.
        for (int i = 0; i < customFields.size(); i++) {
            params.putAll(getFieldValues(customFieldsLayout.getChildAt(i), customFields.get(i)));
        }
        RestClient.getInstance(this).updateContactDetails(params).enqueue(new Callback<StatusModel>() {
            @Override
            public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                hideProgressDialog();
                if (response.isSuccessful() && response.body() != null) {
                    Toast.makeText(ContactDetailsActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    // On success the details are reloaded and a local "contact_update" broadcast
                    // with isUpdated true is sent, so screens listening for it can refresh their
                    // lists.
                    if (response.body().getStatus() == 1) {
                        getDetails();
                        LocalBroadcastManager.getInstance(ContactDetailsActivity.this).sendBroadcast(new Intent("contact_update").putExtra("isUpdated", true));
                    }
                }
            }

            @Override
            public void onFailure(Call<StatusModel> call, Throwable t) {
                hideProgressDialog();
                Toast.makeText(ContactDetailsActivity.this, R.string.please_try_again, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item is added in code rather than from a menu resource; its id must match the
        // R.id.action_edit check in onOptionsItemSelected.
        menu.add(Menu.NONE, R.id.action_edit, Menu.NONE, R.string.edit).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_edit) {
            editContact();
            return true;
        }
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's Up arrow behaves like the back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
