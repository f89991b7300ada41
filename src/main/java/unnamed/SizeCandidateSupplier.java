package unnamed;

import java.util.List;
import java.util.Map;

public final class SizeCandidateSupplier implements mv2 {
    public final byte mode;
    public final BoostKey source;

    public SizeCandidateSupplier(BoostKey boostKey, byte b) {
        this.mode = b;
        this.source = boostKey;
    }

    @Override
    public final Object a() {
        int i;
        int i2;
        byte b = this.mode;
        BoostKey boostKey = this.source;
        // Each mode picks a default amount, preferring a fixed value when the option list offers
        // it.
        switch (b) {
            case 0:
                Map map = BoostErrors.messages;
                // getClass throws on a null key before any options are computed.
                boostKey.getClass();
                List boostCountOptions = BoostErrors.boostCountOptions(boostKey);
                // Mode 0 prefers 1000. Otherwise it uses what zy0.z0 picks, and falls back to
                // boostKey.c when that yields null.
                if (boostCountOptions.contains(1000)) {
                    i2 = 1000;
                } else {
                    Integer num = (Integer) zy0.z0(boostCountOptions);
                    if (num != null) {
                        i2 = num.intValue();
                    } else {
                        i2 = boostKey.c;
                    }
                }
                return new InviteCounter(i2);
            case 1:
                Map map2 = BoostErrors.messages;
                boostKey.getClass();
                // Mode 1 offers 100 and 200 within boostKey.a to boostKey.b, prefers 100, and
                // otherwise falls back to boostKey.a.
                List boostRangeOptions = BoostErrors.rangeOptions(boostKey.a, boostKey.b, wp.F(new Integer[]{100, 200}), true);
                if (boostRangeOptions.contains(100)) {
                    i = 100;
                } else {
                    i = boostKey.a;
                }
                return new InviteCounter(i);
            default:
                Map map3 = BoostErrors.messages;
                boostKey.getClass();
                List boostDurationOptions = BoostErrors.boostDurationOptions(boostKey);
                // Default mode prefers boostKey.e, then 24, and otherwise uses the element zy0.x0
                // picks from the options.
                if (boostDurationOptions.contains(boostKey.e)) {
                    i = boostKey.e;
                } else if (boostDurationOptions.contains(24)) {
                    i = 24;
                } else {
                    i = ((Number) zy0.x0(boostDurationOptions)).intValue();
                }
                return new InviteCounter(i);
        }
    }
}
