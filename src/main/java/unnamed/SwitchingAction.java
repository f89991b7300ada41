/*
 * A no-argument action whose invoke picks one of three paths by kind, and each path returns
 * UnitValue.INSTANCE. Kinds 0 and 1 launch a coroutine through ViewResolver.launchCoroutine, with
 * a ReferenceRequestContinuation that carries the same kind byte. Any other kind copies a clip
 * collection, a clip id, a user clips path and a cursor into ClipCache's static fields, then asks
 * the navigator to refresh "clips". The fields are typed Object so that both constructors can
 * share them, and invoke casts them back according to kind.
 */
package unnamed;

import java.util.List;

public final class SwitchingAction implements Thunk {

   public final byte kind;
   public final Object receiver;
   public final Object payload;
   public final Object config;
   public final Object holder;
   public final ValueState source;


   /**
    * The caller chooses kind; only 0 and 1 take the launch paths, and any other value falls
    * through to the clip branch.
    */
   public SwitchingAction(AppContainer container, Payload payload, LaunchScope scope, ValueState source, ValueState holder, byte kind) {
      this.kind = kind;
      this.receiver = container;
      this.payload = payload;
      this.config = scope;
      this.source = source;
      this.holder = holder;
   }

   /**
    * This constructor always sets kind 2, so invoke takes the clip branch.
    */
   public SwitchingAction(ClipHost host, ClipItem item, UserProfile user, ComposeModifier navigator, ValueState cursor) {
      this.kind = 2;
      this.receiver = host;
      this.payload = item;
      this.config = user;
      this.holder = navigator;
      this.source = cursor;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      UnitValue done = UnitValue.INSTANCE;
      Object holder = this.holder;
      ValueState source = this.source;
      Object config = this.config;
      Object payload = this.payload;
      Object receiver = this.receiver;
      switch(kind) {
         case 0: {
            LaunchScope scope = (LaunchScope)config;
            AppContainer container = (AppContainer)receiver;
            ViewResolver.launchCoroutine(scope, source, container, (ValueState)holder, new ReferenceRequestContinuation(container, (Payload)payload, null, (byte)0));
            return done;
         }
         case 1: {
            LaunchScope scope = (LaunchScope)config;
            AppContainer container = (AppContainer)receiver;
            ViewResolver.launchCoroutine(scope, source, container, (ValueState)holder, new ReferenceRequestContinuation(container, (Payload)payload, null, (byte)1));
            return done;
         }
         default: {
            List currentClips = ClipCache.clips;
            ClipHost host = (ClipHost)receiver;
            ClipCollection clips = SupportRow.of(host).clips;
            String clipId = ((ClipItem)payload).id;
            String path = Texts.concat("/v1/users/", ((UserProfile)config).id, "/clips");
            // The cursor is read from the source state when invoke runs, not when the action is
            // built.
            String cursor = (String)source.getValue();
            // All four ClipCache fields are set before requestRefresh is called.
            ClipCache.clips = clips;
            ClipCache.clipId = clipId;
            ClipCache.path = path;
            ClipCache.cursor = cursor;
            ComposeModifier.requestRefresh((ComposeModifier)holder, "clips");
            return done;
         }
      }
   }
}
