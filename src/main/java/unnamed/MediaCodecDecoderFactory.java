/*
 * A WebRTC video decoder factory that picks Android MediaCodec decoders. findCodecInfo scans the
 * codec list for a decoder that meets three conditions: its MIME type matches a codec type, its
 * capabilities give a non-null result from m.b, and the CodecFilter in settings accepts it.
 * getSupportedCodecs and createDecoder both build on findCodecInfo. The two fields also serve
 * other constructors: they can hold a String and a Bundle, or an int pair filled by
 * storeDimensions.
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Bundle;

import java.util.ArrayList;

import livekit.org.webrtc.VideoCodecInfo;
import livekit.org.webrtc.VideoDecoder;
import livekit.org.webrtc.VideoDecoderFactory;

public abstract class MediaCodecDecoderFactory implements VideoDecoderFactory {

    public Object context;
    public final Object settings;

    public MediaCodecDecoderFactory( DecoderContext context, CodecFilter filter )
    {
        this.context = context;
        this.settings = filter;
    }

    public MediaCodecDecoderFactory( String text, Bundle bundle )
    {
        bundle.getClass();
        this.context = text;
        this.settings = bundle;
    }

    public MediaCodecDecoderFactory( byte kind )
    {
        // kind 2 fills both fields. Any other kind leaves context null and makes settings a
        // two-int array for storeDimensions.
        switch( kind )
        {
            case 2:
                this.context = ECFieldElement.create( 1 );
                this.settings = new SettingsHolder();
                return;
            default:
                this.settings = new int[2];
                return;
        }
    }

    public abstract int[] getCodecProfiles( int codecType );
    public abstract int[] getCodecLevels( int codecType );

    public MediaCodecInfo findCodecInfo( int codecType )
    {
        // MediaCodecList(1) is the ALL_CODECS listing, not only the regular codecs.
        MediaCodecList codecList = new MediaCodecList( 1 );

        for( MediaCodecInfo info : codecList.getCodecInfos() )
        {
            // Null entries and encoders are skipped.
            if( info == null || info.isEncoder())
                continue;

            // The first supported type matching the codec's MIME type decides whether the codec is usable.
            boolean accepted = false;
            for( String type : info.getSupportedTypes() )
            {
                if( !HashCombiner.mimeTypeOf( codecType ).equals( type ) )
                    continue;

                MediaCodecInfo.CodecCapabilities capabilities = info.getCapabilitiesForType( HashCombiner.mimeTypeOf( codecType ) );
                if( livekit.org.webrtc.m.b( livekit.org.webrtc.m.a, capabilities ) != null )
                    accepted = ((CodecFilter)settings).accept( info );
                // The inner loop stops at the first matching type whether or not it was accepted,
                // so each codec is judged once per codec type.
                break;
            }

            if( accepted )
            {
                return info;
            }
        }

        return null;
    }

    @Override
    public VideoDecoder createDecoder(VideoCodecInfo input)
    {
        // Returns null when no decoder qualifies for the codec named in input; otherwise the
        // decoder is built from the chosen codec's name and capabilities.
        int codecType = HashCombiner.codecTypeOf( input.getName() );

        MediaCodecInfo info = findCodecInfo( codecType );
        if( info == null )
            return null;

        var capabilities = info.getCapabilitiesForType(HashCombiner.mimeTypeOf( codecType ));
        return new livekit.org.webrtc.a( new DecoderHint((byte) 19), info.getName(), codecType, livekit.org.webrtc.m.b( livekit.org.webrtc.m.a, capabilities), ((DecoderContext)this.context) );
    }

    @Override
    public VideoCodecInfo[] getSupportedCodecs()
    {
        ArrayList<VideoCodecInfo> result = new ArrayList<>();

        // Codec types 1 to 5 are probed in order, so the result follows that order and omits types
        // with no usable decoder.
        for( int codecType : new int[] { 1, 2, 3, 4, 5 } )
        {
            MediaCodecInfo codecInfo = findCodecInfo( codecType );
            if( codecInfo == null )
                continue;

            String codecName = HashCombiner.codecNameOf( codecType );

            // For type 3, decoders named with the OMX.qcom. or OMX.Exynos. prefix first get an
            // extra entry built with true. Such devices therefore report two entries for that
            // codec.
            if( codecType == 3 )
            {
                String name = codecInfo.getName();
                if( name.startsWith("OMX.qcom.") || name.startsWith("OMX.Exynos.") )
                {
                    result.add(new VideoCodecInfo( codecName, livekit.org.webrtc.m.a( codecType, true ), new ArrayList<>()));
                }
            }

            result.add(new VideoCodecInfo( codecName, livekit.org.webrtc.m.a( codecType, false ), new ArrayList<>()));
        }

        return result.toArray(new VideoCodecInfo[result.size()]);
    }

    public String getText()
    {
        // context holds a String only after the String, Bundle constructor. A null context goes to
        // throwUninitialized, and the throw null that follows stops the method if that call
        // returns.
        String text = (String)this.context;
        if (text == null) {
            EffectRunner.throwUninitialized("text");
            throw null;
        }

        return text;
    }

    /**
     * Requires settings to be the int[2] from the byte constructor's default branch. Negative
     * sizes, or equal width and height, return null. For 640 by 480 the shared array becomes [640,
     * 480] and is returned, so each call overwrites the previous result.
     */
    public int[] storeDimensions( int w, int h)
    {
        if( w < 0 || h < 0 || w == h )
            return null;

        int[] dimensions = ((int[])settings);
        dimensions[0] = w;
        dimensions[1] = h;

        return dimensions;
    }
}
