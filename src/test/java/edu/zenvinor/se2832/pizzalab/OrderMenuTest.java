/*
 * Drives the Order and Kitchen menus through the program's window. Each test logs in as the
 * kitchen account, empties the pending list, places orders through the dialogs, and checks what
 * the kitchen then prints. Order numbers are read from the confirmations rather than fixed,
 * because they keep counting across every order made in the test run.
 */
package edu.zenvinor.se2832.pizzalab;

import static edu.zenvinor.se2832.pizzalab.Dialogs.click;
import static edu.zenvinor.se2832.pizzalab.Dialogs.close;
import static edu.zenvinor.se2832.pizzalab.Dialogs.pick;
import static edu.zenvinor.se2832.pizzalab.Dialogs.press;
import static edu.zenvinor.se2832.pizzalab.Dialogs.tick;
import static edu.zenvinor.se2832.pizzalab.Dialogs.type;
import static edu.zenvinor.se2832.pizzalab.UserMenuTest.KITCHEN;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

class OrderMenuTest {

	/** The order number that a confirmation shows. */
	static String number(String confirmation) {
		// The number must be followed by a space, so "Order 12 for ..." yields "12".
		Matcher m = Pattern.compile("Order (\\d+) ").matcher(confirmation);
		assertTrue(m.find(), confirmation);
		return m.group(1);
	}

	/** What Kitchen > Obtain Pending Orders prints. */
	static String obtainPendingOrders(JFrame frame) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Output is captured because obtaining pending orders prints them rather than showing a
		// dialog. The finally restores the real stream even when the click fails.
		System.setOut(new PrintStream(printed, true));
		try {
			click(frame, "Kitchen", "Obtain Pending Orders");
		} finally {
			System.setOut(out);
		}
		return printed.toString().strip();
	}

	@Test
	void ordersReachTheKitchenOnceUnlessCancelled() throws Exception {
		JFrame frame = Dialogs.open();
		UserMenuTest.login(frame, KITCHEN, "CHANGE_ME");
		// The shared order manager may still hold orders from earlier tests. Obtaining them here
		// clears them out, so the checks below see only this test's orders.
		obtainPendingOrders(frame);

		// Crust, cuts and toppings take one dialog each, so the confirmation is the fourth text.
		List<String> texts = click(frame, "Order", "Pizza", pick("Thin Crust"), pick("8"), tick("Ham", "Pineapple"), press("OK"));
		assertTrue(texts.get(3).contains("Thin Crust 8 cuts \nTopings: Ham Pineapple"), texts.get(3));
		String pizza = number(texts.get(3));
		String coke = number(click(frame, "Order", "Beveridge", pick("Coke"), press("OK")).get(1));

		click(frame, "Order", "Cancel Order", type(coke), press("No"));
		click(frame, "Order", "Cancel Order", type(pizza), press("Yes"));
		// A number that cannot be read brings an error dialog after the Yes, which makes its text
		// the third.
		texts = click(frame, "Order", "Cancel Order", type("first"), press("Yes"), press("OK"));
		assertEquals("Please enter a valid order number", texts.get(2));
		assertEquals("Order " + coke + " for " + KITCHEN + " Coke", obtainPendingOrders(frame));
		// Obtained orders are marked, so a second obtain finds none.
		assertEquals("No orders are pending.", obtainPendingOrders(frame));
	}

	@Test
	void beerAgeAndClosedConfirmations() throws Exception {
		JFrame frame = Dialogs.open();
		UserMenuTest.login(frame, KITCHEN, "CHANGE_ME");
		obtainPendingOrders(frame);

		// Beer asks for a date of birth after the drink, so the reply to it is the third text.
		// Someone exactly twenty years old is refused.
		List<String> texts = click(frame, "Order", "Beveridge", pick("Beer"), type(UserMenuTest.yearsAgo(20, 0)), press("OK"));
		assertTrue(texts.get(2).contains("too young"), texts.get(2));
		String beer = number(click(frame, "Order", "Beveridge", pick("Beer"), type(UserMenuTest.yearsAgo(21, 3)), press("OK")).get(2));

		// A closed date dialog, a date not in mm/dd/yyyy form or a closed confirmation places nothing.
		click(frame, "Order", "Beveridge", pick("Wine"), close());
		texts = click(frame, "Order", "Beveridge", pick("Beer"), type("21 years ago"), press("OK"));
		assertEquals("Please enter a valid date of birth", texts.get(2));
		// No topping is ticked, and then the confirmation is closed.
		click(frame, "Order", "Pizza", pick("Thick Crust"), pick("4"), tick(), close());
		click(frame, "Order", "Beveridge", pick("Tea"), close());
		assertEquals("Order " + beer + " for " + KITCHEN + " Beer", obtainPendingOrders(frame));
	}
}
