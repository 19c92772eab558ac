/*
 * Reads the saved theme from the private settings preferences when the application starts and
 * passes it to ThemeHelper; system is used when nothing was saved.
 */
package solvonix.ui;

import android.app.Application;

/**
 * Applies the kept theme choice before the first activity is created.
 */
public class App extends Application {
    /**
     * MainActivity writes the choice under these same names, so the two places must stay in step.
     */
    static final String PREFERENCES = "settings";
    static final String THEME = "theme";

    @Override
    public void onCreate() {
        super.onCreate();
        ThemeHelper.setTheme(getSharedPreferences(PREFERENCES, MODE_PRIVATE).getString(THEME, "system"));
    }
}
