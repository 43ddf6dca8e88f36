// stubs/: a plain stand-in of App Inventor's component runtime, written from the screens' calls.
package com.google.appinventor.components.runtime;

/** A screen that takes the events its components raise. */
public interface HandlesEventDispatching {
  /** Offers an event under a name registered for it; true when a handler took it. */
  boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

  /** Offers an event to the generic handler of the component's class, if there is one. */
  void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args);
}
