package unnamed;

import java.io.IOException;

public abstract class RecordReader {
    /**
     * selectName returns an index in this order, so the case numbers below must follow it.
     */
    public static final JsonReader2.Options KEYS = JsonReader2.Options.of("nm", "r", "hd");

    public static RecordModel parseRecord(JsonReader2 reader, Composition composition) throws IOException {
        String name = null;
        AnimatedValue shape = null;
        boolean hidden = false;

        while (reader.hasNext()) {
            switch (reader.selectName(KEYS)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    shape = ShapeParser.parseAnimatedValue(reader, composition, true);
                    break;
                case 2:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    // Unknown keys are skipped so the reader stays at the next name.
                    reader.skipValue();
                    break;
            }
        }

        // Checked after the loop, so a hidden record still consumes all of its fields before
        // yielding null.
        if (hidden) {
            return null;
        }
        return new RecordModel(name, shape);
    }
}
