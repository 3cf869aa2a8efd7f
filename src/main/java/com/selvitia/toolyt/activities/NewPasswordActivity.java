/*
 * Lets a user set a new password: the field is checked as they type, and the submit button posts
 * it to the server with the team and company ids from the launching intent. When the reply body
 * has status 1, the password is written into the first UserDetailsRealm row, or blanked if that
 * row is not set to remember. The screen then closes and the server's message is shown. Any other
 * reply, or a network failure, hides the progress dialog and shows a message while leaving the
 * screen open. The logo drawable is chosen from the app's package name.
 */
package com.selvitia.toolyt.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.models.NewPasswordResponseModel;
import com.selvitia.toolyt.realmDB.tables.UserDetailsRealm;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewPasswordActivity extends BaseActivity {
    @BindView(R.id.editTextNewPassword)
    EditText editTextNewPassword;

    @BindView(R.id.submit_button)
    TextView textViewSubmitButton;

    @BindView(R.id.app_logo)
    ImageView appLogo;

    /**
     * Overwritten in onCreate with the intent extras. getStringExtra yields null for a missing
     * key, so these values can be null when the request map is built.
     */
    String teamId = "";
    String companyId = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_password);
        ButterKnife.bind(this);

        if(getIntent() != null){
            teamId = getIntent().getStringExtra("team_user_id");
            companyId = getIntent().getStringExtra("company_id");
        }

        // Default kept when the package name matches none of the branches below; each comparison
        // ignores case.
        int resourceId = R.drawable.ic_launcher;

        String packageName = getApplicationContext().getPackageName();

        if (packageName.equalsIgnoreCase("com.toolyt.sfa")) {
            resourceId = R.drawable.ic_launcher;
        } else if (packageName.equalsIgnoreCase("com.toolyt.ion")) {
            resourceId = R.drawable.ic_launcher_ion;
        } else if (packageName.equalsIgnoreCase("com.selvitia.toolyt")) {
            resourceId = R.drawable.ic_launcher_selvitia;
        } else if (packageName.equalsIgnoreCase("com.toolyt.teamroll")) {
            resourceId = R.drawable.ic_launcher_teamroll;
        } else if (packageName.equalsIgnoreCase("com.toolyt.priyanka")) {
            resourceId = R.drawable.ic_launcher_priyanka;
        }

        appLogo.setImageResource(resourceId);

        // The watcher stores the verdict as the field's error text, and the submit handler reads
        // getError to decide whether to send.
        editTextNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String value = s.toString().trim();
                // Text of 0 or 1 character after trimming is not checked, so the field keeps
                // whatever error it already had.
                if(value.length() > 1){
                    // The lookaheads each require, somewhere in the text, an uppercase letter, a
                    // lowercase letter and a character from the listed punctuation set; length is
                    // checked separately. Example: "Abcdefg!" matches and has 8 characters, so the
                    // error is cleared, while "abcdefg!" fails for lacking an uppercase letter.
                    Pattern pattern = Pattern.compile("(?=.*?\\p{Lu})(?=.*?\\p{Ll})(?=.*?[`~!@#$%^&*()\\-_=+\\\\|\\[{\\]};:'\",<.>/?]).*$");
                    Matcher matcher = pattern.matcher(value);
                    boolean isPasswordValid = matcher.matches();

                    if (isPasswordValid && value.length() >= 8) {
                        // length >= 8, has lowercase and uppercase letters, and also contains special characters.
                        if(value.length() > 16){
                            editTextNewPassword.setError("Password length cannot be greater than 16 characters");
                        }else{
                            editTextNewPassword.setError(null);
                        }
                    } else {
                        editTextNewPassword.setError("Password should have minimum length of 8 characters. 1 caps, 1 small and 1 special characters");
                    }
                }
            }
        });

        textViewSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order matters: the empty check runs first, then any error left by the
                // watcher. Only trimmed, non-empty text with no error reaches the request.
                if(editTextNewPassword.getText().toString().trim().isEmpty()){
                    Toast.makeText(NewPasswordActivity.this, getString(R.string.please_enter_password), Toast.LENGTH_SHORT).show();
                }else if(editTextNewPassword.getError() != null){
                    Toast.makeText(NewPasswordActivity.this, editTextNewPassword.getError(), Toast.LENGTH_SHORT).show();
                }else {
                    showProgressDialog();

                    // The team id from the intent is sent under the key team_lead_id.
                    Map<String,String> params = new HashMap<>();
                    params.put("team_lead_id",teamId);
                    params.put("company_id",companyId);
                    params.put("new_password",editTextNewPassword.getText().toString().trim());

                    RestClient.getInstance(NewPasswordActivity.this).newPassword(params).enqueue(new Callback<NewPasswordResponseModel>() {
                        @Override
                        public void onResponse(Call<NewPasswordResponseModel> call, Response<NewPasswordResponseModel> response) {
                            // isSuccessful covers HTTP 2xx replies only. The status field in the
                            // body then decides whether the change itself took effect.
                            if(response.isSuccessful()){
                                if (response.body().getStatus() == 1) {
                                    hideProgressDialog();
                                    // Write password into Realm DB
                                    Realm realm = null;
                                    // The Realm instance opened here is closed in finally even if
                                    // the transaction throws.
                                    try {
                                        realm = Realm.getDefaultInstance();
                                        realm.executeTransaction(new Realm.Transaction() {
                                            @Override
                                            public void execute(Realm realm) {
                                                // Only the first UserDetailsRealm row is updated;
                                                // when no row is stored, nothing is written.
                                                UserDetailsRealm details = realm.where(UserDetailsRealm.class).findFirst();
                                                if (details != null) {
                                                    // The stored password follows the remember flag: the
                                                    // new value is saved only when remember is set,
                                                    // otherwise an empty string is saved.
                                                    details.setPassword(details.isRemember() ? editTextNewPassword.getText().toString().trim() : "");
                                                    realm.insertOrUpdate(details);
                                                }
                                            }
                                        });
                                    } finally {
                                        if (realm != null) {
                                            realm.close();
                                        }
                                    }

                                    finish();

                                    Toast.makeText(NewPasswordActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                }else{
                                    hideProgressDialog();
                                    Toast.makeText(NewPasswordActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // Non-2xx reply; the dialog is hidden and a fixed message is shown
                                // instead of the server's.
                                hideProgressDialog();
                                Toast.makeText(NewPasswordActivity.this, "Unable to change password. Please try again", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<NewPasswordResponseModel> call, Throwable t) {
                            // Reached when the request could not complete, for example no network;
                            // the user can tap submit again.
                            hideProgressDialog();
                            Toast.makeText(NewPasswordActivity.this, "Unable to change password. Please try again", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }
}
