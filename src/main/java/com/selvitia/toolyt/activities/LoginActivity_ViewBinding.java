/*
 * Connects a LoginActivity's view fields to the views in its layout, sends clicks on the sign-in
 * view to login, and clears all of it again in unbind. The constructor finds each required view by
 * id and type, and ButterKnife's lookup throws if one is missing or has the wrong type. unbind
 * works only once: a second call throws IllegalStateException.
 */
package com.selvitia.toolyt.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Keeps the sign-in view so that unbind can remove the click listener set on it.
   */
  private View view7f08063e;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.editTextUsername = Utils.findRequiredViewAsType(source, R.id.editTextUsername, "field 'editTextUsername'", EditText.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.editTextPassword, "field 'editTextPassword'", EditText.class);
    target.rememberMe = Utils.findRequiredViewAsType(source, R.id.remember_me, "field 'rememberMe'", CheckBox.class);
    // The view is first taken as a plain View because it is both assigned to a field and given a
    // click listener. castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.sign_in, "field 'signIn' and method 'login'");
    target.signIn = Utils.castView(view, R.id.sign_in, "field 'signIn'", TextView.class);
    view7f08063e = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, so a double tap does not call login twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.login(clickedView);
      }
    });
    target.markLeave = Utils.findRequiredViewAsType(source, R.id.markLeave, "field 'markLeave'", TextView.class);
    target.appVersion = Utils.findRequiredViewAsType(source, R.id.appVersion, "field 'appVersion'", TextView.class);
    target.textViewForgotPassword = Utils.findRequiredViewAsType(source, R.id.forgotPassword, "field 'textViewForgotPassword'", TextView.class);
    target.appLogo = Utils.findRequiredViewAsType(source, R.id.app_logo, "field 'appLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target is cleared right after this check, which is what makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextUsername = null;
    target.editTextPassword = null;
    target.rememberMe = null;
    target.signIn = null;
    target.markLeave = null;
    target.appVersion = null;
    target.textViewForgotPassword = null;
    target.appLogo = null;

    // Removes the listener so the view no longer reaches the activity through the click callback.
    view7f08063e.setOnClickListener(null);
    view7f08063e = null;
  }
}
