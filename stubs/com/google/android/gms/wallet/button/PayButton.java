// Stand-in for Google Pay's PayButton (play-services-wallet, which no registry here serves): a
// plain button drawn from its options, its word from the type (1 Buy to 7 Subscribe, else plain),
// dark (1) or light (2) by the theme, with the corner radius.
package com.google.android.gms.wallet.button;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

public class PayButton extends Button {
    private static final String[] WORDS = {"Buy", "Book", "Checkout", "Donate", "Order", "Pay", "Subscribe"};

    private boolean initialized = false;

    public PayButton(Context context) {
        this(context, null);
    }

    public PayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(ButtonOptions options) {
        if (initialized) {
            throw new IllegalStateException("PayButton is already initialized");
        }
        initialized = true;
        int type = options.buttonType;
        boolean dark = options.buttonTheme != 2;
        setText(type >= 1 && type <= WORDS.length ? WORDS[type - 1] + " with Google Pay" : "Google Pay");
        setTextColor(dark ? Color.WHITE : Color.BLACK);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(dark ? Color.BLACK : Color.WHITE);
        shape.setCornerRadius(options.cornerRadius);
        setBackground(shape);
    }
}
