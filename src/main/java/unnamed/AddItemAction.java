/*
 * A callback that takes a String, clears the loading flag and appends the string to the current
 * item list. It then passes the extended list to ChatAndMessagingUtils.updateBlockedWordsIfNeeded,
 * along with the stored repository, listener, states, scope, config, callback and context. Every
 * collaborator is fixed at construction. The action returns Unit.INSTANCE so it can serve as a
 * Kotlin-style function.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class AddItemAction implements Consumer2 {

    @Override
    public final Object accept(Object value) {
        String it = (String)value;
        // getClass throws NullPointerException on a null value before any state is touched.
        it.getClass();

        Boolean loading = Boolean.FALSE;
        // Loading is set to false before the update helper runs, so the flag is already cleared
        // whatever that helper does.
        this.loadingState.setValue(loading);
        MutableState items = this.itemsState;
        // The extended list is held separately from itemsState, which is not written here, and
        // both go to the helper. For example, items [a] and value b give [a, b].
        ArrayList updated = ListUtils.plus( (List)items.getValue(), it );
        ChatAndMessagingUtils.updateBlockedWordsIfNeeded( this.repository, this.listener, this.entryName, this.pendingState, this.resultState, this.scope, this.errorState, items, this.config, this.callback, this.context, updated );

        return Unit.INSTANCE;
    }

    public AddItemAction(AppContainer config,
                  CoroutineScope scope,
    Consumer2 callback, PageCallback listener,
    LiveSession repository, MutableState loadingState,
    MutableState itemsState, MutableState pendingState,
    MutableState resultState, MutableState errorState,
                  Context context, String entryName) {

        this.loadingState = loadingState;
        this.itemsState = itemsState;
        this.repository = repository;
        this.listener = listener;
        this.entryName = entryName;
        this.pendingState = pendingState;
        this.resultState = resultState;
        this.scope = scope;
        this.errorState = errorState;
        this.config = config;
        this.callback = callback;
        this.context = context;
    }

    public final MutableState loadingState;
    public final MutableState itemsState;
    public final LiveSession repository;
    public final PageCallback listener;
    public final String entryName;
    public final MutableState pendingState;
    public final MutableState resultState;
    public final CoroutineScope scope;
    public final MutableState errorState;
    public final AppContainer config;
    public final Consumer2 callback;
    public final Context context;
}
