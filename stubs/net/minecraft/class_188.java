package net.minecraft;

/** Stand-in for Minecraft b1.7.3's path-following creature: walks a step along its path each tick. */
public class class_188 extends class_127 {
    private static final double STEP = 0.25;

    protected class_61 field_661;

    public class_188(class_18 world) {
        super(world);
    }

    @Override
    public void method_1370() {
        super.method_1370();
        if (field_661 == null) return;
        // Moves straight by 0.25 a tick with no collision, unlike the game's creature.
        double dx = field_661.x() - field_1600, dy = field_661.y() - field_1601, dz = field_661.z() - field_1602;
        double d = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (d <= STEP) {
            method_1338(field_661.x(), field_661.y(), field_661.z(), field_1606, field_1607);
            field_661 = null;
        } else {
            method_1338(field_1600 + dx / d * STEP, field_1601 + dy / d * STEP, field_1602 + dz / d * STEP, field_1606, field_1607);
        }
    }
}
