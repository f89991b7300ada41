package unnamed;

/** A recording (a LiveSession) as SwitchingAction's post and unpost (kinds 0 and 1) take it. */
public interface Payload {
}
