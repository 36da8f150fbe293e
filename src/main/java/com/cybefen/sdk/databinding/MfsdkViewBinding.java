/*
 * Inflates or wraps the mfsdk_view layout and exposes its LinearLayout root plus the app bar,
 * toolbar, swipe-to-refresh container and WebView as typed fields. Both inflate overloads end in
 * bind, which resolves each child in a fixed order and stops at the first one that is absent. A
 * binding is built only when all four children are found.
 */
package com.cybefen.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.cybefen.sdk.R;

public final class MfsdkViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
    public final Toolbar toolbar;

  @NonNull
  public final WebView webViewMfsdk;

  private MfsdkViewBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull Toolbar toolbar,
      @NonNull WebView webViewMfsdk) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.swipeToRefresh = swipeToRefresh;
    this.toolbar = toolbar;
    this.webViewMfsdk = webViewMfsdk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MfsdkViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MfsdkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and calling addView separately means parent's layout params
    // still shape the inflated view, while bind receives the inflated root rather than parent.
    View root = inflater.inflate(R.layout.mfsdk_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MfsdkViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so a break leaves id naming the first missing
    // view. For example, if appBar and toolbar are both absent, appBar is reported, because the
    // block exits at its check and never reaches the toolbar lookup.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView_mfsdk;
      WebView webViewMfsdk = ViewBindings.findChildViewById(rootView, id);
      if (webViewMfsdk == null) {
        break missingId;
      }

      return new MfsdkViewBinding((LinearLayout) rootView, appBar, swipeToRefresh, toolbar,
          webViewMfsdk);
    }
    // getResourceName turns the numeric ID into its package:type/name form, which gives the
    // exception message a readable name for the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
