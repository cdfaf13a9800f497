/*
 * Converts between Java arrays and a JSON array value by reflection. readValue passes each element
 * of any array, in index order, through ValueWrapper.wrap and returns the results as a List.
 * toArray goes the other way: it builds a new array of the target's component type and fills each
 * slot from JsonParser.convert.
 */
package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.alipay.JSONException;

public final class ArrayValueConverter implements ValueConverter, ReflectionHelper {

    @Override
    public final boolean supportsType(Class<?> type) {
        return type.isArray();
    }

    @Override
    public final Object readValue(Object object) throws IllegalAccessException {

        // Array.getLength throws IllegalArgumentException for a non-array, so callers check
        // supportsType first; an empty array gives an empty list.
        int length = Array.getLength(object);
        List<Object> resultList = new ArrayList<Object>();
        for (int i = 0; i < length; i++) {
            resultList.add(ValueWrapper.wrap(Array.get(object, i)));
        }
        return resultList;
    }

    @Override
    public final Object toArray(Object value, Type targetType) throws IllegalAccessException, InstantiationException, JSONException {

        // equals rather than instanceof, so only that exact class passes and even a subclass
        // instance returns null.
        if (!value.getClass().equals(org.json.alipay.a.class))  {
            return null;
        }
        org.json.alipay.a arrayObject = (org.json.alipay.a) value;
        if (targetType instanceof GenericArrayType) {
            ArgumentChecks.fail("Does not support generic array!");
            return null;
        }

        // targetType must be a Class naming an array type: another Type kind fails this cast, and
        // a non-array class has a null component type, which Array.newInstance rejects.
        Class<?> targetClass = (Class<?>) targetType;
        Class<?> valueClass = targetClass.getComponentType();
        int length = arrayObject.a();
        Object targetArray = Array.newInstance(valueClass, length);
        for (int i = 0; i < length; i++) {
            Array.set(targetArray, (i), JsonParser.convert(arrayObject.a(i), valueClass));
        }
        return targetArray;
    }


}
