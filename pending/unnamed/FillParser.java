/*
 * Reads one gradient-fill object from a streaming JSON reader into a GradientFill. Keys are
 * matched by index against SHAPE_KEYS, and the "g" entry is a nested object whose "p" and "k" keys
 * are matched against POSITION_KEYS. Unknown keys are skipped by name and value, so extra fields
 * do not stop parsing. A missing opacity gets a constant default.
 */
package unnamed;

import android.graphics.Path;

import java.io.IOException;
import java.util.Collections;

public abstract class FillParser {

    public static final JsonReader2.JsonReaderOptions SHAPE_KEYS = JsonReader2.JsonReaderOptions.of("nm", "g", "o", "t", "s", "e", "r", "hd");

    public static final JsonReader2.JsonReaderOptions POSITION_KEYS = JsonReader2.JsonReaderOptions.of("p", "k");

    public static GradientFill parseFill(
            JsonReader2 reader, LottieComposition composition) throws IOException {
        String name = null;
        GradientType type = null;
        ListProvider provider = null;
        ListShapeContent opacity = null;
        AnimatableFloatValue startPoint = null;
        AnimatableFloatValue endPoint = null;
        Path.FillType fillType = Path.FillType.WINDING;
        boolean hidden = false;

        while (reader.hasNext()) {
            switch (reader.selectName(SHAPE_KEYS)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    reader.beginObject();
                    // The color-stop count stays -1 unless "p" is read before "k" in the nested
                    // object, because parseGradientColor receives whatever value is current at
                    // that moment.
                    int points = -1;
                    while (reader.hasNext()) {
                        switch (reader.selectName(POSITION_KEYS)) {
                            case 0:
                                points = reader.nextInt();
                                break;
                            case 1:
                                provider = ShapeParser.parseGradientColor(reader, composition, points);
                                break;
                            default:
                                reader.skipName();
                                reader.skipValue();
                        }
                    }
                    reader.endObject();
                    break;
                case 2:
                    opacity = ShapeParser.parseInteger(reader, composition);
                    break;
                case 3:
                    // Only the value 1 maps to LINEAR; any other number, including 0, yields
                    // RADIAL.
                    type = reader.nextInt() == 1 ? GradientType.LINEAR : GradientType.RADIAL;
                    break;
                case 4:
                    startPoint = ShapeParser.parsePoint(reader, composition);
                    break;
                case 5:
                    endPoint = ShapeParser.parsePoint(reader, composition);
                    break;
                case 6:
                    // The value 1 keeps WINDING and any other number selects EVEN_ODD; when "r" is
                    // absent, the WINDING default set above stays.
                    fillType = reader.nextInt() == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
                    break;
                case 7:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }

        // Without an "o" key, opacity becomes a single keyframe fixed at 100.
        if (opacity == null) {
            opacity = new ListShapeContent(Collections.singletonList(new Keyframe<Integer>(100)));
        }

        // type, provider, startPoint and endPoint stay null when their keys are absent; the two
        // literal nulls fill fixed constructor slots.
        return new GradientFill(name, type, fillType, provider, opacity, startPoint, endPoint, null, null, hidden);
    }
}
