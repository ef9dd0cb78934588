/*
 * Builds the application window: a panel showing the signed-in username, and a menu bar whose
 * items open dialogs through the factory, authentication and cancel classes. The listeners share
 * four fields: customer holds the logged-in username, usernameTextBox shows it, and orderMenu and
 * kitchenMenu are enabled or disabled as sessions start and end. Login enables ordering and, for
 * staff accounts, the kitchen menu; logout disables both. Orders made from the Order menu are
 * stamped with the current username and handed to OrderManager.
 */
package edu.zenvinor.se2832.pizzalab;

import edu.zenvinor.se2832.pizzalab.customermanagement.Customer;
import edu.zenvinor.se2832.pizzalab.customermanagement.CustomerFactory;
import edu.zenvinor.se2832.pizzalab.customermanagement.CustomerManager;
import edu.zenvinor.se2832.pizzalab.pizzaManagement.BeveridgeOrderFactory;
import edu.zenvinor.se2832.pizzalab.pizzaManagement.Order;
import edu.zenvinor.se2832.pizzalab.pizzaManagement.OrderCanceler;
import edu.zenvinor.se2832.pizzalab.pizzaManagement.OrderManager;
import edu.zenvinor.se2832.pizzalab.pizzaManagement.PizzaOrderFactory;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

public class PizzariaGUI{

	// Username of the current customer
	private String customer = "";

	// Used to display the name of the username after a customer is authenticated
	private JTextField usernameTextBox;

	// Menu used when a customer is authenticated to the system
	private JMenu orderMenu;

	// Menu used when a kitchen staff member is authenticated to the system
	private JMenu kitchenMenu;

	/**
	 * Main program
	 * @param args
	 */
	public static void main(String[] args){
		// createGUI builds and shows the frame; after it returns, all work is driven by menu
		// events.
		PizzariaGUI gui = new PizzariaGUI();
		gui.createGUI();
	}

	/**
	 * Creates the main panel showing the pizza image, the username and the order total.
	 * @return The panel created.
	 */
	public JPanel createPanel(){
		JPanel panel = new JPanel();		
		BorderLayout layout = new BorderLayout();		
		panel.setLayout(layout);
		// The name is read as a file path relative to the working directory.
		ImageIcon icon = new ImageIcon("pizza.png", "A Golden Pizza Slice...");		
		JLabel label = new JLabel(icon);		
		panel.add(label, BorderLayout.EAST);

		// Zero rows with two columns lets GridLayout add rows as needed, pairing each label with
		// the field added after it.
		JPanel innerPanel = new JPanel(new GridLayout(0, 2));
		JLabel usernameLabel = new JLabel("Username");		
		// Stored in a field so the login and logout listeners can write to it; createGUI calls
		// this method before the frame is shown, so it is set before any menu event.
		usernameTextBox = new JTextField("");
		usernameTextBox.setEditable(false);
		JLabel orderTotal = new JLabel("OrderTotal");
		// The leading spaces widen the field's preferred size, which pack() uses when sizing the
		// frame.
		JTextField totalDue = new JTextField("                        $0.00");
		totalDue.setEditable(false);
		innerPanel.add(usernameLabel);
		innerPanel.add(usernameTextBox);
		innerPanel.add(orderTotal);
		innerPanel.add(totalDue);

		panel.add(innerPanel, BorderLayout.CENTER);				

		return panel;
	}

	/**
	 * Method displays the user interface
	 */
	public void createGUI(){

		JFrame frame = new JFrame();
		// Closing the window ends the whole program.
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setTitle("Golden Pizzaria Order Management System Version 0.1b");
		JMenuBar menuBar = new JMenuBar();
		JMenu menu = new JMenu("User");
		menu.setMnemonic(KeyEvent.VK_U);
		menu.getAccessibleContext().setAccessibleDescription("This menu deals with user of the system.");
		menuBar.add(menu);
		JMenuItem menuItem = new JMenuItem("Register", KeyEvent.VK_R);
		menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, ActionEvent.ALT_MASK));
		menuItem.getAccessibleContext().setAccessibleDescription("Register a new user for the system.");
		menu.add(menuItem);
		menuItem.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent event){

				// The factory returns null when registration is cancelled or refused, so only
				// complete customers are stored, keyed by their username.
				Customer c = CustomerFactory.makeNewCustomer(frame);
				if (c != null){
					CustomerManager.getSingleton().addCustomer(c.getUsername(), c);
				}
			}
		});

		menuItem = new JMenuItem("Login", KeyEvent.VK_N);
		menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, ActionEvent.ALT_MASK));
		menuItem.getAccessibleContext().setAccessibleDescription("Login into the system.");
		menu.add(menuItem);
		menuItem.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent event){

				// Null means the user cancelled or the credentials did not match; the current
				// session is then left as it was.
				String user = AuthenticationUI.authenticateCustomer(frame);
				if (user != null){
					customer = user;
					usernameTextBox.setText(user);
					orderMenu.setEnabled(true);
					// The kitchen menu follows the account that logged in: enabled only for staff
					// accounts. The lookup cannot return null here because authentication just
					// found this user.
					kitchenMenu.setEnabled(CustomerManager.getSingleton().getCustomer(user).isKitchenStaff());
				}	
			}
		});

		menuItem = new JMenuItem("Logout", KeyEvent.VK_N);
		menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T, ActionEvent.ALT_MASK));
		menuItem.getAccessibleContext().setAccessibleDescription("Logout of the system.");
		menu.add(menuItem);
		menuItem.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent event){
				// Clears the session and disables the menus that need a logged-in user.
				customer = null;
				usernameTextBox.setText("");
				orderMenu.setEnabled(false);
				kitchenMenu.setEnabled(false);
			}
		});

		menu = new JMenu("Order");
		// The reference is kept so the login and logout listeners, which run later, can toggle
		// this menu; it starts disabled until someone logs in.
		orderMenu = menu;
		menu.setEnabled(false);
		menu.setMnemonic(KeyEvent.VK_O);
		menu.getAccessibleContext().setAccessibleDescription("This menu deals with placing Orders in the system..");
		menuBar.add(menu);
		menuItem = new JMenuItem("Pizza", KeyEvent.VK_P);
		menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, ActionEvent.ALT_MASK));
		menuItem.getAccessibleContext().setAccessibleDescription("Order a pizza.");
		menu.add(menuItem);
		menuItem.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent event){
				Order o = PizzaOrderFactory.makeNewPizzaOrder(frame);
				if (o != null){
					// Each order records the username of the customer logged in when it was
					// created.
					o.setCustomer(customer);
					OrderManager.getSingleton().addOrder(o);
				}
			}
		});
		menuItem = new JMenuItem("Beveridge", KeyEvent.VK_B);
		menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B, ActionEvent.ALT_MASK));
		menuItem.getAccessibleContext().setAccessibleDescription("Order a beveridge.");
		menu.add(menuItem);
		menuItem.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent event){

				Order o = BeveridgeOrderFactory.makeNewBeveridgeOrder(frame);
				if (o != null){
					o.setCustomer(customer);
					OrderManager.getSingleton().addOrder(o);
				}
			}
		});
		menuItem = new JMenuItem("Cancel Order", KeyEvent.VK_C);
		menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, ActionEvent.ALT_MASK));
		menuItem.getAccessibleContext().setAccessibleDescription("Cancel an existing order.");
		menu.add(menuItem);
		menuItem.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent event){
				// OrderCanceler shows its own dialogs with the frame as parent.
				OrderCanceler.cancelOrder(frame);
			}
		});

		menu = new JMenu("Pay");
		menu.setMnemonic(KeyEvent.VK_A);
		menu.getAccessibleContext().setAccessibleDescription("This menu deals with making payments.");
		menuBar.add(menu);
		menuItem = new JMenuItem("Pay for food", KeyEvent.VK_A);
		menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, ActionEvent.ALT_MASK));
		menuItem.getAccessibleContext().setAccessibleDescription("Pay for the food.");
		menu.add(menuItem);
		menuItem.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent event){
				// Pay has no behaviour yet beyond this notice.
				JOptionPane.showMessageDialog(frame, "This use case is not yet implemented in the system.  Try again later.");
			}
		});

		menu = new JMenu("Kitchen");
		// Kept for the login and logout listeners, like orderMenu; only a staff login enables it.
		kitchenMenu = menu;
		menu.setEnabled(false);
		menu.setMnemonic(KeyEvent.VK_K);
		menu.getAccessibleContext().setAccessibleDescription("This menu deals with kitchen activities.");
		menuBar.add(menu);

		menuItem = new JMenuItem("Obtain Pending Orders", KeyEvent.VK_B);
		menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, ActionEvent.ALT_MASK));
		menuItem.getAccessibleContext().setAccessibleDescription("Obtain the orders that need to be made.");
		menu.add(menuItem);
		menuItem.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent event){
				// Each pending order is printed to standard output and then marked with
				// setPending(true); an empty list prints one notice instead.
				List<Order>orders = OrderManager.getSingleton().getPendingOrders();
				if (orders.size() != 0){
					for(Order o: orders){
						System.out.println(o.toString());
						o.setPending(true);
					}
				}else{
					System.out.println("No orders are pending.");
				}
			}
		});

		// The content panel is built last, which is also where usernameTextBox is assigned.
		frame.setContentPane(createPanel());
		frame.setJMenuBar(menuBar);
		// pack sizes the frame to its components' preferred sizes before it is made visible.
		frame.pack();
		frame.setVisible(true);
	}

}
