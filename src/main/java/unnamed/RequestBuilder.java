package unnamed;

import androidx.navigation.NavOptionsBuilder;

import kotlin.Unit;

/**
 * The navigation options that ActionHandler3's kinds fill for a route's back stack (cohostLink/,
 * quickClip/, requestVideo/): the route popped up to (path; priority -1, as popUpTo(route) leaves
 * no destination id), whether that route goes too (persistent, or prefixed where the kind fills the
 * pop's own options) and whether its state is saved (temporary).
 */
public final class RequestBuilder {
    public String path;
    public int priority;
    public boolean persistent;
    public boolean temporary;
    public boolean prefixed;

    public void setPath(String path) {
        this.path = path;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * These options on a served navigation: the back stack popped up to path, that route going too
     * when persistent, its state saved when temporary.
     */
    public void applyTo(NavOptionsBuilder options) {
        options.popUpTo(path, popUp -> {
            popUp.setInclusive(persistent);
            popUp.setSaveState(temporary);
            return Unit.INSTANCE;
        });
    }
}
