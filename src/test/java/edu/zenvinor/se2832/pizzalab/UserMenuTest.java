/*
 * Drives the User menu through its dialogs: registering, logging in and out, and the rules that
 * refuse a registration or a login. The helpers here are also used by the order tests to log in
 * and to build dates of birth.
 */
package edu.zenvinor.se2832.pizzalab;

import static edu.zenvinor.se2832.pizzalab.Dialogs.click;
import static edu.zenvinor.se2832.pizzalab.Dialogs.press;
import static edu.zenvinor.se2832.pizzalab.Dialogs.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import edu.zenvinor.se2832.pizzalab.customermanagement.CustomerManager;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class UserMenuTest {

	static final String KITCHEN = "kitchen@pizzeria.example";

	/**
	 * Answers the six registration dialogs in turn: name, date of birth, address, phone, email and
	 * password.
	 */
	static List<String> register(JFrame frame, String email, String password) throws Exception {
		return click(frame, "User", "Register", type("Ann Lee"), type("01/02/1990"), type("12 Main Street"),
				type("(414) 555 - 1234"), type(email), type(password));
	}

	static List<String> login(JFrame frame, String email, String password) throws Exception {
		return click(frame, "User", "Login", type(email), type(password));
	}

	/**
	 * The first text field in the window shows who is logged in, and it is empty when nobody is.
	 */
	static String username(JFrame frame) {
		return Dialogs.find(frame.getContentPane(), JTextField.class).get(0).getText();
	}

	/**
	 * Indexes follow the menu bar: 0 User, 1 Order, 2 Pay, 3 Kitchen.
	 */
	static JMenu menu(JFrame frame, int index) {
		return frame.getJMenuBar().getMenu(index);
	}

	/**
	 * Gives a date in the mm/dd/yyyy form the dialogs accept. For example, yearsAgo(21, 3) is the
	 * date 21 years and 3 months before today.
	 */
	static String yearsAgo(int years, int months) {
		return LocalDate.now().minusYears(years).minusMonths(months).format(DateTimeFormatter.ofPattern("MM/dd/yyyy"));
	}

	@Test
	void registeredCustomerLogsIn() throws Exception {
		JFrame frame = Dialogs.open();
		register(frame, "ann@example.com", "s3cret");
		register(frame, "amy@example.com", "s3cret");
		// Only salted hashes are kept, so the same password is stored as other bytes for each.
		CustomerManager customers = CustomerManager.getSingleton();
		assertFalse(Arrays.equals(customers.getCustomer("ann@example.com").getPassword(),
				customers.getCustomer("amy@example.com").getPassword()));
		login(frame, "ann@example.com", "s3cret");
		assertEquals("ann@example.com", username(frame));
		// A customer may order, but only the kitchen account gets the Kitchen menu.
		assertTrue(menu(frame, 1).isEnabled());
		assertFalse(menu(frame, 3).isEnabled());
	}

	@Test
	void kitchenMenuFollowsTheAccountLoggedIn() throws Exception {
		JFrame frame = Dialogs.open();
		login(frame, KITCHEN, "CHANGE_ME");
		assertTrue(menu(frame, 3).isEnabled());
		register(frame, "bob@example.com", "pw");
		// Logging in as another account without logging out first switches the menus to that
		// account.
		login(frame, "bob@example.com", "pw");
		assertEquals("bob@example.com", username(frame));
		assertFalse(menu(frame, 3).isEnabled());
	}

	@Test
	void logoutClearsUsernameAndMenus() throws Exception {
		JFrame frame = Dialogs.open();
		login(frame, KITCHEN, "CHANGE_ME");
		click(frame, "User", "Logout");
		assertEquals("", username(frame));
		assertFalse(menu(frame, 1).isEnabled());
		assertFalse(menu(frame, 3).isEnabled());
	}

	@Test
	void registrationRules() throws Exception {
		JFrame frame = Dialogs.open();
		// A birth date 15 years back is refused after the second dialog, so the third text is the
		// refusal.
		List<String> texts = click(frame, "User", "Register", type("Young One"), type(yearsAgo(15, 0)), press("OK"));
		assertTrue(texts.get(2).contains("too young to register"), texts.get(2));

		// An address of 5 characters is called invalid and asked for again.
		texts = click(frame, "User", "Register", type("Cy Doe"), type("03/04/1980"), type("12345"), press("OK"),
				type("12 Oak Road"), type("(414) 555 - 1234"), type("cy@example.com"), type("pw"));
		assertEquals("Please enter a valid address", texts.get(3));
		assertTrue(texts.get(4).contains("street address"), texts.get(4));

		// A registered email is refused until the customer cancels; the first registration stays.
		texts = click(frame, "User", "Register", type("Cy Doe"), type("03/04/1980"), type("12 Oak Road"),
				type("(414) 555 - 1234"), type("cy@example.com"), press("OK"), type("cy@example.com"), press("Cancel"));
		// Text 5 is the refusal of the first entry of the taken email, and text 7 is the refusal
		// of the retry, answered with Cancel.
		assertTrue(texts.get(5).contains("already in the system"), texts.get(5));
		assertTrue(texts.get(7).contains("already in the system"), texts.get(7));
		login(frame, "cy@example.com", "pw");
		assertEquals("cy@example.com", username(frame));

		// A date not in mm/dd/yyyy form is refused, and a cancel after the name ends the registration.
		texts = click(frame, "User", "Register", type("Eve Roe"), type("1980-03-04"), press("OK"));
		assertEquals("Please enter a valid date of birth", texts.get(2));
		Dialogs.Answer[] steps = { type("Eve Roe"), type("03/04/1980"), type("12 Oak Road"), type("(414) 555 - 1234"),
				type("eve@example.com") };
		// Step i answers the first i dialogs and cancels the next one, from the date (i = 1)
		// through the password (i = 5). The click fails if any cancel leaves another dialog open.
		for (int i = 1; i <= steps.length; i++) {
			Dialogs.Answer[] answers = Arrays.copyOf(steps, i + 1);
			answers[i] = press("Cancel");
			click(frame, "User", "Register", answers);
		}
	}

	@Test
	void wrongPasswordOrUnknownEmailIsRefused() throws Exception {
		JFrame frame = Dialogs.open();
		register(frame, "dee@example.com", "right");
		// The refusal does not say whether the email or the password was wrong; both cases show
		// the same text.
		List<String> texts = click(frame, "User", "Login", type("dee@example.com"), type("wrong"), press("OK"));
		assertEquals("Invalid password or username entered.", texts.get(2));
		texts = click(frame, "User", "Login", type("nobody@example.com"), type("right"), press("OK"));
		assertEquals("Invalid password or username entered.", texts.get(2));
		// A refused login leaves nobody logged in and the Order menu disabled.
		assertEquals("", username(frame));
		assertFalse(menu(frame, 1).isEnabled());
	}
}
