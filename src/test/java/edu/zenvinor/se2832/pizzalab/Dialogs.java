package edu.zenvinor.se2832.pizzalab;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Test helper: opens the program's window, clicks its menu items as a user would, and answers
 * each modal JOptionPane dialog that opens, in turn, from the test thread.
 */
final class Dialogs {

	/** What a user does with one dialog. */
	interface Answer {
		/**
		 * click runs this on the event dispatch thread, because Swing components must be touched
		 * there.
		 */
		void give(JOptionPane pane);
	}

	/** Types the text into the dialog's field and presses OK. */
	static Answer type(String text) {
		return pane -> {
			// Only the first text field is filled.
			find(pane, JTextField.class).get(0).setText(text);
			press("OK").give(pane);
		};
	}

	/** Picks the entry of the dialog's list and presses OK. */
	static Answer pick(String entry) {
		return pane -> {
			find(pane, JComboBox.class).get(0).setSelectedItem(entry);
			press("OK").give(pane);
		};
	}

	/** Ticks the named check boxes and presses OK. */
	static Answer tick(String... boxes) {
		return pane -> {
			for (JCheckBox box : find(pane, JCheckBox.class)) {
				// doClick toggles the box, so a box that is already ticked and named here ends up
				// unticked.
				if (Arrays.asList(boxes).contains(box.getText())) box.doClick();
			}
			press("OK").give(pane);
		};
	}

	/** Presses the button with this text: OK, Cancel, Yes or No. */
	static Answer press(String button) {
		// A missing button fails the test rather than leaving the dialog open.
		return pane -> find(pane, JButton.class).stream().filter(b -> b.getText().equals(button)).findFirst()
				.orElseThrow(() -> new AssertionError("no button " + button)).doClick();
	}

	/** Closes the dialog as its window's close box or Escape does. */
	static Answer close() {
		return pane -> {
			Window dialog = SwingUtilities.getWindowAncestor(pane);
			// The dialog returns its closed result, not the result of any button.
			dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
		};
	}

	/** Opens a new program window, as main does, after disposing of the earlier ones. */
	static JFrame open() throws Exception {
		// Earlier frames are disposed so that the search below finds only the new window.
		// Singletons such as OrderManager keep their state.
		for (Frame f : Frame.getFrames()) f.dispose();
		SwingUtilities.invokeAndWait(() -> new PizzariaGUI().createGUI());
		return (JFrame) Arrays.stream(Frame.getFrames()).filter(Frame::isShowing).findFirst().get();
	}

	/**
	 * Clicks the item of an enabled menu, answers the dialogs that open in turn, and waits until
	 * the click has finished.
	 * @return The text that each dialog showed
	 */
	static List<String> click(JFrame frame, String menuName, String itemName, Answer... answers) throws Exception {
		JMenu menu = find(frame.getJMenuBar(), JMenu.class).stream().filter(m -> m.getText().equals(menuName)).findFirst().get();
		assertTrue(menu.isEnabled(), menuName + " is disabled");
		JMenuItem item = Arrays.stream(menu.getMenuComponents()).map(JMenuItem.class::cast)
				.filter(i -> i.getText().equals(itemName)).findFirst().get();
		// The click runs via invokeLater, so a modal dialog blocks that task and not the test
		// thread. done completes when the handler returns.
		CompletableFuture<Void> done = CompletableFuture.runAsync(item::doClick, SwingUtilities::invokeLater);
		List<String> texts = new ArrayList<String>();
		for (Answer answer : answers) {
			JOptionPane pane = waitForDialog(done, texts);
			texts.add(text(pane));
			SwingUtilities.invokeAndWait(() -> answer.give(pane));
		}
		try {
			// A timeout here means the handler is still waiting on a dialog that no Answer
			// covered.
			done.get(10, TimeUnit.SECONDS);
		} catch (TimeoutException e) {
			fail("a dialog is left unanswered: " + text(waitForDialog(done, texts)));
		}
		return texts;
	}

	private static JOptionPane waitForDialog(CompletableFuture<Void> done, List<String> texts) throws Exception {
		// Polls every 20 ms for up to 10 s.
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
			if (done.isDone()) {
				// Rethrows any exception from the handler before reporting a missing dialog.
				done.get();
				fail("the click ended without another dialog after " + texts);
			}
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing() && !find((JDialog) w, JOptionPane.class).isEmpty()) {
					return find((JDialog) w, JOptionPane.class).get(0);
				}
			}
		}
		throw new AssertionError("no dialog opened after " + texts);
	}

	private static String text(JOptionPane pane) {
		Object message = pane.getMessage();
		// The message may be an array that mixes strings and components. Only the strings are
		// kept, joined by newlines; with none the result is "".
		Object[] parts = message instanceof Object[] ? (Object[]) message : new Object[] { message };
		return Arrays.stream(parts).filter(String.class::isInstance).map(String.class::cast)
				.reduce((a, b) -> a + "\n" + b).orElse("");
	}

	/** All the components of this type below the container, in the order they are laid out. */
	static <T> List<T> find(Container container, Class<T> type) {
		List<T> found = new ArrayList<T>();
		// A JMenu keeps its items in a popup, so getComponents would miss them.
		Component[] children = container instanceof JMenu ? ((JMenu) container).getMenuComponents() : container.getComponents();
		for (Component c : children) {
			if (type.isInstance(c)) found.add(type.cast(c));
			if (c instanceof Container) found.addAll(find((Container) c, type));
		}
		return found;
	}
}
