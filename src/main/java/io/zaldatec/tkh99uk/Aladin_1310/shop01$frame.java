/*
 * Routes calls on the form's ModuleMethod objects to the matching methods of the shop01 instance
 * held in main, choosing the target by each method's selector number. For each arity (0, 1, 2 and
 * 4 arguments), a matchN method first checks the argument types. On success it stores the
 * arguments, the procedure and the argument count in the CallContext, and the matching applyN then
 * casts the arguments and calls the target. Selectors not listed here fall through to the
 * ModuleBody superclass. The numbers must agree with the ones the shop01 constructor gives each
 * ModuleMethod, and main must be set before any call arrives.
 */
package io.zaldatec.tkh99uk.Aladin_1310;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class shop01$frame extends ModuleBody
{
  /**
   * Target of every dispatch below. The shop01 constructor sets it right after creating this
   * frame; a call made before that would throw NullPointerException on the this.main dereference.
   */
  shop01 main;
  
  /**
   * Handles the zero-argument selectors. Selectors 17, 19, 21 and 22 are static thunks of shop01,
   * 18 builds the form through $define, and 20 is the BackPressed handler. Void targets return
   * Values.empty so the caller still receives a value.
   */
  @Override
  public Object apply0(ModuleMethod method)
    throws Throwable
  {
    switch (method.selector)
    {
    case 17: 
      return shop01.nullValue();
    case 18: 
      this.main.$define();
      return Values.empty;
    case 19: 
      return shop01.setFormProperties();
    case 20: 
      return this.main.shop01$BackPressed();
    case 21: 
      return shop01.setHomeUrlRepl();
    case 22: 
      return shop01.setHomeUrl();
    default: 
      return super.apply0(method);
    }
  }
  
  /**
   * Accepts each zero-argument selector that apply0 handles, with no checks because there are no
   * arguments; pc 0 records that nothing was stored. Any other selector is left to the superclass.
   */
  @Override
  public int match0(ModuleMethod proc, CallContext context)
  {
    switch (proc.selector)
    {
    case 17: 
    case 18: 
    case 19: 
    case 20: 
    case 21: 
    case 22: 
      context.proc = proc;
      context.pc = 0;
      return 0;
    default: 
      return super.match0(proc, context);
    }
  }
  
  /**
   * Dispatches one-argument calls. Selector 4 is the single-argument form of
   * lookup-in-form-environment, which falls back to Boolean.FALSE. Selector 6 boxes the Java
   * boolean so the result can be compared by identity against Boolean.FALSE, as the rest of this
   * code does.
   */
  @Override
  public Object apply1(ModuleMethod method, Object arg)
  {
    try
    {
      switch (method.selector)
      {
      case 1: 
        return this.main.getSimpleName(arg);
      case 2: 
        this.main.androidLogForm(arg);
        return Values.empty;
      case 4: 
      {
        Symbol symbol;
        // A failed cast becomes a WrongType error that carries the procedure name and argument
        // position 1, so the error names the procedure as it is called and not the Java method.
        try
        {
          symbol = (Symbol)arg;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "lookup-in-form-environment", 1, arg);
        }
        return this.main.lookupInFormEnvironment(symbol);
      }
      case 6: 
      {
        Symbol symbol;
        try
        {
          symbol = (Symbol)arg;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
        }
        return this.main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
      }
      case 11: 
        this.main.addToFormDoAfterCreation(arg);
        return Values.empty;
      case 12: 
        this.main.sendError(arg);
        return Values.empty;
      case 13: 
        this.main.processException(arg);
        return Values.empty;
      default: 
        return super.apply1(method, arg);
      }
    }
    catch (Throwable undeclared)
    {
      // rethrow$ lets checked exceptions from the targets leave this method unchanged, without
      // declaring or wrapping them.
      throw rethrow$(undeclared);
    }
  }
  
  /**
   * Makes the same type checks as apply1, but before the call. Selectors 4 and 6 need a Symbol and
   * 13 needs a Throwable; the others accept any value. An accepted argument goes into
   * context.value1 with pc 1. A rejected one returns a negative code and writes nothing to the
   * context. For selector 13 this check is stricter than apply1, which passes the argument on
   * without a cast.
   */
  @Override
  public int match1(ModuleMethod proc, Object value1, CallContext context)
  {
    switch (proc.selector)
    {
    case 1: 
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      return 0;
    case 2: 
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      return 0;
    case 4: 
      if ((value1 instanceof Symbol))
      {
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        return 0;
      }
      return -786431;
    case 6: 
      if ((value1 instanceof Symbol))
      {
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        return 0;
      }
      return -786431;
    case 11: 
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      return 0;
    case 12: 
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      return 0;
    case 13: 
      if ((value1 instanceof Throwable))
      {
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        return 0;
      }
      return -786431;
    }
    return super.match1(proc, value1, context);
  }
  
  /**
   * Two-argument calls. Only the first argument is cast, and only where the target wants a Symbol
   * (selectors 3, 4 and 7); the second argument is passed on as is. Selector 4 here is
   * lookup-in-form-environment with an explicit default, and it shares its selector with the
   * one-argument form in apply1.
   */
  @Override
  public Object apply2(ModuleMethod method, Object arg1, Object arg2)
  {
    try
    {
      switch (method.selector)
      {
      case 3: 
      {
        Symbol symbol;
        try
        {
          symbol = (Symbol)arg1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "add-to-form-environment", 1, arg1);
        }
        this.main.addToFormEnvironment(symbol, arg2);
        return Values.empty;
      }
      case 4: 
      {
        Symbol symbol;
        try
        {
          symbol = (Symbol)arg1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
        }
        return this.main.lookupInFormEnvironment(symbol, arg2);
      }
      case 7: 
      {
        Symbol symbol;
        try
        {
          symbol = (Symbol)arg1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
        }
        this.main.addToGlobalVarEnvironment(symbol, arg2);
        return Values.empty;
      }
      case 8: 
        this.main.addToEvents(arg1, arg2);
        return Values.empty;
      case 10: 
        this.main.addToGlobalVars(arg1, arg2);
        return Values.empty;
      case 16: 
        return this.main.lookupHandler(arg1, arg2);
      default: 
        return super.apply2(method, arg1, arg2);
      }
    }
    catch (Throwable undeclared)
    {
      throw rethrow$(undeclared);
    }
  }
  
  /**
   * Same pattern as match1, with pc 2. Selectors 3, 4 and 7 reject a non-Symbol first argument
   * before any context field is written; the second argument is never checked.
   */
  @Override
  public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context)
  {
    switch (proc.selector)
    {
    case 3: 
      if ((value1 instanceof Symbol))
      {
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        return 0;
      }
      return -786431;
    case 4: 
      if ((value1 instanceof Symbol))
      {
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        return 0;
      }
      return -786431;
    case 7: 
      if ((value1 instanceof Symbol))
      {
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        return 0;
      }
      return -786431;
    case 8: 
      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      return 0;
    case 10: 
      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      return 0;
    case 16: 
      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      return 0;
    }
    return super.match2(proc, value1, value2, context);
  }
  
  /**
   * Four-argument calls. Selector 9 queues a component, and 14 and 15 are the two event entry
   * points. For 14 and 15 each argument is cast in order, so the first bad one decides which
   * position the WrongType error reports; for example, a valid Component with a non-String name
   * reports position 2.
   */
  @Override
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4)
  {
    try
    {
      switch (method.selector)
      {
      case 9: 
        this.main.addToComponents(arg1, arg2, arg3, arg4);
        return Values.empty;
      case 14: 
      {
        Component component;
        try
        {
          component = (Component)arg1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchEvent", 1, arg1);
        }
        String componentName;
        try
        {
          componentName = (String)arg2;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchEvent", 2, arg2);
        }
        String eventName;
        try
        {
          eventName = (String)arg3;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchEvent", 3, arg3);
        }
        Object[] args;
        try
        {
          args = (Object[])arg4;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchEvent", 4, arg4);
        }
        return this.main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
      }
      case 15: 
      {
        Component component;
        try
        {
          component = (Component)arg1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
        }
        String eventName;
        try
        {
          eventName = (String)arg2;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
        }
        // Uses Scheme truthiness: only the Boolean.FALSE object counts as false. A null, or a
        // separately allocated Boolean holding false, therefore yields true.
        boolean notAlreadyHandled = arg3 != Boolean.FALSE;
        Object[] args;
        try
        {
          args = (Object[])arg4;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
        }
        this.main.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
        return Values.empty;
      }
      default: 
        return super.apply4(method, arg1, arg2, arg3, arg4);
      }
    }
    catch (Throwable undeclared)
    {
      throw rethrow$(undeclared);
    }
  }
  
  /**
   * Checks the arguments left to right and writes each one into the context as it passes. A
   * rejected call can therefore leave earlier valueN fields set, while proc and pc stay untouched
   * until all four pass. Each failing position returns its own negative code.
   */
  @Override
  public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4, CallContext context)
  {
    switch (proc.selector)
    {
    // Selector 9 stores all four arguments unchecked, because addToComponents takes plain Objects.
    case 9: 
      context.value1 = value1;
      context.value2 = value2;
      context.value3 = value3;
      context.value4 = value4;
      context.proc = proc;
      context.pc = 4;
      return 0;
    case 14: 
      if ((value1 instanceof Component))
      {
        context.value1 = value1;
        if ((value2 instanceof String))
        {
          context.value2 = value2;
          if ((value3 instanceof String))
          {
            context.value3 = value3;
            if ((value4 instanceof Object[]))
            {
              context.value4 = value4;
              context.proc = proc;
              context.pc = 4;
              return 0;
            }
            return -786428;
          }
          return -786429;
        }
        return -786430;
      }
      return -786431;
    case 15: 
      if ((value1 instanceof Component))
      {
        context.value1 = value1;
        if ((value2 instanceof String))
        {
          context.value2 = value2;
          // The flag takes any value: apply4 reads it by Scheme truthiness.
          int i = 1;
          if (i != 0)
          {
            context.value3 = value3;
            if ((value4 instanceof Object[]))
            {
              context.value4 = value4;
              context.proc = proc;
              context.pc = 4;
              return 0;
            }
            return -786428;
          }
          return -786429;
        }
        return -786430;
      }
      return -786431;
    }
    return super.match4(proc, value1, value2, value3, value4, context);
  }
  
  /**
   * Casts to the type parameter T. Generic erasure turns that cast into a cast to Throwable at
   * runtime, so any exception, checked or not, is rethrown unchanged. The declared
   * RuntimeException return type only lets callers write "throw rethrow$(...)" so the compiler
   * sees the branch end.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
