// stubs/: a working replacement of Kawa's gnu.mapping.Values, written from the screens' calls.
package gnu.mapping;

import gnu.lists.Consumer;

/** Multiple results; the only one used here is empty, the result of a procedure with none. */
public class Values {
  public static final Values empty = new Values();

  private Values() {
  }

  /** Writes a result to the consumer: a single value as itself, empty as nothing. */
  public static void writeValues(Object value, Consumer out) {
    if (!(value instanceof Values)) {
      out.writeObject(value);
    }
  }
}
