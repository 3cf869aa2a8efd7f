/*
 * Drives a two-step password reset screen. The send button posts the typed email or mobile value
 * to the forgot-password endpoint. On status 1 it stores the returned OTP, user id and company id,
 * hides the entry step and shows the OTP step. The submit button compares the typed OTP with the
 * stored one and, on a match, opens NewPasswordActivity with both ids and finishes this screen.
 * The fields otp, teamId and companyId are shared between the network callback and the submit
 * listener, so submit can only succeed after a successful send.
 */
package com.selvitia.toolyt.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.models.ForgotPasswordResponseModel;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordActivity extends BaseActivity {
    @BindView(R.id.editTextEmailOrMobile)
    EditText editTextEmailOrMobile;
    @BindView(R.id.send_otp)
    TextView textViewSendOtp;
    @BindView(R.id.editTextOtp)
    EditText editTextOtp;
    @BindView(R.id.submit_button)
    TextView textViewSubmitButton;
    @BindView(R.id.app_logo)
    ImageView appLogo;

    /**
     * Set only by a successful sendOtp response; until then both are null, and they are passed as
     * extras to NewPasswordActivity.
     */
    String companyId, teamId;
    /**
     * Holds 0 until a response arrives, and is compared as a number, so a typed "0042" matches an
     * OTP of 42.
     */
    int otp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        // Must come after setContentView, because the generated binder looks up views in the
        // window's decor view; the listeners below depend on the fields it fills.
        ButterKnife.bind(this);

        textViewSendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editTextEmailOrMobile.getText().toString().trim().isEmpty()) {
                    Toast.makeText(ForgotPasswordActivity.this, getString(R.string.enter_user_name), Toast.LENGTH_SHORT).show();
                } else {
                    sendOtp();
                }
            }
        });

        // Submit validates in order: username, then a non-empty OTP, then an OTP match, and shows
        // a toast for the first check that fails.
        textViewSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editTextEmailOrMobile.getText().toString().trim().isEmpty()) {
                    Toast.makeText(ForgotPasswordActivity.this, getString(R.string.enter_user_name), Toast.LENGTH_SHORT).show();
                } else if (editTextOtp.getText().toString().trim().isEmpty()) {
                    Toast.makeText(ForgotPasswordActivity.this, getString(R.string.enter_otp), Toast.LENGTH_SHORT).show();
                } else if (!isOtpMatch(editTextOtp.getText().toString().trim())) {
                    Toast.makeText(ForgotPasswordActivity.this, getString(R.string.not_valid_otp), Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(ForgotPasswordActivity.this, NewPasswordActivity.class);
                    intent.putExtra("team_user_id", teamId);
                    intent.putExtra("company_id", companyId);
                    startActivity(intent);
                    // Removing this screen from the back stack means pressing back from the
                    // new-password screen does not return to OTP entry.
                    finish();
                }
            }
        });

        // Pick the launcher icon matching the installed app flavour
        final String packageName = getApplicationContext().getPackageName();
        // Default icon, kept when the package name matches none of the branches below; every
        // comparison ignores case.
        int appIconId = R.drawable.ic_launcher;
        if (packageName.equalsIgnoreCase("com.toolyt.sfa")) {
            appIconId = R.drawable.ic_launcher;
        } else if (packageName.equalsIgnoreCase("com.toolyt.ion")) {
            appIconId = R.drawable.ic_launcher_ion;
        } else if (packageName.equalsIgnoreCase("com.selvitia.toolyt")) {
            appIconId = R.drawable.ic_launcher_selvitia;
        } else if (packageName.equalsIgnoreCase("com.toolyt.teamroll")) {
            appIconId = R.drawable.ic_launcher_teamroll;
        } else if (packageName.equalsIgnoreCase("com.toolyt.sample")) {
            appIconId = R.drawable.ic_launcher_priyanka;
        }
        appLogo.setImageResource(appIconId);
    }

    /**
     * Input that is not a number or does not fit in an int, such as "12a" or "99999999999", throws
     * NumberFormatException and is treated as a mismatch instead of crashing.
     */
    private boolean isOtpMatch(String text) {
        try {
            return Integer.parseInt(text) == otp;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Every outcome below, whether success, error status, HTTP error or failure, hides the
     * progress dialog shown here.
     */
    private void sendOtp() {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("user_value", editTextEmailOrMobile.getText().toString().trim());
        RestClient.getInstance(this).forgotPassword(map).enqueue(new Callback<ForgotPasswordResponseModel>() {
            @Override
            public void onResponse(Call<ForgotPasswordResponseModel> call, Response<ForgotPasswordResponseModel> response) {
                if (response.isSuccessful()) {
                    // Status 1 means success. Any other status shows the server's message and
                    // leaves the first step visible so the user can retry.
                    if (response.body().getStatus() == 1) {
                        hideProgressDialog();
                        otp = response.body().getOtp();
                        editTextOtp.setVisibility(View.VISIBLE);
                        textViewSubmitButton.setVisibility(View.VISIBLE);
                        teamId = response.body().getUserId();
                        companyId = response.body().getCompanyId();
                        editTextEmailOrMobile.setVisibility(View.GONE);
                        textViewSendOtp.setVisibility(View.GONE);
                        editTextOtp.setVisibility(View.VISIBLE);
                        textViewSubmitButton.setVisibility(View.VISIBLE);
                        Toast.makeText(ForgotPasswordActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        hideProgressDialog();
                        Toast.makeText(ForgotPasswordActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    hideProgressDialog();
                    // A non-2xx reply shows its HTTP code; for example, a 500 is shown as "Error
                    // 500".
                    Toast.makeText(ForgotPasswordActivity.this, "Error " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ForgotPasswordResponseModel> call, Throwable t) {
                hideProgressDialog();
                // Covers network and parsing failures. If the throwable has no message, its
                // toString text is shown instead.
                Toast.makeText(ForgotPasswordActivity.this, t.getMessage() != null ? t.getMessage() : t.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
