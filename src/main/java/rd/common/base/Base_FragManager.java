/*
 * Process-wide registry of live fragments. Base_Fragment adds itself in onCreate and removes
 * itself in onDestroy, and exit removes every still-added fragment from its manager in one pass.
 * The single instance is created lazily on the first getInstance.
 */
package rd.common.base;

import android.support.v4.app.Fragment;

import java.util.LinkedList;
import java.util.List;

public class Base_FragManager {

    private Base_FragManager() {

    }

    private static Base_FragManager instance;

    public static Base_FragManager getInstance() {
        if (instance == null) {
            instance = new Base_FragManager();
        }
        return instance;
    }

    private List<Fragment> fragmentList = new LinkedList<Fragment>();

    public void addFragment(Fragment fragment) {
        // Duplicates are found by reference, so adding the same fragment twice leaves one entry.
        boolean alreadyAdded = false;

        for (Fragment fg : fragmentList) {
            if (fragment == fg) {
                alreadyAdded = true;
            }
        }

        if (!alreadyAdded) {
            fragmentList.add(fragment);
        }
    }

    public void removeFragment(Fragment fragment) {
        fragmentList.remove(fragment);
    }

    /**
     * Removes every fragment still added through its FragmentManager, which then calls its
     * onDetach once, and empties the registry.
     */
    public void exit() {
        for (Fragment fragment : fragmentList) {
            if (fragment.isAdded()) {
                // commitAllowingStateLoss lets this run even after the activity state was saved,
                // where commit would throw.
                fragment.getFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        }
        fragmentList.clear();
    }
}
