/*
 * Starts each screen as Android would, through StartApp.start, and checks what it shows and where
 * its controls lead. Each SCREENS row is checked against the screen it names, and row i against
 * Screen1's button i, so the launcher test depends on both lists keeping one order. Clicks and the
 * back key launch nothing themselves: Robolectric records the intent they start, which the tests
 * read back and, in the launcher test, start in turn.
 */
package io.zaldatec.tkh99uk.Aladin_1310;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's jobs, used as Android starts it: the four screens, the launcher and the back key. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Rows hold screen class, title and expected page; EventsTest reuses them and pairs index i
     * with its i-th failing screen, so reordering rows breaks those pairings too.
     */
    static final Object[][] SCREENS = {
            { menu01.class, "Our Menu...", "https://www.restaurant.example/mob-menu/" },
            { contact01.class, "Keep in Touch...", "https://www.shop.example/mob-mesg/" },
            { facebook01.class, "Our Facebook Page...", "https://www.facebook.com/ExampleShop/" },
            { shop01.class, "Our Online Shop...", "https://shop.example/store/" } };

    static Activity open(Object screen) throws Exception {
        return StartApp.start(new Intent(RuntimeEnvironment.getApplication(), (Class<?>) screen));
    }

    @Test
    public void eachScreenOpensWithItsTitleNoStatusBarAndItsPage() throws Exception {
        for (Object[] expected : SCREENS) {
            Activity screen = open(expected[0]);
            assertEquals(expected[1], screen.getTitle().toString());
            // Form.ShowStatusBar(false) sets FLAG_FULLSCREEN, so a nonzero mask means the screen
            // hid its status bar.
            assertNotEquals(0, screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
            View[] components = StartApp.components(screen);
            assertEquals(1, components.length);
            assertEquals(expected[2], shadowOf((WebView) components[0]).getLastLoadedUrl());
        }
    }

    @Test
    public void theLauncherIsScreen1WhoseButtonsOpenEachScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent is resolved from the manifest, so this also checks that Screen1 is the
        // declared launcher.
        Activity screen1 = StartApp.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertEquals(Screen1.class, screen1.getClass());
        View[] buttons = StartApp.components(screen1);
        assertEquals(SCREENS.length, buttons.length);
        for (int i = 0; i < SCREENS.length; i++) {
            assertEquals(SCREENS[i][1], ((TextView) buttons[i]).getText().toString());
            buttons[i].performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the one
            // its own click started.
            Intent started = shadowOf(screen1).getNextStartedActivity();
            assertEquals(((Class<?>) SCREENS[i][0]).getName(), started.getComponent().getClassName());
            assertEquals(SCREENS[i][1], StartApp.start(started).getTitle().toString());
        }
    }

    @Test
    public void theBackKeyOnEachScreenOpensScreen1() throws Exception {
        for (Object[] expected : SCREENS) {
            Activity screen = open(expected[0]);
            screen.onBackPressed();
            assertEquals(Screen1.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            // A BackPressed that a handler takes keeps Form.onBackPressed from calling the
            // default, so the screen stays open.
            assertFalse(screen.isFinishing());
        }
        // Screen1 takes no BackPressed, so its back key closes it as Android's does.
        Activity screen1 = open(Screen1.class);
        screen1.onBackPressed();
        assertTrue(screen1.isFinishing());
    }
}
