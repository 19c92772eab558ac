/*
 * Runs the app once under Robolectric with native graphics and can first pick a theme through
 * MainActivityTest.chooseTheme. It then dumps every visible text view to standard output and
 * renders the window's decor view into a PNG under target. print walks the view tree depth first
 * and skips any view that is not shown, together with its whole subtree.
 */
package solvonix.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric, prints the texts on its screen and writes target/screen.png.
 * Not part of the test run: mvn test -Dtest=AppLauncher, with -Dtheme=Dark (or Light, System default)
 * to pick that theme from the menu first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        String theme = System.getProperty("theme");
        if (theme != null) {
            // A theme change re-creates the activity, so the screen below is read through
            // controller.get() again rather than from an earlier reference.
            MainActivityTest.chooseTheme(controller, theme);
        }
        View screen = controller.get().getWindow().getDecorView();
        print(screen);
        // The bitmap takes the decor view's laid-out size, and ARGB_8888 keeps full colour for the
        // PNG.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG compression is lossless, so the quality value of 100 has no effect here.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: target/screen.png");
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field prints its hint in brackets, so input boxes still show up in the
            // dump.
            System.out.println(text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
