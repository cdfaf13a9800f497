/*
 * Reads one JSON object of rounded-corner data from Lottie's streaming reader and builds a
 * RoundedCorners from the name and the animated float value. Keys are matched by their position in
 * KEYS, and keys it does not know are skipped.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.content.RoundedCorners;
import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public abstract class RecordReader {
    /**
     * The order matters: selectName returns 0 for nm, 1 for r and 2 for hd, and the switch cases
     * depend on that.
     */
    public static final JsonReader.Options KEYS = JsonReader.Options.of("nm", "r", "hd");

    public static RoundedCorners parseRecord(JsonReader reader, LottieComposition composition) throws IOException {
        String name = null;
        AnimatableFloatValue shape = null;
        boolean hidden = false;

        while (reader.hasNext()) {
            switch (reader.selectName(KEYS)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    shape = AnimatableValueParser.parseFloat(reader, composition, true);
                    break;
                case 2:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }

        // A hidden entry yields null rather than an object, so callers must expect null.
        if (hidden) {
            return null;
        }
        return new RoundedCorners(name, shape);
    }
}
