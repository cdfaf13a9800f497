/*
 * Builds one of thirteen fixed piece arrangements, chosen by the inherited position field. Each
 * case is a short script of inherited calls (joinPieces, cutAtTwo, cutPiece, cutFirst,
 * mergePieces) that take piece indices, an a_2 direction and fractional ratios. Each case returns
 * right after its last call, so only one script runs per applyLayout call.
 */
package unnamed;

import com.huantansheng.easyphotos.models.puzzle.a.a_2;

public class PuzzleLayout12 extends PuzzleLayout2 {

    /**
     * The count is passed to the superclass unchanged; getPieceCount does not use it.
     */
    public PuzzleLayout12(int count) {
        super(count);
    }

    @Override
    public void applyLayout() {
        // There is no range check on position, so any value outside 0 to 12, negative ones
        // included, takes the default branch.
        switch (this.position) {
            case 0:
                joinPieces(0, 2, 1);
                return;
            case 1:
                joinPieces(0, 1, 2);
                return;
            case 2:
                // 0.6666667f and 0.33333334f are the nearest floats to 2/3 and 1/3, here and in
                // the cases below.
                cutAtTwo(0, 0.6666667f, 0.5f);
                cutPiece(3, a_2.VERTICAL, 0.5f);
                cutPiece(2, a_2.VERTICAL, 0.5f);
                return;
            case 3:
                cutAtTwo(0, 0.5f, 0.6666667f);
                cutPiece(3, a_2.HORIZONTAL, 0.5f);
                cutPiece(1, a_2.HORIZONTAL, 0.5f);
                return;
            case 4:
                cutAtTwo(0, 0.5f, 0.33333334f);
                cutPiece(2, a_2.HORIZONTAL, 0.5f);
                cutPiece(0, a_2.HORIZONTAL, 0.5f);
                return;
            case 5:
                cutAtTwo(0, 0.33333334f, 0.5f);
                cutPiece(1, a_2.VERTICAL, 0.5f);
                cutPiece(0, a_2.VERTICAL, 0.5f);
                return;
            case 6:
                // Case 6 is the only one that uses a 0.8 ratio, and the only one that calls
                // mergePieces, here on indices 1 and 5 with the vertical direction.
                cutPiece(0, a_2.HORIZONTAL, 0.8f);
                mergePieces(1, 5, a_2.VERTICAL);
                return;
            case 7:
                cutPiece(0, a_2.HORIZONTAL, 0.25f);
                cutPiece(1, a_2.HORIZONTAL, 0.6666667f);
                cutPiece(1, a_2.VERTICAL, 0.25f);
                cutPiece(2, a_2.VERTICAL, 0.6666667f);
                cutPiece(4, a_2.VERTICAL, 0.5f);
                return;
            case 8:
                cutFirst(0, 0.33333334f);
                cutPiece(1, a_2.VERTICAL, 0.5f);
                cutPiece(4, a_2.HORIZONTAL, 0.5f);
                return;
            case 9:
                cutAtTwo(0, 0.6666667f, 0.33333334f);
                cutPiece(3, a_2.VERTICAL, 0.5f);
                cutPiece(0, a_2.HORIZONTAL, 0.5f);
                return;
            case 10:
                cutFirst(0, 0.6666667f);
                cutPiece(2, a_2.VERTICAL, 0.5f);
                cutPiece(1, a_2.HORIZONTAL, 0.5f);
                return;
            case 11:
                cutAtTwo(0, 0.33333334f, 0.6666667f);
                cutPiece(3, a_2.HORIZONTAL, 0.5f);
                cutPiece(0, a_2.VERTICAL, 0.5f);
                return;
            case 12:
                cutFirst(0, 0.33333334f);
                cutPiece(2, a_2.HORIZONTAL, 0.5f);
                cutPiece(1, a_2.VERTICAL, 0.5f);
                return;
            // The fallback repeats case 2 call for call, so an unknown position is laid out the
            // same as position 2.
            default:
                cutAtTwo(0, 0.6666667f, 0.5f);
                cutPiece(3, a_2.VERTICAL, 0.5f);
                cutPiece(2, a_2.VERTICAL, 0.5f);
                return;
        }
    }

    @Override
    public int getPieceCount() {
        // Fixed at 12, whatever count the constructor received.
        return 12;
    }
}
