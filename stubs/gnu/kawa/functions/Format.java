// stubs/: a working replacement of Kawa's gnu.kawa.functions.Format, written from the screens'
// calls.
package gnu.kawa.functions;

/** Scheme's format, with the directive the screens use: ~A shows the next argument. */
public class Format {
  /** args[0] is the format, the rest its arguments; the text starts at the given column. */
  public static String formatToString(int column, Object... args) {
    String format = args[0].toString();
    StringBuilder out = new StringBuilder();
    int next = 1;
    for (int i = 0; i < format.length(); i++) {
      char c = format.charAt(i);
      if (c == '~' && i + 1 < format.length() && Character.toUpperCase(format.charAt(i + 1)) == 'A') {
        out.append(args[next++]);
        i++;
      } else {
        out.append(c);
      }
    }
    return out.toString();
  }
}
