/*
 * Reads a keyframed value. A leading BEGIN_OBJECT token, seen with peek so nothing is consumed,
 * marks it animated; the keyframe is parsed with CanvasUtils.getScale() and wrapped with the
 * composition.
 */
package unnamed;

import java.io.IOException;

public abstract class JsonResponseReader {

    public static tb4 read(JsonReader2 reader, uw2 composition) throws IOException {
        boolean animated = reader.peek() == JsonReader2.JsonToken2.BEGIN_OBJECT;
        tq2 keyframe =
                KeyframeFactory.parseKeyframe(
                        reader,
                        composition,
                        CanvasUtils.getScale(),
                        KeyframeValueParser.INSTANCE,
                        animated,
                        false);
        return new tb4(composition, keyframe);
    }
}
