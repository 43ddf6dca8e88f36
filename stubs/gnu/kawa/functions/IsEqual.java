// stubs/: a working replacement of Kawa's gnu.kawa.functions.IsEqual, written from the screens'
// calls.
package gnu.kawa.functions;

import java.util.Objects;

/** Scheme's equal?: strings by their text, anything else by equals. */
public class IsEqual {
  public static boolean apply(Object a, Object b) {
    if (a instanceof CharSequence && b instanceof CharSequence) {
      return a.toString().equals(b.toString());
    }
    return Objects.equals(a, b);
  }
}
