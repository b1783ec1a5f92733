/*
 * A package-private checked exception that LandiResponse throws for null or too-short responses.
 */
package com.valnetia.roamreaderunifiedapi.landi.communicationadapter;

final class InvalidResponseException extends Exception {

	public InvalidResponseException(String reason) {
		super(reason);
	}
}
