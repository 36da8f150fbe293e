/*
 * Runs one contactless card read for each tapped tag. enableNfcReaderMode checks the device and
 * turns on reader mode, onTagDiscovered connects over ISO-DEP and parses the EMV data, and
 * disableNfcReaderMode turns reader mode off again. Every read that starts is bracketed by
 * onCardReadStarted and onCardReadFinished, with exactly one success or error between them.
 */
package com.cybefen.sdk.utils.nfc

import android.app.Activity
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import com.github.devnied.emvnfccard.parser.EmvTemplate
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Reads a contactless card's number and expiry date in the activity's NFC reader mode and tells
 * the listener how the read went.
 */
class MFNfcCardReader(
    private val activity: Activity,
    private val listener: CardReaderListener
) : NfcAdapter.ReaderCallback {

    /**
     * Null when the device has no NFC hardware.
     */
    private val nfcAdapter: NfcAdapter? = NfcAdapter.getDefaultAdapter(activity)

    fun enableNfcReaderMode() {
        when {
            nfcAdapter == null -> listener.onNfcNotSupported()
            // Reader mode is turned on only when the adapter exists and is switched on; otherwise
            // the listener hears which check failed.
            !nfcAdapter.isEnabled -> listener.onNfcNotEnabled()
            else -> nfcAdapter.enableReaderMode(
                activity, this,
                NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_NFC_B or NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK,
                null
            )
        }
    }

    fun disableNfcReaderMode() {
        nfcAdapter?.disableReaderMode(activity)
    }

    /**
     * Android calls this on a binder thread, so every listener method called here runs off the
     * main thread.
     */
    override fun onTagDiscovered(tag: Tag) {
        // A tag without ISO-DEP is ignored, with no listener call at all.
        val isoDep = IsoDep.get(tag) ?: return
        listener.onCardReadStarted()
        try {
            isoDep.connect()
            val provider = PcscProvider()
            provider.setmTagCom(isoDep)
            val config = EmvTemplate.Config()
                .setContactLess(true)
                .setReadAllAids(false)
                .setReadTransactions(false)
                .setReadAt(false)
            val card = EmvTemplate.Builder().setProvider(provider).setConfig(config).build().readEmvCard()
            val cardNumber = card.cardNumber
            val expireDate = card.expireDate
            // A missing number or a missing expiry date counts as a failed read.
            if (cardNumber == null || expireDate == null) {
                listener.onCardReadError("No card number or expiry date was read")
            } else {
                // The expiry date is split into two-digit strings, so a card expiring in March
                // 2027 gives "03" and "27".
                listener.onCardReadSuccess(
                    cardNumber,
                    SimpleDateFormat("MM", Locale.US).format(expireDate),
                    SimpleDateFormat("yy", Locale.US).format(expireDate)
                )
            }
        } catch (e: Exception) {
            listener.onCardReadError(e.message ?: e.toString())
        } finally {
            // A close failure is dropped so it cannot replace the read's own result or skip
            // onCardReadFinished.
            try {
                isoDep.close()
            } catch (ignored: Exception) {
            }
            listener.onCardReadFinished()
        }
    }

    /**
     * What a card read tells its listener; each method does nothing unless overridden.
     */
    interface CardReaderListener {
        fun onCardReadStarted() {}
        fun onCardReadFinished() {}
        fun onCardReadSuccess(cardNumber: String, expireMonth: String, expireYear: String) {}
        fun onCardReadError(msg: String) {}
        fun onNfcNotSupported() {}
        fun onNfcNotEnabled() {}
    }
}
