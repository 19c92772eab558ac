package solvonix.ui;

import androidx.appcompat.app.AppCompatDelegate;

public class ThemeHelper {

    /**
     * Any string other than "light" or "dark" follows the system setting, and a null theme throws.
     */
    public static void setTheme(String theme) {
        switch (theme) {
            default:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
            case "light":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case "dark":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
        }
    }
}
