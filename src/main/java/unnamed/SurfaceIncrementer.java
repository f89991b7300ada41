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

    /** The served Icons.AutoMirrored.Filled.ArrowBack under this name (LabelledActionContent's "Back"). */
    static re3 backIcon() {
        return new re3(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE));
    }
}
