/*
 * Shows one line chart of opportunity counts. When its view is built it asks the REST client for
 * the graph, and the callback fills in the title, the date labels and three series taken from the
 * same list of entries. Nothing is cached, so each new view sends a fresh request. A failed or
 * unsuccessful response leaves the title and chart as the layout had them.
 */
package com.selvitia.toolyt.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.OpportunityInsightGraphModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.utilities.Utils;

import im.dacer.androidcharts.LineView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OpportunityGraphFragment extends Fragment {
    String title = "";
    TextView textViewTitle;
    LinearLayout graph;
    LineView lineViewFloat;
    InsightFragment insightFragment;
    /**
     * Set only through the one-argument constructor and null after the no-argument one; the
     * request below takes its ids from RealmController instead.
     */
    String userId;
    /**
     * Passing data through a constructor bypasses the fragment argument bundle, which is why this
     * lint check is suppressed. When the system re-creates the fragment it uses the no-argument
     * constructor, so the id is lost then.
     */
    @SuppressLint("ValidFragment")
    public OpportunityGraphFragment(String id) {
        Log.e("Id",id);
        this.userId = id;
    }

    /**
     * The fragment framework needs an empty public constructor to re-create the fragment after a
     * configuration change or process restart.
     */
    @SuppressWarnings("all")
    public OpportunityGraphFragment() {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_line_graph, container, false);
        textViewTitle = rootView.findViewById(R.id.textview_graph_title);
        graph = rootView.findViewById(R.id.Graph);
       lineViewFloat =  rootView.findViewById(R.id.line_view_float);
       // The request starts only after all three views are found, since the callback writes into
       // them.
       getOpportunityGraph();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    private void getOpportunityGraph() {
        // All three values come from the stored session, and the same user id is sent both as
        // user_id and as team_lead_id.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", RealmController.getUserId());
        params.put("company_id", RealmController.getCompanyId());
        params.put("team_lead_id", RealmController.getUserId());
        RestClient.getInstance(getActivity())
                .getOpportunityGraph(params)
                .enqueue(new Callback<OpportunityInsightGraphModel>() {
                    @Override
                    public void onResponse(Call<OpportunityInsightGraphModel> call, Response<OpportunityInsightGraphModel> response) {
                        // The response can arrive after the fragment has left its activity.
                        // getActivity() is null then and the colour lookups below would fail, so
                        // the whole update is skipped.
                        if (getActivity() != null) {
                            if (response.isSuccessful()) {
                                title = response.body().getGraphName();
                                textViewTitle.setText(title);
                                // There is one x-axis label per entry of getOppCount(), in
                                // response order, each date passed through Utils.formatChartDate;
                                // for example, three entries give three labels.
                                ArrayList<String> label = new ArrayList<>();
                                for (int i = 0; i < response.body().getOppCount().size(); i++) {
                                    label.add(Utils.formatChartDate(response.body().getOppCount().get(i).getDate()));
                                }

                                lineViewFloat.setBottomTextList(label);
                                // Six colours, each of the three used twice, in the won, lost,
                                // open order that matches the order in which the data lists are
                                // added below.
                                lineViewFloat.setColorArray(new int[]{getActivity().getResources().getColor(R.color.chart_won), getActivity().getResources().getColor(R.color.chart_won), getActivity().getResources().getColor(R.color.chart_lost), getActivity().getResources().getColor(R.color.chart_lost),
                                        getActivity().getResources().getColor(R.color.chart_progress), getActivity().getResources().getColor(R.color.chart_progress)});
                                lineViewFloat.setDrawDotLine(false);
                                lineViewFloat.setShowPopup(3);

                                // Each series has exactly one value per label because all three
                                // loops walk the same getOppCount() list. add(i, value) simply
                                // appends, since the list grows by one on each pass.
                                ArrayList<Integer> wonNumbers = new ArrayList<>();
                                for (int i = 0; i < response.body().getOppCount().size(); i++) {
                                    wonNumbers.add(i, response.body().getOppCount().get(i).getWon());
                                }

                                ArrayList<Integer> lostNumbers = new ArrayList<>();
                                for (int i = 0; i < response.body().getOppCount().size(); i++) {
                                    // The lost series is read from getClosed().
                                    lostNumbers.add(i, response.body().getOppCount().get(i).getClosed());
                                }

                                ArrayList<Integer> progressNumbers = new ArrayList<>();
                                for (int i = 0; i < response.body().getOppCount().size(); i++) {
                                    // The progress series is read from getOpen().
                                    progressNumbers.add(i, response.body().getOppCount().get(i).getOpen());
                                }
                                // The order here must stay won, lost, progress to line up with the
                                // colour array. The data is set last, after the labels and colours
                                // are configured.
                                ArrayList<ArrayList<Integer>> dataLists = new ArrayList<>();
                                dataLists.add(wonNumbers);
                                dataLists.add(lostNumbers);
                                dataLists.add(progressNumbers);
                                lineViewFloat.setDataList(dataLists);//integer required
                            }

                        }

                    }

                    // Failures are ignored: no message is shown and the chart stays empty.
                    @Override
                    public void onFailure(Call<OpportunityInsightGraphModel> call, Throwable t) {

                    }
                });

    }

}
