package com.cybefen.sdk.views

import com.cybefen.sdk.entity.MFError

/**
 * What every SDK call answers: the response, or the error that stopped the call.
 */
sealed class MFResult<out T> {
    data class Success<out T>(val response: T) : MFResult<T>()
    /**
     * Because its type is Nothing, a Fail can stand in for an MFResult of any T.
     */
    data class Fail(val error: MFError) : MFResult<Nothing>()
}
