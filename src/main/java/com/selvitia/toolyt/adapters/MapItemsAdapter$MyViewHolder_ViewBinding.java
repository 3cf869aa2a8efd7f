/*
 * Binds and releases the view fields of a MapItemsAdapter.MyViewHolder. The constructor looks up
 * each required child of the row view by id, casts it to the field's type and assigns it to the
 * holder. unbind clears them all so the holder no longer references the views. A binding can be
 * unbound only once.
 */
package com.selvitia.toolyt.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.ui.SquareImageView;

public class MapItemsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MapItemsAdapter.MyViewHolder target;

  @UiThread
  public MapItemsAdapter$MyViewHolder_ViewBinding(MapItemsAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is absent or the view
    // has another type, so the row layout must contain all seven ids with matching view classes.
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
    target.tvVisits = Utils.findRequiredViewAsType(source, R.id.tv_visits, "field 'tvVisits'", TextView.class);
    target.tvDeals = Utils.findRequiredViewAsType(source, R.id.tv_deals, "field 'tvDeals'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivDirection = Utils.findRequiredViewAsType(source, R.id.iv_direction, "field 'ivDirection'", ImageView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", CardView.class);
    target.imageVisit = Utils.findRequiredViewAsType(source, R.id.image_visit, "field 'imageVisit'", SquareImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapItemsAdapter.MyViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyName = null;
    target.tvVisits = null;
    target.tvDeals = null;
    target.tvAddress = null;
    target.ivDirection = null;
    target.linearLayout = null;
    target.imageVisit = null;
  }
}
