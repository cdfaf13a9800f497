/*
 * Splits piece 0 once according to position, horizontally for 0 and vertically for 1, with ratios
 * 0.56 and 0.44; any other position applies no cut.
 */
package unnamed;

import com.huantansheng.easyphotos.models.puzzle.a.a_2;

public class PuzzleLayout22 extends SlantPuzzleCell {

    public PuzzleLayout22(int count) {
        super(count);
    }

    @Override
    public void applyLayout() {
        switch (this.position) {
            case 0:
                cutPieceByRatios(0, a_2.HORIZONTAL, 0.56f, 0.44f);
                return;
            case 1:
                cutPieceByRatios(0, a_2.VERTICAL, 0.56f, 0.44f);
                return;
            default:
                return;
        }
    }

    @Override
    public int getMaxCount() {
        // Caps this layout at two pieces.
        return 2;
    }
}
