/*
 * Builds a Pizza through a chain of Swing dialogs: crust type, then cut count, then topping check
 * boxes, then a final confirmation. A shared cancel flag carries any refusal forward, so each
 * later dialog is skipped and the method returns null once the flag is set.
 */
package edu.zenvinor.se2832.pizzalab.pizzaManagement;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;

public class PizzaOrderFactory {

	public static Pizza makeNewPizzaOrder(Component parentObject) {
		
		boolean cancel = false;
		
		// Get the pizza type.
		Object[] pizzaStylePossibilities = { "Chicago Deep Dish", "Thin Crust", "Thick Crust" };
		String pizzaType = (String)JOptionPane.showInputDialog(
		                    parentObject,
		                    "Enter the crust type",
		                    "Customized Dialog",
		                    JOptionPane.PLAIN_MESSAGE,
		                   null,
		                    pizzaStylePossibilities,
		                    "Chicago Deep Dish");
		
		// A closed or cancelled dialog returns null, which ends the order here.
		if (pizzaType == null || pizzaType.length() <= 0) cancel = true;
		
		
		// Get the number of cuts.
		String pizzaCuts = "0"; 
		if (!cancel) {
			Object[] cutPossibilities = { "4", "8", "16", "32" };
			// The chosen string, for example "8", is parsed to an int only when the Pizza is
			// built.
			pizzaCuts = (String)JOptionPane.showInputDialog(parentObject,
					"Enter how many cuts you would like to have", 
					"Customized Dialog",
					JOptionPane.PLAIN_MESSAGE,
					null,
					cutPossibilities,
					"4");
			
			if (pizzaCuts == null || pizzaCuts.length() <= 0) cancel = true;
		} 
		
		// Create the selection boxes.
		JCheckBox mushrooms = new JCheckBox("Mushrooms");
		JCheckBox sausage = new JCheckBox("Sausage");
		JCheckBox peperoni = new JCheckBox("Peperoni");
		JCheckBox ham = new JCheckBox("Ham");
		JCheckBox pineapple = new JCheckBox("Pineapple");
		
		if (!cancel) {
			// Show the check boxes and confirm the answers.
			String message = "Please select your pizza toppings.";
			Object[] params = { message , mushrooms, sausage, peperoni, ham, pineapple };
			int answer = JOptionPane.showConfirmDialog(parentObject, params, "Pizza Topings", JOptionPane.OK_CANCEL_OPTION);
			// Only an explicit Cancel stops here; closing the dialog lets the order go on to the
			// final confirmation.
			if (answer == JOptionPane.CANCEL_OPTION) cancel = true;
		}
		
		// Create a new pizza order.
		Pizza pizza = null;
		if (!cancel) {
			// The selected state of each box at this point becomes the matching topping flag.
			pizza = new Pizza(pizzaType, Integer.parseInt(pizzaCuts), mushrooms.isSelected(), sausage.isSelected(), peperoni.isSelected(), ham.isSelected(), pineapple.isSelected());
			String message = "Please confirm your pizza order.";
			Object[] params = { message , pizza.toString() };
			int answer = JOptionPane.showConfirmDialog(parentObject, params, "Pizza order", JOptionPane.OK_CANCEL_OPTION);
			// Only OK keeps the pizza; Cancel or a closed dialog cancels it.
			if (answer != JOptionPane.OK_OPTION) cancel = true;
		}
		
		// Clears a pizza that was built but then refused at confirmation.
		if (cancel) pizza = null;
		
		return pizza;
	}
}
