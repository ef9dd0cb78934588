/*
 * Keeps registered customers in a HashMap keyed by username, reached through one instance created
 * when the class loads; its constructor seeds a kitchen-staff account with a salted password hash.
 */
package edu.zenvinor.se2832.pizzalab.customermanagement;

import edu.zenvinor.se2832.pizzalab.PasswordEncryptionService;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.HashMap;

/**
 * Manages the customers in the system.
 *
 */
public class CustomerManager {

	private static final CustomerManager singleton = new CustomerManager();

	public static CustomerManager getSingleton(){
		return CustomerManager.singleton;
	}

	/**
	 * The customers map is initialised before this constructor body runs, so addCustomer below can
	 * already use it.
	 */
	public CustomerManager(){
		Customer c = new Customer("Kitchen Staff", "", "", "", "kitchen@pizzeria.example");
		c.setUsername("kitchen@pizzeria.example");
		try{
			byte[] salt = PasswordEncryptionService.singleton.generateSalt();
			// The password is hashed with the salt as at registration, which is what login compares
			byte[] pwdhash = PasswordEncryptionService.singleton.getEncryptedPassword("CHANGE_ME", salt);
			c.setSalt(salt);
			c.setPassword(pwdhash);
		}catch (NoSuchAlgorithmException nsae){
			
		}catch (InvalidKeySpecException ikse){
			
		}
		c.setKitchenStaff(true);
		this.addCustomer("kitchen@pizzeria.example", c);
	}
	
	private HashMap <String, Customer> customers = new HashMap<String, Customer>(); 
	
	public void addCustomer(String username, Customer customer) {
		customers.put(username, customer); 
	}
	/**
	 * The lookup is by exact, case-sensitive key; an unknown key returns null.
	 */
	public Customer getCustomer(String email) {
		return customers.get(email);
	}
}
