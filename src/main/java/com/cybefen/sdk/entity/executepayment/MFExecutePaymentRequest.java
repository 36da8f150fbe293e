/*
 * Builds the JSON body of an execute-payment request as a plain bean that Gson serializes, each
 * field under the key named in its @SerializedName. Every field carries @Expose, so all of them
 * are written even when Gson is built to skip fields without that annotation. A caller picks one
 * of three constructors for the core values, then fills the rest through setters before handing
 * the object to Gson. The getters and setters only read or write one field, with no checks. Under
 * Gson's default settings any field still null is left out of the output, so options that are
 * never set do not appear in the request.
 */
package com.cybefen.sdk.entity.executepayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cybefen.sdk.utils.Const;

import java.util.List;

public class MFExecutePaymentRequest {
    /**
     * No constructor sets this; only setSessionId fills it, so it stays null and is omitted unless
     * a caller sets it.
     */
    @Expose
    @SerializedName("SessionId")
    private String sessionId;
    /**
     * Boxed Integer so it can be null; the amount-only constructor leaves it null, which drops the
     * key from the JSON.
     */
    @Expose
    @SerializedName("PaymentMethodId")
    private Integer paymentMethodId;
    @Expose
    @SerializedName("InvoiceValue")
    private Double invoiceValue;
    /**
     * Evaluated in the field initializer, which runs on every construction before the constructor
     * body. Being final with no setter, the value is fixed per instance: if the value Const
     * returns changes, only objects created afterwards carry the new URL.
     */
    @Expose
    @SerializedName("CallBackUrl")
    private final String CallBackUrl = Const.INSTANCE.getCALL_BACK_URL();
    /**
     * Read from the same singleton in the same initializer pass as CallBackUrl, so both URLs are
     * captured together at construction.
     */
    @Expose
    @SerializedName("ErrorUrl")
    private final String ErrorUrl = Const.INSTANCE.getERROR_URL();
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
    @Expose
    @SerializedName("Language")
    private String language;
    @Expose
    @SerializedName("CustomerReference")
    private String customerReference;
    @Expose
    @SerializedName("SourceInfo")
    private String sourceInfo;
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
     * Starts null, so a request built without items omits the key instead of sending an empty
     * array.
     */
    @Expose
    @SerializedName("InvoiceItems")
    private List<InvoiceItem> invoiceItems = null;
    /**
     * The single-supplier pair and the suppliers list are serialized independently; the class does
     * not reconcile them, so whichever the caller fills is what gets sent.
     */
    @Expose
    @SerializedName("SupplierCode")
    @Deprecated
    private Integer supplierCode;
    @Expose
    @SerializedName("SupplierValue")
    @Deprecated
    private Double supplierValue;
    @Expose
    @SerializedName("Suppliers")
    private List<Supplier> suppliers = null;
    @Expose
    @SerializedName("CustomerAddress")
    private CustomerAddress customerAddress;
    /**
     * RecurringModel, ProcessingDetails and WebhookUrl have no constructor parameter; they reach
     * the request only through their setters.
     */
    @Expose
    @SerializedName("RecurringModel")
    private RecurringModel recurringModel = null;
    @Expose
    @SerializedName("ProcessingDetails")
    private ProcessingDetails processingDetails = null;
    @Expose
    @SerializedName("WebhookUrl")
    private String webhookUrl = null;

    /**
     * Sets method and amount only; every customer and optional field stays null until a setter
     * fills it.
     */
    public MFExecutePaymentRequest(Integer paymentMethodId, Double invoiceValue) {
        this.paymentMethodId = paymentMethodId;
        this.invoiceValue = invoiceValue;
    }

    /**
     * Amount only: paymentMethodId stays null and is left out of the JSON unless
     * setPaymentMethodId is called later.
     */
    public MFExecutePaymentRequest(Double invoiceValue) {
        this.invoiceValue = invoiceValue;
    }

    /**
     * Takes the customer fields and both lists but not sessionId, sourceInfo, the deprecated
     * supplier pair, recurringModel, processingDetails or webhookUrl, which need setters.
     * invoiceValue is the seventh argument, after customerEmail, so positional calls must follow
     * this signature rather than the field order.
     */
    public MFExecutePaymentRequest(Integer paymentMethodId,
                                   String customerName,
                                   String displayCurrencyIso,
                                   String mobileCountryCode,
                                   String customerMobile,
                                   String customerEmail,
                                   Double invoiceValue,
                                   String language,
                                   String customerReference,
                                   String customerCivilId,
                                   String userDefinedField,
                                   CustomerAddress customerAddress,
                                   String expiryDate,
                                   List<InvoiceItem> invoiceItems,
                                   List<Supplier> suppliers) {
        this.paymentMethodId = paymentMethodId;
        this.customerName = customerName;
        this.displayCurrencyIso = displayCurrencyIso;
        this.mobileCountryCode = mobileCountryCode;
        this.customerMobile = customerMobile;
        this.customerEmail = customerEmail;
        this.invoiceValue = invoiceValue;
        this.language = language;
        this.customerReference = customerReference;
        this.customerCivilId = customerCivilId;
        this.userDefinedField = userDefinedField;
        this.customerAddress = customerAddress;
        this.expiryDate = expiryDate;
        // Both lists are stored by reference, not copied, so later edits the caller makes to them
        // show up in the serialized request.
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
     * Returns the stored list itself; changes made through it alter this request.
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

    public Integer getPaymentMethodId() {
        return paymentMethodId;
    }

    public ProcessingDetails getProcessingDetails() {
        return processingDetails;
    }

    public RecurringModel getRecurringModel() {
        return recurringModel;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSourceInfo() {
        return sourceInfo;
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
     * Replaces the reference outright; passing null makes the key disappear from the output again.
     */
    public void setInvoiceItems(List<InvoiceItem> invoiceItems) {
        this.invoiceItems = invoiceItems;
    }

    /**
     * Accepts any value, including null, zero or a negative amount, without checking.
     */
    public void setInvoiceValue(Double invoiceValue) {
        this.invoiceValue = invoiceValue;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMobileCountryCode(String mobileCountryCode) {
        this.mobileCountryCode = mobileCountryCode;
    }

    public void setPaymentMethodId(Integer paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public void setProcessingDetails(ProcessingDetails processingDetails) {
        this.processingDetails = processingDetails;
    }

    public void setRecurringModel(RecurringModel recurringModel) {
        this.recurringModel = recurringModel;
    }

    /**
     * The only way sessionId gets a value on this class.
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSourceInfo(String sourceInfo) {
        this.sourceInfo = sourceInfo;
    }

    @Deprecated
    public void setSupplierCode(Integer supplierCode) {
        this.supplierCode = supplierCode;
    }

    @Deprecated
    public void setSupplierValue(Double supplierValue) {
        this.supplierValue = supplierValue;
    }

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
