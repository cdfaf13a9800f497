/*
 * Serializable contract: createView builds a View for a context, and bindView fills a given View
 * from a model of type T.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

/**
 * 视图工厂
 *
 * @param <T> model
 */

public interface ModelViewFactory<T> extends Serializable {
    View createView(Context activity);
    void bindView(Context activity, T t, View view);
}
