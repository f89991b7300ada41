package unnamed;

import java.util.ArrayList;

/**
 * The served vector PathBuilder under the copy's name: the same commands, and the nodes they add
 * (nodes is the served builder's own list).
 */
public final class PathBuilder {
    public final androidx.compose.ui.graphics.vector.PathBuilder served = new androidx.compose.ui.graphics.vector.PathBuilder();
    public final ArrayList nodes = (ArrayList) served.getNodes();

    public PathBuilder(byte kind) {
    }

    public PathBuilder moveTo(float x, float y) {
        served.moveTo(x, y);
        return this;
    }

    public PathBuilder lineTo(float x, float y) {
        served.lineTo(x, y);
        return this;
    }

    public PathBuilder lineToRelative(float dx, float dy) {
        served.lineToRelative(dx, dy);
        return this;
    }

    public PathBuilder horizontalLineToRelative(float dx) {
        served.horizontalLineToRelative(dx);
        return this;
    }

    public PathBuilder verticalLineToRelative(float dy) {
        served.verticalLineToRelative(dy);
        return this;
    }

    public PathBuilder curveToRelative(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        served.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3);
        return this;
    }

    public PathBuilder reflectiveCurveTo(float x1, float y1, float x2, float y2) {
        served.reflectiveCurveTo(x1, y1, x2, y2);
        return this;
    }

    public PathBuilder close() {
        served.close();
        return this;
    }
}
