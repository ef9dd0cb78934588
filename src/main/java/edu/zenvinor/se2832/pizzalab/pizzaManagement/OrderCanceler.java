package edu.zenvinor.se2832.pizzalab.pizzaManagement;

import java.awt.Component;

import javax.swing.JOptionPane;

public class OrderCanceler {

	/**
	 * Does nothing unless the user enters a number and then answers Yes.
	 */
	public static void cancelOrder(Component parentObject) {
		
		// Query the user for the order to cancel.
		String orderNumber = JOptionPane.showInputDialog(parentObject, "Please enter the order number you wish to cancel.");

		// Make sure the user entered a value.
		if (orderNumber != null) {
			
			// Ensure cancelling the order was correct.
			int answer = JOptionPane.showConfirmDialog(parentObject, "Are you certain you would like to cancel order " + orderNumber, "Confirmation", JOptionPane.YES_NO_OPTION);
			
			// Check to see if they confirmed cancelling the order.
			if (answer == JOptionPane.YES_OPTION) {
				
				// Get the order manager.
				OrderManager orderManager = OrderManager.getSingleton();
				
				// Cancel the order; an entry that is not a number cancels nothing.
				try {
					orderManager.cancelOrder(Integer.parseInt(orderNumber));
				} catch (NumberFormatException e) {
					JOptionPane.showMessageDialog(parentObject, "Please enter a valid order number");
				}
			}
		}
	}
}
