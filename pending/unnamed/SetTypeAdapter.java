/*
 * Converts a value into a HashSet for any target class assignable to Set. deserialize walks the
 * input element by element and converts each one through JsonParser.convert, using the set's
 * declared element type.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;

import org.json.alipay.JSONException;

/**
 *
 * Set type adapter
 *
 */
@SuppressWarnings( { "rawtypes", "unchecked" })
final public class SetTypeAdapter implements ValueConverter {

    @Override
    public final boolean supports(Class clz) {
        return Set.class.isAssignableFrom(clz);
    }

    /**
     *
     * @param value original value
     * @param type Type object  类型
     */
    @Override
    public final Object deserialize(Object value, Type type)
            throws IllegalAccessException, InstantiationException,
            JSONException {
        // The class test uses exact equals, so any other class, including a subclass, returns
        // null. A null value throws NullPointerException at getClass().
        if (value.getClass().equals(org.json.alipay.a.class)) {
            org.json.alipay.a ja = ((org.json.alipay.a)value);
            Set col = new HashSet();
            Type ctype =null;
            // A raw Set type has no type arguments, so its elements are converted as Object; for
            // Set<Integer> the element type is Integer.
            if(type instanceof ParameterizedType){
                ParameterizedType parameterizedType = (ParameterizedType) type;
                ctype = parameterizedType.getActualTypeArguments()[0];
            }else {
                ctype = Object.class;
            }
            for(int i=0;i<ja.a();i++) {
                // Adding to a HashSet collapses converted elements that are equal, so the result
                // can be smaller than the input.
                col.add(JsonParser.convert(ja.a(i), ctype));
            }
            return col;
        } else
            return null;
    }

}
