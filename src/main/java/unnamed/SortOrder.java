/*
 * Implements many unrelated orderings behind one Comparator, with the kind byte fixed at
 * construction choosing which branch of compare runs. Each branch casts both arguments to the type
 * it expects, so pairing a kind with the wrong element type throws ClassCastException. Kinds 0 to
 * 4 have shared instances, and other kinds are built with the constructor. Any kind outside 0 to
 * 28, negative bytes included, falls to a comparison of names. The orders cover focus targets by
 * tree position, rectangles by edges, tree nodes by depth, strings, priorities, files, prefetch
 * tasks, sizes, and entries ranked by their variants.
 */
package unnamed;

import android.util.Size;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class SortOrder implements Comparator {
    /**
     * Selects the compare branch; it is final, so one instance always applies the same ordering.
     */
    public final byte kind;

    public SortOrder(byte b) {
        this.kind = b;
    }

    /**
     * Shared instances for the first five kinds, so callers need not allocate a comparator for
     * these orders.
     */
    public static final SortOrder FOCUS_TREE = new SortOrder((byte) 0);
    public static final SortOrder RECT_ORDER = new SortOrder((byte) 1);
    public static final SortOrder HASH_ORDER = new SortOrder((byte) 2);
    public static final SortOrder RECT_REVERSE_ORDER = new SortOrder((byte) 3);
    public static final SortOrder RECT_TOP = new SortOrder((byte) 4);

    @Override
    public final int compare(Object obj, Object obj2) {
        Object[] obj3;
        // Serves as the positive result in kinds 0, 8 and 15.
        int i = 1;
        switch (this.kind) {
            case 0:
                // Kind 0 puts focusable targets before non-focusable ones; two non-focusable
                // targets, or two that resolve to the same node, compare as 0.
                FocusTarget target = (FocusTarget) obj;
                FocusTarget target2 = (FocusTarget) obj2;
                if (ApiRoutes.isFocusableNode(target) && ApiRoutes.isFocusableNode(target2)) {
                    TreeNode node = StreamUtils.requireNode(target);
                    TreeNode node2 = StreamUtils.requireNode(target2);
                    if (!ApiRoutes.equalsNullSafe(node, node2)) {
                        // Both ancestor chains are built root first, then compared at the first difference
                        Object[] objArr = new TreeNode[16];
                        int i2 = 0;
                        while (true) {
                            if (node == null) {
                                break;
                            } else {
                                // Grows the array to the larger of the needed size and double the
                                // old length, then shifts existing entries right by one so the
                                // current node lands at index 0. For a node A with parent P and
                                // root R, the array ends as [R, P, A] with a count of 3.
                                int i3 = i2 + 1;
                                if (objArr.length < i3) {
                                    int length = objArr.length;
                                    int i4 = length * 2;
                                    if (i3 < i4) {
                                        i3 = i4;
                                    }
                                    obj3 = new Object[i3];
                                    System.arraycopy(objArr, 0, obj3, 0, length);
                                } else {
                                    obj3 = objArr;
                                }
                                if (i2 != 0) {
                                    System.arraycopy(obj3, 0, obj3, 0 + 1, i2 + 0);
                                }
                                obj3[0] = node;
                                i2++;
                                node = node.getParent();
                                objArr = obj3;
                            }
                        }
                        // The second chain is built the same way, so equal indexes hold ancestors
                        // at equal depth.
                        Object[] objArr2 = new TreeNode[16];
                        int i5 = 0;
                        while (true) {
                            if (node2 == null) {
                                break;
                            } else {
                                int i6 = i5 + 1;
                                if (objArr2.length < i6) {
                                    int length2 = objArr2.length;
                                    int i7 = length2 * 2;
                                    if (i6 < i7) {
                                        i6 = i7;
                                    }
                                    Object[] objArr3 = new Object[i6];
                                    System.arraycopy(objArr2, 0, objArr3, 0, length2);
                                    objArr2 = objArr3;
                                }
                                if (i5 != 0) {
                                    System.arraycopy(objArr2, 0, objArr2, 0 + 1, i5 + 0);
                                }
                                objArr2[0] = node2;
                                i5++;
                                node2 = node2.getParent();
                            }
                        }
                        // Walks indexes 0 through the shorter chain's last index, and the first
                        // differing pair decides by getOrder. For example, [R, P, A] against [R,
                        // Q, B] compares P and Q.
                        int min = Math.min(i2 - 1, i5 - 1);
                        if (min >= 0) {
                            int i8 = 0;
                            while (true) {
                                if (!ApiRoutes.equalsNullSafe(objArr[i8], objArr2[i8])) {
                                    return ApiRoutes.compareInts(((TreeNode) objArr[i8]).getOrder(), ((TreeNode) objArr2[i8]).getOrder());
                                }
                                if (i8 == min) {
                                    break;
                                }
                                i8++;
                            }
                        }
                        // Reached only when every compared index matched, as with [R, P, A]
                        // against [R, P], where one node is an ancestor of the other.
                        Errors.throwIllegalState("Could not find a common ancestor between the two FocusModifiers.");
                    }
                } else {
                    // When exactly one target is focusable, that target sorts first.
                    if (ApiRoutes.isFocusableNode(target)) {
                        return -1;
                    }
                    if (ApiRoutes.isFocusableNode(target2)) {
                        return i;
                    }
                }
                return 0;
            case 1:
                // Kind 1 sorts rectangles ascending by left, then top, then bottom, then right.
                // Float.compare orders -0.0 before 0.0 and NaN after every number.
                BoundedNode boundedNode = (BoundedNode) obj;
                BoundedNode boundedNode2 = (BoundedNode) obj2;
                Rect2 bounds = boundedNode.getBounds();
                Rect2 bounds2 = boundedNode2.getBounds();
                int compare = Float.compare(bounds.left, bounds2.left);
                if (compare == 0) {
                    compare = Float.compare(bounds.top, bounds2.top);
                    if (compare == 0) {
                        compare = Float.compare(bounds.bottom, bounds2.bottom);
                        if (compare == 0) {
                            return Float.compare(bounds.right, bounds2.right);
                        }
                    }
                }
                return compare;
            case 2:
                TreeNode treeNode = (TreeNode) obj;
                TreeNode treeNode2 = (TreeNode) obj2;
                // Kind 2 swaps the depth arguments so deeper nodes come first. Equal depths fall
                // back to ascending hashCode, and nodes with equal depth and hash compare as 0.
                int compareInts = ApiRoutes.compareInts(treeNode2.depth, treeNode.depth);
                return compareInts != 0 ? compareInts : ApiRoutes.compareInts(treeNode.hashCode(), treeNode2.hashCode());
            case 3:
                BoundedNode boundedNode3 = (BoundedNode) obj;
                BoundedNode boundedNode4 = (BoundedNode) obj2;
                Rect2 bounds3 = boundedNode3.getBounds();
                Rect2 bounds4 = boundedNode4.getBounds();
                // Kind 3 mirrors kind 1 horizontally: right edge descending first, then top and
                // bottom ascending, then left descending.
                int compare2 = Float.compare(bounds4.right, bounds3.right);
                if (compare2 == 0) {
                    compare2 = Float.compare(bounds3.top, bounds4.top);
                    if (compare2 == 0) {
                        compare2 = Float.compare(bounds3.bottom, bounds4.bottom);
                        if (compare2 == 0) {
                            return Float.compare(bounds4.left, bounds3.left);
                        }
                    }
                }
                return compare2;
            case 4:
                KeyLabelPair keyLabelPair = (KeyLabelPair) obj;
                KeyLabelPair keyLabelPair2 = (KeyLabelPair) obj2;
                // Kind 4 compares the rectangles held in each pair's first slot by top, then by
                // bottom, both ascending.
                int compare3 = Float.compare(((Rect2) keyLabelPair.first).top, ((Rect2) keyLabelPair2.first).top);
                return compare3 == 0 ? Float.compare(((Rect2) keyLabelPair.first).bottom, ((Rect2) keyLabelPair2.first).bottom) : compare3;
            case 5:
                // Kinds 5 and 6 both sort by index ascending.
                return Integer.valueOf(((IndexedEntry) obj).index).compareTo(Integer.valueOf(((IndexedEntry) obj2).index));
            case 6:
                return Integer.valueOf(((IndexedEntry) obj).index).compareTo(Integer.valueOf(((IndexedEntry) obj2).index));
            case 7:
                // The arguments are swapped, so higher priority comes first.
                return Integer.valueOf(((Prioritized) obj2).getPriority()).compareTo(Integer.valueOf(((Prioritized) obj).getPriority()));
            case 8:
                String str = (String) obj;
                String str2 = (String) obj2;
                str.getClass();
                str2.getClass();
                int min2 = Math.min(str.length(), str2.length());
                // The first four characters are not compared
                int i9 = 4;
                // When the shorter string has four or fewer characters, only the lengths decide;
                // for example, "abc" against "zz" gives 1.
                if (4 < min2) {
                    while (true) {
                        // The first differing character from index 4 on decides, and if all match
                        // the longer string is greater. For example, "abcdX1" against "wxyzX"
                        // matches X at index 4, stops at 5 and returns 1 by length.
                        char charAt = str.charAt(i9);
                        char charAt2 = str2.charAt(i9);
                        if (charAt == charAt2) {
                            i9++;
                            if (i9 == min2) {
                                break;
                            }
                        } else {
                            if (ApiRoutes.compareInts(charAt, charAt2) >= 0) {
                                return i;
                            }
                            return -1;
                        }
                    }
                }
                int length = str.length();
                int length2 = str2.length();
                return (length == length2 ? 0 : length >= length2 ? 1 : -1);
            case 9:
                RangeItem rangeItem = (RangeItem) obj;
                RangeItem rangeItem2 = (RangeItem) obj2;
                // Kind 9 asks precedes in both directions; when neither item precedes the other
                // they compare as 0.
                return rangeItem.precedes(rangeItem2) ? -1 : rangeItem2.precedes(rangeItem) ? 1 : 0;
            case 10:
                // Kind 10 compares the string held in each pair's first slot.
                return ApiRoutes.compareNullable((String) ((KeyLabelPair) obj).first, (String) ((KeyLabelPair) obj2).first);
            case 11:
                TreeNode treeNode3 = (TreeNode) obj;
                TreeNode treeNode4 = (TreeNode) obj2;
                // Kind 11 is kind 2 with depth ascending: shallower nodes come first, with
                // hashCode as the tie-break.
                int compareInts2 = ApiRoutes.compareInts(treeNode3.depth, treeNode4.depth);
                return compareInts2 != 0 ? compareInts2 : ApiRoutes.compareInts(treeNode3.hashCode(), treeNode4.hashCode());
            case 12:
                // The arguments are swapped, so active sessions (true) sort before inactive ones.
                return Boolean.valueOf(((SessionInfo) obj2).active).compareTo(Boolean.valueOf(((SessionInfo) obj).active));
            case 13:
                // Kind 13 puts smaller timestamps first.
                return Long.valueOf(((TimedEntry) obj).timestamp).compareTo(Long.valueOf(((TimedEntry) obj2).timestamp));
            // Kind 22 delegates to the same comparator, so both kinds order files alike.
            case 14:
                // Moved to NewestFileFirst.
                return NewestFileFirst.INSTANCE.compare((File) obj, (File) obj2);
            case 15:
                // Kind 15 ranks tasks in four steps. Tasks with a view come before those without,
                // then immediate before non-immediate, then higher velocity, then smaller
                // distance. For two viewed, non-immediate tasks with velocities 5 and 3, task2
                // minus task gives -2, so the faster task sorts first.
                PrefetchTask task = (PrefetchTask) obj;
                PrefetchTask task2 = (PrefetchTask) obj2;
                RecyclerView view = task.view;
                int i10 = -1;
                if ((view != null) != (task2.view != null)) {
                    if (view == null) {
                        i10 = 1;
                    }
                    return i10;
                }
                if (task.immediate != task2.immediate) {
                    if (task.immediate) {
                        return -1;
                    }
                    return i;
                }
                int i11 = task2.velocity - task.velocity;
                if (i11 != 0) {
                    return i11;
                }
                int i12 = task.distance - task2.distance;
                if (i12 != 0) {
                    return i12;
                }
                return 0;
            case 16:
                // Moved to PrizeOrder.
                return PrizeOrder.INSTANCE.compare((RaffleEntry) obj, (RaffleEntry) obj2);
            case 17:
                Size size = (Size) obj;
                // Areas are computed as long, so large sizes cannot overflow int; 1920 by 1080
                // gives 2073600, and smaller areas come first.
                Comparable valueOf = Long.valueOf((long) size.getWidth() * size.getHeight());
                Size size2 = (Size) obj2;
                return valueOf.compareTo(Long.valueOf((long) size2.getWidth() * size2.getHeight()));
            case 18:
                // The arguments are swapped, so higher scores come first.
                return Integer.valueOf(((ScoredEntry) obj2).score).compareTo(Integer.valueOf(((ScoredEntry) obj).score));
            case 19:
                BigValue bigValue = (BigValue) obj;
                BigValue bigValue2 = (BigValue) obj2;
                // Values with fewer bits sort first; the result is the full bit-length difference,
                // not just its sign.
                return bigValue.value.bitLength() - bigValue2.value.bitLength();
            case 20:
                ((Candidate) obj2).getClass();
                Comparable fixed = 2;
                ((Candidate) obj).getClass();
                // Both sides compare one value with itself, so any two non-null candidates give 0;
                // the getClass calls throw on null.
                return fixed.compareTo(fixed);
            case 21:
                // Kind 21 never returns normally; it throws what the helper builds from the second
                // argument.
                throw NavigationHelper.unexpected(obj2);
            case 22:
                // Moved to NewestFileFirst.
                return NewestFileFirst.INSTANCE.compare((File) obj, (File) obj2);
            case 23:
                ItemModel itemModel = (ItemModel) obj;
                ItemModel itemModel2 = (ItemModel) obj2;
                ScopeOwner[] scopeOwnerArr = ItemModel.delegatedProperties;
                // Kind 23 reads the property at index 3 of the delegated properties from each
                // model's state as a number and orders by its float value, ascending.
                return Float.valueOf(((Number) itemModel.state.read(scopeOwnerArr[3])).floatValue()).compareTo(Float.valueOf(((Number) itemModel2.state.read(scopeOwnerArr[3])).floatValue()));
            case 24:
                return Integer.valueOf(((SparkTierEntry) obj).tier.level).compareTo(Integer.valueOf(((SparkTierEntry) obj2).tier.level));
            case 25:
                String str3 = (String) obj;
                // Country codes are ordered by their display names in the default locale, so the
                // result can change with the device language.
                String displayCountry = new Locale("", str3).getDisplayCountry();
                String str4 = (String) obj2;
                return ApiRoutes.compareNullable(displayCountry, new Locale("", str4).getDisplayCountry());
            case 26:
                // Each entry's rank is the highest formatOrder index among its variants' formats,
                // and a format absent from the list counts as -1. Entries with formats at indexes
                // 0 and 2 rank 2, and lower ranks sort first.
                Iterator it = ((ItemEntry) obj).variants.iterator();
                if (it.hasNext()) {
                    Object next = it.next();
                    List list = VariantOrder.formatOrder;
                    FormatType format1 = ((Variant) next).format;
                    list.getClass();
                    Integer num = Integer.valueOf(list.indexOf(format1));
                    while (it.hasNext()) {
                        Object next2 = it.next();
                        List list2 = VariantOrder.formatOrder;
                        FormatType format2 = ((Variant) next2).format;
                        list2.getClass();
                        Integer num2 = Integer.valueOf(list2.indexOf(format2));
                        if (num.compareTo(num2) < 0) {
                            num = num2;
                        }
                    }
                    Iterator it2 = ((ItemEntry) obj2).variants.iterator();
                    if (it2.hasNext()) {
                        Object next3 = it2.next();
                        List list3 = VariantOrder.formatOrder;
                        FormatType format3 = ((Variant) next3).format;
                        list3.getClass();
                        Integer num3 = Integer.valueOf(list3.indexOf(format3));
                        while (it2.hasNext()) {
                            Object next4 = it2.next();
                            List list4 = VariantOrder.formatOrder;
                            FormatType format4 = ((Variant) next4).format;
                            list4.getClass();
                            Integer num4 = Integer.valueOf(list4.indexOf(format4));
                            if (num3.compareTo(num4) < 0) {
                                num3 = num4;
                            }
                        }
                        return num.compareTo(num3);
                    }
                }
                // Reached when either entry has no variants.
                Checks.throwEmpty();
                return 0;
            case 27:
                // Uses the same ranking as kind 26, but looks up each variant's level in
                // levelOrder.
                Iterator it3 = ((ItemEntry) obj).variants.iterator();
                if (it3.hasNext()) {
                    Object next5 = it3.next();
                    List list5 = VariantOrder.levelOrder;
                    int i13 = ((Variant) next5).level;
                    Integer num5 = Integer.valueOf(list5.indexOf(new LevelKey(i13)));
                    Comparable comparable = num5;
                    while (it3.hasNext()) {
                        Object next6 = it3.next();
                        List list6 = VariantOrder.levelOrder;
                        int i14 = ((Variant) next6).level;
                        Integer valueOf2 = Integer.valueOf(list6.indexOf(new LevelKey(i14)));
                        if (comparable.compareTo(valueOf2) < 0) {
                            comparable = valueOf2;
                        }
                    }
                    Iterator it4 = ((ItemEntry) obj2).variants.iterator();
                    if (it4.hasNext()) {
                        Object next7 = it4.next();
                        List list7 = VariantOrder.levelOrder;
                        int i15 = ((Variant) next7).level;
                        Integer valueOf3 = Integer.valueOf(list7.indexOf(new LevelKey(i15)));
                        Comparable comparable2 = valueOf3;
                        while (it4.hasNext()) {
                            Object next8 = it4.next();
                            List list8 = VariantOrder.levelOrder;
                            int i16 = ((Variant) next8).level;
                            Integer valueOf4 = Integer.valueOf(list8.indexOf(new LevelKey(i16)));
                            if (comparable2.compareTo(valueOf4) < 0) {
                                comparable2 = valueOf4;
                            }
                        }
                        return comparable.compareTo(comparable2);
                    }
                }
                Checks.throwEmpty();
                return 0;
            case 28:
                // Kind 28 sorts by sortKey ascending.
                return Integer.valueOf(((SortedEntry) obj).sortKey).compareTo(Integer.valueOf(((SortedEntry) obj2).sortKey));
            default:
                // Any kind outside 0 to 28 compares the entries' names.
                return ApiRoutes.compareNullable(((NamedEntry) obj).name, ((NamedEntry) obj2).name);
        }
    }
}
