package unnamed;

/**
 * The US option price calculator's pricer (written: it stands in no file of the first commit; the
 * calculator adapter calls it with s underlying price, k strike, q dividend yield, r risk-free
 * rate, v volatility (fractions), t years, cp 'C'/'P' and its calculator type as the model).
 * Model 0 is the European model: Black-Scholes-Merton, the Greeks as {@link OptionGreeks} gives
 * them. Any other model is the American one: a Cox-Ross-Rubinstein tree with early exercise, the
 * Greeks from the tree (delta, gamma, theta) and from a one-point change (vega, rho). Theta per
 * calendar day, vega and rho per percentage point, as OptionGreeks. A zero time, volatility or
 * price gives 0.
 */
public final class OptionGreeksCalculator {

    private static final int STEPS = 200;

    private OptionGreeksCalculator() {
    }

    public static double calculatePrice(double s, double k, double q, double r, double v, double t, char cp, int model) {
        if (!(s > 0) || !(k > 0) || !(v > 0) || !(t > 0)) return 0;
        if (model == 0) {
            double d1 = (Math.log(s / k) + (r - q + v * v / 2) * t) / (v * Math.sqrt(t));
            double d2 = d1 - v * Math.sqrt(t);
            return isCall(cp)
                    ? s * Math.exp(-q * t) * OptionGreeks.cdf(d1) - k * Math.exp(-r * t) * OptionGreeks.cdf(d2)
                    : k * Math.exp(-r * t) * OptionGreeks.cdf(-d2) - s * Math.exp(-q * t) * OptionGreeks.cdf(-d1);
        }
        return tree(s, k, q, r, v, t, cp)[0];
    }

    public static double calculateDelta(double s, double k, double q, double r, double v, double t, char cp, int model) {
        if (model == 0) return OptionGreeks.delta(s, k, q, r, v, t, cp, model);
        return invalid(s, k, v, t) ? 0 : tree(s, k, q, r, v, t, cp)[1];
    }

    public static double calculateGamma(double s, double k, double q, double r, double v, double t, char cp, int model) {
        if (model == 0) return OptionGreeks.gamma(s, k, q, r, v, t, cp, model);
        return invalid(s, k, v, t) ? 0 : tree(s, k, q, r, v, t, cp)[2];
    }

    public static double calculateTheta(double s, double k, double q, double r, double v, double t, char cp, int model) {
        if (model == 0) return OptionGreeks.theta(s, k, q, r, v, t, cp, model);
        return invalid(s, k, v, t) ? 0 : tree(s, k, q, r, v, t, cp)[3];
    }

    public static double calculateVega(double s, double k, double q, double r, double v, double t, char cp, int model) {
        if (model == 0) return OptionGreeks.vega(s, k, q, r, v, t, cp, model);
        if (invalid(s, k, v, t)) return 0;
        return tree(s, k, q, r, v + 0.01, t, cp)[0] - tree(s, k, q, r, v, t, cp)[0];
    }

    public static double calculateRho(double s, double k, double q, double r, double v, double t, char cp, int model) {
        if (model == 0) return OptionGreeks.rho(s, k, q, r, v, t, cp, model);
        if (invalid(s, k, v, t)) return 0;
        return tree(s, k, q, r + 0.01, v, t, cp)[0] - tree(s, k, q, r, v, t, cp)[0];
    }

    private static boolean isCall(char cp) {
        return cp == 'C' || cp == 'c';
    }

    private static boolean invalid(double s, double k, double v, double t) {
        return !(s > 0) || !(k > 0) || !(v > 0) || !(t > 0);
    }

    /** The American price and its delta, gamma and theta (per day) on a CRR tree. */
    private static double[] tree(double s, double k, double q, double r, double v, double t, char cp) {
        double dt = t / STEPS;
        double u = Math.exp(v * Math.sqrt(dt));
        double d = 1 / u;
        double p = (Math.exp((r - q) * dt) - d) / (u - d);
        double disc = Math.exp(-r * dt);
        boolean call = isCall(cp);
        double[] values = new double[STEPS + 1];
        for (int i = 0; i <= STEPS; i++) {
            double price = s * Math.pow(u, i) * Math.pow(d, STEPS - i);
            values[i] = Math.max(call ? price - k : k - price, 0);
        }
        double[] step1 = new double[2];
        double[] step2 = new double[3];
        for (int n = STEPS - 1; n >= 0; n--) {
            for (int i = 0; i <= n; i++) {
                double price = s * Math.pow(u, i) * Math.pow(d, n - i);
                double hold = disc * (p * values[i + 1] + (1 - p) * values[i]);
                values[i] = Math.max(hold, call ? price - k : k - price);
            }
            if (n == 2) System.arraycopy(values, 0, step2, 0, 3);
            if (n == 1) System.arraycopy(values, 0, step1, 0, 2);
        }
        double su = s * u, sd = s * d, suu = s * u * u, sdd = s * d * d;
        double delta = (step1[1] - step1[0]) / (su - sd);
        double gamma = ((step2[2] - step2[1]) / (suu - s) - (step2[1] - step2[0]) / (s - sdd)) / ((suu - sdd) / 2);
        double theta = (step2[1] - values[0]) / (2 * dt) / 365;
        return new double[]{values[0], delta, gamma, theta};
    }
}
