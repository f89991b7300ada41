/*
 * Chooses the decode size and a software allocator for ImageDecoder from the image header. A
 * nonzero mode caps the longer side at 3000 pixels; mode 0 subsamples according to the shorter
 * side.
 */
package unnamed;

import android.graphics.ImageDecoder;

public final class HeaderDecodeListener implements ImageDecoder.OnHeaderDecodedListener {
    public final byte mode;

    public HeaderDecodeListener(byte b) {
        this.mode = b;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        if (this.mode != 0) {
            // getClass on each argument throws NullPointerException if any of them is null.
            imageDecoder.getClass();
            imageInfo.getClass();
            source.getClass();
            int longestSide = Math.max(imageInfo.getSize().getWidth(), imageInfo.getSize().getHeight());
            if (longestSide > 3000) {
                // Scales both sides by the same factor: 6000 by 4000 gives f = 0.5 and a 3000 by
                // 2000 target.
                float f = 3000.0f / longestSide;
                imageDecoder.setTargetSize((int) (imageInfo.getSize().getWidth() * f), (int) (imageInfo.getSize().getHeight() * f));
            }
            // Allocator 1 is ImageDecoder.ALLOCATOR_SOFTWARE, so the result is a software bitmap.
            imageDecoder.setAllocator(1);
            return;
        }
        imageDecoder.getClass();
        imageInfo.getClass();
        source.getClass();
        imageDecoder.setAllocator(1);
        // Takes one sample per 512 pixels of the shorter side, never fewer than 1: 4000 by 3000
        // gives 3000 / 512 = 5.
        imageDecoder.setTargetSampleSize(Math.max(1, Math.min(imageInfo.getSize().getWidth(), imageInfo.getSize().getHeight()) / 512));
    }
}
