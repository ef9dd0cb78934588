package edu.zenvinor.se2832.pizzalab.customermanagement;

/**
 * A customer of the Golden Pizzaria. The username is the email address it registered with, and
 * the password is kept only as a salted hash.
 *
 */
public class Customer {

	private String name;
	private String dob;
	private String address;
	private String phone;
	private String email;

	/**
	 * The constructor leaves this null; it is set only through setUsername.
	 */
	private String username;
	/**
	 * This holds the hash, which only matches a later attempt when that attempt is hashed with the
	 * salt stored beside it.
	 */
	private byte[] password;
	private byte[] salt;
	/**
	 * Defaults to false, so an account is kitchen staff only when this is set.
	 */
	private boolean kitchenStaff;

	public Customer(String name, String dob, String address, String phone, String email) {
		this.name = name;
		this.dob = dob;
		this.address = address;
		this.phone = phone;
		this.email = email;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	/**
	 * @return The salted hash of the password, never the password itself
	 */
	public byte[] getPassword() {
		return password;
	}

	public void setPassword(byte[] password) {
		this.password = password;
	}

	public byte[] getSalt() {
		return salt;
	}

	public void setSalt(byte[] salt) {
		this.salt = salt;
	}

	public boolean isKitchenStaff() {
		return kitchenStaff;
	}

	public void setKitchenStaff(boolean kitchenStaff) {
		this.kitchenStaff = kitchenStaff;
	}
}
