/*
 * Builds a ShapeConfig from one JSON object. It reads the fields in a loop, matches each key
 * against FIELD_NAMES and parses the value with the ShapeParser or KeyframeParser helper for that
 * slot. The reader must already be inside the object. The loop stops when hasNext is false and
 * leaves closing the object to the caller. Fields absent from the JSON stay null, except hidden
 * and reversed, which start with defaults.
 */
package unnamed;

import java.io.IOException;

public abstract class LayerParser {

    /**
     * The position of each key here is the case number that selectName returns in parseLayer, so
     * inserting or reordering a key shifts every case after it.
     */
    public static final JsonReader2.Options FIELD_NAMES = JsonReader2.Options.of("nm", "sy",
            "pt", "p", "r", "or", "os", "ir", "is", "hd", "d");

    public static ShapeConfig parseLayer(JsonReader2 reader,LottieComposition composition,int version) throws IOException {
        boolean hidden = false;
        // Starts from the version argument, but a "d" field replaces it if present, so version 3
        // with "d": 1 ends up false.
        boolean reversed = version == 3;
        String name = null;
        ShapeConfig.ShapeType type = null;
        ShapeKeyframeAnimation position = null;
        TradeDataSource gradient = null;
        ShapeKeyframeAnimation cornerRadius = null;
        ShapeKeyframeAnimation points = null;
        ShapeKeyframeAnimation rotation = null;
        ShapeKeyframeAnimation outerRadius = null;
        ShapeKeyframeAnimation outerRoundedness = null;

        while (reader.hasNext()) {
            switch (reader.selectName(FIELD_NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    type = ShapeConfig.ShapeType.fromSides(reader.nextInt());
                    break;
                case 2:
                    position = ShapeParser.parseAnimatableFloat(reader, composition,false);
                    break;
                case 3:
                    gradient = KeyframeParser.parseGradient(reader, composition);
                    break;
                case 4:
                    cornerRadius = ShapeParser.parseAnimatableFloat(reader, composition,false);
                    break;
                case 5:
                    points = ShapeParser.parseFloat(reader, composition);
                    break;
                case 6:
                    rotation = ShapeParser.parseAnimatableFloat(reader, composition, false);
                    break;
                case 7:
                    outerRadius = ShapeParser.parseFloat(reader, composition);
                    break;
                case 8:
                    outerRoundedness = ShapeParser.parseAnimatableFloat(reader, composition, false);
                    break;
                case 9:
                    hidden = reader.nextBoolean();
                    break;
                case 10:
                    reversed = reader.nextInt() == 3;
                    break;
                // Keys outside FIELD_NAMES are consumed with their values so the next pass starts
                // at the following key.
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }

        // Arguments follow the constructor's order, not the reading order: outerRadius comes
        // before points, and rotation comes after outerRoundedness.
        return new ShapeConfig(name, type, position, gradient, cornerRadius, outerRadius,
                points, outerRoundedness, rotation, hidden, reversed);
    }
}
