package unnamed;

/** Picks sample rates from the set a codec supports. */
public final class SampleRateUtil {
    private SampleRateUtil() {
    }

    /** Returns the supported rate closest to sampleRate; the first one wins a tie. */
    public static int nearestSampleRate(int sampleRate, int[] supportedSampleRates) {
        int nearest = sampleRate;
        int bestDistance = Integer.MAX_VALUE;
        for (int rate : supportedSampleRates) {
            int distance = Math.abs(rate - sampleRate);
            if (distance < bestDistance) {
                bestDistance = distance;
                nearest = rate;
            }
        }
        return nearest;
    }
}
