// stubs/: a plain stand-in of App Inventor's component runtime, written from Screen1's calls.
package com.google.appinventor.components.runtime;

/** A button placed in its screen; a click raises its Click event. */
public class Button implements Component {
  private final Form form;
  private final android.widget.Button view;

  public Button(ComponentContainer container) {
    form = container.$form();
    view = new android.widget.Button(form);
    view.setOnClickListener(clicked -> Click());
    container.$add(view);
  }

  public void Text(String text) {
    view.setText(text);
  }

  public void Click() {
    EventDispatcher.dispatchEvent(this, "Click");
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return form;
  }
}
