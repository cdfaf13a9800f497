/*
 * Turns JSON text into an object of a requested Type. parseJson trims the text and wraps bracket-
 * or brace-delimited text in the matching JSON class; any other text goes on as the plain trimmed
 * string. convert then walks the static converter list in order. It returns the first non-null
 * result from a converter whose matches accepts the type's raw class.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.alipay.JSONException;

public abstract class JsonParser {
  /**
   * Registration order is precedence: for overlapping types an earlier converter is tried first.
   */
  public static List converters = new ArrayList();
  static {
    converters.add(new zc7());
    converters.add(new BaseTypeAdapter());
    converters.add(new MapTypeAdapter());
    converters.add(new MapValueConverter());
    converters.add(new SetTypeAdapter());
    converters.add(new ObjectTypeAdapter1());
    converters.add(new ArrayValueConverter());
    converters.add(new CollectionTypeAdapter());
  }

  public static final Object convert(Object jsonObj, Type type)
      throws IllegalAccessException, InstantiationException, JSONException {
    Iterator it = converters.iterator();
    while (it.hasNext()) {
      ValueConverter converter = (ValueConverter) it.next();
      if (converter.matches(TypeUtils.getRawClass(type))) {
        // A null result does not end the search; later matching converters still get a try.
        Object result = converter.convert(jsonObj, type);
        if (result != null) {
          return result;
        }
      }
    }
    // Null when no converter matches or every match returns null.
    return null;
  }

  public static final Object parseJson(String jsonString, Type type)
      throws IllegalAccessException, InstantiationException, JSONException {

    // Whitespace-only input passes this check, trims to an empty string and reaches convert as
    // that string.
    if (jsonString == null || jsonString.length() == 0) {
      return null;
    }

    String jsonStr = jsonString.trim();
    Object jsonObj = null;
    // Both ends must match, so text such as "[1]x" takes the plain-string path.
    if (jsonStr.startsWith("[") && jsonStr.endsWith("]")) {
      jsonObj = new org.json.alipay.a(jsonStr);
    } else if (jsonStr.startsWith("{") && jsonStr.endsWith("}")) {
      jsonObj = new org.json.alipay.b(jsonStr);
    } else {
      return convert(jsonStr, type);
    }

    return convert(jsonObj, type);

  }

}
