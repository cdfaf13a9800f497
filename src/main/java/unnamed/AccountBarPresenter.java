/*
 * Abstract contract for driving a multiple-account bar on a page. Subclasses set up from the
 * launching intent or saved state, bind the bar view, follow the page's create and resume steps,
 * and react to account switches and refreshes.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fennoto.module.tradebase.view.MultipleAccountBarView;

public abstract class AccountBarPresenter extends ResponseHandler {


    public abstract void initData(Intent data);

    public abstract void onRestoreState(Bundle savedInstanceState);

    public abstract void bindAccountBar(MultipleAccountBarView multiAcountBarView);

    public abstract void onCreateView(Context context);

    public abstract void onResume(Context context);

    public abstract void onAccountChanged(Context activity, Object accountObj);



    public abstract void onAccountRefresh(Context activity,Object accountObj);
}
