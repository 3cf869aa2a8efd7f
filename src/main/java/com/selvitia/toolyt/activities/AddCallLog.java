/*
 * Turns a call or message into a customer-contact log entry. When the number in the intent matches
 * a known contact, it shows a full-screen dialog with the contact's details, a like/unlike choice
 * and a comment box, and posts them to the server; when there is no match it closes at once. The
 * intent's category picks the call wording when it is 1 and the message wording otherwise; data
 * type 0 picks the received wording. Dismissing the dialog always finishes the activity, so each
 * way out of the dialog also ends the screen.
 */
package com.selvitia.toolyt.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.realmDB.tables.ContactsRealm;
import com.selvitia.toolyt.ui.AppDialog;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCallLog extends AppCompatActivity {
  /**
   * Intent extra keys read by onCreate.
   */
  public static String NUMBER = "number";
  public static String MESSAGE = "message";
  public static String START_TIME = "start_time";
  public static String END_TIME = "end_time";
  public static String CATEGORY = "category";
  public static String DATATYPE = "data_type";
  Dialog mProgressDialog;
  String message = "";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    String number = getIntent().getExtras().getString(NUMBER);
    message = getIntent().getExtras().getString(MESSAGE);
    // Missing times default to 0, which gives a zero duration; a missing category means 1 and a
    // missing data type means 0.
    long startTime = getIntent().getLongExtra(START_TIME, 0);
    long endTime = getIntent().getLongExtra(END_TIME, 0);
    int category = getIntent().getIntExtra(CATEGORY, 1);
    int dataType = getIntent().getIntExtra(DATATYPE, 0);

    if (number != null) {
      // Only the last ten characters are kept for the lookup, e.g. "001234567890" becomes
      // "1234567890".
      if (number.length() > 10) {
        number = number.substring(number.length() - 10);
      }
    } else {
      // A missing number becomes "0" so the lookup is never given null.
      number = String.valueOf(0);
    }

    final ContactsRealm contact = RealmController.isCustomerContact(number);

    if (contact != null) {
      final Dialog dialog = new Dialog(this, R.style.OverlayTheme);
      dialog.setTitle(null);
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      LayoutInflater layoutInflater = LayoutInflater.from(this);
      @SuppressLint("InflateParams")
      final View dialogView = layoutInflater.inflate(R.layout.add_call_log_layout, null);
      dialog.setContentView(dialogView);

      // Finishing here covers the close icon, a tap on layoutDismiss and a successful save, since
      // all of them dismiss the dialog.
      dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialogInterface) {
          finish();
        }
      });
      final LinearLayout layoutDismiss = (LinearLayout) dialogView.findViewById(R.id.layoutDismiss);
      layoutDismiss.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          dialog.dismiss();
        }
      });
      ImageView close = (ImageView) dialogView.findViewById(R.id.close);
      close.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // The close icon reuses layoutDismiss's click handler, so both take the same dismiss
          // path.
          layoutDismiss.performClick();
        }
      });

      final RadioGroup likeGroup = (RadioGroup) dialogView.findViewById(R.id.like_group);
      TextView addButton = (TextView) dialogView.findViewById(R.id.add_button);
      TextView titleText = (TextView) dialogView.findViewById(R.id.text1);
      final EditText comment = (EditText) dialogView.findViewById(R.id.comment);
      EditText durationText = (EditText) dialogView.findViewById(R.id.duration);


      // The duration is worked out from the start and end times, so the manual field is hidden.
      durationText.setVisibility(View.GONE);

      if (category == 1) {
        if (dataType == 0) {
          titleText.setText(getString(R.string.you_just_received_a_call_from) + contact.getName() + getString(R.string._from_) + contact.getCompanyName());
        } else {
          titleText.setText(getString(R.string.you_just_made_a_call_to) + contact.getName() + getString(R.string._from_) + contact.getCompanyName());
        }
      } else {
        if (dataType == 0) {
          titleText.setText(getString(R.string.you_got_a_message_from) + contact.getName() + getString(R.string._from_) + contact.getCompanyName());
        } else {
          titleText.setText(getString(R.string.you_sent_a_message_to) + contact.getName() + getString(R.string._from_) + contact.getCompanyName());
        }
      }

      // Any message text passed in prefills the comment box.
      if (message != null) {
        comment.setText(message);
      }

      addButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          showProgressDialog();
          long customerId = contact.getCustomerId();
          // The stored user id must be a decimal integer string; parseInt throws otherwise.
          int userId = Integer.parseInt(RealmController.getUserId());
          long contactId = contact.getContactId();
          String contactNo = contact.getPhone();

          // Uses the device's default time zone and locale.
          SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
          String actionDateTime = simpleDateFormat.format(new Date());

          // Duration in minutes
          DecimalFormat df = new DecimalFormat("##.##");
          // E.g. 90,500 ms / 60,000 = 1.5083, which is formatted as "1.51"; the decimal separator
          // follows the default locale.
          String duration = df.format((endTime - startTime) / (1000 * 60f));

          int satisfaction = 1;

          // Like maps to 0, unlike to 1, and no choice to 2, so the initial value of 1 is always
          // overwritten.
          if (likeGroup.getCheckedRadioButtonId() == R.id.like_button) {
            satisfaction = 0;
          } else if (likeGroup.getCheckedRadioButtonId() == R.id.unlike_button){
            satisfaction = 1;
          } else {
            satisfaction = 2;
          }
          String comments = comment.getText().toString();

          Map<String, String> params = new HashMap<>();
          params.put("customer_id", String.valueOf(customerId));
          params.put("user_id", String.valueOf(userId));
          params.put("contact_id", String.valueOf(contactId));
          params.put("number_static", String.valueOf(contactNo));
          params.put("category_s", String.valueOf(category));
          params.put("data_type", String.valueOf(dataType));
          params.put("action_datetime", actionDateTime);
          params.put("duration_s", duration);
          params.put("satisfaction_s", String.valueOf(satisfaction));
          params.put("comments_s", comments);
          params.put("type", String.valueOf(1));

          RestClient.getInstance(AddCallLog.this).addCallLog(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
              hideProgressDialog();

              // A non-2xx response only hides the progress dialog, leaving the form open; a 2xx
              // response always shows the server's message, and status 1 also closes the screen.
              if (response.isSuccessful()) {
                try {
                  JSONObject jsonObject = new JSONObject(response.body().string());
                  int status = jsonObject.optInt("status");
                  String msg = jsonObject.optString("message");

                  if (status == 1) {
                    dialog.dismiss();
                    finish();
                  }
                  Toast.makeText(AddCallLog.this, msg, Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                  e.printStackTrace();
                  // A body that can't be read or parsed ends the screen.
                  finish();
                }
              }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
              // On a network failure the dialog stays open, so the user can tap add again.
              hideProgressDialog();
            }
          });
        }
      });
      dialog.show();
    } else {
      finish();
    }
  }

  /**
   * The progress dialog is created on first use; any exception while showing it is swallowed, so
   * the request still goes out.
   */
  public void showProgressDialog() {
    try {
      if (mProgressDialog == null)
        mProgressDialog = AppDialog.getProgress(this);
      mProgressDialog.show();
    } catch (Exception e) {
    }
  }

  public void hideProgressDialog() {
    try {
      if (mProgressDialog != null) {
        if (mProgressDialog.isShowing())
          mProgressDialog.dismiss();
        // Makes the activity's window take touches again.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // Set to null so the next show builds a new dialog.
        mProgressDialog = null;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
