/*
 * Defines a six-piece puzzle layout whose splits are picked by theme and made with the layout
 * helpers inherited from PuzzleLayout2.
 */
package unnamed;

import com.huantansheng.easyphotos.models.puzzle.Line;

/**
 * 有6块拼图的组合
 */
public class SixPieceLayout extends PuzzleLayout2 {
    public SixPieceLayout(int theme) {
        super(theme);
    }

    @Override
    public int getPieceCount() {
        return 6;
    }

    /**
     * Themes 1 to 4 first place one line a third or two thirds across, then cut area 0 or area 1
     * into equal parts with a count of 3. Theme 5 draws a centre vertical line and then two
     * horizontal lines in area 1. Any unlisted theme falls back to cutting area 0 with a count of
     * 4.
     */
    @Override
    public void layout() {
        switch (theme) {
            case 0: {
                addCross(0, 0.5f);
                break;
            }
            case 1: {
                addLine(0, Line.Direction.HORIZONTAL, 0.33333334f);
                cutAreaEqualPart(0, 3, Line.Direction.VERTICAL);
                break;
            }
            case 2: {
                addLine(0, Line.Direction.HORIZONTAL, 0.6666667f);
                cutAreaEqualPart(1, 3, Line.Direction.VERTICAL);
                break;
            }
            case 3:
                addLine(0, Line.Direction.VERTICAL, 0.33333334f);
                cutAreaEqualPart(0, 3, Line.Direction.HORIZONTAL);
                break;
            case 4:
                addLine(0, Line.Direction.VERTICAL, 0.6666667f);
                cutAreaEqualPart(1, 3, Line.Direction.HORIZONTAL);
                break;
            case 5:
                addLine(0, Line.Direction.VERTICAL, 0.5f);
                addLine(1, Line.Direction.HORIZONTAL, 0.6666667f);
                addLine(1, Line.Direction.HORIZONTAL, 0.33333334f);
                break;
            default:
                cutAreaEqualPart(0, 4, Line.Direction.HORIZONTAL);
                break;
        }
    }
}
