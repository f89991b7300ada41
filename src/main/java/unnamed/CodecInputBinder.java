/*
 * Serves three callback interfaces from one pair of fields, and each casts payload differently: to
 * a MIME type string when scoring a codec, to a surface input when queueing a frame, and to a
 * value holder when dispatching to a pointer handler. The index field is likewise a target
 * bitrate, an input index or a plain argument, so an instance only works for the interface whose
 * payload it was built with.
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.util.Range;

public final class CodecInputBinder implements CodecMatcher, CodecScorer, ActionConsumer
{
    public final Object payload;
    public final int index;

    public CodecInputBinder(int index, Object payload)
    {
        this.payload = payload;
        this.index = index;
    }

    @Override
    public int bitrateDistance(MediaCodecInfo info)
    {
        String mimeType = (String)payload;
        RangeMap ranges = CodecCapabilities.ranges;
        MediaCodecInfo.VideoCapabilities capabilities = info.getCapabilitiesForType(mimeType).getVideoCapabilities();
        // Throws NullPointerException when the codec reports no video capabilities for this MIME
        // type.
        capabilities.getClass();
        Range<Integer> bitrateRange = capabilities.getBitrateRange();
        int target = index;
        // Distance of the target from the codec's bitrate range, zero inside it: for a range of
        // 1000 to 5000 and a target of 8000, the clamp gives 5000 and the result is 3000.
        return Math.abs(bitrateRange.clamp(Integer.valueOf(target)).intValue() - target);
    }

    @Override
    public void queueFrame(FrameSink sink, FrameTiming timing, long timestamp)
    {
        SurfaceInput input = (SurfaceInput)payload;
        int inputIndex = index;
        TraceUtils.verifyThread();
        ColorPipeline pipeline = input.pipeline;
        pipeline.getClass();
        ColorInfo colorInfo = input.colorInfo;

        synchronized (pipeline)
        {
            // Under the pipeline lock the input index must be registered and its pending input not
            // finished before anything is queued.
            Assertions2.checkState(IndexUtils.contains(pipeline.inputs, inputIndex));
            PendingInput pending = (PendingInput)pipeline.inputs.get(inputIndex);
            Assertions2.checkState(!pending.finished);
            Assertions2.require("HDR input is not supported.", !ColorInfo.isHdr(colorInfo));
            ColorInfo current = pipeline.colorInfo;

            // The first frame queued fixes the pipeline's color info, and every later frame must
            // carry an equal one.
            if (current == null)
            {
                pipeline.colorInfo = colorInfo;
                current = colorInfo;
            }

            Assertions2.require("Mixing different ColorInfos is not supported.", current.equals(colorInfo));
            TimestampedFrame frame = new TimestampedFrame(timing, timestamp);
            pipeline.clock.getClass();
            FutureFrame future = new FutureFrame();
            FrameEntry entry = new FrameEntry(sink, frame, future);
            pending.frames.add(entry);

            // Frames on the active input are processed directly; frames on other inputs go through
            // processInput with their pending entry.
            if (inputIndex == pipeline.activeInput)
            {
                pipeline.processActive();
            }
            else
            {
                pipeline.processInput(pending);
            }

            pipeline.executor.submit(new PipelineTask(pipeline, (byte)2), true);
        }
    }

    @Override
    public void accept(Object target)
    {
        ValueHolder holder = (ValueHolder)payload;
        ((PointerHandler)target).handle(holder.value, index);
    }
}
