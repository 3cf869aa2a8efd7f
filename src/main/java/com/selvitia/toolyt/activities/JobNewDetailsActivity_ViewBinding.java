/*
 * Binds the activity's @BindView fields: the constructor looks up each id under a root view and
 * assigns the result to the matching field, and unbind clears those fields again. The
 * single-argument constructor uses the activity window's decor view as that root, so the content
 * view must already be set. Each lookup goes through ButterKnife's findRequiredViewAsType, which
 * fails with the quoted field description when the view is missing or of another type.
 */
package com.selvitia.toolyt.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.customComponents.SlideButton;

public class JobNewDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value afterwards marks the bindings as cleared.
     */
    private JobNewDetailsActivity target;

    @UiThread
    public JobNewDetailsActivity_ViewBinding(JobNewDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JobNewDetailsActivity_ViewBinding(JobNewDetailsActivity target, View source) {
        this.target = target;

        target.completedAlert = Utils.findRequiredViewAsType(source, R.id.completed_alert, "field 'completedAlert'", TextView.class);
        target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", RelativeLayout.class);
        target.imageViewSwipe = Utils.findRequiredViewAsType(source, R.id.image_swipe, "field 'imageViewSwipe'", SlideButton.class);
        target.imageViewLeft = Utils.findRequiredViewAsType(source, R.id.image_left, "field 'imageViewLeft'", ImageView.class);
        target.imageViewRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'imageViewRight'", ImageView.class);
        target.imageViewCall = Utils.findRequiredViewAsType(source, R.id.image_call, "field 'imageViewCall'", ImageView.class);
        target.imageViewSMS = Utils.findRequiredViewAsType(source, R.id.image_sms, "field 'imageViewSMS'", ImageView.class);
        target.imageViewEmail = Utils.findRequiredViewAsType(source, R.id.image_email, "field 'imageViewEmail'", ImageView.class);
        target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.textview_address, "field 'textViewAddress'", TextView.class);
        target.textViewDueDate = Utils.findRequiredViewAsType(source, R.id.textview_due_date, "field 'textViewDueDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JobNewDetailsActivity target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the bound views after unbind.
        target.completedAlert = null;
        target.swipeContainer = null;
        target.imageViewSwipe = null;
        target.imageViewLeft = null;
        target.imageViewRight = null;
        target.imageViewCall = null;
        target.imageViewSMS = null;
        target.imageViewEmail = null;
        target.textViewAddress = null;
        target.textViewDueDate = null;
    }
}
