/*
 * Reads one glyph object from a JSON stream into a GlyphData. The character, size, width, style
 * and font family are read directly. The nested data object is searched for a shapes array, and
 * each element is parsed by ShapeParser2 against the given composition. Names missing from either
 * option list are skipped together with their values.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class GlyphParser {

  public static final JsonReader2.JsonReaderOptions glyphKeys =
      JsonReader2.JsonReaderOptions.of("ch", "size", "w", "style", "fFamily", "data");

  public static final JsonReader2.JsonReaderOptions shapeKeys =
      JsonReader2.JsonReaderOptions.of("shapes");

  public static GlyphData parseGlyph(JsonReader2 reader, uw2 composition)
      throws IOException {
    List<Shape2> shapes = new ArrayList<>();
    char character = 0;
    double size = 0;
    double width = 0;
    String style = null;
    String fontFamily = null;

    reader.beginObject();
    while (reader.hasNext()) {
        // The case index is the position of the matched name in glyphKeys, so reordering that list
        // changes which branch runs.
        switch (reader.selectName(glyphKeys)) {
          case 0 -> {
            String ch = reader.nextString();
            // Only the first character of the string is kept.
            character = ch.charAt(0);
          }
          case 1 -> size = reader.nextDouble();
          case 2 -> width = reader.nextDouble();
          case 3 -> style = reader.nextString();
          case 4 -> fontFamily = reader.nextString();
          case 5 -> {
            reader.beginObject();
            while (reader.hasNext()) {
              switch (reader.selectName(shapeKeys)) {
                case 0 -> {
                  reader.beginArray();
                  while (reader.hasNext()) shapes.add((Shape2) ShapeParser2.parse(reader, composition));
                  reader.endArray();
                }
                default -> {
                  reader.skipName();
                  reader.skipValue();
                }
              }
            }
            reader.endObject();
          }
          default -> {
            reader.skipName();
            reader.skipValue();
          }
        }
    }
    reader.endObject();

    // Fields absent from the object keep their defaults: zero, null, or an empty shape list.
    return new GlyphData(shapes, character, size, width, style, fontFamily);
  }
}
