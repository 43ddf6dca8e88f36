package io.zaldatec.tkh99uk.Aladin_1310;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric: launches the manifest's launcher screen as Android does and
 * prints what it shows. -Dsteps="click Our Menu...,back" then clicks the button of that text or
 * presses back, one step after another, and starts and prints each screen a step opens.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity screen = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        for (String steps : System.getProperty("steps", "").split(",")) {
            String step = steps.trim();
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("> " + step);
            if (step.equals("back")) {
                screen.onBackPressed();
            } else {
                find(screen, step.replaceFirst("^click ", "")).performClick();
            }
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                screen = start(next);
            } else if (screen.isFinishing()) {
                System.out.println(screen.getClass().getSimpleName() + " closed");
            }
        }
    }

    /** Starts the activity that the intent names, as Android does, and prints what it shows. */
    static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println(describe(screen));
        return screen;
    }

    /** The screen's title, then each component: a button's text, a web viewer's loaded page. */
    static String describe(Activity screen) {
        StringBuilder shown = new StringBuilder(screen.getClass().getSimpleName() + ": " + screen.getTitle());
        if ((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0) {
            shown.append(" (status bar hidden)");
        }
        for (View view : components(screen)) {
            if (view instanceof WebView) {
                shown.append("\n  WebViewer ").append(shadowOf((WebView) view).getLastLoadedUrl());
            } else if (view instanceof TextView) {
                shown.append("\n  Button \"").append(((TextView) view).getText()).append('"');
            }
        }
        return shown.toString();
    }

    static View[] components(Activity screen) {
        ViewGroup layout = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        View[] views = new View[layout.getChildCount()];
        for (int i = 0; i < views.length; i++) {
            views[i] = layout.getChildAt(i);
        }
        return views;
    }

    static View find(Activity screen, String text) {
        for (View view : components(screen)) {
            if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
                return view;
            }
        }
        throw new IllegalArgumentException("no button \"" + text + "\" on " + screen.getClass().getSimpleName());
    }
}
