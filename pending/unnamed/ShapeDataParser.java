/*
 * Parses one shape path from JSON: a closed flag and three point lists of vertices, in-tangents
 * and out-tangents, each scaled by readPoints. The result is a ShapeData that starts at the first
 * vertex and holds one cubic segment per pair of neighbouring vertices. Tangents are offsets, so
 * each is added to its own vertex to give an absolute control point. If any list is missing it
 * calls ArgumentChecks.fail and then returns null.
 */
package unnamed;

import android.graphics.PointF;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShapeDataParser implements ValueParser {
    public static final ShapeDataParser INSTANCE = new ShapeDataParser();

    /**
     * The order here fixes the case numbers in parse: "c" is 0 (closed), "v" is 1 (vertices), "i"
     * is 2 (in-tangents) and "o" is 3 (out-tangents).
     */
    public static final JsonReader2.JsonReaderOptions JSON_NAMES = JsonReader2.JsonReaderOptions.of("c", "v", "i", "o");

    @Override
    public ShapeData parse(JsonReader2 reader, float scale) throws IOException {
        // The object may come wrapped in an array, so one leading BEGIN_ARRAY is taken here and
        // the matching END_ARRAY is taken after the object.
        if (reader.peek() == JsonReader2.JsonToken2.BEGIN_ARRAY) {
            reader.beginArray();
        }

        reader.beginObject();

        boolean closed = false;
        List<PointF> pointsArray = null;
        List<PointF> inTangents = null;
        List<PointF> outTangents = null;
        while (reader.hasNext()) {
            switch (reader.selectName(JSON_NAMES)) {
                case 0:
                    closed = reader.nextBoolean();
                    break;
                case 1:
                    pointsArray = ValueUtils.readPoints(reader, scale);
                    break;
                case 2:
                    inTangents = ValueUtils.readPoints(reader, scale);
                    break;
                case 3:
                    outTangents = ValueUtils.readPoints(reader, scale);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();

        if (reader.peek() == JsonReader2.JsonToken2.END_ARRAY) {
            reader.endArray();
        }

        // All three lists are required; "closed" is optional and stays false when "c" is absent.
        if (pointsArray == null || inTangents == null || outTangents == null) {
            ArgumentChecks.fail("Shape data was missing information.");
            return null;
        }

        // An empty vertex list gives an open shape at the origin with no curves, whatever "c"
        // said.
        if (pointsArray.isEmpty()) {
            return new ShapeData(new PointF(), false, Collections.EMPTY_LIST);
        }

        int length = pointsArray.size();
        PointF vertex = pointsArray.get(0);
        List<CubicCurveData> cubicCurveData = new ArrayList<CubicCurveData>(length);
        // Segment i runs from vertex i-1 to vertex i. Example: vertices (0,0),(10,0) with
        // out[0]=(3,0) and in[1]=(-3,0) give control points (3,0) and (7,0), ending at (10,0). A
        // tangent list shorter than the vertex list makes get throw.
        for (int i = 1; i < length; i++) {
            PointF vertex2 = pointsArray.get(i);
            PointF previousVertex = pointsArray.get(i - 1);
            PointF cp1 = outTangents.get(i - 1);
            PointF cp2 = inTangents.get(i);

            PointF shapeCp1 = MiscUtils.addPoints(previousVertex, cp1);
            PointF shapeCp2 = MiscUtils.addPoints(vertex2, cp2);

            cubicCurveData.add(new CubicCurveData(shapeCp1, shapeCp2, vertex2));
        }

        // The closing segment uses the last vertex's out-tangent and the first vertex's
        // in-tangent, so n vertices give n segments when closed and n-1 when open.
        if (closed) // segment from the last vertex back to the first
        {
            PointF vertex2 = pointsArray.get(0);
            PointF previousVertex = pointsArray.get(length - 1);
            PointF cp1 = outTangents.get(length - 1);
            PointF cp2 = inTangents.get(0);

            PointF shapeCp1 = MiscUtils.addPoints(previousVertex, cp1);
            PointF shapeCp2 = MiscUtils.addPoints(vertex2, cp2);

            cubicCurveData.add(new CubicCurveData(shapeCp1, shapeCp2, vertex2));
        }

        return new ShapeData(vertex, closed, cubicCurveData);
    }
}
