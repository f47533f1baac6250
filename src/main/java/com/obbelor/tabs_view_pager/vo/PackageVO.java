/*
 * Holds one package's text fields. The constructor sets four of them, while instructions, volume
 * and the SMS activation pair are filled through setters and stay null until set.
 */
package com.obbelor.tabs_view_pager.vo;

import java.io.Serializable;

/**
 * One data package, handed to PackageDetailActivity in a Bundle under "package".
 */
public class PackageVO implements Serializable {
	/**
	 * A fixed serial version means Java does not derive one from the class shape when it
	 * serializes this object.
	 */
	private static final long serialVersionUID = 1L;

	private String title;
	/**
	 * Set only by the constructor; no getter reads it here.
	 */
	private String validity;
	private String description;
	private String price;
	private String instructions;
	private String volume;
	/**
	 * Stored and returned as the same array without copying, so callers share it.
	 */
	private String[] smsActivation;

	public PackageVO(String title, String validity, String description, String price) {
		this.title = title;
		this.validity = validity;
		this.description = description;
		this.price = price;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getPrice() {
		return price;
	}

	public String getInstructions() {
		return instructions;
	}

	public void setInstructions(String instructions) {
		this.instructions = instructions;
	}

	public String getVolume() {
		return volume;
	}

	public void setVolume(String volume) {
		this.volume = volume;
	}

	/**
	 * Index 0 is the destination number, index 1 the message body.
	 */
	public String[] getSmsActivation() {
		return smsActivation;
	}

	public void setSmsActivation(String[] smsActivation) {
		this.smsActivation = smsActivation;
	}
}
