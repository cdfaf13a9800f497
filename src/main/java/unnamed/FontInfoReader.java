/*
 * Reads one JSON object into a Lottie Font, keeping the fFamily, fName, fStyle and ascent keys and
 * skipping any other key.
 */
package unnamed;

import com.airbnb.lottie.model.Font;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public abstract class FontInfoReader {
    /**
     * The option indexes 0 to 3 are the case labels in readFontInfo, so this order must match the
     * switch.
     */
    public static final JsonReader.Options FIELD_NAMES =
            JsonReader.Options.of("fFamily", "fName", "fStyle", "ascent");

    public static Font readFontInfo(JsonReader reader) throws IOException {
        // The reader must be at the start of an object; endObject then consumes its closing brace.
        reader.beginObject();

        String family = null;
        String name = null;
        String style = null;
        // A missing key leaves family, name or style null and ascent at 0.
        float ascent = 0.0F;
        while (reader.hasNext()) {
            switch (reader.selectName(FIELD_NAMES)) {
                case 0:
                    family = reader.nextString();
                    break;
                case 1:
                    name = reader.nextString();
                    break;
                case 2:
                    style = reader.nextString();
                    break;
                case 3:
                    ascent = (float) reader.nextDouble();
                    break;
                // selectName gives -1 for a name not in FIELD_NAMES, so both the name and its
                // value are skipped.
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        return new Font(family, name, style, ascent);
    }
}
