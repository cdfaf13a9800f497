/*
 * Reads one shape-fill object from a streaming JSON reader into a ShapeFill. It loops over the
 * object's keys, sends each known key to its own reader and skips the rest. It then fills in a
 * default opacity and maps the numeric fill rule to an Android Path.FillType.
 */
package unnamed;

import android.graphics.Path;

import java.io.IOException;
import java.util.Collections;

public abstract class ShapeFillParser {
  /**
   * The switch in parse treats index 0 as "nm" through 5 as "hd", so reordering this list changes
   * which field each key fills.
   */
  public static final JsonReader2.Options PROPERTY_NAMES = JsonReader2.Options.of("nm", "c", "o", "fillEnabled", "r", "hd");

  public static ShapeFill parse(JsonReader2 reader, LottieComposition composition) throws IOException {
    // Starts at 1, so a fill with no "r" key gets WINDING.
    int fillType = 1;

    String name = null;
    ColorValue color = null;
    ListShapeContent opacity = null;
    boolean fillEnabled = false;
    boolean hidden = false;

    while (reader.hasNext()) {
      switch (reader.selectName(PROPERTY_NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          color = ShapeParser.parseColor(reader, composition);
          break;
        case 2:
          opacity = ShapeParser.parseInteger(reader, composition);
          break;
        case 3:
          fillEnabled = reader.nextBoolean();
          break;
        case 4:
          fillType = reader.nextInt();
          break;
        case 5:
          hidden = reader.nextBoolean();
          break;
        // An unmatched key is skipped together with its value, so the next hasNext/selectName pair
        // starts on the following key.
        default:
          reader.skipName();
          reader.skipValue();
      }
    }

    // Default to full opacity when none is given
    if (opacity == null) {
      opacity = new ListShapeContent(Collections.singletonList(
          new Keyframe(100)));
    }

    // Only the value 1 gives WINDING; 0, 2 or any other number gives EVEN_ODD.
    Path.FillType type = fillType == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
    return new ShapeFill(name, fillEnabled, type, color, opacity, hidden);
  }
}
