/*
 * Drives MainActivity under Robolectric. A test fills a calculator tab's fields, clicks its
 * button, drains the main looper, and checks bet sizes, profit text, colour and the latest toast.
 * Other tests check that empty or non-numeric input is refused, the loss and break-even messages,
 * that the stub ad loads and is shown once, and that a theme chosen from the menu is applied,
 * re-creates the activity and survives a restart. The field arrays list the total field first,
 * then one odd field per outcome.
 */
package solvonix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.aslanmuzafer.surebetcalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The colour expected for a sure bet; a loss is expected in red and break-even in gray.
     */
    private static final int GREEN = Color.parseColor("#216C2A");
    private static final int[] THREE = {R.id.total3EditText, R.id.odd13EditText, R.id.odd23EditText, R.id.odd33EditText};
    private static final int[] FOUR = {R.id.total4EditText, R.id.odd14EditText, R.id.odd24EditText, R.id.odd34EditText, R.id.odd44EditText};
    private static final int[] FIVE = {R.id.total5EditText, R.id.odd15EditText, R.id.odd25EditText, R.id.odd35EditText,
            R.id.odd45EditText, R.id.odd55EditText};

    /**
     * JUnit makes a new instance for each test, so every test starts with a freshly set-up
     * activity.
     */
    private ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private MainActivity activity = controller.get();

    /** Opens the tab, types the values into the fields and clicks its Calculate button. */
    private void calculate(int tab, int buttonId, int[] fields, String... values) {
        // The tab is selected first so that its container is visible; the isShown check below
        // fails otherwise.
        activity.getActionBar().setSelectedNavigationItem(tab);
        // values needs at least fields.length entries; any extra ones are ignored.
        for (int i = 0; i < fields.length; i++) {
            ((TextView) activity.findViewById(fields[i])).setText(values[i]);
        }
        assertTrue(activity.findViewById(buttonId).isShown());
        assertTrue(activity.findViewById(buttonId).performClick());
        // Idling the main looper runs anything the click posted before the assertions read the
        // views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void assertResult(int profitId, int sureWinId, String profit, String sureWin, int colour, String toast) {
        assertEquals(profit, text(profitId));
        assertEquals(sureWin, text(sureWinId));
        assertEquals(colour, ((TextView) activity.findViewById(profitId)).getCurrentTextColor());
        assertEquals(colour, ((TextView) activity.findViewById(sureWinId)).getCurrentTextColor());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void threeOddsSplitTheTotal() {
        assertEquals(3, activity.getActionBar().getTabCount());
        assertEquals("3 Odds", activity.getActionBar().getTabAt(0).getText());
        assertFalse(activity.findViewById(R.id.calculate4Button).isShown());

        // The expected numbers fit stakes in proportion to 1/odd: 1/2 + 1/3 + 1/7 = 0.976, so 100
        // splits as 51.22, 34.15 and 14.63, and each win returns 100/0.976 = 102.44, a profit of
        // 2.44.
        calculate(0, R.id.calculate3Button, THREE, "100", "2", "3", "7");
        assertEquals("51.22", text(R.id.betsize13TextView));
        assertEquals("34.15", text(R.id.betsize23TextView));
        assertEquals("14.63", text(R.id.betsize33TextView));
        assertResult(R.id.profit3TextView, R.id.surewin3TextView, "%2.44", "2.44", GREEN, "This is a sure bet.");
    }

    @Test
    public void fourOddsSplitTheTotal() {
        // 3/4 + 1/4.5 = 0.972, so 0.25/0.972 gives 25.71, 0.222/0.972 gives 22.86, and 100/0.972 =
        // 102.86 leaves a profit of 2.86.
        calculate(1, R.id.calculate4Button, FOUR, "100", "4", "4", "4", "4.5");
        assertEquals("25.71", text(R.id.betsize14TextView));
        assertEquals("25.71", text(R.id.betsize34TextView));
        assertEquals("22.86", text(R.id.betsize44TextView));
        assertResult(R.id.profit4TextView, R.id.surewin4TextView, "%2.86", "2.86", GREEN, "This is a sure bet.");
    }

    @Test
    public void fiveOddsSplitTheTotal() {
        // 4/5 + 1/6 = 0.967, so 0.2/0.967 gives 20.69, 0.167/0.967 gives 17.24, and 100/0.967 =
        // 103.45 leaves a profit of 3.45.
        calculate(2, R.id.calculateButton, FIVE, "100", "5", "5", "5", "5", "6");
        assertEquals("20.69", text(R.id.betsize15TextView));
        assertEquals("20.69", text(R.id.betsize45TextView));
        assertEquals("17.24", text(R.id.betsize55TextView));
        assertResult(R.id.profit5TextView, R.id.surewin5TextView, "%3.45", "3.45", GREEN, "This is a sure bet.");
    }

    @Test
    public void anEmptyOrNonNumericFieldIsRefusedOnEveryTab() {
        // Row i goes to tab i % 3. The first three rows leave the last field empty; the next three
        // put a lone . or - into one field, which is no number.
        String[][] entered = {{"100", "2", "3", ""}, {"100", "4", "4", "4", ""}, {"100", "5", "5", "5", "5", ""},
                {"100", ".", "3", "7"}, {"-", "4", "4", "4", "4.5"}, {"100", "5", "5", "5", "5", "."}};
        int[][] fields = {THREE, FOUR, FIVE};
        int[] buttons = {R.id.calculate3Button, R.id.calculate4Button, R.id.calculateButton};
        for (int i = 0; i < entered.length; i++) {
            calculate(i % 3, buttons[i % 3], fields[i % 3], entered[i]);
            assertEquals("Please fill every field!", ShadowToast.getTextOfLatestToast());
        }
        // Six toasts show that every click was refused. The concatenated result views are still
        // empty, so no refused input wrote a result.
        assertEquals(6, ShadowToast.shownToastCount());
        assertEquals("", text(R.id.betsize13TextView) + text(R.id.profit4TextView) + text(R.id.surewin5TextView));
    }

    @Test
    public void lossAndBreakEvenAreTold() {
        // Three odds of 1.8 give 3/1.8 = 1.667, so each win returns 100/1.667 = 60, a loss of 40
        // shown in red.
        calculate(0, R.id.calculate3Button, THREE, "100", "1.8", "1.8", "1.8");
        assertResult(R.id.profit3TextView, R.id.surewin3TextView, "%-40.00", "-40.00", Color.RED, "This is not a sure bet!");
        // Four odds of 4 sum to exactly 1, so each stake is 25 and the profit is zero, shown in
        // gray.
        calculate(1, R.id.calculate4Button, FOUR, "100", "4", "4", "4", "4");
        assertEquals("25.00", text(R.id.betsize14TextView));
        assertResult(R.id.profit4TextView, R.id.surewin4TextView, "%0.00", "0.00", Color.GRAY, "You won't make any profit!");
    }

    @Test
    public void theAdIsShownOnceBeforeTheFirstCalculation() {
        // Three onAdLoaded entries under the tag TAG are expected by the end of setup, before any
        // click.
        assertEquals(3, ShadowLog.getLogsForTag("TAG").stream().filter(log -> log.msg.equals("onAdLoaded")).count());
        calculate(0, R.id.calculate3Button, THREE, "100", "2", "3", "7");
        calculate(0, R.id.calculate3Button, THREE, "100", "1.8", "1.8", "1.8");
        // Two calculations log only one showing, and the second result is still written, so the ad
        // did not hold it back.
        assertEquals(1, ShadowLog.getLogsForTag("TAG").stream().filter(log -> log.msg.equals("The ad was shown.")).count());
        assertEquals("%-40.00", text(R.id.profit3TextView));
        assertEquals(2, ShadowToast.shownToastCount());
    }

    private int nightMode() {
        // Keeps only the night bits of uiMode, so the other mode bits don't affect the
        // comparisons.
        return activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    }

    /** Picks the theme from the activity's options menu by its title; gives the activity after it. */
    static MainActivity chooseTheme(ActivityController<MainActivity> controller, String title) {
        // The activity fills this Robolectric menu as it would its options menu. Items are matched
        // by title, so the string resources decide which titles exist.
        Menu menu = new RoboMenu(controller.get());
        assertTrue(controller.get().onCreateOptionsMenu(menu));
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.getTitle().equals(title)) {
                controller.get().onOptionsItemSelected(item);
                // Idling runs anything the selection posted, so controller.get() then returns the
                // re-created activity.
                shadowOf(Looper.getMainLooper()).idle();
                return controller.get();
            }
        }
        // No item had the title, so the test fails here instead of going on with the old theme.
        throw new AssertionError("no menu item " + title);
    }

    @Test
    public void theChosenThemeIsAppliedAndKept() {
        // The application's own configuration keeps the device's night bits, which System default
        // must bring back at the end.
        int system = RuntimeEnvironment.getApplication().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        MainActivity before = activity;
        activity = chooseTheme(controller, "Dark");
        // A theme change re-creates the activity, so the old reference no longer points at the one
        // on screen.
        assertTrue(activity != before);
        assertEquals(Configuration.UI_MODE_NIGHT_YES, nightMode());
        activity = chooseTheme(controller, "Light");
        assertEquals(Configuration.UI_MODE_NIGHT_NO, nightMode());

        // A new start of the app applies the kept choice before the activity is created.
        activity = chooseTheme(controller, "Dark");
        controller.pause().stop().destroy();
        // Resetting the mode stands in for a fresh process, so only App.onCreate reading the kept
        // choice can bring dark back.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        RuntimeEnvironment.getApplication().onCreate();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        assertEquals(Configuration.UI_MODE_NIGHT_YES, nightMode());

        activity = chooseTheme(controller, "System default");
        assertEquals(system, nightMode());
    }
}
