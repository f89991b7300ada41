package unnamed;

/** The copy's ScopeUpdateScope: a name of the recompose scope that Composer.endRestartGroup returns (RecomposeScope, ScopeUpdateScope, RestartScope, Key, Marker, m16, most derived last). */
public class ScopeUpdateScope extends RecomposeScope {
    ScopeUpdateScope() {
    }
}
