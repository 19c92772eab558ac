// Stand-in for androidx.appcompat's AppCompatDelegate, which no registry here serves: only the
// app's night mode.
package androidx.appcompat.app;

import java.util.ArrayList;
import java.util.List;

public class AppCompatDelegate {
    static final List<AppCompatActivity> activities = new ArrayList<>();
    private static int nightMode = -1;

    /**
     * -1 follows the system, 1 is never night, 2 is always night. A change re-creates the open
     * AppCompat activities.
     */
    public static void setDefaultNightMode(int mode) {
        if (mode != nightMode) {
            nightMode = mode;
            for (AppCompatActivity activity : new ArrayList<>(activities)) {
                activity.recreate();
            }
        }
    }

    public static int getDefaultNightMode() {
        return nightMode;
    }
}
