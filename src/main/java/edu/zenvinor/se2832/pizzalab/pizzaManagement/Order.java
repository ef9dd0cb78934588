package edu.zenvinor.se2832.pizzalab.pizzaManagement;

/**
 * An order of the Golden Pizzaria, the base of Pizza and Beverage.
 *
 */
public abstract class Order {

	// The number that the last order made took
	private static int lastOrderNumber = 0;

	private int orderNumber;

	// Username of the customer who placed the order
	private String customer;

	// Set once the kitchen has obtained the order
	private boolean pending;

	/**
	 * Each order takes the next order number when it is made, so its confirmation already shows it.
	 */
	protected Order() {
		// This is a pre-increment, so the first order gets 1. The counter is static and shared by
		// Pizza and Beverage, and it never goes back, even after a cancel. Tests read numbers from
		// confirmations rather than fixing them.
		orderNumber = ++lastOrderNumber;
	}

	public int getOrderNumber() {
		return orderNumber;
	}

	public void setCustomer(String username) {
		this.customer = username;
	}

	public boolean isPending() {
		return pending;
	}

	public void setPending(boolean pending) {
		this.pending = pending;
	}

	public String toString() {
		String order = "Order " + orderNumber;
		// Before setCustomer this prints "Order 3"; after it prints "Order 3 for" and the
		// username.
		if (customer != null) order += " for " + customer;
		return order;
	}
}
