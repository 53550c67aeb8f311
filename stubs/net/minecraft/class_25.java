package net.minecraft;

/** Stand-in for Minecraft b1.7.3's Box: an axis-aligned box that can grow and meet another. */
public record class_25(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public class_25 method_93(double x, double y, double z) {
        return new class_25(minX - x, minY - y, minZ - z, maxX + x, maxY + y, maxZ + z);
    }

    public boolean intersects(class_25 o) {
        return o.maxX > minX && o.minX < maxX && o.maxY > minY && o.minY < maxY && o.maxZ > minZ && o.minZ < maxZ;
    }
}
