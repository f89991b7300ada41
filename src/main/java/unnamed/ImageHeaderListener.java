/*
 * Sets decoding options on an ImageDecoder once the image header is known. It asks Dimens for a
 * target size from the source size and the request's options, and records in the shared flag
 * whether that target shrinks the image. It resizes the decode when shrinking or when exact
 * precision is requested. It then picks the allocator, memory policy, color space and
 * premultiplication from the request's options.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.util.Size;

public final class ImageHeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    public final DecodeRequest request;
    public final BooleanFlag sampled;

    public ImageHeaderListener(DecodeRequest request, BooleanFlag sampled) {
        this.request = request;
        this.sampled = sampled;
    }

    @Override
    public final void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        boolean downsampled;
        Size size = imageInfo.getSize();
        int width = size.getWidth();
        int height = size.getHeight();
        DecodeOptions options = this.request.options;
        // target width and height packed into the high and low 32 bits
        long packedSize = Dimens.computeTargetSize(width, height, options.size, options.scale, (SizeLimit) OptionLookup.get(options, ImageKeys.SIZE_LIMIT));
        // Example: a packed value of (1024 << 32) | 768 unpacks to 1024 by 768.
        int targetWidth = (int) (packedSize >> 32);
        int targetHeight = (int) (packedSize & 4294967295L);
        // Unknown sizes (zero or less) and targets equal to the source skip resizing, leaving the
        // sampled flag unchanged.
        if (width > 0 && height > 0 && (width != targetWidth || height != targetHeight)) {
            double ratio = Dimens.computeScale(width, height, targetWidth, targetHeight, options.scale);
            // A ratio below 1 means downscaling; for example, 4000 by 3000 at 0.25 is decoded at
            // 1000 by 750.
            if (ratio < 1.0d) {
                downsampled = true;
            } else {
                downsampled = false;
            }
            this.sampled.value = downsampled;
            // Upscaling is applied only under exact precision; otherwise the decoder keeps the
            // source size.
            if (downsampled || options.precision == Precision.EXACT) {
                imageDecoder.setTargetSize(AbstractCoroutineOp.round(width * ratio), AbstractCoroutineOp.round(height * ratio));
            }
        }
        imageDecoder.setOnPartialImageListener(new PartialImageListener());
        // 3 and 1 are ImageDecoder's hardware and software allocators, and a hardware bitmap
        // config selects the hardware one.
        imageDecoder.setAllocator(DecoderKeys.bitmapConfig(options) == Bitmap.Config.HARDWARE ? 3 : 1);
        // Memory policy 0 is the low-RAM policy, used when the low-memory option is true;
        // otherwise 1, the default policy, is used.
        imageDecoder.setMemorySizePolicy(!((Boolean) OptionLookup.get(options, DecoderKeys.LOW_MEMORY)).booleanValue() ? 1 : 0);
        OptionKey colorSpaceKey = DecoderKeys.COLOR_SPACE;
        if (((ColorSpace) OptionLookup.get(options, colorSpaceKey)) != null) {
            imageDecoder.setTargetColorSpace((ColorSpace) OptionLookup.get(options, colorSpaceKey));
        }
        imageDecoder.setUnpremultipliedRequired(!((Boolean) OptionLookup.get(options, DecoderKeys.PREMULTIPLIED)).booleanValue());
    }
}
