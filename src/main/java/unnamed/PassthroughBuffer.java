package unnamed;

public final class PassthroughBuffer extends BaseBufferProcessor {
   public PassthroughBuffer(int index, ProcessorOptions options) {
      // A null options argument throws before the base constructor runs.
      options.getClass();
      super(index, options);
   }
}
