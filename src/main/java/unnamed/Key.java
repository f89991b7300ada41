package unnamed;

/** The copy's Key where it names the recompose scope (see RecomposeScope). */
public class Key extends RestartScope {
    Key() {
    }
}
