/*
 * Keeps each species' breeding data in static maps that registration fills and the baby entity and
 * renderer read: strategies and genetics handlers keyed by the exact entity class, and metadata
 * keyed by the class name string. Lookups match exact classes only, so a subclass of a registered
 * type finds nothing.
 */
package dev.alvetix.animalbreeding.api;

import dev.alvetix.animalbreeding.entity.GenericBabyEntity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_57;
import net.minecraft.class_8;

public class BreedingRegistry {
    // Primary Registry
    private static final Map<Class<? extends class_57>, BreedingStrategy> strategies = new HashMap<>();
    
    // Caching
    private static final Map<String, EntityMetadata> metadataCache = new HashMap<>();
    
    // Genetics
    private static final Map<Class<? extends class_57>, GeneticsHandler<?>> geneticsHandlers = new HashMap<>();

    public static void register(Class<? extends class_57> entityClass, BreedingStrategy strategy,
                                String texture, String overlayTexture,
                                float width, float height,
                                String hurtSound, String deathSound) {
        // Registering a class again replaces both its strategy and its metadata.
        strategies.put(entityClass, strategy);
        // Cache static data
        metadataCache.put(entityClass.getName(), new EntityMetadata(texture, overlayTexture, width, height, hurtSound, deathSound));
    }

    public static BreedingStrategy get(class_57 entity) {
        return strategies.get(entity.getClass());
    }

    public static EntityMetadata getMetadata(String className) {
        return metadataCache.get(className);
    }

    public static <T extends class_57> void registerGenetics(Class<T> entityClass, GeneticsHandler<T> handler) {
        geneticsHandlers.put(entityClass, handler);
    }

    /**
     * Resolves the name with Class.forName first; an unknown name yields null instead of throwing,
     * as does a known class with no handler.
     */
    public static GeneticsHandler getGenetics(String className) {
        try {
            return geneticsHandlers.get(Class.forName(className));
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static GeneticsHandler getGenetics(Class<?> clazz) {
        return geneticsHandlers.get(clazz);
    }

    public static void applyGenetics(GenericBabyEntity baby, class_57 parent1, class_57 parent2) {
        // With no handler for the adult type, the baby keeps its current gene compound; otherwise
        // the handler's result replaces it.
        GeneticsHandler handler = getGenetics(baby.adultClassName);
        if (handler == null) return;

        class_8 genes = handler.calculateGenes(parent1, parent2);

        baby.setGenes(genes);
    }
}
