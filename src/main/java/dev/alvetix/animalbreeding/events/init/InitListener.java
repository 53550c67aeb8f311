/*
 * Does the common setup: it resolves the mod namespace and logger, then registers the baby entity,
 * the breeding data for each adult class, and two packet types. Each breeding strategy accepts a
 * single item id. When given two parents, it builds a GenericBabyEntity, tags it with its adult
 * class, and passes it with both parents to BreedingRegistry.applyGenetics. Only class_613 also
 * gets a genetics handler, which carries a "Color" value from the parents to the baby. NAMESPACE
 * is set once in the static block and is also used by ClientListener.
 */
package dev.alvetix.animalbreeding.events.init;

import dev.alvetix.animalbreeding.api.BreedingRegistry;
import dev.alvetix.animalbreeding.api.BreedingStrategy;
import dev.alvetix.animalbreeding.api.GeneticsHandler;
import dev.alvetix.animalbreeding.entity.GenericBabyEntity;
import dev.alvetix.animalbreeding.packet.LoveParticlesPacket;
import dev.alvetix.animalbreeding.packet.StartBreedingPacket;
import dev.alvetix.animalbreeding.util.GeneticsUtils;

import java.lang.invoke.MethodHandles;

import net.mine_diver.unsafeevents.listener.EventListener;
import net.minecraft.class_121;
import net.minecraft.class_124;
import net.minecraft.class_18;
import net.minecraft.class_258;
import net.minecraft.class_31;
import net.minecraft.class_313;
import net.minecraft.class_443;
import net.minecraft.class_466;
import net.minecraft.class_57;
import net.minecraft.class_613;
import net.minecraft.class_8;
import net.modificationstation.stationapi.api.event.entity.EntityRegisterEvent;
import net.modificationstation.stationapi.api.event.mod.InitEvent;
import net.modificationstation.stationapi.api.event.network.packet.PacketRegisterEvent;
import net.modificationstation.stationapi.api.mod.entrypoint.EntrypointManager;
import net.modificationstation.stationapi.api.registry.PacketTypeRegistry;
import net.modificationstation.stationapi.api.registry.Registry;
import net.modificationstation.stationapi.api.util.Identifier;
import net.modificationstation.stationapi.api.util.Namespace;

import org.apache.logging.log4j.Logger;

public class InitListener {
    /**
     * ClientListener builds its mob-handler id from this as well.
     */
    public static final Namespace NAMESPACE;
    public static final Logger LOGGER;

    static {
        EntrypointManager.registerLookup(MethodHandles.lookup());
        // LOGGER is derived from NAMESPACE, so this assignment has to come first.
        NAMESPACE = Namespace.resolve();
        LOGGER = NAMESPACE.getLogger();
    }

    @EventListener
    private static void serverInit(InitEvent event) {
        LOGGER.info(NAMESPACE.toString());
    }

    @EventListener
    private static void registerEntities(EntityRegisterEvent event) {
        // Registered under Identifier.of(ENTITY_NAME), while the packets and the client mob
        // handler use NAMESPACE.id with their own id constants.
        event.register(Identifier.of(GenericBabyEntity.ENTITY_NAME), GenericBabyEntity.class);

        BreedingRegistry.registerGenetics(class_613.class, new GeneticsHandler<class_613>() {
            @Override
            public class_8 calculateGenes(class_613 parent1, class_613 parent2) {
                // Builds a compound with a single "Color" entry. The value comes from
                // GeneticsUtils.getBabyColor, given the first parent's world field_214 and the
                // method_2047 value of each parent. applyGenes reads the entry back under the same
                // key.
                class_8 genes = new class_8();
                genes.method_1015("Color", GeneticsUtils.getBabyColor(
                        parent1.field_1596.field_214,
                        parent1.method_2047(),
                        parent2.method_2047()
                ));
                return genes;
            }

            @Override
            public void applyGenes(class_613 entity, class_8 genes) {
                // The key check lets a genes compound without "Color" pass through and leaves the
                // entity's current value unchanged.
                if (genes.method_1023("Color")) {
                    entity.method_2046(genes.method_1027("Color"));
                }
            }
        });

        // The arguments are, in order: adult class, breeding item id, texture, overlay texture
        // (null for none), width, height, hurt sound and death sound. Cow, sheep and pig share the
        // field_393 item. The chicken uses field_392 and the wolf field_444.
        registerAnimal(
                class_466.class,
                class_124.field_393.field_461,
                "/mob/cow.png",
                null,
                0.9F, 1.3F,
                "mob.cowhurt", "mob.cowhurt"
        );

        // This is the only registration with an overlay texture.
        registerAnimal(
                class_613.class,
                class_124.field_393.field_461,
                "/mob/sheep.png",
                "/mob/sheep_fur.png",
                0.9F, 1.3F,
                "mob.sheep", "mob.sheep"
        );

        registerAnimal(
                class_443.class,
                class_124.field_393.field_461,
                "/mob/pig.png",
                null,
                0.9F, 0.9F,
                "mob.pig", "mob.pigdeath"
        );

        registerAnimal(
                class_313.class,
                class_124.field_392.field_461,
                "/mob/chicken.png",
                null,
                0.3F, 0.4F,
                "mob.chickenhurt", "mob.chickenhurt"
        );

        registerAnimal(
                class_121.class,
                class_124.field_444.field_461,
                "/mob/wolf.png",
                null,
                0.8F, 0.8F,
                "mob.wolf.hurt", "mob.wolf.death"
        );
    }

    /**
     * Turns the per-animal data into one BreedingRegistry.register call. The anonymous strategy
     * captures breedingItemId and entityClass, so each registered class gets its own strategy
     * instance.
     */
    private static void registerAnimal(
            Class<? extends class_258> entityClass,
            int breedingItemId,
            String texture,
            String overlayTexture,
            float width,
            float height,
            String hurtSound,
            String deathSound
    ) {
        BreedingRegistry.register(
                entityClass,
                new BreedingStrategy() {
                    @Override
                    public boolean isBreedingItem(class_31 stack) {
                        // Compares only the stack's field_753 with the captured id. The count and
                        // other fields of the stack do not matter.
                        return stack.field_753 == breedingItemId;
                    }

                    @Override
                    public class_57 createChild(class_18 world, class_57 parent1, class_57 parent2) {
                        GenericBabyEntity baby = new GenericBabyEntity(world);
                        // The baby records the adult class it was registered under, for example
                        // class_466 for the cow entry.
                        baby.setAdultType(entityClass);
                        // Receives the baby and both parents. The baby is returned without being
                        // added to the world in this method.
                        BreedingRegistry.applyGenetics(baby, parent1, parent2);
                        return baby;
                    }
                },
                texture,
                overlayTexture,
                width,
                height,
                hurtSound,
                deathSound
        );
    }

    @EventListener
    private static void registerPackets(PacketRegisterEvent event) {
        // Both packet types use this mod's namespace and their own PACKET_ID. StartBreedingPacket
        // is the one MultiplayerClientBreedingHandler sends.
        Registry.register(
                PacketTypeRegistry.INSTANCE,
                NAMESPACE.id(StartBreedingPacket.PACKET_ID),
                StartBreedingPacket.TYPE
        );

        Registry.register(
                PacketTypeRegistry.INSTANCE,
                NAMESPACE.id(LoveParticlesPacket.PACKET_ID),
                LoveParticlesPacket.TYPE
        );
    }
}
