/*
 * Inflates or wraps the googlepay_custom_button layout and exposes its RelativeLayout root and the
 * PayButton inside it as typed fields. Both inflate overloads end in bind, which looks up the
 * button and throws if the layout lacks it.
 */
package com.cybefen.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.wallet.button.PayButton;
import com.cybefen.sdk.R;

public final class GooglepayCustomButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PayButton googlePayButtonWithMF;

  private GooglepayCustomButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull PayButton googlePayButtonWithMF) {
    this.rootView = rootView;
    this.googlePayButtonWithMF = googlePayButtonWithMF;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GooglepayCustomButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GooglepayCustomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params. Attaching
    // happens by hand below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.googlepay_custom_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GooglepayCustomButtonBinding bind(@NonNull View rootView) {
    int id;
    // If a lookup fails, the code breaks out of this labelled block with id still holding the
    // missing view's ID, so the code after the block can name it in the error.
    missingId: {
      id = R.id.googlePayButtonWithMF;
      PayButton googlePayButtonWithMF = ViewBindings.findChildViewById(rootView, id);
      if (googlePayButtonWithMF == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a root of any other type throws
      // ClassCastException here instead of reaching the missing-ID message.
      return new GooglepayCustomButtonBinding((RelativeLayout) rootView, googlePayButtonWithMF);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
