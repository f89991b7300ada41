package unnamed;

/** The served FlowCollector's emit under the copy's name: j(value, continuation). */
public interface so2 {
    Object j(Object value, ra1 continuation);
}
