/*
 * Fills a lazy list builder for a channel page from the current values of many state holders, and
 * runs as a callback that receives that builder. An empty query gives browse mode: optional
 * channel sections, then a sections block, a list block and an items block, each shown on the
 * combined tab 0 or on its own tab, and each falling back to a message, loading or empty item
 * before its content. A non-empty query gives search mode: a loading or error item, or else on tab
 * 0 a feed with at most one featured entry followed by stream, video, past-stream and clip
 * sections, and on other tabs the search result loaded for that tab. The action and content
 * objects built on each call capture the same cache, api client and state holders that are read
 * here. Every exit returns the unit instance.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.Map;

public final class ChannelPageRenderer implements Consumer2 {

    public final String query;
    public final ChannelState state;
    public final float scale;
    public final int columns;
    public final CohostSink navigation;
    public final boolean showPastVideos;
    public final AppConfig apiClient;
    public final IntStateHolder tabSelector;
    public final MutableState2 sectionsFlow;
    public final MutableState2 titleFlow;
    public final MutableState2 mapFlow;
    public final MutableState2 listFlow;
    public final MutableState2 subtitleFlow;
    public final MutableState2 itemsFlow;
    public final MutableState2 footerFlow;
    public final MutableState2 actionFlow;
    public final TaskScope cache;
    public final Context context;
    public final MutableState2 loadingFlow;
    public final MutableState2 errorFlow;
    public final IntStateHolder clipTabSelector;
    public final MutableState2 videoFlow;
    public final MutableState2 clipFlow;
    public final MutableState2 shareFlow;

    /**
     * Stores each argument as is; invoke reads the holders' values at call time, so one instance
     * can run again after the holders change.
     */
    public ChannelPageRenderer(String query, ChannelState state, float scale, int columns, CohostSink navigation, boolean showPastVideos, AppConfig apiClient, IntStateHolder tabSelector, MutableState2 sectionsFlow, MutableState2 titleFlow, MutableState2 mapFlow, MutableState2 listFlow, MutableState2 subtitleFlow, MutableState2 itemsFlow, MutableState2 footerFlow, MutableState2 actionFlow, TaskScope cache, Context context, MutableState2 loadingFlow, MutableState2 errorFlow, IntStateHolder clipTabSelector, MutableState2 videoFlow, MutableState2 clipFlow, MutableState2 shareFlow) {
        this.query = query;
        this.state = state;
        this.scale = scale;
        this.columns = columns;
        this.navigation = navigation;
        this.showPastVideos = showPastVideos;
        this.apiClient = apiClient;
        this.tabSelector = tabSelector;
        this.sectionsFlow = sectionsFlow;
        this.titleFlow = titleFlow;
        this.mapFlow = mapFlow;
        this.listFlow = listFlow;
        this.subtitleFlow = subtitleFlow;
        this.itemsFlow = itemsFlow;
        this.footerFlow = footerFlow;
        this.actionFlow = actionFlow;
        this.cache = cache;
        this.context = context;
        this.loadingFlow = loadingFlow;
        this.errorFlow = errorFlow;
        this.clipTabSelector = clipTabSelector;
        this.videoFlow = videoFlow;
        this.clipFlow = clipFlow;
        this.shareFlow = shareFlow;
    }

    /**
     * The mode depends only on the query's length, so a query of just spaces has a length above
     * zero and selects search mode, not browse mode.
     */
    @Override
    public final Object invoke(Object object) {
        LazyItemsBuilder builder = (LazyItemsBuilder) object;
        String query = this.query;
        int length = query.length();
        ChannelState state = this.state;
        float scale = this.scale;
        int columns = this.columns;
        CohostSink navigation = this.navigation;
        AppConfig apiClient = this.apiClient;
        IntStateHolder tabSelector = this.tabSelector;
        MutableState2 actionFlow = this.actionFlow;
        Context context = this.context;
        UnitResult unit = UnitResult.INSTANCE;
        if (length == 0) {
            // The tab chooses which blocks appear: 0 shows the sections, list and items blocks
            // together as previews, while 3, 1 and 2 each show only the sections, list or items
            // block in full.
            int tab = tabSelector.getInt();
            // Every flow is read once here, and the branches below use these locals instead of
            // reading the holders again.
            List channelSections = (List) state.sections.getValue();
            MutableState2 sectionsFlow = this.sectionsFlow;
            List sectionItems = (List) sectionsFlow.getValue();
            MutableState2 titleFlow = this.titleFlow;
            String title = (String) titleFlow.getValue();
            MutableState2 mapFlow = this.mapFlow;
            Map sectionMap = (Map) mapFlow.getValue();
            MutableState2 listFlow = this.listFlow;
            List listItems = (List) listFlow.getValue();
            MutableState2 subtitleFlow = this.subtitleFlow;
            String subtitle = (String) subtitleFlow.getValue();
            MutableState2 itemsFlow = this.itemsFlow;
            List items = (List) itemsFlow.getValue();
            MutableState2 footerFlow = this.footerFlow;
            String footer = (String) footerFlow.getValue();
            // These actions are built on every browse call even when no branch uses them; on tab
            // 1, for example, the footer action and the navigation router go unused.
            StateSetter stateSetter = new StateSetter(actionFlow, (byte) 28);
            ChannelAction channelAction = new ChannelAction(state, (byte) 20);
            ChannelCallback channelCallback = new ChannelCallback(state, (byte) 27);
            TaskScope cache = this.cache;
            // Each of these three actions pairs the flow that holds a block's message text (title,
            // subtitle or footer) with that block's list flow, plus the shared cache and api
            // client; the message item of the same block receives it.
            LoadMoreAction loadMoreAction = new LoadMoreAction(cache, titleFlow, apiClient, sectionsFlow, mapFlow, (byte) 3);
            TextAction subtitleAction = new TextAction(cache, subtitleFlow, apiClient, listFlow, (byte) 4);
            TextAction footerAction = new TextAction(cache, footerFlow, apiClient, itemsFlow, (byte) 5);
            ExternalLinkAction externalLinkAction = new ExternalLinkAction(context, (byte) 10);
            NavigationRouter navigationRouter = new NavigationRouter(navigation, state, actionFlow, (byte) 16);
            // Channel sections are added on every tab whenever their list is non-empty: one
            // heading item, then one lazy item per section, keyed by an ItemKeyLambda over the
            // same list.
            if (!channelSections.isEmpty()) {
                LambdaContent content = new LambdaContent(channelCallback, (byte) 18);
                LazyItemsBuilder.item(builder, new ComposableBlock(1155056169, true, content), 3);
                IdentityKey key = new IdentityKey((byte) 6);
                int size = channelSections.size();
                ItemKeyLambda keyLambda = new ItemKeyLambda(key, channelSections, (byte) 0);
                ContentTypeLambda contentType = new ContentTypeLambda(channelSections, (byte) 16);
                ChannelSectionsContent sectionsContent = new ChannelSectionsContent(channelSections, stateSetter, channelAction, (byte) 0);
                builder.items(size, keyLambda, contentType, new ComposableBlock(802480018, true, sectionsContent));
            }
            // Each section is shown on the combined tab 0 and on its own tab.
            if (tab == 0 || tab == 3) {
                LazyItemsBuilder.item(builder, Placeholders.sectionsHeader, 3);
                // Order matters here. A null list with a non-null title shows that title in a
                // message item with loadMoreAction, a null list with no title means still loading,
                // and an empty list shows the empty placeholder; only a non-empty list reaches the
                // tab check.
                if (sectionItems == null && title != null) {
                    MessageContent messageContent = new MessageContent(title, loadMoreAction, (byte) 10);
                    LazyItemsBuilder.item(builder, new ComposableBlock(-556479400, true, messageContent), 3);
                } else if (sectionItems == null) {
                    LazyItemsBuilder.item(builder, Placeholders.sectionsLoading, 3);
                } else if (sectionItems.isEmpty()) {
                    LazyItemsBuilder.item(builder, Placeholders.sectionsEmpty, 3);
                } else if (tab == 3) {
                    IdentityKey key = new IdentityKey((byte) 11);
                    int size = sectionItems.size();
                    ItemKeyLambda keyLambda = new ItemKeyLambda(key, sectionItems, (byte) 1);
                    ContentTypeLambda contentType = new ContentTypeLambda(sectionItems, (byte) 17);
                    ListRowContent rowContent = new ListRowContent(sectionItems, navigation, (byte) 3);
                    builder.items(size, keyLambda, contentType, new ComposableBlock(802480018, true, rowContent));
                } else {
                    ListItemContent listItemContent = new ListItemContent(sectionItems, sectionMap, scale, navigation);
                    LazyItemsBuilder.item(builder, new ComposableBlock(877492769, true, listItemContent), 3);
                }
            }
            if (tab == 0 || tab == 1) {
                HeaderContent headerContent = new HeaderContent(navigation, (byte) 1);
                LazyItemsBuilder.item(builder, new ComposableBlock(-1440997215, true, headerContent), 3);
                // Same order as the sections block, except that an empty list shows an item built
                // around the external link action instead of a plain placeholder.
                if (listItems == null && subtitle != null) {
                    MessageContent messageContent = new MessageContent(subtitle, subtitleAction, (byte) 7);
                    LazyItemsBuilder.item(builder, new ComposableBlock(-380151143, true, messageContent), 3);
                } else if (listItems == null) {
                    LazyItemsBuilder.item(builder, Placeholders.listLoading, 3);
                } else if (listItems.isEmpty()) {
                    LambdaContent content = new LambdaContent(externalLinkAction, (byte) 17);
                    LazyItemsBuilder.item(builder, new ComposableBlock(1587710113, true, content), 3);
                } else if (tab == 1) {
                    ItemKey key = new ItemKey((byte) 29);
                    int size = listItems.size();
                    ItemKeyMapper keyMapper = new ItemKeyMapper(key, listItems, (byte) 29);
                    ContentTypeLambda contentType = new ContentTypeLambda(listItems, (byte) 15);
                    ListRowContent rowContent = new ListRowContent(listItems, navigation, (byte) 2);
                    builder.items(size, keyMapper, contentType, new ComposableBlock(802480018, true, rowContent));
                } else {
                    SectionItemContent sectionItemContent = new SectionItemContent(listItems, navigation, (byte) 1);
                    LazyItemsBuilder.item(builder, new ComposableBlock(1053821026, true, sectionItemContent), 3);
                }
            }
            // Every path through this block returns, so code placed after it would run only on
            // tabs 1 and 3.
            if (tab == 0 || tab == 2) {
                LazyItemsBuilder.item(builder, Placeholders.itemsHeader, 3);
                if (items == null && footer != null) {
                    MessageContent messageContent = new MessageContent(footer, footerAction, (byte) 8);
                    LazyItemsBuilder.item(builder, new ComposableBlock(-203822886, true, messageContent), 3);
                    return unit;
                }
                if (items == null) {
                    LazyItemsBuilder.item(builder, Placeholders.itemsLoading, 3);
                    return unit;
                }
                if (items.isEmpty()) {
                    LazyItemsBuilder.item(builder, Placeholders.emptyItemsPlaceholder, 3);
                    return unit;
                }
                // Caps how many items are shown: 12 on tab 2, and on tab 0 twice the column count
                // from 3 columns up and 6 below that. For example, 4 columns give 8, 3 give 6 and
                // 2 also give 6.
                int limit;
                if (tab == 2) {
                    limit = 12;
                } else if (columns >= 3) {
                    limit = columns * 2;
                } else {
                    limit = 6;
                }
                // The capped list goes both to the pager and to the show-results action, which
                // also holds the navigation router, so both work on the same entries.
                List limited = ListUtils.limit(items, limit);
                OfferHelper.setupPager(builder, limited, columns, new ShowResultsAction(navigationRouter, limited, (byte) 23));
                return unit;
            }
        } else {
            // Search mode checks loading before errors: while the loading flag is true, only an
            // item built from the query is shown, even if an error text is also set.
            if ((Boolean) loadingFlow.getValue()) {
                QueryContent queryContent = new QueryContent(query, (byte) 9);
                LazyItemsBuilder.item(builder, new ComposableBlock(1557044494, true, queryContent), 3);
                return unit;
            }
            ReadableState errorFlow = this.errorFlow;
            // A non-null error text ends the list with a message item that captures the error flow
            // itself and the clip tab selector, not a copy of the text.
            if ((String) errorFlow.getValue() != null) {
                MessageContent messageContent = new MessageContent(errorFlow, clipTabSelector, (byte) 11);
                LazyItemsBuilder.item(builder, new ComposableBlock(1138740677, true, messageContent), 3);
                return unit;
            }
            // Tab 0 is the channel feed; any other tab shows the search result stored in the clip
            // flow.
            int tab = tabSelector.getInt();
            MutableState2 videoFlow = this.videoFlow;
            MutableState2 clipFlow = this.clipFlow;
            if (tab == 0) {
                // The featured entry is the bundle's item, or null when the page or its bundle is
                // missing, so the decoding below needs no separate null checks for them.
                FeedPage feedPage = (FeedPage) videoFlow.getValue();
                FeedBundle bundle;
                FeedItem featured;
                if (feedPage != null && (bundle = feedPage.bundle) != null) {
                    featured = bundle.item;
                } else {
                    featured = null;
                }
                BaseRecord liveRecord;
                // The featured type string picks one decoding: 'live' into a BaseRecord,
                // 'past_stream' into a BaseRecord that is turned into a PastStream, and 'clip'
                // into a ClipItem. Since the type is a single string, at most one of the three
                // results is non-null. Each is dropped when decode returns null or when
                // BoostRepository.hasValue rejects its promotion status.
                if (featured != null && EffectRunner.areEqual(featured.type, "live")) {
                    liveRecord = (BaseRecord) featured.decode(BaseRecord.Companion.serializer());
                    if (liveRecord != null) {
                        Map messages = BoostRepository.messages;
                        if (!BoostRepository.hasValue(liveRecord.promoted)) {
                            liveRecord = null;
                        }
                    } else {
                        liveRecord = null;
                    }
                } else {
                    liveRecord = null;
                }
                boolean showPastVideos = this.showPastVideos;
                PastStream pastStream;
                if (featured != null) {
                    if (EffectRunner.areEqual(featured.type, "past_stream")) {
                        BaseRecord record = (BaseRecord) featured.decode(BaseRecord.Companion.serializer());
                        if (record != null) {
                            Map messages = BoostRepository.messages;
                            if (!BoostRepository.hasValue(record.promoted)) {
                                record = null;
                            }
                            PastStreamInfo info;
                            String watchUrl;
                            // A past stream needs the record, its past-stream info and a watch
                            // URL; if any of these is missing, the featured past stream is
                            // skipped.
                            if (record != null && (info = record.pastStream) != null && (watchUrl = info.watchUrl) != null) {
                                String id = record.id;
                                ChannelHost host = record.host;
                                String infoTitle = info.title;
                                // The info title is used unless PathUtils.isBlank reports it
                                // blank, in which case the record title is used. The thumbnail
                                // falls back to the record's only when the info value is null, so
                                // an empty info thumbnail is kept.
                                String streamTitle = PathUtils.isBlank(infoTitle) ? record.title : infoTitle;
                                String endedAt = record.endedAt;
                                double duration = info.duration;
                                VideoSize video = record.video;
                                // A missing video size gives a width and height of 0.
                                int width = video != null ? video.width : 0;
                                int height = video != null ? video.height : 0;
                                String infoThumbnail = info.thumbnailUrl;
                                String thumbnailUrl = infoThumbnail == null ? record.thumbnailUrl : infoThumbnail;
                                int viewCount = info.viewCount;
                                String shareUrl = record.shareUrl;
                                PromotionStatus promoted = record.promoted;
                                pastStream = new PastStream(id, host, streamTitle, endedAt, duration, width, height, watchUrl, thumbnailUrl, viewCount, shareUrl, promoted);
                            } else {
                                pastStream = null;
                            }
                        } else {
                            pastStream = null;
                        }
                    } else {
                        pastStream = null;
                    }
                    // Even a fully built past stream is discarded when past videos are hidden.
                    if (pastStream == null || !showPastVideos) {
                        pastStream = null;
                    }
                } else {
                    pastStream = null;
                }
                ClipItem clip;
                if (featured != null && EffectRunner.areEqual(featured.type, "clip")) {
                    clip = (ClipItem) featured.decode(ClipItem.Companion.serializer());
                    if (clip != null) {
                        Map messages = BoostRepository.messages;
                        if (!BoostRepository.hasValue(clip.boostStatus)) {
                            clip = null;
                        }
                    } else {
                        clip = null;
                    }
                } else {
                    clip = null;
                }
                // The missing page or bundle is checked only after decoding, which already left
                // all three featured values null in that case; here it ends the list with the
                // error placeholder.
                if (feedPage == null || feedPage.bundle == null) {
                    LazyItemsBuilder.item(builder, Placeholders.errorPlaceholder, 3);
                    return unit;
                }
                FeedBundle feedBundle = feedPage.bundle;
                List streams = feedBundle.streams;
                List pastStreams = feedBundle.pastStreams;
                List clips = feedBundle.clips;
                List videos = feedBundle.videos;
                // Only when all four lists are empty and no featured entry survived does the page
                // show a single message item built from the page and the context.
                if (streams.isEmpty() && videos.isEmpty() && clips.isEmpty() && pastStreams.isEmpty() && liveRecord == null && pastStream == null
                        && clip == null) {
                    MessageContent messageContent = new MessageContent(feedPage, context, (byte) 9);
                    LazyItemsBuilder.item(builder, new ComposableBlock(-1743866238, true, messageContent), 3);
                    return unit;
                }
                // At most one of the three featured items below is added, and it comes before
                // every section.
                if (liveRecord != null) {
                    CardContent cardContent = new CardContent((byte) 5, actionFlow, liveRecord, state, navigation);
                    LazyItemsBuilder.item(builder, new ComposableBlock(861369383, true, cardContent), 2);
                }
                if (pastStream != null) {
                    LiveBanner liveBanner = new LiveBanner(pastStream, scale, state, actionFlow, navigation, (byte) 0);
                    LazyItemsBuilder.item(builder, new ComposableBlock(1079843536, true, liveBanner), 2);
                }
                if (clip != null) {
                    ClipSection clipSection = new ClipSection(clip, state, actionFlow, navigation, columns);
                    LazyItemsBuilder.item(builder, new ComposableBlock(2096063663, true, clipSection), 2);
                }
                // Sections follow in a fixed order: streams, videos, past streams, then clips.
                // Streams, videos and clips each get a header built from the bundle and the tab
                // selector before their entries.
                if (!streams.isEmpty()) {
                    SectionHeader sectionHeader = new SectionHeader(feedBundle, tabSelector, (byte) 0);
                    LazyItemsBuilder.item(builder, new ComposableBlock(-1182683506, true, sectionHeader), 3);
                    IdentityKey key = new IdentityKey((byte) 7);
                    int size = streams.size();
                    ItemKeyMapper keyMapper = new ItemKeyMapper(key, streams, (byte) 25);
                    ContentTypeLambda contentType = new ContentTypeLambda(streams, (byte) 12);
                    // Stream entries receive both the video flow and the clip flow, along with the
                    // shared state and navigation.
                    ChannelItemContent itemContent = new ChannelItemContent(streams, state, actionFlow, navigation, videoFlow, clipFlow, (byte) 1);
                    builder.items(size, keyMapper, contentType, new ComposableBlock(802480018, true, itemContent));
                }
                if (!videos.isEmpty()) {
                    SectionHeader sectionHeader = new SectionHeader(feedBundle, tabSelector, (byte) 1);
                    LazyItemsBuilder.item(builder, new ComposableBlock(-166463379, true, sectionHeader), 3);
                    IdentityKey key = new IdentityKey((byte) 8);
                    int size = videos.size();
                    ItemKeyMapper keyMapper = new ItemKeyMapper(key, videos, (byte) 26);
                    ContentTypeLambda contentType = new ContentTypeLambda(videos, (byte) 13);
                    ItemRowContent rowContent = new ItemRowContent(videos, state, actionFlow, navigation, (byte) 1);
                    builder.items(size, keyMapper, contentType, new ComposableBlock(802480018, true, rowContent));
                }
                // Past streams appear only when past videos are shown, and as one banner item for
                // the whole bundle rather than one item per entry.
                if (!pastStreams.isEmpty() && showPastVideos) {
                    LiveBanner liveBanner = new LiveBanner(feedBundle, scale, state, actionFlow, navigation, (byte) 1);
                    LazyItemsBuilder.item(builder, new ComposableBlock(849756748, true, liveBanner), 3);
                }
                // Clips come last and go through the pager; whether or not clips exist, nothing
                // more is added to the feed after this point.
                if (!clips.isEmpty()) {
                    SectionHeader sectionHeader = new SectionHeader(feedBundle, tabSelector, (byte) 2);
                    LazyItemsBuilder.item(builder, new ComposableBlock(1865976875, true, sectionHeader), 3);
                    OfferHelper.setupPager(builder, clips, columns, new PrefetchEffect(feedBundle, navigation, state, actionFlow, (byte) 15));
                    return unit;
                }
            } else {
                NamedItem searchResult = (NamedItem) clipFlow.getValue();
                // A result loaded for another tab is ignored.
                if (searchResult == null || searchResult.tab != tabSelector.getInt()) {
                    searchResult = null;
                }
                // A missing result, or one dropped above because it belongs to another tab, shows
                // the no-result placeholder.
                if (searchResult == null) {
                    LazyItemsBuilder.item(builder, Placeholders.noSearchResult, 3);
                    return unit;
                }
                List videoItems = searchResult.videoItems;
                List clipItems = searchResult.clipItems;
                List liveItems = searchResult.liveItems;
                // A result with no live, clip or video entries shows one empty-result item, which
                // also captures the tab selector.
                if (liveItems.isEmpty() && clipItems.isEmpty() && videoItems.isEmpty()) {
                    EmptyResultContent emptyResultContent = new EmptyResultContent(searchResult, context, tabSelector, (byte) 9);
                    LazyItemsBuilder.item(builder, new ComposableBlock(185640097, true, emptyResultContent), 3);
                    return unit;
                }
                // The tab is read again here: 1 lists live items, 2 shows a clips header and pages
                // the clip items, and any other value lists the video items.
                int currentTab = tabSelector.getInt();
                if (currentTab != 1) {
                    if (currentTab != 2) {
                        IdentityKey key = new IdentityKey((byte) 10);
                        int size = videoItems.size();
                        ItemKeyMapper keyMapper = new ItemKeyMapper(key, videoItems, (byte) 24);
                        ContentTypeLambda contentType = new ContentTypeLambda(videoItems, (byte) 11);
                        ItemRowContent rowContent = new ItemRowContent(videoItems, state, actionFlow, navigation, (byte) 0);
                        builder.items(size, keyMapper, contentType, new ComposableBlock(802480018, true, rowContent));
                    } else {
                        LazyItemsBuilder.item(builder, Placeholders.clipsHeader, 3);
                        String searchQuery = searchResult.query;
                        // The clip pager content gets a search path built from the result's own
                        // query, encoded by UrlCodec and placed between the fixed path prefix and
                        // the clips type suffix.
                        String searchPath = StringHelpers.concat("/v1/search?q=", UrlCodec.encode(searchQuery), "&type=clips");
                        OfferHelper.setupPager(builder, clipItems, columns, new ClipResultsContent(searchResult, searchPath, navigation, state, actionFlow));
                    }
                } else {
                    IdentityKey key = new IdentityKey((byte) 9);
                    int size = liveItems.size();
                    ItemKeyMapper keyMapper = new ItemKeyMapper(key, liveItems, (byte) 23);
                    ContentTypeLambda contentType = new ContentTypeLambda(liveItems, (byte) 10);
                    ChannelItemContent itemContent = new ChannelItemContent(liveItems, state, actionFlow, navigation, videoFlow, clipFlow, (byte) 0);
                    builder.items(size, keyMapper, contentType, new ComposableBlock(802480018, true, itemContent));
                }
                // On every search tab, a non-null next cursor adds a trailing card that holds the
                // clip flow, the result, the api client and the share flow.
                if (searchResult.nextCursor != null) {
                    CardContent cardContent = new CardContent((byte) 6, clipFlow, searchResult, apiClient, shareFlow);
                    LazyItemsBuilder.item(builder, new ComposableBlock(431750342, true, cardContent), 3);
                }
            }
        }
        // Reached in browse mode on tabs 1 and 3 and on tab values outside 0 to 3, in the feed
        // when there are no clips, and after every search-result tab.
        return unit;
    }
}
