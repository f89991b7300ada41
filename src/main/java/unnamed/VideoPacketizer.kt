/*
 * Turns encoded AV1 or VP9 samples into EncodedFrame packets for a FrameWriter; codecType 0
 * selects AV1 and any other value selects VP9. Before the first frame, and again after each
 * discontinuity, it writes one sequence-start packet carrying a codec configuration box built by
 * parsing configRecord, then sets headerSent. Every packet begins with the five codecHeader bytes,
 * a type byte followed by the fourcc. That shared array keeps its contents between calls, so each
 * call rewrites its fields before copying it. While configRecord is null, samples are logged and
 * dropped, both the header and the frame.
 */
package unnamed

import android.util.Log
import java.nio.ByteBuffer

class VideoPacketizer(val codecType: Byte) : AbstractCoroutineOp() {

    /**
     * Cleared by onDiscontinuity. While it is false, the next packetize call first writes the
     * sequence-start packet.
     */
    var headerSent = false
    /**
     * Scratch prefix reused by every packet. Byte 0 is the packet type and bytes 1 to 4 are the
     * fourcc. It is copied into each packet last, after byte 0 has been set for that packet.
     */
    val codecHeader = ByteArray(5)
    /**
     * Must be a ByteArray of configuration OBUs when codecType is 0, and a ByteBuffer holding a
     * VP9 frame header otherwise. Any other type fails the cast in packetize, and null makes
     * packetize drop samples.
     */
    var configRecord: Any? = null

    /**
     * Both branches have the same effect. The header is re-sent with the next sample, and a true
     * flag also drops configRecord, so samples are discarded until a new one is assigned.
     */
    override fun onDiscontinuity(flag: Boolean) {
        when (codecType) {
            0.toByte() -> {
                headerSent = false
                if (flag) configRecord = null
            }
            else -> {
                if (flag) configRecord = null
                headerSent = false
            }
        }
    }

    override suspend fun packetize(
        pk: MediaSample,
        writer: FrameWriter
    ) {
        if (codecType == 0.toByte()) packetizeAv1(pk, writer) else packetizeVp9(pk, writer)
    }

    private suspend fun packetizeAv1(pk: MediaSample, writer: FrameWriter) {
        val fq = TrackType.VIDEO
        // The duplicate shares pk.data's bytes but has its own position and limit, so the reads
        // below do not move pk.data's cursor.
        val buffer = BufferUtils.frameBuffer(pk.data.duplicate(), pk.info)
        // Microsecond presentation time as whole milliseconds, truncated: 33366 µs gives 33.
        val l = pk.info.presentationTimeUs / 1000

        // fourcc "av01"
        codecHeader[1] = 'a'.code.toByte()
        codecHeader[2] = 'v'.code.toByte()
        codecHeader[3] = '0'.code.toByte()
        codecHeader[4] = '1'.code.toByte()

        if (!headerSent) {
            // header of the sequence start packet
            codecHeader[0] = (-112).toByte()

            // write codec configuration record
            val configRecordBytes = configRecord as ByteArray? ?: run {
                Log.e("AV1Packet", "waiting for a valid av1ConfigurationRecord")
                // Returning here skips the frame as well. headerSent stays false, so the next
                // sample tries again.
                return
            }

            // Four fixed av1C bytes precede the raw record. A 20-byte record gives a 24-byte box
            // and, with the 5-byte prefix, a 29-byte packet.
            val av1CBoxSize = 4 + configRecordBytes.size
            val eventDataSize = av1CBoxSize + codecHeader.size

            val eventData = ByteArray(eventDataSize)
            val pos = codecHeader.size

            // Fields that the parse below does not set keep this fresh object's values when the
            // box is written. If no sequence header OBU is found, every field keeps them.
            val seqHdrCtx = Av1SequenceHeader()

            // Only the first OBU whose header byte reports SEQUENCE_HEADER is parsed. Every skip
            // must match the field widths exactly, or all later fields shift.
            val sequenceHeader = Av1Parser.parseObus(configRecordBytes).firstOrNull {
                Av1Parser.obuType(it.header[0]) == ObuType.SEQUENCE_HEADER
            }
            if (sequenceHeader != null) {
                BitReader2(ByteBuffer.wrap(sequenceHeader.data)).apply {
                    // Starts at 10 and is lowered to 8, raised to 12 or set to 0 by the profile
                    // checks near the end. It only steers the chroma subsampling choice.
                    var bitDepth = 10
                    seqHdrCtx.seqProfile = readBits(3).toInt()
                    skipBits(1) // still_picture
                    val reducedStillPictureHeader = readBoolean()
                    seqHdrCtx.initialDisplayDelayPresent = false
                    // A reduced header carries just one 5-bit level, with no timing, decoder model
                    // or operating point data.
                    if (reducedStillPictureHeader) {
                        seqHdrCtx.seqLevelIdx0 = readBits(5).toInt()
                    } else {
                        var decoderModelInfoPresent = false
                        var bufferDelayLengthMinusOne = 0
                        if (readBoolean()) { // timing_info_present_flag
                            // num_units_in_display_tick, time_scale
                            skipBits(64)
                            val equalPictureInterval = readBoolean()
                            if (equalPictureInterval) {
                                // num_ticks_per_picture_minus_1, variable length
                                for (i in 0 until 32) {
                                    if (readBoolean()) {
                                        readBits(i)
                                        break
                                    }
                                }
                            }
                            decoderModelInfoPresent = readBoolean()
                            if (decoderModelInfoPresent) {
                                // Kept so that the per-operating-point buffer delays below can be
                                // skipped by width.
                                bufferDelayLengthMinusOne = readBits(5).toInt()
                                skipBits(
                                    32 +   //num_units_in_decoding_tick
                                    5 +    //buffer_removal_time_length_minus1
                                    5      //frame_presentation_time_length_minus1
                                )
                            }
                        }
                        seqHdrCtx.initialDisplayDelayPresent = readBoolean()
                        val operatingPointsCntMinusOne = readBits(5).toInt()

                        // Runs operatingPointsCntMinusOne + 1 times. Only operating point 0 fills
                        // level, tier and initial display delay; the other points are read only to
                        // stay aligned.
                        for (i in 0..operatingPointsCntMinusOne) {
                            skipBits(12) //operating_point_idc
                            val seqLevelIndex = readBits(5).toInt()
                            if (i == 0) seqHdrCtx.seqLevelIdx0 = seqLevelIndex
                            // The tier bit exists only for levels above 7. For lower levels,
                            // seqTier0 keeps its initial value.
                            if (seqLevelIndex > 7) {
                                val seqTier = readBoolean()
                                if (i == 0) seqHdrCtx.seqTier0 = seqTier
                            }
                            // Skips two delays of bufferDelayLengthMinusOne + 1 bits each plus one
                            // flag bit. With a value of 4 that is 11 bits.
                            if (decoderModelInfoPresent && readBoolean()) {
                                // decoder_buffer_delay, encoder_buffer_delay, low_delay_mode_flag
                                skipBits((bufferDelayLengthMinusOne + 1) * 2 + 1)
                            }
                            if (seqHdrCtx.initialDisplayDelayPresent && readBoolean()) {
                                val initialDisplayDelay = readBits(4).toInt()
                                if (i == 0) seqHdrCtx.initialDisplayDelayMinusOne = initialDisplayDelay
                            }
                        }
                    }
                    //frame_width_bits_minus_1
                    //frame_height_bits_minus_1
                    //max_frame_width_minus_1
                    //max_frame_height_minus_1
                    val widthBits = readBits(4).toInt()
                    // Each maximum dimension field is one bit wider than its 4-bit length value,
                    // so values 10 and 10 skip 22 bits.
                    val heightBits = readBits(4).toInt()
                    skipBits(widthBits + 1 + heightBits + 1)

                    // frame_id_numbers_present_flag
                    if (!reducedStillPictureHeader && readBoolean()) {
                        // Seven bits of frame id length fields are present only when the flag is
                        // set.
                        skipBits(7)
                    }

                    // use_128x128_superblock
                    // enable_filter_intra
                    // enable_intra_edge_filter
                    skipBits(3)

                    if (!reducedStillPictureHeader) {
                        // enable_interintra_compound
                        // enable_masked_compound
                        // enable_warped_motion
                        // enable_dual_filter
                        skipBits(4)
                        val enableOrderHint = readBoolean()
                        // enable_jnt_comp, enable_ref_frame_mvs
                        if (enableOrderHint) skipBits(2)
                        // screen content tools, then integer mv
                        if ((readBoolean() || readBoolean()) && !readBoolean()) {
                            // The || short-circuits: when the first bit is 1 the force bit is
                            // absent and is not read. So bits 1 then 0 take two reads and land
                            // here, which skips the force-integer-mv bit.
                            skipBits(1)
                        }
                        // order_hint_bits_minus_1
                        if (enableOrderHint) skipBits(3)
                    }

                    //enable_superres
                    //enable_cdef
                    //enable_restoration
                    skipBits(3)

                    // The flag and the profile set bitDepth. Profile 2 with the flag reads a
                    // twelve-bit flag and gives 12 or stays at 10. Profiles 0 to 2 without the
                    // flag give 8. A higher profile gives 0, which reaches the last subsampling
                    // case.
                    val highBitdepth = readBoolean()
                    seqHdrCtx.highBitdepth = highBitdepth
                    seqHdrCtx.twelveBit = false
                    val seqProfile = seqHdrCtx.seqProfile
                    if (seqProfile == 2 && highBitdepth) {
                        seqHdrCtx.twelveBit = readBoolean()
                        if (seqHdrCtx.twelveBit) bitDepth = 12
                    } else if (seqProfile <= 2) {
                        if (!highBitdepth) bitDepth = 8
                    } else {
                        bitDepth = 0
                    }

                    // Profile 1 has no monochrome bit, so nothing is read for it.
                    seqHdrCtx.monochrome = if (seqHdrCtx.seqProfile == 1) false else readBoolean()

                    // color_description_present_flag
                    var colorPrimaries = 0
                    var transferCharacteristics = 0
                    var matrixCoefficients = 0
                    // Without a color description the three codes stay 0, which keeps the triple
                    // test below false.
                    if (readBoolean()) {
                        colorPrimaries = readBits(8).toInt()
                        transferCharacteristics = readBits(8).toInt()
                        matrixCoefficients = readBits(8).toInt()
                    }

                    seqHdrCtx.chromaSamplePosition = 0
                    // Monochrome reads only the range bit and leaves chromaSamplePosition at 0.
                    if (seqHdrCtx.monochrome) {
                        readBoolean() // color_range
                        seqHdrCtx.chromaSubsamplingX = true
                        seqHdrCtx.chromaSubsamplingY = true
                    } else {
                        var subsamplingY = true
                        // For exactly this code triple, no range bit is read and both subsampling
                        // flags are cleared.
                        if (colorPrimaries == 1 && transferCharacteristics == 13 && matrixCoefficients == 0) {
                            seqHdrCtx.chromaSubsamplingX = false
                            seqHdrCtx.chromaSubsamplingY = false
                        } else {
                            skipBits(1) // color_range
                            val profile = seqHdrCtx.seqProfile
                            // Profile 0 subsamples in both directions and profile 1 in neither. A
                            // 12-bit profile 2 reads X, and reads Y only when X is set. Any other
                            // case sets X only.
                            if (profile == 0) {
                                seqHdrCtx.chromaSubsamplingX = true
                                seqHdrCtx.chromaSubsamplingY = true
                            } else if (profile == 1) {
                                seqHdrCtx.chromaSubsamplingX = false
                                seqHdrCtx.chromaSubsamplingY = false
                                subsamplingY = false
                            } else if (bitDepth == 12) {
                                seqHdrCtx.chromaSubsamplingX = readBoolean()
                                subsamplingY = if (seqHdrCtx.chromaSubsamplingX) readBoolean() else false
                                seqHdrCtx.chromaSubsamplingY = subsamplingY
                            } else {
                                seqHdrCtx.chromaSubsamplingX = true
                                seqHdrCtx.chromaSubsamplingY = false
                                subsamplingY = false
                            }
                            // subsamplingY mirrors chromaSubsamplingY in each branch above. The
                            // 2-bit sample position is present only when both are set.
                            if (seqHdrCtx.chromaSubsamplingX && subsamplingY) {
                                //chroma_sample_position
                                seqHdrCtx.chromaSamplePosition = readBits(2).toInt()
                            }
                        }
                    }
                }
            } else {
                // The box is still written, using the fresh header object's values.
                Diagnostics.report("sequence header obu not found")
            }

            // av1C box followed by the configuration record
            val av1CBox = ByteBuffer.wrap(eventData, pos, av1CBoxSize)
            // The first byte is a fixed marker and version byte. The next packs the 3-bit profile
            // above the 5-bit level, so profile 0 at level 8 gives 0x08.
            av1CBox.put(0x81.toByte())
            av1CBox.put(((seqHdrCtx.seqProfile shl 5) or seqHdrCtx.seqLevelIdx0).toByte())
            // Flags byte, high bit first. With tier 0, 8-bit, not monochrome, both subsampling
            // flags set and position 0, it is 0x0C.
            av1CBox.put(
                (((if (seqHdrCtx.seqTier0) 1 else 0) shl 7) or
                    ((if (seqHdrCtx.highBitdepth) 1 else 0) shl 6) or
                    ((if (seqHdrCtx.twelveBit) 1 else 0) shl 5) or
                    ((if (seqHdrCtx.monochrome) 1 else 0) shl 4) or
                    ((if (seqHdrCtx.chromaSubsamplingX) 1 else 0) shl 3) or
                    ((if (seqHdrCtx.chromaSubsamplingY) 1 else 0) shl 2) or
                    seqHdrCtx.chromaSamplePosition).toByte()
            )
            // Bit 4 flags the initial display delay and the low four bits hold its value minus
            // one. The low bits are written even when the flag is clear.
            av1CBox.put(
                (((if (seqHdrCtx.initialDisplayDelayPresent) 1 else 0) shl 4) or
                    seqHdrCtx.initialDisplayDelayMinusOne).toByte()
            )
            // The unchanged configuration record fills the rest of the box.
            av1CBox.put(configRecordBytes)

            // Copying last puts the five prefix bytes, with byte 0 already set to the
            // sequence-start value, into the gap the box left at the front.
            codecHeader.copyInto(eventData)

            val d = EncodedFrame(eventData, l, eventDataSize, fq)

            writer.write(d)

            // Set only after write returns. If write throws, the header is retried with the next
            // sample.
            headerSent = true
        }

        // write frame data
        val frameDataSize = buffer.remaining()
        // A frame packet is the 5-byte prefix plus every remaining byte of buffer, so 1000 frame
        // bytes become a 1005-byte packet.
        val eventDataSize = frameDataSize + codecHeader.size
        val eventData = ByteArray(eventDataSize)
        // 0x91 for key frames, 0xA1 otherwise
        codecHeader[0] = ((if (pk.info.isKeyFrame) 1 else 2) shl 4 or 0x81).toByte()
        // Frame bytes go after the prefix gap, and the prefix, with byte 0 just set for this
        // frame, is copied over the gap.
        buffer.get(eventData, codecHeader.size, frameDataSize)
        codecHeader.copyInto(eventData)

        val d = EncodedFrame(eventData, l, eventDataSize, fq)

        writer.write(d)
    }

    private suspend fun packetizeVp9(pk: MediaSample, writer: FrameWriter) {
        val fq = TrackType.VIDEO
        // On this path configRecord must be a ByteBuffer. Null logs and drops the sample before
        // any header or frame is written.
        val codecSpecificData = configRecord as ByteBuffer? ?: run {
            Log.e("Vp9Packet", "waiting for a valid sps, pps and vps")
            return
        }
        // Unlike the AV1 path, this passes pk.data itself; buffer is rewound before the copy
        // below.
        val buffer = BufferUtils.frameBuffer(pk.data, pk.info)
        val l = pk.info.presentationTimeUs / 1000
        // fourcc "vp09"
        codecHeader[1] = 'v'.code.toByte()
        codecHeader[2] = 'p'.code.toByte()
        codecHeader[3] = '0'.code.toByte()
        codecHeader[4] = '9'.code.toByte()

        if (!headerSent) {
            // header of the sequence start packet
            codecHeader[0] = (-112).toByte()

            //write codec configuration record now
            val vp9C = BufferUtils.toByteArray(codecSpecificData)

            // vpcC box, 12 bytes
            val eventDataSize = codecHeader.size + 12
            // The prefix plus the fixed 12-byte vpcC payload gives 17 bytes, whatever the config's
            // length.
            val eventData = ByteArray(eventDataSize)

            BitReader2(ByteBuffer.wrap(vp9C)).apply {
                skipBits(2) // frame_marker
                // The profile arrives low bit first: bits 1 then 0 give profile 1, and bits 0 then
                // 1 give profile 2.
                val profile = readBits(1).toInt() or (readBits(1).toInt() shl 1)

                // Profile 3 carries an extra reserved bit before the frame flags.
                if (profile == 3) {
                    skipBits(1) //reserved
                }

                skipBits(1) // show_existing_frame
                skipBits(1) // frame_type
                skipBits(2) // show_frame, error_resilient_mode
                skipBits(24) // frame_sync_code
                // Profiles 0 and 1 are always 8-bit. Profiles 2 and 3 read one bit that picks 12
                // over 10.
                val bits = if (profile >= 2) {
                    if (readBits(1).toInt() == 1) 12 else 10
                } else 8
                // color-space
                val colorSpaceCode = readBits(3).toInt()
                val subx: Int
                val suby: Int
                val fullRange: Int

                // Code 7 has no range bit: it forces full range, and for profiles 1 and 3 it skips
                // one bit and leaves chroma unsubsampled. Other codes read the range bit and, for
                // profiles 1 and 3, both subsampling bits plus one more.
                if (colorSpaceCode != 7) {
                    fullRange = readBits(1).toInt()
                    if (profile == 1 || profile == 3) {
                        subx = readBits(1).toInt()
                        suby = readBits(1).toInt()
                        skipBits(1)
                    } else {
                        subx = 1
                        suby = 1
                    }
                } else {
                    fullRange = 1
                    if (profile == 1 || profile == 3) {
                        skipBits(1)
                        subx = 0
                        suby = 0
                    } else {
                        subx = 1
                        suby = 1
                    }

                }

                // Derived only from subx and suby: both set gives 1, subx alone gives 2, anything
                // else gives 3. Shifted left by one, it joins the bit-depth byte, so 10-bit with 3
                // and full range gives 0xA7.
                val colorRange = if (subx == 1 && suby == 1) {
                    1
                } else if (subx == 1 && suby == 0) {
                    2
                } else {
                    3
                }

                // Width and height are stored minus one, so a stored 1919 gives 1920.
                val width = readBits(16).toInt() + 1
                val height = readBits(16).toInt() + 1

                // Codes with no matching entry fall back to UNKNOWN, whose primaries, transfer and
                // matrix are written.
                val colorSpace = Vp9ColorSpace.entries.firstOrNull { it.code == colorSpaceCode }
                    ?: Vp9ColorSpace.UNKNOWN

                // smallest level that fits the picture size
                val area = width * height
                val maxDimension = maxOf(width, height)
                // firstOrNull scans in declaration order, so this is the smallest fitting level
                // only while Vp9Level entries ascend. A picture too large for all of them gets
                // LEVEL_6.
                val level = (Vp9Level.entries.firstOrNull {
                    area <= it.maxLumaPictureSize && maxDimension <= it.maxDimension
                } ?: Vp9Level.LEVEL_6).value

                // Version and flags, profile, level, then bit depth << 4 | subsampling << 1 | full
                // range. 8-bit 4:2:0 limited gives 0x82. Then primaries, transfer, matrix, and a
                // zero 2-byte initialization data size. BT_2020 at 12 bits writes 15 in place of
                // the entry's transfer.
                byteArrayOf(
                    1,
                    0,
                    0,
                    0,
                    profile.toByte(),
                    level,
                    ((colorRange shl 1) or (bits shl 4) or fullRange).toByte(),
                    colorSpace.primaries.toByte(),
                    (if (colorSpace == Vp9ColorSpace.BT_2020 && bits == 12) 15 else colorSpace.transfer).toByte(),
                    colorSpace.matrix.toByte(),
                    0,
                    0,
                ).copyInto(eventData, codecHeader.size, 0, 12)
            }

            // As in the AV1 path, the prefix goes in last, over the first five bytes the 12-byte
            // payload left free.
            codecHeader.copyInto(eventData)

            val d = EncodedFrame(eventData, l, eventDataSize, fq)

            writer.write(d)
            // Set only once the write has returned, so a failed write repeats the header.
            headerSent = true
        }

        // write frame data
        buffer.rewind()
        // rewind first resets the position to 0, so every byte up to the limit is copied,
        // including bytes already read past.
        val frameDataSize = buffer.remaining()
        val eventDataSize = frameDataSize + codecHeader.size
        val eventData = ByteArray(eventDataSize)
        // Frame bytes fill everything after the prefix. Byte 0 of the prefix is set just after
        // this, before the copy.
        buffer.get(eventData, codecHeader.size, buffer.remaining())
        // 0x91 for key frames, 0xA1 otherwise
        codecHeader[0] = ((if (pk.info.isKeyFrame) 1 else 2) shl 4 or 0x81).toByte()

        // copy frame data into
        codecHeader.copyInto(eventData)

        // Timestamps are whole milliseconds, as in the AV1 path, and the track is always VIDEO.
        val d = EncodedFrame(eventData, l, eventDataSize, fq)

        writer.write(d)
    }
}
