/*
 * Fetches revenue figures for the stored user and company from the server and draws them as a bar
 * chart with date labels. onCreateView inflates the layout, finds the title view and chart
 * container, then starts the request. The Retrofit callback later sets the title and adds an
 * AChartEngine chart view to the container. RealmController must already hold a user id and
 * company id when the view is created, since both go into the request. Each created view gets its
 * own request, and on success one chart is added to that view's container.
 */
package com.selvitia.toolyt.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.api.RestClient;
import com.selvitia.toolyt.apiResponseModels.RevenueGraphModel;
import com.selvitia.toolyt.realmDB.RealmController;
import com.selvitia.toolyt.utilities.Utils;

import im.dacer.androidcharts.BarView;

import java.util.HashMap;
import java.util.Map;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.BarChart;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RevenueGraphFragment extends Fragment {
    TextView textViewTitle;
    BarView barViewFloat;

    LinearLayout chartContainer;
    InsightFragment insightFragment;
    String userId;

    String title;

    public RevenueGraphFragment(){

    }

    /**
     * The framework recreates fragments through the no-argument constructor, so a value passed
     * here is not restored after recreation; the lint check for this is suppressed.
     */
    @SuppressLint("ValidFragment")
    public  RevenueGraphFragment(String id){
        this.userId=id;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v =inflater.inflate(R.layout.fragment_revenue_graph, container, false);
        // The cast needs the parent to be an InsightFragment or absent; a parent of any other type
        // throws ClassCastException here.
        insightFragment= (InsightFragment) getParentFragment();

        textViewTitle = (TextView) v.findViewById(R.id.textview_graph_title);
        barViewFloat = (BarView) v.findViewById(R.id.line_view_float);
        chartContainer = (LinearLayout) v.findViewById(R.id.revenueGraph);

        // The request starts only after the views are looked up, because the callback writes into
        // textViewTitle and chartContainer.
        getOpportunityGraph();
        return v;

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    private void getOpportunityGraph() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", RealmController.getUserId());
        params.put("company_id", RealmController.getCompanyId());
        params.put("team_lead_id",RealmController.getUserId());

        Call<RevenueGraphModel> call = RestClient.getInstance(getActivity()).getRevenueGraph(params);
        Log.e("params",String.valueOf(call));
        // Retrofit on Android delivers these callbacks on the main thread, so the views can be
        // changed directly inside them.
        call.enqueue(new Callback<RevenueGraphModel>() {
            @Override
            public void onResponse(Call<RevenueGraphModel> call, final Response<RevenueGraphModel> response) {
                // Once the fragment is detached getActivity() returns null, and the chart needs a
                // context, so a late response is dropped.
                if(getActivity()!=null) {
                    Log.e("respStatus", String.valueOf(response.isSuccessful()));
                    Log.e("respbody", String.valueOf(response.body()));
                    if (response.isSuccessful()) {
                        Log.e("resp", "success");

                        // A successful response is assumed to carry a body; the graph name becomes
                        // the visible title.
                        title=response.body().getGraphName();
                        textViewTitle.setText(title);


                        // Bar i sits at x = i with height equal to the i-th revenue value. For
                        // example, revenues 100 and 250 give points (0,100) and (1,250); an empty
                        // list gives an empty series.
                        XYSeries horizontalBarSeries = new XYSeries("");
                        for(int i=0 ;i<response.body().getRevenue().size();i++) {
                            horizontalBarSeries.add(i, response.body().getRevenue().get(i).getRevenue());
                        }
                        XYMultipleSeriesDataset dataset = new  XYMultipleSeriesDataset();
                        dataset.addSeries(horizontalBarSeries);


                        XYSeriesRenderer renderer = new  XYSeriesRenderer();
                        renderer.setColor(Color.BLUE);
                        renderer.setFillPoints(true);
                        renderer.setLineWidth(3f);
                        renderer.setDisplayChartValues(true);

                        XYMultipleSeriesRenderer mRenderer= new XYMultipleSeriesRenderer();
                        mRenderer= new  XYMultipleSeriesRenderer();
                        mRenderer.setOrientation(XYMultipleSeriesRenderer.Orientation.HORIZONTAL);
                        // Zero numeric x labels leaves only the text labels added further down, so
                        // dates appear instead of indices.
                        mRenderer.setXLabels(0);
                        mRenderer.setXLabelsColor(Color.BLACK);
                        mRenderer.setYLabelsColor(0, Color.BLACK);
                        mRenderer.setChartTitleTextSize(28);
                        mRenderer.setYLabelsAlign(Paint.Align.RIGHT);
                        mRenderer.setAxisTitleTextSize(18);
                        mRenderer.setLabelsTextSize(14f);
                        mRenderer.setLabelsColor(Color.BLACK);
                        mRenderer.setZoomButtonsVisible(false);
                        // Panning works along x only and zoom is off on both axes, so a long
                        // series scrolls sideways at a fixed scale.
                        mRenderer.setPanEnabled(true , false);
                        mRenderer.setClickEnabled(true);
                        mRenderer.setZoomEnabled(false, false);
                        mRenderer.setShowGridY(true);
                        mRenderer.setShowGridX(false);
                        mRenderer.setFitLegend(true);
                        mRenderer.setShowGrid(true);
                        mRenderer.setZoomEnabled(false);
                        mRenderer.setExternalZoomEnabled(false);
                        mRenderer.setAntialiasing(false);
                        // Marks the chart as placed inside a scrolling container, so it keeps its
                        // size instead of shrinking to fit.
                        mRenderer.setInScroll(true);
                        mRenderer.setLegendHeight(50);
                        mRenderer.setLegendTextSize(25);
                        mRenderer.setXLabelsAlign(Paint.Align.LEFT);
                        mRenderer.setTextTypeface("sans_serif", Typeface.NORMAL);
                        mRenderer.setBarSpacing(10);

                        mRenderer.setMarginsColor(Color.WHITE);
                        mRenderer.setApplyBackgroundColor(true);


                        // AChartEngine reads the margins as top, left, bottom, right, in pixels.
                        mRenderer.setMargins(new int[] {20, 20, 20, 20});

                        // Labels use the same index as the bars added above, so label i is the
                        // formatted date of revenue item i.
                        for(int i=0; i<response.body().getRevenue().size(); i++) {
                            mRenderer.addXTextLabel(i, Utils.formatChartDate(response.body().getRevenue().get(i).getDate()));
                        }


                        // Series renderers are paired with dataset series by position, so this
                        // single renderer styles the single revenue series.
                        mRenderer.addSeriesRenderer(renderer);


                        GraphicalView barChartView1 = ChartFactory.getBarChartView(getActivity(), dataset, mRenderer, BarChart.Type.DEFAULT);
                        // The chart is added as a child view, with whatever size the container's
                        // layout gives it.
                        chartContainer.addView(barChartView1);

                    }
                }
            }

            // A failed request is only logged, so the title and chart area stay empty.
            @Override
            public void onFailure(Call<RevenueGraphModel> call, Throwable t) {
                t.printStackTrace();
                Log.e("error",String.valueOf(t));
            }
        });
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);

    }
}
