/*
 * Walks a new customer through input dialogs for name, birth date, address, phone and email,
 * checking each, then hashes a password with a fresh salt onto a new Customer whose username is
 * the email. The caller registers the result; CustomerManager is only asked whether the email is
 * taken. Applicants under 16 and a cancelled email conflict yield null.
 */
package edu.zenvinor.se2832.pizzalab.customermanagement;

import edu.zenvinor.se2832.pizzalab.PasswordEncryptionService;

import java.awt.Component;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.GregorianCalendar;

import javax.swing.JOptionPane;

/**
 * This class is used to create a new customer. 
 *
 */
public class CustomerFactory {

	/**
	 * Method makes a new customer
	 * @param parentObject Parent component being used to display a dialog 
	 * @return New customer, or null if registration was aborted
	 */
	public static Customer makeNewCustomer(Component parentObject){
		Customer c = null;
		boolean abort = false;
		
		String name = JOptionPane.showInputDialog(parentObject, "Please enter your first and last name");			
		String dob = JOptionPane.showInputDialog(parentObject, "Please enter your date of birth in the form mm/dd/yyyy");
		// A cancelled dialog returns null, which aborts the registration here and at later steps.
		if (dob == null){
			return null;
		}
		// The date is expected as three slash-separated numeric fields, month first; any other
		// entry is refused and aborts the registration.
		String bdayFields[] = dob.split("/");
		int month, day, year;
		try{
			month = Integer.parseInt(bdayFields[0]);
			day = Integer.parseInt(bdayFields[1]);
			year = Integer.parseInt(bdayFields[2]);
		}catch (NumberFormatException | ArrayIndexOutOfBoundsException e){
			JOptionPane.showMessageDialog(parentObject, "Please enter a valid date of birth");
			return null;
		}
		GregorianCalendar now = new GregorianCalendar();
		// GregorianCalendar counts months from zero, so the entered month is reduced by one.
		GregorianCalendar theBirthday = new GregorianCalendar(year, month-1, day);
		long diff = now.getTimeInMillis() - theBirthday.getTimeInMillis();			
		// Age is elapsed milliseconds over a 365-day year, truncated: sixteen years is about 5844
		// days, and 5844 / 365 gives 16, so registration continues; fifteen years, about 5479
		// days, gives 15 and is refused.
		long diffYears = diff / (1000L * 60 * 60 * 24 * 365);
		
		if (diffYears < 16){			
			JOptionPane.showMessageDialog(parentObject, "You are too young to register.  Wait until you are older.");
			abort = true;
		}else{
			String address = "";
			do{
				address = JOptionPane.showInputDialog(parentObject, "Please enter your street address.");			
				if (address == null){
					return null;
				}
				// Six or more characters are required; shorter entries show a message and ask
				// again.
				if (address.length() <= 5){
					JOptionPane.showMessageDialog(parentObject, "Please enter a valid address");
				}
			}while (address.length() <= 5);
			
			String phone = "";
			do{
				phone = JOptionPane.showInputDialog(parentObject, "Please enter your phone number in the form (nnn) nnn - nnnn");
				if (phone == null){
					return null;
				}
				// At least 13 characters are needed; the requested form "(nnn) nnn - nnnn" is 16.
				if (phone.length() <= 12){
					JOptionPane.showMessageDialog(parentObject, "Please enter a valid phone");
				}
			}while (phone.length() <= 12);
			
			boolean validemail = true;
			String email = "";
			do {
				validemail = true;
				email = JOptionPane.showInputDialog(parentObject, "Please enter your email address (i.e. myname@service.com)");
				if (email == null){
					return null;
				}
				// The email becomes the username, so it must not already be a key in
				// CustomerManager.
				if (CustomerManager.getSingleton().getCustomer(email)!= null){
					validemail = false;
					int option = JOptionPane.showConfirmDialog(null, 
							"The email you entered is already in the system.  Try again or cancel registration",
							"Invalid Email entry",
							JOptionPane.OK_CANCEL_OPTION);
					
					// Only Cancel sets abort and leaves c null; any other answer asks for the
					// email again.
					if (option == JOptionPane.CANCEL_OPTION){
						abort = true;
					}
				}
			}while (!validemail && !abort);
			
			if (!abort){
				String password = JOptionPane.showInputDialog(parentObject, "Please enter your password");
				if (password == null){
					return null;
				}
				c = new Customer(name, dob, address, phone, email);			
				c.setUsername(email);
				try{
					// Salt and hash are both stored so login can rehash the typed password the
					// same way.
					byte[] salt = PasswordEncryptionService.singleton.generateSalt();
					byte[] pwdhash = PasswordEncryptionService.singleton.getEncryptedPassword(password, salt);
					c.setSalt(salt);
					c.setPassword(pwdhash);
				}catch (NoSuchAlgorithmException nsae){
					
				}catch (InvalidKeySpecException ikse){
					
				}
			}
		}
		return c;
	}
}
