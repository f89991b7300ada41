/*
 * Builds vector path nodes through a chainable front over the Compose PathBuilder held in served.
 * Each command method forwards to the served builder and returns this, so a chain of calls records
 * its commands in order. Reading nodes or Y after the chain gives the finished path. The alias
 * methods, the one-letter ones included, only forward to the named commands, so each name adds
 * exactly what its target adds.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The served vector PathBuilder under the copy's name: the same commands, and the nodes they add
 * (nodes is the served builder's own list). VectorPathBuilder, IconPathBuilder, PathCommands and fe5
 * are the same builder under the copy's other names (ComposeIconNames.java); the commands' other
 * names (PathCommands', the relative* ones and fe5's scrambled letters) are here with the served ones.
 */
public class PathBuilder {
    public final androidx.compose.ui.graphics.vector.PathBuilder served = new androidx.compose.ui.graphics.vector.PathBuilder();
    /**
     * Cast to ArrayList from the List that getNodes returns; if the served list were some other
     * List type, construction would fail with ClassCastException.
     */
    public final ArrayList nodes = (ArrayList) served.getNodes();
    /**
     * Another reference to the same list, not a copy, so changes show through both fields.
     */
    public final ArrayList Y = nodes;

    /**
     * kind is neither stored nor read, so every kind yields the same empty builder.
     */
    public PathBuilder(byte kind) {
    }

    public PathBuilder moveTo(float x, float y) {
        served.moveTo(x, y);
        // Returning this lets calls chain. For example, new PathBuilder(k).moveTo(12f,
        // 2f).lineTo(22f, 12f).close() adds three nodes to nodes.
        return this;
    }

    public PathBuilder lineTo(float x, float y) {
        served.lineTo(x, y);
        return this;
    }

    public PathBuilder lineToRelative(float dx, float dy) {
        // Relative commands are offsets from the current point that the served builder tracks.
        // After lineTo(10, 10), lineToRelative(2, -3) ends at (12, 7).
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
        // The first control point is the reflection of the previous curve's second control point
        // about the current point. With a previous control point of (8, 4) and a current point of
        // (10, 6), it is (12, 8).
        served.reflectiveCurveTo(x1, y1, x2, y2);
        return this;
    }

    public PathBuilder close() {
        served.close();
        return this;
    }

    public PathBuilder horizontalLineTo(float x) {
        served.horizontalLineTo(x);
        return this;
    }

    public PathBuilder verticalLineTo(float y) {
        served.verticalLineTo(y);
        return this;
    }

    public PathBuilder curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        served.curveTo(x1, y1, x2, y2, x3, y3);
        return this;
    }

    public PathBuilder reflectiveCurveToRelative(float dx1, float dy1, float dx2, float dy2) {
        served.reflectiveCurveToRelative(dx1, dy1, dx2, dy2);
        return this;
    }

    public PathBuilder quadTo(float x1, float y1, float x2, float y2) {
        served.quadTo(x1, y1, x2, y2);
        return this;
    }

    // The same commands under the copy's other names.

    public PathBuilder relativeLineTo(float dx, float dy) {
        return lineToRelative(dx, dy);
    }

    public PathBuilder lineRelative(float dx, float dy) {
        return lineToRelative(dx, dy);
    }

    public PathBuilder relativeHorizontalLineTo(float dx) {
        return horizontalLineToRelative(dx);
    }

    public PathBuilder horizontalLineRelative(float dx) {
        return horizontalLineToRelative(dx);
    }

    public PathBuilder relativeVerticalLineTo(float dy) {
        return verticalLineToRelative(dy);
    }

    public PathBuilder verticalLineRelative(float dy) {
        return verticalLineToRelative(dy);
    }

    public PathBuilder relativeCurveTo(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        return curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3);
    }

    public PathBuilder curveRelative(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        return curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3);
    }

    public PathBuilder reflectiveCurveRelative(float dx1, float dy1, float dx2, float dy2) {
        return reflectiveCurveToRelative(dx1, dy1, dx2, dy2);
    }

    public PathBuilder relativeQuadTo(float dx1, float dy1, float dx2, float dy2) {
        // This class has no quadToRelative member, so this method calls the served builder
        // directly.
        served.quadToRelative(dx1, dy1, dx2, dy2);
        return this;
    }

    // fe5's scrambled names, by the served icons' paths they trace.

    public PathBuilder v(float x, float y) {
        // v starts a subpath through moveTo. t, u, q, r, C and D below forward to lineTo,
        // lineToRelative, horizontalLineTo, horizontalLineToRelative, verticalLineTo and
        // verticalLineToRelative.
        return moveTo(x, y);
    }

    public PathBuilder t(float x, float y) {
        return lineTo(x, y);
    }

    public PathBuilder u(float dx, float dy) {
        return lineToRelative(dx, dy);
    }

    public PathBuilder q(float x) {
        return horizontalLineTo(x);
    }

    public PathBuilder r(float dx) {
        return horizontalLineToRelative(dx);
    }

    public PathBuilder C(float y) {
        return verticalLineTo(y);
    }

    public PathBuilder D(float dy) {
        return verticalLineToRelative(dy);
    }

    public PathBuilder m(float x1, float y1, float x2, float y2, float x3, float y3) {
        // m, n, y and z forward to curveTo, curveToRelative, reflectiveCurveTo and
        // reflectiveCurveToRelative, and j closes the subpath.
        return curveTo(x1, y1, x2, y2, x3, y3);
    }

    public PathBuilder n(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        return curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3);
    }

    public PathBuilder y(float x1, float y1, float x2, float y2) {
        return reflectiveCurveTo(x1, y1, x2, y2);
    }

    public PathBuilder z(float dx1, float dy1, float dx2, float dy2) {
        return reflectiveCurveToRelative(dx1, dy1, dx2, dy2);
    }

    public PathBuilder j() {
        return close();
    }
}
