/*
 * Routes calls of the form's Scheme-visible procedures to the Java methods of one menu01 instance.
 * Each ModuleMethod built in the menu01 constructor carries a selector number and points at this
 * frame. A matchN method checks the N arguments for that selector, stores them and the procedure
 * in the CallContext and returns 0. The matching applyN then casts the arguments and calls the
 * form, answering Values.empty for void methods and a shared Boolean for boolean ones. Selectors
 * not handled here fall through to ModuleBody's own methods, and apply1, apply2 and apply4 pass
 * any Throwable on unwrapped through rethrow.
 */
package io.zaldatec.tkh99uk.Aladin_1310;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

public class Menu01Frame extends ModuleBody
{
    /**
     * The form whose methods the selectors call; the menu01 constructor sets it right after
     * creating this frame. Selectors 18 and 20, and every selector handled in apply1, apply2 and
     * apply4, dereference it, so applying one of them before that assignment throws a
     * NullPointerException.
     */
    menu01 form;
    
    @Override
    public int match0(final ModuleMethod moduleMethod, final CallContext callContext) {
        switch (moduleMethod.selector) {
            // Selectors 17 to 22 are the zero-argument procedures, so a match here has no type
            // check that could fail and only records the procedure with an argument count of 0 in
            // pc.
            case 17: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            case 18: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            case 19: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            case 20: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            case 21: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            case 22: {
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            }
            // Selectors with no case here are left to ModuleBody's own match0.
            default: {
                return super.match0(moduleMethod, callContext);
            }
        }
    }
    
    /**
     * Runs the zero-argument procedures. Selectors 17, 19, 21 and 22 call static thunks of menu01
     * and work without the form field; 18 runs the form's $define and 20 its back-button handler,
     * both through the form field.
     */
    @Override
    public Object apply0(final ModuleMethod moduleMethod) throws Throwable {
        switch (moduleMethod.selector) {
            case 17: {
                // Selector 17 is the thunk that $define uses to give the *the-null-value* global
                // its value, which is Java null.
                return menu01.nullValue();
            }
            case 18: {
                // $define returns void, so the call answers Values.empty, the empty multiple-value
                // result.
                this.form.$define();
                return Values.empty;
            }
            case 19: {
                return menu01.setFormProperties();
            }
            case 20: {
                return this.form.menu01$BackPressed();
            }
            case 21: {
                return menu01.setWebViewerHomeUrlRepl();
            }
            case 22: {
                return menu01.setWebViewerHomeUrl();
            }
            default: {
                return super.apply0(moduleMethod);
            }
        }
    }
    
    @Override
    public int match1(final ModuleMethod moduleMethod, final Object value1, final CallContext callContext) {
        // Returns 0 on a match. A failed type check returns a non-zero code that rises by one per
        // argument position, as match4 shows.
        switch (moduleMethod.selector) {
            case 1: {
                callContext.value1 = value1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            }
            case 2: {
                callContext.value1 = value1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            }
            // Selector 4 appears both here and in match2, so lookup-in-form-environment accepts
            // either a symbol alone, with false as the default, or a symbol and an explicit
            // default value.
            case 4: {
                // A non-Symbol first argument is rejected before anything is stored, which is what
                // lets apply1 cast it to Symbol without a check.
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = value1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            }
            case 6: {
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = value1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            }
            case 11: {
                callContext.value1 = value1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            }
            case 12: {
                callContext.value1 = value1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            }
            case 13: {
                // Only a Throwable reaches processException through this procedure, although the
                // Java method itself accepts any Object.
                if (!(value1 instanceof Throwable)) {
                    return -786431;
                }
                callContext.value1 = value1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            }
            default: {
                return super.match1(moduleMethod, value1, callContext);
            }
        }
    }
    
    /**
     * The casts below rely on match1 having checked the types for the same selector. Calling
     * apply1 directly with a wrong type ends in a ClassCastException, which the catch passes on
     * unchanged.
     */
    @Override
    public Object apply1(final ModuleMethod moduleMethod, Object value1) {
        try {
            switch (moduleMethod.selector) {
                case 1: {
                    return this.form.getSimpleName(value1);
                }
                case 2: {
                    this.form.androidLogForm(value1);
                    return Values.empty;
                }
                case 4: {
                    return this.form.lookupInFormEnvironment((Symbol)value1);
                }
                case 6: {
                    // The result is boxed to the shared Boolean.TRUE or Boolean.FALSE because code
                    // in menu01 compares results with Boolean.FALSE by identity.
                    if (this.form.isBoundInFormEnvironment((Symbol)value1)) {
                        return Boolean.TRUE;
                    }
                    return Boolean.FALSE;
                }
                case 11: {
                    this.form.addToFormDoAfterCreation(value1);
                    return Values.empty;
                }
                case 12: {
                    this.form.sendError(value1);
                    return Values.empty;
                }
                case 13: {
                    this.form.processException(value1);
                    return Values.empty;
                }
                default: {
                    return super.apply1(moduleMethod, value1);
                }
            }
        }
        catch (Throwable t) {
            // rethrow lets a checked Throwable leave a method that doesn't declare it, so the
            // caller sees the original exception rather than a wrapper.
            throw rethrow(t);
        }
    }
    
    @Override
    public int match2(final ModuleMethod moduleMethod, final Object value1, final Object value2, final CallContext callContext) {
        switch (moduleMethod.selector) {
            // Selectors 3 and 7 require a Symbol key, matching the Symbol casts in apply2;
            // selectors 8, 10 and 16 accept any pair of values and cannot fail to match.
            case 3: {
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            }
            case 4: {
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            }
            case 7: {
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            }
            case 8: {
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            }
            case 10: {
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            }
            case 16: {
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            }
            default: {
                return super.match2(moduleMethod, value1, value2, callContext);
            }
        }
    }
    
    @Override
    public Object apply2(final ModuleMethod moduleMethod, Object value1, Object value2) {
        try {
            switch (moduleMethod.selector) {
                case 3: {
                    // Adding to the form environment or to the global variable environment returns
                    // nothing, so both cases answer Values.empty.
                    this.form.addToFormEnvironment((Symbol)value1, value2);
                    return Values.empty;
                }
                case 4: {
                    return this.form.lookupInFormEnvironment((Symbol)value1, value2);
                }
                case 7: {
                    this.form.addToGlobalVarEnvironment((Symbol)value1, value2);
                    return Values.empty;
                }
                case 8: {
                    this.form.addToEvents(value1, value2);
                    return Values.empty;
                }
                case 10: {
                    this.form.addToGlobalVars(value1, value2);
                    return Values.empty;
                }
                case 16: {
                    // Answers the procedure bound for this component and event in the form
                    // environment, or Boolean.FALSE when none is bound.
                    return this.form.lookupHandler(value1, value2);
                }
                default: {
                    return super.apply2(moduleMethod, value1, value2);
                }
            }
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    @Override
    public int match4(final ModuleMethod moduleMethod, final Object value1, final Object value2, final Object value3, final Object value4, final CallContext callContext) {
        switch (moduleMethod.selector) {
            // Selector 9 stores all four values without checks, since addToComponents takes plain
            // Objects and only conses them into a list.
            case 9: {
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.value3 = value3;
                callContext.value4 = value4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            }
            case 14: {
                // Each argument is checked and stored in turn, so a failure at a later position
                // returns that position's code while the earlier values stay written in
                // callContext.
                if (!(value1 instanceof Component)) {
                    return -786431;
                }
                callContext.value1 = value1;
                if (!(value2 instanceof String)) {
                    return -786430;
                }
                callContext.value2 = value2;
                if (!(value3 instanceof String)) {
                    return -786429;
                }
                callContext.value3 = value3;
                if (!(value4 instanceof Object[])) {
                    return -786428;
                }
                callContext.value4 = value4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            }
            case 15: {
                if (!(value1 instanceof Component)) {
                    return -786431;
                }
                callContext.value1 = value1;
                if (!(value2 instanceof String)) {
                    return -786430;
                }
                callContext.value2 = value2;
                // The flag takes any value: apply4 reads it by Scheme truthiness.
                callContext.value3 = value3;
                if (!(value4 instanceof Object[])) {
                    return -786428;
                }
                callContext.value4 = value4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            }
            default: {
                return super.match4(moduleMethod, value1, value2, value3, value4, callContext);
            }
        }
    }
    
    @Override
    public Object apply4(final ModuleMethod moduleMethod, Object value1, Object value2, Object value3, Object value4) {
        try {
            switch (moduleMethod.selector) {
                case 9: {
                    this.form.addToComponents(value1, value2, value3, value4);
                    return Values.empty;
                }
                case 14: {
                    // TRUE means the handler was found for the bound component and ran without
                    // throwing; every other outcome of dispatchEvent gives FALSE.
                    if (this.form.dispatchEvent((Component)value1, (String)value2, (String)value3, (Object[])value4)) {
                        return Boolean.TRUE;
                    }
                    return Boolean.FALSE;
                }
                case 15: {
                    // Only the Boolean.FALSE object maps to false: #f gives false, while #t, null
                    // or a string all give true, because the test compares identity.
                    this.form.dispatchGenericEvent((Component)value1, (String)value2, value3 != Boolean.FALSE, (Object[])value4);
                    return Values.empty;
                }
                default: {
                    return super.apply4(moduleMethod, value1, value2, value3, value4);
                }
            }
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    /**
     * Declared to return RuntimeException so callers can write throw rethrow(t). The cast to T is
     * erased at run time, so the original Throwable is thrown as it is, checked or not.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T)t;
    }
}
