// Stand-in for App Inventor's WebViewer: an Android WebView filling the form's layout.
package com.google.appinventor.components.runtime;

import android.webkit.WebViewClient;

public class WebViewer implements Component
{
  private final android.webkit.WebView view;
  private String homeUrl = "";

  public WebViewer(Form container)
  {
    view = new android.webkit.WebView(container);
    // Links open inside the view.
    view.setWebViewClient(new WebViewClient());
    container.layout.addView(view);
  }

  public void HomeUrl(String url)
  {
    homeUrl = url;
  }

  public void GoHome()
  {
    view.loadUrl(homeUrl);
  }

  public void GoBack()
  {
    view.goBack();
  }

  public void GoForward()
  {
    view.goForward();
  }

  public boolean CanGoBack()
  {
    return view.canGoBack();
  }

  public void Reload()
  {
    view.reload();
  }

  public void ClearCaches()
  {
    view.clearCache(true);
  }
}
