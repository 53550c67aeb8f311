/*
 * Asks for a held breeding item to be fed to an animal chosen by its entity id. The id is the
 * whole payload. The handler finds the entity in the player's world, then requires in turn a
 * BreedingAccessor, a registered strategy, readiness to breed and a matching held item. Only when
 * all of these pass does it use up one item and start the love timer, after which
 * BreedingLogic.tick handles finding a mate.
 */
package dev.alvetix.animalbreeding.packet;

import dev.alvetix.animalbreeding.access.BreedingAccessor;
import dev.alvetix.animalbreeding.api.BreedingRegistry;
import dev.alvetix.animalbreeding.api.BreedingStrategy;
import dev.alvetix.animalbreeding.util.BreedingConstants;
import dev.alvetix.animalbreeding.util.BreedingUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.class_169;
import net.minecraft.class_240;
import net.minecraft.class_31;
import net.minecraft.class_54;
import net.minecraft.class_57;
import net.modificationstation.stationapi.api.entity.player.PlayerHelper;
import net.modificationstation.stationapi.api.network.packet.ManagedPacket;
import net.modificationstation.stationapi.api.network.packet.PacketType;
import net.modificationstation.stationapi.api.util.SideUtil;

public class StartBreedingPacket extends class_169 implements ManagedPacket<StartBreedingPacket> {
    public static final String PACKET_ID = "start_breeding";
    public static final PacketType<StartBreedingPacket> TYPE = PacketType.builder(false, true, StartBreedingPacket::new).build();

    private int entityId;

    public StartBreedingPacket() {
    }

    public StartBreedingPacket(int entityId) {
        this.entityId = entityId;
    }

    @Override
    public void method_806(DataInputStream in) {
        try {
            this.entityId = in.readInt();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void method_807(DataOutputStream out) {
        try {
            out.writeInt(this.entityId);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void method_808(class_240 networkHandler) {
        // Here null is the first argument and the lambda the second, the reverse of
        // LoveParticlesPacket, so this body runs on the other side from the particle drawing.
        SideUtil.run(null, () -> {
            class_54 player = PlayerHelper.getPlayerFromPacketHandler(networkHandler);
            class_57 target = null;

            // A linear scan over field_198 compares field_1591 with the id. The first match wins,
            // and an unknown id ends the handler without any effect.
            for (Object obj : player.field_1596.field_198) {
                class_57 e = (class_57) obj;
                if (e.field_1591 == entityId) {
                    target = e;
                    break;
                }
            }

            if (target == null) return;

            if (!(target instanceof BreedingAccessor accessor)) return;

            BreedingStrategy strategy = BreedingRegistry.get(target);
            if (strategy == null) return;

            // This is checked before the item is touched, so an animal that is not ready costs the
            // player nothing.
            if (!accessor.isReadyToBreed()) return;

            class_31 held = player.field_519.method_675();

            if (held != null && strategy.isBreedingItem(held)) {
                // Each accepted feed uses one item. At zero or below, the slot at field_747 is set
                // to null instead of keeping an empty stack.
                held.field_751--;
                if (held.field_751 <= 0) {
                    player.field_519.method_950(player.field_519.field_747, null);
                }
                // Starts the love timer at 600 ticks, which BreedingLogic.tick counts down.
                accessor.setInLove(BreedingConstants.LOVE_DURATION_TICKS);
                BreedingUtils.broadcastLoveParticles(target);
            }
        });
    }

    @Override
    public int method_798() {
        // Matches the single 4-byte int written by method_807.
        return 4;
    }

    @Override
    public PacketType<StartBreedingPacket> getType() {
        return TYPE;
    }
}
