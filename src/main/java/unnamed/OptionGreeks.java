package unnamed;

/**
 * The option chain's Greeks where the option server sends none (OptionItemHashMap columns 11-15):
 * Black-Scholes-Merton with a continuous dividend yield. s underlying price, k strike, q dividend
 * yield, r risk-free rate, v volatility (fractions), t years to expiry, cp 'C' call / 'P' put.
 * The model argument (the callers pass 0) is taken as given: the American model's pricer stands
 * nowhere in the first commit, so every model is priced as European. Theta is per calendar day,
 * vega and rho per percentage point. A zero time, volatility or price gives 0.
 */
public final class OptionGreeks {

    private OptionGreeks() {
    }

    public static double delta(double s, double k, double q, double r, double v, double t, char cp, int model) {
        if (invalid(s, k, v, t)) return 0;
        double d1 = d1(s, k, q, r, v, t);
        return isCall(cp) ? Math.exp(-q * t) * cdf(d1) : Math.exp(-q * t) * (cdf(d1) - 1);
    }

    public static double gamma(double s, double k, double q, double r, double v, double t, char cp, int model) {
        if (invalid(s, k, v, t)) return 0;
        return Math.exp(-q * t) * pdf(d1(s, k, q, r, v, t)) / (s * v * Math.sqrt(t));
    }

    public static double vega(double s, double k, double q, double r, double v, double t, char cp, int model) {
        if (invalid(s, k, v, t)) return 0;
        return s * Math.exp(-q * t) * pdf(d1(s, k, q, r, v, t)) * Math.sqrt(t) / 100;
    }

    public static double theta(double s, double k, double q, double r, double v, double t, char cp, int model) {
        if (invalid(s, k, v, t)) return 0;
        double d1 = d1(s, k, q, r, v, t);
        double d2 = d1 - v * Math.sqrt(t);
        double decay = -s * Math.exp(-q * t) * pdf(d1) * v / (2 * Math.sqrt(t));
        double year = isCall(cp)
                ? decay - r * k * Math.exp(-r * t) * cdf(d2) + q * s * Math.exp(-q * t) * cdf(d1)
                : decay + r * k * Math.exp(-r * t) * cdf(-d2) - q * s * Math.exp(-q * t) * cdf(-d1);
        return year / 365;
    }

    public static double rho(double s, double k, double q, double r, double v, double t, char cp, int model) {
        if (invalid(s, k, v, t)) return 0;
        double d2 = d1(s, k, q, r, v, t) - v * Math.sqrt(t);
        return isCall(cp) ? k * t * Math.exp(-r * t) * cdf(d2) / 100 : -k * t * Math.exp(-r * t) * cdf(-d2) / 100;
    }

    private static boolean isCall(char cp) {
        return cp == 'C' || cp == 'c';
    }

    private static boolean invalid(double s, double k, double v, double t) {
        return !(s > 0) || !(k > 0) || !(v > 0) || !(t > 0);
    }

    private static double d1(double s, double k, double q, double r, double v, double t) {
        return (Math.log(s / k) + (r - q + v * v / 2) * t) / (v * Math.sqrt(t));
    }

    private static double pdf(double x) {
        return Math.exp(-x * x / 2) / Math.sqrt(2 * Math.PI);
    }

    /** Standard normal distribution (Abramowitz-Stegun 26.2.17, error below 7.5e-8). */
    static double cdf(double x) {
        double t = 1 / (1 + 0.2316419 * Math.abs(x));
        double poly = t * (0.319381530 + t * (-0.356563782 + t * (1.781477937 + t * (-1.821255978 + t * 1.330274429))));
        double p = 1 - pdf(x) * poly;
        return x >= 0 ? p : 1 - p;
    }
}
