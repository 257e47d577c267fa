// Stand-in for the Paynimo checkout SDK's Checkout: the merchant's payment request and the gateway's response to it.
package com.paynimo.android.payment.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Checkout implements Serializable {
    private final MerchantRequestPayload merchantRequestPayload = new MerchantRequestPayload();
    private final MerchantResponsePayload merchantResponsePayload = new MerchantResponsePayload();

    public void setMerchantIdentifier(String merchantIdentifier) {
        merchantRequestPayload.merchantIdentifier = merchantIdentifier;
    }

    public void setTransactionIdentifier(String identifier) {
        merchantRequestPayload.transaction.identifier = identifier;
    }

    public void setTransactionReference(String reference) {
        merchantRequestPayload.transaction.reference = reference;
    }

    public void setTransactionType(String type) {
        merchantRequestPayload.transaction.type = type;
    }

    public void setTransactionSubType(String subType) {
        merchantRequestPayload.transaction.subType = subType;
    }

    public void setTransactionCurrency(String currency) {
        merchantRequestPayload.transaction.currency = currency;
    }

    public void setTransactionAmount(String amount) {
        merchantRequestPayload.transaction.amount = amount;
    }

    public void setTransactionDateTime(String dateTime) {
        merchantRequestPayload.transaction.dateTime = dateTime;
    }

    public void setConsumerIdentifier(String identifier) {
        merchantRequestPayload.consumer.identifier = identifier;
    }

    public void setConsumerEmailID(String emailID) {
        merchantRequestPayload.consumer.emailID = emailID;
    }

    public void setConsumerMobileNumber(String mobileNumber) {
        merchantRequestPayload.consumer.mobileNumber = mobileNumber;
    }

    public void setConsumerAccountNo(String accountNo) {
        merchantRequestPayload.consumer.accountNo = accountNo;
    }

    public void addCartItem(String identifier, String amount, String surchargeOrDiscountAmount, String commissionAmount,
                            String sku, String reference, String description, String providerIdentifier) {
        merchantRequestPayload.cart.add(new CartItem(identifier, amount, surchargeOrDiscountAmount, commissionAmount,
                sku, reference, description, providerIdentifier));
    }

    public MerchantRequestPayload getMerchantRequestPayload() {
        return merchantRequestPayload;
    }

    public MerchantResponsePayload getMerchantResponsePayload() {
        return merchantResponsePayload;
    }

    public static class MerchantRequestPayload implements Serializable {
        String merchantIdentifier;
        final Transaction transaction = new Transaction();
        final Consumer consumer = new Consumer();
        final List<CartItem> cart = new ArrayList<>();

        public Transaction getTransaction() {
            return transaction;
        }

        @Override
        public String toString() {
            return "{merchant=" + merchantIdentifier + ", transaction=" + transaction + ", consumer=" + consumer + ", cart=" + cart + "}";
        }
    }

    public static class Transaction implements Serializable {
        String identifier;
        String reference;
        String type;
        String subType;
        String currency;
        String amount;
        String dateTime;

        public String getIdentifier() {
            return identifier;
        }

        public String getAmount() {
            return amount;
        }

        public String getType() {
            return type;
        }

        public String getSubType() {
            return subType;
        }

        @Override
        public String toString() {
            return "{identifier=" + identifier + ", reference=" + reference + ", type=" + type + ", subType=" + subType
                    + ", currency=" + currency + ", amount=" + amount + ", dateTime=" + dateTime + "}";
        }
    }

    static class Consumer implements Serializable {
        String identifier;
        String emailID;
        String mobileNumber;
        String accountNo;

        @Override
        public String toString() {
            return "{identifier=" + identifier + ", emailID=" + emailID + ", mobileNumber=" + mobileNumber + ", accountNo=" + accountNo + "}";
        }
    }

    static class CartItem implements Serializable {
        final String identifier;
        final String amount;
        final String surchargeOrDiscountAmount;
        final String commissionAmount;
        final String sku;
        final String reference;
        final String description;
        final String providerIdentifier;

        CartItem(String identifier, String amount, String surchargeOrDiscountAmount, String commissionAmount,
                 String sku, String reference, String description, String providerIdentifier) {
            this.identifier = identifier;
            this.amount = amount;
            this.surchargeOrDiscountAmount = surchargeOrDiscountAmount;
            this.commissionAmount = commissionAmount;
            this.sku = sku;
            this.reference = reference;
            this.description = description;
            this.providerIdentifier = providerIdentifier;
        }

        @Override
        public String toString() {
            return "{" + identifier + " " + amount + " " + description + "}";
        }
    }

    public static class MerchantResponsePayload implements Serializable {
        String merchantTransactionIdentifier;
        final PaymentMethod paymentMethod = new PaymentMethod();

        public String getMerchantTransactionIdentifier() {
            return merchantTransactionIdentifier;
        }

        public PaymentMethod getPaymentMethod() {
            return paymentMethod;
        }

        @Override
        public String toString() {
            return "{merchantTransactionIdentifier=" + merchantTransactionIdentifier + ", paymentTransaction=" + paymentMethod.paymentTransaction + "}";
        }
    }

    public static class PaymentMethod implements Serializable {
        final PaymentTransaction paymentTransaction = new PaymentTransaction();

        public PaymentTransaction getPaymentTransaction() {
            return paymentTransaction;
        }
    }

    public static class PaymentTransaction implements Serializable {
        String identifier;
        String bankReferenceIdentifier;
        String amount;
        String dateTime;
        String statusCode;
        String statusMessage;
        String errorMessage;
        final Instruction instruction = new Instruction();

        public String getIdentifier() {
            return identifier;
        }

        public String getBankReferenceIdentifier() {
            return bankReferenceIdentifier;
        }

        public String getAmount() {
            return amount;
        }

        public String getDateTime() {
            return dateTime;
        }

        public String getStatusCode() {
            return statusCode;
        }

        public String getStatusMessage() {
            return statusMessage;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public Instruction getInstruction() {
            return instruction;
        }

        @Override
        public String toString() {
            return "{identifier=" + identifier + ", statusCode=" + statusCode + ", statusMessage=" + statusMessage
                    + ", errorMessage=" + errorMessage + ", amount=" + amount + ", dateTime=" + dateTime + "}";
        }
    }

    public static class Instruction implements Serializable {
        String statusCode = "";

        public String getStatusCode() {
            return statusCode;
        }
    }

    // What the gateway fills in when it answers the payment; a paid one (0300) also sets up its standing instruction (0300).
    public void answer(String statusCode, String message, String dateTime) {
        merchantResponsePayload.merchantTransactionIdentifier = merchantRequestPayload.transaction.identifier;
        PaymentTransaction transaction = merchantResponsePayload.paymentMethod.paymentTransaction;
        transaction.identifier = UUID.randomUUID().toString().replace("-", "");
        transaction.amount = merchantRequestPayload.transaction.amount;
        transaction.dateTime = dateTime;
        transaction.statusCode = statusCode;
        transaction.statusMessage = message;
        transaction.errorMessage = message;
        if (statusCode.equals("0300")) transaction.instruction.statusCode = statusCode;
    }
}
