// stubs/: a working replacement of Kawa's gnu.mapping.WrongType, written from the screens' calls.
package gnu.mapping;

/** An argument of the wrong type given to a procedure. */
public class WrongType extends RuntimeException {
  public WrongType(ClassCastException cause, String procedure, int argument, Object value) {
    super("argument " + argument + " of " + procedure + " has the wrong type: " + value, cause);
  }
}
