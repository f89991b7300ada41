package unnamed;

/**
 * A drop card's progress bar value (DropUi.dropsList): the share of its minutes watched, from 0 to
 * 1. The card remembers it by the percent and the minutes watched.
 */
public final class ProgressLambda implements Thunk {
    private final int percent;

    public ProgressLambda(int percent, int minutes) {
        this.percent = percent;
    }

    @Override
    public Object invoke() {
        return Math.max(0, Math.min(100, percent)) / 100.0F;
    }
}
