/*
 * Gets the HolderFragment kept under a fixed tag, adding it if absent, in either a fragment's
 * child manager or an activity's support manager. Both static entry points make a new helper and
 * call getOrAddHolder, which looks the holder up with findHolder first.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.huantansheng.easyphotos.utils.result.HolderFragment;

/**
 * 用于从Activity中获取{@link HolderFragment}对象
 *
 */
public class HolderFragmentHelper {

    public static HolderFragment getHolderFromFragment(Fragment fragment) {
        return new HolderFragmentHelper().getOrAddHolder(fragment.getChildFragmentManager());
    }

    public static HolderFragment getHolderFromActivity(FragmentActivity activity) {
        return new HolderFragmentHelper().getOrAddHolder(activity.getSupportFragmentManager());
    }

    public final HolderFragment findHolder(FragmentManager manager) {
        return (HolderFragment) manager.findFragmentByTag("com.huantansheng.easyphotos");
    }

    public final HolderFragment getOrAddHolder(FragmentManager manager) {
        HolderFragment fragment = findHolder(manager);
        if (fragment != null) {
            return fragment;
        }

        fragment = new HolderFragment();
        // commitAllowingStateLoss lets the add go through even after state was saved.
        // executePendingTransactions applies it at once, so a second call finds this instance
        // instead of adding another.
        manager.beginTransaction().add(fragment, "com.huantansheng.easyphotos").commitAllowingStateLoss();
        manager.executePendingTransactions();
        return fragment;
    }
}
