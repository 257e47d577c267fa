package com.cynerel.highwaysaathi.fasTag.modal.fasTagGetAccountCreditTransaction;

/**
 * One entry of CreditTransactionDetails; no field of it is read.
 */
public class CreditTransactionDetail {

}
