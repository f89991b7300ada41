/*
 * Handles hardware keys for a slider over range and returns whether each key was consumed. When
 * enabled and given a callback, eventType 2 makes the four step keys move currentValue by one
 * hundredth of the range width, the page keys by a multiple of that step, and the min and max keys
 * jump to the range ends. Each step or page value is clamped to range before being sent to
 * callback. For eventType 1 it only reports whether the key is one of these eight, without calling
 * callback.
 */
package unnamed;

import android.view.KeyEvent;

public final class SliderKeyHandler implements Action {
    public final boolean enabled;
    public final Action callback;
    public final ValueRange range;
    public final boolean reversed;
    public final float currentValue;

    public SliderKeyHandler(boolean enabled, Action callback, ValueRange range, boolean reversed, float currentValue) {
        this.enabled = enabled;
        this.callback = callback;
        this.range = range;
        this.reversed = reversed;
        this.currentValue = currentValue;
    }

    @Override
    public final Object invoke(Object input) {
        KeyEventWrapper keyEvent = (KeyEventWrapper) input;
        KeyEvent k = keyEvent.nativeKeyEvent;
        boolean enabled = this.enabled;
        ValueRange range = this.range;
        float min = range.start;
        float max = range.end;
        // When disabled, or when there is no callback, every key is left unconsumed and false is
        // returned.
        if (enabled) {
            Action callback = this.callback;
            if (callback == null) {
                return false;
            }
            int r = KeyEvents.eventType(k);
            if (r == 2) {
                // The step ignores the sign of the width: range 0 to 200 gives 2, and range 200 to
                // 0 also gives 2.
                float diff = Math.abs(max - min) / 100f;
                // reversed flips the direction of the four step keys only; the page keys below
                // ignore it.
                int direction = reversed ? -1 : 1;
                long c = AppHelpers.toKey(k.getKeyCode());
                boolean value;
                if (KeyActions.keyEquals(c, KeyActions.STEP_UP_KEY)) {
                    // Example: with currentValue 50 and step 2, STEP_UP sends clamp(52) when not
                    // reversed and clamp(48) when reversed.
                    float newE = currentValue + diff * direction;
                    callback.invoke(LazyFactory.clamp(newE, range));
                    value = true;
                } else {
                    value = false;
                }
                // Each later key test runs only when no earlier one matched, so the first matching
                // key decides the single callback call.
                if (!value) {
                    if (KeyActions.keyEquals(c, KeyActions.STEP_DOWN_KEY)) {
                        float newE = currentValue - diff * direction;
                        callback.invoke(LazyFactory.clamp(newE, range));
                        value = true;
                    } else {
                        value = false;
                    }
                    if (!value) {
                        if (KeyActions.keyEquals(c, KeyActions.STEP_FORWARD_KEY)) {
                            float newE = currentValue + diff * direction;
                            callback.invoke(LazyFactory.clamp(newE, range));
                            value = true;
                        } else {
                            value = false;
                        }
                        if (!value) {
                            if (KeyActions.keyEquals(c, KeyActions.STEP_BACK_KEY)) {
                                float newE = currentValue - diff * direction;
                                callback.invoke(LazyFactory.clamp(newE, range));
                                value = true;
                            } else {
                                value = false;
                            }
                            if (!value) {
                                if (KeyActions.keyEquals(c, KeyActions.MIN_KEY)) {
                                    // min and max are passed as range.start and range.end
                                    // directly, without going through clamp.
                                    callback.invoke(min);
                                    value = true;
                                } else {
                                    value = false;
                                }
                                if (!value) {
                                    if (KeyActions.keyEquals(c, KeyActions.MAX_KEY)) {
                                        callback.invoke(max);
                                        value = true;
                                    } else {
                                        value = false;
                                    }
                                    if (!value) {
                                        if (KeyActions.keyEquals(c, KeyActions.PAGE_DOWN_KEY)) {
                                            // The page offset is clampInt(10, 1, 10) times the
                                            // step. It is subtracted for PAGE_DOWN and added for
                                            // PAGE_UP, whatever reversed is.
                                            float newE = currentValue - LazyFactory.clampInt(10, 1, 10) * diff;
                                            callback.invoke(LazyFactory.clamp(newE, range));
                                            value = true;
                                        } else {
                                            value = false;
                                        }
                                        if (!value) {
                                            if (KeyActions.keyEquals(c, KeyActions.PAGE_UP_KEY)) {
                                                float newE = currentValue + LazyFactory.clampInt(10, 1, 10) * diff;
                                                callback.invoke(LazyFactory.clamp(newE, range));
                                                value = true;
                                            } else {
                                                value = false;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // This is true only when one of the eight keys matched and callback was invoked.
                return value;
            } else if (r == 1) {
                long c = AppHelpers.toKey(k.getKeyCode());
                // Returns true for the same eight keys handled for eventType 2, so these events
                // are claimed without a value change.
                boolean animate = KeyActions.keyEquals(c, KeyActions.STEP_UP_KEY) || KeyActions.keyEquals(c, KeyActions.STEP_DOWN_KEY)
                        || KeyActions.keyEquals(c, KeyActions.STEP_FORWARD_KEY) || KeyActions.keyEquals(c, KeyActions.STEP_BACK_KEY)
                        || KeyActions.keyEquals(c, KeyActions.MIN_KEY) || KeyActions.keyEquals(c, KeyActions.MAX_KEY)
                        || KeyActions.keyEquals(c, KeyActions.PAGE_DOWN_KEY) || KeyActions.keyEquals(c, KeyActions.PAGE_UP_KEY);
                return animate;
            } else {
                return false;
            }
        }
        return false;
    }
}
