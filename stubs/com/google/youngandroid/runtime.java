// stubs/: a plain stand-in of App Inventor's compiled YAIL runtime (com.google.youngandroid.runtime),
// written from the screens' calls. The companion (the REPL) is not rebuilt: its members refuse.
package com.google.youngandroid;

import android.content.Intent;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.reflect.Invoke;
import gnu.lists.LList;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

/** The runtime the screens' blocks call: properties, primitives and the current screen. */
public class runtime extends ModuleBody implements Runnable {
  public static final runtime $instance = new runtime();
  /** FALSE in a built app: the screens then queue their setup for $define. */
  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
  public static Object $Stthis$Mnform$St;
  public static final ModuleMethod open$Mnanother$Mnscreen = new ModuleMethod($instance, 1, "open-another-screen", 4097);

  /** The module body: what it defines stands in the fields above. */
  @Override
  public void run() {
  }

  public static void initRuntime() {
    setThisForm();
  }

  public static void setThisForm() {
    $Stthis$Mnform$St = Form.getActiveForm();
  }

  /**
   * Sets a component's property: the component, or its name in the current screen's form
   * environment; the value coerced to the property's type; the property's method called by name.
   */
  public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) {
    try {
      Object target = component instanceof Symbol ? lookupInCurrentForm((Symbol) component) : component;
      return Invoke.invokeMethod(target, property.toString(), new Object[] {coerce(value, type)});
    } catch (Throwable t) {
      throw runtime.<RuntimeException>rethrow(t);
    }
  }

  /** The current screen is the one being created or shown, even when its body failed before initRuntime. */
  private static Object lookupInCurrentForm(Symbol name) throws Exception {
    Form form = Form.getActiveForm();
    Environment environment = (Environment) form.getClass().getField("form$Mnenvironment").get(form);
    if (!environment.isBound(name)) {
      throw new YailRuntimeError(name + " is not bound in the current screen", "Unbound variable");
    }
    return environment.get(name);
  }

  /** A value as the given type: text as its string, boolean as itself. */
  private static Object coerce(Object value, Object type) {
    switch (type.toString()) {
      case "text": return value == null ? null : value.toString();
      case "boolean": return (Boolean) value;
      default: return value;
    }
  }

  /** Calls a primitive with its arguments, each coerced to its type. */
  public static Object callYailPrimitive(Object procedure, Object arguments, Object argumentTypes, Object name) throws Throwable {
    Object[] values = ((LList) arguments).toArray();
    Object[] types = ((LList) argumentTypes).toArray();
    for (int i = 0; i < values.length; i++) {
      values[i] = coerce(values[i], types[i]);
    }
    return ((Procedure) procedure).applyN(values);
  }

  @Override
  public Object apply1(ModuleMethod method, Object screenName) throws Throwable {
    return method.selector == 1 ? openAnotherScreen(screenName.toString()) : super.apply1(method, screenName);
  }

  /** Starts the screen of that name, an activity in the current screen's package. */
  private static Object openAnotherScreen(String screenName) {
    Form form = (Form) $Stthis$Mnform$St;
    form.startActivity(new Intent().setClassName(form, form.getClass().getPackage().getName() + "." + screenName));
    return Values.empty;
  }

  public static void addToCurrentFormEnvironment(Symbol name, Object value) {
    throw new UnsupportedOperationException("the companion is not part of this build");
  }

  public static Object addComponentWithinRepl(Object container, Object type, Object name, Object initThunk) {
    throw new UnsupportedOperationException("the companion is not part of this build");
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> T rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
