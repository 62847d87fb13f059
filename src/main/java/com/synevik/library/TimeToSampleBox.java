/*
 * Models a box tagged with the four-character code "ctts" that holds a table of (sampleCount,
 * sampleOffset) pairs. writePayload lets BaseBox write its part first, then appends the entry
 * count and each pair as 32-bit ints in the buffer's byte order.
 */
package com.synevik.library;

import java.nio.ByteBuffer;

public class TimeToSampleBox extends BaseBox {

    public static final String FOURCC = "ctts";

    public static String getFourCc() {
        return FOURCC;
    }

    public TimeToSampleBox.SampleEntry[] samples;

    public TimeToSampleBox() {
        super(new FourCcType(FOURCC));
    }

    public TimeToSampleBox(SampleEntry[] samples) {
        super(new FourCcType(FOURCC));
        this.samples = samples;
    }

    @Override
    public final void writePayload(ByteBuffer buffer) {
        super.writePayload(buffer);
        // samples must be set before writing, since the no-argument constructor leaves it null.
        // Example: two entries take 4 + 2 × 8 = 20 bytes after the base payload.
        buffer.putInt(samples.length);

        for (int i = 0; i < samples.length; i++) {
            buffer.putInt(samples[i].sampleCount);
            buffer.putInt(samples[i].sampleOffset);
        }
    }

   public static final class SampleEntry {

       public int sampleCount;

       public int sampleOffset;

        public SampleEntry(int sampleCount, int sampleOffset) {
            this.sampleCount = sampleCount;
            this.sampleOffset = sampleOffset;
        }
    }
}
