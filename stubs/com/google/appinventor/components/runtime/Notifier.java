// Stand-in for App Inventor's Notifier: choice dialogs in the colours it is given.
package com.google.appinventor.components.runtime;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

public class Notifier implements Component
{
  private final Form form;
  /**
   * Here the two colours style the choose dialog, while App Inventor applies Notifier's
   * BackgroundColor and TextColor to alerts, not dialogs.
   */
  private int backgroundColor, textColor;

  public Notifier(Form container)
  {
    form = container;
  }

  public void BackgroundColor(int argb)
  {
    backgroundColor = argb;
  }

  public void TextColor(int argb)
  {
    textColor = argb;
  }

  /**
   * Here cancelable only allows dismissing the dialog; in App Inventor a true flag adds a third
   * Cancel button.
   */
  public void ShowChooseDialog(String message, String title, String button1Text, String button2Text, boolean cancelable)
  {
    new AlertDialog.Builder(form)
        .setTitle(colored(title))
        .setMessage(colored(message))
        .setCancelable(cancelable)
        .setPositiveButton(button1Text, (dialog, which) -> EventDispatcher.dispatchEvent(this, "AfterChoosing", button1Text))
        .setNegativeButton(button2Text, (dialog, which) -> EventDispatcher.dispatchEvent(this, "AfterChoosing", button2Text))
        .show()
        .getWindow().setBackgroundDrawable(new ColorDrawable(backgroundColor));
  }

  private CharSequence colored(String text)
  {
    SpannableString span = new SpannableString(text);
    span.setSpan(new ForegroundColorSpan(textColor), 0, text.length(), 0);
    return span;
  }
}
