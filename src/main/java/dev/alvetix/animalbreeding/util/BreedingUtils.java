/*
 * Packs an entity's position and size into a LoveParticlesPacket for tracking players. The
 * client-only method turns those same values back into heart particles.
 */
package dev.alvetix.animalbreeding.util;

import dev.alvetix.animalbreeding.packet.LoveParticlesPacket;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_18;
import net.minecraft.class_57;
import net.modificationstation.stationapi.api.network.packet.PacketHelper;

public class BreedingUtils {

    @Environment(EnvType.CLIENT)
    public static void spawnLoveParticles(class_18 world, double x, double y, double z, float width, float height) {
        for (int i = 0; i < BreedingConstants.LOVE_PARTICLE_COUNT; i++) {
            double dx = world.field_214.nextGaussian() * BreedingConstants.LOVE_PARTICLE_VELOCITY;
            double dy = world.field_214.nextGaussian() * BreedingConstants.LOVE_PARTICLE_VELOCITY;
            double dz = world.field_214.nextGaussian() * BreedingConstants.LOVE_PARTICLE_VELOCITY;
            // Each of the seven particles lands uniformly within ±width of x and z, and between y
            // + 0.5 and y + 0.5 + height. With width 0.6, x spans x - 0.6 to x + 0.6. Velocities
            // are Gaussian values scaled by 0.02.
            world.method_178(BreedingConstants.HEART_PARTICLE, x + world.field_214.nextFloat() * width * 2.0F - width, y + 0.5D + world.field_214.nextFloat() * height, z + world.field_214.nextFloat() * width * 2.0F - width, dx, dy, dz);
        }
    }

    public static void broadcastLoveParticles(class_57 entity) {
        // field_1632 and field_1633 fill the packet's width and height slots.
        PacketHelper.sendToAllTracking(entity, new LoveParticlesPacket(entity.field_1600, entity.field_1601, entity.field_1602, entity.field_1632, entity.field_1633));
    }
}
