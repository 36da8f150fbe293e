/*
 * Adapts an Android IsoDep NFC tag to the emvnfccard IProvider interface, so that the library's
 * parser can exchange commands with a card. setmTagCom must run before getAt or transceive,
 * because the tag field is lateinit.
 */
package com.cybefen.sdk.utils.nfc

import android.nfc.tech.IsoDep
import com.github.devnied.emvnfccard.exception.CommunicationException
import com.github.devnied.emvnfccard.parser.IProvider
import java.io.IOException

class PcscProvider : IProvider {

    private lateinit var mTagCom: IsoDep

    override fun getAt(): ByteArray {
        // If historical bytes available, this means this is an ISO7816 tag, return it.
        return mTagCom.historicalBytes ?: mTagCom.hiLayerResponse
    }

    fun setmTagCom(mTagCom: IsoDep) {
        this.mTagCom = mTagCom
    }

    @Throws(CommunicationException::class)
    override fun transceive(pCommand: ByteArray?): ByteArray? {
        try {
            // A disconnected tag returns null without sending anything, and I/O failures become
            // the library's CommunicationException.
            return if (mTagCom.isConnected) mTagCom.transceive(pCommand) else null
        } catch (e: IOException) {
            throw CommunicationException(e.message)
        }
    }

}
