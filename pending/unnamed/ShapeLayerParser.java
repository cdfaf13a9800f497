/*
 * Reads the fields of one shape-layer JSON object, which the caller has already opened, into a
 * ShapeLayerData; keys absent from the object leave name and transform null, ind 0 and hd false.
 */
package unnamed;

import java.io.IOException;

public abstract class ShapeLayerParser {
   /**
    * Key order fixes the case numbers below: nm 0, ind 1, ks 2, hd 3.
    */
   public static JsonReader2.Options JSON_KEYS = JsonReader2.Options.of("nm", "ind", "ks", "hd");

   public static ShapeLayerData parseShapeLayer(JsonReader2 reader, AnimationComposition composition) throws IOException {
      String name = null;
      int ind = 0;
      boolean hd = false;
      ShapeTransform transform = null;

      while (reader.hasNext()) {
         switch (reader.selectName(JSON_KEYS)) {
            case 0:
               name = reader.nextString();
               break;
            case 1:
               ind = reader.nextInt();
               break;
            case 2:
               transform = ShapeParser.parseShapeTransform(reader, composition);
               break;
            case 3:
               hd = reader.nextBoolean();
               break;
            default:
               reader.skipValue();
         }
      }

      return new ShapeLayerData(name, ind, transform, hd);
   }
}
