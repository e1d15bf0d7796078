/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package morph.emotional.games6gammy;

public class DataBindingTriggerClass {
}
