/*
 * Registers the client-side parts of the baby entity when the loader fires its events. A mob
 * handler builds a GenericBabyEntity from a world, and one renderer class is used for every baby.
 * A set of models is stored for each adult class. Both handlers only write into shared registries
 * and return nothing. Neither calls the other, so their order is left to the event system.
 */
package dev.alvetix.animalbreeding.events.init;

import dev.alvetix.animalbreeding.client.BabyEntityRenderer;
import dev.alvetix.animalbreeding.client.BabyModelRegistry;
import dev.alvetix.animalbreeding.entity.GenericBabyEntity;

import java.lang.invoke.MethodHandles;
import java.util.function.Function;

import net.mine_diver.unsafeevents.listener.EventListener;
import net.minecraft.class_112;
import net.minecraft.class_121;
import net.minecraft.class_122;
import net.minecraft.class_127;
import net.minecraft.class_18;
import net.minecraft.class_256;
import net.minecraft.class_313;
import net.minecraft.class_443;
import net.minecraft.class_464;
import net.minecraft.class_466;
import net.minecraft.class_503;
import net.minecraft.class_577;
import net.minecraft.class_613;
import net.modificationstation.stationapi.api.client.event.render.entity.EntityRendererRegisterEvent;
import net.modificationstation.stationapi.api.client.registry.MobHandlerRegistry;
import net.modificationstation.stationapi.api.event.registry.MobHandlerRegistryEvent;
import net.modificationstation.stationapi.api.mod.entrypoint.EntrypointManager;
import net.modificationstation.stationapi.api.registry.Registry;

public class ClientListener {

    static {
        // Hands the entrypoint manager this class's own lookup so it can reach the listener
        // methods.
        EntrypointManager.registerLookup(MethodHandles.lookup());
    }

    @EventListener
    public void registerMobHandlers(MobHandlerRegistryEvent event) {
        // The cast fixes the target type of the constructor reference to a function from class_18
        // to class_127.
        Registry.register(
                MobHandlerRegistry.INSTANCE,
                InitListener.NAMESPACE.id(GenericBabyEntity.ENTITY_ID),
                (Function<class_18, class_127>) GenericBabyEntity::new
        );
    }

    @EventListener
    public void registerEntityRenderers(EntityRendererRegisterEvent event) {

        // One renderer instance serves every GenericBabyEntity. The models below are keyed by the
        // same adult classes that registerAnimal's createChild stores on each baby through
        // setAdultType.
        event.renderers.put(GenericBabyEntity.class, new BabyEntityRenderer());
        BabyModelRegistry.register(class_466.class, new class_256());
        // class_613 is the only class given two models here. It is also the only class that
        // InitListener registers with an overlay texture.
        BabyModelRegistry.register(class_613.class, new class_464(), new class_112());
        BabyModelRegistry.register(class_443.class, new class_122());
        BabyModelRegistry.register(class_313.class, new class_577());
        BabyModelRegistry.register(class_121.class, new class_503());
    }
}
