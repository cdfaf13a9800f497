/*
 * Accumulates a float sum and a count; at Integer.MAX_VALUE both are halved, keeping their ratio
 * while the count cannot overflow.
 */
package unnamed;

public class RunningAverage {

    public float sum;
    public int count;

    public RunningAverage() {
    }

    public void add(float value) {
        float sum = this.sum += value;
        int count = this.count + 1;
        this.count = count;
        if (count == Integer.MAX_VALUE) {
            this.sum = sum / 2.0F;
            this.count = count / 2;
        }

    }
}
