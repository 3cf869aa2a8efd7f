/*
 * Shows the people accompanying a visit as a row of at most four overlapping round bubbles. The
 * constructor fixes the item count from the name list, and onCreateViewHolder picks a dashboard or
 * regular layout from a static flag on InsightTodayFragment. Each holder's bind then sets the
 * margin, text and background by position. Names beyond the third are folded into a final count
 * bubble.
 */
package com.selvitia.toolyt.adapters;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.fragments.InsightTodayFragment;

import java.util.List;

public class VisitsAlongWithAdapter extends RecyclerView.Adapter<VisitsAlongWithAdapter.MyViewHolder> {
    int size = 0;
    List<String> peoples;
    private Context context;


    public VisitsAlongWithAdapter(Context context, List<String> peoples) {
        this.context = context;
        this.peoples = peoples;
        // At most four bubbles are shown; the last one holds the overflow count
        if (peoples.size() > 3) {
            size = 4;
        } else {
            size = peoples.size();
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        // The flag is read only when a holder is created, so holders made before it changes keep
        // their old layout.
        if (InsightTodayFragment.isFromDashboard) {
            itemView = LayoutInflater.from(context).inflate(R.layout.alongwith_list_item_dashboard, parent, false);
        } else {
            itemView = LayoutInflater.from(context).inflate(R.layout.alongwith_list_item, parent, false);
        }
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Position stays below size, which the constructor capped at the list's length.
        holder.bind(peoples.get(position), position);
    }

    @Override
    public int getItemCount() {
        return size;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.iv_bg)
        ImageView ivBg;
        @BindView(R.id.along_layout)
        FrameLayout layout;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(String user, int position) {
            try {
                // Overlap each bubble slightly with the previous one
                if (position != 0) {
                    // Both branches set the margin because holders are recycled. A holder that had
                    // the -10 pixel overlap must lose it when it is rebound to the first position.
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
                    layoutParams.setMargins(-10, 0, 0, 0);
                    layout.setLayoutParams(layoutParams);
                } else {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
                    layoutParams.setMargins(0, 0, 0, 0);
                    layout.setLayoutParams(layoutParams);
                }

                if (position == size - 1) {
                    if (size > 3) {
                        // Subtraction runs before string concatenation, so 6 names give "3+", a
                        // count that includes the fourth name along with the rest.
                        tvName.setText(peoples.size() - 3 + "+");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            // Tinting applies only from API 21 on. On older versions the count
                            // bubble keeps its layout's background.
                            ivBg.setBackgroundTintList(ContextCompat.getColorStateList(context, com.selvitia.toolyt.R.color
                                    .colorAccent));
                            ivBg.setBackground(context.getResources().getDrawable(R.drawable.white_bg_rounded));
                        }
                    } else {
                        // With three or fewer names, the last bubble shows a normal initial with a
                        // gray tint. An empty name makes charAt throw, and the catch below only
                        // logs it.
                        tvName.setText("" + user.charAt(0));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            ivBg.setBackgroundTintList(ContextCompat.getColorStateList(context, com.selvitia.toolyt.R.color
                                    .along_gray));
                            ivBg.setBackground(context.getResources().getDrawable(R.drawable.white_bg_rounded));
                        }
                    }

                } else {
                    tvName.setText("" + user.charAt(0));
                    // Bubbles other than the last get a half-round background, using the small
                    // variant on the dashboard layout.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        if (InsightTodayFragment.isFromDashboard) {
                            ivBg.setBackground(context.getResources().getDrawable(R.drawable.ic_round_half_small));
                        } else {
                            ivBg.setBackground(context.getResources().getDrawable(R.drawable.ic_round_half));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
