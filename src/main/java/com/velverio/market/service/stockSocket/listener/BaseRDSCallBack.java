/*
 * Base for typed RDS callbacks. convertSuccess finds T from the subclass's generic superclass and
 * has Gson parse the response into it. Subclasses implement onSuccess, and onFailure does nothing
 * unless it is overridden.
 */
package com.velverio.market.service.stockSocket.listener;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * RDS 回调：convertSuccess 把应答的 JSON 字符串转成 T（T 为 String 时原样返回）
 */
public abstract class BaseRDSCallBack<T> {

    public T convertSuccess(String response) throws Exception {
        Type type = getResponseType();
        if (type == null || type == String.class) {
            return (T) response;
        }
        return new Gson().fromJson(response, type);
    }

    private Type getResponseType() {
        // Reads only the first type argument of the immediate superclass. For example, new
        // BaseRDSCallBack<Foo>() {} yields Foo, while a raw direct superclass yields null, which
        // makes convertSuccess return the string unparsed.
        Type superType = getClass().getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            return ((ParameterizedType) superType).getActualTypeArguments()[0];
        }
        return null;
    }

    public abstract void onSuccess(T response);

    public void onFailure(String errorMsg) {
    }
}
