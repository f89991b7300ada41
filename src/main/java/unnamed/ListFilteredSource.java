/*
 * Wraps another MediaSource together with a list of items taken through ItemList.copyOf. Duration,
 * end state, load requests, position and seeking all go unchanged to the wrapped source.
 */
package unnamed;

import java.util.List;

public final class ListFilteredSource implements MediaSource {
    public final MediaSource source;
    public final ItemList items;

    public ListFilteredSource(MediaSource mediaSource, List<?> list) {
        this.source = mediaSource;
        this.items = ItemList.copyOf(list);
    }

    @Override
    public long getDurationUs() {
        return this.source.getDurationUs();
    }

    @Override
    public boolean isEnded() {
        return this.source.isEnded();
    }

    @Override
    public boolean accept(LoadRequest loadRequest) {
        return this.source.accept(loadRequest);
    }

    @Override
    public long getPosition() {
        return this.source.getPosition();
    }

    @Override
    public void seek(long position) {
        this.source.seek(position);
    }
}
