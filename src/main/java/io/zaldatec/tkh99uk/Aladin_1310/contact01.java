/*
 * Builds an App Inventor screen that, once created, sets its own properties, binds a back-button
 * handler that opens Screen1, and adds one WebViewer component whose HomeUrl is set after
 * creation. run(CallContext) holds these declarations. In the REPL it applies each one at once
 * through the runtime; otherwise it queues them in the form's pending lists. $define calls that
 * body and then drains the queues in a fixed order: it registers events, builds components in
 * declaration order, evaluates global variables, forces after-creation promises, runs component
 * init thunks and calls Initialize on each component. Event dispatch finds handlers by symbol in
 * the form environment and sends failures to processException. contact01Frame maps each
 * ModuleMethod selector back onto these methods.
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

/**
 * The screen class itself; Runnable lets run() execute the screen body with the call context's
 * output routed as shown at the bottom of the class.
 */
public class contact01 extends Form implements Runnable {
  /**
   * Cleared at the start of run(CallContext) and set to this in $define only after run returns, so
   * it is null while the body executes.
   */
  public static contact01 contact01;
  /**
   * These four thunks are created in the constructor and invoked through contact01Frame; each new
   * instance overwrites the static values.
   */
  static ModuleMethod nullValueThunk;
  static ModuleMethod setPropertiesThunk;
  static ModuleMethod webViewerHomeUrlReplThunk;
  static ModuleMethod webViewerHomeUrlThunk;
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
  /**
   * This class name is queued for component creation outside the REPL; webViewerTypeName carries
   * the same text for the REPL path.
   */
  static final FString webViewerClassName;
  static final SimpleSymbol homeUrlSymbol;
  static final SimpleSymbol webViewer1Symbol;
  static final FString webViewerTypeName;
  static final SimpleSymbol backPressedSymbol;
  static final SimpleSymbol contact01BackPressedSymbol;
  static final SimpleSymbol textSymbol;
  /**
   * Source position attached to the open-another-screen primitive call in contact01$BackPressed,
   * so an error from that call can be reported against it.
   */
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
  static final SimpleSymbol contact01Symbol;
  /**
   * Set to Boolean.FALSE each time run(CallContext) executes.
   */
  public Boolean $Stdebug$Mnform$St;
  public WebViewer Web_Viewer1;
  /**
   * The four lists below are built by prepending, so $define reverses three of them to get
   * declaration order back.
   */
  public LList components$Mnto$Mncreate;
  public LList events$Mnto$Mnregister;
  public LList form$Mndo$Mnafter$Mncreation;
  public Environment form$Mnenvironment;
  public Symbol form$Mnname$Mnsymbol;
  public Environment global$Mnvar$Mnenvironment;
  public LList global$Mnvars$Mnto$Mncreate;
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
  public final ModuleMethod contact01$BackPressed;
  
  /**
   * Screen body. Each declaration has a REPL branch, which acts immediately, and a build branch,
   * which queues work for $define; the test is the same runtime flag every time.
   */
  public final void run(CallContext callContext) {
    Consumer consumer = callContext.consumer;
    runtime.$instance.run();
    this.$Stdebug$Mnform$St = Boolean.FALSE;
    // The form environment is named after the form symbol. The global one takes the suffix
    // "-global-vars", giving "contact01-global-vars".
    this.form$Mnenvironment = Environment.make(misc.symbol$To$String(contact01Symbol));
    FString globalVarsName = strings.stringAppend(new Object[] { misc.symbol$To$String(contact01Symbol), "-global-vars" });
    this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
    contact01 = null;
    this.form$Mnname$Mnsymbol = contact01Symbol;
    // Every run starts all four queues empty, so $define only sees the declarations made in this
    // run.
    this.events$Mnto$Mnregister = LList.Empty;
    this.components$Mnto$Mncreate = LList.Empty;
    this.global$Mnvars$Mnto$Mncreate = LList.Empty;
    this.form$Mndo$Mnafter$Mncreation = LList.Empty;
    runtime.$instance.run();
    // In the REPL the six properties are set now, and the Title result goes to the consumer.
    // Otherwise setPropertiesThunk is wrapped in a Promise that $define forces after the
    // components exist.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
    {
      runtime.setAndCoerceProperty$Ex(contact01Symbol, appIdSymbol, "YOUR_APP_ID", textSymbol);
      runtime.setAndCoerceProperty$Ex(contact01Symbol, appNameSymbol, "Sample App", textSymbol);
      runtime.setAndCoerceProperty$Ex(contact01Symbol, receiveSharedTextSymbol, "none", textSymbol);
      runtime.setAndCoerceProperty$Ex(contact01Symbol, showOptionsMenuSymbol, Boolean.FALSE, booleanSymbol);
      runtime.setAndCoerceProperty$Ex(contact01Symbol, showStatusBarSymbol, Boolean.FALSE, booleanSymbol);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(contact01Symbol, titleSymbol, "Keep in Touch...", textSymbol), consumer);
    } else {
      addToFormDoAfterCreation(new Promise(setPropertiesThunk));
    }
    // The handler is bound under contact01$BackPressed because dispatchEvent finds handlers by
    // that full-name symbol.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(contact01BackPressedSymbol, this.contact01$BackPressed);
    } else {
      addToFormEnvironment(contact01BackPressedSymbol, this.contact01$BackPressed);
    }
    // Outside the REPL this queues the pair (contact01 . BackPressed), which the event loop in
    // $define registers for delegation.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "contact01", "BackPressed");
    } else {
      addToEvents(contact01Symbol, backPressedSymbol);
    } 
    // Stays null until $define builds the WebViewer and stores it into this field by name.
    this.Web_Viewer1 = null;
    // In the REPL the component is added immediately with the REPL HomeUrl thunk. Otherwise a
    // four-part entry (container, class name, component name, init thunk) is queued.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(contact01Symbol, webViewerTypeName, webViewer1Symbol, webViewerHomeUrlReplThunk), consumer);
    } else {
      addToComponents(contact01Symbol, webViewerClassName, webViewer1Symbol, webViewerHomeUrlThunk);
    } 
    runtime.initRuntime();
  }
  
  static {
    nullValueThunk = null;
    setPropertiesThunk = null;
    webViewerHomeUrlReplThunk = null;
    webViewerHomeUrlThunk = null;
  }
  
  static {
    // Each symbol is passed through readResolve, and the field keeps the object that call returns.
    try {
      lookupHandlerSymbol = (SimpleSymbol)new SimpleSymbol("lookup-handler").readResolve();
      dispatchGenericEventSymbol = (SimpleSymbol)new SimpleSymbol("dispatchGenericEvent").readResolve();
      dispatchEventSymbol = (SimpleSymbol)new SimpleSymbol("dispatchEvent").readResolve();
      sendErrorSymbol = (SimpleSymbol)new SimpleSymbol("send-error").readResolve();
      addToFormDoAfterCreationSymbol = (SimpleSymbol)new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      addToGlobalVarsSymbol = (SimpleSymbol)new SimpleSymbol("add-to-global-vars").readResolve();
      addToComponentsSymbol = (SimpleSymbol)new SimpleSymbol("add-to-components").readResolve();
      addToEventsSymbol = (SimpleSymbol)new SimpleSymbol("add-to-events").readResolve();
      addToGlobalVarEnvironmentSymbol = (SimpleSymbol)new SimpleSymbol("add-to-global-var-environment").readResolve();
      isBoundInFormEnvironmentSymbol = (SimpleSymbol)new SimpleSymbol("is-bound-in-form-environment").readResolve();
      lookupInFormEnvironmentSymbol = (SimpleSymbol)new SimpleSymbol("lookup-in-form-environment").readResolve();
      addToFormEnvironmentSymbol = (SimpleSymbol)new SimpleSymbol("add-to-form-environment").readResolve();
      androidLogFormSymbol = (SimpleSymbol)new SimpleSymbol("android-log-form").readResolve();
      getSimpleNameSymbol = (SimpleSymbol)new SimpleSymbol("get-simple-name").readResolve();
      webViewerClassName = new FString("com.google.appinventor.components.runtime.WebViewer");
      homeUrlSymbol = (SimpleSymbol)new SimpleSymbol("HomeUrl").readResolve();
      webViewer1Symbol = (SimpleSymbol)new SimpleSymbol("Web_Viewer1").readResolve();
      webViewerTypeName = new FString("com.google.appinventor.components.runtime.WebViewer");
      backPressedSymbol = (SimpleSymbol)new SimpleSymbol("BackPressed").readResolve();
      contact01BackPressedSymbol = (SimpleSymbol)new SimpleSymbol("contact01$BackPressed").readResolve();
      textSymbol = (SimpleSymbol)new SimpleSymbol("text").readResolve();
      // Pairs the text symbol with a source file and position; only this pair is passed as the
      // call location at the open-another-screen call.
      openAnotherScreenLocation = PairWithPosition.make(textSymbol, 
          LList.Empty, 
          "/tmp/1602615716735_0.8123742368000265-0/youngandroidproject/../src/io/zaldatec/sampleuser/SampleApp_1310/contact01.yail", 
          77902);
      titleSymbol = (SimpleSymbol)new SimpleSymbol("Title").readResolve();
      showStatusBarSymbol = (SimpleSymbol)new SimpleSymbol("ShowStatusBar").readResolve();
      booleanSymbol = (SimpleSymbol)new SimpleSymbol("boolean").readResolve();
      showOptionsMenuSymbol = (SimpleSymbol)new SimpleSymbol("ShowOptionsMenu").readResolve();
      receiveSharedTextSymbol = (SimpleSymbol)new SimpleSymbol("ReceiveSharedText").readResolve();
      appNameSymbol = (SimpleSymbol)new SimpleSymbol("AppName").readResolve();
      appIdSymbol = (SimpleSymbol)new SimpleSymbol("AppId").readResolve();
      nullValueSymbol = (SimpleSymbol)new SimpleSymbol("*the-null-value*").readResolve();
      getMessageSymbol = (SimpleSymbol)new SimpleSymbol("getMessage").readResolve();
      contact01Symbol = (SimpleSymbol)new SimpleSymbol("contact01").readResolve();
    } catch (Throwable throwable) {
      throw rethrow$(throwable);
    }
  }
  
  /**
   * Runs when the after-creation Promise is forced (selector 19). It sets the same six properties
   * as the REPL branch of run and returns the result of the Title assignment.
   */
  static Object setFormProperties() {
    runtime.setAndCoerceProperty$Ex(contact01Symbol, appIdSymbol, "YOUR_APP_ID", textSymbol);
    runtime.setAndCoerceProperty$Ex(contact01Symbol, appNameSymbol, "Sample App", textSymbol);
    runtime.setAndCoerceProperty$Ex(contact01Symbol, receiveSharedTextSymbol, "none", textSymbol);
    runtime.setAndCoerceProperty$Ex(contact01Symbol, showOptionsMenuSymbol, Boolean.FALSE, booleanSymbol);
    runtime.setAndCoerceProperty$Ex(contact01Symbol, showStatusBarSymbol, Boolean.FALSE, booleanSymbol);
    return runtime.setAndCoerceProperty$Ex(contact01Symbol, titleSymbol, "Keep in Touch...", textSymbol);
  }
  
  /**
   * setThisForm comes first so the runtime primitive acts on this form. The call then opens
   * Screen1, passed as a one-element argument list.
   */
  public Object contact01$BackPressed() throws Throwable {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, 
        LList.list1("Screen1"), 
        openAnotherScreenLocation, 
        "open another screen");
  }
  
  /**
   * Selector 21 runs this in the REPL path; setWebViewerHomeUrl (selector 22) is the queued init
   * thunk and sets the same property and value.
   */
  static Object setWebViewerHomeUrlRepl() {
    return runtime.setAndCoerceProperty$Ex(webViewer1Symbol, homeUrlSymbol, "https://www.shop.example/mob-mesg/", textSymbol);
  }
  
  static Object setWebViewerHomeUrl() {
    return runtime.setAndCoerceProperty$Ex(webViewer1Symbol, homeUrlSymbol, "https://www.shop.example/mob-mesg/", textSymbol);
  }
  
  /**
   * The object must be non-null. The result is the class's simple name, e.g. WebViewer for a
   * WebViewer component.
   */
  public String getSimpleName(Object object) {
    return object.getClass().getSimpleName();
  }
  
  /**
   * The body is empty, so messages passed here produce no output and nothing else happens.
   */
  public void androidLogForm(Object message) {}
  
  /**
   * The log text fills its three ~A directives with the symbol, the environment and the value, in
   * that order.
   */
  public void addToFormEnvironment(Symbol symbol, Object object) {
    androidLogForm(Format.formatToString(0, new Object[] { "Adding ~A to env ~A with value ~A", symbol, this.form$Mnenvironment, object }));
    this.form$Mnenvironment.put(symbol, object);
  }
  
  /**
   * Returns the bound value only when the form environment exists and binds the symbol. Otherwise
   * it returns defaultValue, including when the environment is null.
   */
  public Object lookupInFormEnvironment(Symbol symbol, Object defaultValue) {
    return (!this.formEnvironmentMissing() && this.form$Mnenvironment.isBound(symbol)) ? this.form$Mnenvironment.get(symbol) : defaultValue;
  }
  
  /**
   * Lets lookupInFormEnvironment answer with its default before run has created the environment.
   */
  private boolean formEnvironmentMissing() {
    return this.form$Mnenvironment == null;
  }
  
  /**
   * The default is Boolean.FALSE. dispatchGenericEvent compares against that exact value to decide
   * whether a handler exists.
   */
  public Object lookupInFormEnvironment(Symbol symbol) {
    return lookupInFormEnvironment(symbol, Boolean.FALSE);
  }
  
  /**
   * Reads form$Mnenvironment directly with no null test, so it expects run(CallContext) to have
   * created the environment.
   */
  public boolean isBoundInFormEnvironment(Symbol symbol) {
    return this.form$Mnenvironment.isBound(symbol);
  }
  
  public void addToGlobalVarEnvironment(Symbol symbol, Object object) {
    androidLogForm(Format.formatToString(0, new Object[] { "Adding ~A to env ~A with value ~A", symbol, this.global$Mnvar$Mnenvironment, object }));
    this.global$Mnvar$Mnenvironment.put(symbol, object);
  }
  
  /**
   * Prepends a (component . event) pair. $define walks this list without reversing it, so events
   * are registered last-declared first.
   */
  public void addToEvents(Object componentName, Object eventName) {
    this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
  }
  
  /**
   * The element order here must match the reads in $define: car is the container, cadr the class,
   * caddr the field name and cadddr the init thunk.
   */
  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
    this.components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), this.components$Mnto$Mncreate);
  }
  
  /**
   * The value thunk is not called here; $define calls it with no arguments and binds the result.
   */
  public void addToGlobalVars(Object var, Object valThunk) {
    this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, valThunk), this.global$Mnvars$Mnto$Mncreate);
  }
  
  /**
   * Each thunk is forced by misc.force in $define, after the reversal restores declaration order.
   */
  public void addToFormDoAfterCreation(Object thunk) {
    this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
  }
  
  /**
   * A null error is passed on as null; any other value is converted with toString.
   */
  public void sendError(Object error) {
    RetValManager.sendError(error == null ? null : error.toString());
  }
  
  /**
   * The message comes from calling the exception's getMessage part. The alert title is the
   * YailRuntimeError error type, or "Runtime Error" for any other throwable, and its button reads
   * "End Application".
   */
  public void processException(Object ex) {
    try {
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSymbol));
      RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), ((ex instanceof YailRuntimeError) ? ((YailRuntimeError)ex).getErrorType() : "Runtime Error"), "End Application");
    } catch (Throwable throwable) {
      throw rethrow$(throwable);
    }
  }
  
  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
    Symbol symbol = misc.string$To$Symbol(componentName);
    if (isBoundInFormEnvironment(symbol)) {
      if (lookupInFormEnvironment(symbol) == component) {
        Object handler = lookupHandler(componentName, eventName);
        try {
          // The event arguments are turned into a Scheme list so the handler receives them as
          // separate parameters.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
          return true;
        } catch (PermissionException permissionException) {
          permissionException.printStackTrace();
          // A PermissionException raised by the form's own PermissionNeeded handler goes to
          // processException. Any other PermissionException is reported through PermissionDenied
          // with the permission it names.
          if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
            processException(permissionException);
          } else {
            PermissionDenied(component, eventName, permissionException.getPermissionNeeded());
          }
          return false;
        } catch (Throwable throwable) {
          androidLogForm(throwable.getMessage());
          throwable.printStackTrace();
          processException(throwable);
          return false;
        } 
      } 
      return false;
    } 
    EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
    return false;
  }
  
  @Override
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
    SimpleSymbol handlerSymbol = misc.string$To$Symbol(strings.stringAppend(new Object[] { "any$", getSimpleName(component), "$", eventName }));
    Object handler = lookupInFormEnvironment(handlerSymbol);
    // Boolean.FALSE is the lookup default, so an unbound name skips the call silently and does not
    // unregister anything.
    if (handler != Boolean.FALSE)
      try {
        Scheme.apply.apply2(handler, lists.cons(component, lists.cons((notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE), LList.makeList(args, 0))));
      } catch (PermissionException permissionException) {
        permissionException.printStackTrace();
        if (!(this == component && IsEqual.apply(eventName, "PermissionNeeded"))) {
          PermissionDenied(component, eventName, permissionException.getPermissionNeeded());
        } else {
          processException(permissionException);
        } 
      } catch (Throwable throwable) {
        androidLogForm(throwable.getMessage());
        throwable.printStackTrace();
        processException(throwable);
      }  
  }
  
  /**
   * Null names are passed through as null. The full symbol comes from
   * EventDispatcher.makeFullEventName, and an unbound name gives Boolean.FALSE.
   */
  public Object lookupHandler(Object componentName, Object eventName) {
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString())));
  }
  
  @Override
  public void $define() {
    try {
      Language.setDefaults(Scheme.getInstance());
      try {
        // An exception from the screen body is logged and alerted, and creation then continues
        // with whatever was queued before the failure.
        run();
      } catch (Exception exception) {
        androidLogForm(exception.getMessage());
        processException(exception);
      } 
      contact01 = this;
      // Binding the form's own symbol makes any component whose container is contact01 resolve to
      // this form in the loop below.
      addToFormEnvironment(contact01Symbol, this);
      // each entry is a (component-name . event-name) pair
      Pair eventPair;
      for (Object object = this.events$Mnto$Mnregister; object != LList.Empty; object = eventPair.getCdr()) {
        try {
          eventPair = (Pair)object;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "arg0", -2, object);
        } 
        Object eventInfo = eventPair.getCar();
        Object componentName = lists.car.apply1(eventInfo);
        Object eventName = lists.cdr.apply1(eventInfo);
        EventDispatcher.registerEventForDelegation(this, componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString());
      } 
      try {
        // The list is reversed once and reused by the three component loops, so all of them visit
        // components in declaration order.
        LList components = lists.reverse(this.components$Mnto$Mncreate);
        // Because it is prepended, this entry comes last after the reversal in the global-variable
        // loop. Its thunk, nullValue, returns null.
        addToGlobalVars(nullValueSymbol, nullValueThunk);
        // each entry is (container-name component-type component-name init-thunk)
        Pair componentPair;
        for (Object object = components; object != LList.Empty; object = componentPair.getCdr()) {
          try {
            componentPair = (Pair)object;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "arg0", -2, object);
          } 
          Object componentInfo = componentPair.getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          lists.cadddr.apply1(componentInfo);
          Object componentType = lists.cadr.apply1(componentInfo);
          Object containerName = lists.car.apply1(componentInfo);
          Symbol containerSymbol;
          try {
            containerSymbol = (Symbol)containerName;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "lookup-in-form-environment", 0, containerName);
          } 
          // For Web_Viewer1 the container symbol is contact01, which resolves to this form as
          // bound above.
          Object componentContainer = lookupInFormEnvironment(containerSymbol);
          // Constructs an instance of the named class, passing the container as the constructor
          // argument.
          Object componentObject = Invoke.make.apply2(componentType, componentContainer);
          // Stores the new object into the Java field named by the component, for example
          // Web_Viewer1, and then binds it under the same symbol.
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
          Symbol componentSymbol;
          try {
            componentSymbol = (Symbol)componentName;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "add-to-form-environment", 0, componentName);
          } 
          addToFormEnvironment(componentSymbol, componentObject);
        } 
        // each entry is (var val-thunk)
        Pair varPair;
        for (Object object = lists.reverse(this.global$Mnvars$Mnto$Mncreate); object != LList.Empty; object = varPair.getCdr()) {
          try {
            varPair = (Pair)object;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "arg0", -2, object);
          } 
          Object varVal = varPair.getCar();
          Object var = lists.car.apply1(varVal);
          Object valThunk = lists.cadr.apply1(varVal);
          Symbol varSymbol;
          try {
            varSymbol = (Symbol)var;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "add-to-global-var-environment", 0, var);
          } 
          // Each thunk is called with no arguments, and the value it returns is what gets bound.
          addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valThunk));
        } 
        Pair thunkPair;
        for (Object object = lists.reverse(this.form$Mndo$Mnafter$Mncreation); object != LList.Empty; object = thunkPair.getCdr()) {
          try {
            thunkPair = (Pair)object;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "arg0", -2, object);
          } 
          // Forcing the setPropertiesThunk promise is what sets Title, AppName and the other form
          // properties outside the REPL.
          misc.force(thunkPair.getCar());
        } 
        Pair initPair;
        for (Object object = components; object != LList.Empty; object = initPair.getCdr()) {
          try {
            initPair = (Pair)object;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "arg0", -2, object);
          } 
          Object componentInfo = initPair.getCar();
          lists.caddr.apply1(componentInfo);
          Object initThunk = lists.cadddr.apply1(componentInfo);
          // A Boolean.FALSE thunk is skipped. For Web_Viewer1 the thunk sets HomeUrl.
          if (initThunk != Boolean.FALSE)
            Scheme.applyToArgs.apply1(initThunk); 
        } 
        Pair initializePair;
        for (Object object = components; object != LList.Empty; object = initializePair.getCdr()) {
          try {
            initializePair = (Pair)object;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "arg0", -2, object);
          } 
          Object componentInfo = initializePair.getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          lists.cadddr.apply1(componentInfo);
          // Reads the component back from its named field and runs its Initialize step, after
          // every component has been built and configured.
          callInitialize(SlotGet.field.apply2(this, componentName));
        } 
        return;
      } catch (YailRuntimeError yailRuntimeError) {
        processException(yailRuntimeError);
      } 
    } catch (Throwable throwable) {
      throw rethrow$(throwable);
    }
  }
  
  /**
   * Concatenates the symbols' names into one symbol. For example, contact01 and BackPressed give
   * contact01BackPressed. Any element that is not a Symbol raises WrongType.
   */
  public static SimpleSymbol symbolAppend(Object[] symbols) {
    try {
      LList names = LList.Empty;
      Object rest = LList.makeList(symbols, 0);
      while (rest != LList.Empty) {
        Pair pair;
        try {
          pair = (Pair)rest;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "arg0", -2, rest);
        } 
        rest = pair.getCdr();
        Object element = pair.getCar();
        Symbol symbol;
        try {
          symbol = (Symbol)element;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "symbol->string", 1, element);
        } 
        // Names are prepended, and reverseInPlace then restores the original order before
        // string-append.
        names = Pair.make(misc.symbol$To$String(symbol), names);
      } 
      Object appended = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
      CharSequence charSequence;
      try {
        charSequence = (CharSequence)appended;
      } catch (ClassCastException classCastException) {
        throw new WrongType(classCastException, "string->symbol", 1, appended);
      } 
      return misc.string$To$Symbol(charSequence);
    } catch (Throwable throwable) {
      throw rethrow$(throwable);
    }
  }
  
  /**
   * The value thunk for *the-null-value*, reached through selector 17.
   */
  static Object nullValue() {
    return null;
  }
  
  /**
   * Each ModuleMethod gets a selector number that contact01Frame switches on. A new frame is
   * created per instance, and its form field points back here.
   */
  public contact01() {
    ModuleInfo.register(this);
    contact01Frame contact01Frame = new contact01Frame();
    contact01Frame.form = this;
    this.get$Mnsimple$Mnname = new ModuleMethod(contact01Frame, 1, getSimpleNameSymbol, 4097);
    this.android$Mnlog$Mnform = new ModuleMethod(contact01Frame, 2, androidLogFormSymbol, 4097);
    this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(contact01Frame, 3, addToFormEnvironmentSymbol, 8194);
    this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(contact01Frame, 4, lookupInFormEnvironmentSymbol, 8193);
    this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(contact01Frame, 6, isBoundInFormEnvironmentSymbol, 4097);
    this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(contact01Frame, 7, addToGlobalVarEnvironmentSymbol, 8194);
    this.add$Mnto$Mnevents = new ModuleMethod(contact01Frame, 8, addToEventsSymbol, 8194);
    this.add$Mnto$Mncomponents = new ModuleMethod(contact01Frame, 9, addToComponentsSymbol, 16388);
    this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(contact01Frame, 10, addToGlobalVarsSymbol, 8194);
    this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(contact01Frame, 11, addToFormDoAfterCreationSymbol, 4097);
    this.send$Mnerror = new ModuleMethod(contact01Frame, 12, sendErrorSymbol, 4097);
    this.process$Mnexception = new ModuleMethod(contact01Frame, 13, "process-exception", 4097);
    this.dispatchEvent = new ModuleMethod(contact01Frame, 14, dispatchEventSymbol, 16388);
    this.dispatchGenericEvent = new ModuleMethod(contact01Frame, 15, dispatchGenericEventSymbol, 16388);
    this.lookup$Mnhandler = new ModuleMethod(contact01Frame, 16, lookupHandlerSymbol, 8194);
    // This thunk gets no name, only a source-location property, and is stored as nullValueThunk.
    ModuleMethod moduleMethod = new ModuleMethod(contact01Frame, 17, null, 0);
    moduleMethod.setProperty("source-location", "/tmp/runtime5761697471639663013.scm:615");
    nullValueThunk = moduleMethod;
    this.$define = new ModuleMethod(contact01Frame, 18, "$define", 0);
    setPropertiesThunk = new ModuleMethod(contact01Frame, 19, null, 0);
    this.contact01$BackPressed = new ModuleMethod(contact01Frame, 20, contact01BackPressedSymbol, 0);
    webViewerHomeUrlReplThunk = new ModuleMethod(contact01Frame, 21, null, 0);
    webViewerHomeUrlThunk = new ModuleMethod(contact01Frame, 22, null, 0);
  }
  
  @Override
  public void run() {
    CallContext callContext = CallContext.getInstance();
    Consumer consumer = callContext.consumer;
    callContext.consumer = VoidConsumer.instance;
    Throwable throwable;
    try {
      run(callContext);
      throwable = null;
    } catch (Throwable caught) {
      throwable = caught;
    } 
    ModuleBody.runCleanup(callContext, throwable, consumer);
  }
  
  /**
   * The unchecked generic cast lets checked throwables leave methods that do not declare them.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
