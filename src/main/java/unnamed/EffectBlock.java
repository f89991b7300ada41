package unnamed;

/**
 * The copy's name for an effect's block, as the Java UI casts what it remembers before handing it to
 * EffectRunner.launchedEffect: the suspend block (a Kotlin suspend Function2 of the effect's scope,
 * or the copy's cw2) that the served LaunchedEffect runs.
 */
public interface EffectBlock {
}
