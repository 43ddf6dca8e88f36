// stubs/: a working replacement of Kawa's gnu.mapping.SimpleSymbol, written from the screens' calls.
package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;

/** A symbol that is one shared object for each name once it is resolved. */
public class SimpleSymbol extends Symbol {
  private static final ConcurrentHashMap<String, SimpleSymbol> table = new ConcurrentHashMap<>();

  public SimpleSymbol(String name) {
    super(name);
  }

  /** The shared symbol of this name: this one when the name was not resolved before. */
  public Object readResolve() {
    return table.computeIfAbsent(name, key -> this);
  }
}
