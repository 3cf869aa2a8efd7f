/*
 * Binds the annotated view fields of TaggedUsersActivity to the views with matching ids, and
 * clears them again on unbind. Creating the binding fills every field at once from a root view,
 * and unbind sets them all back to null and can run only once.
 */
package com.selvitia.toolyt.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dpizarro.autolabel.library.AutoLabelUI;
import com.selvitia.toolyt.R;

public class TaggedUsersActivity_ViewBinding implements Unbinder {
  private TaggedUsersActivity target;

  @UiThread
  public TaggedUsersActivity_ViewBinding(TaggedUsersActivity target) {
    // With no root given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaggedUsersActivity_ViewBinding(TaggedUsersActivity target, View source) {
    this.target = target;

    // Each lookup is required: a view missing from the layout, or of another type, fails here
    // instead of leaving a null field, and the quoted name is used in that error.
    target.taggedUsersList = Utils.findRequiredViewAsType(source, R.id.tag_list, "field 'taggedUsersList'", AutoLabelUI.class);
    target.hashTagList = Utils.findRequiredViewAsType(source, R.id.hashtag_list, "field 'hashTagList'", AutoLabelUI.class);
    target.btnAddTag = Utils.findRequiredViewAsType(source, R.id.tv_add_tag, "field 'btnAddTag'", TextView.class);
    target.btnAddHashTag = Utils.findRequiredViewAsType(source, R.id.tv_add_hash_tag, "field 'btnAddHashTag'", TextView.class);
    target.tvTagLabel = Utils.findRequiredViewAsType(source, R.id.btn_tagged_users, "field 'tvTagLabel'", TextView.class);
    target.layoutHashTag = Utils.findRequiredViewAsType(source, R.id.layout_hash_tag, "field 'layoutHashTag'", LinearLayout.class);
    target.layoutTaggedUser = Utils.findRequiredViewAsType(source, R.id.layout_tagged_user, "field 'layoutTaggedUser'", LinearLayout.class);
    // viewTransparent is a plain View, so it needs no type check.
    target.viewTransparent = Utils.findRequiredView(source, R.id.view_transparent, "field 'viewTransparent'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TaggedUsersActivity target = this.target;
    // A second unbind throws, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taggedUsersList = null;
    target.hashTagList = null;
    target.btnAddTag = null;
    target.btnAddHashTag = null;
    target.tvTagLabel = null;
    target.layoutHashTag = null;
    target.layoutTaggedUser = null;
    target.viewTransparent = null;
  }
}
