/*
 * Thunk that navigates for one creator drop by passing a route prefix, the drop's id and the
 * stored tracker to NavigationHelper.B, then returns dv7.a.
 */
package unnamed;

public final class DropsCreatorAction implements Thunk {
   public final byte mode;
   public final fw4 tracker;
   public final CreatorDrop config;

   public DropsCreatorAction(fw4 tracker, CreatorDrop config, byte mode) {
      this.mode = mode;
      this.tracker = tracker;
      this.config = config;
   }

   @Override
   public final Object invoke() {
      // mode is fixed at construction, so an instance always takes the same branch: 0 uses the
      // "dropsCreatorEdit/" prefix and any other value uses "dropsCreator/".
      switch(this.mode) {
      case 0:
         CreatorDrop config = this.config;
         String editId = config.id;
         fw4 tracker = this.tracker;
         NavigationHelper.B("dropsCreatorEdit/", editId, tracker);
         break;
      default:
         String dropId = this.config.id;
         fw4 navModifier = this.tracker;
         NavigationHelper.B("dropsCreator/", dropId, navModifier);
      }

      return dv7.a;
   }
}
