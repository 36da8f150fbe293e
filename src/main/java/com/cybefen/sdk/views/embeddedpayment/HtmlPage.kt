/*
 * Builds the whole page that an embedded WebView loads to show the card entry form, and returns it
 * as one HTML string. generateHTML picks the page language from the device locale and may fill in
 * the style direction. It then refreshes the script base URL through setEnvironment and writes the
 * config's styles, texts and colors into an inline script that initialises cybeFen. That script
 * defines submit, validate, validateSubmit and fill as global functions. Every outcome is passed
 * to an object named Android, whose method names match those of JavascriptInterface.
 */
package com.cybefen.sdk.views.embeddedpayment

import android.content.Context
import com.cybefen.sdk.entity.PaymentCardViewConfig
import com.cybefen.sdk.network.ConfigManager
import java.util.Locale

internal class HtmlPage(val context: Context) {

    /**
     * Formats the ARGB int as eight zero-padded hex digits and removes the first two, which are
     * the alpha byte, leaving a CSS #rrggbb value. A negative int formats as its unsigned bit
     * pattern, so opaque colors still give eight digits. For example, 0xFF336699 formats as
     * ff336699 and becomes #336699. A fully transparent 0x00123456 becomes #123456, so
     * transparency never reaches the page.
     */
    private fun getColor(color: Int): String {
        // remove the alpha part from color value
        return "#" + String.format("%08x", color).removeRange(0, 2)
    }

    /**
     * Base URL used to build the session.js script address; it is empty until setEnvironment runs.
     */
    private var environment = ""

    /**
     * Reads the URL from ConfigManager on every call rather than once at construction, so each
     * generated page uses the base URL configured at that moment.
     */
    private fun setEnvironment() {
        environment = ConfigManager.getEmbeddedPaymentBaseURL()
    }

    /**
     * Returns the complete page as text. It may also overwrite config.cardViewStyle.direction, so
     * the caller's config object is changed as a side effect.
     */
    fun generateHTML(config: PaymentCardViewConfig): String {
        // Only Arabic is recognised; any other default language, such as fr or de, gives en. The
        // result sets the html lang attribute and decides the fallback direction.
        val lang: String = if (Locale.getDefault().language == Locale("ar").language) "ar" else "en"
        // A direction is kept only if it is non-empty and, compared case-insensitively, is neither
        // initial nor inherit. Locale.ROOT keeps the lowercasing independent of the device
        // language.
        if (config.cardViewStyle.direction.isNotEmpty() && config.cardViewStyle.direction.lowercase(
                Locale.ROOT
            ) != "initial" && config.cardViewStyle.direction.lowercase(Locale.ROOT) != "inherit"
        ) {
            // do nothing
        } else {
            // Example: INHERIT on an Arabic device becomes rtl, and an empty direction on an
            // English device becomes ltr.
            config.cardViewStyle.direction = if (lang == "ar") "rtl" else "ltr"
        }
        // Must run before the template is built, or the script src would use the previous or empty
        // base URL.
        setEnvironment()

        // Values are inserted as they stand: colors go through getColor, sizes get a px suffix,
        // and hideCardIcons, display, cardHeight and tokenHeight appear unquoted as JavaScript
        // literals. submit, validate and validateSubmit all call cybeFen.submit and differ only in
        // which Android method receives the result. The height check is evaluated here in Kotlin,
        // so the script holds a fixed true or false. With tokenHeight 180.0 and cardHeight 180 it
        // becomes if (false), and no MutationObserver reports height changes.
        return """
          <!DOCTYPE html>
          <html lang="$lang">
          
          <head>
              <meta charset="UTF-8">
              <meta http-equiv="X-UA-Compatible" content="IE=edge">
              <meta name="viewport" content="width=device-width, initial-scale=1.0">
              <title>Payment Page</title>
              <style></style>
          </head>
          
          <body style="background-color:${getColor(config.cardViewStyle.backgroundColor)};">
              <script src="${environment}/cardview/v2/session.js"></script>
              <div id="card-element"></div>
            
          
          <script type="text/javascript">
              function callExecutePayment(sessionId) {
                Android.callExecutePayment(sessionId);
              }
              function returnPaymentFailed(error) {
                Android.returnPaymentFailed(error);
              }
              function callValidate(cardBrand, sessionId, cardIdentifier, cardToken){
                Android.callValidate(cardBrand, sessionId, cardIdentifier, cardToken);
              }
              function returnValidateFailed(error) {
                Android.returnValidateFailed(error);
              }
              function callSubmit(cardBrand, sessionId, cardIdentifier, cardToken){
                Android.callSubmit(cardBrand, sessionId, cardIdentifier, cardToken);
              }
              function returnSubmitFailed(error) {
                Android.returnSubmitFailed(error);
              }
              function onCardBinChanged(bin) {
                Android.onCardBinChanged(bin);
              }  
              function onCardHeightChanged(height) {
                Android.onCardHeightChanged(height);
              }
          </script>
              <script>
                  var config = {
                      countryCode: "${config.countryCode}",
                      sessionId: "${config.sessionId}",
                      cardViewId: "card-element",
                      onCardBinChanged: handleBinChanges,
                      style: {
                          hideCardIcons: ${config.cardViewStyle.hideCardIcons},
                          direction: "${config.cardViewStyle.direction}",
                          cardHeight: ${config.cardViewStyle.cardHeight},
                          tokenHeight: ${config.cardViewStyle.tokenHeight},
                          input: {
                              color: "${getColor(config.cardViewStyle.input.color)}",
                              fontSize: "${config.cardViewStyle.input.fontSize}px",
                              fontFamily: "${config.cardViewStyle.input.fontFamily.value}",
                              inputHeight: "${config.cardViewStyle.input.inputHeight}px",
                              inputMargin: "${config.cardViewStyle.input.inputMargin}px",
                              borderColor: "${getColor(config.cardViewStyle.input.borderColor)}",
                              borderWidth: "${config.cardViewStyle.input.borderWidth}px",
                              borderRadius: "${config.cardViewStyle.input.borderRadius}px",
                              outerRadius: "${config.cardViewStyle.input.outerRadius}px",
                              boxShadow: "${config.cardViewStyle.input.boxShadow}",
                              placeHolder: {
                                  holderName: "${config.cardViewStyle.input.placeHolder.holderName}",
                                  cardNumber: "${config.cardViewStyle.input.placeHolder.cardNumber}",
                                  expiryDate: "${config.cardViewStyle.input.placeHolder.expiryDate}",
                                  securityCode: "${config.cardViewStyle.input.placeHolder.securityCode}",
                              }
                          },
                          text: {
                              saveCard: "${config.cardViewStyle.text.saveCardText}",
                              addCard: "${config.cardViewStyle.text.addCardText}",
                              deleteAlert: {
                                  title: "${config.cardViewStyle.text.deleteAlertText.title}",
                                  message: "${config.cardViewStyle.text.deleteAlertText.message}",
                                  confirm: "${config.cardViewStyle.text.deleteAlertText.confirm}",
                                  cancel: "${config.cardViewStyle.text.deleteAlertText.cancel}",
                              }
                          },
                          label: {
                              display: ${config.cardViewStyle.label.display},
                              color: "${getColor(config.cardViewStyle.label.color)}",
                              fontSize: "${config.cardViewStyle.label.fontSize}px",
                              fontFamily: "${config.cardViewStyle.label.fontFamily.value}",
                              fontWeight: "${config.cardViewStyle.label.fontWeight.value}",
                              text: {
                                  holderName: "${config.cardViewStyle.label.text.holderName}",
                                  cardNumber: "${config.cardViewStyle.label.text.cardNumber}",
                                  expiryDate: "${config.cardViewStyle.label.text.expiryDate}",
                                  securityCode: "${config.cardViewStyle.label.text.securityCode}",
                              },
                          },
                          error: {
                              borderColor: "${getColor(config.cardViewStyle.error.borderColor)}",
                              borderRadius: "${config.cardViewStyle.error.borderRadius}px",
                              boxShadow: "${config.cardViewStyle.error.boxShadow}",
                          },
                      },
                  };
                  this.cybeFen.init(config);
    
                  function submit(currency) {
                      this.cybeFen.submit(currency)
                          .then(function(response) {
                              var cardBrand = response.cardBrand;
                              callExecutePayment(response.sessionId);
                          })
                          .catch(function(error) {
                              returnPaymentFailed(error);
                          });
                         
                  };
                  
                  function validate(currency) {
                      this.cybeFen.submit(currency)
                          .then(function(response) { 
                              callValidate(response.cardBrand, response.sessionId, response.cardIdentifier, response.cardToken);
                          })
                          .catch(function(error) {
                              returnValidateFailed(error);
                          });
                         
                  };

                  function validateSubmit(currency) {
                      this.cybeFen.submit(currency)
                          .then(function(response) { 
                              callSubmit(response.cardBrand, response.sessionId, response.cardIdentifier, response.cardToken);
                          })
                          .catch(function(error) {
                              returnSubmitFailed(error);
                          });
                  };
                  
                  function fill(cardNumber, month, year) {
                    this.cybeFen.fill({number: cardNumber, month: month, year: year});
                  };
                  
                  function handleBinChanges(bin) {
                    onCardBinChanged(bin);
                  };
                  
                  if (${config.cardViewStyle.tokenHeight != config.cardViewStyle.cardHeight.toFloat()}) {
                  	var targetDiv = document.getElementById('card-element');
                  	var observer = new MutationObserver(function (mutations) {
                  		var divSize = targetDiv.getBoundingClientRect();
                  		onCardHeightChanged(divSize.height);
                  	});
                  	observer.observe(targetDiv, { attributes: true, childList: true, subtree: true });
                  }

              </script>
          
          </body>
          
          </html>
            """
    }

}
