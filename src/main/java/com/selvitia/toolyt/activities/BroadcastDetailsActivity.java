/*
 * Shows one broadcast post, chosen by the id in the launching Intent, and lets the user like or
 * unlike it and read and post comments. onCreate binds the views and picks comment-entry or button
 * mode from the IS_COMMENT extra. It then observes the view model's details LiveData and starts
 * two requests: the details through the view model, and the first comment page directly through
 * Retrofit. The observer fills in the title, HTML body, like state, image and comment controls,
 * and keeps the result in feedsData, which liking and posting both read. After a successful like
 * or comment, a local "broadcast_update" intent with isUpdated true is sent, and the details or
 * comments are fetched again.
 */
package com.selvitia.toolyt.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.adapters.notice.BroadcastCommentsAdapter;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.FeedsResponse;
import com.selvitia.toolyt.apiResponseModels.StatusModel;
import com.selvitia.toolyt.models.Broadcast.CommentResponseModel;
import com.selvitia.toolyt.models.FeedsDataModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.ui.ShowMoreTextView;
import com.selvitia.toolyt.utilities.Utils;
import com.selvitia.toolyt.utilities.WrapContentLinearLayoutManager;
import com.selvitia.toolyt.viewModel.BroadCastViewModel;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for a single broadcast; all network work runs through enqueued Retrofit calls or the view
 * model, so the callbacks update views later.
 */
public class BroadcastDetailsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.feedsDescription)
    ShowMoreTextView feedsDescription;
    @BindView(R.id.image_broadcast)
    ImageView imageBroadcast;
    @BindView(R.id.feeds_title)
    TextView txtTitle;
    @BindView(R.id.feeds_like_count)
    TextView likeCount;
    @BindView(R.id.feeds_comments)
    RecyclerView commentsRecyclerview;
    @BindView(R.id.nest_scrollview)
    NestedScrollView scrollView;
    @BindView(R.id.add_comment)
    LinearLayout addComment;
    @BindView(R.id.comment_container)
    LinearLayout commentsView;
    @BindView(R.id.buttons_container)
    LinearLayout buttonsView;
    @BindView(R.id.feeds_like)
    ImageView feedsLike;
    @BindView(R.id.feeds_like_label)
    TextView likeLabel;
    @BindView(R.id.et_notice_comment)
    EditText etComment;
    @BindView(R.id.tv_comments_count)
    TextView tvCommentsCount;
    @BindView(R.id.tv_post_comment)
    TextView tvPostComment;
    @BindView(R.id.btn_post_comment)
    Button btnPostComment;
    @BindView(R.id.btn_close_comment)
    ImageView btnCloseComment;
    @BindView(R.id.feeds_comment)
    ImageView feedsComment;
    WrapContentLinearLayoutManager manager;
    /**
     * Latest broadcast delivered by the observer. It stays null until the first details response
     * arrives, and likeDisLikePost and sendComment do nothing while it is null.
     */
    FeedsDataModel feedsData;
    /**
     * True opens the comment entry at once and stops the observer from showing the post-comment
     * link.
     */
    boolean isComment = false;
    BroadCastViewModel broadCastViewModel;
    /**
     * Read from the BroadCastId extra and 0 when absent; sent as broadcast_id in the details, like
     * and comment-page requests.
     */
    int broadcastId=0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_details);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Details");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        isComment = getIntent().getBooleanExtra("IS_COMMENT",false);
        broadcastId = getIntent().getIntExtra("BroadCastId",0);
        // feedsData is still null here, so showButtons makes the post link visible; the observer
        // hides it later if the broadcast disallows comments.
        if (isComment)
            showComments();
        else
            showButtons();

        manager = new WrapContentLinearLayoutManager(this);
        commentsRecyclerview.setLayoutManager(manager);
        // With nested scrolling off, the list scrolls as part of the enclosing NestedScrollView
        // instead of on its own.
        commentsRecyclerview.setNestedScrollingEnabled(false);
        commentsRecyclerview.setHasFixedSize(false);


        // The hex string is parsed by Color.parseColor inside changeStatusBarColor.
        changeStatusBarColor("#0C4F96");

        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text shows the close button and any text shows the post button, so only
                // one is visible at a time. Whitespace-only text still shows the post button, but
                // sendComment rejects it after trimming.
                if (editable.length() == 0) {
                    btnCloseComment.setVisibility(View.VISIBLE);
                    btnPostComment.setVisibility(View.GONE);
                } else {
                    btnCloseComment.setVisibility(View.GONE);
                    btnPostComment.setVisibility(View.VISIBLE);

                }
            }
        });

        // The observer uses this activity as lifecycle owner, so results are delivered only while
        // the activity is active.
        broadCastViewModel = ViewModelProviders.of(this).get(BroadCastViewModel.class);
        broadCastViewModel.getBroadcastDetails().observe(this, new Observer<FeedsResponse>() {
            @Override
            public void onChanged(FeedsResponse feedsResponse) {

                try {
                    // A null response skips every view update, but the progress dialog is still
                    // hidden.
                    if (feedsResponse!=null){
                        feedsData = feedsResponse.getBroadcast();
                        if (feedsData!=null) {
                            // Html.fromHtml renders the HTML markup of the content as styled text.
                            feedsDescription.setText(Html.fromHtml(feedsData.getActivityContent() + ""));
                            txtTitle.setText("" + feedsData.getTitle());
                            // The singular form is used only for exactly 1: 0 gives "0 Likes", 1
                            // gives "1 Like", 3 gives "3 Likes".
                            if (feedsData.getLikeCount() == 1) {
                                likeCount.setText(feedsData.getLikeCount() + " Like");
                            } else {
                                likeCount.setText(feedsData.getLikeCount() + " Likes");
                            }
                            // The value 1 means the current user has liked the post; any other
                            // value shows the unliked state, and likeDisLikePost sends the
                            // opposite value.
                            if (feedsData.getLikedOrNot() == 1) {
                                feedsLike.setImageResource(R.drawable.thumb_up_blue);
                                likeLabel.setText("Liked");
                            } else {
                                feedsLike.setImageResource(R.drawable.thumb_up);
                                likeLabel.setText("Mark as like");
                            }


                            // The image view is shown only for a non-null, non-empty URL; Glide
                            // loads it into the view asynchronously.
                            if (feedsData.getBroadcastImage() != null && !feedsData.getBroadcastImage().isEmpty()) {
                                imageBroadcast.setVisibility(View.VISIBLE);
                                Glide.with(BroadcastDetailsActivity.this).load(feedsData.getBroadcastImage()).into(imageBroadcast);
                            } else {
                                imageBroadcast.setVisibility(View.GONE);
                            }

                            // allowToComment 0 hides every comment control and the list. Any other
                            // value shows the count and list, and the post link only outside
                            // comment mode.
                            if (feedsData.getAllowToComment() == 0) {
                                tvPostComment.setVisibility(View.GONE);
                                tvCommentsCount.setVisibility(View.GONE);
                                addComment.setVisibility(View.GONE);
                                commentsRecyclerview.setVisibility(View.GONE);
                            } else {
                                if (!isComment)
                                    tvPostComment.setVisibility(View.VISIBLE);
                                tvCommentsCount.setVisibility(View.VISIBLE);
                                commentsRecyclerview.setVisibility(View.VISIBLE);
                                // The comment icon is grey for zero comments and blue for any
                                // other count.
                                if (feedsData.getCommentsCount()== 0) {
                                    feedsComment.setImageResource(R.drawable.ic_comment_grey);
                                }else {
                                    feedsComment.setImageResource(R.drawable.ic_comment_blue);
                                }
                            }
                        }
                    }
                    hideProgressDialog();
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });




        // Each request shows the progress dialog and hides it when it completes; the two may
        // finish in either order.
        getBroadcastDetails();
        getComments(broadcastId);

    }

    /**
     * Click handlers wired by the view binding. likePost passes feedsData, which may still be null
     * before details arrive.
     */
    @OnClick(R.id.feeds_like)
    public void likePost(){
        likeDisLikePost(feedsData);
    }

    @OnClick(R.id.tv_post_comment)
    public void openCommet(){
        showComments();
    }

    @OnClick(R.id.btn_post_comment)
    public void postComment(){
        sendComment();
    }

    @OnClick(R.id.btn_close_comment)
    public void closeComment(){
        showButtons();
    }

    /**
     * Toggles the like: sends like_dislike 1 when getLikedOrNot is 0, otherwise 0. For example, a
     * post already liked (1) sends 0. A null model returns before the dialog appears.
     */
    public void likeDisLikePost(FeedsDataModel feedsDataModel) {
        if (feedsDataModel == null)
            return;
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("broadcast_id", String.valueOf(broadcastId));
        params.put("user_id", RealmController.getUserId());
        if (feedsDataModel.getLikedOrNot() == 0) {
             params.put("like_dislike", String.valueOf(1));
        }else {
             params.put("like_dislike", String.valueOf(0));
        }

        RestClient.getApiService().likeDisLikeBroadcast(params).enqueue(new Callback<StatusModel>() {
            @Override
            public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                // On an HTTP success, listeners are told of the change and the details are fetched
                // again, so the count and icon come from the server. Other statuses only hide the
                // dialog.
                if (response.isSuccessful()) {
                    Intent intent = new Intent("broadcast_update");
                    intent.putExtra("isUpdated", true);
                    androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(BroadcastDetailsActivity.this).sendBroadcast(intent);
                    getBroadcastDetails();
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<StatusModel> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    private void changeStatusBarColor(String color){
        // setStatusBarColor exists only from API 21. The translucent flag must be cleared and the
        // bar-background flag set for the colour to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();

            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(Color.parseColor(color));
        }
    }

    /**
     * Sends the broadcast id plus the company and user ids from RealmController. The view model
     * runs the call and publishes the result to the LiveData observed in onCreate, which then
     * hides the dialog.
     */
    private void getBroadcastDetails() {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("broadcast_id", String.valueOf(broadcastId));
        params.put("company_id", RealmController.getCompanyId());
        params.put("user_id", RealmController.getUserId());
        Call<FeedsResponse> call = RestClient.getApiService().getBroadcastDetails(params);
        broadCastViewModel.getBroadcastDetails(call);
    }

    /**
     * Requests page 0 with 10 comments. The label picks singular or plural from the size of the
     * returned list but shows the server's total count; for example, 1 returned comment with count
     * 1 gives "1 Comment".
     */
    private void getComments(int noticeId) {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("broadcast_id", String.valueOf(noticeId));
        params.put("takeCount", String.valueOf(10));
        params.put("pageNumber", String.valueOf(0));

        RestClient.getApiService().getBroadCastComment(params).enqueue(new Callback<CommentResponseModel>() {
            @Override
            public void onResponse(Call<CommentResponseModel> call, Response<CommentResponseModel> response) {
                if (response.isSuccessful()) {

                    if (response.body().getComments().size() != 0) {
                        if (response.body().getComments().size() == 1) {
                            tvCommentsCount.setText("" + response.body().getCount() + " Comment");
                        } else {
                            tvCommentsCount.setText("" + response.body().getCount() + " Comments");
                        }
                        // A new adapter replaces any earlier one, so a reload shows only the newly
                        // fetched page.
                        BroadcastCommentsAdapter commentAdapter = new BroadcastCommentsAdapter(BroadcastDetailsActivity.this, response.body().getComments());
                        commentsRecyclerview.setAdapter(commentAdapter);

                    } else {
                        tvCommentsCount.setText("0 Comments");
                    }

                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<CommentResponseModel> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Trims the input and shows a toast for empty text. board_id is sent only when non-zero, and
     * the broadcast id comes from feedsData, not from the field.
     */
    private void sendComment() {
        String commentMessage = etComment.getText().toString().trim();
        if (commentMessage.isEmpty()) {
            Toast.makeText(this, getString(R.string.please_enter_comment), Toast.LENGTH_SHORT).show();
            return;
        }

        if (feedsData == null)
            return;
        Map<String, String> params = new HashMap<>();
        if (feedsData.getBoardId()!=0) {
            params.put("board_id", String.valueOf(feedsData.getBoardId()));
        }
        params.put("broadcast_id", String.valueOf(feedsData.getBroadcastId()));
        params.put("commented_by", RealmController.getUserId());
        params.put("comment", commentMessage);
        RestClient.getApiService().sendBroadCastComment(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The field is cleared on any successful HTTP status before parsing. Comments
                // reload only when the JSON success value is 1, but the button mode and update
                // intent follow whenever parsing succeeds; a parse or read error skips them.
                if (response.isSuccessful()) {
                    try {
                        etComment.setText("");
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        if (jsonObject.optInt("success")==1)
                        getComments(feedsData.getBroadcastId());

                        showButtons();
                        Intent intent = new Intent("broadcast_update");
                        intent.putExtra("isUpdated", true);
                        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(BroadcastDetailsActivity.this).sendBroadcast(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // No progress dialog was shown for this request, so there is nothing to hide here.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }


    @OnClick(R.id.add_comment)
    public void showCommentsView(){
        showComments();
    }


    /**
     * Switches to comment entry: shows the input container, hides the buttons and link, focuses
     * the field, and requests the soft keyboard both directly and through Utils.showKeyboard.
     */
    private void showComments(){
        commentsView.setVisibility(View.VISIBLE);
        buttonsView.setVisibility(View.GONE);
        tvPostComment.setVisibility(View.GONE);
        //Open keyboard
        etComment.requestFocus();
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(etComment, InputMethodManager.SHOW_IMPLICIT);
        Utils.showKeyboard(BroadcastDetailsActivity.this);
    }


    /**
     * Returns to button mode. The link reappears when feedsData is null or comments are allowed,
     * so it stays hidden for broadcasts with allowToComment 0.
     */
    private void showButtons(){
        commentsView.setVisibility(View.GONE);
        if (feedsData == null || feedsData.getAllowToComment() != 0)
            tvPostComment.setVisibility(View.VISIBLE);
        buttonsView.setVisibility(View.VISIBLE);
        Utils.hideKeyboard(BroadcastDetailsActivity.this);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        int id = item.getItemId();
        // Home runs onBackPressed, and the item is still passed on to the superclass.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
