// Stand-in for androidx.fragment's FragmentTransaction, which no registry here serves.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
    private final FragmentActivity activity;
    private final List<Integer> containerIds = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();

    FragmentTransaction(FragmentActivity activity) {
        this.activity = activity;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        containerIds.add(containerViewId);
        fragments.add(fragment);
        return this;
    }

    /**
     * Attaches each fragment to the activity, puts its view into its container, then calls its
     * onActivityCreated.
     */
    public int commit() {
        // This stub does the work at once and returns 0, whereas the library's commit runs later
        // on the main thread.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            ViewGroup container = activity.findViewById(containerIds.get(i));
            fragment.activity = activity;
            View view = fragment.onCreateView(LayoutInflater.from(activity), container, null);
            if (view != null) {
                container.addView(view);
            }
            fragment.onActivityCreated(null);
        }
        return 0;
    }
}
