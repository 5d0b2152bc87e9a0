/*
 * Picks the Transition for a load from its data source code.
 */
package transition;

public interface TransitionFactory {

  public Transition getTransition(int dataSource);

}
