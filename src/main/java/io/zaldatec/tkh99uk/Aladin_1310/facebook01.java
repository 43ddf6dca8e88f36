/*
 * Defines one screen's form by collecting its handlers, components, global variables and
 * after-creation work, then building them when the form is defined. run(CallContext) resets the
 * per-form state. When runtime reports a REPL session, it applies properties and components at
 * once; otherwise it queues them in lists for $define. $define registers the queued events,
 * creates each component inside its container and binds it both as a field and in the form
 * environment. It then evaluates global variable thunks, forces after-creation promises, runs
 * component init thunks and calls callInitialize on each component. Events later arrive through
 * dispatchEvent and dispatchGenericEvent, which look up handlers in the form environment by
 * symbol.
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

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

public class facebook01 extends Form implements Runnable {
  /**
   * Set to false by run(CallContext).
   */
  public Boolean $Stdebug$Mnform$St;
  /**
   * Pending components, each a list of (container name, type, name, init thunk). addToComponents
   * builds it newest first, and $define reverses it.
   */
  public LList components$Mnto$Mncreate;
  /**
   * Maps symbols to the form itself, its components and its event handlers. Every lookup and both
   * dispatch methods read it.
   */
  public Environment form$Mnenvironment;
  public Symbol form$Mnname$Mnsymbol;
  /**
   * Thunks or promises queued by addToFormDoAfterCreation, newest first. $define reverses and
   * forces them only after the global variables exist.
   */
  public LList form$Mndo$Mnafter$Mncreation;
  /**
   * Holds the evaluated global variables, kept apart from form-environment and named with a
   * -global-vars suffix.
   */
  public Environment global$Mnvar$Mnenvironment;
  /**
   * Pairs of (variable symbol, value thunk), newest first, which $define evaluates in declaration
   * order.
   */
  public LList global$Mnvars$Mnto$Mncreate;
  /**
   * Scheme-callable wrappers of the methods below. Each one forwards through facebook01$frame
   * using the selector set in the constructor.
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

  /**
   * Thunk returning null. $define registers it as the value thunk for the *the-null-value* global
   * before the other globals are evaluated.
   */
  static ModuleMethod nullValueThunk = null;

  static Object nullValue() {
    return null;
  }

  /**
   * (component name . event name) pairs, newest first, which $define registers with
   * EventDispatcher for delegation to this form.
   */
  public LList events$Mnto$Mnregister;

  /**
   * Wrapper for $define under selector 18, so the form definition can also be invoked as a Scheme
   * procedure.
   */
  public final ModuleMethod $define;

  // Returns the simple class name of a component or object.
  public String getSimpleName(Object object) {
    // Throws NullPointerException on null. dispatchGenericEvent uses this name to build the
    // generic handler symbol.
    return object.getClass().getSimpleName();
  }

  // Debug logging hook; does nothing.
  public void androidLogForm(Object value) {
  }

  // Add name-value pair to the form's environment.
  public void addToFormEnvironment(Symbol name, Object value) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, form$Mnenvironment, value));
    // Precondition: run(CallContext) must already have created form-environment.
    form$Mnenvironment.put(name, value);
  }

  // Lookup name in the form's environment and return the corresponding value.
  // If name is not found, return default.
  public Object lookupInFormEnvironment(Symbol name, Object default$Mnvalue) {
    // The null check lets a lookup made before the environment exists return the default instead
    // of failing.
    boolean hasEnvironment = form$Mnenvironment != null;
    return (hasEnvironment && form$Mnenvironment.isBound(name)) ? form$Mnenvironment.get(name) : default$Mnvalue;
  }

  public Object lookupInFormEnvironment(Symbol name) {
    // Defaults to false, the not-found value that dispatchGenericEvent tests for by identity.
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  // Return true if name is bound in the form's environment.
  public boolean isBoundInFormEnvironment(Symbol name) {
    // Unlike the lookup, this has no null guard, so it requires that run(CallContext) has created
    // the environment.
    return form$Mnenvironment.isBound(name);
  }

  // Add name-value pair to the global variable environment.
  public void addToGlobalVarEnvironment(Symbol name, Object value) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, global$Mnvar$Mnenvironment, value));
    // The global variable environment is created in run(CallContext) and filled by $define from
    // global-vars-to-create.
    global$Mnvar$Mnenvironment.put(name, value);
  }

  // Add the event componentName, eventName to list of events to be registered
  public void addToEvents(Object componentName, Object eventName) {
    // Prepends a dotted pair, so for example adding (A . Click) and then (B . Ready) leaves ((B .
    // Ready) (A . Click)).
    events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), events$Mnto$Mnregister);
  }

  // Add a component to the list of components to be created
  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
    // Prepends a four-element list. $define reverses it so that components declared earlier, such
    // as containers, are created before those placed inside them.
    components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), components$Mnto$Mncreate);
  }

  static ModuleMethod formSetupThunk = null;

  /**
   * Property setup queued as a promise in non-REPL mode. Each call coerces the value to the named
   * type (text or boolean) on the form symbol, and the result of the last call, for Title, is
   * returned.
   */
  static Object setFormProperties() {
    runtime.setAndCoerceProperty$Ex(facebook01Symbol, appIdSymbol, "YOUR_APP_ID", textSymbol);
    runtime.setAndCoerceProperty$Ex(facebook01Symbol, appNameSymbol, "Sample Shop", textSymbol);
    runtime.setAndCoerceProperty$Ex(facebook01Symbol, receiveSharedTextSymbol, "none", textSymbol);
    runtime.setAndCoerceProperty$Ex(facebook01Symbol, showOptionsMenuSymbol, Boolean.FALSE, booleanSymbol);
    runtime.setAndCoerceProperty$Ex(facebook01Symbol, showStatusBarSymbol, Boolean.FALSE, booleanSymbol);
    return runtime.setAndCoerceProperty$Ex(facebook01Symbol, titleSymbol, "Our Facebook Page...", textSymbol);
  }

  // Add global variable.
  public void addToGlobalVars(Object var, Object valThunk) {
    // Prepends a (variable, thunk) list. The thunk is not run here but only when $define builds
    // the global environment.
    global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, valThunk), global$Mnvars$Mnto$Mncreate);
  }

  // Add a thunk to be run after the form has been created
  public void addToFormDoAfterCreation(Object init$Mnthunk) {
    // Prepends the thunk, so $define reverses the list to force the thunks in the order they were
    // queued.
    form$Mndo$Mnafter$Mncreation = lists.cons(init$Mnthunk, form$Mndo$Mnafter$Mncreation);
  }

  static ModuleMethod webViewerInitReplThunk = null;
  static Object setHomeUrlRepl()
  {
      // REPL variant, passed to addComponentWithinRepl when the component is created during the
      // REPL branch of run(CallContext).
      return runtime.setAndCoerceProperty$Ex(webViewer1Symbol, homeUrlSymbol, "https://www.facebook.com/ExampleShop/", textSymbol);
  }

  static ModuleMethod webViewerInitThunk = null;
  static Object setHomeUrl()
  {
      // Init thunk stored with the queued web viewer entry. $define calls it only after every
      // component has been created and the global variables are set.
      return runtime.setAndCoerceProperty$Ex(webViewer1Symbol, homeUrlSymbol, "https://www.facebook.com/ExampleShop/", textSymbol);
  }

  // Report an error
  public void sendError(Object message) {
    // A null message is forwarded as null instead of being turned into the string "null".
    RetValManager.sendError(message == null ? null : message.toString());
  }

  // Report runtime error
  public void processException(Object ex) {
    try {
      // Calls the exception's getMessage through Scheme named-part lookup instead of a direct Java
      // call.
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSymbol));
      // A YailRuntimeError supplies its own error type for the alert, and every other exception
      // uses "Runtime Error".
      RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), (ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error"), "End Application");
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Creates the frame and links it back to this form before creating any ModuleMethod, since every
   * call forwards through frame.mainForm. The selector numbers here must match the case labels in
   * facebook01$frame. Selector 4 is created once and serves both the one- and two-argument
   * lookups.
   */
  public facebook01() {
    ModuleInfo.register(this);
    facebook01$frame frame = new facebook01$frame();
    frame.mainForm = this;
    get$Mnsimple$Mnname = new ModuleMethod(frame, 1, getSimpleNameSymbol, 4097);
    android$Mnlog$Mnform = new ModuleMethod(frame, 2, androidLogFormSymbol, 4097);
    add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 3, addToFormEnvironmentSymbol, 8194);
    lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 4, lookupInFormEnvironmentSymbol, 8193);
    is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 6, isBoundInFormEnvironmentSymbol, 4097);
    add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 7, addToGlobalVarEnvironmentSymbol, 8194);
    add$Mnto$Mnevents = new ModuleMethod(frame, 8, addToEventsSymbol, 8194);
    add$Mnto$Mncomponents = new ModuleMethod(frame, 9, addToComponentsSymbol, 16388);
    add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 10, addToGlobalVarsSymbol, 8194);
    add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 11, addToFormDoAfterCreationSymbol, 4097);
    send$Mnerror = new ModuleMethod(frame, 12, sendErrorSymbol, 4097);
    process$Mnexception = new ModuleMethod(frame, 13, "process-exception", 4097);
    dispatchEvent = new ModuleMethod(frame, 14, dispatchEventSymbol, 16388);
    dispatchGenericEvent = new ModuleMethod(frame, 15, dispatchGenericEventSymbol, 16388);
    lookup$Mnhandler = new ModuleMethod(frame, 16, lookupHandlerSymbol, 8194);
    // The thunks at selectors 17, 19, 21 and 22 are stored in static fields that run(CallContext)
    // and $define queue. Each newly constructed form replaces them.
    ModuleMethod nullValueMethod = new ModuleMethod(frame, 17, null, 0);
    nullValueMethod.setProperty("source-location", "/tmp/runtime5761697471639663013.scm:615");
    nullValueThunk = nullValueMethod;
    $define = new ModuleMethod(frame, 18, "$define", 0);
    formSetupThunk = new ModuleMethod(frame, 19, null, 0);
    facebook01$BackPressed = new ModuleMethod(frame, 20, facebook01BackPressedSymbol, 0);
    webViewerInitReplThunk = new ModuleMethod(frame, 21, null, 0);
    webViewerInitThunk = new ModuleMethod(frame, 22, null, 0);
  }

  /**
   * Static reference to the defined form. run(CallContext) clears it, and $define sets it to this
   * after run completes.
   */
  public static facebook01 facebook01;
  /**
   * Filled by reflection in $define through SlotSet, using the component name symbol Web_Viewer1.
   */
  public WebViewer Web_Viewer1;

  /**
   * Runnable entry point. It runs the form body with output sent to VoidConsumer, then passes the
   * saved consumer and any caught throwable to ModuleBody.runCleanup.
   */
  @Override
  public void run() {
    CallContext $ctx = CallContext.getInstance();
    Consumer $result = $ctx.consumer;
    $ctx.consumer = VoidConsumer.instance;
    Throwable $ex;
    try {
      run($ctx);
      $ex = null;
    } catch (Throwable $caught) {
      $ex = $caught;
    }
    ModuleBody.runCleanup($ctx, $ex, $result);
  }

  static final SimpleSymbol lookupHandlerSymbol;
  static final SimpleSymbol dispatchGenericEventSymbol;
  static final SimpleSymbol dispatchEventSymbol;
  static final SimpleSymbol sendErrorSymbol;
  static final SimpleSymbol addToFormDoAfterCreationSymbol;
  static final SimpleSymbol addToGlobalVarsSymbol;
  static final SimpleSymbol addToComponentsSymbol;
  static final SimpleSymbol addToEventsSymbol;
  static final SimpleSymbol addToGlobalVarEnvironmentSymbol;
  static final SimpleSymbol isBoundInFormEnvironmentSymbol;
  static final SimpleSymbol lookupInFormEnvironmentSymbol;
  static final SimpleSymbol addToFormEnvironmentSymbol;
  static final SimpleSymbol androidLogFormSymbol;
  static final SimpleSymbol getSimpleNameSymbol;
  static final FString webViewerClassName;
  static final SimpleSymbol homeUrlSymbol;
  static final SimpleSymbol webViewer1Symbol;
  static final FString webViewerTypeName;
  static final SimpleSymbol backPressedSymbol;
  static final SimpleSymbol facebook01BackPressedSymbol;
  static final SimpleSymbol textSymbol;
  static final PairWithPosition openAnotherScreenLocation;
  static final SimpleSymbol titleSymbol;
  static final SimpleSymbol showStatusBarSymbol;
  static final SimpleSymbol booleanSymbol;
  static final SimpleSymbol showOptionsMenuSymbol;
  static final SimpleSymbol receiveSharedTextSymbol;
  static final SimpleSymbol appNameSymbol;
  static final SimpleSymbol appIdSymbol;
  static final SimpleSymbol nullValueSymbol;
  static final SimpleSymbol getMessageSymbol;
  static final SimpleSymbol facebook01Symbol;

  static {
    try {
      lookupHandlerSymbol = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
      dispatchGenericEventSymbol = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
      dispatchEventSymbol = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
      sendErrorSymbol = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
      addToFormDoAfterCreationSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      addToGlobalVarsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
      addToComponentsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
      addToEventsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
      addToGlobalVarEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
      isBoundInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
      lookupInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
      addToFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
      androidLogFormSymbol = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
      getSimpleNameSymbol = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
      webViewerClassName = new FString("com.google.appinventor.components.runtime.WebViewer");
      homeUrlSymbol = (SimpleSymbol) new SimpleSymbol("HomeUrl").readResolve();
      webViewer1Symbol = (SimpleSymbol) new SimpleSymbol("Web_Viewer1").readResolve();
      webViewerTypeName = new FString("com.google.appinventor.components.runtime.WebViewer");
      backPressedSymbol = (SimpleSymbol) new SimpleSymbol("BackPressed").readResolve();
      facebook01BackPressedSymbol = (SimpleSymbol) new SimpleSymbol("facebook01$BackPressed").readResolve();
      textSymbol = (SimpleSymbol) new SimpleSymbol("text").readResolve();
      // Source-position pair passed with the open-another-screen call in the BackPressed handler.
      openAnotherScreenLocation = PairWithPosition.make(textSymbol, LList.Empty,
          "/tmp/1602615716735_0.8123742368000265-0/youngandroidproject/../src/io/zaldatec/sampleuser/SampleShop_1310/facebook01.yail",
          77902);
      titleSymbol = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
      showStatusBarSymbol = (SimpleSymbol) new SimpleSymbol("ShowStatusBar").readResolve();
      booleanSymbol = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
      showOptionsMenuSymbol = (SimpleSymbol) new SimpleSymbol("ShowOptionsMenu").readResolve();
      receiveSharedTextSymbol = (SimpleSymbol) new SimpleSymbol("ReceiveSharedText").readResolve();
      appNameSymbol = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
      appIdSymbol = (SimpleSymbol) new SimpleSymbol("AppId").readResolve();
      nullValueSymbol = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
      getMessageSymbol = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
      facebook01Symbol = (SimpleSymbol) new SimpleSymbol("facebook01").readResolve();
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  public final ModuleMethod facebook01$BackPressed;

  /**
   * BackPressed handler: it makes this the current form, then asks the runtime primitive to open
   * the screen named Screen1.
   */
  public Object facebook01$BackPressed() throws Throwable {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Screen1"), openAnotherScreenLocation, "open another screen");
  }

  /**
   * Resets all per-form state, then handles each declaration in one of two ways according to
   * runtime's REPL flag. In REPL mode it applies the declaration immediately and writes results to
   * the caller's consumer; otherwise it queues the declaration for $define.
   */
  public final void run(CallContext $ctx) {
    Consumer $result = $ctx.consumer;
    runtime.$instance.run();
    this.$Stdebug$Mnform$St = Boolean.FALSE;
    // The form environment is named after the form symbol, and the global environment gets the
    // same name with -global-vars appended.
    this.form$Mnenvironment = Environment.make(misc.symbol$To$String(facebook01Symbol));
    {
      FString globalVarsName = strings.stringAppend(new Object[] { misc.symbol$To$String(facebook01Symbol), "-global-vars" });
      this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
    }
    facebook01 = null;
    this.form$Mnname$Mnsymbol = facebook01Symbol;
    // Empties all four queues, so a second run does not replay declarations from a previous one.
    this.events$Mnto$Mnregister = LList.Empty;
    this.components$Mnto$Mncreate = LList.Empty;
    this.global$Mnvars$Mnto$Mncreate = LList.Empty;
    this.form$Mndo$Mnafter$Mncreation = LList.Empty;
    runtime.$instance.run();
    // Any value other than Boolean.FALSE counts as REPL mode. The non-REPL branch wraps the setup
    // thunk in a Promise so that $define's force runs it once.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(facebook01Symbol, appIdSymbol, "YOUR_APP_ID", textSymbol);
      runtime.setAndCoerceProperty$Ex(facebook01Symbol, appNameSymbol, "Sample Shop", textSymbol);
      runtime.setAndCoerceProperty$Ex(facebook01Symbol, receiveSharedTextSymbol, "none", textSymbol);
      runtime.setAndCoerceProperty$Ex(facebook01Symbol, showOptionsMenuSymbol, Boolean.FALSE, booleanSymbol);
      runtime.setAndCoerceProperty$Ex(facebook01Symbol, showStatusBarSymbol, Boolean.FALSE, booleanSymbol);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(facebook01Symbol, titleSymbol, "Our Facebook Page...", textSymbol), $result);
    } else addToFormDoAfterCreation(new Promise(formSetupThunk));
    // Binds the handler under facebook01$BackPressed, the name lookupHandler is expected to build
    // from the form and event names.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) runtime.addToCurrentFormEnvironment(facebook01BackPressedSymbol, facebook01$BackPressed);
    else addToFormEnvironment(facebook01BackPressedSymbol, facebook01$BackPressed);
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // In REPL mode the current runtime form is cast to HandlesEventDispatching, so it must
      // implement that interface.
      EventDispatcher.registerEventForDelegation(((HandlesEventDispatching) runtime.$Stthis$Mnform$St), "facebook01", "BackPressed");
    } else addToEvents(facebook01Symbol, backPressedSymbol);
    this.Web_Viewer1 = null;
    // In REPL mode the component is created now with its REPL thunk; otherwise it is queued for
    // $define with the type name and init thunk.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(facebook01Symbol, webViewerTypeName, webViewer1Symbol, webViewerInitReplThunk), $result);
    } else addToComponents(facebook01Symbol, webViewerClassName, webViewer1Symbol, webViewerInitThunk);
    runtime.initRuntime();
  }

  /* Registers the events, creates the components and global variables and initializes them */
  @Override
  public void $define() {
    try {
      Language.setDefaults(Scheme.getInstance());
      try {
        // Runs the form body. An Exception here is reported, and definition continues with
        // whatever the queues already hold.
        this.run();
      } catch (Exception ex) {
        androidLogForm(ex.getMessage());
        processException(ex);
      }
      facebook01 = this;
      // Binds the form under its own name, so components whose container is the form can find it
      // in the lookup below.
      addToFormEnvironment(facebook01Symbol, this);
      {
        Object alistTail = this.events$Mnto$Mnregister;
        while (alistTail != LList.Empty) {
          Pair arg1 = (Pair) alistTail;
          Object event$Mninfo = arg1.getCar();
          Object componentName = lists.car.apply1(event$Mninfo);
          Object eventName = lists.cdr.apply1(event$Mninfo);
          EventDispatcher.registerEventForDelegation(this, componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString());
          alistTail = arg1.getCdr();
        }
      }
      try {
        // Reversing restores declaration order. The same reversed list is then walked three times:
        // to create components, to run init thunks and to call Initialize.
        LList components$Mnto$Mncreate$Mnin$Mnorder = lists.reverse(this.components$Mnto$Mncreate);
        // Create global Variables
        this.addToGlobalVars(nullValueSymbol, nullValueThunk);
        Object componentsTail = components$Mnto$Mncreate$Mnin$Mnorder;
        while (componentsTail != LList.Empty) {
          Pair pair = (Pair) componentsTail;
          Object component$Mninfo = pair.getCar();
          Object component$Mnname = lists.caddr.apply1(component$Mninfo);
          lists.cadddr.apply1(component$Mninfo);
          Object component$Mntype = lists.cadr.apply1(component$Mninfo);
          Object container$Mnname = lists.car.apply1(component$Mninfo);
          // The container must already be bound. That holds for the form itself and for any
          // container declared earlier in the list.
          Object component$Mncontainer = lookupInFormEnvironment((Symbol) container$Mnname);
          // Constructs the component type with its container as the constructor argument.
          Object component$Mnobject = Invoke.make.apply2(component$Mntype, component$Mncontainer);
          // Stores the new object in this form's Java field with the component's name, for example
          // Web_Viewer1.
          SlotSet.set$Mnfield$Ex.apply3(this, component$Mnname, component$Mnobject);
          // Since we just created the component, we want to make it available in the local environment.
          addToFormEnvironment((Symbol) component$Mnname, component$Mnobject);
          componentsTail = pair.getCdr();
        }
        {
          Object gvarsTail = lists.reverse(this.global$Mnvars$Mnto$Mncreate);
          while (gvarsTail != LList.Empty) {
            Pair gvarPair = (Pair) gvarsTail;
            Object var$Mnval = gvarPair.getCar();
            Object var = lists.car.apply1(var$Mnval);
            Object val$Mnthunk = lists.cadr.apply1(var$Mnval);
            // Each value thunk is called now, and its result becomes the global's value.
            this.addToGlobalVarEnvironment((Symbol) var, Scheme.applyToArgs.apply1(val$Mnthunk));
            gvarsTail = gvarPair.getCdr();
          }
          Object thunksTail = lists.reverse(this.form$Mndo$Mnafter$Mncreation);
          while (thunksTail != LList.Empty) {
            Pair thunkPair = (Pair) thunksTail;
            // Forces the queued promise, which runs its thunk, such as the form property setup.
            misc.force(thunkPair.getCar());
            thunksTail = thunkPair.getCdr();
          }
        }
        {
          Object initTail = components$Mnto$Mncreate$Mnin$Mnorder;
          while (initTail != LList.Empty) {
            Pair initPair = (Pair) initTail;
            Object component$Mninfo1 = initPair.getCar();
            lists.caddr.apply1(component$Mninfo1);
            Object init$Mnthunk1 = lists.cadddr.apply1(component$Mninfo1);
            // False in the fourth slot means no init thunk, so the entry is skipped.
            if (!(init$Mnthunk1 == Boolean.FALSE))
              Scheme.applyToArgs.apply1(init$Mnthunk1);
            initTail = initPair.getCdr();
          }
          Object callTail = components$Mnto$Mncreate$Mnin$Mnorder;
          while (callTail != LList.Empty) {
            Pair callPair = (Pair) callTail;
            Object component$Mninfo2 = callPair.getCar();
            Object component$Mnname2 = lists.caddr.apply1(component$Mninfo2);
            lists.cadddr.apply1(component$Mninfo2);
            // Reads the component back from its field, so the field set above must exist.
            this.callInitialize(SlotGet.field.apply2(this, component$Mnname2));
            callTail = callPair.getCdr();
          }
        }
      } catch (YailRuntimeError yre) {
        processException(yre);
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /* Concatenates the names of the given symbols into a new symbol */
  public static SimpleSymbol symbolAppend(Object[] argsArray) {
    try {
      LList symbols = LList.makeList(argsArray, 0);
      LList names = LList.Empty;
      Object symbolsTail = symbols;
      while (symbolsTail != LList.Empty) {
        Pair pair = (Pair) symbolsTail;
        symbolsTail = pair.getCdr();
        names = Pair.make(misc.symbol$To$String((Symbol) pair.getCar()), names);
      }
      return misc.string$To$Symbol((CharSequence) Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names)));
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /* Find dispatch target for event */
  /**
   * Looks up the handler for the concatenation of componentName and
   * eventName.
   *
   * @param componentName the component name
   * @param eventName  the event name
   * @return the handler, or false if none is bound
   */
  public Object lookupHandler(Object componentName, Object eventName) {
    // Converts both arguments to strings, with null kept as null, and builds the handler's symbol
    // name with EventDispatcher.makeFullEventName. An unbound name returns false.
    String fullEventName = EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString());
    return lookupInFormEnvironment(misc.string$To$Symbol(fullEventName));
  }

  /* Dispatch an event to the event-handling procedures. */
  /**
   * Dispatch event from delegated component to appropriate event handler.
   *
   * @param component Component that originated the event
   * @param componentName Form name of component
   * @param eventName Name of event
   * @param args Array of arguments to handler
   * @return True if event was successfully dispatched, false otherwise
   */
  @Override
  public boolean dispatchEvent(final Component component, final String componentName, final String eventName, final Object[] args) {
    // Dispatches only if the name is bound and still refers to this same component object,
    // compared by identity. A different object under that name yields false without unregistering
    // the event.
    SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
    boolean dispatched;
    if (isBoundInFormEnvironment(componentSymbol)) {
      if (lookupInFormEnvironment(componentSymbol) == component) {
        Object eventHandler = lookupHandler(componentName, eventName);
        try {
          // The args array becomes the Scheme argument list for the handler.
          Scheme.apply.apply2(eventHandler, LList.makeList(args, 0));
          dispatched = true;
        } catch (PermissionException perEx) {
          perEx.printStackTrace();
          // A PermissionNeeded event of the form itself is reported as a runtime error.
          if (this == component && IsEqual.apply(eventName, "PermissionNeeded"))
            processException(perEx);
          else
            PermissionDenied(component, eventName, perEx.getPermissionNeeded());
          // Failures are reported but never rethrown, so a failing handler still returns false to
          // the component.
          dispatched = false;
        } catch (Throwable ex) {
          androidLogForm(ex.getMessage());
          ex.printStackTrace();
          processException(ex);
          dispatched = false;
        }
      } else {
        dispatched = false;
      }
    } else {
      // The component is no longer bound, so stop delegating its events here.
      EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
      dispatched = false;
    }
    return dispatched;
  }

  /* Dispatch a generic event to the generic event-handling procedures. */
  /**
   * Dispatch a generic event to the appropriate handler.
   *
   * @param component     component object raising the event
   * @param eventName the name of the event
   * @param notAlreadyHandled true if the event has not already been
   * handled
   * @param args     the arguments to the event
   */
  @Override
  public void dispatchGenericEvent(final Component component, final String eventName, final boolean notAlreadyHandled, final Object[] args) {
    // For example, a WebViewer component raising an event named Ready looks for the symbol
    // any$WebViewer$Ready.
    SimpleSymbol handlerSymbol = misc.string$To$Symbol(strings.stringAppend(new Object[] { "any$", getSimpleName(component), "$", eventName }));
    Object genericEventHandler = lookupInFormEnvironment(handlerSymbol);
    // If no generic handler is bound, the lookup returns false and the event is ignored.
    if (genericEventHandler != Boolean.FALSE) {
      try {
        // The handler receives the component, then the flag as a Scheme boolean, then the event's
        // own arguments.
        Scheme.apply.apply2(genericEventHandler,
            lists.cons(component, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
      } catch (PermissionException perEx) {
        perEx.printStackTrace();
        // A PermissionNeeded event of the form itself is reported as a runtime error.
        if (this == component && IsEqual.apply(eventName, "PermissionNeeded"))
          processException(perEx);
        else
          PermissionDenied(component, eventName, perEx.getPermissionNeeded());
      } catch (Throwable ex) {
        androidLogForm(ex.getMessage());
        ex.printStackTrace();
        processException(ex);
      }
    }
  }

  /**
   * Same unchecked rethrow helper as in facebook01$frame. It lets methods without throws clauses
   * pass checked exceptions through unchanged.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
