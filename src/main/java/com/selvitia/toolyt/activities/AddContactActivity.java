/*
 * Adds a contact, optionally under the customer id passed in the intent, using a form built from
 * custom fields that the server sends. onCreate hides the switch row, shows progress and requests
 * the form; a status-1 reply stores the fields in the inherited customFields, renders them and
 * shows the switch, while a network failure closes the screen. Saving from the menu, or from the
 * back dialog's keep button, calls addContact, which reads each field's view and posts the values.
 * isApiCalling is set by those callers and cleared in every callback, so only one save request
 * runs at a time.
 */
package com.selvitia.toolyt.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.models.CustomFieldsModel;
import com.selvitia.toolyt.models.LeadDetails;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.utilities.Config;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddContactActivity extends BaseActivity {
  private static final String TAG = AddContactActivity.class.getSimpleName();
  Toolbar toolbar;

  private String token = "";
  Switch btnSwitch;
  Realm realm = null;
  /**
   * Set to true before addContact runs and reset on every response, parse error and failure path.
   */
  private boolean isApiCalling = false;
  private LinearLayout switchLayout;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_edit_customer);
    toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    mLayoutInflater = LayoutInflater.from(this);
    customFieldsLayout = (LinearLayout) findViewById(R.id.custom_fields);
    switchLayout = (LinearLayout) findViewById(R.id.switch_layout);
    btnSwitch = (Switch) findViewById(R.id.btn_switch);
    switchLayout.setVisibility(View.GONE);
    Config.selectedTime = "";
    // 0 means no customer was passed, and addContact then leaves customer_id out.
    customerId = getIntent().getLongExtra("customer_id", 0);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle(String.format(getString(R.string.add_contact)));
    }
    showProgressDialog();
    getContactForm();
    btnSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The switch's checked state is passed straight to the inherited setSmartFields.
        setSmartFields(b);
      }
    });
  }

  private void getContactForm() {
    Map<String, String> params = new HashMap<>();

    params.put("company_id", RealmController.getCompanyId());
    params.put("team_lead_id", RealmController.getUserId());
    Call<LeadDetails> leadsResponseCall = RestClient.getInstance(AddContactActivity.this).getContactAddDetailsUrl(params);

    leadsResponseCall.enqueue(new Callback<LeadDetails>() {
      @Override
      public void onResponse(Call<LeadDetails> call, Response<LeadDetails> response) {
        if (response.isSuccessful()) {
          // Any other status leaves the form empty and the switch hidden but keeps the screen
          // open.
          if (response.body().getStatus() == 1) {
            customFields = response.body().getCustomFields();
            setCustomFields();
            switchLayout.setVisibility(View.VISIBLE);
          }
        }
        hideProgressDialog();
      }

      @Override
      public void onFailure(Call<LeadDetails> call, Throwable t) {
        hideProgressDialog();
        finish();
      }
    });
  }

  private void addContact() {
    showProgressDialog();
    Map<String, String> params = new HashMap<>();
    params.put("team_lead_id", RealmController.getUserId());

    if (customFields != null) {
      // Because j moves with i, field i is read from child i of customFieldsLayout, which depends
      // on one child per field in the same order; a later field overwrites any key repeated from
      // an earlier one.
      for (int i = 0, j = 0; i < customFields.size(); i++, j++) {
        CustomFieldsModel fields = customFields.get(i);
        params.putAll(getFieldValues(customFieldsLayout.getChildAt(j), fields));
      }
    }
    if (customerId != 0) {
      params.put("customer_id", String.valueOf(customerId));
    }

    Call<ResponseBody> responseCall = RestClient.getInstance(AddContactActivity.this).addNewContact(params);

    responseCall.enqueue(new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
          if (response.isSuccessful()) {
            JSONObject jsonObject = new JSONObject(response.body().string());
            int status = jsonObject.optInt("status");
            String msg = jsonObject.optString("message");

            // Both branches show the server's message; only status 1 closes the screen.
            if (status == 1) {
              Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
              finish();
            } else {
              Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
            }
          }
          isApiCalling = false;
        } catch (Exception e) {
          isApiCalling = false;
          e.printStackTrace();
          // Covers both a failure to read the body and invalid JSON; the form stays open for
          // another try.
          Toast.makeText(getApplicationContext(), "Could not read the server response.", Toast.LENGTH_LONG).show();
        }
        hideProgressDialog();
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {
        // On a network failure the flag is cleared so the user can submit again.
        isApiCalling = false;
        hideProgressDialog();
      }
    });
  }

  @Override
  public void onBackPressed() {
    if (customFieldsLayout != null) {
      // A non-null EditText from the form triggers the keep-or-discard prompt; a null result goes
      // straight back.
      EditText emptyEditText = Config.traverseEditTexts(customFieldsLayout);
      if (emptyEditText != null) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(getString(R.string.save_changes));
        alertDialog.setMessage(getString(R.string.do_you_want_to_discard_changes));
        alertDialog.setPositiveButton(getString(R.string.keep), new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            // Keep saves only when no request is already running; the screen then closes only if
            // the save returns status 1.
            if (!isApiCalling) {
              isApiCalling = true;
              addContact();
            }
          }
        });
        // on pressing discard button
        alertDialog.setNegativeButton(getString(R.string.discard), new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            // The outer class is named because a bare super inside this listener would refer to
            // the listener's own superclass.
            AddContactActivity.super.onBackPressed();
            finish();
          }
        });
        alertDialog.show();
      } else {
        super.onBackPressed();
        finish();
      }
    } else {
      super.onBackPressed();
      finish();
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.menu_add, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Handle action bar item clicks here.
    int id = item.getItemId();
    // The add action uses the same one-request guard as the keep button.
    if (id == R.id.action_add) {
      if (!isApiCalling) {
        isApiCalling = true;
        addContact();
      }
    } else if (id == android.R.id.home) {
      onBackPressed();
    }

    return super.onOptionsItemSelected(item);
  }
}
