package edu.zenvinor.se2832.pizzalab.pizzaManagement;

import java.awt.Component;
import java.util.GregorianCalendar;

import javax.swing.JOptionPane;

public class BeveridgeOrderFactory {

	/**
	 * Makes a new beverage order
	 */
	public static Beverage makeNewBeveridgeOrder(Component parentObject) {

		boolean cancel = false;

		// Get the beverage type.
		Object[] beveragePossibilities = { "Coke", "Diet Coke", "Sprite",
				"Tea", "Coffee", "Decaf", "Lemon Drink", "Milk",
				"Chocolate Milk", "Beer", "Wine", "H2O" };
		// Returns null when the dialog is dismissed, which the check below treats as a cancel.
		String beverageType = (String) JOptionPane.showInputDialog(
				parentObject, "Select your beverage", "Customized Dialog",
				JOptionPane.PLAIN_MESSAGE, null, beveragePossibilities, "H2O");

		// Make sure we got a response.
		if (beverageType == null || beverageType.length() <= 0)
			cancel = true;
		
		// If the user wants beer or wine, ask for their birthday.
		if (!cancel && (beverageType.equalsIgnoreCase("Beer") || beverageType.equalsIgnoreCase("Wine"))) {
			String dob = JOptionPane.showInputDialog(parentObject, "Please enter your date of birth in the form mm/dd/yyyy");
			// A cancelled dialog returns null, which cancels the order.
			if (dob == null) {
				return null;
			}
			String[] bdayFields = dob.split("/");
			// The input must be in mm/dd/yyyy form, so the fields are month, day, year in that
			// order; any other entry is refused and cancels the order.
			int month, day, year;
			try {
				month = Integer.parseInt(bdayFields[0]);
				day = Integer.parseInt(bdayFields[1]);
				year = Integer.parseInt(bdayFields[2]);
			} catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
				JOptionPane.showMessageDialog(parentObject, "Please enter a valid date of birth");
				return null;
			}
			
			GregorianCalendar now = new GregorianCalendar();
		    // GregorianCalendar months are zero-based, so the entered month is shifted down by
		    // one.
		    GregorianCalendar theBirthday = new GregorianCalendar(year,month-1,day);

		    long diff = now.getTimeInMillis() - theBirthday.getTimeInMillis();
		    // Uses a fixed 365-day year of 31,536,000,000 ms and truncates toward zero, so leap
		    // days are not counted.
		    long diffYears = diff / (365L*24*60*60*1000);
		    
		    // Any result under 21 whole years refuses the drink and cancels the order.
		    if (diffYears < 21) {
		    	JOptionPane.showMessageDialog(parentObject,
				          "You are too young to to order this drink.  Wait until you are older.");
		    	cancel = true;
		    }
		}
		
		// Create the Beverage object.
		Beverage beverage = null;
		// Confirm the order.
		if (!cancel) {
			// Create the object.
			beverage = new Beverage(beverageType);
			
			// Confirm the order.
			String message = "Please confirm your order.";
			Object[] params = { message, beverage.toString() };
			// Only OK keeps the order; Cancel or a closed dialog clears the beverage.
			int answer = JOptionPane.showConfirmDialog(parentObject, params,
					"Beverage order", JOptionPane.OK_CANCEL_OPTION);
			if (answer != JOptionPane.OK_OPTION) {
				cancel = true;
				beverage = null;
			}
		}
		
		// Returns null whenever the user cancelled at any step.
		return beverage;
	}
}
