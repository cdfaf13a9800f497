/*
 * Callback contract for indicator values: two methods pass a single float, four others pass timing
 * plus two further floats.
 */
package unnamed;

public interface IndicatorDataListener {
    void getSARDate(float data);

    void getsmaData(float timing, float five, float ten);

    void getemaData(float timing, float five, float ten);

    void getebollData(float timing, float five, float ten);

    void geteMAHLData(float timing, float five, float ten);

    void getSARVDate(float data);

}
