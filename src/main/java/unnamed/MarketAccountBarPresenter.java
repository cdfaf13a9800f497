/*
 * Base presenter that keeps the owning AccountBarOwner and a Context for subclasses. Subclasses
 * implement bindAccountBar to fill a MultipleAccountBarView for a given string.
 */
package unnamed;

import android.content.Context;

import com.fennoto.module.tradebase.view.MultipleAccountBarView;

public abstract class MarketAccountBarPresenter extends ResponseHandler {
    public Context mContext;
    public AccountBarOwner mParent;

    public MarketAccountBarPresenter(AccountBarOwner parent, Context context) {
        this.mParent = parent;
        this.mContext = context;
    }

    public abstract void bindAccountBar(String str, MultipleAccountBarView multipleAccountBarView);
}
