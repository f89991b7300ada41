/*
 * Dispatches on a one-byte variant to one of thirty small two-argument callbacks, and each branch
 * casts its arguments to the types it expects. Variants 0 to 15 draw fixed content through a
 * UiComposer: most ask shouldRender using bits from an integer flags argument, then either draw a
 * label or icon or call skipToEnd. Variants 16 to 19 apply a modifier, local values or a measure
 * rule to a layout node. Variants 20 to 23 fold task-context elements, 24 and 25 build
 * transitions, and 26 to 28 and the default produce values to save. Vector icons are built on
 * first use and cached in static fields for later calls to reuse.
 */
package unnamed;

import java.util.ArrayList;

public final class ContentLambda3 implements BinaryFunction
{
	/**
	 * Set at construction and never changed; it picks the branch in invoke. Values above 28, and
	 * any negative byte, fall to the default branch.
	 */
	public final byte variant;

	public ContentLambda3(byte variant) {
		this.variant = variant;
	}

	/**
	 * Variants 0 to 19 return the shared unit value, and the others return a computed object; a
	 * wrong argument type for the chosen variant fails with ClassCastException at the cast.
	 */
	@Override
	public final Object invoke(Object first, Object second) {
		UnitResult result = UnitResult.VALUE;
		switch (variant) {
		case 0: {
			// The "Go live on YouTube" dialog's title moved to BroadcastTitleContent.
			return result;
		}
		case 1: {
			UiComposer composer = (UiComposer) first;
			int flags = (Integer) second;
			// shouldRender gets the low bit of flags and whether the low two bits differ from 2:
			// flags 2 gives (0, false), flags 3 gives (1, true), flags 0 gives (0, true). This
			// variant draws nothing either way and only calls skipToEnd when shouldRender
			// declines.
			if (!composer.shouldRender(flags & 1, (flags & 3) != 2)) {
				composer.skipToEnd();
			}
			return result;
		}
		case 2: {
			UiComposer composer = (UiComposer) first;
			int flags = (Integer) second;
			if (composer.shouldRender(flags & 1, (flags & 3) != 2)) {
				// Has the same call shape as the other icon branches and differs only in the icon
				// and its description.
				IconComponent.render(UiSupport.moreIcon(), "More", null, 0L, composer, 48, 12);
			} else {
				composer.skipToEnd();
			}
			return result;
		}
		case 3: {
			UiComposer composer = (UiComposer) first;
			int flags = (Integer) second;
			if (composer.shouldRender(flags & 1, (flags & 3) != 2)) {
				// Renders the label with every optional style left null or zero; the trailing
				// arguments 6, 0 and 262142 recur in every text branch, so a new label should copy
				// them.
				TextComponent.render("Delete conversation", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
						composer, 6, 0, 262142);
			} else {
				composer.skipToEnd();
			}
			return result;
		}
		case 4: {
			UiComposer composer = (UiComposer) first;
			int flags = (Integer) second;
			if (composer.shouldRender(flags & 1, (flags & 3) != 2)) {
				VectorIcon icon = UiDefaults.addPhotoIcon;
				// The first call builds the path and stores it in UiDefaults.addPhotoIcon, and
				// later calls skip straight to rendering.
				if (icon == null) {
					// Build the icon once and cache it
					VectorIconBuilder builder = new VectorIconBuilder("Filled.AddPhotoAlternate", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
					int fillType = PathDefaults.defaultFillType;
					SolidBrush brush = new SolidBrush(Palette.baseColor);
					// Each moveTo through close run below forms one closed subpath, and the
					// accumulated path.nodes list is then passed to addPath.
					PathCommands path = new PathCommands((byte) 0);
					// Coordinates lie in the 24 by 24 viewport given to the builder.
					path.moveTo(19.0F, 7.0F);
					path.verticalLineRelative(2.99F);
					path.reflectiveCurveRelative(-1.99F, 0.01F, -2.0F, 0.0F);
					path.lineTo(17.0F, 7.0F);
					path.horizontalLineRelative(-3.0F);
					path.reflectiveCurveRelative(0.01F, -1.99F, 0.0F, -2.0F);
					path.horizontalLineRelative(3.0F);
					path.lineTo(17.0F, 2.0F);
					path.horizontalLineRelative(2.0F);
					path.verticalLineRelative(3.0F);
					path.horizontalLineRelative(3.0F);
					path.verticalLineRelative(2.0F);
					path.horizontalLineRelative(-3.0F);
					path.close();
					path.moveTo(16.0F, 11.0F);
					path.lineTo(16.0F, 8.0F);
					path.horizontalLineRelative(-3.0F);
					path.lineTo(13.0F, 5.0F);
					path.lineTo(5.0F, 5.0F);
					path.curveRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
					path.verticalLineRelative(12.0F);
					path.curveRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
					path.horizontalLineRelative(12.0F);
					path.curveRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
					path.verticalLineRelative(-8.0F);
					path.horizontalLineRelative(-3.0F);
					path.close();
					path.moveTo(5.0F, 19.0F);
					path.lineRelative(3.0F, -4.0F);
					path.lineRelative(2.0F, 3.0F);
					path.lineRelative(3.0F, -4.0F);
					path.lineRelative(4.0F, 5.0F);
					path.lineTo(5.0F, 19.0F);
					path.close();
					VectorIconBuilder.addPath(builder, (ArrayList) path.nodes, brush);
					// Writing the icon back means the null check above fails on the next call, so
					// the path is not rebuilt.
					icon = builder.build();
					UiDefaults.addPhotoIcon = icon;
				}
				IconComponent.render(icon, "Add a photo", null, 0L, composer, 48, 12);
			} else {
				composer.skipToEnd();
			}
			return result;
		}
		case 5: {
			UiComposer composer = (UiComposer) first;
			int flags = (Integer) second;
			if (composer.shouldRender(flags & 1, (flags & 3) != 2)) {
				TextComponent.render("Message", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
						262142);
			} else {
				composer.skipToEnd();
			}
			return result;
		}
		case 6: {
			UiComposer composer = (UiComposer) first;
			int flags = (Integer) second;
			if (composer.shouldRender(flags & 1, (flags & 3) != 2)) {
				VectorIcon icon = SendIconHolder.sendIcon;
				if (icon == null) {
					// Build the icon once and cache it
					VectorIconBuilder builder = new VectorIconBuilder("AutoMirrored.Filled.Send", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
					int fillType = PathDefaults.defaultFillType;
					SolidBrush brush = new SolidBrush(Palette.baseColor);
					// Uses the same caching scheme as the photo icon, but the path nodes are
					// listed directly instead of going through PathCommands; the capacity of 32
					// only presizes the list.
					ArrayList list = new ArrayList<>(32);
					list.add(new MoveNode(2.01F, 21.0F));
					list.add(new LineNode(23.0F, 12.0F));
					list.add(new LineNode(2.01F, 3.0F));
					list.add(new LineNode(2.0F, 10.0F));
					list.add(new RelativeLineNode(15.0F, 2.0F));
					list.add(new RelativeLineNode(-15.0F, 2.0F));
					list.add(CloseNode.INSTANCE);
					VectorIconBuilder.addPath(builder, list, brush);
					icon = builder.build();
					SendIconHolder.sendIcon = icon;
				}
				IconComponent.render(icon, "Send", null, 0L, composer, 48, 12);
			} else {
				composer.skipToEnd();
			}
			return result;
		}
		case 7: {
			UiComposer composer = (UiComposer) first;
			int flags = (Integer) second;
			if (composer.shouldRender(flags & 1, (flags & 3) != 2)) {
				TextComponent.render("Note with your video (optional)", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false,
						0, 0, null, composer, 6, 0, 262142);
			} else {
				composer.skipToEnd();
			}
			return result;
		}
		case 8: {
			UiComposer composer = (UiComposer) first;
			int flags = (Integer) second;
			if (composer.shouldRender(flags & 1, (flags & 3) != 2)) {
				TextComponent.render("Me", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
						262142);
			} else {
				composer.skipToEnd();
			}
			return result;
		}
		case 9: {
			UiComposer composer = (UiComposer) first;
			int flags = (Integer) second;
			if (composer.shouldRender(flags & 1, (flags & 3) != 2)) {
				TextComponent.render("Someone else", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6,
						0, 262142);
			} else {
				composer.skipToEnd();
			}
			return result;
		}
		case 10: {
			UiComposer composer = (UiComposer) first;
			int flags = (Integer) second;
			if (composer.shouldRender(flags & 1, (flags & 3) != 2)) {
				TextComponent.render("Their name", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6,
						0, 262142);
			} else {
				composer.skipToEnd();
			}
			return result;
		}
		case 11: {
			UiComposer composer = (UiComposer) first;
			int flags = (Integer) second;
			if (composer.shouldRender(flags & 1, (flags & 3) != 2)) {
				TextComponent.render("What should they say?", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
						null, composer, 6, 0, 262142);
			} else {
				composer.skipToEnd();
			}
			return result;
		}
		case 12: {
			UiComposer composer = (UiComposer) first;
			int flags = (Integer) second;
			if (composer.shouldRender(flags & 1, (flags & 3) != 2)) {
				TextComponent.render("A line for people asking", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
						null, composer, 6, 0, 262142);
			} else {
				composer.skipToEnd();
			}
			return result;
		}
		case 13: {
			UiComposer composer = (UiComposer) first;
			int flags = (Integer) second;
			if (composer.shouldRender(flags & 1, (flags & 3) != 2)) {
				TextComponent.render("Sent", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
						262142);
			} else {
				composer.skipToEnd();
			}
			return result;
		}
		case 14: {
			UiComposer composer = (UiComposer) first;
			int flags = (Integer) second;
			if (composer.shouldRender(flags & 1, (flags & 3) != 2)) {
				TextComponent.render("Received", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
						262142);
			} else {
				composer.skipToEnd();
			}
			return result;
		}
		case 15: {
			UiComposer composer = (UiComposer) first;
			int flags = (Integer) second;
			// Behaves like variant 1: it draws nothing and only skips when shouldRender declines.
			if (!composer.shouldRender(flags & 1, (flags & 3) != 2)) {
				composer.skipToEnd();
			}
			return result;
		}
		case 16: {
			// Variants 16 to 19 receive a layout node first, and the cast requires it to be a
			// LayoutTreeNode.
			UiNode node = (UiNode) first;
			NodeModifier modifier = (NodeModifier) second;
			((LayoutTreeNode) node).setModifier(modifier);
			return result;
		}
		case 17: {
			UiNode node = (UiNode) first;
			LocalValues locals = (LocalValues) second;
			// Stores the new locals, then reads density, layout direction and view settings from
			// them in that order.
			LayoutTreeNode layoutNode = (LayoutTreeNode) node;
			layoutNode.localMap = locals;
			ModifierChain chain = layoutNode.chain;
			LocalKey densityKey = LocalKeys.density;
			LocalValueMap map = (LocalValueMap) locals;
			// getClass here only forces a NullPointerException when locals is null, before any
			// lookup.
			map.getClass();
			layoutNode.setDensity((DensityValue) LocalReader.read(map, densityKey));
			LocalKey directionKey = LocalKeys.layoutDirection;
			LocalValueMap map1 = (LocalValueMap) locals;
			Direction direction = (Direction) LocalReader.read(map1, directionKey);
			// Invalidation runs only when the direction actually differs, so reapplying the same
			// locals does not force remeasurement. A node with a parent invalidates the parent's
			// layer; a node without one invalidates its owner view, if there is one.
			if (layoutNode.direction != direction) {
				layoutNode.direction = direction;
				layoutNode.invalidateMeasurements();
				LayoutTreeNode parent = layoutNode.getParentNode();
				if (parent != null) {
					parent.invalidateLayer();
				} else {
					NodeOwner owner = layoutNode.owner;
					if (owner != null) {
						((OwnerView) owner).invalidate();
					}
				}
				layoutNode.invalidateAllLayers();
				// Every modifier node in the chain is told the environment changed, whatever its
				// kind bits.
				for (ModifierNode current = (ModifierNode) chain.head; current != null; current = current.child) {
					current.onEnvironmentChanged();
				}
			}
			layoutNode.setViewSettings((ViewSettings) LocalReader.read(map1, LocalKeys.viewConfiguration));
			// Notify every node of kind 0x8000 (including delegates) that the locals changed
			ModifierNode current = (ModifierNode) chain.head;
			// If the head's aggregate set lacks bit 0x8000, the whole walk is skipped.
			if ((current.aggregateKindSet & 0x8000) != 0) {
				for (; current != null; current = current.child) {
					if ((current.kindSet & 0x8000) != 0) {
						ModifierNode pending = current;
						NodeVector stack = null;
						// Depth-first walk through delegates: pending is the node being handled,
						// and stack holds nodes still to visit. The stack is created only when a
						// delegator has two or more matching delegates.
						while (pending != null) {
							// A consumer updates its target node at once if that node is attached;
							// otherwise the update is recorded as pending on the target.
							if (pending instanceof LocalsConsumerNode) {
								ModifierNode target = pending.node;
								if (target.isAttached) {
									LocalsUpdater.update(target);
								} else {
									target.localsUpdatePending = true;
								}
							} else if ((pending.kindSet & 0x8000) != 0 && pending instanceof DelegatingModifierNode) {
								ModifierNode delegate = ((DelegatingModifierNode) pending).delegate;
								int count = 0;
								for (; delegate != null; delegate = delegate.child) {
									if ((delegate.kindSet & 0x8000) != 0) {
										// With exactly one matching delegate the walk descends
										// into it without using the stack. On the second match,
										// the first match is moved onto the stack and every
										// further match is pushed too. Example: delegates A (bit
										// set), B (bit clear) and C (bit set) leave the stack as
										// [A, C] and pending null.
										if (++count == 1) {
											pending = delegate;
										} else {
											if (stack == null) {
												stack = new NodeVector(new ModifierNode[16]);
											}
											if (pending != null) {
												stack.add(pending);
												pending = null;
											}
											stack.add(delegate);
										}
									}
								}
								if (count == 1) {
									continue;
								}
							}
							// Reached for a consumer, a non-delegating node, or a delegator with
							// zero or several matches: the next node comes from the stack, and the
							// while loop ends once that yields null.
							pending = VectorOps.pop(stack);
						}
					}
					// Scanning of the chain stops as soon as the current node's aggregate set no
					// longer has the bit.
					if ((current.aggregateKindSet & 0x8000) == 0) {
						return result;
					}
				}
			}
			return result;
		}
		case 18: {
			UiNode node = (UiNode) first;
			MeasureRule rule = (MeasureRule) second;
			((LayoutTreeNode) node).setMeasurePolicy(rule);
			return result;
		}
		case 19: {
			// Only checks both arguments for null through getClass and changes nothing.
			UiNode node = (UiNode) first;
			((Integer) second).getClass();
			((LayoutTreeNode) node).getClass();
			return result;
		}
		case 20: {
			// Adds element to context so that it replaces any entry with the same key, and any
			// interceptor ends up outermost. Example: context {I, A, B} plus element B2 gives
			// Joined(I, Joined(B2, {A})), and context {I, B} plus B2 gives Joined(I, B2).
			TaskContext context = (TaskContext) first;
			ContextElement element = (ContextElement) second;
			TaskContext combined = element;
			context.getClass();
			combined.getClass();
			TaskContext remaining = context.minusKey(element.getKey());
			EmptyContext empty = EmptyContext.INSTANCE;
			// If element's key was the only entry, remaining is empty and element itself is
			// returned.
			if (remaining != empty) {
				InterceptorKey interceptorKey = InterceptorKey.INSTANCE;
				Interceptor interceptor = (Interceptor) remaining.get(interceptorKey);
				if (interceptor == null) {
					combined = new JoinedContext(element, remaining);
				} else {
					TaskContext rest = remaining.minusKey(interceptorKey);
					if (rest == empty) {
						combined = new JoinedContext(interceptor, combined);
					} else {
						combined = new JoinedContext(interceptor, new JoinedContext(element, rest));
					}
				}
			}
			return combined;
		}
		case 21:
			// Variants 21 and 22 both delegate the same merge to TaskContext.plus.
			return ((TaskContext) first).plus((ContextElement) second);
		case 22:
			return ((TaskContext) first).plus((ContextElement) second);
		case 23: {
			// Returns the boolean accumulator unchanged and ignores the element.
			boolean booleanValue = (Boolean) first;
			ContextElement element = (ContextElement) second;
			return booleanValue;
		}
		case 24: {
			TransitionScope scope = (TransitionScope) first;
			((Integer) second).getClass();
			// The result depends on neither argument; the integer only gets a null check through
			// getClass.
			return Transitions.fadeIn(UiDefaults.springSpec(1.0F, 1600.0F, null, 4), 2);
		}
		case 25: {
			TransitionScope scope = (TransitionScope) first;
			((Integer) second).getClass();
			ExitTransitionSpec none = Transitions.NONE;
			SpringAnimation spring = UiDefaults.springSpec(0.0F, 400.0F, null, 5);
			long origin = OriginDefaults.defaultOrigin;
			// Builds an exit transition holding only a scale spec made from 0.7, the default
			// origin and its own spring, with the other transition parts null.
			return new ExitAnimation(new TransitionInfo(null, null, new ScaleSpec(0.7F, origin, spring), null, 119));
		}
		case 26: {
			SaveScope scope = (SaveScope) first;
			Object[] values = new Object[3];
			PagerPosition position = (PagerPosition) second;
			// Saves the pager as a three-element list: current page, offset fraction and page
			// count.
			values[0] = position.getCurrentPage();
			// The offset fraction goes through UiSupport.clamp with bounds -0.5 and 0.5 before it
			// is saved.
			values[1] = UiSupport.clamp(position.getPageOffsetFraction(), -0.5F, 0.5F);
			values[2] = position.getPageCount();
			return FieldElement.listOf(values);
		}
		case 27: {
			SaveScope scope = (SaveScope) first;
			DropState state = (DropState) second;
			scope.getClass();
			state.getClass();
			// Both arguments must be non-null, and the result is whatever the state reports as its
			// saved value.
			return state.getSavedValue();
		}
		case 28: {
			SaveScope scope = (SaveScope) first;
			DropState state = (DropState) second;
			scope.getClass();
			// Unlike variant 27, this branch accepts a null state, which saves as null.
			return state != null ? state.getSavedValue() : null;
		}
		default: {
			SaveScope scope = (SaveScope) first;
			String text = (String) second;
			scope.getClass();
			text.getClass();
			// Text of up to 100000 characters is saved as is; longer text saves as null rather
			// than being truncated, so 100001 characters gives null.
			return text.length() <= 100000 ? text : null;
		}
		}
	}
}
