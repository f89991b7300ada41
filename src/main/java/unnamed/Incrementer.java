package unnamed;

/** What ChatSettingsContent puts between two rows (SurfaceIncrementer.DEFAULT: a divider). */
interface Incrementer {
    void increment(Composer composer, int changed);
}
