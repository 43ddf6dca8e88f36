// stubs/: a working replacement of Kawa's gnu.expr.Language, written from the screens' calls.
package gnu.expr;

/** A language the runtime evaluates; setDefaults makes one the current language. */
public class Language {
  private static Language current;

  public static void setDefaults(Language language) {
    current = language;
  }
}
