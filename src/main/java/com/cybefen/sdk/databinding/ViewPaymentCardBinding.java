/*
 * Inflates or wraps the view_payment_card layout and exposes its ConstraintLayout root together
 * with an NFC flag icon, an NFC scanning progress bar, a transparent backing view and a WebView.
 * Both inflate overloads end in bind, which checks four children in order and throws on the first
 * one that is absent. llEmbeddedPaymentLayout is the root itself, so that field and getRoot return
 * the same object.
 */
package com.cybefen.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybefen.sdk.R;

public final class ViewPaymentCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icNFCFlag;

  @NonNull
  public final ProgressBar icNFCScanningProgress;

  @NonNull
  public final ConstraintLayout llEmbeddedPaymentLayout;

  @NonNull
  public final View viewNFCTransparentBack;

  @NonNull
  public final WebView webViewCardView;

  private ViewPaymentCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icNFCFlag, @NonNull ProgressBar icNFCScanningProgress,
      @NonNull ConstraintLayout llEmbeddedPaymentLayout, @NonNull View viewNFCTransparentBack,
      @NonNull WebView webViewCardView) {
    this.rootView = rootView;
    this.icNFCFlag = icNFCFlag;
    this.icNFCScanningProgress = icNFCScanningProgress;
    this.llEmbeddedPaymentLayout = llEmbeddedPaymentLayout;
    this.viewNFCTransparentBack = viewNFCTransparentBack;
    this.webViewCardView = webViewCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view by hand keeps bind working on the
    // layout's root rather than on parent.
    View root = inflater.inflate(R.layout.view_payment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentCardBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break from this block leaves it pointing at the view
    // that was not found.
    missingId: {
      id = R.id.icNFCFlag;
      AppCompatImageView icNFCFlag = ViewBindings.findChildViewById(rootView, id);
      if (icNFCFlag == null) {
        break missingId;
      }

      id = R.id.icNFCScanningProgress;
      ProgressBar icNFCScanningProgress = ViewBindings.findChildViewById(rootView, id);
      if (icNFCScanningProgress == null) {
        break missingId;
      }

      // The root view itself serves as the embedded payment layout
      ConstraintLayout llEmbeddedPaymentLayout = (ConstraintLayout) rootView;

      // Lookups resume after the root cast. If the root is not a ConstraintLayout, that cast
      // throws ClassCastException and the missing-ID path is never reached.
      id = R.id.viewNFCTransparentBack;
      View viewNFCTransparentBack = ViewBindings.findChildViewById(rootView, id);
      if (viewNFCTransparentBack == null) {
        break missingId;
      }

      id = R.id.webView_cardView;
      WebView webViewCardView = ViewBindings.findChildViewById(rootView, id);
      if (webViewCardView == null) {
        break missingId;
      }

      return new ViewPaymentCardBinding((ConstraintLayout) rootView, icNFCFlag,
          icNFCScanningProgress, llEmbeddedPaymentLayout, viewNFCTransparentBack, webViewCardView);
    }
    // Reached only through a break; the resource name of the missing ID goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
