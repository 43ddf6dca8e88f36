// stubs/: a plain stand-in of App Inventor's companion (the REPL), which is not rebuilt: its error
// channel only goes to the log.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

/** The companion's error channel. */
public class RetValManager {
  public static void sendError(String error) {
    Log.e("RetValManager", String.valueOf(error));
  }
}
