// Stand-in for the app's floating action button extension: a button floating at the bottom right
// corner of the form's layout, stacked above the ones made before it.
package com.google.appinventor.components.runtime;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

public class FloatingActionButton implements Component
{
  private final Button button;

  public FloatingActionButton(Form container)
  {
    button = new Button(container);
    int below = 0;
    for (int i = 0; i < container.layout.getChildCount(); i++) {
      below += container.layout.getChildAt(i) instanceof Button ? 1 : 0;
    }
    float dp = container.getResources().getDisplayMetrics().density;
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, (int) (48 * dp), Gravity.BOTTOM | Gravity.END);
    params.setMargins(0, 0, (int) (8 * dp), (int) ((8 + 56 * below) * dp));
    container.layout.addView(button, params);
    button.setOnClickListener(view -> EventDispatcher.dispatchEvent(this, "Click"));
  }

  public void Text(String text)
  {
    button.setText(text);
  }

  /** A tint keeps the pressed state showing. */
  public void BackgroundColor(int argb)
  {
    button.setBackgroundTintList(ColorStateList.valueOf(argb));
    button.setTextColor(Color.luminance(argb) > 0.5 ? Color.BLACK : Color.WHITE);
  }
}
