package unnamed;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * Styles the analysis pages' pie charts the same way: a ring (hole in the page background) with
 * the given slice colours, no labels, values or legend, and taps selecting a slice.
 */
public class PieChartStyler {

    /** Shows entries as a ring with colors (slice i in colors[i]). */
    public void style(PieChart chart, List<PieEntry> entries, List<Integer> colors) {
        chart.setDrawHoleEnabled(true);
        chart.setHoleRadius(60f);
        chart.setHoleColor(ThemeColors.getBackgroundColor());
        chart.setDrawCenterText(true);
        chart.setRotationEnabled(false);
        chart.setDrawEntryLabels(false);
        chart.setHighlightPerTapEnabled(true);
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(colors);
        dataSet.setDrawValues(false);
        dataSet.setSliceSpace(1f);
        chart.setData(new PieData(dataSet));
        chart.invalidate();
    }

    /** As style, with the slice at selectedIndex (the page's own position) selected. */
    public void setData(PieChart chart, List<PieEntry> entries, List<Integer> colors, int selectedIndex) {
        style(chart, entries, colors);
        if (selectedIndex >= 0 && selectedIndex < entries.size()) {
            chart.highlightValue(new Highlight(selectedIndex, entries.get(selectedIndex).getValue(), 0));
        }
    }

    /** The connect holdings page's pie of the positions: as setData, the page's own position selected. */
    public void styleTop(PieChart chart, List<PieEntry> entries, List<Integer> colors, int selectedIndex) {
        setData(chart, entries, colors, selectedIndex);
    }

    /** The connect holdings page's pie of a position's biggest stocks: as style. */
    public void styleBottom(PieChart chart, List<PieEntry> entries, List<Integer> colors) {
        style(chart, entries, colors);
    }
}
