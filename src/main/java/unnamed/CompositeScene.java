/*
 * Lets a scene react to its child transitions: the varargs constructor adds one shared
 * ChildListener to each given Transition, and when a child ends, notifyUpdated is called on this
 * scene. A null or empty array registers nothing, and neither do the other constructors.
 */
package unnamed;

public abstract class CompositeScene extends ListenerSupport {
   public CompositeScene(Transition... transitions) {
      super(0);
      if (transitions != null && transitions.length != 0) {
         CompositeScene.ChildListener listener = new CompositeScene.ChildListener();
         int index = 0;

         for (int count = transitions.length; index < count; index++) {
            transitions[index].addListener(listener);
         }
      }
   }

   public CompositeScene() {
      super(0);
   }

   public CompositeScene(int ignored) {
      super(0);
   }

   public class ChildListener extends Transition.TransitionListener {
      public ChildListener() {
         super(0);
      }

      @Override
      public void onChildEnd(Transition child, int flags) {
         CompositeScene.this.notifyUpdated();
      }
   }
}
