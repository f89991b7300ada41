/*
 * Supplies the renderers for a media player from an event handler and separate listeners for
 * video, audio, text and metadata output. wrapRenderer can be overridden to replace individual
 * renderers.
 */
package unnamed;

import android.os.Handler;

public interface RendererFactory {

   MediaRenderer[] createRenderers(Handler eventHandler, RendererListener videoRendererEventListener,
                         RendererListener audioRendererEventListener, RendererListener textRendererOutput,
                         RendererListener metadataRendererOutput);

   // Returns null unless an implementation supplies a replacement renderer.
   public default MediaRenderer wrapRenderer(MediaRenderer renderer, Handler handler, RendererListener listener) {
      return null;
   }
}
