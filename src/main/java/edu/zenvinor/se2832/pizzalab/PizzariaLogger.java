package edu.zenvinor.se2832.pizzalab;

/**
 * This class handles logging of events within the 
 * GoldenPizzaria.
 *
 */
public class PizzariaLogger {

	private static final PizzariaLogger singleton = new PizzariaLogger();
	
	public static PizzariaLogger getSingleton(){
		return PizzariaLogger.singleton;
	}
	public void logEvent(String message){
		// Events go to standard error, separate from the kitchen output on standard out.
		System.err.println(message);
	}
}
