/*
 * Base callback that uses Gson to parse a JSON string into the model class that ClassTypeReflect
 * resolves from the runtime subclass; delivering the result to onSuccess is left to the caller.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.evdevan.comm.http.ClassTypeReflect;

public abstract class BaseOdsCallBack<T> {

    public abstract void onSuccess(T responseModel);

    private static final String TAG = "BaseODSCallBack";

    /**
     * Malformed JSON calls onFailure with the parser message and returns null, so callers must
     * check the result before passing it to onSuccess.
     */
    public T convertSuccess(String json) {
        T  content=null;
        try {
            content =new Gson().fromJson(json, ClassTypeReflect.getModelClazz(BaseOdsCallBack.this.getClass()));
        }catch (JsonSyntaxException e){
            onFailure(e.getMessage());
        }


        return content;
    }

    /**
     * The default ignores failures; subclasses override this to react.
     */
    public void onFailure(String errorMsg){

    }

}
