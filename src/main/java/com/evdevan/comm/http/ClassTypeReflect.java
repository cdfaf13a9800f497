package com.evdevan.comm.http;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Finds the response type T a callback class was declared with (e.g. BaseCallBack<ResponseX>).
 */
public class ClassTypeReflect {

    /** The first type argument of the nearest generic superclass; Object when there is none. */
    public static Type getModelClazz(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                if (args.length > 0 && !(args[0] instanceof java.lang.reflect.TypeVariable)) {
                    return args[0];
                }
            }
        }
        return Object.class;
    }
}
