// Stand-in for androidx.appcompat's AppCompatDelegate, which no registry here serves: only the
// app's night mode.
package androidx.appcompat.app;

import java.util.ArrayList;
import java.util.List;

public class AppCompatDelegate {
    public static final int MODE_NIGHT_FOLLOW_SYSTEM = -1;
    public static final int MODE_NIGHT_NO = 1;
    public static final int MODE_NIGHT_YES = 2;

    static final List<AppCompatActivity> activities = new ArrayList<>();
    private static int nightMode = MODE_NIGHT_FOLLOW_SYSTEM;

    /**
     * A change re-creates the open AppCompat activities.
     */
    public static void setDefaultNightMode(int mode) {
        // This stub stores any int, whereas AppCompat logs and ignores a mode it does not know.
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
