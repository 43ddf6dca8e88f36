// stubs/: a plain stand-in of App Inventor's component runtime (the framework the screens run in),
// written from the screens' calls.
package com.google.appinventor.components.runtime;

/** A part of a screen that raises events. */
public interface Component {
  /** The screen whose dispatchEvent this component's events are offered to. */
  HandlesEventDispatching getDispatchDelegate();
}
