/*
 * Builds the main screen. Three action-bar tabs each show or hide one container view, and the
 * three calculator fragments are added into those containers once. The options menu offers light,
 * dark and system themes. A choice is saved to the preferences that App reads at start, and
 * ThemeHelper applies it at once.
 */
package solvonix.ui;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.aslanmuzafer.surebetcalculator.R;

/**
 * Shows the 3, 4 and 5 odds calculators as three tabs of the action bar, and the theme choice in
 * the options menu.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * TABS and LABELS are parallel arrays: index i pairs a container id with its tab label, so
     * both arrays need the same length and order.
     */
    private static final int[] TABS = {R.id.tab3, R.id.tab4, R.id.tab5};
    private static final int[] LABELS = {R.string.tab3, R.string.tab4, R.string.tab5};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        ActionBar actionBar = getActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        for (int i = 0; i < TABS.length; i++) {
            // Each listener captures its own content, so selecting a tab shows only its container,
            // and unselecting the previous tab hides that one.
            View content = findViewById(TABS[i]);
            actionBar.addTab(actionBar.newTab().setText(LABELS[i]).setTabListener(new ActionBar.TabListener() {
                public void onTabSelected(ActionBar.Tab tab, FragmentTransaction transaction) {
                    content.setVisibility(View.VISIBLE);
                }

                public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction transaction) {
                    content.setVisibility(View.GONE);
                }

                public void onTabReselected(ActionBar.Tab tab, FragmentTransaction transaction) {
                }
            }));
        }

        // The containers must already be in the main layout set above, because the fragments are
        // added into them by id.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.tab3, new ThreeOddFragment())
                .add(R.id.tab4, new FourOddFragment())
                .add(R.id.tab5, new FiveOddFragment())
                .commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The string ids double as item ids, and onOptionsItemSelected compares these ids to tell
        // which theme was chosen.
        menu.add(Menu.NONE, R.string.light, Menu.NONE, R.string.light);
        menu.add(Menu.NONE, R.string.dark, Menu.NONE, R.string.dark);
        menu.add(Menu.NONE, R.string.system, Menu.NONE, R.string.system);
        return true;
    }

    /**
     * Keeps the chosen theme and applies it.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item other than light or dark maps to system.
        String theme = item.getItemId() == R.string.light ? "light" : item.getItemId() == R.string.dark ? "dark" : "system";
        getSharedPreferences(App.PREFERENCES, MODE_PRIVATE).edit().putString(App.THEME, theme).apply();
        ThemeHelper.setTheme(theme);
        return true;
    }
}
