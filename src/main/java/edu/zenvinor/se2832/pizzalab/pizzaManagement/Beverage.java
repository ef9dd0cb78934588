/*
 * An Order subclass holding a beverage name, which toString appends after the Order text.
 */
package edu.zenvinor.se2832.pizzalab.pizzaManagement;

public class Beverage extends Order {

	private String beverageName;
	
	public Beverage(String beverageName) {
		this.beverageName = beverageName;
	}

	public String getBeverageName() {
		return beverageName;
	}
	
	public String toString() {
		return super.toString() + " " + beverageName;
	}
}
