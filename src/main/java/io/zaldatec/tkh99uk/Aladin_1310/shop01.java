/*
 * Defines an App Inventor screen whose only component is a WebViewer and whose back button opens
 * Screen1. Running the body (run) records the property setters, the BackPressed handler, the event
 * registration and the component. Outside the REPL these go into queues; in the REPL the runtime
 * applies them at once. $define then drains the queues in a fixed order to build the form. The
 * form environment maps names, including the form itself and each component, to objects, and
 * dispatchEvent and dispatchGenericEvent look handlers up there by name.
 */
package io.zaldatec.tkh99uk.Aladin_1310;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.WebViewer;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

public class shop01 extends Form implements Runnable {
  /**
   * Zero-argument thunks that the constructor creates with selectors 17, 19, 21 and 22. Because
   * these fields are static, each new instance replaces the thunks of any earlier one.
   */
  static ModuleMethod nullValueThunk = null;
  static ModuleMethod formPropertiesThunk = null;
  static ModuleMethod webViewerInitReplThunk = null;
  static ModuleMethod webViewerInitThunk = null;
  /**
   * run sets this to null. $define sets it to this only after run returns or its exception is
   * handled, so it refers to the instance only once the body has run.
   */
  public static shop01 shop01;
  public Boolean $Stdebug$Mnform$St;
  /**
   * Queues that run fills through the add-to-* methods. Each add conses onto the front, so the
   * entries are held newest first. $define reverses every queue except events$Mnto$Mnregister to
   * restore the order in which entries were added.
   */
  public LList components$Mnto$Mncreate;
  public LList events$Mnto$Mnregister;
  public LList form$Mndo$Mnafter$Mncreation;
  /**
   * Created in run and named after the form symbol. It maps the form, its components and its
   * handler procedures to their values for the lookup methods.
   */
  public Environment form$Mnenvironment;
  public Symbol form$Mnname$Mnsymbol;
  /**
   * Holds the values of global variables, computed in $define from their thunks; run names it
   * shop01-global-vars.
   */
  public Environment global$Mnvar$Mnenvironment;
  public LList global$Mnvars$Mnto$Mncreate;
  /**
   * Procedure objects for the helper methods. Each one wraps the frame together with the selector
   * that shop01$frame switches on.
   */
  public final ModuleMethod get$Mnsimple$Mnname;
  public final ModuleMethod android$Mnlog$Mnform;
  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnevents;
  public final ModuleMethod add$Mnto$Mncomponents;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
  public final ModuleMethod send$Mnerror;
  public final ModuleMethod process$Mnexception;
  public final ModuleMethod dispatchEvent;
  public final ModuleMethod dispatchGenericEvent;
  public final ModuleMethod lookup$Mnhandler;
  public final ModuleMethod $define;
  public final ModuleMethod shop01$BackPressed;
  public WebViewer Web_Viewer1;

  static final SimpleSymbol lookupHandlerSym;

  static final SimpleSymbol dispatchGenericEventSym;

  static final SimpleSymbol dispatchEventSym;

  static final SimpleSymbol sendErrorSym;

  static final SimpleSymbol addToFormDoAfterCreationSym;

  static final SimpleSymbol addToGlobalVarsSym;

  static final SimpleSymbol addToComponentsSym;

  static final SimpleSymbol addToEventsSym;

  static final SimpleSymbol addToGlobalVarEnvironmentSym;

  static final SimpleSymbol isBoundInFormEnvironmentSym;

  static final SimpleSymbol lookupInFormEnvironmentSym;

  static final SimpleSymbol addToFormEnvironmentSym;

  static final SimpleSymbol androidLogFormSym;

  static final SimpleSymbol getSimpleNameSym;

  /**
   * Class name used as the component type on the non-REPL path. A separate FString with the same
   * text, webViewerTypeName, serves the REPL path.
   */
  static final FString webViewerTypeFString;

  static final SimpleSymbol homeUrlSym;

  static final SimpleSymbol webViewer1Sym;

  static final FString webViewerTypeName;

  static final SimpleSymbol backPressedSym;

  static final SimpleSymbol shop01BackPressedSym;

  static final SimpleSymbol textSym;

  /**
   * Position pair passed along with the open-another-screen call in shop01$BackPressed.
   */
  static final PairWithPosition openScreenLocation;

  static final SimpleSymbol titleSym;

  static final SimpleSymbol showStatusBarSym;

  static final SimpleSymbol booleanSym;

  static final SimpleSymbol showOptionsMenuSym;

  static final SimpleSymbol receiveSharedTextSym;

  static final SimpleSymbol appNameSym;

  static final SimpleSymbol appIdSym;

  static final SimpleSymbol nullValueSym;

  static final SimpleSymbol getMessageSym;

  static final SimpleSymbol shop01Sym;

  /**
   * Runs the body with its output discarded: the caller's consumer is swapped for VoidConsumer.
   * Any failure is caught and handed to ModuleBody.runCleanup together with the saved consumer.
   */
  @Override
  public void run() {
    CallContext context = CallContext.getInstance();
    Consumer consumer = context.consumer;
    context.consumer = VoidConsumer.instance;
    Throwable failure;
    try {
      run(context);
      failure = null;
    } catch (Throwable exception) {
      failure = exception;
    }
    ModuleBody.runCleanup(context, failure, consumer);
  }

  /**
   * Resets every queue and environment before filling them, so each run starts from empty state.
   * Every later step branches on the runtime's REPL flag. In the REPL, results are written to the
   * consumer saved at entry; otherwise, work is queued for $define.
   */
  public final void run(CallContext context) {
    Consumer result = context.consumer;
    runtime.$instance.run();
    this.$Stdebug$Mnform$St = Boolean.FALSE;
    // Both environments take their names from the form symbol, giving shop01 and
    // shop01-global-vars.
    this.form$Mnenvironment = Environment.make(misc.symbol$To$String(shop01Sym));
    FString globalVarsName = strings.stringAppend(new Object[] { misc.symbol$To$String(shop01Sym), "-global-vars" });
    String globalVarsString = globalVarsName == null ? null : globalVarsName.toString();
    this.global$Mnvar$Mnenvironment = Environment.make(globalVarsString);
    shop01 = null;
    this.form$Mnname$Mnsymbol = shop01Sym;
    this.events$Mnto$Mnregister = LList.Empty;
    this.components$Mnto$Mncreate = LList.Empty;
    this.global$Mnvars$Mnto$Mncreate = LList.Empty;
    this.form$Mndo$Mnafter$Mncreation = LList.Empty;
    runtime.$instance.run();
    // Any value other than the Boolean.FALSE object counts as REPL mode, following Scheme
    // truthiness.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(shop01Sym, appIdSym, "YOUR_APP_ID", textSym);
      runtime.setAndCoerceProperty$Ex(shop01Sym, appNameSym, "ShopApp", textSym);
      runtime.setAndCoerceProperty$Ex(shop01Sym, receiveSharedTextSym, "none", textSym);
      runtime.setAndCoerceProperty$Ex(shop01Sym, showOptionsMenuSym, Boolean.FALSE, booleanSym);
      runtime.setAndCoerceProperty$Ex(shop01Sym, showStatusBarSym, Boolean.FALSE, booleanSym);
      Object titleResult = runtime.setAndCoerceProperty$Ex(shop01Sym, titleSym, "Our Online Shop...", textSym);
      Values.writeValues(titleResult, result);
    } else {
      // Wraps the property setters of selector 19 in a Promise. They run when $define forces the
      // do-after-creation queue, which happens after the components have been constructed.
      Promise formPropertiesPromise = new Promise(formPropertiesThunk);
      addToFormDoAfterCreation(formPropertiesPromise);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Binds the handler procedure under the symbol shop01$BackPressed in the form environment,
      // where lookupHandler later searches by the full event name.
      runtime.addToCurrentFormEnvironment(shop01BackPressedSym, shop01$BackPressed);
    } else {
      addToFormEnvironment(shop01BackPressedSym, shop01$BackPressed);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "shop01", "BackPressed");
    } else {
      // Queued as a (component . event) pair; $define registers it for delegation with this form.
      addToEvents(shop01Sym, backPressedSym);
    }
    // Cleared here; $define later assigns the created WebViewer to this field by name through
    // SlotSet.
    this.Web_Viewer1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Object componentResult = runtime.addComponentWithinRepl(shop01Sym, webViewerTypeName, webViewer1Sym, webViewerInitReplThunk);
      Values.writeValues(componentResult, result);
    } else {
      // Queued as the list (container type name init-thunk). The container is the form's own
      // symbol, so $define looks up the form itself as the parent object.
      addToComponents(shop01Sym, webViewerTypeFString, webViewer1Sym, webViewerInitThunk);
    }
    runtime.initRuntime();
  }

  /**
   * Body of the Promise queued in run (selector 19). It applies the same property settings as the
   * REPL branch and returns the result of setting Title.
   */
  static Object setFormProperties() {
    runtime.setAndCoerceProperty$Ex(shop01Sym, appIdSym, "YOUR_APP_ID", textSym);
    runtime.setAndCoerceProperty$Ex(shop01Sym, appNameSym, "ShopApp", textSym);
    runtime.setAndCoerceProperty$Ex(shop01Sym, receiveSharedTextSym, "none", textSym);
    runtime.setAndCoerceProperty$Ex(shop01Sym, showOptionsMenuSym, Boolean.FALSE, booleanSym);
    runtime.setAndCoerceProperty$Ex(shop01Sym, showStatusBarSym, Boolean.FALSE, booleanSym);
    return runtime.setAndCoerceProperty$Ex(shop01Sym, titleSym, "Our Online Shop...", textSym);
  }

  /**
   * Back-button handler, reached through the form environment. It makes this the current form,
   * then opens the screen named Screen1 through the runtime primitive and returns that call's
   * result.
   */
  public Object shop01$BackPressed()
        throws Throwable {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Screen1"), openScreenLocation, "open another screen");
  }

  /**
   * Init thunk for Web_Viewer1 in the REPL (selector 21), run by addComponentWithinRepl.
   */
  static Object setHomeUrlRepl() {
    // The REPL runs this through addComponentWithinRepl when it adds the component; the non-REPL
    // thunk below sets the same property.
    return runtime.setAndCoerceProperty$Ex(webViewer1Sym, homeUrlSym, "https://shop.example/store/", textSym);
  }

  /**
   * Non-REPL init thunk (selector 22). $define calls it only after every component and global
   * exists and the form property promise has been forced.
   */
  static Object setHomeUrl() {
    return runtime.setAndCoerceProperty$Ex(webViewer1Sym, homeUrlSym, "https://shop.example/store/", textSym);
  }

  /**
   * Supplies the class part of generic handler names. An instance of class WebViewer yields
   * WebViewer, so dispatchGenericEvent searches for any$WebViewer$ followed by the event name.
   */
  public String getSimpleName(Object component) {
    return component.getClass().getSimpleName();
  }

  public void androidLogForm(Object message) {
  }

  /**
   * Logs the binding, then binds the name in the form environment; an existing binding for the
   * same symbol is replaced.
   */
  public void addToFormEnvironment(Symbol name, Object component) {
    androidLogForm(Format.formatToString(0, new Object[] { "Adding ~A to env ~A with value ~A", name, this.form$Mnenvironment, component }));
    this.form$Mnenvironment.put(name, component);
  }

  /**
   * Returns default$Mnvalue when the environment is null or the name is unbound. When callers pass
   * Boolean.FALSE as the default, a name bound to Boolean.FALSE looks the same as a missing one.
   */
  public Object lookupInFormEnvironment(Symbol name, Object default$Mnvalue) {
    // true when the form environment exists
    boolean bool = ((this.form$Mnenvironment == null ? 1 : 0) + 1 & 0x1) != 0;
    return (bool ? this.form$Mnenvironment.isBound(name) : bool) ? this.form$Mnenvironment.get(name) : default$Mnvalue;
  }

  /**
   * Defaults to Boolean.FALSE, which dispatchGenericEvent and $define's callers compare by
   * identity.
   */
  public Object lookupInFormEnvironment(Symbol name) {
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  /**
   * Reads form$Mnenvironment with no null check, unlike the two-argument lookup above.
   */
  public boolean isBoundInFormEnvironment(Symbol name) {
    return this.form$Mnenvironment.isBound(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object value) {
    androidLogForm(Format.formatToString(0, new Object[] { "Adding ~A to env ~A with value ~A", name, this.global$Mnvar$Mnenvironment, value }));
    this.global$Mnvar$Mnenvironment.put(name, value);
  }

  /**
   * Conses onto the front. $define walks this queue as stored, newest first.
   */
  public void addToEvents(Object component$Mnname, Object event$Mnname) {
    this.events$Mnto$Mnregister = lists.cons(lists.cons(component$Mnname, event$Mnname), this.events$Mnto$Mnregister);
  }

  /**
   * Conses a four-element list (container, type, name, init thunk) onto the front; $define reads
   * the entries by position with car, cadr, caddr and cadddr.
   */
  public void addToComponents(Object component$Mncontainer, Object component$Mntype, Object component$Mnname, Object init$Mnthunk) {
    this.components$Mnto$Mncreate = lists.cons(LList.list4(component$Mncontainer, component$Mntype, component$Mnname, init$Mnthunk), this.components$Mnto$Mncreate);
  }

  /**
   * Conses a two-element list (var, thunk) onto the front; $define reverses the queue before
   * evaluating the thunks.
   */
  public void addToGlobalVars(Object var, Object val$Mnthunk) {
    this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val$Mnthunk), this.global$Mnvars$Mnto$Mncreate);
  }

  /**
   * Conses onto the front; $define reverses the queue before forcing each entry, so thunks run in
   * the order they were added.
   */
  public void addToFormDoAfterCreation(Object thunk) {
    this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
  }

  /**
   * Forwards the error text to RetValManager. A null error is passed as null rather than as the
   * string null.
   */
  public void sendError(Object error) {
    RetValManager.sendError(error == null ? null : error.toString());
  }

  /**
   * Fetches the message by applying the exception's getMessage named part through Scheme. It then
   * shows an alert titled with the YailRuntimeError type, or Runtime Error for any other
   * exception, with an End Application button.
   */
  public void processException(Object ex) {
    try {
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSym));
      RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), (ex instanceof YailRuntimeError ? ((YailRuntimeError)ex).getErrorType() : "Runtime Error"), "End Application");
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  /**
   * Handles an event only when componentName is bound in the form environment to this very
   * component object; the check is by identity. A name bound to a different object returns false
   * without running anything. An unbound name also unregisters delegation for that component and
   * event name on this form. Exceptions from the handler are caught and make the result false. A
   * permission failure goes to PermissionDenied, except the form's own PermissionNeeded event,
   * which goes to processException. Other failures are logged and shown.
   */
  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
    SimpleSymbol registeredObject = misc.string$To$Symbol(componentName);
    boolean handled;
    if (isBoundInFormEnvironment(registeredObject)) {
      if (lookupInFormEnvironment(registeredObject, Boolean.FALSE) == component) {
        // Yields Boolean.FALSE when no handler is bound. Applying that value throws, and the
        // generic catch below shows the error as an alert.
        Object handler = lookupHandler(componentName, eventName);
        try {
          // The event arguments become a Scheme list starting at index 0, so the handler receives
          // them as separate parameters.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
          handled = true;
        } catch (PermissionException pe) {
          pe.printStackTrace();
          if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
            processException(pe);
          } else {
            PermissionDenied(component, eventName, pe.getPermissionNeeded());
          }
          handled = false;
        } catch (Throwable exception) {
          androidLogForm(exception.getMessage());
          exception.printStackTrace();
          processException(exception);
          handled = false;
        }
      } else {
        handled = false;
      }
    } else {
      EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
      handled = false;
    }
    return handled;
  }

  /**
   * Searches for a handler named any$ followed by the component's simple class name, $, and the
   * event name. For example, a WebViewer with event PageLoaded is looked up as
   * any$WebViewer$PageLoaded. If nothing is bound, the lookup returns Boolean.FALSE and the event
   * is ignored. The handler receives the component, then notAlreadyHandled as a Boolean, then the
   * event arguments. Errors are routed as in dispatchEvent, but nothing is returned.
   */
  @Override
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
    FString handlerName = strings.stringAppend(new Object[] { "any$", getSimpleName(component), "$", eventName });
    SimpleSymbol handlerSymbol = misc.string$To$Symbol(handlerName);
    Object handler = lookupInFormEnvironment(handlerSymbol, Boolean.FALSE);
    if (handler != Boolean.FALSE) {
      try {
        Scheme.apply.apply2(handler, lists.cons(component, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
      } catch (PermissionException pe) {
        pe.printStackTrace();
        if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
          processException(pe);
        } else {
          PermissionDenied(component, eventName, pe.getPermissionNeeded());
        }
      } catch (Throwable exception) {
        androidLogForm(exception.getMessage());
        exception.printStackTrace();
        processException(exception);
      }
    }
  }

  /**
   * Joins the two names with EventDispatcher.makeFullEventName and looks up the result as a
   * symbol, returning Boolean.FALSE when nothing is bound. Null names are passed on as null.
   */
  public Object lookupHandler(Object componentName, Object eventName) {
    String fullEventName = EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString());
    return lookupInFormEnvironment(misc.string$To$Symbol(fullEventName));
  }

  /**
   * Builds the form: registers its events, creates its components and
   * global variables, runs the deferred property setters and initializes
   * the components.
   */
  @Override
  public void $define() {
    try {
      Language.setDefaults(Scheme.getInstance());
      try {
        run();
      } catch (Exception e) {
        androidLogForm(e.getMessage());
        processException(e);
      }
      // The form is bound under its own symbol so that component entries whose container is shop01
      // find the form as their parent.
      shop01 = this;
      addToFormEnvironment(shop01Sym, this);
      LList events = this.events$Mnto$Mnregister;
      Pair eventPair;
      // Unlike the other queues, the events are walked as stored, newest first, with no reversal.
      for (Object eventList = events; eventList != LList.Empty; eventList = eventPair.getCdr()) {
        try {
          eventPair = (Pair)eventList;
        } catch (ClassCastException ex) {
          throw new WrongType(ex, "arg0", -2, eventList);
        }
        Object eventInfo = eventPair.getCar();
        Object componentName = lists.car.apply1(eventInfo);
        Object eventName = lists.cdr.apply1(eventInfo);
        EventDispatcher.registerEventForDelegation(this, componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString());
      }
      try {
        // Reversed once and kept in components, so the three component passes below all see
        // entries in the order they were added.
        LList components = lists.reverse(this.components$Mnto$Mncreate);
        // *the-null-value* is added after run has queued the body's globals, so once the queue is
        // reversed it is created last.
        addToGlobalVars(nullValueSym, nullValueThunk);
        Pair componentPair;
        // First pass: constructs each component with its container object as the constructor
        // argument, stores it in the field of the same name and binds it in the form environment.
        // For this form that means constructing a WebViewer with the form as its container and
        // assigning it to Web_Viewer1.
        for (Object componentList = components; componentList != LList.Empty; componentList = componentPair.getCdr()) {
          try {
            componentPair = (Pair)componentList;
          } catch (ClassCastException ex) {
            throw new WrongType(ex, "arg0", -2, componentList);
          }
          Object component$Mninfo = componentPair.getCar();
          Object component$Mnname = lists.caddr.apply1(component$Mninfo);
          lists.cadddr.apply1(component$Mninfo);
          Object component$Mntype = lists.cadr.apply1(component$Mninfo);
          Object component$Mncontainer = lists.car.apply1(component$Mninfo);
          Symbol containerSymbol;
          try {
            containerSymbol = (Symbol)component$Mncontainer;
          } catch (ClassCastException ex) {
            throw new WrongType(ex, "lookup-in-form-environment", 0, component$Mncontainer);
          }
          // The container must already be bound, so a container has to be queued before the
          // components it holds; an unbound container yields Boolean.FALSE as the constructor
          // argument.
          Object component$Mncontainer$Mnobject = lookupInFormEnvironment(containerSymbol);
          Object component$Mnobject = Invoke.make.apply2(component$Mntype, component$Mncontainer$Mnobject);
          SlotSet.set$Mnfield$Ex.apply3(this, component$Mnname, component$Mnobject);
          Symbol component$Mnname$Mnsymbol;
          try {
            component$Mnname$Mnsymbol = (Symbol)component$Mnname;
          } catch (ClassCastException ex) {
            throw new WrongType(ex, "add-to-form-environment", 0, component$Mnname);
          }
          addToFormEnvironment(component$Mnname$Mnsymbol, component$Mnobject);
        }
        LList globalVars = lists.reverse(this.global$Mnvars$Mnto$Mncreate);
        Pair varPair;
        // Each global's value comes from calling its thunk now, after every component exists.
        for (Object varList = globalVars; varList != LList.Empty; varList = varPair.getCdr()) {
          try {
            varPair = (Pair)varList;
          } catch (ClassCastException ex) {
            throw new WrongType(ex, "arg0", -2, varList);
          }
          Object var$Mnval = varPair.getCar();
          Object var = lists.car.apply1(var$Mnval);
          Object val$Mnthunk = lists.cadr.apply1(var$Mnval);
          Symbol var$Mnsymbol;
          try {
            var$Mnsymbol = (Symbol)var;
          } catch (ClassCastException ex) {
            throw new WrongType(ex, "add-to-global-var-environment", 0, var);
          }
          addToGlobalVarEnvironment(var$Mnsymbol, Scheme.applyToArgs.apply1(val$Mnthunk));
        }
        Pair thunkPair;
        // Forces the queued promises in the order they were added; for this form, that applies the
        // screen properties from selector 19.
        for (Object thunkList = lists.reverse(this.form$Mndo$Mnafter$Mncreation); thunkList != LList.Empty; thunkList = thunkPair.getCdr()) {
          try {
            thunkPair = (Pair)thunkList;
          } catch (ClassCastException ex) {
            throw new WrongType(ex, "arg0", -2, thunkList);
          }
          misc.force(thunkPair.getCar());
        }
        Pair initPair;
        // Init thunks run only once every component and global exists and the form properties are
        // set; an entry whose thunk is Boolean.FALSE is skipped.
        for (Object componentList = components; componentList != LList.Empty; componentList = initPair.getCdr()) {
          try {
            initPair = (Pair)componentList;
          } catch (ClassCastException ex) {
            throw new WrongType(ex, "arg0", -2, componentList);
          }
          Object component$Mninfo = initPair.getCar();
          lists.caddr.apply1(component$Mninfo);
          Object init$Mnthunk = lists.cadddr.apply1(component$Mninfo);
          if (init$Mnthunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(init$Mnthunk);
          }
        }
        Pair initializePair;
        // Last pass: reads each component back from its field by name and calls callInitialize on
        // it.
        for (Object componentList = components; componentList != LList.Empty; componentList = initializePair.getCdr()) {
          try {
            initializePair = (Pair)componentList;
          } catch (ClassCastException ex) {
            throw new WrongType(ex, "arg0", -2, componentList);
          }
          Object component$Mninfo = initializePair.getCar();
          Object component$Mnname = lists.caddr.apply1(component$Mninfo);
          lists.cadddr.apply1(component$Mninfo);
          callInitialize(SlotGet.field.apply2(this, component$Mnname));
        }
      } catch (YailRuntimeError ere) {
        processException(ere);
      }
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  /**
   * Turns each argument symbol into its name and collects the names reversed, then restores their
   * order with reverseInPlace. It applies string-append to the names and converts the result back
   * to a symbol; for example, the symbols a and b give ab. A non-symbol argument raises WrongType
   * for symbol->string.
   */
  public static SimpleSymbol symbolAppend$V(Object[] symbols) {
    try {
      LList arglist = LList.makeList(symbols, 0);
      LList names = LList.Empty;
      Object rest = arglist;
      while (rest != LList.Empty) {
        Pair restPair;
        try {
          restPair = (Pair)rest;
        } catch (ClassCastException ex) {
          throw new WrongType(ex, "arg0", -2, rest);
        }
        rest = restPair.getCdr();
        Object symbol = restPair.getCar();
        Symbol symbolValue;
        try {
          symbolValue = (Symbol)symbol;
        } catch (ClassCastException ex) {
          throw new WrongType(ex, "symbol->string", 1, symbol);
        }
        names = Pair.make(misc.symbol$To$String(symbolValue), names);
      }
      Object appended = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
      CharSequence sequence;
      try {
        sequence = (CharSequence)appended;
      } catch (ClassCastException ex) {
        throw new WrongType(ex, "string->symbol", 1, appended);
      }
      return misc.string$To$Symbol(sequence);
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  /**
   * Thunk for *the-null-value* (selector 17); $define stores its null result as that global's
   * value.
   */
  static Object nullValue() {
    return null;
  }

  /**
   * Registers the module, creates the frame and links it back through main. It then builds each
   * ModuleMethod with the selector that shop01$frame switches on, so selectors and frame cases
   * must change together. Several thunks go into static fields, so run and $define use the ones
   * from the most recently constructed instance.
   */
  public shop01() {
    ModuleInfo.register(this);
    shop01$frame frame = new shop01$frame();
    frame.main = this;
    get$Mnsimple$Mnname = new ModuleMethod(frame, 1, getSimpleNameSym, 4097);
    android$Mnlog$Mnform = new ModuleMethod(frame, 2, androidLogFormSym, 4097);
    add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 3, addToFormEnvironmentSym, 8194);
    lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 4, lookupInFormEnvironmentSym, 8193);
    is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 6, isBoundInFormEnvironmentSym, 4097);
    add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 7, addToGlobalVarEnvironmentSym, 8194);
    add$Mnto$Mnevents = new ModuleMethod(frame, 8, addToEventsSym, 8194);
    add$Mnto$Mncomponents = new ModuleMethod(frame, 9, addToComponentsSym, 16388);
    add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 10, addToGlobalVarsSym, 8194);
    add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 11, addToFormDoAfterCreationSym, 4097);
    send$Mnerror = new ModuleMethod(frame, 12, sendErrorSym, 4097);
    process$Mnexception = new ModuleMethod(frame, 13, "process-exception", 4097);
    dispatchEvent = new ModuleMethod(frame, 14, dispatchEventSym, 16388);
    dispatchGenericEvent = new ModuleMethod(frame, 15, dispatchGenericEventSym, 16388);
    lookup$Mnhandler = new ModuleMethod(frame, 16, lookupHandlerSym, 8194);
    ModuleMethod nullValueMethod = new ModuleMethod(frame, 17, null, 0);
    nullValueMethod.setProperty("source-location", "/tmp/runtime5761697471639663013.scm:615");
    nullValueThunk = nullValueMethod;
    $define = new ModuleMethod(frame, 18, "$define", 0);
    formPropertiesThunk = new ModuleMethod(frame, 19, null, 0);
    shop01$BackPressed = new ModuleMethod(frame, 20, shop01BackPressedSym, 0);
    webViewerInitReplThunk = new ModuleMethod(frame, 21, null, 0);
    webViewerInitThunk = new ModuleMethod(frame, 22, null, 0);
  }

  static {
    // Builds every symbol and string constant once, when the class loads; a failure here
    // propagates unchecked through rethrow$.
    try {
      lookupHandlerSym = (SimpleSymbol)new SimpleSymbol("lookup-handler").readResolve();
      dispatchGenericEventSym = (SimpleSymbol)new SimpleSymbol("dispatchGenericEvent").readResolve();
      dispatchEventSym = (SimpleSymbol)new SimpleSymbol("dispatchEvent").readResolve();
      sendErrorSym = (SimpleSymbol)new SimpleSymbol("send-error").readResolve();
      addToFormDoAfterCreationSym = (SimpleSymbol)new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      addToGlobalVarsSym = (SimpleSymbol)new SimpleSymbol("add-to-global-vars").readResolve();
      addToComponentsSym = (SimpleSymbol)new SimpleSymbol("add-to-components").readResolve();
      addToEventsSym = (SimpleSymbol)new SimpleSymbol("add-to-events").readResolve();
      addToGlobalVarEnvironmentSym = (SimpleSymbol)new SimpleSymbol("add-to-global-var-environment").readResolve();
      isBoundInFormEnvironmentSym = (SimpleSymbol)new SimpleSymbol("is-bound-in-form-environment").readResolve();
      lookupInFormEnvironmentSym = (SimpleSymbol)new SimpleSymbol("lookup-in-form-environment").readResolve();
      addToFormEnvironmentSym = (SimpleSymbol)new SimpleSymbol("add-to-form-environment").readResolve();
      androidLogFormSym = (SimpleSymbol)new SimpleSymbol("android-log-form").readResolve();
      getSimpleNameSym = (SimpleSymbol)new SimpleSymbol("get-simple-name").readResolve();
      webViewerTypeFString = new FString("com.google.appinventor.components.runtime.WebViewer");
      homeUrlSym = (SimpleSymbol)new SimpleSymbol("HomeUrl").readResolve();
      webViewer1Sym = (SimpleSymbol)new SimpleSymbol("Web_Viewer1").readResolve();
      webViewerTypeName = new FString("com.google.appinventor.components.runtime.WebViewer");
      backPressedSym = (SimpleSymbol)new SimpleSymbol("BackPressed").readResolve();
      shop01BackPressedSym = (SimpleSymbol)new SimpleSymbol("shop01$BackPressed").readResolve();
      textSym = (SimpleSymbol)new SimpleSymbol("text").readResolve();
      openScreenLocation = PairWithPosition.make(textSym, LList.Empty, "/tmp/1602615716735_0.8123742368000265-0/youngandroidproject/../src/io/zaldatec/sampleuser/ShopApp_1310/shop01.yail", 77902);
      titleSym = (SimpleSymbol)new SimpleSymbol("Title").readResolve();
      showStatusBarSym = (SimpleSymbol)new SimpleSymbol("ShowStatusBar").readResolve();
      booleanSym = (SimpleSymbol)new SimpleSymbol("boolean").readResolve();
      showOptionsMenuSym = (SimpleSymbol)new SimpleSymbol("ShowOptionsMenu").readResolve();
      receiveSharedTextSym = (SimpleSymbol)new SimpleSymbol("ReceiveSharedText").readResolve();
      appNameSym = (SimpleSymbol)new SimpleSymbol("AppName").readResolve();
      appIdSym = (SimpleSymbol)new SimpleSymbol("AppId").readResolve();
      nullValueSym = (SimpleSymbol)new SimpleSymbol("*the-null-value*").readResolve();
      getMessageSym = (SimpleSymbol)new SimpleSymbol("getMessage").readResolve();
      shop01Sym = (SimpleSymbol)new SimpleSymbol("shop01").readResolve();
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  /**
   * The same unchecked rethrow as in shop01$frame: erasure turns the cast to T into a cast to
   * Throwable, so checked exceptions pass through undeclared.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
