/*
 * Supplies grid cells for a list of MenuModel entries, each showing a gray-tinted circular icon
 * and a title, and reports taps back by position through a registered OnItemClicked listener.
 * getView binds the resource image and title from the model on every call. For entries whose id is
 * -1, it then replaces them with an icon that Glide loads from the entry's side-menu option and
 * with that option's menu name. The list given to the constructor is kept by reference, so
 * getCount follows whatever that list holds when it is called.
 */
package com.selvitia.toolyt.activities;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.models.MenuModel;
import com.selvitia.toolyt.utilities.CircleImageView;

import java.util.List;

public class ApprovalHeaderAdapter extends BaseAdapter
{

  Context mContext;
  List<MenuModel> moduleModels;
  /**
   * Set through setOnClick; each cell's click handler calls it with no null check, so it must be
   * set before any cell can be tapped.
   */
  private OnItemClicked onClick;

  //Constructor to initialize values
  public ApprovalHeaderAdapter(Context context, List<MenuModel> moduleModelList) {
    this.mContext = context;
    this.moduleModels = moduleModelList;
  }

  public void setOnClick(OnItemClicked onClick) {
    this.onClick = onClick;
  }

  @Override
  public int getCount() {

    return moduleModels.size();
  }

  @Override
  public Object getItem(int position) {

    return null;
  }

  @Override
  public long getItemId(int position) {

    // The adapter position itself serves as the item id.
    return position;
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {

    View grid;
    LayoutInflater inflater = (LayoutInflater) mContext
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    MenuModel moduleModel = moduleModels.get(position);
    // A new cell is inflated only when no recycled convertView is given; image, tint and title
    // are bound on every call.
    if (convertView == null)
    {

      grid = new View(mContext);
      grid = inflater.inflate(R.layout.module_aproval_header, null);
    } else
    {
      grid = convertView;
    }
      CircleImageView imageView = grid.findViewById(R.id.moduleImage);
      TextView textView = grid.findViewById(R.id.moduleName);
      // Clearing any pending Glide request on a recycled view stops an earlier load for another
      // position from landing in this cell after the resource image is set.
      Glide.with(mContext).clear(imageView);
      imageView.setImageResource(moduleModel.getImgId());
      imageView.setColorFilter(ContextCompat.getColor(mContext, R.color.gray), PorterDuff.Mode.MULTIPLY);
      textView.setText(moduleModel.getTitle());

      // An id of -1 marks an entry backed by a side-menu option, so getSideMenuMoreOptionRealm()
      // must be non-null for it; the gray tint set above still applies to the loaded icon.
      if(moduleModel.getId() == -1)
      {
        if (moduleModel.getSideMenuMoreOptionRealm().getIconUrl() != null)
        {
          // The icon path is appended to a fixed base address, and ic_customers_1 is shown both
          // while loading and when the load fails.
          Glide.with(mContext).load("https://api.service.example/" + moduleModel.getSideMenuMoreOptionRealm().getIconUrl())
                  .apply(new RequestOptions()
                          .placeholder(R.drawable.ic_customers_1).error(R.drawable.ic_customers_1)).into(imageView);
        }
        else {
          imageView.setImageResource(R.drawable.ic_customers_1);
        }
        textView.setText(moduleModel.getSideMenuMoreOptionRealm().getMenuName());
      }

    grid.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // position is captured on each bind, so a recycled cell's listener is replaced and always
        // reports the row it currently shows.
        onClick.onItemClick(position);
      }
    });
    return grid;
  }

  public interface OnItemClicked
  {

    void onItemClick(int position);
  }
}
