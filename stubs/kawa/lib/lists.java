// stubs/: a working replacement of Kawa's kawa.lib.lists, written from the screens' calls.
package kawa.lib;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;

/** cons, reverse, and the procedures car, cdr, cadr, caddr and cadddr. */
public class lists {
  public static final Procedure car = new Element(0);
  public static final Procedure cadr = new Element(1);
  public static final Procedure caddr = new Element(2);
  public static final Procedure cadddr = new Element(3);
  public static final Procedure cdr = new Procedure() {
    @Override
    public Object apply1(Object pair) {
      return ((Pair) pair).getCdr();
    }
  };

  public static Pair cons(Object car, Object cdr) {
    return Pair.make(car, cdr);
  }

  /** A new list of the same elements in the other order. */
  public static LList reverse(LList list) {
    LList reversed = LList.Empty;
    for (Object rest = list; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
      reversed = cons(((Pair) rest).getCar(), reversed);
    }
    return reversed;
  }

  /** The element of a list at an index. */
  private static class Element extends Procedure {
    private final int index;

    Element(int index) {
      this.index = index;
    }

    @Override
    public Object apply1(Object list) {
      for (int i = 0; i < index; i++) {
        list = ((Pair) list).getCdr();
      }
      return ((Pair) list).getCar();
    }
  }
}
