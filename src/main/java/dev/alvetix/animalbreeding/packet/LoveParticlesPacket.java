/*
 * Carries a point and a box size to each tracking client, where heart particles are drawn around
 * that point. method_807 writes the five values and method_806 reads them back in the same order,
 * so the two must stay in step. The handler passes the decoded values, with the receiving player's
 * world, to BreedingUtils.spawnLoveParticles.
 */
package dev.alvetix.animalbreeding.packet;

import dev.alvetix.animalbreeding.util.BreedingUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.class_169;
import net.minecraft.class_240;
import net.minecraft.class_54;
import net.modificationstation.stationapi.api.entity.player.PlayerHelper;
import net.modificationstation.stationapi.api.network.packet.ManagedPacket;
import net.modificationstation.stationapi.api.network.packet.PacketType;
import net.modificationstation.stationapi.api.util.SideUtil;

public class LoveParticlesPacket extends class_169 implements ManagedPacket<LoveParticlesPacket> {
    public static final String PACKET_ID = "love_particles";
    public static final PacketType<LoveParticlesPacket> TYPE = PacketType.builder(true, false, LoveParticlesPacket::new).build();

    private double x, y, z;
    private float width, height;

    /**
     * The no-argument constructor is the factory given to TYPE. It leaves every field at zero
     * until method_806 fills them.
     */
    public LoveParticlesPacket() {
    }

    public LoveParticlesPacket(double x, double y, double z, float width, float height) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.width = width;
        this.height = height;
    }

    @Override
    public void method_806(DataInputStream in) {
        try {
            this.x = in.readDouble();
            this.y = in.readDouble();
            this.z = in.readDouble();
            this.width = in.readFloat();
            this.height = in.readFloat();
        } catch (IOException e) {
            // A failed read is rethrown unchecked, so a short payload never yields a packet with
            // partly filled fields.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void method_807(DataOutputStream out) {
        try {
            out.writeDouble(this.x);
            out.writeDouble(this.y);
            out.writeDouble(this.z);
            out.writeFloat(this.width);
            out.writeFloat(this.height);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void method_808(class_240 networkHandler) {
        // The work is SideUtil.run's first argument and the second is null. spawnLoveParticles is
        // marked client-only, so this body is meant for the client side.
        SideUtil.run(() -> {
            class_54 player = PlayerHelper.getPlayerFromPacketHandler(networkHandler);
            // With no player there is no world to draw in, so nothing is drawn.
            if (player == null) return;
            BreedingUtils.spawnLoveParticles(player.field_1596, x, y, z, width, height);
        }, null);
    }

    @Override
    public int method_798() {
        // Equals the payload written by method_807: three 8-byte doubles plus two 4-byte floats,
        // 24 + 8 = 32.
        return 32;
    }

    @Override
    public PacketType<LoveParticlesPacket> getType() {
        return TYPE;
    }
}
