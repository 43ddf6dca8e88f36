/*
 * Routes Kawa procedure calls on the screen's ModuleMethod objects to the matching contact01
 * method, chosen by selector number. The match methods check argument types and store accepted
 * arguments in the CallContext; the apply methods cast the arguments and make the call. The
 * methods are grouped by argument count: apply0 for selectors 17 to 22, apply1 for 1, 2, 4, 6, 11,
 * 12 and 13, apply2 for 3, 4, 7, 8, 10 and 16, and apply4 for 9, 14 and 15. Selector 4 appears in
 * both apply1 and apply2, so lookup-in-form-environment accepts one or two arguments. Any selector
 * not listed falls through to ModuleBody.
 */
package io.zaldatec.tkh99uk.Aladin_1310;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class contact01Frame extends ModuleBody {
  /**
   * Set by the contact01 constructor right after the frame is created; every case below calls
   * through it.
   */
  contact01 form;
  
  @Override
  public Object apply1(ModuleMethod paramModuleMethod, Object paramObject) {
    try {
      Symbol symbol;
      switch (paramModuleMethod.selector) {
        case 1:
          return this.form.getSimpleName(paramObject);
        case 2:
          this.form.androidLogForm(paramObject);
          return Values.empty;
        // With one argument the lookup defaults to Boolean.FALSE when the symbol is unbound.
        case 4:
          try {
            symbol = (Symbol)paramObject;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "lookup-in-form-environment", 1, paramObject);
          } 
          return this.form.lookupInFormEnvironment(symbol);
        case 6:
          try {
            symbol = (Symbol)paramObject;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "is-bound-in-form-environment", 1, paramObject);
          } 
          // The Java boolean is turned into a Scheme boolean object.
          return (this.form.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE);
        case 11:
          this.form.addToFormDoAfterCreation(paramObject);
          return Values.empty;
        case 12:
          this.form.sendError(paramObject);
          return Values.empty;
        case 13:
          this.form.processException(paramObject);
          return Values.empty;
      } 
      return super.apply1(paramModuleMethod, paramObject);
    } catch (Throwable throwable) {
      throw rethrow$(throwable);
    }
  }
  
  @Override
  public int match1(ModuleMethod paramModuleMethod, Object paramObject, CallContext paramCallContext) {
    switch (paramModuleMethod.selector) {
      case 1:
        paramCallContext.value1 = paramObject;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 1;
        return 0;
      case 2:
        paramCallContext.value1 = paramObject;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 1;
        return 0;
      case 4:
        // Selectors 4 and 6 need a Symbol here, matching the cast in apply1.
        if (!(paramObject instanceof Symbol))
          return -786431; 
        paramCallContext.value1 = paramObject;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 1;
        return 0;
      case 6:
        if (!(paramObject instanceof Symbol))
          return -786431; 
        paramCallContext.value1 = paramObject;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 1;
        return 0;
      case 11:
        paramCallContext.value1 = paramObject;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 1;
        return 0;
      case 12:
        paramCallContext.value1 = paramObject;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 1;
        return 0;
      case 13:
        // Only a Throwable is accepted for process-exception, although processException itself
        // takes any Object.
        if (!(paramObject instanceof Throwable))
          return -786431; 
        paramCallContext.value1 = paramObject;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 1;
        return 0;
    } 
    return super.match1(paramModuleMethod, paramObject, paramCallContext);
  }
  
  @Override
  public Object apply2(ModuleMethod paramModuleMethod, Object paramObject1, Object paramObject2) {
    try {
      Symbol symbol;
      switch (paramModuleMethod.selector) {
        case 3:
          try {
            symbol = (Symbol)paramObject1;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "add-to-form-environment", 1, paramObject1);
          } 
          this.form.addToFormEnvironment(symbol, paramObject2);
          return Values.empty;
        case 4:
          try {
            symbol = (Symbol)paramObject1;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "lookup-in-form-environment", 1, paramObject1);
          } 
          return this.form.lookupInFormEnvironment(symbol, paramObject2);
        case 7:
          try {
            symbol = (Symbol)paramObject1;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "add-to-global-var-environment", 1, paramObject1);
          } 
          this.form.addToGlobalVarEnvironment(symbol, paramObject2);
          return Values.empty;
        case 8:
          this.form.addToEvents(paramObject1, paramObject2);
          return Values.empty;
        case 10:
          this.form.addToGlobalVars(paramObject1, paramObject2);
          return Values.empty;
        // Returns the handler for the component and event names, or Boolean.FALSE when none is
        // bound.
        case 16:
          return this.form.lookupHandler(paramObject1, paramObject2);
      } 
      return super.apply2(paramModuleMethod, paramObject1, paramObject2);
    } catch (Throwable throwable) {
      throw rethrow$(throwable);
    }
  }
  
  @Override
  public int match2(ModuleMethod paramModuleMethod, Object paramObject1, Object paramObject2, CallContext paramCallContext) {
    switch (paramModuleMethod.selector) {
      case 3:
        if (!(paramObject1 instanceof Symbol))
          return -786431; 
        paramCallContext.value1 = paramObject1;
        paramCallContext.value2 = paramObject2;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 2;
        return 0;
      case 4:
        if (!(paramObject1 instanceof Symbol))
          return -786431; 
        paramCallContext.value1 = paramObject1;
        paramCallContext.value2 = paramObject2;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 2;
        return 0;
      case 7:
        if (!(paramObject1 instanceof Symbol))
          return -786431; 
        paramCallContext.value1 = paramObject1;
        paramCallContext.value2 = paramObject2;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 2;
        return 0;
      case 8:
        paramCallContext.value1 = paramObject1;
        paramCallContext.value2 = paramObject2;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 2;
        return 0;
      case 10:
        paramCallContext.value1 = paramObject1;
        paramCallContext.value2 = paramObject2;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 2;
        return 0;
      case 16:
        paramCallContext.value1 = paramObject1;
        paramCallContext.value2 = paramObject2;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 2;
        return 0;
    } 
    return super.match2(paramModuleMethod, paramObject1, paramObject2, paramCallContext);
  }
  
  @Override
  public Object apply4(ModuleMethod paramModuleMethod, Object paramObject1, Object paramObject2, Object paramObject3, Object paramObject4) {
    try {
      Component component;
      String eventName;
      Object[] args;
      switch (paramModuleMethod.selector) {
        case 9:
          this.form.addToComponents(paramObject1, paramObject2, paramObject3, paramObject4);
          return Values.empty;
        case 14:
          String componentName;
          try {
            component = (Component)paramObject1;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "dispatchEvent", 1, paramObject1);
          } 
          try {
            componentName = (String)paramObject2;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "dispatchEvent", 2, paramObject2);
          } 
          try {
            eventName = (String)paramObject3;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "dispatchEvent", 3, paramObject3);
          } 
          try {
            args = (Object[])paramObject4;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "dispatchEvent", 4, paramObject4);
          } 
          // The boolean from dispatchEvent is boxed into a Scheme boolean object.
          return (this.form.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE);
        case 15:
          boolean notAlreadyHandled;
          try {
            component = (Component)paramObject1;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "dispatchGenericEvent", 1, paramObject1);
          } 
          try {
            eventName = (String)paramObject2;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "dispatchGenericEvent", 2, paramObject2);
          } 
          try {
            // Any value other than Boolean.FALSE counts as true. For example, the empty string
            // still sets notAlreadyHandled.
            notAlreadyHandled = (paramObject3 != Boolean.FALSE);
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "dispatchGenericEvent", 3, paramObject3);
          } 
          try {
            args = (Object[])paramObject4;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "dispatchGenericEvent", 4, paramObject4);
          } 
          this.form.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
          return Values.empty;
      } 
      return super.apply4(paramModuleMethod, paramObject1, paramObject2, paramObject3, paramObject4);
    } catch (Throwable throwable) {
      throw rethrow$(throwable);
    }
  }
  
  @Override
  public int match4(ModuleMethod paramModuleMethod, Object paramObject1, Object paramObject2, Object paramObject3, Object paramObject4, CallContext paramCallContext) {
    switch (paramModuleMethod.selector) {
      case 9:
        paramCallContext.value1 = paramObject1;
        paramCallContext.value2 = paramObject2;
        paramCallContext.value3 = paramObject3;
        paramCallContext.value4 = paramObject4;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 4;
        return 0;
      case 14:
        if (!(paramObject1 instanceof Component))
          return -786431; 
        paramCallContext.value1 = paramObject1;
        if (!(paramObject2 instanceof String))
          return -786430; 
        paramCallContext.value2 = paramObject2;
        if (!(paramObject3 instanceof String))
          return -786429; 
        paramCallContext.value3 = paramObject3;
        if (!(paramObject4 instanceof Object[]))
          return -786428; 
        paramCallContext.value4 = paramObject4;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 4;
        return 0;
      case 15:
        if (!(paramObject1 instanceof Component))
          return -786431; 
        paramCallContext.value1 = paramObject1;
        if (!(paramObject2 instanceof String))
          return -786430; 
        paramCallContext.value2 = paramObject2;
        // The flag takes any value: apply4 reads it by Scheme truthiness.
        paramCallContext.value3 = paramObject3;
        if (paramObject4 instanceof Object[]) {
          paramCallContext.value4 = paramObject4;
          paramCallContext.proc = paramModuleMethod;
          paramCallContext.pc = 4;
          return 0;
        } 
        return -786428;
    } 
    return super.match4(paramModuleMethod, paramObject1, paramObject2, paramObject3, paramObject4, paramCallContext);
  }
  
  @Override
  public Object apply0(ModuleMethod paramModuleMethod) throws Throwable {
    switch (paramModuleMethod.selector) {
      case 17:
        return contact01.nullValue();
      case 18:
        this.form.$define();
        return Values.empty;
      case 19:
        return contact01.setFormProperties();
      case 20:
        return this.form.contact01$BackPressed();
      case 21:
        return contact01.setWebViewerHomeUrlRepl();
      case 22:
        return contact01.setWebViewerHomeUrl();
    } 
    return super.apply0(paramModuleMethod);
  }
  
  @Override
  public int match0(ModuleMethod paramModuleMethod, CallContext paramCallContext) {
    switch (paramModuleMethod.selector) {
      case 17:
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 0;
        return 0;
      case 18:
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 0;
        return 0;
      case 19:
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 0;
        return 0;
      case 20:
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 0;
        return 0;
      case 21:
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 0;
        return 0;
      case 22:
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 0;
        return 0;
    } 
    return super.match0(paramModuleMethod, paramCallContext);
  }
  
  /**
   * Same unchecked generic rethrow as in contact01, used by every apply method here.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
