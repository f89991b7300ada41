package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes the Send Sparks panel (SparksSupportPanel.showExportStatus) with the session, the
 * amount and message it was opened with, its close and routes, and the changed flags it first ran
 * with (kind 7).
 */
public final class ExportStatusLambda implements Function2<Composer, Integer, Unit> {
    public final LiveSession session;
    public final Integer amount;
    public final String message;
    public final Thunk onClose;
    public final ContentFunction routes;
    public final int changed;
    public final byte kind;

    public ExportStatusLambda(LiveSession session, Integer amount, String message, Thunk onClose, ContentFunction routes, int changed, byte kind) {
        this.session = session;
        this.amount = amount;
        this.message = message;
        this.onClose = onClose;
        this.routes = routes;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changedArg) {
        SparksSupportPanel.showExportStatus(this.session, this.amount, this.message, this.onClose, this.routes, (ox2) composer, RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
