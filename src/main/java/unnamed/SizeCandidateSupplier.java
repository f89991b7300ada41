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
                // Mode 0 prefers 1000. Otherwise it uses the first option, and falls back to
                // boostKey.defaultAmount when there is none.
                if (boostCountOptions.contains(1000)) {
                    i2 = 1000;
                } else {
                    Integer num = (Integer) zy0.z0(boostCountOptions);
                    if (num != null) {
                        i2 = num.intValue();
                    } else {
                        i2 = boostKey.defaultAmount;
                    }
                }
                return new InviteCounter(i2);
            case 1:
                Map map2 = BoostErrors.messages;
                boostKey.getClass();
                // Mode 1 (the bid per thousand) offers 100 and 200 within the bid's limits,
                // prefers 100, and otherwise falls back to the lowest bid.
                List boostRangeOptions = BoostErrors.rangeOptions(boostKey.minCostPerThousand, boostKey.maxCostPerThousand, wp.F(new Integer[]{100, 200}), true);
                if (boostRangeOptions.contains(100)) {
                    i = 100;
                } else {
                    i = boostKey.minCostPerThousand;
                }
                return new InviteCounter(i);
            default:
                Map map3 = BoostErrors.messages;
                boostKey.getClass();
                List boostDurationOptions = BoostErrors.boostDurationOptions(boostKey);
                // Default mode (the hours) prefers boostKey.defaultDurationHours, then 24, and
                // otherwise uses the first option.
                if (boostDurationOptions.contains(boostKey.defaultDurationHours)) {
                    i = boostKey.defaultDurationHours;
                } else if (boostDurationOptions.contains(24)) {
                    i = 24;
                } else {
                    i = ((Number) zy0.x0(boostDurationOptions)).intValue();
                }
                return new InviteCounter(i);
        }
    }
}
