/*
 * Abstract holder pairing a Context with a view binding; subclasses fill the bound views from a
 * position and a data item in bind.
 */
package unnamed;

import android.content.Context;

import androidx.viewbinding.ViewBinding;

public abstract class BindingHolder {

    public final Context context;

    public ViewBinding binding;

    public BindingHolder(Context context, ViewBinding binding) {
        this.context = context;
        this.binding = binding;
    }

    public abstract void bind(int position, Object data);
}
