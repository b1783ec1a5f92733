/*
 * Holds card data fields such as the masked PAN, expiry date and track data, and every field may
 * be null.
 */
package com.valvonix.sdk.internal.cardreaders.ingenico.commandresult

data class MsrData (val maskedPan: String?, val expiryDate: String?, val cardholderName: String?, val trackData: String?, val ksn: String?, val serviceCode: String?)
