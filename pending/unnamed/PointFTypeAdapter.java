/*
 * Reads a point from the JSON stream and multiplies both coordinates by scale. Arrays and objects
 * are handed to ValueUtils.jsonToPoint, and a bare number starts a pair that is read inline.
 */
package unnamed;

import android.graphics.PointF;

import java.io.IOException;

public class PointFTypeAdapter implements ValueParser<PointF> {
    public static final PointFTypeAdapter instance = new PointFTypeAdapter();

    @Override
    public PointF parse(JsonReader2 reader, float scale) throws IOException {
        JsonReader2.JsonToken2 next = reader.peek();
        if (next == JsonReader2.JsonToken2.BEGIN_ARRAY) {
            return ValueUtils.jsonToPoint(reader, scale);
        }
        if (next == JsonReader2.JsonToken2.BEGIN_OBJECT) {
            return ValueUtils.jsonToPoint(reader, scale);
        }
        if (next == JsonReader2.JsonToken2.NUMBER) {
            // Reads x and then y from consecutive numbers, then skips whatever else remains in the
            // container. For example, numbers 1, 2, 3 with scale 2 give (2, 4), and the 3 is
            // skipped.
            PointF point = new PointF(((float) reader.nextDouble()) * scale, ((float) reader.nextDouble()) * scale);
            while (reader.hasNext()) {
                reader.skipValue();
            }
            return point;
        }
        ErrorUtils.fail("Cannot convert json to point. Next token is ", next);
        return null;
    }
}
