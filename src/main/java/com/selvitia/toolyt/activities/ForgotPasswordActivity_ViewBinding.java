/*
 * Fills and clears the annotated view fields of ForgotPasswordActivity. The constructors look up
 * each id under a root view and fail if a view is missing or has the wrong type, and unbind sets
 * the same five fields back to null.
 */
package com.selvitia.toolyt.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
    private ForgotPasswordActivity target;

    @UiThread
    public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
        // Uses the activity's decor view as the root, so the content view must already be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target, View source) {
        this.target = target;

        // Each description string names the field in the error raised when the id is not found or
        // the view is not of the expected class.
        target.editTextEmailOrMobile = Utils.findRequiredViewAsType(source, R.id.editTextEmailOrMobile, "field 'editTextEmailOrMobile'", EditText.class);
        target.textViewSendOtp = Utils.findRequiredViewAsType(source, R.id.send_otp, "field 'textViewSendOtp'", TextView.class);
        target.editTextOtp = Utils.findRequiredViewAsType(source, R.id.editTextOtp, "field 'editTextOtp'", EditText.class);
        target.textViewSubmitButton = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'textViewSubmitButton'", TextView.class);
        target.appLogo = Utils.findRequiredViewAsType(source, R.id.app_logo, "field 'appLogo'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgotPasswordActivity target = this.target;
        // A second unbind throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editTextEmailOrMobile = null;
        target.textViewSendOtp = null;
        target.editTextOtp = null;
        target.textViewSubmitButton = null;
        target.appLogo = null;
    }
}
