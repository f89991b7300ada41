package unnamed;

/** The copy's name of the served background's default shape, RectangleShape, as ITEM_SOURCE (MenuLabels kind 5's bar). */
public final class Ctx {
    private Ctx() {
    }

    public static final ShapeSpec ITEM_SOURCE = CommonUtils.RectangleShape;
}
