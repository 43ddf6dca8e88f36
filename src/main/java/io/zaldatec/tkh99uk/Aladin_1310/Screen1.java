package io.zaldatec.tkh99uk.Aladin_1310;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.lists.LList;
import gnu.mapping.SimpleSymbol;

import java.util.HashMap;
import java.util.Map;

/**
 * The launcher screen. It has one button per screen, labelled with that screen's Title and named
 * after it, whose Click opens that screen through the open-another-screen primitive that each
 * screen's BackPressed uses to come back here.
 */
public class Screen1 extends Form {
    static final String[][] SCREENS = {
            { "menu01", "Our Menu..." },
            { "contact01", "Keep in Touch..." },
            { "facebook01", "Our Facebook Page..." },
            { "shop01", "Our Online Shop..." } };

    static final SimpleSymbol textType = (SimpleSymbol) new SimpleSymbol("text").readResolve();

    final Map<String, Button> buttons = new HashMap<>();

    @Override
    public void $define() {
        Title("Screen1");
        for (String[] screen : SCREENS) {
            final Button button = new Button(this);
            button.Text(screen[1]);
            buttons.put(screen[0], button);
            EventDispatcher.registerEventForDelegation(this, screen[0], "Click");
        }
    }

    /**
     * A Click of the button named after a screen opens that screen. A failure is shown in the
     * runtime error dialog, as the other screens show theirs.
     */
    @Override
    public boolean dispatchEvent(final Component component, final String componentName, final String eventName, final Object[] args) {
        if (buttons.get(componentName) != component) {
            return false;
        }
        try {
            runtime.setThisForm();
            runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1(componentName),
                    LList.list1(textType), "open another screen");
            return true;
        }
        catch (Throwable t) {
            RuntimeErrorAlert.alert(this, t.getMessage(), "Runtime Error", "End Application");
            return false;
        }
    }

    /** Screen1 has no generic handlers. */
    @Override
    public void dispatchGenericEvent(final Component component, final String eventName, final boolean notAlreadyHandled, final Object[] args) {
    }
}
