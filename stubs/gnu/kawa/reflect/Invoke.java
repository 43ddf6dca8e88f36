// stubs/: a working replacement of Kawa's gnu.kawa.reflect.Invoke, written from the screens' calls.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Calls into Java by name. */
public class Invoke {
  /** (make class-name argument): a new object of that class, built with that one argument. */
  public static final Procedure make = new Procedure() {
    @Override
    public Object apply2(Object className, Object argument) throws Throwable {
      for (Constructor<?> constructor : Class.forName(className.toString()).getConstructors()) {
        if (constructor.getParameterCount() == 1 && constructor.getParameterTypes()[0].isInstance(argument)) {
          try {
            return constructor.newInstance(argument);
          } catch (InvocationTargetException e) {
            throw e.getCause();
          }
        }
      }
      throw new IllegalArgumentException("no constructor of " + className + " takes " + argument);
    }
  };

  /** Calls the public method of that name that takes as many arguments as are given. */
  public static Object invokeMethod(Object object, String name, Object[] args) throws Throwable {
    for (Method method : object.getClass().getMethods()) {
      if (method.getName().equals(name) && method.getParameterCount() == args.length) {
        try {
          return method.invoke(object, args);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
      }
    }
    throw new IllegalArgumentException(object.getClass().getName() + " has no method " + name);
  }
}
