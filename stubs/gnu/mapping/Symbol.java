// stubs/: a working replacement of Kawa's gnu.mapping.Symbol (the Scheme runtime the screens were
// compiled against), written from the screens' calls.
package gnu.mapping;

/** A Scheme symbol: a name, shown as itself. */
public abstract class Symbol {
  final String name;

  Symbol(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    return name;
  }
}
