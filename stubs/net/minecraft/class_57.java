package net.minecraft;

import java.util.Random;

/** Stand-in for Minecraft b1.7.3's Entity: id, world, position kept with its box, angles, size, random, age. */
public abstract class class_57 {
    private static int nextId = 0;

    public int field_1591 = nextId++;
    public class_18 field_1596;
    public double field_1600, field_1601, field_1602;
    public float field_1606, field_1607;
    public boolean field_1630;
    public float field_1632 = 0.6F, field_1633 = 1.8F;
    public class_25 field_1610 = new class_25(0, 0, 0, 0, 0, 0);
    protected Random field_1644 = new Random();
    public int field_1645;

    public class_57(class_18 world) {
        this.field_1596 = world;
    }

    public void method_1338(double x, double y, double z, float yaw, float pitch) {
        field_1600 = x;
        field_1601 = y;
        field_1602 = z;
        field_1606 = yaw;
        field_1607 = pitch;
        float r = field_1632 / 2.0F;
        field_1610 = new class_25(x - r, y, z - r, x + r, y + field_1633, z + r);
    }

    public float method_1351(class_57 other) {
        double dx = other.field_1600 - field_1600, dy = other.field_1601 - field_1601, dz = other.field_1602 - field_1602;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public void method_1370() {
        field_1645++;
    }

    public abstract void method_1368(class_8 nbt);

    public abstract void method_1363(class_8 nbt);
}
