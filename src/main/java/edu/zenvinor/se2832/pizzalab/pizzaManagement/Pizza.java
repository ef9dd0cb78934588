package edu.zenvinor.se2832.pizzalab.pizzaManagement;

public class Pizza extends Order {

	/**
	 * The type of pizza.
	 */
	private String type;
	
	/**
	 * The number of cuts for the pizza.
	 */
	private int cuts;
	
	/**
	 * If the pizza has mushrooms on it.
	 */
	private boolean mushrooms;
	
	/**
	 * If the pizza has sausage on it.
	 */
	private boolean sausage;
	
	/**
	 * If the pizza has peperoni on it.
	 */
	private boolean peperoni;
	
	/**
	 * If the pizza has ham on it.
	 */
	private boolean ham;
	
	/**
	 * If the pizza has pineapple on it.
	 */
	private boolean pineapple;
	
	
	/**
	 * The cut count is stored as given, with no range check.
	 */
	public Pizza(String type, int cuts, boolean mushrooms,
			boolean sausage, boolean peperoni, boolean ham,
			boolean pineapple) {
		this.type = type;
		this.cuts = cuts;
		this.mushrooms = mushrooms;
		this.sausage = sausage;
		this.peperoni = peperoni;
		this.ham = ham;
		this.pineapple = pineapple;		
	}
	
	public String toString() {
		// Topping names follow the fixed order mushrooms, sausage, peperoni, ham, pineapple. Each
		// one is followed by a space, so the text ends with a trailing space.
		String pizzaOrder = super.toString() + " " + this.type + " " + this.cuts + " cuts \nTopings: ";
		if (this.mushrooms) pizzaOrder += "Mushrooms ";
		if (this.sausage) pizzaOrder += "Sausage ";
		if (this.peperoni) pizzaOrder += "Peperoni ";
		if (this.ham) pizzaOrder += "Ham ";
		if (this.pineapple) pizzaOrder += "Pineapple ";
		
		return pizzaOrder;
		
	}

}
