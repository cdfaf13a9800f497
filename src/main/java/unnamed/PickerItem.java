/*
 * Holds a picker entry's label and value together with a position index, an offset and a velocity,
 * which the constructor sets to zero.
 */
package unnamed;

public class PickerItem {

    public int index;
    public float value;
    public String label;
    public float offset;
    public float velocity;

    /**
     * Label and value have no setters, while index, offset and velocity can be changed after
     * construction.
     */
    public PickerItem(String label, float value) {
        this.offset = 0;
        this.velocity = 0;
        this.index = 0;
        this.value = value;
        this.label = label;
    }

    public int getIndex() {
        return index;
    }

    public String getLabel() {
        return label;
    }

    public float getValue() {
        return value;
    }

    public float getOffset() {
        return offset;
    }

    public float getVelocity() {
        return velocity;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setOffset(float offset) {
        this.offset = offset;
    }

    public void setVelocity(float velocity) {
        this.velocity = velocity;
    }
}
