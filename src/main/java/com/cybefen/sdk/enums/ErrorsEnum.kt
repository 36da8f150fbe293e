package com.cybefen.sdk.enums

/**
 * Status codes are not unique: every card field validation error shares "103", so callers must
 * compare the enum constant or errorMessage to tell them apart. Entries without an errorMessage,
 * such as 107, 108, 400 and 601, default to an empty string, so their message has to come from
 * elsewhere. SDK-side errors use codes 100 to 117 and backend errors reuse the HTTP status number,
 * so a "400" here is never produced locally by this enum's SDK entries. Codes also skip values,
 * for example 109 and 115 to 116, so a code cannot be derived from an entry's position. Google Pay
 * entries sit in the 600 range, apart from both groups. Changing any statusCode string may break
 * callers that match on the text rather than the constant, because the value is a String, not an
 * Int.
 */
enum class ErrorsEnum(val statusCode: String, val errorMessage: String = "") {

    // SDK Errors ***************************************************/

    /**
     * On Internet disconnect
     */
    INTERNET_CONNECTION_ERROR(
        statusCode = "100",
        errorMessage = "Internet connection error"
    ),

    /**
     * User not enter required parameters to init the SDK
     */
    CONFIG_BASE_URL_ERROR(
        statusCode = "101",
        errorMessage = "The base URL is empty"
    ),

    /**
     * User not enter required parameters to init the SDK
     */
    CONFIG_API_KEY_ERROR(
        statusCode = "102",
        errorMessage = "The API token key is empty"
    ),

    /**
     * Invalid Card Number format
     */
    INVALID_CARD_NUMBER_ERROR(
        statusCode = "103",
        errorMessage = "Invalid card number"
    ),

    /**
     * Invalid expiry month format
     */
    INVALID_CARD_EXPIRY_MONTH_ERROR(
        statusCode = "103",
        errorMessage = "Invalid expiry month"
    ),

    /**
     * Invalid expiry year format
     **/
    INVALID_CARD_EXPIRY_YEAR_ERROR(
        statusCode = "103",
        errorMessage = "Invalid expiry year"
    ),

    /**
     * Invalid CVV format
     */
    INVALID_CARD_SECURITY_CODE_ERROR(
        statusCode = "103",
        errorMessage = "Invalid security code"
    ),

    /**
     * Invalid Card Holder Name format
     */
    INVALID_CARD_HOLDER_NAME_ERROR(
        statusCode = "103",
        errorMessage = "Invalid card holder name"
    ),

    /**
     * User call function with incorrect PaymentMethod
     */
    INCORRECT_PAYMENT_METHOD_ERROR(
        statusCode = "104",
        errorMessage = "Your are using incorrect payment method"
    ),

    /**
     * DirectPayment not found in CybeFen account
     */
    DIRECT_PAYMENT_NOT_FOUND_ERROR(
        statusCode = "105",
        errorMessage = "Your account don't have direct payment"
    ),

    /**
     * User cancels payment
     */
    PAYMENT_CANCELLED_ERROR(
        statusCode = "106",
        errorMessage = "User clicked back button"
    ),

    /**
     * Failed payment response
     */
    PAYMENT_TRANSACTION_FAILED_ERROR(
        statusCode = "107"
    ),

    /**
     * Embedded payment failed response
     */
    EMBEDDED_PAYMENT_ERROR(
        statusCode = "108"
    ),

    /**
     * Unknown error
     */
    UN_KNOWN_ERROR(
        statusCode = "110",
        errorMessage = "Unknown error"
    ),

    /**
     * Function executePayment called without required paymentMethodId
     */
    EXECUTE_PAYMENT_WITHOUT_PAYMENT_METHOD_ID_ERROR(
        statusCode = "111",
        errorMessage = "You can't call executePayment without paymentMethodId"
    ),

    /**
     * Function executePayment with embedded payment, with required paymentMethodId
     */
    EMBEDDED_PAYMENT_WITH_PAYMENT_METHOD_ID_ERROR(
        statusCode = "112",
        errorMessage = "You can't pass paymentMethodId while using embedded payment"
    ),

    /**
     * Function executePayment called without required sessionId
     */
    EXECUTE_PAYMENT_TOKENIZATION_WITHOUT_SESSION_ID_ERROR(
        statusCode = "113",
        errorMessage = "You can't call executePayment with token without sessionId"
    ),

    /**
     * Call executePayment without sessionId
     */
    EXECUTE_PAYMENT_GOOGLE_PAY_WITHOUT_SESSION_ID_ERROR(
        statusCode = "114",
        errorMessage = "You can't call execute GOOGLE PAY without sessionId"
    ),

    /**
     * Invalid URL error
     */
    OPEN_URL_INCORRECT_URL(
        statusCode = "117",
        errorMessage = "Incorrect URL",
    ),


    // Backend Errors ***************************************************/

    /**
     * Bad request error.
     * 400 Bad Request: Request has missing information or the passed data is incorrect.
     */
    BAD_REQUEST_ERROR(
        statusCode = "400",
    ),

    /**
     * API token key is incorrect or expired, or you are using test token with live environment or vise-versa.
     * 401 Unauthorized: Authentication failed.
     */
    UN_AUTHORIZED_ERROR(
        statusCode = "401",
        errorMessage = "The authorization token is incorrect or expired, or may be you are using test token with live environment or vise-versa"
    ),

    /**
     * Not found error.
     */
    NOT_FOUND_ERROR(
        statusCode = "404",
        errorMessage = "Not found"
    ),

    /**
     * An internal error that may occur during executing the request from the server-side
     */
    SERVER_ERROR(
        statusCode = "500",
        errorMessage = "An error has been occurred, please contact CybeFen at support@payments.example"
    ),

    /**
     * User cancelled Google Pay
     */
    GOOGLE_PAY_CANCELLED(
        statusCode = "600",
        errorMessage = "Google Pay Cancelled"
    ),

    /**
     * Failed Google Pay response
     */
    GOOGLE_PAY_ERROR(
        statusCode = "601"
    ),
}
