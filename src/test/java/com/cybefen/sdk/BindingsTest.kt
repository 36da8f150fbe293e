/*
 * Checks under Robolectric that the generated binding for the Google Pay custom button layout
 * inflates with a set-up activity's inflater and yields its googlePayButtonWithMF view.
 */
package com.cybefen.sdk

import android.app.Activity
import android.view.LayoutInflater
import com.cybefen.sdk.databinding.GooglepayCustomButtonBinding
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingsTest {

    @Test
    fun googlePayButtonBindingInflatesItsLayout() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val binding = GooglepayCustomButtonBinding.inflate(LayoutInflater.from(activity))
        assertNotNull(binding.googlePayButtonWithMF)
    }
}
