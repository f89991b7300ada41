/*
 * Supplies the bodies of many small composable slots, picked by the kind byte fixed at
 * construction. A chain of kind tests sends each value from 0 to 28 to its own branch, and any
 * other value, negatives included, to the "OK" label. Most branches cast the receiver to RowScope,
 * null-check it and show one fixed string through Request2.show, some with the danger or text
 * color from LOCAL_COLORS or a 17 or 20 sp size. Kinds 5 and 22 draw modifier chains instead, kind
 * 27 shows caller-supplied text, and kind 8 emits nothing. Each branch returns Unit, and all but
 * kind 8 either run their body or call skipToGroupEnd.
 */
package unnamed;

import kotlin.Unit;

public final class MenuLabels implements ContentFunction {
   /**
    * Fixed per instance and read once per invoke, so one class serves 29 dedicated bodies plus the
    * fallback.
    */
   public final byte kind;

   /**
    * Any byte is accepted: 0 to 28 pick a dedicated body, and every other value gets the "OK"
    * label.
    */
   public MenuLabels(byte k) {
      this.kind = k;
   }

   // Runs the composable body selected by kind; most kinds show a fixed label.
   @Override
   public final Object invoke(Object receiver, Object composerObject, Object flagsObject) {
      byte k = this.kind;
      // Only kinds 5 and 22 build on this base modifier; the text branches pass no modifier to
      // Request2.show.
      ModifierCompanion modifier = ModifierCompanion.INSTANCE;
      Unit unit = Unit.INSTANCE;
      Composer $composer;
      int $changed;
      // The tests run from 0 upward, and the branch for kind n is the else of the test k != n. So
      // the fallback sits innermost, and the branches appear in reverse kind order below it.
      if (k != 0) {
         if (k != 1) {
            if (k != 2) {
               if (k != 3) {
                  if (k != 4) {
                     if (k != 5) {
                        if (k != 6) {
                           if (k != 7) {
                              if (k != 8) {
                                 if (k != 9) {
                                    if (k != 10) {
                                       if (k != 11) {
                                          if (k != 12) {
                                             if (k != 13) {
                                                if (k != 14) {
                                                   if (k != 15) {
                                                      if (k != 16) {
                                                         if (k != 17) {
                                                            if (k != 18) {
                                                               if (k != 19) {
                                                                  if (k != 20) {
                                                                     if (k != 21) {
                                                                        if (k != 22) {
                                                                           if (k != 23) {
                                                                              if (k != 24) {
                                                                                 if (k != 25) {
                                                                                    if (k != 26) {
                                                                                       if (k != 27) {
                                                                                          if (k != 28) {
                                                                                             // Fallback for kinds above 28 and for negative ones.
                                                                                             // A null receiver makes getClass throw
                                                                                             // NullPointerException before any composer call. The
                                                                                             // flag test is false only when bit 4 is set and bit
                                                                                             // 0 is clear: flags 16 give 16 & 17 = 16, so
                                                                                             // shouldExecute gets false, while flags 17 or 0 give
                                                                                             // true.
                                                                                             RowScope rowScope = (RowScope)receiver;
                                                                                             $composer = (Composer)composerObject;
                                                                                             $changed = (Integer)flagsObject;
                                                                                             rowScope.getClass();
                                                                                             if (!$composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
                                                                                                $composer.skipToGroupEnd();
                                                                                             } else {
                                                                                                // Only the text and the composer carry values; every
                                                                                                // other argument is zero, null or false, as in each
                                                                                                // plain label below.
                                                                                                Request2.show("OK", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 262142);
                                                                                             }

                                                                                             return unit;
                                                                                          } else {
                                                                                             // Kind 28 uses the same RowScope null check and flag
                                                                                             // test as the fallback, but colors its label.
                                                                                             RowScope rowScope = (RowScope)receiver;
                                                                                             $composer = (Composer)composerObject;
                                                                                             $changed = (Integer)flagsObject;
                                                                                             rowScope.getClass();
                                                                                             if (!$composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
                                                                                                $composer.skipToGroupEnd();
                                                                                             } else {
                                                                                                // The color is read from LOCAL_COLORS on each run,
                                                                                                // so the label follows whichever EcColors is
                                                                                                // provided above this slot. Only the danger field is
                                                                                                // used.
                                                                                                Request2.show("Reset", null, ((EcColors)$composer.consume(CompositionLocals.LOCAL_COLORS)).danger, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 262138);
                                                                                             }

                                                                                             return unit;
                                                                                          }
                                                                                       } else {
                                                                                          // Kind 27 takes its label as a String receiver
                                                                                          // rather than a RowScope. Like kind 5, it fills in
                                                                                          // the argument's change bits itself before deciding
                                                                                          // whether to run.
                                                                                          String text = (String)receiver;
                                                                                          $composer = (Composer)composerObject;
                                                                                          $changed = (Integer)flagsObject;
                                                                                          text.getClass();
                                                                                          // When bits 1 and 2 are both clear, the caller left
                                                                                          // the text's state open, so composer.changed
                                                                                          // decides: 4 if the text differs from last time, 2
                                                                                          // if it matches. Bits already set by the caller are
                                                                                          // kept.
                                                                                          if (($changed & 6) == 0) {
                                                                                             $changed |= $composer.changed(text) ? 4 : 2;
                                                                                          }

                                                                                          boolean shouldRun = true;
                                                                                          // The body may be skipped only when bits 1 and 4 are
                                                                                          // set and bit 0 is clear. Flags 16 with an unchanged
                                                                                          // text become 18, and 18 & 19 = 18 gives false. A
                                                                                          // changed text makes 20, and 20 & 19 = 16 keeps the
                                                                                          // body running.
                                                                                          if (($changed & 19) == 18) {
                                                                                             shouldRun = false;
                                                                                          }

                                                                                          if (!$composer.shouldExecute($changed & 1, shouldRun)) {
                                                                                             $composer.skipToGroupEnd();
                                                                                          } else {
                                                                                             // Shows the text in the theme's text color at 20 sp
                                                                                             // with the body style, plus the value from
                                                                                             // readDensity. Mask 14 carries the change bits
                                                                                             // worked out above into the flags, merged with a
                                                                                             // fixed constant.
                                                                                             Request2.show(text, null, ((EcColors)$composer.consume(CompositionLocals.LOCAL_COLORS)).text, TextUnits.sp(20), null, BodyStyle.DEFAULT_STYLE, null, 0L, null, 0L, 0, false, 0, 0, FeatureComposables.readDensity($composer), $composer, $changed & 14 | 1597440, 0, 130986);
                                                                                          }

                                                                                          return unit;
                                                                                       }
                                                                                    } else {
                                                                                       // Kind 26 is a second "Cancel", differing from the
                                                                                       // plain one in its 17 sp size from TextUnits.sp and
                                                                                       // the body style.
                                                                                       RowScope rowScope = (RowScope)receiver;
                                                                                       $composer = (Composer)composerObject;
                                                                                       $changed = (Integer)flagsObject;
                                                                                       rowScope.getClass();
                                                                                       if (!$composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
                                                                                          $composer.skipToGroupEnd();
                                                                                       } else {
                                                                                          // Unlike the plain labels, the caller's flags are
                                                                                          // not passed here; a fixed flags value is given
                                                                                          // instead of 6.
                                                                                          Request2.show("Cancel", null, 0L, TextUnits.sp(17), null, BodyStyle.DEFAULT_STYLE, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 1597446, 0, 262062);
                                                                                       }

                                                                                       return unit;
                                                                                    }
                                                                                 } else {
                                                                                    // Kind 25 shows a plain "Cancel", the same call as
                                                                                    // kinds 3, 4, 15 and 17.
                                                                                    RowScope rowScope = (RowScope)receiver;
                                                                                    $composer = (Composer)composerObject;
                                                                                    $changed = (Integer)flagsObject;
                                                                                    rowScope.getClass();
                                                                                    if (!$composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
                                                                                       $composer.skipToGroupEnd();
                                                                                    } else {
                                                                                       Request2.show("Cancel", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 262142);
                                                                                    }

                                                                                    return unit;
                                                                                 }
                                                                              } else {
                                                                                 // Kind 24 shows a plain "Apply" label behind the
                                                                                 // standard RowScope check and flag test.
                                                                                 RowScope rowScope = (RowScope)receiver;
                                                                                 $composer = (Composer)composerObject;
                                                                                 $changed = (Integer)flagsObject;
                                                                                 rowScope.getClass();
                                                                                 if (!$composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
                                                                                    $composer.skipToGroupEnd();
                                                                                 } else {
                                                                                    Request2.show("Apply", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 262142);
                                                                                 }

                                                                                 return unit;
                                                                              }
                                                                           } else {
                                                                              // In kind 23, the 17-unit size comes from
                                                                              // FeatureComposables.toTextUnit, a call that takes
                                                                              // the composer, rather than from TextUnits.sp as in
                                                                              // kind 26.
                                                                              RowScope rowScope = (RowScope)receiver;
                                                                              $composer = (Composer)composerObject;
                                                                              $changed = (Integer)flagsObject;
                                                                              rowScope.getClass();
                                                                              if (!$composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
                                                                                 $composer.skipToGroupEnd();
                                                                              } else {
                                                                                 // The body style is set here as in kind 26; the
                                                                                 // color argument stays zero.
                                                                                 Request2.show("Save copy", null, 0L, FeatureComposables.toTextUnit(17.0F, $composer), null, BodyStyle.DEFAULT_STYLE, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 1572870, 0, 262062);
                                                                              }

                                                                              return unit;
                                                                           }
                                                                        } else {
                                                                           // Kind 22 takes a ContentScope receiver, null-checks
                                                                           // it and shows no text; its flag test is the same
                                                                           // bit 4 and bit 0 check as the RowScope branches.
                                                                           ContentScope contentScope = (ContentScope)receiver;
                                                                           $composer = (Composer)composerObject;
                                                                           $changed = (Integer)flagsObject;
                                                                           contentScope.getClass();
                                                                           if (!$composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
                                                                              $composer.skipToGroupEnd();
                                                                           } else {
                                                                              // The size of 26 is applied before withShape and
                                                                              // drawing, so both operate on the sized modifier.
                                                                              // The default shape is passed to both withShape and
                                                                              // drawn.
                                                                              Modifier sized = LayoutModifiers.size(modifier, 26.0F);
                                                                              ShapeSpec shape = ShapeDefaults.DEFAULT;
                                                                              LayoutHelpers.rememberContent(Actions.drawn(ModifierShapes.withShape(sized, 2.0F, shape), Palette.DEFAULT_COLOR, shape), $composer, 0);
                                                                           }

                                                                           return unit;
                                                                        }
                                                                     } else {
                                                                        // Kind 21 shows "Discard changes" in the danger
                                                                        // color, built like kind 28's "Reset".
                                                                        RowScope rowScope = (RowScope)receiver;
                                                                        $composer = (Composer)composerObject;
                                                                        $changed = (Integer)flagsObject;
                                                                        rowScope.getClass();
                                                                        if (!$composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
                                                                           $composer.skipToGroupEnd();
                                                                        } else {
                                                                           // Only the color argument is non-zero besides the
                                                                           // text, so style and size stay at the values the
                                                                           // plain labels use.
                                                                           Request2.show("Discard changes", null, ((EcColors)$composer.consume(CompositionLocals.LOCAL_COLORS)).danger, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 262138);
                                                                        }

                                                                        return unit;
                                                                     }
                                                                  } else {
                                                                     // Kind 20 shows a plain "Keep editing" with the
                                                                     // standard RowScope check.
                                                                     RowScope rowScope = (RowScope)receiver;
                                                                     $composer = (Composer)composerObject;
                                                                     $changed = (Integer)flagsObject;
                                                                     rowScope.getClass();
                                                                     if (!$composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
                                                                        $composer.skipToGroupEnd();
                                                                     } else {
                                                                        Request2.show("Keep editing", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 262142);
                                                                     }

                                                                     return unit;
                                                                  }
                                                               } else {
                                                                  // Kind 19 shows a plain "Save"; the styled "Save
                                                                  // copy" is kind 23.
                                                                  RowScope rowScope = (RowScope)receiver;
                                                                  $composer = (Composer)composerObject;
                                                                  $changed = (Integer)flagsObject;
                                                                  rowScope.getClass();
                                                                  if (!$composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
                                                                     $composer.skipToGroupEnd();
                                                                  } else {
                                                                     Request2.show("Save", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 262142);
                                                                  }

                                                                  return unit;
                                                               }
                                                            } else {
                                                               // Kind 18 repeats kind 6's "Try again" call exactly,
                                                               // with flags 6.
                                                               RowScope rowScope = (RowScope)receiver;
                                                               $composer = (Composer)composerObject;
                                                               $changed = (Integer)flagsObject;
                                                               rowScope.getClass();
                                                               if (!$composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
                                                                  $composer.skipToGroupEnd();
                                                               } else {
                                                                  Request2.show("Try again", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 262142);
                                                               }

                                                               return unit;
                                                            }
                                                         } else {
                                                            // Kind 17 shows a plain "Cancel". Flags 0 give 0 &
                                                            // 17 = 0, which is not 16, so a call with no bits
                                                            // set passes true.
                                                            RowScope rowScope = (RowScope)receiver;
                                                            $composer = (Composer)composerObject;
                                                            $changed = (Integer)flagsObject;
                                                            rowScope.getClass();
                                                            if (!$composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
                                                               $composer.skipToGroupEnd();
                                                            } else {
                                                               Request2.show("Cancel", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 262142);
                                                            }

                                                            return unit;
                                                         }
                                                      } else {
                                                         // Kind 16 shows a plain "Extend" label.
                                                         RowScope rowScope = (RowScope)receiver;
                                                         $composer = (Composer)composerObject;
                                                         $changed = (Integer)flagsObject;
                                                         rowScope.getClass();
                                                         if (!$composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
                                                            $composer.skipToGroupEnd();
                                                         } else {
                                                            Request2.show("Extend", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 262142);
                                                         }

                                                         return unit;
                                                      }
                                                   } else {
                                                      // Kind 15 shows a plain "Cancel", one of several
                                                      // identical Cancel branches.
                                                      RowScope rowScope = (RowScope)receiver;
                                                      $composer = (Composer)composerObject;
                                                      $changed = (Integer)flagsObject;
                                                      rowScope.getClass();
                                                      if (!$composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
                                                         $composer.skipToGroupEnd();
                                                      } else {
                                                         Request2.show("Cancel", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 262142);
                                                      }

                                                      return unit;
                                                   }
                                                } else {
                                                   RowScope rowScope = (RowScope)receiver;
                                                   $composer = (Composer)composerObject;
                                                   $changed = (Integer)flagsObject;
                                                   rowScope.getClass();
                                                   if (!$composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
                                                      $composer.skipToGroupEnd();
                                                   } else {
                                                      Request2.show("I confirm", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 262142);
                                                   }

                                                   return unit;
                                                }
                                             } else {
                                                // Kind 13 shows a plain "Choose a file" label.
                                                RowScope rowScope = (RowScope)receiver;
                                                $composer = (Composer)composerObject;
                                                $changed = (Integer)flagsObject;
                                                rowScope.getClass();
                                                if (!$composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
                                                   $composer.skipToGroupEnd();
                                                } else {
                                                   Request2.show("Choose a file", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 262142);
                                                }

                                                return unit;
                                             }
                                          } else {
                                             // Kind 12 shows a plain "Edit drop" label.
                                             RowScope rowScope = (RowScope)receiver;
                                             $composer = (Composer)composerObject;
                                             $changed = (Integer)flagsObject;
                                             rowScope.getClass();
                                             if (!$composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
                                                $composer.skipToGroupEnd();
                                             } else {
                                                Request2.show("Edit drop", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 262142);
                                             }

                                             return unit;
                                          }
                                       } else {
                                          // Kind 11 shows a plain "More" label.
                                          RowScope rowScope = (RowScope)receiver;
                                          $composer = (Composer)composerObject;
                                          $changed = (Integer)flagsObject;
                                          rowScope.getClass();
                                          if (!$composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
                                             $composer.skipToGroupEnd();
                                          } else {
                                             Request2.show("More", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 262142);
                                          }

                                          return unit;
                                       }
                                    } else {
                                       // Kind 10 shows a plain "Less" label.
                                       RowScope rowScope = (RowScope)receiver;
                                       $composer = (Composer)composerObject;
                                       $changed = (Integer)flagsObject;
                                       rowScope.getClass();
                                       if (!$composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
                                          $composer.skipToGroupEnd();
                                       } else {
                                          Request2.show("Less", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 262142);
                                       }

                                       return unit;
                                    }
                                 } else {
                                    // Kind 9 shows a plain "New drop" label.
                                    RowScope rowScope = (RowScope)receiver;
                                    $composer = (Composer)composerObject;
                                    $changed = (Integer)flagsObject;
                                    rowScope.getClass();
                                    if (!$composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
                                       $composer.skipToGroupEnd();
                                    } else {
                                       Request2.show("New drop", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 262142);
                                    }

                                    return unit;
                                 }
                              } else {
                                 // Kind 8 takes a BarrierScope receiver and emits nothing: it
                                 // neither tests the flags nor calls skipToGroupEnd. The casts
                                 // still throw ClassCastException for other types, and a null
                                 // flags object throws NullPointerException from getClass.
                                 BarrierScope barrierScope = (BarrierScope)receiver;
                                 $composer = (Composer)composerObject;
                                 ((Integer)flagsObject).getClass();
                                 return unit;
                              }
                           } else {
                              // Kind 7 shows "Sign out" in the danger color and the body style,
                              // combining the color of kind 28 with the style of kind 23.
                              RowScope rowScope = (RowScope)receiver;
                              $composer = (Composer)composerObject;
                              $changed = (Integer)flagsObject;
                              rowScope.getClass();
                              if (!$composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
                                 $composer.skipToGroupEnd();
                              } else {
                                 Request2.show("Sign out", null, ((EcColors)$composer.consume(CompositionLocals.LOCAL_COLORS)).danger, 0L, null, BodyStyle.DEFAULT_STYLE, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 1572870, 0, 262074);
                              }

                              return unit;
                           }
                        } else {
                           // Kind 6 shows a plain "Try again", the same call as kind 18.
                           RowScope rowScope = (RowScope)receiver;
                           $composer = (Composer)composerObject;
                           $changed = (Integer)flagsObject;
                           rowScope.getClass();
                           if (!$composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
                              $composer.skipToGroupEnd();
                           } else {
                              Request2.show("Try again", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 262142);
                           }

                           return unit;
                        }
                     } else {
                        // Kind 5 draws instead of showing text. Its BorderState receiver goes
                        // through composer.changed, so a new state object sets bit 2 and reruns
                        // the body.
                        BorderState borderState = (BorderState)receiver;
                        $composer = (Composer)composerObject;
                        $changed = (Integer)flagsObject;
                        // Same rule as kind 27: when bits 1 and 2 are clear, composer.changed sets
                        // 4 for a changed state or 2 for the same one.
                        if (($changed & 6) == 0) {
                           $changed |= $composer.changed(borderState) ? 4 : 2;
                        }

                        boolean shouldRun = true;
                        // Same mask as kind 27: flags 16 with an unchanged state become 18, and 18
                        // & 19 = 18 passes false to shouldExecute.
                        if (($changed & 19) == 18) {
                           shouldRun = false;
                        }

                        if (!$composer.shouldExecute($changed & 1, shouldRun)) {
                           $composer.skipToGroupEnd();
                        } else {
                           // The chain is built in this order: fillMaxSize with the default fill,
                           // then fillWidth 1.0, then the default vertical padding. The drawing
                           // color is read from the receiver on each run, so it tracks the state
                           // object.
                           Modifier filled = LayoutModifiers.fillWidth(ModifierHelpers.fillMaxSize(modifier, 0.0F, BorderDefaults.DEFAULT_FILL, 1), 1.0F);
                           Modifier padded = LayoutModifiers.verticalPaddingAll(filled, BorderDefaults.DEFAULT_PAD);
                           Modifier drawn = Actions.drawn(padded, borderState.color, Ctx.ITEM_SOURCE);
                           // The drawn chain goes to rememberContent with flags 0, the same call
                           // kinds 22 and the ComposableLambda indicator case use.
                           LayoutHelpers.rememberContent(drawn, $composer, 0);
                        }

                        return unit;
                     }
                  } else {
                     // Kind 4 shows a plain "Cancel".
                     RowScope rowScope = (RowScope)receiver;
                     $composer = (Composer)composerObject;
                     $changed = (Integer)flagsObject;
                     rowScope.getClass();
                     if (!$composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
                        $composer.skipToGroupEnd();
                     } else {
                        Request2.show("Cancel", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 262142);
                     }

                     return unit;
                  }
               } else {
                  // Kind 3 shows a plain "Cancel".
                  RowScope rowScope = (RowScope)receiver;
                  $composer = (Composer)composerObject;
                  $changed = (Integer)flagsObject;
                  rowScope.getClass();
                  if (!$composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
                     $composer.skipToGroupEnd();
                  } else {
                     Request2.show("Cancel", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 262142);
                  }

                  return unit;
               }
            } else {
               // Kind 2 shows a plain "Report" label.
               RowScope rowScope = (RowScope)receiver;
               $composer = (Composer)composerObject;
               $changed = (Integer)flagsObject;
               rowScope.getClass();
               if (!$composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
                  $composer.skipToGroupEnd();
               } else {
                  Request2.show("Report", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 262142);
               }

               return unit;
            }
         } else {
            // Kind 1 shows a plain "Share an invite link" label.
            RowScope rowScope = (RowScope)receiver;
            $composer = (Composer)composerObject;
            $changed = (Integer)flagsObject;
            rowScope.getClass();
            if (!$composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
               $composer.skipToGroupEnd();
            } else {
               Request2.show("Share an invite link", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 262142);
            }

            return unit;
         }
      } else {
         // Kind 0 is the first test's else. It uses the same RowScope null check and bit 4 / bit 0
         // flag test as the fallback and shows a plain "Invite".
         RowScope rowScope = (RowScope)receiver;
         $composer = (Composer)composerObject;
         $changed = (Integer)flagsObject;
         rowScope.getClass();
         if (!$composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
            $composer.skipToGroupEnd();
         } else {
            Request2.show("Invite", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 262142);
         }

         return unit;
      }
   }

   /**
    * A session menu's labels (JoinFormLambda kind 1). No file gives that menu's own texts; these are
    * the live session menu's for the same actions: the host's "Make a Quick clip", "Share live
    * link", "Copy link" and a viewer's "Report stream" (DialogTextContent kinds 26, 23 and 27,
    * LabelledActionContent kind 4).
    */
   public static final ComposableContent HOST_ONLY_ITEM = new ComposableContent(1291939674, false, new DialogTextContent((byte)26));
   /**
    * Like HOST_ONLY_ITEM, it holds one DialogTextContent instance created at class load, here of
    * kind 23, under its own key.
    */
   public static final ComposableContent CONTEXT_ITEM = new ComposableContent(1291939675, false, new DialogTextContent((byte)23));
   /**
    * Unlike the other three, it wraps a lambda rather than a content object: each call builds a
    * fresh LabelledActionContent of kind 4 and forwards the composer and changed arguments to its
    * o method.
    */
   public static final ComposableContent CONTAINER_ITEM = new ComposableContent(1291939676, false,
      (kotlin.jvm.functions.Function2<Object, Object, Object>)(composer, changed) -> new LabelledActionContent((byte)4).o(composer, changed));
   /**
    * The four keys are consecutive integers, so each item here has a distinct key; all four pass
    * false as the second argument.
    */
   public static final ComposableContent VIEWER_ONLY_ITEM = new ComposableContent(1291939677, false, new DialogTextContent((byte)27));
}
