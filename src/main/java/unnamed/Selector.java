package unnamed;

import kotlin.jvm.functions.Function2;

/** A comparison as a function of two items giving a number (SortComparator kind 2). */
public interface Selector extends Function2<Object, Object, Object> {
}
