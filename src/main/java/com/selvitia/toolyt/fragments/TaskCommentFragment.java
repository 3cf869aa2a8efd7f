/*
 * Shows the comments of the task currently open in TaskDetailsActivity, switching between a list
 * and a "no comments" message. The fragment takes a CommentsViewModel scoped to the host activity
 * and observes its comments LiveData. It then asks the view model to load the comments for
 * TaskDetailsActivity.taskId with the type "task", and the results arrive through the observer.
 * Any other component that asks the same activity for CommentsViewModel gets this same instance.
 * The progress-dialog helpers keep at most one dialog and drop it when it is hidden.
 */
package com.selvitia.toolyt.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.TaskDetailsActivity;
import com.selvitia.toolyt.adapters.CommentsAdapter;
import com.selvitia.toolyt.models.Broadcast.CommentResponseModel;
import com.selvitia.toolyt.ui.AppDialog;
import com.selvitia.toolyt.viewModel.CommentsViewModel;

public class TaskCommentFragment extends Fragment  {
    CommentsViewModel commentsViewModel;
    Dialog mProgressDialog;


    public TaskCommentFragment() {
        // Required empty public constructor
    }


    /**
     * Each call returns a new instance.
     */
    public static TaskCommentFragment newInstance() {
        return new TaskCommentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_task_comment, container, false);
       ListView listView = view.findViewById(R.id.listMessages);
        TextView tvNoComments=view.findViewById(R.id.tv_no_comments);

        // Scoped to the activity, so the view model outlives this fragment's view and a recreated
        // view reattaches to the same data. getActivity() must not be null at this point.
        commentsViewModel = ViewModelProviders.of(getActivity()).get(CommentsViewModel.class);
        // The observer is bound to this view's lifecycle, so it is removed when the view is
        // destroyed.
        commentsViewModel.getComments().observe(getViewLifecycleOwner(), new Observer<CommentResponseModel>() {
            @Override
            public void onChanged(CommentResponseModel
                                          commentResponseModel) {

                // The comment list is assumed non-null. A non-empty list builds a fresh adapter on
                // every change; an empty one hides the list and shows the message.
                if (commentResponseModel.getComments().size()>0) {
                    CommentsAdapter commentsAdapter= new CommentsAdapter(getActivity(), commentResponseModel.getComments(),"false");
                    listView.setAdapter(commentsAdapter);
                   tvNoComments.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);

                } else {

                  tvNoComments.setVisibility(View.VISIBLE);
                  listView.setVisibility(View.GONE);
                }
            }
        });


        // Loading starts after the observer is registered. LiveData also replays its latest value
        // to a new observer, so comments loaded earlier appear at once.
        commentsViewModel.getBroadcastComments(TaskDetailsActivity.taskId,0,"task");
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * Creates the dialog on first use and reuses it afterwards; any exception while showing is
     * printed and ignored.
     */
    public void showProgressDialog() {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = AppDialog.getProgress(getActivity());
            }
            mProgressDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Dismissing clears FLAG_NOT_TOUCHABLE on the activity window so touches reach it again.
     * Nulling the field makes the next show build a new dialog.
     */
    public void hideProgressDialog() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
