// stubs/: a plain stand-in of Kawa's gnu.expr.ModuleInfo, written from the screens' calls.
package gnu.expr;

/** Kawa's table of loaded modules; nothing in this app looks a module up, so none is kept. */
public class ModuleInfo {
  public static void register(Object module) {
  }
}
