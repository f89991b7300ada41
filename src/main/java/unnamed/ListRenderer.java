/*
 * Builds the rows of a lazy list each time render is called with a list scope, reading its state
 * holders at that moment. A header row always comes first, then an optional live banner and a flag
 * row. After that it shows one of two lists. When the invite counter equals 1 and the renderer is
 * interactive, it shows a section list. Otherwise it shows the clip rows, with an optional
 * placeholder before them and a loading row after them. Each single row is added with a SlotKey
 * built from its own byte.
 */
package unnamed;

import java.util.List;

public final class ListRenderer implements Action {
    public final boolean isInteractive;
    public final ClipList2 items;
    public final UserProfile navigator;
    public final boolean isCompact;
    public final ComposeModifier theme;
    public final InviteCounter layoutState;
    public final qt4 headerState;
    public final qt4 footerState;
    public final qt4 bodyState;
    public final qt4 bannerState;
    public final qt4 sectionsState;
    public final qt4 emptyState;
    public final qt4 showItems;
    public final AppContainer actions;
    public final qt4 selectionState;
    public final qt4 footerVisible;

    /**
     * Arguments arrive in a different order from the fields: first the container, then the nine
     * state holders in field order from header to footerVisible, then theme, counter, clips and
     * profile, and last the interactive and compact flags.
     */
    public ListRenderer(AppContainer appContainer, qt4 mutableState, qt4 mutableState2, qt4 mutableState3, qt4 mutableState4, qt4 mutableState5, qt4 mutableState6, qt4 mutableState7, qt4 mutableState8, qt4 mutableState9, ComposeModifier composeModifier, InviteCounter inviteCounter, ClipList2 clipList2, UserProfile userProfile, boolean z, boolean z2) {
        this.isInteractive = z;
        this.items = clipList2;
        this.navigator = userProfile;
        this.isCompact = z2;
        this.theme = composeModifier;
        this.layoutState = inviteCounter;
        this.headerState = mutableState;
        this.footerState = mutableState2;
        this.bodyState = mutableState3;
        this.bannerState = mutableState4;
        this.sectionsState = mutableState5;
        this.emptyState = mutableState6;
        this.showItems = mutableState7;
        this.actions = appContainer;
        this.selectionState = mutableState8;
        this.footerVisible = mutableState9;
    }

    @Override
    public final Object render(Object obj) {
        ListScope scope = (ListScope) obj;
        // Dereferences the scope, so a null argument fails here with a NullPointerException before
        // any row is added.
        scope.getClass();
        SlotKey headerKey = new SlotKey((byte) 2);
        UserProfile userProfile = this.navigator;
        boolean z = this.isCompact;
        ComposeModifier composeModifier = this.theme;
        InviteCounter inviteCounter = this.layoutState;
        qt4 mutableState = this.headerState;
        qt4 mutableState2 = this.footerState;
        qt4 mutableState3 = this.bodyState;
        HeaderItem headerItem = new HeaderItem(userProfile, z, composeModifier, inviteCounter, mutableState, mutableState2, mutableState3);
        ListScope.item(scope, headerKey, new RenderBlock(1687425855, true, headerItem), 5);
        qt4 mutableState4 = this.bannerState;
        // The banner row is added only while this holder's value is a non-null session.
        LiveSession liveSession = (LiveSession) mutableState4.getValue();
        if (liveSession != null) {
            SlotKey bannerKey = new SlotKey((byte) 5);
            LiveStreamRowContent composeRenderer = new LiveStreamRowContent(liveSession, composeModifier, (byte) 6);
            ListScope.item(scope, bannerKey, new RenderBlock(-770481030, true, composeRenderer), 5);
        }
        SlotKey flagKey = new SlotKey((byte) 6);
        FlagItem flagItem = new FlagItem(this.isInteractive, inviteCounter, (byte) 1);
        ListScope.item(scope, flagKey, new RenderBlock(-1695741208, true, flagItem), 5);
        // Count and flag must both hold for section mode: a count of 2, or an interactive flag of
        // false, takes the clip branch instead.
        if (inviteCounter.getCount() == 1 && this.isInteractive) {
            qt4 mutableState5 = this.sectionsState;
            // An empty section list gets its own extra row, yet the items call below still runs
            // with a size of zero.
            if (((List) mutableState5.getValue()).isEmpty()) {
                SlotKey emptyKey = new SlotKey((byte) 7);
                FlagItem emptyItem = new FlagItem(z, this.emptyState, (byte) 2);
                ListScope.item(scope, emptyKey, new RenderBlock(1865171209, true, emptyItem), 5);
            }
            List list = (List) mutableState5.getValue();
            SlotKey sectionKey = new SlotKey((byte) 8);
            scope.items(list.size(), new KeyMapper(sectionKey, list, (byte) 21), new TypeMapper(list, (byte) 8), new RenderBlock(-1117249557, true, new SectionItem(list, composeModifier, (byte) 1)));
        } else {
            qt4 mutableState6 = this.showItems;
            // The clip placeholder needs both showItems true and an empty clip list; with clips
            // present it is skipped.
            if (((Boolean) mutableState6.getValue()).booleanValue() && this.items.isEmpty()) {
                SlotKey placeholderKey = new SlotKey((byte) 9);
                PlaceholderItem placeholder = new PlaceholderItem((byte) 1, z);
                ListScope.item(scope, placeholderKey, new RenderBlock(-1822864864, true, placeholder), 5);
            }
            ClipList2 clipList2 = this.items;
            // The clip row builder receives the same showItems holder that gated the placeholder
            // above.
            scope.items(clipList2.size(), new KeyMapper(new SlotKey((byte) 3), clipList2, (byte) 22), new TypeMapper(clipList2, (byte) 9), new RenderBlock(-1117249557, true, new ClipRow(clipList2, clipList2, this.actions, this.navigator, this.theme, this.selectionState, this.footerVisible, mutableState6)));
            qt4 mutableState7 = this.footerVisible;
            // The loading row goes last, after every clip row, and only while footerVisible holds
            // true.
            if (((Boolean) mutableState7.getValue()).booleanValue()) {
                ListScope.item(scope, new SlotKey((byte) 4), StreamCopier.loadingItem, 5);
            }
        }
        return dv7.a;
    }
}
