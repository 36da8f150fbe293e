/*
 * Wraps a Google Pay PayButton in a FrameLayout and rebuilds that button whenever its click
 * handler, type, theme or corner radius changes. Each of those setters calls reDraw, which swaps
 * out the child for a new PayButton built from the current values. The view starts hidden, and a
 * caller such as MFGooglePayHelper sets it visible and assigns the click handler. Every layout
 * request also posts a re-measure and re-layout at the current bounds, so each newly added child
 * gets sized.
 */
package com.cybefen.sdk.views.embeddedpayment.googlepay

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.wallet.button.ButtonOptions
import com.google.android.gms.wallet.button.PayButton
import com.google.gson.Gson
import com.cybefen.sdk.entity.googlepay.GooglePayRequest

public class MFGooglePayButton(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Read only when the inner button is tapped, so a null value makes taps do nothing.
     */
    public var onClickListener: (() -> Unit)? = null
        set(value) {
            field = value
            reDraw()
        }
    public var type = 6
        set(value) {
            field = value
            reDraw()
        }
    public var theme = 1
        set(value) {
            field = value
            reDraw()
        }
    public var cornerRadius = 10
        set(value) {
            field = value
            reDraw()
        }

    public var button: PayButton? = null
    /**
     * Measures with EXACTLY specs of the current width and height, then lays out at the current
     * edges, so the child PayButton is sized to this frame.
     */
    private val mLayoutRunnable: Runnable

    init {
        // This must be assigned before reDraw below, because addView calls requestLayout, which
        // posts this runnable.
        mLayoutRunnable = Runnable {
            measure(
                MeasureSpec.makeMeasureSpec(
                    width, MeasureSpec.EXACTLY
                ), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            )
            layout(left, top, right, bottom)
        }

        reDraw()
        // The button is built here but stays hidden until a caller makes it visible.
        visibility = View.GONE
    }

    private fun initializeGooglePayButton(): PayButton {
        val payButton = PayButton(context)

        // Placeholder request: only its allowed payment methods are needed to render the button
        val googlePayRequest = GooglePayRequest("", "", "", "", "")

        val options = ButtonOptions.newBuilder()
            .setAllowedPaymentMethods(Gson().toJson(googlePayRequest.allowedPaymentMethods))
            .setButtonType(type)
            .setButtonTheme(theme)
            .setCornerRadius(cornerRadius)
            .build()

        payButton.initialize(options)

        // The lambda looks up onClickListener on each tap, so the handler that is current at tap
        // time runs.
        payButton.setOnClickListener {
            onClickListener?.invoke()
        }

        return payButton
    }

    private fun reDraw() {
        // Removing the old child first keeps at most one PayButton in the frame after each
        // rebuild.
        button?.let { removeView(it) }

        this.button = initializeGooglePayButton()

        addView(button)
    }

    override fun requestLayout() {
        super.requestLayout()
        post(mLayoutRunnable)
    }
}
