/*
 * Builds one of eight puzzle layouts, each with eight areas, selected by the type passed to the
 * constructor. initLayout switches on type and shapes the frame with the base class's addCell,
 * splitLine and splitEqually. Type 2 repeats type 1, type 4 repeats type 3 and type 6 repeats type
 * 5, each with horizontal and vertical swapped. A type outside 0 to 7 builds nothing.
 */
package unnamed;

import com.huantansheng.easyphotos.models.puzzle.Line;

public class PuzzleLayoutTemplate8 extends PuzzleLayout2 {
    @Override
    public int getAreaCount() {
        // Fixed at 8 for every type, including types that initLayout leaves empty.
        return 8;
    }

    public PuzzleLayoutTemplate8(int i) {
        super(i);
    }

    @Override
    public void initLayout() {
        Line.Direction vertical = Line.Direction.VERTICAL;
        Line.Direction horizontal = Line.Direction.HORIZONTAL;
        // type is set through the superclass constructor from the int given to this class.
        int i = this.type;
        if (i == 0) {
            addCell(0, 2, 2);
        } else if (i == 1) {
            // Each call names its target area by index, so these calls depend on running in this
            // order. 0.33333334f is one third as a float.
            splitLine(0, vertical, 0.75f);
            splitLine(0, vertical, 0.33333334f);
            splitEqually(2, 4, horizontal);
            splitEqually(0, 4, horizontal);
        } else if (i == 2) {
            splitLine(0, horizontal, 0.75f);
            splitLine(0, horizontal, 0.33333334f);
            splitEqually(2, 4, vertical);
            splitEqually(0, 4, vertical);
        } else if (i == 3) {
            splitLine(0, horizontal, 0.75f);
            splitLine(0, horizontal, 0.33333334f);
            splitEqually(2, 3, vertical);
            splitLine(1, vertical, 0.75f);
            splitLine(1, vertical, 0.33333334f);
            splitEqually(0, 3, vertical);
        } else if (i == 4) {
            splitLine(0, vertical, 0.75f);
            splitLine(0, vertical, 0.33333334f);
            splitEqually(2, 3, horizontal);
            splitLine(1, horizontal, 0.75f);
            splitLine(1, horizontal, 0.33333334f);
            splitEqually(0, 3, horizontal);
        } else if (i == 5) {
            splitEqually(0, 3, vertical);
            splitLine(2, horizontal, 0.75f);
            splitLine(2, horizontal, 0.33333334f);
            splitEqually(1, 3, horizontal);
            splitLine(0, horizontal, 0.75f);
            splitLine(0, horizontal, 0.33333334f);
        } else if (i == 6) {
            splitEqually(0, 3, horizontal);
            splitLine(2, vertical, 0.75f);
            splitLine(2, vertical, 0.33333334f);
            splitEqually(1, 3, vertical);
            splitLine(0, vertical, 0.75f);
            splitLine(0, vertical, 0.33333334f);
        } else if (i == 7) {
            // Halves area 0 horizontally and then calls addCell on area 1.
            splitLine(0, horizontal, 0.5f);
            addCell(1, 1, 3);
        }
    }
}
