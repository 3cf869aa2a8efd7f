/*
 * RecyclerView adapter that shows broadcast feed entries and opens two kinds of pop-up from each
 * row. onBindViewHolder fills a row with title, HTML content, an optional image and, when
 * commenting is allowed, a comment count. With broadcastType 1 a view button opens a dialog with
 * one numbered row per user. The comment count opens a bottom sheet that loads pages of comments
 * through the activity-scoped CommentsViewModel and posts new comments through RestClient. After a
 * post the registered refresh listener is told. The pageNo and totalCOunt fields are shared by the
 * open sheet and its scroll listener.
 */
package com.selvitia.toolyt.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.models.Broadcast.CommentResponseModel;
import com.selvitia.toolyt.models.Broadcast.UserDetails;
import com.selvitia.toolyt.models.FeedsDataModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.ui.ShowMoreTextView;
import com.selvitia.toolyt.utilities.CircleImageView;
import com.selvitia.toolyt.utilities.Utils;
import com.selvitia.toolyt.viewModel.CommentsViewModel;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BroadcastDataAdapter extends RecyclerView.Adapter<BroadcastDataAdapter.MyViewHolder> {

    /**
     * Listener set through the method below and called after a posted comment's response is
     * parsed.
     */
    OnBroadcastRefreshListenerListener mCallback;

    /**
     * Registers the refresh listener. It must be set before a comment is posted, because the
     * response handler calls onRefresh directly.
     */
    public void OnBroadcastRefreshListenerListener(OnBroadcastRefreshListenerListener listener) {
        mCallback = listener;
    }

    public interface OnBroadcastRefreshListenerListener {
        void onRefresh();
    }
    /**
     * Total comment count from the latest comments response. The sheet's scroll listener compares
     * it with the rows loaded to decide whether to advance pageNo.
     */
    int totalCOunt = 0;
    /**
     * Comment page last requested. showDialog resets it to 0 and the scroll listener increments
     * it.
     */
    int pageNo = 0;
    /**
     * Row holder whose annotated fields are filled by ButterKnife.bind through the generated
     * MyViewHolder binding.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.feedsImage)
        CircleImageView feedsImage;
        @BindView(R.id.feedsName)
        TextView feedsName;
        @BindView(R.id.feedsModule)
        TextView feedsModule;
        @BindView(R.id.tv_view)
        TextView tvView;
        @BindView(R.id.feedsTime)
        TextView feedsTime;
        @BindView(R.id.feedsDescription)
        ShowMoreTextView feedsDescription;
        @BindView(R.id.image_broadcast)
        ImageView imageBroadcast;
        @BindView(R.id.iv_comment)
        TextView imageViewComment;
        @BindView(R.id.txt_title)
        TextView txtTitle;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    private List<FeedsDataModel> feedsDataModel;
    private RecyclerView recyclerView;
    private Context mContext;
    private int broadcastType;

    /**
     * The list is kept by reference, so getItemCount and binding read it as it is at that time. A
     * broadcastType of 1 turns on the view button and the selection label.
     */
    public BroadcastDataAdapter(Context context, List<FeedsDataModel> feedsDataModel, RecyclerView recyclerView, int broadcastType) {
        this.feedsDataModel = feedsDataModel;
        this.recyclerView = recyclerView;
        this.broadcastType = broadcastType;
        this.mContext = context;
    }

    @Override
    public BroadcastDataAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached, since RecyclerView attaches
        // the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.broadcast_activity_row, parent, false);
        return new BroadcastDataAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BroadcastDataAdapter.MyViewHolder holder, int position) {
        // The holder is not put back in the recycled pool. That is why the visibility changes
        // below, made in one branch only, never carry over to another position.
        holder.setIsRecyclable(false);
        FeedsDataModel feedsData = feedsDataModel.get(position);
        mContext.getString(R.string.broadcast);
        // The empty-string concatenation turns a null content into the text "null" rather than
        // failing.
        holder.feedsDescription.setText(Html.fromHtml("" + feedsData.getActivityContent()));
        holder.txtTitle.setText("" + feedsData.getTitle());
        // Type 1 shows the view button and the selection label, and hides the name. Other types
        // hide the button and the label.
        if (broadcastType == 1) {

            holder.tvView.setVisibility(View.VISIBLE);
            if (feedsData.getSelection().isEmpty()) {
                holder.feedsModule.setVisibility(View.GONE);
            } else {
                holder.feedsModule.setText(feedsData.getSelection());
            }
            holder.feedsName.setVisibility(View.GONE);
        } else {
            holder.feedsModule.setVisibility(View.GONE);
            holder.tvView.setVisibility(View.GONE);
        }
        // Null or empty image URL hides the image. Otherwise Glide loads it into the view.
        if (feedsData.getBroadcastImage()==null || feedsData.getBroadcastImage().isEmpty()) {
            holder.imageBroadcast.setVisibility(View.GONE);
        } else {
            holder.imageBroadcast.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(feedsData.getBroadcastImage())
                    .into(holder.imageBroadcast);
        }
        // The avatar is always the bundled default icon, whatever the entry holds.
        holder.feedsImage.setImageResource(R.drawable.default_icon_new);
        holder.feedsName.setText(feedsData.getName());
        holder.feedsTime.setText(feedsData.getTimeLine());

        // 0 means commenting is off, so the count view, which is also the tap target for the
        // comment sheet, is hidden.
        if (feedsData.getAllowToComment() == 0) {
            holder.imageViewComment.setVisibility(View.GONE);
        } else {
            holder.imageViewComment.setVisibility(View.VISIBLE);
            holder.imageViewComment.setText(String.valueOf(feedsData.getCommentsCount()));
        }

        holder.imageBroadcast.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View view) {

                // Passes the image URL to Utils.showFile with type "png".
                Utils.showFile(mContext, "png", feedsData.getBroadcastImage(), 0);

            }
        });

        holder.imageViewComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showDialog(feedsData);
            }
        });

        holder.tvView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the per-user status dialog for this entry's user list.
                showBroadCastDeatils(feedsData.getUserDetails());
            }
        });
    }

    private void showBroadCastDeatils(List<UserDetails> userDetails){
        // custom dialog
        final Dialog dialog = new Dialog(mContext, R.style.AppTheme_PopupOverlay);
        // Title bar removed before the content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_broadcast_details);

        LinearLayout llRoot=(LinearLayout) dialog.findViewById(R.id.linear_layout);
        LinearLayout linear_layout_data= (LinearLayout) dialog.findViewById(R.id.linear_layout_data);
        LinearLayout layout_dismiss =  (LinearLayout) dialog.findViewById(R.id.layoutDismiss);
        // Fixed background colour for the header row, whose three labels are turned white below.
        llRoot.setBackgroundColor(Color.parseColor("#34495e"));

        TextView txt_sl_no =(TextView) dialog.findViewById(R.id.txt_sl_no);
        TextView txt_user_name =(TextView) dialog.findViewById(R.id.txt_user_name);
        TextView txt_status = (TextView) dialog.findViewById(R.id.txt_status);

        txt_sl_no.setTextColor(Color.WHITE);
        txt_user_name.setTextColor(Color.WHITE);
        txt_status.setTextColor(Color.WHITE);

        // One row per user, in list order. An empty list leaves only the header.
        for (int i= 0; i<userDetails.size();i++){
            linear_layout_data.addView(addNewData(i,userDetails.get(i)));
        }

        layout_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    private View addNewData(int i, UserDetails userDetails){
        // Inflated without a parent, so the root's own layout params are dropped when it is added
        // to the dialog's container.
        View view = LayoutInflater.from(mContext).inflate(R.layout.broad_cast_user_list,null);
        TextView txt_sl_no =(TextView) view.findViewById(R.id.txt_sl_no);
        TextView txt_user_name =(TextView) view.findViewById(R.id.txt_user_name);
        TextView txt_status = (TextView) view.findViewById(R.id.txt_status);


        // Serial numbers start at 1. The third user (index 2) shows 3.
        txt_sl_no.setText(String.valueOf(i+1));
        txt_user_name.setText(userDetails.getUserName());
        txt_status.setText(userDetails.getStatus());

        return view;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder made for one position is never bound
        // to another.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position. It is not tied to the entry's data.
        return position;
    }

    @Override
    public int getItemCount() {
        return feedsDataModel.size();
    }

    /**
     * Opens the comment sheet and always restarts at page 0. mContext must be a FragmentActivity,
     * because it is cast to one for the ViewModel and to a LifecycleOwner for the observer. The
     * observer is registered on the activity's lifecycle and removed when the sheet is dismissed.
     */
    public void showDialog(FeedsDataModel feedsDataModel) {
        // Paging starts again for each opened sheet, even though the fields persist across sheets.
        pageNo = 0;
        BottomSheetDialog dialog = new BottomSheetDialog(mContext, R.style.BottomSheetDialogTheme);
        dialog.setContentView(R.layout.bottom_sheet_comment_broadcast);

        EditText etComment = dialog.findViewById(R.id.etInput);
        FloatingActionButton comment = (FloatingActionButton) dialog.findViewById(R.id.sendComment);
        ListView listViewMessages = dialog.findViewById(R.id.listMessages);
        // The ViewModel is scoped to the activity, so each sheet opened in that activity shares
        // one instance and its LiveData.
        final CommentsViewModel commentsViewModel = ViewModelProviders.of((FragmentActivity) mContext).get(CommentsViewModel.class);
        // Array so the inner observer can read a flag set after it is created. observe() below can
        // deliver the LiveData's stored value at once, such as comments of a previously opened
        // broadcast. The flag drops that delivery.
        final boolean[] observerReady = {false};
        final Observer<CommentResponseModel> commentsObserver = new Observer<CommentResponseModel>() {
            @Override
            public void onChanged(CommentResponseModel commentResponseModel) {
                if (!observerReady[0]) {
                    return;
                }
                // Replaces the adapter each time, so the list shows only the comments of the
                // latest response.
                totalCOunt = commentResponseModel.getCount();
                CommentsAdapter commentsAdapter = new CommentsAdapter(mContext, commentResponseModel.getComments(), "false");
                listViewMessages.setAdapter(commentsAdapter);
            }
        };
        // Registered on the activity rather than the dialog, which is why the dismiss listener
        // below has to remove it.
        commentsViewModel.getComments().observe((LifecycleOwner) mContext, commentsObserver);
        observerReady[0] = true;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                commentsViewModel.getComments().removeObserver(commentsObserver);
            }
        });
        // First fetch, page 0. Its result arrives through the observer above.
        commentsViewModel.getBroadcastComments(feedsDataModel.getBroadcastId(), pageNo, "broadcast");
        listViewMessages.setOnScrollListener(new AbsListView.OnScrollListener() {

            private int currentVisibleItemCount;
            private int currentScrollState;
            private int currentFirstVisibleItem;
            // Item count reported by the latest onScroll. The bottom check compares it with
            // totalCOunt.
            private int totalItem;
            private LinearLayout lBelow;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                this.currentScrollState = scrollState;
                // The bottom check runs only when the scroll state changes, using counts stored by
                // the most recent onScroll.
                this.isScrollCompleted();
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                this.currentFirstVisibleItem = firstVisibleItem;
                this.currentVisibleItemCount = visibleItemCount;
                this.totalItem = totalItemCount;
            }

            private void isScrollCompleted() {
                // True when the last row is visible and scrolling has stopped. With 20 rows, first
                // visible 15 and 5 visible, 20 - 15 == 5. An empty list (0, 0, 0) also passes.
                if (totalItem - currentFirstVisibleItem == currentVisibleItemCount && currentScrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // Advances only while fewer rows are shown than the server total. For example,
                    // 20 < 35 moves to the next page. Otherwise the same page is requested again.
                    if (totalItem<totalCOunt){
                        pageNo++;
                    }
                    commentsViewModel.getBroadcastComments(feedsDataModel.getBroadcastId(), pageNo, "broadcast");
                }
            }
        });
        ImageView cancle = dialog.findViewById(R.id.imageCloseChat);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        comment.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Trimmed, so whitespace-only input counts as empty and shows the toast.
                String strComment = etComment.getText().toString().trim();
                if (strComment.isEmpty()) {
                    Toast.makeText(mContext, mContext.getString(R.string.please_enter_comment), Toast.LENGTH_SHORT).show();
                } else {
                    Map<String, String> postLeadNotes = new HashMap<>();
                    // board_id is sent only when the entry has a nonzero board id.
                    if (feedsDataModel.getBoardId() != 0) {
                        postLeadNotes.put("board_id", String.valueOf(feedsDataModel.getBoardId()));
                    }
                    postLeadNotes.put("broadcast_id", String.valueOf(feedsDataModel.getBroadcastId()));
                    // The author is the user id held by RealmController.
                    postLeadNotes.put("commented_by", RealmController.getUserId());
                    postLeadNotes.put("comment", strComment);

                    Call<ResponseBody> call = RestClient.getApiService().sendBroadCastComment(postLeadNotes);
                    call.enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                            // Non-2xx responses do nothing, network failures show a message,
                            // and the typed comment is kept.
                            if (response.isSuccessful()) {
                                try {
                                    // Cleared before the body is parsed, so the input empties even
                                    // if parsing then fails.
                                    etComment.setText("");

                                    // The response body can be read only once, so it is read here
                                    // straight into the JSON parser.
                                    JSONObject jsonObject = new JSONObject(response.body().string());
                                    int success = jsonObject.optInt("success");
                                    // Only success 1 reloads comments, at the current pageNo. A
                                    // missing key gives 0 through optInt.
                                    if (success == 1) {
                                        commentsViewModel.getBroadcastComments(feedsDataModel.getBroadcastId(), pageNo,"broadcast");
                                    }
                                    // Called for any parsed body, whatever the success value, but
                                    // skipped when parsing throws.
                                    mCallback.onRefresh();

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // Network failure shows a generic toast. The comment text stays in the
                            // input.
                            Toast.makeText(mContext, mContext.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        }
                    });
                }

            }
        });
        dialog.show();
    }
}
