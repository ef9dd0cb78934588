/*
 * Prompts for an email address and a password in dialogs, looks the address up in the shared
 * CustomerManager, and rehashes the typed password with that customer's stored salt to compare
 * with the stored hash. A match returns the username and anything else returns null; each attempt
 * that reaches the lookup is logged.
 */
package edu.zenvinor.se2832.pizzalab;

import edu.zenvinor.se2832.pizzalab.customermanagement.Customer;
import edu.zenvinor.se2832.pizzalab.customermanagement.CustomerManager;

import java.awt.Component;
import java.util.Arrays;

import javax.swing.JOptionPane;

/**
 * Authenticates a customer when logging into the system.
 *
 */
public class AuthenticationUI {

    /**
     * Method authenticates a customer to the system.
     * @param parentComponent The parent object displaying
     * this dialogs
     * @return The user's username, or null if authentication failed
     */
    public static String authenticateCustomer(Component parentComponent) {
        
    	boolean userAuthenticated = false;
        String retVal = null;
        String username = (String)JOptionPane.showInputDialog(parentComponent, "Please enter your email address",
                "Username Entry", JOptionPane.PLAIN_MESSAGE, null, null, "");
        
        // A cancelled dialog (null) or an empty entry ends here without asking for a password.
        if (username != null && username.length() > 0) {
        	String password = (String)JOptionPane.showInputDialog(parentComponent, "Please enter your password",
            													"Username Entry", JOptionPane.PLAIN_MESSAGE, null, null, "");
        	// An empty password goes on to be hashed; only a cancelled dialog stops here.
        	if (password != null){
        		Customer c = CustomerManager.getSingleton().getCustomer(username);
        		if (c == null){
        			JOptionPane.showMessageDialog(parentComponent, "Invalid password or username entered.");
        			PizzariaLogger.getSingleton().logEvent("User " + username + " entered an unsuccessful password.");
        		}else{
        			try{
	        			byte[] salt = c.getSalt();
	        			byte[] pwdhash = c.getPassword();
	        			byte[] newHash = PasswordEncryptionService.singleton.getEncryptedPassword(password, salt);
	        			// Arrays.equals compares length and every byte, not array identity.
	        			if (Arrays.equals(pwdhash, newHash)){
	        				userAuthenticated = true;
	        				PizzariaLogger.getSingleton().logEvent("User " + username + " successfully logged onto the system.");
	        			}else{
	        				JOptionPane.showMessageDialog(parentComponent, "Invalid password or username entered.");
	        				PizzariaLogger.getSingleton().logEvent("User " + username + " entered an unsuccessful password.");
	        			}
        			}catch(Exception ex){}
        		}
        	}
        }
        // An exception while hashing leaves this flag false, so null is returned without a
        // message.
        if (userAuthenticated){
        	retVal = username;
        }
        return retVal;
    }
}
