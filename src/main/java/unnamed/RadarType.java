package unnamed;

/**
 * The move radar's move types as the radar server numbers them (the same number as value and as
 * code): big orders placed/withdrawn, repeated orders/withdrawals, big trades, rapid moves,
 * continuous buying/selling, dense trades, and the full-tick rapid move with its size.
 */
public enum RadarType {
    DSGD(1), DSCD(2), LXWT(3), LXCD(4), DSCJ(5), JSZD(6), LXMM(7), MJCJ(8), FULL_JSZD(9);

    public final int value;
    public final int code;

    RadarType(int value) {
        this.value = value;
        this.code = value;
    }
}
