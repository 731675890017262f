/*
 * Tracks the Moon's phase for a watch face and pushes it to listeners. updateKeyTimes computes
 * five timestamps, a quarter of a cycle apart, that bracket the current time. updatePhase places
 * the current time between two of them, turns the position into days since new moon, and maps that
 * to an index and a localized name. computePhaseTime computes each key time from a mean phase,
 * periodic terms, planetary terms and, for quarters, an extra adjustment, all taken from the
 * static tables. The cached key times and the last update time are shared between calls.
 */
package app.model;

import android.content.Context;
import app.watchface.StringResourceIds;
import app.colors.names.Logger;

public class MoonphaseModel extends DataModel {
    // Periodic terms for new and full moon: new moon coefficient, full moon coefficient, power of E, then multipliers of F, M, M' and Omega
    public static final double[][] NEW_FULL_MOON_TERMS = {new double[]{-0.4072d, -0.40614d, 0.0d, 0.0d, 0.0d, 1.0d, 0.0d}, new double[]{0.17241d, 0.17302d, 1.0d, 0.0d, 1.0d, 0.0d, 0.0d}, new double[]{0.01608d, 0.01614d, 0.0d, 0.0d, 0.0d, 2.0d, 0.0d}, new double[]{0.01039d, 0.01043d, 0.0d, 2.0d, 0.0d, 0.0d, 0.0d}, new double[]{0.00739d, 0.00734d, 1.0d, 0.0d, -1.0d, 1.0d, 0.0d}, new double[]{-0.00514d, -0.00515d, 1.0d, 0.0d, 1.0d, 1.0d, 0.0d}, new double[]{0.00208d, 0.00209d, 2.0d, 0.0d, 2.0d, 0.0d, 0.0d}, new double[]{-0.00111d, -0.00111d, 0.0d, -2.0d, 0.0d, 1.0d, 0.0d}, new double[]{-0.00057d, -0.00057d, 0.0d, 2.0d, 0.0d, 1.0d, 0.0d}, new double[]{0.00056d, 0.00056d, 1.0d, 0.0d, 1.0d, 2.0d, 0.0d}, new double[]{-0.00042d, -0.00042d, 0.0d, 0.0d, 0.0d, 3.0d, 0.0d}, new double[]{0.00042d, 0.00042d, 1.0d, 2.0d, 1.0d, 0.0d, 0.0d}, new double[]{0.00038d, 0.00038d, 1.0d, -2.0d, 1.0d, 0.0d, 0.0d}, new double[]{-0.00024d, -0.00024d, 1.0d, 0.0d, -1.0d, 2.0d, 0.0d}, new double[]{-0.00017d, -0.00017d, 0.0d, 0.0d, 0.0d, 0.0d, 1.0d}, new double[]{-7e-05d, -7e-05d, 0.0d, 0.0d, 2.0d, 1.0d, 0.0d}, new double[]{4e-05d, 4e-05d, 0.0d, -2.0d, 0.0d, 2.0d, 0.0d}, new double[]{4e-05d, 4e-05d, 0.0d, 0.0d, 3.0d, 0.0d, 0.0d}, new double[]{3e-05d, 3e-05d, 0.0d, -2.0d, 1.0d, 1.0d, 0.0d}, new double[]{3e-05d, 3e-05d, 0.0d, 2.0d, 0.0d, 2.0d, 0.0d}, new double[]{-3e-05d, -3e-05d, 0.0d, 2.0d, 1.0d, 1.0d, 0.0d}, new double[]{3e-05d, 3e-05d, 0.0d, 2.0d, -1.0d, 1.0d, 0.0d}, new double[]{-2e-05d, -2e-05d, 0.0d, -2.0d, -1.0d, 1.0d, 0.0d}, new double[]{-2e-05d, -2e-05d, 0.0d, 0.0d, 1.0d, 3.0d, 0.0d}, new double[]{2e-05d, 2e-05d, 0.0d, 0.0d, 0.0d, 4.0d, 0.0d}};
    // Periodic terms for the quarters: coefficient, power of E, then multipliers of F, M, M' and Omega
    public static final double[][] QUARTER_TERMS = {new double[]{-0.62801d, 0.0d, 0.0d, 0.0d, 1.0d, 0.0d}, new double[]{0.17172d, 1.0d, 0.0d, 1.0d, 0.0d, 0.0d}, new double[]{-0.01183d, 1.0d, 0.0d, 1.0d, 1.0d, 0.0d}, new double[]{0.00862d, 0.0d, 0.0d, 0.0d, 2.0d, 0.0d}, new double[]{0.00804d, 0.0d, 2.0d, 0.0d, 0.0d, 0.0d}, new double[]{0.00454d, 1.0d, 0.0d, -1.0d, 1.0d, 0.0d}, new double[]{0.00204d, 2.0d, 0.0d, 2.0d, 0.0d, 0.0d}, new double[]{-0.0018d, 0.0d, -2.0d, 0.0d, 1.0d, 0.0d}, new double[]{-7.0E-4d, 0.0d, 2.0d, 0.0d, 1.0d, 0.0d}, new double[]{-4.0E-4d, 0.0d, 0.0d, 0.0d, 3.0d, 0.0d}, new double[]{-3.4E-4d, 1.0d, 0.0d, -1.0d, 2.0d, 0.0d}, new double[]{3.2E-4d, 1.0d, 2.0d, 1.0d, 0.0d, 0.0d}, new double[]{3.2E-4d, 1.0d, -2.0d, 1.0d, 0.0d, 0.0d}, new double[]{-2.8E-4d, 2.0d, 0.0d, 2.0d, 1.0d, 0.0d}, new double[]{2.7E-4d, 1.0d, 0.0d, 1.0d, 2.0d, 0.0d}, new double[]{-1.7E-4d, 0.0d, 0.0d, 0.0d, 0.0d, 1.0d}, new double[]{-5.0E-5d, 0.0d, -2.0d, -1.0d, 1.0d, 0.0d}, new double[]{4.0E-5d, 0.0d, 2.0d, 0.0d, 2.0d, 0.0d}, new double[]{-4.0E-5d, 0.0d, 2.0d, 1.0d, 1.0d, 0.0d}, new double[]{4.0E-5d, 0.0d, 0.0d, -2.0d, 1.0d, 0.0d}, new double[]{3.0E-5d, 0.0d, -2.0d, 1.0d, 1.0d, 0.0d}, new double[]{3.0E-5d, 0.0d, 0.0d, 3.0d, 0.0d, 0.0d}, new double[]{2.0E-5d, 0.0d, -2.0d, 0.0d, 2.0d, 0.0d}, new double[]{2.0E-5d, 0.0d, 2.0d, -1.0d, 1.0d, 0.0d}, new double[]{-2.0E-5d, 0.0d, 0.0d, 1.0d, 3.0d, 0.0d}};
    /**
     * Row i is paired with row i of PLANETARY_ARGUMENTS: each row's sine is scaled by this
     * coefficient.
     */
    public static final double[] PLANETARY_COEFFICIENTS = {0.000325d, 0.000165d, 0.000164d, 0.000126d, 0.00011d, 6.2e-05d, 6e-05d, 5.6e-05d, 4.7e-05d, 4.2e-05d, 4e-05d, 3.7e-05d, 3.5e-05d, 2.3e-05d};
    // Planetary arguments: constant, multiplier of k and (first row only) multiplier of T squared
    public static final double[][] PLANETARY_ARGUMENTS = {new double[]{299.77d, 0.107408d, -0.009173d}, new double[]{251.88d, 0.016321d, 0.0d}, new double[]{251.83d, 26.651886d, 0.0d}, new double[]{349.42d, 36.412478d, 0.0d}, new double[]{84.66d, 18.206239d, 0.0d}, new double[]{141.74d, 53.303771d, 0.0d}, new double[]{207.14d, 2.453732d, 0.0d}, new double[]{154.84d, 7.30686d, 0.0d}, new double[]{34.52d, 27.261239d, 0.0d}, new double[]{207.19d, 0.121824d, 0.0d}, new double[]{291.34d, 1.844379d, 0.0d}, new double[]{161.72d, 24.198154d, 0.0d}, new double[]{239.56d, 25.513099d, 0.0d}, new double[]{331.55d, 3.592518d, 0.0d}};
    /**
     * Starts at -1 so the first computed index always differs and triggers the type and name
     * notifications.
     */
    public int mPhaseIndex = -1;
    public String mPhaseName;
    /**
     * Days since the bracketing new moon, built from 0, 7, 14 or 21 plus up to 7 days within the
     * current segment.
     */
    public double mPhaseValue;
    /**
     * Seconds. Used to limit recomputation to once per 600 seconds while the time stays inside the
     * cached key times.
     */
    public double mLastUpdate;
    /**
     * Five boundaries in seconds, in ascending order, a quarter step apart: new moon, three
     * intermediate steps, then the next new moon.
     */
    public double[] mKeyTimes = new double[5];

    public MoonphaseModel(Context context, String tag) {
        super(context, tag);
    }

    /**
     * Does nothing unless isStarted reports true.
     */
    public void update(double timestamp) {
        if (isStarted()) {
            updatePhase(timestamp);
        }
    }

    public final void updatePhase(double timestamp) {
        // If the time falls outside [key 0, key 4], the key times are rebuilt. After onCreate they
        // are all zero, so the first positive timestamp always rebuilds them.
        if (!(timestamp < this.mKeyTimes[0]) && !(timestamp > this.mKeyTimes[4])) {
            // Within the cached key times, refresh at most every 600 seconds
            if (timestamp > this.mLastUpdate && timestamp < this.mLastUpdate + 600.0d) {
                return;
            }
        } else {
            Logger.debug("ModelMoonphase", "update moon phase value");
            updateKeyTimes(timestamp);
        }
        this.mLastUpdate = timestamp;
        double segmentStart = 0.0d;
        double segmentEnd = 0.0d;
        double phaseDays = 0.0d;
        // A rebuild does not guarantee that the time lands inside the new range. The two error
        // branches extrapolate by one quarter segment past either end.
        if (!(timestamp < this.mKeyTimes[0])) {
            if (timestamp < this.mKeyTimes[1]) {
                segmentStart = this.mKeyTimes[0];
                segmentEnd = this.mKeyTimes[1];
            } else if (timestamp < this.mKeyTimes[2]) {
                segmentStart = this.mKeyTimes[1];
                segmentEnd = this.mKeyTimes[2];
                phaseDays = 7.0d;
            } else if (timestamp < this.mKeyTimes[3]) {
                segmentStart = this.mKeyTimes[2];
                segmentEnd = this.mKeyTimes[3];
                phaseDays = 14.0d;
            } else if (timestamp < this.mKeyTimes[4]) {
                segmentStart = this.mKeyTimes[3];
                segmentEnd = this.mKeyTimes[4];
                phaseDays = 21.0d;
            } else {
                Logger.error("ModelMoonphase", "Moonphase timestamp value is error!!");
                segmentStart = this.mKeyTimes[4];
                // Extrapolates one segment past key 4, using the first segment's length, and
                // counts it as days 0 to 7.
                segmentEnd = (this.mKeyTimes[4] + this.mKeyTimes[1]) - this.mKeyTimes[0];
            }
        } else {
            Logger.error("ModelMoonphase", "Moonphase timestamp value is error!!");
            // Builds a segment before key 0 with the same length as the last one, and counts it as
            // days 21 to 28.
            segmentStart = (this.mKeyTimes[0] - this.mKeyTimes[4]) + this.mKeyTimes[3];
            segmentEnd = this.mKeyTimes[0];
            phaseDays = 21.0d;
        }
        // Linear position within the segment, scaled to 7 days. For example, a time halfway
        // between key 1 and key 2 gives 3.5, so phaseDays becomes 10.5.
        double segmentDays = ((timestamp - segmentStart) / (segmentEnd - segmentStart)) * 7.0d;
        phaseDays += segmentDays;
        // The four principal phases each get a one-day window centred on 0, 7, 14 and 21 days, and
        // the spans between them become the crescent and gibbous phases. 10.5 gives 3 (waxing
        // gibbous), and anything from 27.5 upward wraps to 0.
        int index = phaseDays < 0.5d ? 0 : phaseDays < 6.5d ? 1 : phaseDays < 7.5d ? 2 : phaseDays < 13.5d ? 3 : phaseDays < 14.5d ? 4 : phaseDays < 20.5d ? 5 : phaseDays < 21.5d ? 6 : phaseDays < 27.5d ? 7 : 0;
        String string = context.getString(index == 0 ? StringResourceIds.moon_phase_new_moon : index == 1 ? StringResourceIds.moon_phase_waxing_crescent : index == 2 ? StringResourceIds.moon_phase_first_quarter : index == 3 ? StringResourceIds.moon_phase_waxing_gibbous : index == 4 ? StringResourceIds.moon_phase_full_moon : index == 5 ? StringResourceIds.moon_phase_waning_gibbous : index == 6 ? StringResourceIds.moon_phase_last_quarter : index == 7 ? StringResourceIds.moon_phase_waning_crescent : StringResourceIds.moon_phase_new_moon);
        this.mPhaseValue = phaseDays;
        // The position is sent on every pass that gets past the throttle. The type and name are
        // sent only when the index changes.
        notifyListeners(new ItemKey(ItemType.MOONPHASE_POSITION), new DynamicValue(getPhaseValue()), false);
        if (this.mPhaseIndex != index) {
            this.mPhaseName = string;
            this.mPhaseIndex = index;
            notifyListeners(new ItemKey(ItemType.MOONPHASE_TYPE), new DynamicValue(getPhaseIndex()), false);
            notifyListeners(new ItemKey(ItemType.MOONPHASE_TYPE_STRING), new DynamicValue(getPhaseName()), false);
        }
    }

    /**
     * Fills mKeyTimes so that the cycle either starts or ends at the new moon of the rounded-down
     * lunation.
     */
    public final void updateKeyTimes(double timestamp) {
        // Approximate lunation count since 2000-01-01
        double lunation = (((timestamp / 86400.0d) - 10958.0d) / 36525.0d) * 1236.85d;
        double newMoon = computePhaseTime(lunation, 0, 1);
        // That new moon is in the past, so the range runs forward from it, using quarter steps
        // k+0.25 through k+1.
        if (newMoon < timestamp) {
            this.mKeyTimes[0] = newMoon;
            this.mKeyTimes[1] = computePhaseTime(lunation, 1, 1);
            this.mKeyTimes[2] = computePhaseTime(lunation, 2, 1);
            this.mKeyTimes[3] = computePhaseTime(lunation, 3, 1);
            this.mKeyTimes[4] = computePhaseTime(lunation, 4, 1);
            return;
        }
        // Otherwise that new moon ends the range, and the earlier entries step back by 0.25 down
        // to k-1.
        this.mKeyTimes[4] = newMoon;
        this.mKeyTimes[3] = computePhaseTime(lunation, 1, -1);
        this.mKeyTimes[2] = computePhaseTime(lunation, 2, -1);
        this.mKeyTimes[1] = computePhaseTime(lunation, 3, -1);
        this.mKeyTimes[0] = computePhaseTime(lunation, 4, -1);
    }

    @Override
    public void onCreate() {
        Logger.debug("ModelMoonphase", "create");
        // Zeroing forces the range check in updatePhase to fail for any positive time, which
        // triggers the first build.
        this.mKeyTimes[0] = 0.0d;
        this.mKeyTimes[1] = 0.0d;
        this.mKeyTimes[2] = 0.0d;
        this.mKeyTimes[3] = 0.0d;
        this.mKeyTimes[4] = 0.0d;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        Logger.debug("ModelMoonphase", "destroy");
    }

    @Override
    public void onListenerAdded(ItemType itemType) {
    }

    @Override
    public void onListenerRemoved(ItemType itemType) {
    }

    @Override
    public void onChangeNotifyStop() {
    }

    @Override
    public void onChangeNotifyStart() {
    }

    // Time of a quarter step from the given lunation (mean phase plus periodic and planetary corrections), in seconds since the Unix epoch
    public final double computePhaseTime(double lunation, int phase, int direction) {
        // For example, lunation 300.7, phase 2 and direction 1 give k = 300.5.
        double k = Math.floor(lunation) + direction * 0.25d * phase;
        // t is k in centuries. Its powers scale the slow drift terms of every angle below.
        double t = k / 1236.85d;
        double t2 = t * t;
        double t3 = t2 * t;
        double t4 = t3 * t;
        // Factor applied to each periodic coefficient as many times as the row's power column
        // says.
        double eccentricity = 1.0d - t * 0.002516d - 7.4e-06d * t2;
        // Mean time of the step in days. The periodic and planetary corrections are added to this
        // value.
        double meanPhase = 29.530588853d * k + 2.45155009765E06d + 0.0001337d * t2 - 1.5e-07d * t3 + 7.3e-10d * t4;
        // Each angle is reduced to degrees in [0, 360] before it is fed to sine and cosine.
        double sunAnomaly = normalizeDegrees(29.10535669d * k + 2.5534d - 2.18e-05d * t2 - 1.1e-07d * t3);
        double moonAnomaly = normalizeDegrees(385.81693528d * k + 201.5643d + 0.0107438d * t2 + 1.239e-05d * t3 - 5.8e-08d * t4);
        double argumentOfLatitude = normalizeDegrees(390.67050274d * k + 160.7108d - 0.0016341d * t2 - 2.27e-06d * t3 + t4 * 1.1e-08d);
        double ascendingNode = normalizeDegrees(124.7746d - 1.5637558d * k + 0.0020691d * t2 + t3 * 2.15e-06d);
        double periodicCorrection;
        double quarterCorrection;
        // Even steps land on a new or full moon and use the seven-column table. Odd steps use the
        // quarter table.
        if (phase == 0 || phase == 2 || phase == 4) {
            // Phase 2 is k+0.5 or k-0.5, a full moon, so it reads column 1. Phases 0 and 4 fall on
            // whole k and read the new moon column.
            int column = phase != 2 ? 0 : 1;
            periodicCorrection = 0.0d;
            for (int i = 0; i < 25; i++) {
                double coefficient = NEW_FULL_MOON_TERMS[i][column];
                // The power column holds 0, 1 or 2, so the coefficient is multiplied by the
                // eccentricity factor that many times.
                for (int j = 0; j < NEW_FULL_MOON_TERMS[i][2]; j++) {
                    coefficient *= eccentricity;
                }
                // The sine argument is the row's integer combination of the four angles.
                periodicCorrection += coefficient * Math.sin(degreesToRadians(normalizeDegrees((NEW_FULL_MOON_TERMS[i][3] * argumentOfLatitude) + (NEW_FULL_MOON_TERMS[i][4] * sunAnomaly) + (NEW_FULL_MOON_TERMS[i][5] * moonAnomaly) + (NEW_FULL_MOON_TERMS[i][6] * ascendingNode))));
            }
            quarterCorrection = 0.0d;
        } else {
            periodicCorrection = 0.0d;
            for (int i = 0; i < 25; i++) {
                double coefficient = QUARTER_TERMS[i][0];
                for (int j = 0; j < QUARTER_TERMS[i][1]; j++) {
                    coefficient *= eccentricity;
                }
                periodicCorrection += coefficient * Math.sin(degreesToRadians(normalizeDegrees((QUARTER_TERMS[i][2] * argumentOfLatitude) + (QUARTER_TERMS[i][3] * sunAnomaly) + (QUARTER_TERMS[i][4] * moonAnomaly) + (QUARTER_TERMS[i][5] * ascendingNode))));
            }
            // Extra adjustment for quarters, applied with a positive sign for phase 1 and a
            // negative sign for phase 3.
            quarterCorrection = 0.00306d - eccentricity * 0.00038d * Math.cos(degreesToRadians(sunAnomaly)) + Math.cos(degreesToRadians(moonAnomaly)) * 0.00026d - Math.cos(degreesToRadians(moonAnomaly - sunAnomaly)) * 2e-05d
                    + Math.cos(degreesToRadians(moonAnomaly + sunAnomaly)) * 2e-05d + Math.cos(degreesToRadians(argumentOfLatitude * 2.0d)) * 2e-05d;
            if (phase == 3) {
                quarterCorrection *= -1.0d;
            }
        }
        double planetaryCorrection = 0.0d;
        for (int i = 0; i < 14; i++) {
            // Each planetary argument is a constant plus a rate times k. Only row 0 also has a
            // t-squared term.
            double argument = PLANETARY_ARGUMENTS[i][0] + 0.0d + (PLANETARY_ARGUMENTS[i][1] * k);
            if (i == 0) {
                argument += PLANETARY_ARGUMENTS[i][2] * t2;
            }
            planetaryCorrection += Math.sin(degreesToRadians(normalizeDegrees(argument))) * PLANETARY_COEFFICIENTS[i];
        }
        // Converts the corrected day value to seconds relative to the Unix epoch, then applies a
        // fixed 48-second offset.
        double seconds = ((meanPhase + periodicCorrection + quarterCorrection + planetaryCorrection - 2.4405875E06d) * 86400.0d) - 48.0d;
        return seconds - ((int) (seconds / 1.0E8d));
    }

    /**
     * Last phaseDays value computed by updatePhase.
     */
    public double getPhaseValue() {
        return this.mPhaseValue;
    }

    /**
     * Phase index 0 to 7, or -1 before the first update.
     */
    public int getPhaseIndex() {
        return this.mPhaseIndex;
    }

    /**
     * Localized name matching mPhaseIndex. It is null until the first update.
     */
    public String getPhaseName() {
        return this.mPhaseName;
    }

    public final double degreesToRadians(double degrees) {
        return (degrees * 3.141592653589793d) / 180.0d;
    }

    public final double normalizeDegrees(double degrees) {
        // Java's % keeps the sign of the dividend, so negative inputs get 360 added. For example,
        // -30 gives 330, while an exact multiple such as -360 gives 360.
        return degrees >= 0.0d ? degrees % 360.0d : (degrees % 360.0d) + 360.0d;
    }
}
