// Stand-in for androidx.fragment's Fragment, which no registry here serves: only the members
// that this project calls.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    FragmentActivity activity;

    /**
     * Makes the fragment's view; none by default.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /**
     * Called once the fragment's view is in its activity.
     */
    public void onActivityCreated(Bundle savedInstanceState) {
    }

    /**
     * The activity that hosts the fragment, or null before it is attached.
     */
    public final FragmentActivity getActivity() {
        return activity;
    }

    /**
     * The fragment's context, or null before it is attached.
     */
    public final Context getContext() {
        return activity;
    }
}
