// stubs/: a plain stand-in of App Inventor's component runtime, written from the screens' calls.
package com.google.appinventor.components.runtime;

import android.view.View;

/** What a component is created in: it is placed in its screen's layout. */
public interface ComponentContainer {
  Form $form();

  void $add(View view);
}
