// stubs/: a working replacement of Kawa's gnu.kawa.functions.GetNamedPart, written from the
// screens' calls.
package gnu.kawa.functions;

import gnu.kawa.reflect.Invoke;
import gnu.mapping.Procedure;

/** object:name, which gives a procedure that calls that object's method of that name. */
public class GetNamedPart {
  public static final Procedure getNamedPart = new Procedure() {
    @Override
    public Object apply2(Object object, Object name) {
      return new Procedure() {
        @Override
        public Object applyN(Object[] args) throws Throwable {
          return Invoke.invokeMethod(object, name.toString(), args);
        }
      };
    }
  };
}
