package unnamed;

import android.content.Context;

import com.fennoto.module.tradebase.view.MultipleAccountBarView;

public abstract class AccountBarPresenter2 extends ResponseHandler {
    public Context mContext;
    public AccountBarOwner mParent;

    public AccountBarPresenter2(AccountBarOwner parent, Context context) {
        this.mParent = parent;
        this.mContext = context;
    }

    /**
     * Subclasses fill the given bar view, using the owner and context supplied at construction.
     */
    public abstract void bindAccountBar(String str, MultipleAccountBarView multipleAccountBarView);
}
