/*
 * Builds smoothed difference series from quote data. Each compute method turns a sequence into
 * first differences, element i minus element i-1 with 0 at index 0. It stores
 * Smoothing.movingAverage of that series for windows 6, 12 and 24. Three methods fill the
 * PriceList arrays from K-line closes, from one OL_Data, or from a list of pages, and
 * computeVolumeFromKLines fills the ChenJiLiang arrays from share counts. The arrays are replaced
 * only on non-empty input.
 */
package unnamed;

import com.evdevan.comm.service.reportService.stockdata.KLine_Unit;
import com.evdevan.comm.service.reportService.stockdata.OL_Data;
import com.evdevan.comm.service.reportService.stockdata.OL_Unit;

import java.util.List;
import java.util.Vector;

public class MovingAverageCalculator {
    /**
     * The K-line methods set this even for null or empty input. The OL_Data methods set it only
     * when units exist.
     */
    public boolean hasData = false;
    /**
     * These start as empty arrays rather than null, so a reader can take length before any compute
     * call.
     */
    public float[] m_chenJiA_PriceList6 = new float[0];
    public float[] m_chenJiA_PriceList12 = new float[0];
    public float[] m_chenJiA_PriceList24 = new float[0];
    public float[] m_chenJiA_ChenJiLiangList6 = new float[0];
    public float[] m_chenJiA_ChenJiLiangList12 = new float[0];
    public float[] m_chenJiA_ChenJiLiangList24 = new float[0];

    public void computeFromKLines(Vector kLineVector) {
        this.hasData = true;
        if (kLineVector != null && kLineVector.size() > 0) {
            int arraySize = kLineVector.size();
            float[] values = new float[arraySize];
            for (int i = 0; i < kLineVector.size(); i++) {
                if (i > 0) {
                    // For example, closes 10, 12, 11 give values 0, 2, -1. The first slot is
                    // always 0 because there is no earlier close.
                    values[i] = ((KLine_Unit) kLineVector.get(i)).m_close - ((KLine_Unit) kLineVector.get(i - 1)).m_close;
                } else {
                    values[i] = 0.0f;
                }
            }
            // The same difference series is smoothed three times, and arraySize is passed as its
            // length.
            this.m_chenJiA_PriceList6 = Smoothing.movingAverage(
                values,
                arraySize,
                6);
            this.m_chenJiA_PriceList12 = Smoothing.movingAverage(
                values,
                arraySize,
                12);
            this.m_chenJiA_PriceList24 = Smoothing.movingAverage(
                values,
                arraySize,
                24);
        }
    }

    public void computeFromOlData(OL_Data olData) {
        // A null OL_Data or an empty unit list leaves every array and hasData unchanged.
        if (olData != null) {
            Vector<OL_Unit> units = olData.m_units;
            if (units != null && units.size() > 0) {
                this.hasData = true;
                int arraySize = olData.m_units.size();
                float[] values = new float[arraySize];
                for (int i = 0; i < olData.m_units.size(); i++) {
                    if (i > 0) {
                        values[i] = olData.m_units.get(i).m_price - olData.m_units.get(i - 1).m_price;
                    } else {
                        values[i] = 0.0f;
                    }
                }
                this.m_chenJiA_PriceList6 = Smoothing.movingAverage(
                    values,
                    arraySize,
                    6);
                this.m_chenJiA_PriceList12 = Smoothing.movingAverage(
                    values,
                    arraySize,
                    12);
                this.m_chenJiA_PriceList24 = Smoothing.movingAverage(
                    values,
                    arraySize,
                    24);
            }
        }
    }

    /**
     * olDataList must be non-null, and its elements are cast to OL_Data.
     */
    public void computeFromList(List olDataList) {
        // Merge the units of all pages, last page first.
        OL_Data olData = new OL_Data();
        for (int i = olDataList.size() - 1; i >= 0; i--) {
            // Null pages and pages with no units are skipped rather than breaking the merge.
            if (olDataList.get(i) != null && ((OL_Data) olDataList.get(i)).m_units != null && ((OL_Data) olDataList.get(i)).m_units.size() != 0) {
                olData.m_units.addAll(((OL_Data) olDataList.get(i)).m_units);
            }
        }
        if (olData.m_units != null && olData.m_units.size() > 0) {
            this.hasData = true;
            int arraySize = olData.m_units.size();
            float[] values = new float[arraySize];
            // The differences run across page boundaries, so the first unit of one page is
            // measured against the last unit of the page merged before it.
            for (int i = 0; i < olData.m_units.size(); i++) {
                if (i > 0) {
                    values[i] = olData.m_units.get(i).m_price - olData.m_units.get(i - 1).m_price;
                } else {
                    values[i] = 0.0f;
                }
            }
            this.m_chenJiA_PriceList6 = Smoothing.movingAverage(
                values,
                arraySize,
                6);
            this.m_chenJiA_PriceList12 = Smoothing.movingAverage(
                values,
                arraySize,
                12);
            this.m_chenJiA_PriceList24 = Smoothing.movingAverage(
                values,
                arraySize,
                24);
        }
    }

    public void computeVolumeFromKLines(Vector kLineVector) {
        this.hasData = true;
        if (kLineVector != null && kLineVector.size() > 0) {
            int arraySize = kLineVector.size();
            float[] values = new float[arraySize];
            for (int i = 0; i < kLineVector.size(); i++) {
                if (i > 0) {
                    // The share difference is taken before the float cast.
                    values[i] = (float) (((KLine_Unit) kLineVector.get(i)).m_shares - ((KLine_Unit) kLineVector.get(i - 1)).m_shares);
                } else {
                    values[i] = 0.0f;
                }
            }
            // Volume results go to the ChenJiLiang arrays, so price and volume results coexist.
            this.m_chenJiA_ChenJiLiangList6 = Smoothing.movingAverage(
                values,
                arraySize,
                6);
            this.m_chenJiA_ChenJiLiangList12 = Smoothing.movingAverage(
                values,
                arraySize,
                12);
            this.m_chenJiA_ChenJiLiangList24 = Smoothing.movingAverage(
                values,
                arraySize,
                24);
        }
    }
}
