/*
 * Opens the window and checks its title, that closing it ends the program, and its menus with
 * their items in order. It also checks which menus start enabled and that the pizza picture
 * loaded.
 */
package edu.zenvinor.se2832.pizzalab;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.junit.jupiter.api.Test;

class PizzariaGUITest {

	@Test
	void windowOpensWithItsMenusAndPanel() throws Exception {
		JFrame frame = Dialogs.open();
		assertEquals("Golden Pizzaria Order Management System Version 0.1b", frame.getTitle());
		assertEquals(JFrame.EXIT_ON_CLOSE, frame.getDefaultCloseOperation());
		List<JMenu> menus = Dialogs.find(frame.getJMenuBar(), JMenu.class);
		// Each menu becomes its name and items, so a renamed, moved or extra item shows up in one
		// failing string.
		assertEquals("User: Register, Login, Logout | Order: Pizza, Beveridge, Cancel Order | Pay: Pay for food | Kitchen: Obtain Pending Orders",
				menus.stream().map(m -> m.getText() + ": " + Dialogs.find(m, JMenuItem.class).stream()
						.map(JMenuItem::getText).collect(Collectors.joining(", "))).collect(Collectors.joining(" | ")));
		// Before anyone logs in, only User is usable, while Order and Kitchen stay disabled. Pay
		// is not checked.
		assertTrue(menus.get(0).isEnabled());
		assertFalse(menus.get(1).isEnabled());
		assertFalse(menus.get(3).isEnabled());
		// The pizza image is found in the working folder.
		assertTrue(Dialogs.find(frame.getContentPane(), JLabel.class).get(0).getIcon().getIconWidth() > 0);
	}
}
