package unnamed;

public abstract class MainDelaySelector {
    public static final MainDispatcher mainDispatcher;

    static {
        final int systemProps = SystemProps.value;
        String property = null;
        try {
            property = System.getProperty("kotlinx.coroutines.main.delay");
        }
        catch (SecurityException ex) {
            // property not readable; the fallback is used
        }
        MainDispatcher dispatcher;
        // The main dispatcher is chosen only when the property is set to true.
        if (property != null ? !Boolean.parseBoolean(property) : true) {
            dispatcher = FallbackExecutor.INSTANCE;
        } else {
            final PoolDispatcher pool = DispatcherDefaults.pool;
            final MainLoopDispatcher main = MainDispatchers.main;
            dispatcher = main;
            final MainLoopDispatcher immediate = main.immediate;
            // The fallback is also used when there is no main dispatcher.
            if (dispatcher == null) {
                dispatcher = FallbackExecutor.INSTANCE;
            }
        }
        mainDispatcher = dispatcher;
    }
}
