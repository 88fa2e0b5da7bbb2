// Stand-in for App Inventor's Form: the screen's Activity, whose layout holds its components' views.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public abstract class Form extends Activity implements Component
{
  FrameLayout layout;

  @Override
  public void onCreate(Bundle icicle)
  {
    // This onCreate only makes a bare FrameLayout, shows it and calls $define; App Inventor's Form
    // does much more screen setup around defining it.
    super.onCreate(icicle);
    layout = new FrameLayout(this);
    setContentView(layout);
    $define();
  }

  public abstract void $define();

  public abstract boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

  @Override
  public void onBackPressed()
  {
    if (!EventDispatcher.dispatchEvent(this, "BackPressed")) {
      super.onBackPressed();
    }
  }

  public void Title(String title)
  {
    setTitle(title);
  }
}
