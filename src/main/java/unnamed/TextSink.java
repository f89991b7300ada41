package unnamed;

/** Takes a text (StringConsumerTask hands it its stored one). */
public interface TextSink {
    void accept(String text);
}
