package app.catalog;

/**
 * Represents the different types of AgeCategories.
 */
public enum AgeCategory {

	/**
	 * Represents the age category bound to baby products.
	 */
	Baby,
	/**
	 * Represents the age category bound to wine products.
	 */
	Wine,
	/**
	 * Represents the undefined age category.
	 */
	Undefined
}
