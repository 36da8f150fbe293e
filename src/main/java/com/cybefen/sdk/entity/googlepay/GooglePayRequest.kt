/*
 * Builds a Google Pay payment-data request and turns it into JSON with Gson. The five constructor
 * values are marked @Transient, so Gson leaves them out. They are used only while the object is
 * built, to fill transactionInfo and merchantInfo next to fixed card, tokenization and callback
 * settings. The nested data classes mirror the nested JSON objects, and SerializedName gives each
 * key. Callers build an instance and then call toJson.
 */
package com.cybefen.sdk.entity.googlepay

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.cybefen.sdk.enums.MFCountry

data class GooglePayRequest(
    @Transient @SerializedName("TotalPrice") val totalPrice: String,
    @Transient @SerializedName("MerchantId") val merchantId: String,
    @Transient @SerializedName("MerchantName") val merchantName: String,
    @Transient @SerializedName("CountryCode") val countryCode: String,
    @Transient @SerializedName("CurrencyIso") val currencyIso: String,
) {
    /**
     * Stays 0 because the setter is private and nothing in this class assigns it, so the JSON
     * always carries apiVersionMinor 0 with apiVersion 2.
     */
    @SerializedName("apiVersionMinor")
    var apiVersionMinor: Int = 0
        private set

    @SerializedName("apiVersion")
    val apiVersion: Int = 2

    /**
     * Offers one CARD method that allows PAN_ONLY and CRYPTOGRAM_3DS on three networks, tokenized
     * through a payment gateway whose gateway and gatewayMerchantId are the same string.
     */
    @SerializedName("allowedPaymentMethods")
    val allowedPaymentMethods: List<PaymentMethod> = listOf(
        PaymentMethod(
            "CARD",
            PaymentMethodParameters(
                listOf("PAN_ONLY", "CRYPTOGRAM_3DS"),
                listOf("AMEX", "MASTERCARD", "VISA")
            ),
            TokenizationSpecification(
                "PAYMENT_GATEWAY",
                TokenizationParameters("cybefen", "cybefen")
            )
        )
    )

    /**
     * Initializers run after the constructor values are set, so they can be read here. For
     * example, a countryCode equal to MFCountry.KUWAIT.code becomes "KW".
     */
    @SerializedName("transactionInfo")
    val transactionInfo: TransactionInfo =
        TransactionInfo(totalPrice, countryHelper(countryCode), currencyIso)

    /**
     * The display name gets a suffix: "Shop" becomes "Shop (Via CybeFen)".
     */
    @SerializedName("merchantInfo")
    val merchantInfo: MerchantInfo = MerchantInfo(
        merchantId,
        "$merchantName (Via CybeFen)",
        "file://"
    )

    @SerializedName("callbackIntents")
    val callbackIntents: List<String> = listOf("PAYMENT_AUTHORIZATION")

    // Maps known MFCountry codes to two-letter country codes; other values are returned unchanged.
    fun countryHelper(countryCode: String): String {
        // Checks run in order and the first match wins. Input that matches none of them, including
        // a code that is already two letters, is passed through as it is.
        return if (countryCode == MFCountry.KUWAIT.code) "KW"
        else if (countryCode == MFCountry.SAUDI_ARABIA.code) "SA"
        else if (countryCode == MFCountry.BAHRAIN.code) "BH"
        else if (countryCode == MFCountry.UNITED_ARAB_EMIRATES_UAE.code) "AE"
        else if (countryCode == MFCountry.QATAR.code) "QA"
        else if (countryCode == MFCountry.OMAN.code) "OM"
        else if (countryCode == MFCountry.JORDAN.code) "JO"
        else if (countryCode == MFCountry.EGYPT.code) "EG"
        else countryCode
    }

    /**
     * Creates a new Gson on each call. The output holds the six body properties and never the
     * transient constructor values.
     */
    fun toJson(): String = Gson().toJson(this)

    data class TransactionInfo(
        @SerializedName("totalPrice") val totalPrice: String,
        @SerializedName("countryCode") val countryCode: String,
        @SerializedName("currencyCode") val currencyCode: String
    ) {
        // Every TransactionInfo is serialized with the fixed status FINAL and the label Total.
        @SerializedName("totalPriceStatus") val totalPriceStatus: String = "FINAL"
        @SerializedName("totalPriceLabel") val totalPriceLabel: String = "Total"
    }

    data class MerchantInfo(
        @SerializedName("merchantId") val merchantId: String,
        @SerializedName("merchantName") val merchantName: String,
        @SerializedName("merchantOrigin") val merchantOrigin: String
    )

    data class TokenizationParameters(
        @SerializedName("gateway") val gateway: String,
        @SerializedName("gatewayMerchantId") val gatewayMerchantId: String
    )

    data class PaymentMethodParameters(
        @SerializedName("allowedAuthMethods") val allowedAuthMethods: List<String>,
        @SerializedName("allowedCardNetworks") val allowedCardNetworks: List<String>
    )

    data class TokenizationSpecification(
        @SerializedName("type") val type: String,
        @SerializedName("parameters") val parameters: TokenizationParameters
    )

    data class PaymentMethod(
        @SerializedName("type") val type: String,
        @SerializedName("parameters") val parameters: PaymentMethodParameters,
        @SerializedName("tokenizationSpecification") val tokenizationSpecification: TokenizationSpecification
    )

}
