// Stand-in for AndroidCharts (im.dacer.androidcharts, not served here): the bar chart view; the app only places it and gives it no data, so it draws nothing.
package im.dacer.androidcharts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BarView extends View {

    public BarView(Context context) {
        super(context);
    }

    public BarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
