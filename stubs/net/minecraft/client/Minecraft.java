package net.minecraft.client;

import dev.alvetix.animalbreeding.access.BredEntityAccessor;
import dev.alvetix.animalbreeding.entity.GenericBabyEntity;

import java.lang.reflect.Method;
import java.util.Arrays;

import net.minecraft.class_124;
import net.minecraft.class_127;
import net.minecraft.class_18;
import net.minecraft.class_245;
import net.minecraft.class_31;
import net.minecraft.class_54;
import net.minecraft.class_57;
import net.minecraft.class_613;
import net.modificationstation.stationapi.impl.StationAPI;

/**
 * Stand-in for Minecraft b1.7.3's client: holds the local player. main plays a short singleplayer session: the
 * player feeds a red and a yellow sheep, and the world ticks until their baby is born,
 * draws it once, and ticks until it has grown up.
 */
public final class Minecraft {
    /**
     * Static here; Minecraft's own client keeps its player in an instance field of the single
     * client object.
     */
    public static class_54 player;

    private Minecraft() {}

    public static void main(String[] args) throws ReflectiveOperationException {
        StationAPI.printRegistrations();
        class_18 world = new class_18(false);
        player = new class_54(world);
        player.field_519.method_950(0, new class_31(class_124.field_393, 2));
        world.method_210(player);
        for (int color : new int[]{14, 4}) {
            class_613 sheep = new class_613(world);
            sheep.method_2046(color);
            sheep.method_1338(2 + color / 4, 0, 0, 0, 0);
            world.method_210(sheep);
            player.method_515(sheep);
        }
        System.out.println("fed two sheep: " + world.particles.size() + " hearts, wheat left " + player.field_519.method_675());

        GenericBabyEntity baby = null;
        for (int tick = 1; baby == null; tick++) {
            world.tick();
            for (class_57 entity : world.field_198) {
                if (entity instanceof GenericBabyEntity b) baby = b;
            }
            if (baby != null) System.out.println("tick " + tick + ": baby of " + baby.adultClassName + ", genes " + baby.geneData);
        }

        class_245 renderer = StationAPI.RENDERERS.get(GenericBabyEntity.class);
        renderer.method_822(baby, baby.field_1600, baby.field_1601, baby.field_1602, baby.field_1606, 1.0F);
        for (class_245.Draw draw : renderer.drawn) {
            System.out.println("drawn: " + draw.model().getClass().getName() + " with " + draw.texture() + " in colour "
                    + Arrays.toString(draw.colour()) + " at scale " + draw.scale());
        }

        while (!baby.field_1630) world.tick();
        Method canDespawn = class_127.class.getDeclaredMethod("method_940");
        canDespawn.setAccessible(true);
        for (class_57 entity : world.field_198) {
            if (entity instanceof class_613 sheep && ((BredEntityAccessor) sheep).isBred()) {
                System.out.println("grown up: sheep of colour " + sheep.method_2047() + ", bred " + ((BredEntityAccessor) sheep).isBred()
                        + ", can despawn " + canDespawn.invoke(sheep));
            }
        }
    }
}
