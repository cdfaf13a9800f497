/*
 * Cuts a PuzzlePiece into smaller pieces separated by PuzzleLine objects for puzzle layouts. Each
 * result piece is a new PuzzlePiece(source) with one or more of its topLine, bottomLine, leftLine
 * and rightLine fields replaced by a cut line, and the input piece is not modified. createCutLine
 * places one line at a fraction of a piece and links it to the piece's sides. buildGridLayout
 * repeats that into a grid, while the split methods and createFivePieceLayout bound copies with
 * lines they are given or build at fixed places.
 */
package unnamed;

import android.graphics.PointF;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public abstract class PuzzleLayoutUtils {
    /**
     * For HORIZONTAL both ends sit at y = getHeight() * value + getRotation(), running from x =
     * getPadding() to x = getTranslateX(). For VERTICAL both sit at x = getWidth() * value +
     * getPadding(), from y = getRotation() to y = getTranslateY(). With height 300, rotation 0 and
     * value 0.5, a horizontal cut lies at y = 150. A direction matching neither branch leaves both
     * points at (0, 0) and links nothing.
     */
    public static PuzzleLine createCutLine(PuzzlePiece piece, com.huantansheng.easyphotos.models.puzzle.Line.Direction direction, float value) {
        PointF a = new PointF();
        PointF b = new PointF();
        if (direction == com.huantansheng.easyphotos.models.puzzle.Line.Direction.HORIZONTAL) {
            a.x = piece.getPadding();
            a.y = piece.getHeight() * value + piece.getRotation();
            b.x = piece.getTranslateX();
            b.y = piece.getHeight() * value + piece.getRotation();
        } else if (direction == com.huantansheng.easyphotos.models.puzzle.Line.Direction.VERTICAL) {
            a.x = piece.getWidth() * value + piece.getPadding();
            a.y = piece.getRotation();
            b.x = piece.getWidth() * value + piece.getPadding();
            b.y = piece.getTranslateY();
        }
        PuzzleLine line = new PuzzleLine(a, b);
        // startLine and endLine are the two sides the cut runs between; neighborThree and
        // neighborFour are the two sides parallel to it.
        if (direction == com.huantansheng.easyphotos.models.puzzle.Line.Direction.HORIZONTAL) {
            line.startLine = piece.leftLine;
            line.endLine = piece.rightLine;
            line.setNeighborFour(piece.bottomLine);
            line.setNeighborThree(piece.topLine);
        } else if (direction == com.huantansheng.easyphotos.models.puzzle.Line.Direction.VERTICAL) {
            line.startLine = piece.topLine;
            line.endLine = piece.bottomLine;
            line.setNeighborFour(piece.rightLine);
            line.setNeighborThree(piece.leftLine);
        }
        return line;
    }

    /**
     * Returns horizontal + vertical lines, horizontal ones first, and (horizontal + 1) × (vertical
     * + 1) pieces listed column by column; horizontal = 1 and vertical = 1 give two lines and four
     * pieces.
     */
    public static Pair<List<PuzzleLine>, List<PuzzlePiece>> buildGridLayout(PuzzlePiece piece, int horizontal, int vertical) {
        //保证union中，线在前，图在后。
        List<PuzzleLine> lines = new ArrayList<>();
        List<PuzzlePiece> pieces = new ArrayList<>();

        List<PuzzleLine> horizontalPuzzleLines = new ArrayList<>(horizontal);

        //PuzzlePiece take from the original
        PuzzlePiece cutPiece = new PuzzlePiece(piece);
        // i runs from horizontal + 1 down to 2 and cuts at fraction (i − 1) / i of a working copy
        // whose bottomLine then moves to that cut; for horizontal = 2 the cuts are 2/3 then 1/2,
        // stored in that order.
        for (int i = horizontal + 1; i > 1; i--) {
            PuzzleLine line = PuzzleLayoutUtils.createCutLine(cutPiece, com.huantansheng.easyphotos.models.puzzle.Line.Direction.HORIZONTAL, (float) (i - 1) / (float) i);

            horizontalPuzzleLines.add(line);
            cutPiece.bottomLine = line;
        }

        List<PuzzleLine> verticalLines = new ArrayList<>();
        // A fresh copy, so the vertical lines span the original piece rather than one bounded by
        // the last horizontal cut.
        cutPiece = new PuzzlePiece(piece);
        for (int i = vertical + 1; i > 1; i--) {
            PuzzleLine line = PuzzleLayoutUtils.createCutLine(cutPiece, com.huantansheng.easyphotos.models.puzzle.Line.Direction.VERTICAL, (float) (i - 1) / (float) i);
            verticalLines.add(line);

            PuzzlePiece cutChildPuzzlePiece = new PuzzlePiece(cutPiece);
            cutChildPuzzlePiece.leftLine = line;

            int count = horizontalPuzzleLines.size();
            // Each column gets count + 1 bands: j = 0 takes the first stored cut as topLine, j =
            // count takes the last as bottomLine, and in between topLine is cut j and bottomLine
            // cut j − 1, following the order in which the cuts were stored.
            for (int j = 0; j <= count; j++) {
                PuzzlePiece puzzlePiece = new PuzzlePiece(cutChildPuzzlePiece);
                if (j == 0) {
                    puzzlePiece.topLine = horizontalPuzzleLines.get(j);
                } else if (j == count) {
                    puzzlePiece.bottomLine = horizontalPuzzleLines.get(j - 1);
                } else {
                    puzzlePiece.topLine = horizontalPuzzleLines.get(j);
                    puzzlePiece.bottomLine = horizontalPuzzleLines.get(j - 1);
                }
                pieces.add(puzzlePiece);
            }
            // cutPiece now ends at this line, so every later column, including the one built after
            // the loop, is bounded by it.
            cutPiece.rightLine = line;
        }

        for (int j = 0; j <= horizontalPuzzleLines.size(); j++) {
            PuzzlePiece piece2 = new PuzzlePiece(cutPiece);
            if (j == 0) {
                piece2.topLine = horizontalPuzzleLines.get(j);
            } else if (j == horizontalPuzzleLines.size()) {
                piece2.bottomLine = horizontalPuzzleLines.get(j - 1);
            } else {
                piece2.topLine = horizontalPuzzleLines.get(j);
                piece2.bottomLine = horizontalPuzzleLines.get(j - 1);
            }
            pieces.add(piece2);
        }

        lines.addAll(horizontalPuzzleLines);
        lines.addAll(verticalLines);

        Pair<List<PuzzleLine>, List<PuzzlePiece>> union = new Pair<>(lines, pieces);
        return union;
    }

    public static List<PuzzlePiece> splitByLine(PuzzlePiece piece, PuzzleLine line) {
        List<PuzzlePiece> newPieces = new ArrayList<>();
        // Returns two copies, the one with bottomLine or rightLine replaced first; a line whose
        // getLines() matches neither direction gives an empty list.
        if (line.getLines() == com.huantansheng.easyphotos.models.puzzle.Line.Direction.HORIZONTAL) {
            PuzzlePiece topPiece = new PuzzlePiece(piece);
            topPiece.bottomLine = line;
            newPieces.add(topPiece);

            PuzzlePiece bottomPiece = new PuzzlePiece(piece);
            bottomPiece.topLine = line;
            newPieces.add(bottomPiece);
        } else if (line.getLines() == com.huantansheng.easyphotos.models.puzzle.Line.Direction.VERTICAL) {
            PuzzlePiece leftPiece = new PuzzlePiece(piece);
            leftPiece.rightLine = line;
            newPieces.add(leftPiece);

            PuzzlePiece rightPiece = new PuzzlePiece(piece);
            rightPiece.leftLine = line;
            newPieces.add(rightPiece);
        }
        return newPieces;
    }

    /**
     * line0 replaces the top or bottom side and line1 the left or right side, giving four copies
     * in the order bottom+right, bottom+left, top+right, top+left.
     */
    public static List<PuzzlePiece> splitByTwoLines(PuzzlePiece piece, PuzzleLine line0, PuzzleLine line1) {
        List<PuzzlePiece> newPuzzlePieces = new ArrayList<>();
        PuzzlePiece a = new PuzzlePiece(piece);
        a.bottomLine = line0;
        a.rightLine = line1;
        newPuzzlePieces.add(a);

        PuzzlePiece b = new PuzzlePiece(piece);
        b.bottomLine = line0;
        b.leftLine = line1;
        newPuzzlePieces.add(b);

        PuzzlePiece c = new PuzzlePiece(piece);
        c.topLine = line0;
        c.rightLine = line1;
        newPuzzlePieces.add(c);

        PuzzlePiece d = new PuzzlePiece(piece);
        d.topLine = line0;
        d.leftLine = line1;
        newPuzzlePieces.add(d);
        return newPuzzlePieces;
    }

    public static Pair<List<PuzzleLine>, List<PuzzlePiece>> createFivePieceLayout(PuzzlePiece puzzlePiece) {
        List<PuzzleLine> newLines = new ArrayList<>();
        List<PuzzlePiece> newPuzzlePieces = new ArrayList<>();
        // halfHeight and quarterWidth both hold one third of the size, which places the lines on a
        // 3 × 3 grid.
        float width = puzzlePiece.getWidth(), height = puzzlePiece.getHeight(), halfHeight = height / 3.0f,
                quarterWidth = width / 3.0f, padding = puzzlePiece.getPadding(), rotation = puzzlePiece.getRotation();
        // With width and height 300 and padding and rotation 0, ll runs (0,100)–(200,100), l
        // (200,0)–(200,200), lr (100,200)–(300,200) and r (100,100)–(100,300), each touching the
        // next one round.
        PointF a0 = new PointF(padding, rotation + halfHeight);
        PointF a1 = new PointF(padding + 2 * quarterWidth, rotation);
        PointF a2 = new PointF(width + padding, rotation + 2 * halfHeight);
        PointF a3 = new PointF(padding + quarterWidth, rotation + height);
        PointF a4 = new PointF(padding + quarterWidth, rotation + halfHeight);
        PointF a5 = new PointF(padding + 2 * quarterWidth, rotation + halfHeight);
        PointF a6 = new PointF(padding + 2 * quarterWidth, rotation + 2 * halfHeight);
        PointF a7 = new PointF(padding + quarterWidth, rotation + 2 * halfHeight);
        PuzzleLine ll = new PuzzleLine(a0, a5);
        PuzzleLine l = new PuzzleLine(a1, a6);
        PuzzleLine lr = new PuzzleLine(a7, a2);
        PuzzleLine r = new PuzzleLine(a4, a3);
        // neighborOne and neighborTwo are the lines under the start and end points; neighborThree
        // and neighborFour are the nearest parallel lines on either side.
        ll.setNeighborOne(puzzlePiece.leftLine);
        ll.setNeighborTwo(l);
        ll.setNeighborThree(puzzlePiece.topLine);
        ll.setNeighborFour(lr);

        l.setNeighborOne(puzzlePiece.topLine);
        l.setNeighborTwo(lr);
        l.setNeighborThree(r);
        l.setNeighborFour(puzzlePiece.rightLine);

        lr.setNeighborOne(r);
        lr.setNeighborTwo(puzzlePiece.rightLine);
        lr.setNeighborThree(ll);
        lr.setNeighborFour(puzzlePiece.bottomLine);

        r.setNeighborOne(ll);
        r.setNeighborTwo(puzzlePiece.bottomLine);
        r.setNeighborThree(puzzlePiece.leftLine);
        r.setNeighborFour(l);

        newLines.add(ll);
        newLines.add(l);
        newLines.add(lr);
        newLines.add(r);

        // The centre piece, added fourth, has all four sides replaced; each of the other four
        // replaces two sides and keeps two of puzzlePiece.
        PuzzlePiece piece = new PuzzlePiece(puzzlePiece);
        piece.rightLine = l;
        piece.bottomLine = ll;
        newPuzzlePieces.add(piece);

        piece = new PuzzlePiece(puzzlePiece);
        piece.leftLine = l;
        piece.bottomLine = lr;
        newPuzzlePieces.add(piece);

        piece = new PuzzlePiece(puzzlePiece);
        piece.rightLine = r;
        piece.topLine = ll;
        newPuzzlePieces.add(piece);

        piece = new PuzzlePiece(puzzlePiece);
        piece.topLine = ll;
        piece.rightLine = l;
        piece.leftLine = r;
        piece.bottomLine = lr;
        newPuzzlePieces.add(piece);

        piece = new PuzzlePiece(puzzlePiece);
        piece.leftLine = r;
        piece.topLine = lr;
        newPuzzlePieces.add(piece);

        return new Pair<>(newLines, newPuzzlePieces);
    }
}
