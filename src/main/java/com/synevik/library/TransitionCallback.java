package com.synevik.library;

public class TransitionCallback
    implements Transition.TransitionListener
{
  /**
   * Resets and starts the given <code>transition</code> if it applies to the given
   * <code>node</code>.
   *
   * @param transition  whose {@link Transition#applicableFor(Node)} is used to check
   *                    the given <code>node</code>
   * @param node        passed to {@link Transition#applicableFor(Node)} of the given
   *                    <code>transition</code>
   */
  @Override
  public void onStartIfNeeded(Transition transition, Node node)
  {
    if (transition.applicableFor(node))
    {
      // Reset comes before start so a reused transition begins again from its initial state.
      transition.reset();
      transition.start();
    }
  }

  /**
   * Resets the given <code>transition</code>.
   *
   * @param transition that will be reset
   */
  @Override
  public void onEndTransition(Transition transition, Node node)
  {
    // Resets regardless of node; the node argument is not used here.
    transition.reset();
  }
}
