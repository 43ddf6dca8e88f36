/*
 * Routes calls on the form's ModuleMethod objects to the matching facebook01 instance methods,
 * choosing the target by the method's selector number. For each arity, a matchN method checks
 * argument types and stores the arguments in the CallContext, and an applyN method casts the
 * arguments and makes the call. The selectors are the ones assigned in the facebook01 constructor,
 * which also sets mainForm before any of these methods can run. Selectors that are not handled
 * here fall through to the ModuleBody superclass. Calls with no useful result yield Values.empty,
 * and boolean results are boxed as Boolean.TRUE or Boolean.FALSE.
 */
package io.zaldatec.tkh99uk.Aladin_1310;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class facebook01$frame extends ModuleBody
{
  /**
   * Form that every selector delegates to. The facebook01 constructor assigns it right after
   * creating this frame, so it is null only before any ModuleMethod exists.
   */
  facebook01 mainForm;


  /**
   * Runs one-argument procedures by selector. Selector 4 is also handled in apply2, so a
   * one-argument lookup uses the overload that falls back to false when the symbol is unbound.
   */
  public Object apply1 (ModuleMethod method, Object value1)
  {
    try {
      Object result;
      switch (method.selector) {
      case 1:
        result = this.mainForm.getSimpleName(value1);
        break;
      case 2:
        this.mainForm.androidLogForm(value1);
        result = Values.empty;
        break;
      case 4: {
        Symbol symbol;
          try {
            // A failed cast is rethrown as WrongType, naming the Scheme procedure and argument
            // position 1, so the error reports the procedure instead of a bare ClassCastException.
            symbol = (Symbol) value1;
          }
          catch (ClassCastException e) {
            throw new WrongType(e, "lookup-in-form-environment", 1, value1);
          }
        result = this.mainForm.lookupInFormEnvironment(symbol);
        break;
      }
      case 6: {
        Symbol symbol;
          try {
            symbol = (Symbol) value1;
          }
          catch (ClassCastException e) {
            throw new WrongType(e, "is-bound-in-form-environment", 1, value1);
          }
        // The Java boolean is boxed into the canonical Boolean objects, because Scheme code
        // compares against Boolean.FALSE by identity.
        result = (this.mainForm.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE);
        break;
      }
      case 11:
        this.mainForm.addToFormDoAfterCreation(value1);
        result = Values.empty;
        break;
      case 12:
        this.mainForm.sendError(value1);
        result = Values.empty;
        break;
      case 13:
        this.mainForm.processException(value1);
        result = Values.empty;
        break;
      default:
        result = super.apply1(method, value1);
      }
      return result;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }


  /**
   * For a recognised selector, stores the argument and the procedure in context, sets pc to 1 and
   * returns 0; match0, match2 and match4 set pc to 0, 2 and 4. Selectors 4 and 6 accept only a
   * Symbol, and 13 accepts only a Throwable. On a type mismatch the method returns a nonzero code
   * and leaves context.proc unset.
   */
  public int match1 (ModuleMethod proc, Object value1, CallContext context)
  {
    int i;
    switch (proc.selector) {
    case 1:
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      i = 0;
      break;
    case 2:
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      i = 0;
      break;
    case 4:
      if (!(value1 instanceof Symbol)) {
        i = -786431;
      }
      else {
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        i = 0;
      }
      break;
    case 6:
      if (!(value1 instanceof Symbol)) {
        i = -786431;
      }
      else {
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        i = 0;
      }
      break;
    case 11:
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      i = 0;
      break;
    case 12:
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      i = 0;
      break;
    case 13:
      // processException is only matched for a Throwable, although apply1 itself passes the value
      // on as a plain Object.
      if (!(value1 instanceof Throwable)) {
        i = -786431;
      }
      else {
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        i = 0;
      }
      break;
    default:
      i = super.match1(proc, value1, context);
    }
    return i;
  }

  /**
   * Runs two-argument procedures. Selectors 3, 4 and 7 cast the first argument to Symbol, and the
   * others pass both values through unchanged.
   */
  public Object apply2 (ModuleMethod method, Object value1, Object value2)
  {
    try {
      Object result;
      switch (method.selector) {
      case 3: {
        Symbol symbol;
          try {
            symbol = (Symbol) value1;
          }
          catch (ClassCastException e) {
            throw new WrongType(e, "add-to-form-environment", 1, value1);
          }
        this.mainForm.addToFormEnvironment(symbol, value2);
        result = Values.empty;
        break;
      }
      case 4: {
        Symbol symbol;
          try {
            symbol = (Symbol) value1;
          }
          catch (ClassCastException e) {
            throw new WrongType(e, "lookup-in-form-environment", 1, value1);
          }
        // The second value is the caller's default, returned instead of false when the symbol is
        // not bound.
        result = this.mainForm.lookupInFormEnvironment(symbol, value2);
        break;
      }
      case 7: {
        Symbol symbol;
          try {
            symbol = (Symbol) value1;
          }
          catch (ClassCastException e) {
            throw new WrongType(e, "add-to-global-var-environment", 1, value1);
          }
        this.mainForm.addToGlobalVarEnvironment(symbol, value2);
        result = Values.empty;
        break;
      }
      case 8:
        this.mainForm.addToEvents(value1, value2);
        result = Values.empty;
        break;
      case 10:
        this.mainForm.addToGlobalVars(value1, value2);
        result = Values.empty;
        break;
      case 16:
        result = this.mainForm.lookupHandler(value1, value2);
        break;
      default:
        result = super.apply2(method, value1, value2);
      }
      return result;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Follows the same protocol as match1, storing both values and setting pc to 2. Only the
   * Symbol-keyed selectors 3, 4 and 7 can reject an argument, and they check only the first one.
   */
  public int match2 (ModuleMethod proc, Object value1, Object value2, CallContext context)
  {
    int i;
    switch (proc.selector) {
    case 3:
      if (!(value1 instanceof Symbol)) {
        i = -786431;
      }
      else {
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        i = 0;
      }
      break;
    case 4:
      if (!(value1 instanceof Symbol)) {
        i = -786431;
      }
      else {
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        i = 0;
      }
      break;
    case 7:
      if (!(value1 instanceof Symbol)) {
        i = -786431;
      }
      else {
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        i = 0;
      }
      break;
    case 8:
      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      i = 0;
      break;
    case 10:
      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      i = 0;
      break;
    case 16:
      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      i = 0;
      break;
    default:
      i = super.match2(proc, value1, value2, context);
    }
    return i;
  }

  /**
   * Runs four-argument procedures: component registration (9) and the two event dispatchers (14,
   * 15). Each argument is cast separately so that a WrongType reports which position failed.
   */
  public Object apply4 (ModuleMethod method, Object value1, Object value2, Object value3, Object value4)
  {
    try {
      Object result;
      switch (method.selector) {
      case 9:
        this.mainForm.addToComponents(value1, value2, value3, value4);
        result = Values.empty;
        break;
      case 14: {
        Component component;
          try {
            component = (Component) value1;
          }
          catch (ClassCastException e) {
            throw new WrongType(e, "dispatchEvent", 1, value1);
          }
        String componentName;
          try {
            componentName = (String) value2;
          }
          catch (ClassCastException e) {
            throw new WrongType(e, "dispatchEvent", 2, value2);
          }
        String eventName;
          try {
            eventName = (String) value3;
          }
          catch (ClassCastException e) {
            throw new WrongType(e, "dispatchEvent", 3, value3);
          }
        Object[] args;
          try {
            args = (Object[]) value4;
          }
          catch (ClassCastException e) {
            throw new WrongType(e, "dispatchEvent", 4, value4);
          }
        result = (this.mainForm.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE);
        break;
      }
      case 15: {
        Component component;
          try {
            component = (Component) value1;
          }
          catch (ClassCastException e) {
            throw new WrongType(e, "dispatchGenericEvent", 1, value1);
          }
        String eventName;
          try {
            eventName = (String) value2;
          }
          catch (ClassCastException e) {
            throw new WrongType(e, "dispatchGenericEvent", 2, value2);
          }
        boolean notAlreadyHandled;
          try {
            // The flag follows Scheme truth. Only Boolean.FALSE is false, so null or any other
            // object counts as true, and this comparison cannot throw.
            notAlreadyHandled = (value3 != Boolean.FALSE);
          }
          catch (ClassCastException e) {
            throw new WrongType(e, "dispatchGenericEvent", 3, value3);
          }
        Object[] args;
          try {
            args = (Object[]) value4;
          }
          catch (ClassCastException e) {
            throw new WrongType(e, "dispatchGenericEvent", 4, value4);
          }
        this.mainForm.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
        result = Values.empty;
        break;
      }
      default:
        result = super.apply4(method, value1, value2, value3, value4);
      }
      return result;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }


  /**
   * Checks the arguments left to right and stops at the first mismatch, returning a different code
   * for each failing position. Values already checked stay stored in context, but proc and pc are
   * set only when every check passes.
   */
  public int match4 (ModuleMethod proc, Object value1, Object value2, Object value3, Object value4, CallContext context)
  {
    int i;
    switch (proc.selector) {
    case 9:
      context.value1 = value1;
      context.value2 = value2;
      context.value3 = value3;
      context.value4 = value4;
      context.proc = proc;
      context.pc = 4;
      i = 0;
      break;
    case 14:
      if (!(value1 instanceof Component)) {
        i = -786431;
      }
      else {
        context.value1 = value1;
        if (!(value2 instanceof String)) {
          i = -786430;
        }
        else {
          context.value2 = value2;
          if (!(value3 instanceof String)) {
            i = -786429;
          }
          else {
            context.value3 = value3;
            if (!(value4 instanceof Object[])) {
              i = -786428;
            }
            else {
              context.value4 = value4;
              context.proc = proc;
              context.pc = 4;
              i = 0;
            }
          }
        }
      }
      break;
    case 15:
      if (!(value1 instanceof Component)) {
        i = -786431;
      }
      else {
        context.value1 = value1;
        if (!(value2 instanceof String)) {
          i = -786430;
        }
        else {
          context.value2 = value2;
          // The flag takes any value: apply4 reads it by Scheme truthiness.
          if (1 == 0) {
            i = -786429;
          }
          else {
            context.value3 = value3;
            if (!(value4 instanceof Object[])) {
              i = -786428;
            }               else {
              context.value4 = value4;
              context.proc = proc;
              context.pc = 4;
              i = 0;
            }
          }
        }
      }
      break;
    default:
      i = super.match4(proc, value1, value2, value3, value4, context);
    }
    return i;
  }

  /**
   * Runs zero-argument procedures: the null-value thunk, form definition, form property setup, the
   * BackPressed handler and the two web viewer property thunks. Unlike the other applyN methods,
   * it declares Throwable instead of wrapping it.
   */
  public Object apply0 (ModuleMethod method)
    throws Throwable
  {
    Object result;
    switch (method.selector) {
    case 17:
      result = facebook01.nullValue();
      break;
    case 18:
      this.mainForm.$define();
      result = Values.empty;
      break;
    case 19:
      result = facebook01.setFormProperties();
      break;
    case 20:
      result = this.mainForm.facebook01$BackPressed();
      break;
    case 21:
      result = facebook01.setHomeUrlRepl();
      break;
    case 22:
      result = facebook01.setHomeUrl();
      break;
    default:
      result = super.apply0(method);
    }
    return result;
  }


  /**
   * These selectors take no arguments, so there is nothing to check; each one matches with pc 0
   * and returns 0.
   */
  public int match0 (ModuleMethod proc, CallContext context)
  {
    int i;
    switch (proc.selector) {
    case 17:
      context.proc = proc;
      context.pc = 0;
      i = 0;
      break;
    case 18:
      context.proc = proc;
      context.pc = 0;
      i = 0;
      break;
    case 19:
      context.proc = proc;
      context.pc = 0;
      i = 0;
      break;
    case 20:
      context.proc = proc;
      context.pc = 0;
      i = 0;
      break;
    case 21:
      context.proc = proc;
      context.pc = 0;
      i = 0;
      break;
    case 22:
      context.proc = proc;
      context.pc = 0;
      i = 0;
      break;
    default:
      i = super.match0(proc, context);
    }
    return i;
  }

  /**
   * Throws the given throwable without a checked-exception declaration by casting it to an
   * inferred type parameter. The declared RuntimeException return type lets callers write throw
   * rethrow$(...), although the method never returns.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
