package unnamed;

/**
 * The four corners of one cell (x1,y1 .. x4,y4) and the cell's horizontal step, the distance to
 * the next cell, which PointListExtrapolator uses to place cells beyond a list's ends.
 */
public class QuadCoordinates {
    public float x1;
    public float y1;
    public float x2;
    public float y2;
    public float x3;
    public float y3;
    public float x4;
    public float y4;
    public float step;

    public float getStep() {
        return step;
    }
}
