/*
 * Checks, on each of the four screens, how events reach handlers and how failures are reported. A
 * handler is installed by binding a Procedure under its full event name, such as
 * Web_Viewer1$PageLoaded, through the screen's add-to-form-environment ModuleMethod, and events
 * are raised with EventDispatcher, which offers them to the screen's dispatchEvent and then its
 * dispatchGenericEvent. Recorder captures what a handler receives, throwing makes one that fails,
 * and assertDialog reads and then clears the latest alert dialog.
 */
package io.zaldatec.tkh99uk.Aladin_1310;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import kawa.lib.misc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The rules the screens' events and errors rest on, each tried on all four screens through their
 * own dispatchEvent, dispatchGenericEvent, processException, $define and ModuleMethods.
 */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {
    /**
     * Expected as the third argument of the first PermissionDenied call; it equals the permission
     * the specific handler throws with in the permission test.
     */
    static final Object PERMISSION = "android.permission.CAMERA";

    /** Records the arguments of each call. */
    static class Recorder extends Procedure {
        /**
         * One entry per call, in call order, holding the array applyN was given.
         */
        final List<Object[]> calls = new ArrayList<>();

        @Override
        public Object applyN(Object[] args) {
            calls.add(args);
            // The handler returns null; the screen still reports the event as handled, as the
            // FALSE flag in the generic-handler test shows.
            return null;
        }
    }

    static Procedure throwing(Throwable thrown) {
        return new Procedure() {
            @Override
            public Object applyN(Object[] args) throws Throwable {
                // The same Throwable is thrown on every call, so a bound handler fails each time
                // its event is raised.
                throw thrown;
            }
        };
    }

    static Symbol symbol(String name) {
        // The assertSame checks at the end rely on this returning one Symbol object for equal
        // names.
        return misc.string$To$Symbol(name);
    }

    /** Applies one of the screen's public ModuleMethods. */
    static Object call(Object screen, String method, Object... args) throws Throwable {
        return ((Procedure) screen.getClass().getField(method).get(screen)).applyN(args);
    }

    /** Calls a ModuleMethod as a checked call does: its frame's match, then the arguments that match stored. */
    static Object callChecked(Form screen, String method, Object... args) throws Throwable {
        ModuleMethod proc = (ModuleMethod) screen.getClass().getField(method).get(screen);
        ModuleBody frame = screen instanceof menu01 ? new Menu01Frame() : screen instanceof contact01 ? new contact01Frame()
                : screen instanceof facebook01 ? new facebook01$frame() : new shop01$frame();
        CallContext context = new CallContext();
        // Only one- and four-argument calls are handled; two or three arguments would index past
        // the end of args.
        int code = args.length == 1 ? frame.match1(proc, args[0], context) : frame.match4(proc, args[0], args[1], args[2], args[3], context);
        // A match result of 0 means the frame accepted the arguments; any other code fails with
        // the method and screen in the message.
        assertEquals(method + " on " + name(screen), 0, code);
        // The match stores the accepted arguments in value1 to value4 and their count in pc, and
        // copyOf keeps that many: match1 leaves pc at 1, so process$Mnexception gets just the
        // exception.
        return proc.applyN(Arrays.copyOf(new Object[] { context.value1, context.value2, context.value3, context.value4 }, context.pc));
    }

    static void bind(Form screen, String name, Object value) throws Throwable {
        // Binding the same name again replaces its value, which the tests use to swap a handler
        // between dispatches.
        call(screen, "add$Mnto$Mnform$Mnenvironment", symbol(name), value);
    }

    static Component webViewer(Form screen) throws Exception {
        return (Component) screen.getClass().getField("Web_Viewer1").get(screen);
    }

    static String name(Form screen) {
        return screen.getClass().getSimpleName();
    }

    static List<Form> screens() throws Exception {
        List<Form> screens = new ArrayList<>();
        for (Object[] screen : AppTest.SCREENS) {
            // Each call starts new screen instances in AppTest.SCREENS order; EventDispatcher keys
            // registrations by screen, so none carries over from an earlier test.
            screens.add((Form) AppTest.open(screen[0]));
        }
        return screens;
    }

    static void assertDialog(String title, String message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no error dialog", dialog);
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        // Clearing here lets a later null check, as in the permission test, mean that no dialog
        // appeared since.
        ShadowAlertDialog.reset();
    }

    @Test
    public void aFailingHandlerShowsTheErrorDialogWhoseButtonEndsTheScreen() throws Throwable {
        for (Form screen : screens()) {
            EventDispatcher.registerEventForDelegation(screen, "Web_Viewer1", "PageLoaded");
            bind(screen, "Web_Viewer1$PageLoaded", throwing(new IllegalStateException("handler failed")));
            // The screen's dispatchEvent catches the failure and returns false, so the event
            // counts as not handled.
            assertFalse(EventDispatcher.dispatchEvent(webViewer(screen), "PageLoaded"));
            assertDialog("Runtime Error", "handler failed");

            // A YailRuntimeError brings its own dialog title, the second constructor argument, in
            // place of Runtime Error.
            bind(screen, "Web_Viewer1$PageLoaded", throwing(new YailRuntimeError("no such page", "Invalid page")));
            EventDispatcher.dispatchEvent(webViewer(screen), "PageLoaded");
            assertDialog("Invalid page", "no such page");

            bind(screen, "any$WebViewer$PageLoaded", throwing(new IllegalStateException("generic handler failed")));
            // The specific handler still throws here too, so two dialogs appear; only the latest,
            // the generic handler's, is checked.
            EventDispatcher.dispatchEvent(webViewer(screen), "PageLoaded");
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertDialog("Runtime Error", "generic handler failed");

            assertFalse(screen.isFinishing());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // The dialog button's click is handled through the main looper, so the looper is idled
            // before the screen is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(name(screen), screen.isFinishing());
        }
    }

    @Test
    public void aPermissionFailureRaisesPermissionDeniedButTheScreensOwnPermissionNeededShowsTheDialog() throws Throwable {
        for (Form screen : screens()) {
            Recorder denied = new Recorder();
            EventDispatcher.registerEventForDelegation(screen, name(screen), "PermissionDenied");
            bind(screen, name(screen) + "$PermissionDenied", denied);
            EventDispatcher.registerEventForDelegation(screen, "Web_Viewer1", "PageLoaded");
            // Both handlers fail with PermissionException, which the screen turns into a
            // PermissionDenied event carrying the component, the event name and the permission,
            // with no dialog.
            bind(screen, "Web_Viewer1$PageLoaded", throwing(new PermissionException("android.permission.CAMERA")));
            bind(screen, "any$WebViewer$PageLoaded", throwing(new PermissionException("android.permission.RECORD_AUDIO")));
            EventDispatcher.dispatchEvent(webViewer(screen), "PageLoaded");
            assertEquals(name(screen), 2, denied.calls.size());
            assertArrayEquals(new Object[] { webViewer(screen), "PageLoaded", PERMISSION }, denied.calls.get(0));
            assertArrayEquals(new Object[] { webViewer(screen), "PageLoaded", "android.permission.RECORD_AUDIO" }, denied.calls.get(1));
            assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());

            EventDispatcher.registerEventForDelegation(screen, name(screen), "PermissionNeeded");
            bind(screen, name(screen) + "$PermissionNeeded", throwing(new PermissionException("android.permission.CAMERA")));
            // A PermissionException from the screen's own PermissionNeeded handler is shown in the
            // dialog with the exception's message.
            EventDispatcher.dispatchEvent(screen, "PermissionNeeded");
            assertDialog("Runtime Error", "permission needed: android.permission.CAMERA");
            bind(screen, "any$" + name(screen) + "$PermissionNeeded", throwing(new PermissionException("android.permission.CAMERA")));
            // The specific handler is replaced by a Recorder, so the dialog that follows can only
            // come from the generic PermissionNeeded handler.
            bind(screen, name(screen) + "$PermissionNeeded", new Recorder());
            EventDispatcher.dispatchEvent(screen, "PermissionNeeded");
            assertDialog("Runtime Error", "permission needed: android.permission.CAMERA");
            // Still two: neither PermissionNeeded failure raised PermissionDenied.
            assertEquals(2, denied.calls.size());
        }
    }

    @Test
    public void anEventIsDispatchedOnlyForANameBoundToThatComponentAndAnUnboundNameIsUnregistered() throws Throwable {
        for (Form screen : screens()) {
            Recorder other = new Recorder();
            Recorder ghost = new Recorder();
            EventDispatcher.registerEventForDelegation(screen, "Other", "PageLoaded");
            EventDispatcher.registerEventForDelegation(screen, "Ghost", "PageLoaded");
            // Other is bound to an object that is not the web viewer and Ghost is not bound at
            // all, so neither name matches the component raising the event.
            bind(screen, "Other", "another object");
            bind(screen, "Other$PageLoaded", other);
            bind(screen, "Ghost$PageLoaded", ghost);
            assertFalse(EventDispatcher.dispatchEvent(webViewer(screen), "PageLoaded"));
            assertTrue(other.calls.isEmpty());

            bind(screen, "Other", webViewer(screen));
            bind(screen, "Ghost", webViewer(screen));
            assertTrue(EventDispatcher.dispatchEvent(webViewer(screen), "PageLoaded", "page"));
            assertArrayEquals(name(screen), new Object[] { "page" }, other.calls.get(0));
            // The first dispatch found Ghost unbound and dropped its registration; EventDispatcher
            // loops over a copy of the names, so that removal does not disturb the loop.
            assertTrue(name(screen) + ": Ghost was not unregistered", ghost.calls.isEmpty());
        }
    }

    @Test
    public void aGenericHandlerGetsTheComponentNotAlreadyHandledAndTheArguments() throws Throwable {
        for (Form screen : screens()) {
            Recorder generic = new Recorder();
            bind(screen, "any$WebViewer$PageLoaded", generic);
            // No name is registered for PageLoaded yet, so nothing takes the event and the generic
            // handler gets notAlreadyHandled TRUE.
            EventDispatcher.dispatchEvent(webViewer(screen), "PageLoaded", "page");
            EventDispatcher.registerEventForDelegation(screen, "Web_Viewer1", "PageLoaded");
            bind(screen, "Web_Viewer1$PageLoaded", new Recorder());
            EventDispatcher.dispatchEvent(webViewer(screen), "PageLoaded", "page");
            // A generic handler receives the component, the notAlreadyHandled flag, then the
            // event's own arguments.
            assertArrayEquals(name(screen), new Object[] { webViewer(screen), Boolean.TRUE, "page" }, generic.calls.get(0));
            assertArrayEquals(name(screen), new Object[] { webViewer(screen), Boolean.FALSE, "page" }, generic.calls.get(1));
        }
    }

    public static class FailingMenu extends menu01 {
        @Override
        public void addToComponents(Object container, Object type, Object name, Object initThunk) {
            throw new IllegalStateException("body failed");
        }
    }

    public static class FailingContact extends contact01 {
        @Override
        public void addToComponents(Object container, Object type, Object name, Object initThunk) {
            throw new IllegalStateException("body failed");
        }
    }

    public static class FailingFacebook extends facebook01 {
        @Override
        public void addToComponents(Object container, Object type, Object name, Object initThunk) {
            throw new IllegalStateException("body failed");
        }
    }

    public static class FailingShop extends shop01 {
        @Override
        public void addToComponents(Object container, Object type, Object name, Object initThunk) {
            throw new IllegalStateException("body failed");
        }
    }

    @Test
    public void aFailingBodyIsReportedAndDefineStillCreatesTheScreen() throws Throwable {
        Class<?>[] failing = { FailingMenu.class, FailingContact.class, FailingFacebook.class, FailingShop.class };
        for (int i = 0; i < failing.length; i++) {
            // setup runs onCreate, and Form.onCreate calls $define, where the overridden
            // addToComponents throws.
            Activity screen = Robolectric.buildActivity(failing[i].asSubclass(Activity.class)).setup().get();
            // The failure is reported in the dialog, yet the title and the BackPressed handler
            // checked below are still set up.
            assertDialog("Runtime Error", "body failed");
            assertEquals(AppTest.SCREENS[i][1], screen.getTitle().toString());
            screen.onBackPressed();
            assertEquals(Screen1.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void eachModuleMethodReachesItsMemberAndSymbolAppendJoinsNames() throws Throwable {
        for (Form screen : screens()) {
            String name = name(screen);
            assertEquals(name, call(screen, "get$Mnsimple$Mnname", screen));
            call(screen, "add$Mnto$Mnform$Mnenvironment", symbol("x"), "bound");
            assertEquals(name, "bound", call(screen, "lookup$Mnin$Mnform$Mnenvironment", symbol("x")));
            // An unbound name looks up as FALSE, or as the default when one is passed.
            assertEquals(name, Boolean.FALSE, call(screen, "lookup$Mnin$Mnform$Mnenvironment", symbol("unbound")));
            assertEquals(name, "default", call(screen, "lookup$Mnin$Mnform$Mnenvironment", symbol("unbound"), "default"));
            assertEquals(name, Boolean.TRUE, call(screen, "is$Mnbound$Mnin$Mnform$Mnenvironment", symbol("x")));
            assertEquals(name, Boolean.FALSE, call(screen, "is$Mnbound$Mnin$Mnform$Mnenvironment", symbol("unbound")));
            call(screen, "add$Mnto$Mnglobal$Mnvar$Mnenvironment", symbol("g"), "global");
            // add$Mnto$Mnglobal$Mnvar$Mnenvironment stores into the Environment held in this
            // public field.
            Environment globals = (Environment) screen.getClass().getField("global$Mnvar$Mnenvironment").get(screen);
            assertEquals(name, "global", globals.get(symbol("g")));
            // lookup$Mnhandler takes a component name and an event name and returns the very
            // object in the public field named by joining them with $.
            assertSame(name, screen.getClass().getField(name + "$BackPressed").get(screen),
                    call(screen, "lookup$Mnhandler", name, "BackPressed"));
            // On a fresh screen, with no handler bound for this event, dispatchEvent reached
            // through the checked call returns FALSE.
            assertEquals(name, Boolean.FALSE, callChecked(screen, "dispatchEvent", webViewer(screen), "Web_Viewer1", "PageLoaded", new Object[0]));
            Recorder generic = new Recorder();
            bind(screen, "any$WebViewer$PageLoaded", generic);
            callChecked(screen, "dispatchGenericEvent", webViewer(screen), "PageLoaded", Boolean.TRUE, new Object[] { "page" });
            assertArrayEquals(name, new Object[] { webViewer(screen), Boolean.TRUE, "page" }, generic.calls.get(0));
            callChecked(screen, "process$Mnexception", new IllegalStateException("reported"));
            assertDialog("Runtime Error", "reported");
        }
        Symbol[] parts = { symbol("a"), symbol("bc") };
        // Joining a and bc gives the symbol abc; shop01's version is reached as symbolAppend$V.
        assertSame(symbol("abc"), menu01.symbolAppend(parts));
        assertSame(symbol("abc"), contact01.symbolAppend(parts));
        assertSame(symbol("abc"), facebook01.symbolAppend(parts));
        assertSame(symbol("abc"), shop01.symbolAppend$V(parts));
    }
}
