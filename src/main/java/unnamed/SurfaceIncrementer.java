package unnamed;

/** The divider between two settings rows (ChatSettingsContent), as SupportRow.divider draws it. */
final class SurfaceIncrementer implements Incrementer {
    static final SurfaceIncrementer DEFAULT = new SurfaceIncrementer();

    private SurfaceIncrementer() {
    }

    @Override
    public void increment(Composer composer, int changed) {
        SupportRow.divider(null, composer, changed);
    }
}
