package unnamed;

/**
 * A tap on the clip feed's progress bar (ClipFeed.kt's ProgressBar, through ProgressDragHandler's
 * tap): the tap's x as a fraction of the bar's width, clamped to 0..1, handed to the bar's latest
 * scrub callback (kind 16 of the first commit's SwitchLambda, moved out; the rest of that file
 * stays out). first is the pointer input scope (the bar's size), second the state of the latest
 * scrub callback; the argument is the tap's offset.
 */
public final class ProgressTapAction implements Action {
    public final Object first;
    public final Object second;

    public ProgressTapAction(im5 layout, qt4 latestScrub) {
        this.first = layout;
        this.second = latestScrub;
    }

    @Override
    public final Object invoke(final Object anything) {
        final im5 layout = (im5)this.first;
        final qt4 mutableState = (qt4)this.second;
        final long offset = ((OffsetFormat)anything).a;
        final TextStyle2 defaultStyle = ClipFeedKt.defaultStyle;
        // The offset packs x as float bits in its high 32 bits, and y0 packs the layout
        // width as an int in its high 32 bits. Example: x = 150f and width 300 give 0.5,
        // while x = -20f clamps to 0.
        final Action action = (Action)mutableState.getValue();
        // horizontal position as a fraction of the layout width, clamped to [0, 1]
        final float clamp = LazyFactory.o(Float.intBitsToFloat((int)(offset >> 32)) / (int)(((jc7)layout).y0 >> 32), 0.0f, 1.0f);
        action.invoke(clamp);
        return dv7.a;
    }
}
