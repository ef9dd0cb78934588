package edu.zenvinor.se2832.pizzalab.pizzaManagement;

import java.util.ArrayList;
import java.util.List;

/**
 * Manages the orders in the system, in the order they were placed.
 *
 */
public class OrderManager {

	/**
	 * One list serves the whole run, so orders outlive each window the tests open.
	 */
	private static final OrderManager singleton = new OrderManager();

	public static OrderManager getSingleton(){
		return OrderManager.singleton;
	}

	private List<Order> orders = new ArrayList<Order>();

	public void addOrder(Order order) {
		orders.add(order);
	}

	/**
	 * Removes the order with this number; an unknown number changes nothing.
	 */
	public void cancelOrder(int orderNumber) {
		// Order numbers come from one increasing counter, so at most one order matches.
		orders.removeIf(o -> o.getOrderNumber() == orderNumber);
	}

	/**
	 * @return The orders the kitchen has not obtained yet, which are those not yet marked pending
	 */
	public List<Order> getPendingOrders() {
		// The result is a new list; changing it leaves the stored orders alone.
		List<Order> pendingOrders = new ArrayList<Order>();
		for (Order o : orders) {
			if (!o.isPending()) pendingOrders.add(o);
		}
		return pendingOrders;
	}
}
