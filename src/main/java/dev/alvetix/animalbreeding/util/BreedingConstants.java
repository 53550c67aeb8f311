/*
 * Holds the tick counts, intervals, ranges and particle settings shared by the packets and
 * BreedingLogic. The private constructor keeps the class from being instantiated.
 */
package dev.alvetix.animalbreeding.util;

public final class BreedingConstants {
    public static final int LOVE_DURATION_TICKS = 600;
    public static final int BREEDING_COOLDOWN_TICKS = 6000;
    public static final int DEFAULT_GROWTH_TIME_TICKS = 24000;

    public static final int LOVE_PARTICLE_INTERVAL = 10;
    public static final int MATE_SCAN_INTERVAL = 5;
    /**
     * Used as a bound for nextInt, so an existing path to a mate is rebuilt on about one tick in
     * 20.
     */
    public static final int PATH_RECALC_CHANCE = 20;
    public static final int TEMPT_PATH_INTERVAL = 10;

    public static final double MATE_DETECT_RANGE = 16.0;
    public static final float MATE_PATH_RANGE = 16.0f;
    public static final double MATE_SCAN_RANGE = 8.0;
    public static final double MATE_SCAN_HEIGHT = 4.0;
    /**
     * Compared with the same method_1351 value as MATE_DETECT_RANGE, so breeding fires inside 2
     * while pursuit continues up to 16.
     */
    public static final double BREED_TRIGGER_DISTANCE = 2.0;
    public static final double TEMPT_RANGE = 10.0;
    public static final float TEMPT_PATH_RANGE = 10.0f;

    public static final float BABY_SIZE_SCALE = 0.5f;

    public static final String HEART_PARTICLE = "heart";
    public static final int LOVE_PARTICLE_COUNT = 7;
    public static final double LOVE_PARTICLE_VELOCITY = 0.02;

    private BreedingConstants() {}
}
