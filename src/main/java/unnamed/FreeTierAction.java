package unnamed;

/**
 * A settings row's click (SettingsLinksSection), chosen by kind: each opens its route, 1 Sparks,
 * 2 past streams, 3 video requests, 4 stream overlays, 5 the giveaway, 6 invites, 7 drops, 8 the
 * creator's drops; 9 opens the activity, or the sign-in while no one is signed in.
 */
public final class FreeTierAction implements Thunk {
    public final CohostSink navigator;
    public final byte kind;

    public FreeTierAction(CohostSink navigator, byte kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ComposeModifier navigator = (ComposeModifier) this.navigator;
        switch (this.kind) {
            case 1:
                ComposeModifier.navigateTo(navigator, "sparks");
                break;
            case 2:
                ComposeModifier.navigateTo(navigator, "myPastStreams");
                break;
            case 3:
                ComposeModifier.navigateTo(navigator, "videoRequests");
                break;
            case 4:
                ComposeModifier.navigateTo(navigator, "overlays");
                break;
            case 5:
                ComposeModifier.navigateTo(navigator, "giveaway");
                break;
            case 6:
                ComposeModifier.navigateTo(navigator, "invites");
                break;
            case 7:
                ComposeModifier.navigateTo(navigator, "drops");
                break;
            case 8:
                ComposeModifier.navigateTo(navigator, "dropsCreator");
                break;
            default: {
                // NavigationActions mode 5 over the signed-in account.
                AppContainer container = AppContainerKt.appContainer(navigator.getContext());
                new NavigationActions(navigator, StateFactory.mutableStateOf(container.session.getCurrentUser().getValue()), (byte) 5).invoke();
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
