/*
 * Static helpers that pass fill weights, minimum sizes, padding and alignment specs to the given
 * Modifier's then and return its result. Common values are kept as shared static presets and
 * reused when the arguments match them; otherwise new instances are built. Overloads taking an int
 * $default bitmask replace the flagged arguments with Float.NaN before delegating to the plain
 * overload.
 */
package unnamed;

public abstract class LayoutModifiers {
    /**
     * These are shared weight-1 fills, reused by the fill helpers instead of allocating a new
     * FillWeight on each call.
     */
    public static final FillWeight fillHorizontal = new FillWeight(Orientation.Horizontal, 1.0f);
    public static final FillWeight fillVertical = new FillWeight(Orientation.Vertical, 1.0f);
    public static final FillWeight fillBoth = new FillWeight(Orientation.Both, 1.0f);

    /**
     * Horizontal presets are built with byte 17, vertical ones with 18 and both-axes ones with 19,
     * and the custom specs in the alignment helpers use the same pairing. Each preset passes one
     * alignment to both AlignmentSpec and LayoutSpec.
     */
    public static final LayoutSpec horizontalStart = new LayoutSpec(Orientation.Horizontal, new AlignmentSpec(SrtClipper.VERTICAL_CENTER, (byte) 17), SrtClipper.VERTICAL_CENTER);
    public static final LayoutSpec horizontalCenter = new LayoutSpec(Orientation.Horizontal, new AlignmentSpec(SrtClipper.VERTICAL_TOP, (byte) 17), SrtClipper.VERTICAL_TOP);

    public static final LayoutSpec verticalTop = new LayoutSpec(Orientation.Vertical, new AlignmentSpec(SrtClipper.HORIZONTAL_CENTER, (byte) 18), SrtClipper.HORIZONTAL_CENTER);
    public static final LayoutSpec verticalBottom = new LayoutSpec(Orientation.Vertical, new AlignmentSpec(SrtClipper.HORIZONTAL_START, (byte) 18), SrtClipper.HORIZONTAL_START);

    public static final LayoutSpec centerBoth = new LayoutSpec(Orientation.Both, new AlignmentSpec(SrtClipper.CENTER, (byte) 19), SrtClipper.CENTER);
    public static final LayoutSpec centerBothAlt = new LayoutSpec(Orientation.Both, new AlignmentSpec(SrtClipper.TOP_LEFT, (byte) 19), SrtClipper.TOP_LEFT);

    public static Modifier fillHeight(Modifier modifier) {
        // Chains the shared fillBoth preset, which has Orientation.Both and weight 1.
        return modifier.then(fillBoth);
    }

    public static final Modifier fillHeight(Modifier modifier, float weight) {
        // The shared fillVertical is reused only when weight is exactly 1.0f. Any other value,
        // such as 0.5f or 0.99999f, allocates a new FillWeight.
        return modifier.then(weight == 1.0f ? fillVertical : new FillWeight(Orientation.Vertical, weight));
    }

    public static Modifier fillWidth(Modifier $this$fillWidth) {
        // Delegates with weight 1.0f, so the shared fillHorizontal preset is chained.
        return fillWidth($this$fillWidth, 1.0f);
    }

    public static final Modifier fillWidth(Modifier modifier, float weight) {
        return modifier.then(weight == 1.0f ? fillHorizontal : new FillWeight(Orientation.Horizontal, weight));
    }

    public static final Modifier sizeIn(Modifier $this$sizeIn, float minWidth, float minHeight) {
        return $this$sizeIn.then(new SizeOffset(minWidth, minHeight));
    }

    // Each set bit of $default replaces the matching argument with Float.NaN.
    public static Modifier sizeIn(Modifier $this$sizeIn, float minWidth, float minHeight, int $default) {
        if (($default & 1) != 0) {
            minWidth = Float.NaN;
        }
        if (($default & 2) != 0) {
            minHeight = Float.NaN;
        }
        return sizeIn($this$sizeIn, minWidth, minHeight);
    }

    public static final Modifier paddingAllExact(Modifier $this$paddingAllExact, float padding) {
        // All four sides get the same value, with true as the last PaddingValues flag; paddingAll
        // differs only by passing false.
        return $this$paddingAllExact.then(new PaddingValues(padding, padding, padding, padding, true));
    }

    public static final Modifier paddingHorizontalVertical(Modifier $this$paddingHorizontalVertical, float horizontal, float vertical) {
        // Arguments go in start, top, end, bottom order, so horizontal 8 and vertical 4 give 8, 4,
        // 8, 4.
        return $this$paddingHorizontalVertical.then(new PaddingValues(horizontal, vertical, horizontal, vertical, true));
    }

    public static final Modifier paddingAll(Modifier $this$paddingAll, float padding) {
        return $this$paddingAll.then(new PaddingValues(padding, padding, padding, padding, false));
    }

    /**
     * Bits 1, 2, 4 and 8 turn start, top, end and bottom into NaN. The result goes through the
     * four-value overload below.
     */
    public static Modifier paddingEach(Modifier $this$paddingEach, float start, float top, float end, float bottom, int $default) {
        if (($default & 1) != 0) {
            start = Float.NaN;
        }
        if (($default & 2) != 0) {
            top = Float.NaN;
        }
        if (($default & 4) != 0) {
            end = Float.NaN;
        }
        if (($default & 8) != 0) {
            bottom = Float.NaN;
        }
        return paddingEach($this$paddingEach, start, top, end, bottom);
    }

    public static final Modifier paddingEach(Modifier modifier, float start, float top, float end, float bottom) {
        return modifier.then(new PaddingValues(start, top, end, bottom, true));
    }

    /**
     * Only bit 2 is checked here: start and end pass through unchanged and bottom is always NaN.
     * For example, start 1, top 2 and end 3 with $default 0 give 1, 2, 3, NaN, and $default 2 also
     * makes top NaN.
     */
    public static Modifier paddingEach(Modifier $this$paddingEach, float start, float top, float end, int $default) {
        if (($default & 2) != 0) {
            top = Float.NaN;
        }
        return paddingEach($this$paddingEach, start, top, end, Float.NaN);
    }

    public static final Modifier paddingHorizontalStart(Modifier $this$paddingHorizontalStart, float horizontal) {
        // Top and bottom are fixed at 0, and horizontal is used for both start and end.
        return $this$paddingHorizontalStart.then(new PaddingValues(horizontal, 0.0f, horizontal, 0.0f, true, 10));
    }

    /**
     * start is horizontal unless bit 1 is set. For example, $default 0 with
     * horizontal 4 gives start 4 and end 4, and $default 3 gives NaN for both.
     */
    public static Modifier paddingHorizontalStart(Modifier $this$paddingHorizontalStart, float horizontal, int $default) {
        float start = ($default & 1) != 0 ? Float.NaN : horizontal;
        float end = ($default & 2) != 0 ? Float.NaN : horizontal;
        return $this$paddingHorizontalStart.then(new PaddingValues(start, 0.0f, end, 0.0f, true, 10));
    }

    public static Modifier horizontalAlignmentStart(Modifier modifier) {
        LayoutSpec spec;
        // The alignment is a fixed constant, so the branch depends only on how equalsNullSafe
        // compares it with the two cached values. A match reuses verticalTop or verticalBottom;
        // otherwise a new Vertical spec with byte 18 is built.
        final VerticalBias alignment = SrtClipper.HORIZONTAL_CENTER;
        if (ApiRoutes.equalsNullSafe(alignment, SrtClipper.HORIZONTAL_CENTER)) {
            spec = verticalTop;
        } else if (ApiRoutes.equalsNullSafe(alignment, SrtClipper.HORIZONTAL_START)) {
            spec = verticalBottom;
        } else {
            AlignmentSpec vertical = new AlignmentSpec(alignment, (byte) 18);
            spec = new LayoutSpec(Orientation.Vertical, vertical, alignment);
        }
        return modifier.then(spec);
    }

    public static Modifier verticalAlignmentCenter(Modifier modifier) {
        LayoutSpec spec;
        final BothAxesBias alignment = SrtClipper.CENTER;
        // equals is reflexive, so with this constant the shared centerBoth preset is chosen. The
        // other branches cover TOP_LEFT and any other value.
        if (alignment.equals(SrtClipper.CENTER)) {
            spec = centerBoth;
        } else if (alignment.equals(SrtClipper.TOP_LEFT)) {
            spec = centerBothAlt;
        } else {
            AlignmentSpec both = new AlignmentSpec(alignment, (byte) 19);
            spec = new LayoutSpec(Orientation.Both, both, alignment);
        }
        return modifier.then(spec);
    }

    public static Modifier horizontalAlignmentCenter(Modifier modifier) {
        LayoutSpec spec;
        // This is the same lookup on the horizontal axis: a VERTICAL_CENTER match reuses
        // horizontalStart, VERTICAL_TOP reuses horizontalCenter, and anything else gets a new
        // Horizontal spec with byte 17.
        final HorizontalBias alignment = SrtClipper.VERTICAL_CENTER;
        if (ApiRoutes.equalsNullSafe(alignment, SrtClipper.VERTICAL_CENTER)) {
            spec = horizontalStart;
        } else if (ApiRoutes.equalsNullSafe(alignment, SrtClipper.VERTICAL_TOP)) {
            spec = horizontalCenter;
        } else {
            AlignmentSpec horizontal = new AlignmentSpec(alignment, (byte) 17);
            spec = new LayoutSpec(Orientation.Horizontal, horizontal, alignment);
        }
        return modifier.then(spec);
    }

    public static final Modifier verticalPadding(Modifier $this$verticalPadding, float vertical) {
        // Start and end are 0 and vertical goes to both top and bottom; verticalPaddingAll differs
        // only by passing false instead of true.
        return $this$verticalPadding.then(new PaddingValues(0.0f, vertical, 0.0f, vertical, true, 5));
    }

    public static final Modifier verticalPaddingAll(Modifier $this$verticalPaddingAll, float vertical) {
        return $this$verticalPaddingAll.then(new PaddingValues(0.0f, vertical, 0.0f, vertical, false, 5));
    }

    public static final Modifier verticalPaddingRange(Modifier $this$verticalPaddingRange, float top, float bottom) {
        // Example: top 2 and bottom 6 give start 0, top 2, end 0, bottom 6.
        return $this$verticalPaddingRange.then(new PaddingValues(0.0f, top, 0.0f, bottom, true, 5));
    }

    /**
     * Bit 1 turns top into NaN and bit 2 turns bottom into NaN before delegating, so $default 3
     * gives NaN for both.
     */
    public static Modifier verticalPaddingRange(Modifier $this$verticalPaddingRange, float top, float bottom, int $default) {
        if (($default & 1) != 0) {
            top = Float.NaN;
        }
        if (($default & 2) != 0) {
            bottom = Float.NaN;
        }
        return verticalPaddingRange($this$verticalPaddingRange, top, bottom);
    }
}
