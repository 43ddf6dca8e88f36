/*
 * Builds the menu01 screen, a form holding one WebViewer, and provides the runtime services its
 * Scheme code calls. The run body records, in four lists, the events to register, the components
 * to create with their init thunks, the global variables and the actions to do after creation; in
 * the REPL it applies each of these to the current form at once instead. $define runs that body,
 * then registers the events, creates each component in its container, binds it to a field and to
 * the form environment, sets the globals, forces the deferred actions, runs the init thunks and
 * calls initialize on each component. Events reach their handlers through dispatchEvent, which
 * finds the procedure bound under the component and event name in the form environment.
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

/**
 * The `menu01` class is the form of the menu01 screen.
 * It extends `Form` and contains the following component:
 * 
 * - `Web_Viewer1`: A web viewer component.
 * 
 * While the form body runs, the events to register, the components and global
 * variables to create and the actions to run after creation are collected in lists;
 * `$define` then creates and initializes them.
 * Pressing the back button opens Screen1.
 */
public class menu01 extends Form implements Runnable {
    /**
     * The running instance: run() clears it to null and $define sets it to this only after the
     * form body has returned, so it stays null while the body runs.
     */
    public static menu01 menu01;

    /**
     * Init thunks for Web_Viewer1: the Repl one is used when the component is added inside the REPL,
     * the other is queued for $define. Both stay null until a menu01 is constructed, and run()
     * reads them.
     */
    static ModuleMethod webViewerThunk;
    static ModuleMethod webViewerReplThunk;
    
    public Boolean $Stdebug$Mnform$St;
    /**
     * Filled by $define's creation loop, which sets the Java field named like the component symbol
     * Web_Viewer1 by reflection; run() clears it first.
     */
    public WebViewer Web_Viewer1;
    
    /**
     * Thunk for the *the-null-value* global; $define queues it with addToGlobalVars just before
     * creating the components.
     */
    static ModuleMethod nullValueThunk;
    /**
     * Thunk for setFormProperties; outside the REPL run() wraps it in a Promise and queues it, so
     * the form properties are set only after every component exists.
     */
    static ModuleMethod setFormPropertiesThunk;
    
    public Symbol form$Mnname$Mnsymbol;
    
    /**
     * The form environment maps component names, the form's own name and handler symbols to their
     * values; the global environment holds the globals that $define creates from their thunks.
     */
    public Environment global$Mnvar$Mnenvironment;
    public Environment form$Mnenvironment;
    /**
     * Each list grows by consing at its head, so entries sit newest first. $define reverses the
     * components, globals and after-creation actions to use them in the order they were added, but
     * registers events in list order, newest first.
     */
    public LList events$Mnto$Mnregister;
    
    public LList components$Mnto$Mncreate;
    public LList global$Mnvars$Mnto$Mncreate;
    public LList form$Mndo$Mnafter$Mncreation;
    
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
    
    static final FString webViewerComponentType;
    static final SimpleSymbol homeUrlProperty;
    static final SimpleSymbol webViewer1Symbol;
        
    static final FString webViewerTypeName;
    
    static final SimpleSymbol backPressedSymbol;
    static final SimpleSymbol menu01BackPressedSymbol;
    
    static final SimpleSymbol textType;
    
    static final PairWithPosition openScreenLocation;
    
    static final SimpleSymbol titleProperty;
    static final SimpleSymbol showStatusBarProperty;
    static final SimpleSymbol booleanType;
    static final SimpleSymbol showOptionsMenuProperty;
    static final SimpleSymbol receiveSharedTextProperty;
    static final SimpleSymbol appNameProperty;
    static final SimpleSymbol appIdProperty;
    
    static final SimpleSymbol nullValueSymbol;
    
    static final SimpleSymbol getMessageSymbol;
    
    /**
     * The form's own name. It names both environments, is the container key in the Web_Viewer1
     * entry and is bound by $define to the form itself, which is how the creation loop finds the
     * container.
     */
    static final SimpleSymbol formName;
    
    static {
        try {
            // Each symbol passes through readResolve, which in Kawa yields the interned symbol for
            // its name, so these constants equal the symbols the runtime makes elsewhere with the
            // same names.
            lookupHandlerSymbol = ((SimpleSymbol) 
                new SimpleSymbol("lookup-handler")
                .readResolve());
            dispatchGenericEventSymbol = ((SimpleSymbol) 
                new SimpleSymbol("dispatchGenericEvent")
                .readResolve());
            dispatchEventSymbol = ((SimpleSymbol) 
                new SimpleSymbol("dispatchEvent")
                .readResolve());
            sendErrorSymbol = ((SimpleSymbol) 
                new SimpleSymbol("send-error")
                .readResolve());
            addToFormDoAfterCreationSymbol = ((SimpleSymbol) 
                new SimpleSymbol("add-to-form-do-after-creation")
                .readResolve());
            addToGlobalVarsSymbol = ((SimpleSymbol) 
                new SimpleSymbol("add-to-global-vars")
                .readResolve());
            addToComponentsSymbol = ((SimpleSymbol) 
                new SimpleSymbol("add-to-components")
                .readResolve());
            addToEventsSymbol = ((SimpleSymbol) 
                new SimpleSymbol("add-to-events")
                .readResolve());
            addToGlobalVarEnvironmentSymbol = ((SimpleSymbol) 
                new SimpleSymbol("add-to-global-var-environment")
                .readResolve());
            isBoundInFormEnvironmentSymbol = ((SimpleSymbol) 
                new SimpleSymbol("is-bound-in-form-environment")
                .readResolve());
            lookupInFormEnvironmentSymbol = ((SimpleSymbol) 
                new SimpleSymbol("lookup-in-form-environment")
                .readResolve());
            addToFormEnvironmentSymbol = ((SimpleSymbol) 
                new SimpleSymbol("add-to-form-environment")
                .readResolve());
            androidLogFormSymbol = ((SimpleSymbol) 
                new SimpleSymbol("android-log-form")
                .readResolve());
            getSimpleNameSymbol = ((SimpleSymbol) 
                new SimpleSymbol("get-simple-name")
                .readResolve());
            
            // Class name of the component; $define hands it to Invoke.make together with the
            // container object to construct the WebViewer.
            webViewerComponentType = 
                        new FString(
                "com.google.appinventor.components.runtime.WebViewer");
            homeUrlProperty = ((SimpleSymbol) 
                    new SimpleSymbol("HomeUrl")
                    .readResolve());
            webViewer1Symbol = ((SimpleSymbol) 
                    new SimpleSymbol("Web_Viewer1")
                    .readResolve());
            
            webViewerTypeName = 
                new FString("com.google.appinventor.components.runtime.WebViewer");
            
            backPressedSymbol = (
                    (SimpleSymbol) 
                    new SimpleSymbol("BackPressed")
                    .readResolve());
            menu01BackPressedSymbol = (
                    (SimpleSymbol) 
                    new SimpleSymbol("menu01$BackPressed")
                    .readResolve());
            
            textType = ((SimpleSymbol) 
                new SimpleSymbol("text")
                .readResolve());
            
            // Passed to callYailPrimitive as the location argument of the open-another-screen call
            // in menu01$BackPressed.
            openScreenLocation = PairWithPosition.make(
                    textType, 
                LList.Empty, 
                "/tmp/1602615716735_0.8123742368000265-0/youngandroidproject/../src/io/zaldatec/example_user/Restaurant_1310/menu01.yail", 
                77902);
            
            titleProperty = (
                    (SimpleSymbol) 
                        new SimpleSymbol("Title")
                        .readResolve());
            showStatusBarProperty = (
                    (SimpleSymbol) 
                        new SimpleSymbol("ShowStatusBar")
                        .readResolve());
            booleanType = ((SimpleSymbol) 
                        new SimpleSymbol("boolean")
                        .readResolve());
            showOptionsMenuProperty = (
                    (SimpleSymbol) 
                        new SimpleSymbol("ShowOptionsMenu")
                        .readResolve());
            receiveSharedTextProperty = (
                    (SimpleSymbol) 
                        new SimpleSymbol("ReceiveSharedText")
                        .readResolve());
            appNameProperty = (
                (SimpleSymbol) 
                        new SimpleSymbol("AppName")
                        .readResolve());
            appIdProperty = (
                    (SimpleSymbol) 
                        new SimpleSymbol("AppId")
                        .readResolve());
            
            nullValueSymbol = ((SimpleSymbol) 
                new SimpleSymbol("*the-null-value*")
                .readResolve());
            
            getMessageSymbol = ((SimpleSymbol) 
                new SimpleSymbol("getMessage")
                .readResolve());
            
            formName = (
                (SimpleSymbol) 
                        new SimpleSymbol("menu01")
                        .readResolve());
        }
        catch (Throwable t) {
            // A failure while building the constants is rethrown as is, so the class fails to
            // initialize with the original error.
            throw rethrow(t);
        }
    }
    
    /**
     * Runs the form body. Outside the REPL each branch only records work for $define; in the REPL
     * each branch acts on the current form immediately and the REPL results are written to the
     * consumer of $ctx.
     */
    public final void run(CallContext $ctx) {
        Consumer $result = $ctx.consumer;
        
        runtime.$instance.run();
        
        $Stdebug$Mnform$St = Boolean.FALSE;
       
        // misc.symbol$To$String(formName) gives menu01, so the two environments are named menu01
        // and menu01-global-vars.
        form$Mnenvironment = Environment.make(misc.symbol$To$String(formName));
        
        final FString globalVarsName = strings.stringAppend(new Object[] {
                        misc.symbol$To$String(formName), "-global-vars" });
        global$Mnvar$Mnenvironment = Environment.make(
                        globalVarsName == null ? null : globalVarsName.toString());
        
        // Cleared here; $define sets it only after this body returns.
        menu01.menu01 = null;
        form$Mnname$Mnsymbol = formName;
        
        //  Lists of events, components, global variables and actions collected while the form body runs
        events$Mnto$Mnregister = LList.Empty;
        components$Mnto$Mncreate = LList.Empty;
        global$Mnvars$Mnto$Mncreate = LList.Empty;
        form$Mndo$Mnafter$Mncreation = LList.Empty;

        runtime.$instance.run();
      
        // In the REPL each property is set and coerced right away, and the result of setting the
        // title is written to the caller's consumer.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
                runtime.setAndCoerceProperty$Ex(formName, appIdProperty, "YOUR_APP_ID", textType);
                runtime.setAndCoerceProperty$Ex(formName, appNameProperty, "Restaurant", textType);
                runtime.setAndCoerceProperty$Ex(formName, receiveSharedTextProperty, "none", textType);
                runtime.setAndCoerceProperty$Ex(formName, showOptionsMenuProperty, Boolean.FALSE, booleanType);
                runtime.setAndCoerceProperty$Ex(formName, showStatusBarProperty, Boolean.FALSE, booleanType);
                Values.writeValues(runtime.setAndCoerceProperty$Ex(formName, titleProperty, "Our Menu...", textType), $result);
        }
        else {
            // Outside the REPL the form properties are set once the form has been created
            addToFormDoAfterCreation(new Promise(setFormPropertiesThunk));
        }
      
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
              // The ModuleMethod field is bound, not the Java method, so the environment holds a
              // callable procedure. dispatchEvent can only run it if lookupHandler builds this
              // same symbol from the form name and event name.
              runtime.addToCurrentFormEnvironment(menu01BackPressedSymbol, menu01$BackPressed);
        } else {
              this.addToFormEnvironment(menu01BackPressedSymbol,menu01$BackPressed);
        }
      
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
          // In the REPL the event is registered with the dispatcher for the current form;
          // otherwise a (menu01 . BackPressed) pair is queued, which $define registers later.
          EventDispatcher.registerEventForDelegation(
                  ((HandlesEventDispatching) runtime.$Stthis$Mnform$St),
                  "menu01", "BackPressed");
        } else {
             this.addToEvents(formName,backPressedSymbol);
        }
      
        // Cleared here; $define's creation loop assigns the new component to this field.
        Web_Viewer1 = null;
        
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
          Values.writeValues(runtime.addComponentWithinRepl(formName,
                  webViewerTypeName,webViewer1Symbol,webViewerReplThunk), 
                             $result);
        } else {
              // Queues a four-item entry: container menu01, the class name, the field name
              // Web_Viewer1 and the init thunk that sets the HomeUrl.
              this.addToComponents(formName, webViewerComponentType,
                webViewer1Symbol, webViewerThunk);
        }
        
        runtime.initRuntime();
        
      }
    
    /**
     * Sets the six form properties in order, each value coerced to the stated type. The result of
     * setting the title is returned, so the Promise that wraps this thunk yields it when forced.
     */
    static Object setFormProperties() {
        
                      runtime.setAndCoerceProperty$Ex(
                              formName, appIdProperty, "YOUR_APP_ID",
                                          textType);
                      runtime.setAndCoerceProperty$Ex(
                              formName, appNameProperty, "Restaurant",
                                          textType);
                      runtime.setAndCoerceProperty$Ex(
                              formName, receiveSharedTextProperty, "none",
                                          textType);
                      runtime.setAndCoerceProperty$Ex(
                              formName, showOptionsMenuProperty, Boolean.FALSE,
                                          booleanType);
                      runtime.setAndCoerceProperty$Ex(
                              formName, showStatusBarProperty, Boolean.FALSE,
                                          booleanType);
                      return runtime.setAndCoerceProperty$Ex(formName,
                              titleProperty, "Our Menu...", 
                                          textType);
    }
    
    /**
     * Back-button handler: calls runtime.setThisForm() first, then opens Screen1 through the
     * runtime's open-another-screen primitive, passing the location and a description, and returns
     * that call's result.
     */
    public Object menu01$BackPressed() throws Throwable {
      runtime.setThisForm();
      
      return runtime.callYailPrimitive(
                      runtime.open$Mnanother$Mnscreen,
                      LList.list1("Screen1"),
                      openScreenLocation,
                      "open another screen"
              );
     
    }
    
    /**
     * The init thunk handed to addComponentWithinRepl in the REPL; the string is coerced to text
     * before it is set as HomeUrl.
     */
    static Object setWebViewerHomeUrlRepl () {
        return runtime.setAndCoerceProperty$Ex(
              webViewer1Symbol,
             homeUrlProperty,
             "https://www.restaurant.example/mob-menu/",
             textType);
      
    }
    
    /**
     * Init thunk queued for $define. It runs only after the creation loop has bound Web_Viewer1,
     * and it must stay equal to setWebViewerHomeUrlRepl.
     */
    static Object setWebViewerHomeUrl () {
        return runtime.setAndCoerceProperty$Ex(
              webViewer1Symbol,
             homeUrlProperty,
             "https://www.restaurant.example/mob-menu/",
             textType);
    }
    
    /**
     * Gives the class name without its package, for example WebViewer for the Web_Viewer1
     * component; dispatchGenericEvent builds handler names from it. A null argument throws a
     * NullPointerException.
     */
    public String getSimpleName(Object object) {
        return object.getClass().getSimpleName();
    }
    
    /**
     * Every environment addition still formats its log message before reaching this empty body.
     */
    public void androidLogForm(Object message) {
        // Logging not on. Do Nothing
    }
    
    public void addToFormEnvironment(final Symbol symbol, final Object object) {
        // put replaces any earlier binding of the same symbol, so when a name is added twice the
        // later value wins.
        androidLogForm(Format.formatToString(0, new Object[] { "Adding ~A to env ~A with value ~A", symbol, this.form$Mnenvironment, object }));
        this.form$Mnenvironment.put(symbol, object);
    }
    
    public Object lookupInFormEnvironment(final Symbol symbol, final Object defaultValue) {
        // The null check covers calls made before run() has created the environment; the default
        // is returned in that case as well as for an unbound symbol.
        return (this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(symbol)) ? this.form$Mnenvironment.get(symbol) : defaultValue;
    }
    
    public Object lookupInFormEnvironment(final Symbol symbol) {
        return this.lookupInFormEnvironment(symbol, Boolean.FALSE);
    }
    
    /**
     * Requires the form environment to exist: unlike lookupInFormEnvironment this has no null
     * check, so a call before run() throws a NullPointerException.
     */
    public boolean isBoundInFormEnvironment(final Symbol symbol) {
        return this.form$Mnenvironment.isBound(symbol);
    }
    
    public void addToGlobalVarEnvironment(final Symbol symbol, final Object object) {
        androidLogForm(Format.formatToString(0, new Object[] { "Adding ~A to env ~A with value ~A", symbol, this.global$Mnvar$Mnenvironment, object }));
        this.global$Mnvar$Mnenvironment.put(symbol, object);
    }
    
    public void addToEvents(final Object componentName, final Object eventName) {
        // Prepends a (component . event) pair. Duplicates are kept, so an event added twice stays
        // twice in the list and $define registers each copy.
        this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
    }
    
    public void addToComponents(final Object containerName, final Object componentType, final Object componentName, final Object initThunk) {
        // Entry layout read by $define: car is the container, cadr the type, caddr the name and
        // cadddr the init thunk, or false for none.
        this.components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), this.components$Mnto$Mncreate);
    }
    
    public void addToGlobalVars(final Object var, final Object valThunk) {
        // Entry (name thunk): $define applies the thunk and binds its result under the name in the
        // global environment.
        this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, valThunk), this.global$Mnvars$Mnto$Mncreate);
    }
    
    public void addToFormDoAfterCreation(final Object thunk) {
        // $define forces each entry with misc.force, so a Promise such as the one for
        // setFormProperties runs once, in the order the entries were added.
        this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
    }
    
    public void sendError(final Object error) {
        // A null error is sent as a null message rather than as the string null.
        RetValManager.sendError((error == null) ? null : error.toString());
    }
    
    /**
     * Gets the message by calling getMessage on ex through Kawa's named-part lookup, then shows an
     * alert. A YailRuntimeError supplies its own error type as the title; anything else is titled
     * Runtime Error.
     */
    public void processException(final Object ex) {
        try {
            final Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSymbol));
            RuntimeErrorAlert.alert(this, (message == null) ? null : message.toString(), ex instanceof YailRuntimeError ? ((YailRuntimeError)ex).getErrorType() : "Runtime Error", "End Application");
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    /**
     * Runs the handler only if componentName is bound in the form environment to this very
     * component object; the same name bound to a different object returns false without running
     * anything. A name that isn't bound at all unregisters the event from delegation and returns
     * false.
     */
    @Override
    public boolean dispatchEvent(final Component component, final String componentName, final String eventName, final Object[] args) {
        final SimpleSymbol registeredObject = misc.string$To$Symbol(componentName);
        if (this.isBoundInFormEnvironment(registeredObject)) {
            if (this.lookupInFormEnvironment(registeredObject) == component) {
                final Object handler = this.lookupHandler(componentName, eventName);
                try {
                    // The args array becomes a Scheme list from index 0, so the handler receives
                    // each event argument as a separate parameter.
                    Scheme.apply.apply2(handler, LList.makeList(args, 0));
                    return true;
                }
                catch (PermissionException ex) {
                    ex.printStackTrace();
                    // The form's own PermissionNeeded event is reported as an error
                    if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
                        processException(ex);
                    } else {
                        // Permission failures of any other event or component go to the form's
                        // PermissionDenied with the permission that was needed.
                        PermissionDenied(component, eventName, ex.getPermissionNeeded());
                    }
                    return false;
                }
                catch (Throwable t) {
                    androidLogForm(t.getMessage());
                    t.printStackTrace();
                    // Any other failure is logged, then shown through processException, and the
                    // event counts as not handled.
                    processException(t);
                    return false;
                }
            }
            return false;
        }
        else {
            EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
        }
        return false;
    }
    
    @Override
    public void dispatchGenericEvent(final Component component, final String eventName, final boolean notAlreadyHandled, final Object[] args) {
        // The generic handler name is any$ followed by the class simple name, $ and the event
        // name; for an event named Changed on a WebViewer the lookup is any$WebViewer$Changed.
        final SimpleSymbol handlerSymbol = misc.string$To$Symbol(strings.stringAppend(new Object[] { "any$", this.getSimpleName(component), "$", eventName }));
        final Object handler = this.lookupInFormEnvironment(handlerSymbol);
        // lookupInFormEnvironment answers false when nothing is bound, so a component class with
        // no generic handler is simply skipped.
        if (handler != Boolean.FALSE) {
            try {
                // The handler receives the component, then true or false for notAlreadyHandled,
                // then the event arguments in order.
                Scheme.apply.apply2(handler, lists.cons(component, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
            }
            catch (PermissionException ex) {
                ex.printStackTrace();
                if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
                    processException(ex);
                } else {
                    PermissionDenied(component, eventName, ex.getPermissionNeeded());
                }
            }
            catch (Throwable t) {
                androidLogForm(t.getMessage());
                t.printStackTrace();
                processException(t);
            }
        }
    }
    
    public Object lookupHandler(final Object componentName, final Object eventName) {
        // Builds the full event name from the two strings, turns it into a symbol and looks that
        // up in the form environment, giving false when it is unbound.
        return this.lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(
                (componentName == null) ? null : componentName.toString(), 
                (eventName == null) ? null : eventName.toString())));
    }
    
    /**
     * Order matters: the body must run first to fill the lists, and the form must be bound under
     * its own name before components are created, because each entry's container is looked up in
     * the form environment. An Exception from the body goes to processException, and creation
     * still goes on with whatever was collected.
     */
    @Override
    public void $define() {
        try {
            // Sets Scheme as the default language before the body makes its Scheme calls.
            Language.setDefaults(Scheme.getInstance());
            try {
              this.run();
            }
            catch (Exception ex) {
              androidLogForm(ex.getMessage());
              processException(ex);
            }
            menu01 = this;
            // Binding the form under menu01 is what lets the creation loop resolve the container
            // of Web_Viewer1 to this form.
            addToFormEnvironment(formName, this);
            
            // register the collected events
            for (Object rest = this.events$Mnto$Mnregister; rest != LList.Empty; rest = ((Pair)rest).getCdr()) {
                final Object eventInfo = ((Pair)rest).getCar();
                final Object componentName = lists.car.apply1(eventInfo);
                final Object eventName = lists.cdr.apply1(eventInfo);
                EventDispatcher.registerEventForDelegation(this,
                        (componentName == null) ? null : componentName.toString(),
                        (eventName == null) ? null : eventName.toString());
            }
            
            try {
                final LList components = lists.reverse(components$Mnto$Mncreate);
                // Added after the body has run, so once the list is reversed the null-value global
                // is created last among the globals.
                addToGlobalVars(nullValueSymbol, nullValueThunk);
                
                // create each component inside its container
                for (Object rest = components; rest != LList.Empty; rest = ((Pair)rest).getCdr()) {
                    final Object componentInfo = ((Pair)rest).getCar();
                    final Object componentName = lists.caddr.apply1(componentInfo);
                    lists.cadddr.apply1(componentInfo);
                    final Object componentType = lists.cadr.apply1(componentInfo);
                    // The container symbol must already be bound in the form environment, here to
                    // the form itself, or the constructor receives false as its container.
                    final Object container = lookupInFormEnvironment((Symbol)lists.car.apply1(componentInfo));
                    // Constructs the component by calling its class's constructor with the
                    // container object as the argument.
                    final Object component = Invoke.make.apply2(componentType, container);
                    // Stores the component in the Java field of the same name, then binds it in
                    // the form environment, where dispatchEvent compares it with the event source.
                    SlotSet.set$Mnfield$Ex.apply3(this, componentName, component);
                    addToFormEnvironment((Symbol)componentName, component);
                }
                
                // create global variables
                for (Object rest = lists.reverse(global$Mnvars$Mnto$Mncreate); rest != LList.Empty; rest = ((Pair)rest).getCdr()) {
                    final Object varVal = ((Pair)rest).getCar();
                    final Object name = lists.car.apply1(varVal);
                    final Object thunk = lists.cadr.apply1(varVal);
                    // Each thunk is applied now, after the components exist, so a global's value
                    // can refer to them.
                    addToGlobalVarEnvironment((Symbol)name, Scheme.applyToArgs.apply1(thunk));
                }
                
                // run the actions deferred until after creation
                for (Object rest = lists.reverse(form$Mndo$Mnafter$Mncreation); rest != LList.Empty; rest = ((Pair)rest).getCdr()) {
                    // Forces each deferred action in the order added; outside the REPL this is
                    // where setFormProperties runs.
                    misc.force(((Pair)rest).getCar());
                }
                
                // run the components' init thunks
                for (Object rest = components; rest != LList.Empty; rest = ((Pair)rest).getCdr()) {
                    final Object componentInfo = ((Pair)rest).getCar();
                    lists.caddr.apply1(componentInfo);
                    final Object initThunk = lists.cadddr.apply1(componentInfo);
                    // A false thunk means no init work; the Web_Viewer1 entry carries the thunk
                    // that sets its HomeUrl.
                    if (initThunk != Boolean.FALSE) {
                        Scheme.applyToArgs.apply1(initThunk);
                    }
                }
                
                // call initialize for each component
                for (Object rest = components; rest != LList.Empty; rest = ((Pair)rest).getCdr()) {
                    final Object componentInfo = ((Pair)rest).getCar();
                    final Object name = lists.caddr.apply1(componentInfo);
                    lists.cadddr.apply1(componentInfo);
                    // Runs after every init thunk, so initialize sees each component's properties
                    // already set; SlotGet reads the component back from its field.
                    callInitialize(SlotGet.field.apply2(this, name));
                }
            }
            catch (YailRuntimeError except) {
              processException(except);
            }
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    
    /**
     * Joins symbol names into one symbol, for example symbols ab and cd give abcd. The names are
     * consed in reverse and reversed in place before string-append. Every element must be a Symbol
     * or the cast throws.
     */
    public static SimpleSymbol symbolAppend(final Object[] rest) {
        try {
            final LList lst = LList.makeList(rest,0);
            LList names = LList.Empty;
            for (Object o = lst; o != LList.Empty; ) {
                final Pair pair = (Pair)o;
                o = pair.getCdr();
                names = Pair.make(misc.symbol$To$String((Symbol)pair.getCar()), names);
            }
            final Object o = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
            
            return misc.string$To$Symbol((CharSequence)o);
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    /**
     * Value for the *the-null-value* global: Java null.
     */
    static Object nullValue() {
        return null;
    }
    
    
    /**
     * Procedures exposed to Scheme; the constructor binds each one to a Menu01Frame selector.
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
    
    public final ModuleMethod menu01$BackPressed;
    
    public menu01() {
        ModuleInfo.register(this);
        
        // One frame serves every selector of this form; its form field has to be set before any of
        // the procedures below is applied.
        final Menu01Frame menu01Frame = new Menu01Frame();
        menu01Frame.form = this;
        // These selector numbers must match the cases in Menu01Frame; changing a number here means
        // changing the matching case there.
        this.get$Mnsimple$Mnname = new ModuleMethod(menu01Frame, 1, getSimpleNameSymbol, 4097);
        this.android$Mnlog$Mnform = new ModuleMethod(menu01Frame, 2, androidLogFormSymbol, 4097);
        this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(menu01Frame, 3, addToFormEnvironmentSymbol, 8194);
        this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(menu01Frame, 4, lookupInFormEnvironmentSymbol, 8193);
        this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(menu01Frame, 6, isBoundInFormEnvironmentSymbol, 4097);
        this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(menu01Frame, 7, addToGlobalVarEnvironmentSymbol, 8194);
        this.add$Mnto$Mnevents = new ModuleMethod(menu01Frame, 8, addToEventsSymbol, 8194);
        this.add$Mnto$Mncomponents = new ModuleMethod(menu01Frame, 9, addToComponentsSymbol, 16388);
        this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(menu01Frame, 10, addToGlobalVarsSymbol, 8194);
        this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(menu01Frame, 11, addToFormDoAfterCreationSymbol, 4097);
        this.send$Mnerror = new ModuleMethod(menu01Frame, 12, sendErrorSymbol, 4097);
        this.process$Mnexception = new ModuleMethod(menu01Frame, 13, "process-exception", 4097);
        this.dispatchEvent = new ModuleMethod(menu01Frame, 14, dispatchEventSymbol, 16388);
        this.dispatchGenericEvent = new ModuleMethod(menu01Frame, 15, dispatchGenericEventSymbol, 16388);
        this.lookup$Mnhandler = new ModuleMethod(menu01Frame, 16, lookupHandlerSymbol, 8194);
        // Selectors 17, 19, 21 and 22 are anonymous thunks kept in static fields, so each new
        // menu01 replaces them and the most recently constructed form's frame serves them.
        final ModuleMethod nullValueMethod = new ModuleMethod(menu01Frame, 17, null, 0);
        nullValueMethod.setProperty("source-location", "/tmp/runtime5761697471639663013.scm:615");
        menu01.nullValueThunk = nullValueMethod;
        this.$define = new ModuleMethod(menu01Frame, 18, "$define", 0);
        menu01.setFormPropertiesThunk = new ModuleMethod(menu01Frame, 19, null, 0);
        this.menu01$BackPressed = new ModuleMethod(menu01Frame, 20, menu01BackPressedSymbol, 0);
        menu01.webViewerReplThunk = new ModuleMethod(menu01Frame, 21, null, 0);
        menu01.webViewerThunk = new ModuleMethod(menu01Frame, 22, null, 0);
    }
    
    /**
     * Runs the body with its output discarded: the consumer is swapped for VoidConsumer, any
     * Throwable is caught, and both the old consumer and the Throwable go to
     * ModuleBody.runCleanup.
     */
    @Override
    public void run() {
        final CallContext instance = CallContext.getInstance();
        final Consumer consumer = instance.consumer;
        // Because of this swap, the REPL results that run(CallContext) writes go nowhere when the
        // body is started through this method.
        instance.consumer = VoidConsumer.instance;
        Throwable t = null;
        try {
            this.run(instance);
        }
        catch (Throwable t2) {
            t = t2;
        }
        ModuleBody.runCleanup(instance, t, consumer);
    }
    
    /**
     * The cast to T is erased at run time, so the original Throwable is thrown as is, checked or
     * not, while callers can still write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T)t;
    }
}
