/*
 * Enum of two constants, LEGIT and ALIEN, with no fields.
 */
package u.aly;

/** Where an error record comes from. */
public enum aw {
	LEGIT, ALIEN
}
