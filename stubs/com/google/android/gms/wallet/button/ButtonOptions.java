// Stand-in for Google Pay's ButtonOptions (play-services-wallet, which no registry here serves).
package com.google.android.gms.wallet.button;

/**
 * Unlike the real ButtonOptions, the allowed payment methods are dropped; only type, theme and
 * corner radius are kept.
 */
public final class ButtonOptions {
    int buttonType = 1;
    int buttonTheme = 1;
    int cornerRadius = 0;

    private ButtonOptions() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final ButtonOptions options = new ButtonOptions();

        public Builder setAllowedPaymentMethods(String allowedPaymentMethods) {
            return this;
        }

        public Builder setButtonType(int buttonType) {
            options.buttonType = buttonType;
            return this;
        }

        public Builder setButtonTheme(int buttonTheme) {
            options.buttonTheme = buttonTheme;
            return this;
        }

        public Builder setCornerRadius(int cornerRadius) {
            options.cornerRadius = cornerRadius;
            return this;
        }

        public ButtonOptions build() {
            return options;
        }
    }
}
