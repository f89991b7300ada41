/*
 * Layout helpers for an alignment-based box: they supply measure policies per alignment, place a
 * child by its alignment, and emit an empty layout node. At class load, policies for the nine
 * standard alignments are built into two caches, one per flag value. resolveNode returns a cached
 * policy or builds a new one for any other alignment. RoundedCardWithBorder writes a childless
 * node through the composer's group and node calls in a fixed order, and registers itself to run
 * again on recomposition. The last three methods forward to the others.
 */
package unnamed;

public abstract class LayoutHelpers {
   /**
    * Both caches are filled during class initialisation, before the static block sets
    * defaultShape.
    */
   public static final Index cachedTrue = createCache(true);
   public static final Index cachedFalse = createCache(false);
   /**
    * Measure policy for the empty node that RoundedCardWithBorder writes.
    */
   public static final EmptyLayoutPolicy defaultShape;

   static {
      defaultShape = EmptyLayoutPolicy.INSTANCE;
   }

   public static final void RoundedCardWithBorder(UiModifier modifier, UiComposer composer, int changed) {
      composer.startGroup(-211209833);
      int dirty;
      // When bits 1–2 of changed are clear, the modifier's state is unknown, so it is compared
      // through the composer: 4 marks it changed, 2 unchanged. Example: changed 0 with an equal
      // modifier gives dirty 2.
      if ((changed & 6) == 0) {
         dirty = (composer.changed(modifier) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      // The second argument is false only when the low two bits of dirty are exactly 2, meaning
      // the modifier was seen as unchanged and bit 0 is clear.
      if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         UiModifier resolved = StreamUtils.resolveModifier(composer, modifier);
         LocalsMap locals = composer.currentLocals();
         composer.startNode();
         // A new node is created while inserting; on later passes the existing node is reused.
         if (composer.inserting) {
            composer.createNode(NodeFactories.LAYOUT_NODE);
         } else {
            composer.useNode();
         }

         // The setters run in a fixed order between startNode and endNode: measure policy, locals,
         // node preparation, modifier, then key hash.
         RandomSource.set(SrtClipper.SET_MEASURE_POLICY, composer, LayoutHelpers.defaultShape);
         RandomSource.set(SrtClipper.SET_LOCALS, composer, locals);
         RandomSource.prepareNode(composer);
         RandomSource.set(SrtClipper.SET_MODIFIER, composer, resolved);
         Integer keyHashValue = keyHash;
         RandomSource.set(SrtClipper.SET_KEY_HASH, composer, keyHashValue);
         composer.endNode(true);
      } else {
         composer.skipGroup();
      }

      // A non-null scope gets a RestartAction that holds the same modifier and flags, so this
      // function can be called again with them.
      RestartScope scope = composer.endGroup();
      if (scope != null) {
         scope.updateBlock = new RestartAction(modifier, changed, (byte)2);
      }

   }

   // One ready-made policy per standard alignment.
   public static final Index createCache(boolean needsFlip) {
      Index cache = new Index(9);
      cache.put(SrtClipper.TOP_START, new AlignedBoxPolicy(SrtClipper.TOP_START, needsFlip));
      cache.put(SrtClipper.TOP_CENTER, new AlignedBoxPolicy(SrtClipper.TOP_CENTER, needsFlip));
      cache.put(SrtClipper.TOP_END, new AlignedBoxPolicy(SrtClipper.TOP_END, needsFlip));
      cache.put(SrtClipper.CENTER_START, new AlignedBoxPolicy(SrtClipper.CENTER_START, needsFlip));
      cache.put(SrtClipper.CENTER, new AlignedBoxPolicy(SrtClipper.CENTER, needsFlip));
      cache.put(SrtClipper.CENTER_END, new AlignedBoxPolicy(SrtClipper.CENTER_END, needsFlip));
      cache.put(SrtClipper.BOTTOM_START, new AlignedBoxPolicy(SrtClipper.BOTTOM_START, needsFlip));
      cache.put(SrtClipper.BOTTOM_CENTER, new AlignedBoxPolicy(SrtClipper.BOTTOM_CENTER, needsFlip));
      cache.put(SrtClipper.BOTTOM_END, new AlignedBoxPolicy(SrtClipper.BOTTOM_END, needsFlip));
      return cache;
   }

   /**
    * Selects the cache by the flag. An alignment outside the nine standard ones is absent from
    * both caches, so it gets a new, uncached policy on every call.
    */
   public static final LayoutPolicy resolveNode(Aligner alignment, boolean anyMatch) {
      LayoutPolicy var3;
      if (anyMatch) {
         var3 = (LayoutPolicy)cachedTrue.get(alignment);
      } else {
         var3 = (LayoutPolicy)cachedFalse.get(alignment);
      }

      return var3 == null ? new AlignedBoxPolicy(alignment, anyMatch) : var3;
   }

   public static final void measureAndLayout(PlacementScope scope, PlacedItem constraints, MeasuredChild measurable, LayoutDir layoutDirection, int outerWidth, int outerHeight, Aligner alignmentFallback) {
      // parentData that is not a BoxChildData, including null, counts as having no alignment.
      Object data = measurable.parentData();
      BoxChildData childData;
      if (data instanceof BoxChildData) {
         childData = (BoxChildData)data;
      } else {
         childData = null;
      }

      // A child's own alignment wins over the box default.
      Aligner alignment;
      if (childData == null || (alignment = childData.alignment) == null) {
         alignment = alignmentFallback;
      }

      // Each size is packed into one long, with width in the upper 32 bits and height in the
      // lower. Example: width 100 and height 50 give (100L << 32) | 50. The mask stops a negative
      // height from filling the upper half.
      PlacementScope.place(scope, constraints, alignment.align((long)constraints.width << 32 | constraints.height & 0xffffffffL, (long)outerWidth << 32 | outerHeight & 0xffffffffL, layoutDirection));
   }

   // The callers' other names of these helpers: boxPolicy is resolveNode, rememberContent the
   // empty Box, and applyModifierWithWeight sets a row child's modifier and gives its label a weight.
   public static final LayoutPolicy boxPolicy(Aligner alignment, boolean propagateMinConstraints) {
      return resolveNode(alignment, propagateMinConstraints);
   }

   /**
    * The composer is cast to UiComposer, so it must be one.
    */
   public static final void rememberContent(androidx.compose.ui.Modifier modifier, Composer composer, int changed) {
      RoundedCardWithBorder(ModifierHandle.of(modifier), (UiComposer)composer, changed);
   }

   public static final WeightModifier applyModifierWithWeight(Composer composer, androidx.compose.ui.Modifier materialized, kotlin.jvm.functions.Function2 setModifier, float weight, boolean fill) {
      return WeightedModifier.setThenWeight(composer, materialized, setModifier, weight, fill);
   }
}
