/*
 * Builds the JSON body of a send-payment request for Gson, mapping each exposed field to the key
 * in its @SerializedName. Unlike the execute-payment body, it carries a notification option and
 * has no session, payment-method, source, recurring or processing fields. Callers start from the
 * short or the full constructor and adjust fields with setters, which store values without
 * validation. The callback and error URLs come from the Const singleton when the object is built
 * and cannot be changed afterwards.
 */
package com.cybefen.sdk.entity.sendpayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cybefen.sdk.entity.executepayment.CustomerAddress;
import com.cybefen.sdk.entity.executepayment.InvoiceItem;
import com.cybefen.sdk.entity.executepayment.Supplier;
import com.cybefen.sdk.utils.Const;

import java.util.List;

public class MFSendPaymentRequest {
    @Expose
    @SerializedName("InvoiceValue")
    private Double invoiceValue;
    @Expose
    @SerializedName("CustomerName")
    private String customerName;
    @Expose
    @SerializedName("DisplayCurrencyIso")
    private String displayCurrencyIso;
    @Expose
    @SerializedName("MobileCountryCode")
    private String mobileCountryCode;
    @Expose
    @SerializedName("CustomerMobile")
    private String customerMobile;
    @Expose
    @SerializedName("CustomerEmail")
    private String customerEmail;
    /**
     * Final and initialized per instance before the constructor body runs, so no setter or
     * constructor can override it.
     */
    @Expose
    @SerializedName("CallBackUrl")
    private final String CallBackUrl = Const.INSTANCE.getCALL_BACK_URL();
    @Expose
    @SerializedName("ErrorUrl")
    private final String ErrorUrl = Const.INSTANCE.getERROR_URL();
    @Expose
    @SerializedName("Language")
    private String language;
    @Expose
    @SerializedName("CustomerReference")
    private String customerReference;
    @Expose
    @SerializedName("CustomerCivilId")
    private String customerCivilId;
    @Expose
    @SerializedName("UserDefinedField")
    private String userDefinedField;
    @Expose
    @SerializedName("ExpiryDate")
    private String expiryDate;
    /**
     * Kept beside the suppliers list; both are written independently, so the class does not make
     * them agree.
     */
    @Expose
    @SerializedName("SupplierCode")
    @Deprecated
    private Integer supplierCode;
    @Expose
    @SerializedName("InvoiceItems")
    private List<InvoiceItem> invoiceItems = null;
    @Expose
    @SerializedName("SupplierValue")
    @Deprecated
    private Double supplierValue;
    @Expose
    @SerializedName("Suppliers")
    private List<Supplier> suppliers = null;
    /**
     * Free-form string stored as given; both constructors require it, but nothing checks its
     * content.
     */
    @Expose
    @SerializedName("NotificationOption")
    private String notificationOption;
    @Expose
    @SerializedName("CustomerAddress")
    private CustomerAddress customerAddress;
    /**
     * Only setWebhookUrl can fill this; until then it is null and left out of the JSON under Gson
     * defaults.
     */
    @Expose
    @SerializedName("WebhookUrl")
    private String webhookUrl = null;

    /**
     * Minimal form: amount, name and notification option; contact details, currency, items and
     * suppliers all stay null.
     */
    public MFSendPaymentRequest(Double invoiceValue, String customerName, String notificationOption) {
        this.invoiceValue = invoiceValue;
        this.customerName = customerName;
        this.notificationOption = notificationOption;
    }

    /**
     * Argument order differs from MFExecutePaymentRequest's full constructor: here invoiceValue is
     * sixth and displayCurrencyIso seventh, whereas there displayCurrencyIso is third. Many
     * parameters are String, so swapping two of them still compiles. The deprecated supplier pair
     * and webhookUrl are not taken here and need setters.
     */
    public MFSendPaymentRequest(String customerName,
                                String notificationOption,
                                String mobileCountryCode,
                                String customerMobile,
                                String customerEmail,
                                Double invoiceValue,
                                String displayCurrencyIso,
                                String language,
                                String customerReference,
                                String customerCivilId,
                                String userDefinedField,
                                CustomerAddress customerAddress,
                                String expiryDate,
                                List<InvoiceItem> invoiceItems,
                                List<Supplier> suppliers) {
        this.customerName = customerName;
        this.notificationOption = notificationOption;
        this.mobileCountryCode = mobileCountryCode;
        this.customerMobile = customerMobile;
        this.customerEmail = customerEmail;
        this.invoiceValue = invoiceValue;
        this.displayCurrencyIso = displayCurrencyIso;
        this.language = language;
        this.customerReference = customerReference;
        this.customerCivilId = customerCivilId;
        this.userDefinedField = userDefinedField;
        this.customerAddress = customerAddress;
        this.expiryDate = expiryDate;
        // Stores the caller's lists directly, so later edits to them change what is serialized.
        this.invoiceItems = invoiceItems;
        this.suppliers = suppliers;
    }

    public CustomerAddress getCustomerAddress() {
        return customerAddress;
    }

    public String getCustomerCivilId() {
        return customerCivilId;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerReference() {
        return customerReference;
    }

    public String getDisplayCurrencyIso() {
        return displayCurrencyIso;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    /**
     * Hands back the stored list, not a copy; edits through it change this request.
     */
    public List<InvoiceItem> getInvoiceItems() {
        return invoiceItems;
    }

    public Double getInvoiceValue() {
        return invoiceValue;
    }

    public String getLanguage() {
        return language;
    }

    public String getMobileCountryCode() {
        return mobileCountryCode;
    }

    /**
     * Returns exactly what was passed to a constructor or the setter, with no normalization.
     */
    public String getNotificationOption() {
        return notificationOption;
    }

    @Deprecated
    public Integer getSupplierCode() {
        return supplierCode;
    }

    @Deprecated
    public Double getSupplierValue() {
        return supplierValue;
    }

    public List<Supplier> getSuppliers() {
        return suppliers;
    }

    public String getUserDefinedField() {
        return userDefinedField;
    }

    public String getWebhookUrl() {
        return webhookUrl;
    }

    public void setCustomerAddress(CustomerAddress customerAddress) {
        this.customerAddress = customerAddress;
    }

    public void setCustomerCivilId(String customerCivilId) {
        this.customerCivilId = customerCivilId;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerReference(String customerReference) {
        this.customerReference = customerReference;
    }

    public void setDisplayCurrencyIso(String displayCurrencyIso) {
        this.displayCurrencyIso = displayCurrencyIso;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    /**
     * Passing null removes the InvoiceItems key from the output again.
     */
    public void setInvoiceItems(List<InvoiceItem> invoiceItems) {
        this.invoiceItems = invoiceItems;
    }

    public void setInvoiceValue(Double invoiceValue) {
        this.invoiceValue = invoiceValue;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMobileCountryCode(String mobileCountryCode) {
        this.mobileCountryCode = mobileCountryCode;
    }

    /**
     * Overwrites the constructor's value; null here drops the key from the JSON.
     */
    public void setNotificationOption(String notificationOption) {
        this.notificationOption = notificationOption;
    }

    @Deprecated
    public void setSupplierCode(Integer supplierCode) {
        this.supplierCode = supplierCode;
    }

    @Deprecated
    public void setSupplierValue(Double supplierValue) {
        this.supplierValue = supplierValue;
    }

    /**
     * Replaces the reference; the deprecated supplier fields are left untouched.
     */
    public void setSuppliers(List<Supplier> suppliers) {
        this.suppliers = suppliers;
    }

    public void setUserDefinedField(String userDefinedField) {
        this.userDefinedField = userDefinedField;
    }

    /**
     * Setting null restores the default, in which the key is omitted.
     */
    public void setWebhookUrl(String webhookUrl) {
        this.webhookUrl = webhookUrl;
    }
}
