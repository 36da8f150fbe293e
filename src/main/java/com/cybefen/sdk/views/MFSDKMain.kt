package com.cybefen.sdk.views

import android.app.Activity
import com.google.gson.Gson
import com.cybefen.sdk.data.repository.MFSDKPaymentRepository
import com.cybefen.sdk.domain.CancelRecurringPayment
import com.cybefen.sdk.domain.CancelToken
import com.cybefen.sdk.domain.DirectPayment
import com.cybefen.sdk.domain.ExecutePayment
import com.cybefen.sdk.domain.GetPaymentStatus
import com.cybefen.sdk.domain.InitiatePayment
import com.cybefen.sdk.domain.InitiateSession
import com.cybefen.sdk.domain.LoadConfig
import com.cybefen.sdk.domain.SendPayment
import com.cybefen.sdk.domain.UpdateSession
import com.cybefen.sdk.entity.MFError
import com.cybefen.sdk.entity.base.BaseResponseModel
import com.cybefen.sdk.entity.executepayment.MFExecutePaymentRequest
import com.cybefen.sdk.entity.executepayment.MFExecutePaymentResponse
import com.cybefen.sdk.entity.executepayment_cardinfo.MFCardInfo
import com.cybefen.sdk.entity.executepayment_cardinfo.MFDirectPaymentResponse
import com.cybefen.sdk.entity.paymentstatus.MFGetPaymentStatusRequest
import com.cybefen.sdk.entity.paymentstatus.MFGetPaymentStatusResponse
import com.cybefen.sdk.enums.ErrorsEnum
import com.cybefen.sdk.network.ConfigManager
import com.cybefen.sdk.network.RetrofitBuilder
import com.cybefen.sdk.utils.Const
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Runs the use cases for MFSDK, the card view and Google Pay, and answers on the main thread.
 */
internal object MFSDKMain {

    /**
     * A new repository for each call, since RetrofitBuilder takes the base URL when it is built.
     */
    private fun interactors(): Interactors {
        val repository = MFSDKPaymentRepository(RetrofitBuilder.paymentAPIs())
        return Interactors(
            LoadConfig(repository), SendPayment(repository), InitiatePayment(repository),
            GetPaymentStatus(repository), CancelRecurringPayment(repository), CancelToken(repository),
            ExecutePayment(repository), DirectPayment(repository), InitiateSession(repository),
            UpdateSession(repository)
        )
    }

    /**
     * Checks the key, loads the country config when none is loaded yet, then checks that the
     * country has a base URL.
     */
    private suspend fun ready(): Interactors {
        if (Const.apiKey.isEmpty()) throw MFException(ErrorsEnum.CONFIG_API_KEY_ERROR)
        // The country list is loaded once only. Later calls reuse it, so the test sees a single
        // /config request across several calls.
        if (!ConfigManager.isConfigLoaded()) ConfigManager.setCountries(interactors().loadConfig())
        // This is checked after loading, so a country that is absent from the config fails with
        // CONFIG_BASE_URL_ERROR.
        if (ConfigManager.getBaseURL().isEmpty()) throw MFException(ErrorsEnum.CONFIG_BASE_URL_ERROR)
        // A fresh set is built after the config is in, so its RetrofitBuilder gets the country's
        // base URL.
        return interactors()
    }

    /**
     * Runs one use case and answers with the Data that [response] picks from its reply.
     */
    fun <R : BaseResponseModel, T> call(
        callBack: (MFResult<T>) -> Unit,
        useCase: suspend Interactors.() -> R,
        response: (R) -> T?
    ) {
        // This runs on the main dispatcher, so callBack is always called on the main thread,
        // whether the call succeeds or fails.
        CoroutineScope(Dispatchers.Main).launch {
            // data turns a refused reply or a null Data into a Fail before callBack sees it.
            callBack(result { ready().useCase().let { data(it, response(it)) } })
        }
    }

    /**
     * Creates the invoice, shows its payment page on the payment screen, and answers with the
     * status of the payment that the page ends with. A request that is not the card view's must
     * name its payment method.
     */
    fun callExecutePayment(
        activity: Activity,
        request: MFExecutePaymentRequest,
        apiLang: String,
        isCardView: Boolean,
        onInvoiceCreated: ((String) -> Unit)?,
        callBack: (String, MFResult<MFGetPaymentStatusResponse>) -> Unit
    ) {
        // Only requests that are not the card view's need a payment method id, because the card
        // view pays through its session.
        if (!isCardView && request.paymentMethodId == null) {
            callBack("", MFResult.Fail(errorOf(ErrorsEnum.EXECUTE_PAYMENT_WITHOUT_PAYMENT_METHOD_ID_ERROR)))
            return
        }
        // The call fails unless the payment that the page redirects with is Paid. The back button
        // fails it with PAYMENT_CANCELLED_ERROR.
        pay(activity, request, apiLang, onInvoiceCreated, callBack) { interactors, payment ->
            paidStatus(interactors, paymentId(activity, payment.paymentURL))
        }
    }

    /**
     * Creates the invoice and sends the card to its direct payment URL; a card that asks for
     * 3-D Secure is verified on the payment screen first.
     */
    fun callDirectPayment(
        activity: Activity,
        request: MFExecutePaymentRequest,
        cardInfo: MFCardInfo,
        apiLang: String,
        onInvoiceCreated: ((String) -> Unit)?,
        callBack: (String, MFResult<MFDirectPaymentResponse>) -> Unit
    ) {
        pay(activity, request, apiLang, onInvoiceCreated, callBack) { interactors, payment ->
            if (payment.isDirectPayment != true) throw MFException(ErrorsEnum.DIRECT_PAYMENT_NOT_FOUND_ERROR)
            val reply = interactors.directPayment(payment.paymentURL.orEmpty(), cardInfo).let { data(it, it.response) }
            // A reply without a paymentURL has no 3-D Secure step, so its own paymentId is used.
            // Otherwise the payment screen supplies the id.
            val paymentId = if (reply.paymentURL.isNullOrEmpty()) reply.paymentId.orEmpty()
            else paymentId(activity, reply.paymentURL)
            // The status is checked on both paths, so a payment that is not Paid fails the whole
            // call.
            MFDirectPaymentResponse(paidStatus(interactors, paymentId), reply)
        }
    }

    private fun <T> pay(
        activity: Activity,
        request: MFExecutePaymentRequest,
        apiLang: String,
        onInvoiceCreated: ((String) -> Unit)?,
        callBack: (String, MFResult<T>) -> Unit,
        afterExecute: suspend (Interactors, MFExecutePaymentResponse) -> T
    ) {
        // The language is stored before the coroutine starts, so every request of this payment
        // sends it.
        Const.apiLang = apiLang
        CoroutineScope(Dispatchers.Main).launch {
            // This stays empty when the call fails before the invoice exists, and callBack still
            // receives it.
            var invoiceId = ""
            val result = result {
                val interactors = ready()
                val payment = interactors.executePayment(request).let { data(it, it.response) }
                // This is set before afterExecute, so a failed payment still answers the id of the
                // invoice that was created.
                invoiceId = payment.invoiceId?.toString().orEmpty()
                // This runs on the main thread, before any payment screen opens.
                onInvoiceCreated?.invoke(invoiceId)
                afterExecute(interactors, payment)
            }
            callBack(invoiceId, result)
        }
    }

    /**
     * Waits for the payment screen: the paymentId of the page's redirect, or the back button.
     */
    private suspend fun paymentId(activity: Activity, url: String?): String = suspendCoroutine { continuation ->
        MFSDKActivity.start(activity, url) { paymentId ->
            if (paymentId == null) continuation.resumeWithException(MFException(ErrorsEnum.PAYMENT_CANCELLED_ERROR))
            else continuation.resume(paymentId)
        }
    }

    private suspend fun paidStatus(interactors: Interactors, paymentId: String): MFGetPaymentStatusResponse {
        val status = interactors.getPaymentStatus(MFGetPaymentStatusRequest(paymentId = paymentId))
            .let { data(it, it.response) }
        // Any status other than "Paid" fails. The message is the Error of the latest transaction
        // with this paymentId, or null when none matches.
        if (status.invoiceStatus != "Paid") {
            val error = status.invoiceTransactions?.lastOrNull { it.paymentId == paymentId }?.error
            throw MFException(MFError(ErrorsEnum.PAYMENT_TRANSACTION_FAILED_ERROR.statusCode, error))
        }
        return status
    }

    /**
     * The Data of a reply that the API accepted; a refused one stops the call with its message.
     */
    private fun <T> data(reply: BaseResponseModel, response: T?): T {
        // A refused reply becomes code 400 with the message and each validation error on its own
        // line, e.g. "Invalid data\nInvoiceAmount: Must be positive".
        if (!reply.isSuccess) throw MFException(MFError(ErrorsEnum.BAD_REQUEST_ERROR.statusCode, reply.errorText()))
        // An accepted reply with no Data is an unknown error, so callers never get a null result.
        return response ?: throw MFException(ErrorsEnum.UN_KNOWN_ERROR)
    }

    private fun BaseResponseModel.errorText(): String =
        (listOfNotNull(message) + validationErrors.orEmpty().map { "${it.name}: ${it.error}" }).joinToString("\n")

    /**
     * All failures are caught as Exception, so each one reaches callBack as a Fail. An MFException
     * keeps its own error, an HttpException is mapped by its status, and an IOException becomes
     * the connection error.
     */
    private suspend fun <T> result(block: suspend () -> T): MFResult<T> = try {
        MFResult.Success(block())
    } catch (e: Exception) {
        MFResult.Fail(
            when (e) {
                is MFException -> e.error
                is HttpException -> httpError(e)
                is IOException -> errorOf(ErrorsEnum.INTERNET_CONNECTION_ERROR)
                else -> errorOf(ErrorsEnum.UN_KNOWN_ERROR)
            }
        )
    }

    /**
     * The HTTP status's error, with the server's own message where it sends one.
     */
    private fun httpError(e: HttpException): MFError {
        // Only these four statuses are mapped. Any other status, such as 503, is an unknown error.
        val errorsEnum = listOf(
            ErrorsEnum.BAD_REQUEST_ERROR, ErrorsEnum.UN_AUTHORIZED_ERROR,
            ErrorsEnum.NOT_FOUND_ERROR, ErrorsEnum.SERVER_ERROR
        ).firstOrNull { it.statusCode == e.code().toString() } ?: return errorOf(ErrorsEnum.UN_KNOWN_ERROR)
        // A body that is missing or is not JSON gives null here, so the enum's own message is used
        // instead.
        val serverMessage = try {
            Gson().fromJson(e.response()?.errorBody()?.string(), BaseResponseModel::class.java)?.errorText()
        } catch (ignored: Exception) {
            null
        }
        // An empty server text also falls back to the enum's message.
        return MFError(errorsEnum.statusCode, serverMessage?.ifEmpty { null } ?: errorsEnum.errorMessage)
    }

    fun errorOf(errorsEnum: ErrorsEnum) = MFError(errorsEnum.statusCode, errorsEnum.errorMessage)

    /**
     * This carries an MFError out of the coroutine's steps, so result can answer with it
     * unchanged.
     */
    private class MFException(val error: MFError) : Exception(error.message) {
        constructor(errorsEnum: ErrorsEnum) : this(errorOf(errorsEnum))
    }
}
