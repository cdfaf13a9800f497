/*
 * Abstract base for a search bar handler, holding its owning CurrencyExchangeRequest, which is set
 * once in the constructor. Subclasses supply the input bindings, the history show and hide
 * behaviour, and the callbacks for clicks, cancel, submit and focus changes.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public abstract class SearchBarHandler extends ResponseHandler {

    public SearchBarHandler(CurrencyExchangeRequest owner) {
        this.owner = owner;
    }

    public abstract void onViewClick(View view);

    public abstract void onCancel();

    public abstract void onItemClick(View view);

    public abstract void onContentClick(View view);

    public abstract void bindLayout(LinearLayout layout);

    public abstract void showHistory();

    public abstract void bindInput(EditText input);

    public abstract void hideHistory();

    /**
     * Public and non-final, so code outside this class can replace the owner after construction.
     */
    public CurrencyExchangeRequest owner;

    public abstract void bindSearchInput(EditText input);

    public abstract void onSubmit();

    public abstract void onFocusChange(View view, boolean hasFocus);
}
