package unnamed;

/** The copy's RestartScope: a name of the recompose scope (see RecomposeScope). */
public class RestartScope extends ScopeUpdateScope {
    RestartScope() {
    }
}
