/*
 * Computes chart indicators for a list of PricePoint bars in place and stores chart-type choices.
 * computeAll runs the apply methods in a fixed order. Each apply method builds arrays indexed like
 * the list and copies entry i onto the fields of prices.get(i). Some of them use the static SMA,
 * EMA and Bollinger helpers here, and the rest hand the list to calculator objects kept in fields,
 * so callers can read the last results afterwards. Chart-type choices are read from and written to
 * JPreferences under the key constants, through the context the lazily built singleton captures
 * once.
 */
package unnamed;

import android.content.Context;

import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.velverio.market.applaction.MarketApplication;

import java.util.List;

public class IndicatorCalculator {
    /**
     * Created by getInstance on its first call and returned by every later call.
     */
    public static IndicatorCalculator instance;
    /**
     * Captured once in the constructor; every preference getter and setter below goes through it.
     */
    public Context context;

    public final String smaType = "SMA";
    public final String emaType = "EMA";
    public final String bollType = "BOLL";
    public final String sarType = "SAR";
    public final String volType = "VOL";
    public final String macdType = "MACD";
    public final String kdjType = "KDJ";
    public final String rsiType = "RSI";
    public final String kdType = "KD";
    public final String wrsiType = "WRSI";
    public final String mtmType = "Mtm";
    public final String percentRType = "%R";
    public final String dmiType = "DMI";
    public final String wrType = "WR";
    public final String chartfsType = "chartfs";
    public final String chart1sType = "chart1s";
    public final String chart1minType = "chart1min";
    public final String chart3minType = "chart3min";
    public final String chart5minType = "chart5min";
    public final String chart15minType = "chart15min";
    public final String chart30minType = "chart30min";
    public final String chart1HourType = "chart1Hour";
    public final String chart2HourType = "chart2Hour";
    public final String chart4HourType = "chart4Hour";
    public final String chart6HourType = "chart6Hour";
    public final String chart8HourType = "chart8Hour";
    public final String chart12HourType = "chart12Hour";
    public final String chart1DayType = "chart1Day";
    public final String chart3DayType = "chart3Day";
    public final String chart1WeekType = "chart1Week";
    public final String chart1MonType = "chart1Mon";
    /**
     * Preference keys. When nothing is stored, the getters fall back to chartfsType for the chart
     * type, macdType for child charts and smaType for the main-chart index.
     */
    public final String cryptoChartTypeKey = "CurCryptoChartType";
    public final String chartMoreTypeKey = "CurChartMoreType";
    public final String cryptoChildChartTypeKey = "CurCryptoChildChartType";
    public final String fsChildChartTypeKey = "CurFSChildChartType";
    public final String mainChartIndexKey = "CurMainChartIndex";
    public KdjCalculator kdjCalculator;
    public MacdCalculator macdCalculator;
    public BollingerCalculator bollingerCalculator;
    public RsiCalculator rsiCalculator;
    public DirectionalIndexCalculator dmiCalculator;
    public ObvCalculator obvCalculator;
    public VolumeRatioCalculator volumeRatioCalculator;

    public IndicatorCalculator() {
        this.context = MarketApplication.baseContext;
    }

    /**
     * Double-checked locking: the unsynchronized check skips the lock once the instance exists,
     * and the second check inside the lock stops two threads that both saw null from building two
     * instances.
     */
    public static IndicatorCalculator getInstance() {
        if (instance == null) {
            synchronized (IndicatorCalculator.class) {
                if (instance == null) {
                    instance = new IndicatorCalculator();
                }
            }
        }
        return instance;
    }

    /**
     * For each bar i, takes the last min(i + 1, period) values of the price field, finds their
     * mean and population standard deviation, and returns mean plus or minus two deviations.
     * Example: prices 1, 2, 3 with period 20 at i = 2 give mean 2, squared deviations summing to
     * 2, deviation sqrt(2/3) ≈ 0.816, upper ≈ 3.63 and lower ≈ 0.37.
     */
    public static float[] computeBollingerBand(List<PricePoint> prices, int period, boolean isUpper) {
        float[] bandValues = new float[prices.size()];
        for (int i = 0; i < prices.size(); i++) {
            // Early bars use a shorter window; at i = 0 the deviation is 0, so both bands equal
            // that bar's price.
            int from = Math.min(i + 1, period);
            // Squared deviations cover the same min(i + 1, period) prices as the mean and are
            // divided by that count.
            int count = Math.min(i + 1, period);
            float sum = 0;
            float sumSq = 0;
            for (int j = 0; j < from; j++) {
                sum += prices.get(i - j).price;
            }
            float mean = sum / from;
            for (int j = i; j > i - count; j--) {
                sumSq += (prices.get(j).price - mean) * (prices.get(j).price - mean);
            }
            float stdDev = (float) Math.sqrt(sumSq / from);
            if (isUpper) {
                bandValues[i] = mean + 2 * stdDev;
            } else {
                bandValues[i] = mean - 2 * stdDev;
            }
        }
        return bandValues;
    }

    /**
     * Feeds the closing prices, not the price field, into computeEma.
     */
    public static float[] computeEmaList(List<PricePoint> prices, int period) {
        float[] values = new float[prices.size()];
        for (int i = 0; i < prices.size(); i++) {
            values[i] = (float) prices.get(i).getClose();
        }
        return computeEma(values, period);
    }

    /**
     * Exponential average with alpha = 2 / (period + 1), seeded with the first value rather than
     * an average. Example: with period 5, alpha is 1/3, so values 10 then 16 give 10 and then 16/3
     * + 2/3 × 10 = 12. An empty input returns an empty array.
     */
    public static float[] computeEma(float[] values, int period) {
        int count = values.length;
        float[] ema = new float[count];
        float alpha = 2.0f / (period + 1);
        if (values.length > 0) {
            ema[0] = values[0];
            for (int i = 1; i < count; i++) {
                ema[i] = values[i] * alpha + (1 -alpha) * ema[i - 1];
            }
        }
        return ema;
    }

    /**
     * Simple average of the last min(i + 1, period) closes, summed in double and stored as float.
     * Example: with period 5, closes 2, 4, 6 give 2, 3 and 4, because the early bars average over
     * fewer values.
     */
    public static float[] computeSmaList(List<PricePoint> prices, int period) {
        float[] r = new float[prices.size()];
        for (int i = 0; i < prices.size(); i++) {
            int count = Math.min(i + 1, period);
            double sum = 0;
            for (int j = 0; j < count; j++) {
                sum += prices.get(i - j).getClose();
            }
            r[i] = (float) (sum / count);
        }
        return r;
    }

    public String getChart1MonType() {
        return chart1MonType;
    }

    public String getChart1sType() {
        return chart1sType;
    }

    public String getChart1WeekType() {
        return chart1WeekType;
    }

    public String getChart2HourType() {
        return chart2HourType;
    }

    public String getChart30minType() {
        return chart30minType;
    }

    public String getChart3DayType() {
        return chart3DayType;
    }

    public String getChart3minType() {
        return chart3minType;
    }

    public String getChart4HourType() {
        return chart4HourType;
    }

    public String getChart5minType() {
        return chart5minType;
    }

    public String getChart6HourType() {
        return chart6HourType;
    }

    public String getChart8HourType() {
        return chart8HourType;
    }

    public String getChartfsType() {
        return chartfsType;
    }

    public String getCurrentChildChartType() {
        String chartType = getCurrentCryptoChartType();
        // This is read before the branch, but it is returned only when the main chart is not the
        // chartfs type.
        String childChartType = JPreferences.getInstance(context).getString(cryptoChildChartTypeKey, macdType);
        // With the chartfs main chart, which is also the default, the child type comes from the fs
        // key instead of the crypto child key.
        if (chartType.equals(chartfsType)) {
            return getCurrentFsChildChartType();
        }
        return childChartType;
    }

    public String getCurrentCryptoChartType() {
        return JPreferences.getInstance(context).getString(cryptoChartTypeKey, chartfsType);
    }

    public String getDmiType() {
        return dmiType;
    }

    public String getEmaType() {
        return emaType;
    }

    public String getCurrentFsChildChartType() {
        String chartType = JPreferences.getInstance(context).getString(fsChildChartTypeKey, macdType);
        // A stored VOL value is reported as MACD, so this getter never returns volType.
        if (chartType.equals(volType)) {
            return macdType;
        }
        return chartType;
    }

    /**
     * KD指标
     */
    public String getKdType() {
        return kdType;
    }

    /**
     * KDJ指标
     */
    public String getKdjType() {
        return kdjType;
    }

    /**
     * MACD指标
     */
    public String getMacdType() {
        return macdType;
    }

    public String getMtmType() {
        return mtmType;
    }

    public String getMainChartIndex() {
        return JPreferences.getInstance(context).getString(mainChartIndexKey, smaType);
    }

    public String getCryptoChildChartType() {
        return JPreferences.getInstance(context).getString(cryptoChildChartTypeKey, macdType);
    }

    public String getPercentRType() {
        return percentRType;
    }

    public String getRsiType() {
        return rsiType;
    }

    /**
     * Runs every indicator over the same list. Each step writes its own PricePoint fields.
     * applyRsi and applyRsiLines share one rsiCalculator. prices must be non-null: the guarded
     * steps skip a null or empty list, but applyWilliamsR and applyMovingAverages5And10 call
     * size() on it directly.
     */
    public void computeAll(List<PricePoint> prices) {
        applySmaValues(prices);
        applyMovingAverages(prices);
        applyMacd(prices);
        applyKdj(prices);
        applyBollingerBands(prices);
        applyRsi(prices);
        applyRsiLines(prices);
        applyObv(prices);
        applyBoll(prices);
        applyWilliamsR(prices);
        applyVolumeRatio(prices);
        applyDmi(prices);
        applyMovingAverages5And10(prices);
    }

    public String getSarType() {
        return sarType;
    }

    public final void applyBollingerBands(List<PricePoint> prices) {
        if (prices != null && prices.size() > 0) {
            // The middle line is the 20-bar SMA of closes, while the upper and lower lines come
            // from computeBollingerBand on the price field with the same 20-bar window.
            float[] sma = computeSmaList(prices, 20);
            float[] upper = computeBollingerBand(prices, 20, true);
            float[] lower = computeBollingerBand(prices, 20, false);
            for (int i = 0; i < prices.size(); i++) {
                prices.get(i).bandMiddle = sma[i];
                prices.get(i).bandUpper = upper[i];
                prices.get(i).bandLower = lower[i];
            }
        }
    }

    public String getSmaType() {
        return smaType;
    }

    public String getVolType() {
        return volType;
    }

    public final void applyDmi(List<PricePoint> prices) {
        if (prices != null && prices.size() > 0) {
            // A new calculator is made on each call and kept in the field, so the field holds the
            // last run's adx, plusDI and minusDI arrays, computed with period 14.
            dmiCalculator = new DirectionalIndexCalculator();
            dmiCalculator.calculate(prices, 14);
            for (int i = 0; i < prices.size(); i++) {
                prices.get(i).adx = dmiCalculator.adx[i];
                prices.get(i).plusDi = dmiCalculator.plusDI[i];
                prices.get(i).minusDi = dmiCalculator.minusDI[i];
            }
        }
    }

    public String getWrType() {
        return wrType;
    }

    public final void applyMovingAverages(List<PricePoint> prices) {
        if (prices != null && prices.size() > 0) {
            // EMAs of closes over 5, 10, 20, 30 and 60 bars, each seeded with the first close.
            float[] days5 = computeEmaList(prices, 5);
            float[] days10 = computeEmaList(prices, 10);
            float[] days20 = computeEmaList(prices, 20);
            float[] days30 = computeEmaList(prices, 30);
            float[] days60 = computeEmaList(prices, 60);
            for (int i = 0; i < prices.size(); i++) {
                prices.get(i).ema5 = days5[i];
                prices.get(i).ema10 = days10[i];
                prices.get(i).ema20 = days20[i];
                prices.get(i).ema30 = days30[i];
                prices.get(i).ema60 = days60[i];
            }
        }
    }

    public String getWrsiType() {
        return wrsiType;
    }

	public void setCurrentCryptoChartType(String chartType) {
        JPreferences.getInstance(context).setString(cryptoChartTypeKey, chartType);
    }

    public void setCurrentFsChildChartType(String chartType) {
        JPreferences.getInstance(context).setString(fsChildChartTypeKey, chartType);
    }

	public final void applyBoll(List<PricePoint> prices) {
        if (prices != null && prices.size() > 0) {
            // Fills the boll* fields through BollingerCalculator; these are separate from the
            // band* fields that applyBollingerBands fills.
            bollingerCalculator = new BollingerCalculator();
            bollingerCalculator.calculate(prices);
            for (int i = 0; i < prices.size(); i++) {
                prices.get(i).bollUpper = bollingerCalculator.upper[i];
                prices.get(i).bollMiddle = bollingerCalculator.middle[i];
                prices.get(i).bollLower = bollingerCalculator.lower[i];
            }
        }
    }

	public void setMainChartIndex(String chartType) {
        JPreferences.getInstance(context).setString(mainChartIndexKey, chartType);
    }

	public final void applySmaValues(List<PricePoint> prices) {
        if (prices != null && prices.size() > 0) {
            // SMAs of closes over 5, 10, 20, 30 and 60 bars; until a window fills, bars use every
            // close so far.
            float[] days5 = computeSmaList(prices, 5);
            float[] days10 = computeSmaList(prices, 10);
            float[] days20 = computeSmaList(prices, 20);
            float[] days30 = computeSmaList(prices, 30);
            float[] days60 = computeSmaList(prices, 60);
            for (int i = 0; i < prices.size(); i++) {
                prices.get(i).sma5 = days5[i];
                prices.get(i).sma10 = days10[i];
                prices.get(i).sma20 = days20[i];
                prices.get(i).sma30 = days30[i];
                prices.get(i).sma60 = days60[i];
            }
        }
    }

    public void setCryptoChildChartType(String chartType) {
        JPreferences.getInstance(context).setString(cryptoChildChartTypeKey, chartType);
    }

	public final void applyKdj(List<PricePoint> prices) {
        if (prices != null && prices.size() > 0) {
            kdjCalculator = new KdjCalculator();
            kdjCalculator.calculate(prices);
            for (int i = 0; i < prices.size(); i++) {
                prices.get(i).kdjK = kdjCalculator.kValues[i];
                prices.get(i).kdjD = kdjCalculator.dValues[i];
                prices.get(i).kdjJ = kdjCalculator.jValues[i];
            }
        }
    }

	public final void applyObv(List<PricePoint> prices) {
        if (prices != null && prices.size() > 0) {
            obvCalculator = new ObvCalculator();
            obvCalculator.calculate(prices);
            for (int i = 0; i < prices.size(); i++) {
                prices.get(i).obv = obvCalculator.obvValues[i];
                prices.get(i).obvAverage = obvCalculator.averages[i];
            }
        }
    }

	public final void applyVolumeRatio(List<PricePoint> prices) {
        if (prices != null && prices.size() > 0) {
            volumeRatioCalculator = new VolumeRatioCalculator();
            volumeRatioCalculator.calculate(prices);
            for (int i = 0; i < prices.size(); i++) {
                prices.get(i).volumeRatio = volumeRatioCalculator.ratios[i];
                prices.get(i).volumeRatioAverage = volumeRatioCalculator.averages[i];
            }
        }
    }

	public final void applyRsi(List<PricePoint> prices) {
        if (prices != null && prices.size() > 0) {
            // Unlike the other calculators, this one is created once and reused across calls and
            // by applyRsiLines.
            if (rsiCalculator == null) {
                rsiCalculator = new RsiCalculator();
            }
            rsiCalculator.calculateRsi(prices);
            for (int i = 0; i < prices.size(); i++) {
                prices.get(i).rsiShort = rsiCalculator.rsiShort[i];
                prices.get(i).rsiMiddle = rsiCalculator.rsiMiddle[i];
                prices.get(i).rsiLong = rsiCalculator.rsiLong[i];
            }
        }
    }

	/**
	 * For each index below length, sums the gains and the losses over the last min(i + 1, period)
	 * changes. It sets RS = gains / losses and stores RS / (1 + RS) × 100. When there are no
	 * losses, including all-zero changes, the value is 100. Example: gains 3 and losses 1 give RS
	 * 3 and then 75. changes must hold at least length entries.
	 */
	public float[] computeRsi(float[] changes, int length, int period) {
        float[] r = new float[length];
        for (int i = 0; i < length; i++) {
            int n = Math.min(i + 1, period);
            float posV = 0;
            float nevV = 0;
            for (int j = 0; j < n; j++) {
                if (changes[i - j] > 0) {
                    posV += changes[i - j];
                } else if (changes[i - j] < 0) {
                    nevV += (changes[i - j]);
                }
            }
            // Losses were summed as negatives, so this turns their total into a positive amount
            // before dividing.
            nevV = nevV * -1;
            if (nevV == 0) {
                r[i] = 100;
            } else {
                float rs = (posV / nevV);
                r[i] = rs / (1 + rs) * 100;
            }
        }
        return r;
    }

	/**
	 * For each index below n, finds the highest hl and lowest ol value among the last k entries.
	 * It stores (cl[i] - min) / (max - min) × 100, or 0 when the range is flat. Example: max 12,
	 * min 8 and cl 11 give 75. An n of 0 returns an empty array. Each array must hold at least n
	 * entries.
	 */
	public float[] computeStochastic(float[] hl, float[] ol, float[] cl, int n, int k) {
        float[] r = new float[n];
        if (n > 0) {
            for (int i = 0; i < n; i++) {
                float max = hl[i];
                float min = ol[i];
                // Walks j from i down while fewer than k entries have been visited and j stays at
                // 0 or above, so early indexes use a shorter window.
                for (int j = i; i - j < k && j >= 0; j--) {
                    if (hl[j] > max) {
                        max = hl[j];
                    }
                    if (ol[j] < min) {
                        min = ol[j];
                    }
                }
                if (max == min) {
                    r[i] = 0f;
                } else {
                    r[i] = (cl[i] - min) / (max - min) * 100;
                }
            }
        }
        return r;
    }

	public final void applyMacd(List<PricePoint> prices) {
        if (prices != null && prices.size() > 0) {
            macdCalculator = new MacdCalculator();
            macdCalculator.calculate(prices);
            for (int i = 0; i < prices.size(); i++) {
                prices.get(i).macd = macdCalculator.macd[i];
                prices.get(i).dif = macdCalculator.dif[i];
                prices.get(i).dea = macdCalculator.dea[i];
            }
        }
    }

	public final void applyMovingAverages5And10(List<PricePoint> prices) {
        // Running sums for the 5- and 10-bar volume averages. Each bar's volume is added first,
        // and once the window is full the volume leaving it is subtracted.
        float diffSum5 = 0;
        float diffSum10 = 0;
        for (int i = 0; i < prices.size(); i++) {
            PricePoint toop2 = prices.get(i);
            diffSum5 += toop2.getVolume();
            diffSum10 += toop2.getVolume();
            // Bars before index 4 get 0. At index 4 the sum covers bars 0 to 4. Example: volumes 1
            // to 6 give 15 / 5 = 3 at index 4, then (21 - 1) / 5 = 4 at index 5.
            if (i == 4) {
                toop2.volumeMa5 = diffSum5 / 5;
            } else if (i > 4) {
                diffSum5 -= prices.get(i - 5).getVolume();
                toop2.volumeMa5 = diffSum5 / 5;
            } else {
                toop2.volumeMa5 = 0;
            }
            // The same scheme for 10 bars: bars before index 9 get 0.
            if (i == 9) {
                toop2.volumeMa10 = diffSum10 / 10;
            } else if (i > 9) {
                diffSum10 -= prices.get(i - 10).getVolume();
                toop2.volumeMa10 = diffSum10 / 10;
            } else {
                toop2.volumeMa10 = 0;
            }
        }
    }

	public final void applyWilliamsR(List<PricePoint> prices) {
        for (int i = 0; i < prices.size(); i++) {
            PricePoint toop = prices.get(i);
            // The window runs from i - 14 to i, so once it is full it spans 15 bars.
            int from = i - 14;
            if (from < 0) {
                from = 0;
            }
            float maxPrice = Float.MIN_VALUE;
            float minPrice = Float.MAX_VALUE;
            for (int j = from; j <= i; j++) {
                double hPrice = prices.get(j).getHigh();
                double lPrice = prices.get(j).getLow();
                maxPrice = (float) Math.max(maxPrice, hPrice);
                minPrice = (float) Math.min(minPrice, lPrice);
            }
            // The first 13 bars get -10 instead of a computed value.
            if (i < 13) {
                toop.williamsR = -10f;
            } else {
                // Gives 0 when the close equals the window high and -100 when it equals the low.
                // Example: high 20, low 10 and close 15 give -50.
                float mar = (float) (maxPrice - prices.get(i).getClose()) * -100 / (maxPrice - minPrice);
                // A 0 / 0 result, which is NaN, is stored as 0.
                if (Float.valueOf(mar).isNaN()) {
                    toop.williamsR = 0;
                } else {
                    toop.williamsR = mar;
                }
            }
        }
    }

	public final void applyRsiLines(List<PricePoint> prices) {
        if (prices != null && prices.size() > 0) {
            if (rsiCalculator == null) {
                rsiCalculator = new RsiCalculator();
            }
            // Reuses the calculator that applyRsi may already have created, and copies its three
            // line arrays.
            rsiCalculator.calculateRsiLines(prices);
            for (int i = 0; i < prices.size(); i++) {
                prices.get(i).rsiLineShort = rsiCalculator.lineShort[i];
                prices.get(i).rsiLineMiddle = rsiCalculator.lineMiddle[i];
                prices.get(i).rsiLineLong = rsiCalculator.lineLong[i];
            }
        }
    }

	public String getBollType() {
        return bollType;
    }

	public String getChart12HourType() {
        return chart12HourType;
    }

	public String getChart15minType() {
        return chart15minType;
    }

	public String getChart1DayType() {
        return chart1DayType;
    }

	public String getChart1HourType() {
        return chart1HourType;
    }

	public String getChart1minType() {
        return chart1minType;
    }
}
