package solvonix.ui;

public class ThemeHelper {

    /**
     * -1 follows the system setting, 1 forces light and 2 forces dark. Any string other than
     * "light" or "dark" gets -1, and a null theme throws.
     */
    public static void setTheme(String theme) {
        switch (theme) {
            default:
                androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(-1);
                break;
            case "light":
                androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(1);
                break;
            case "dark":
                androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(2);
                break;
        }
    }
}
