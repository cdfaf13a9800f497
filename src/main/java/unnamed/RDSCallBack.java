package unnamed;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Callback of a CDS socket request: invoke turns the reply's JSON into T (T given by the
 * subclass; String gets the JSON itself) and hands it to onSuccess; error reports a failure.
 */
public abstract class RDSCallBack<T> {

    @SuppressWarnings("unchecked")
    public void invoke(String json) {
        T response;
        try {
            Type type = getResponseType();
            response = (type == null || type == String.class) ? (T) json : new Gson().fromJson(json, type);
        } catch (Exception e) {
            error(-1, e.getMessage());
            return;
        }
        onSuccess(response);
    }

    public void error(int code, String msg) {
        onFailure(msg);
    }

    private Type getResponseType() {
        Type superType = getClass().getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            return ((ParameterizedType) superType).getActualTypeArguments()[0];
        }
        return null;
    }

    public abstract void onSuccess(T response);

    public void onFailure(String error) {
    }
}
