// stubs/: a plain stand-in of App Inventor's component runtime, written from the screens' calls.
package com.google.appinventor.components.runtime;

import android.webkit.WebView;

/** A web view placed in its screen. */
public class WebViewer implements Component {
  private final Form form;
  private final WebView view;

  public WebViewer(ComponentContainer container) {
    form = container.$form();
    view = new WebView(form);
    container.$add(view);
  }

  /** Loads the page. */
  public void HomeUrl(String url) {
    view.loadUrl(url);
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return form;
  }
}
