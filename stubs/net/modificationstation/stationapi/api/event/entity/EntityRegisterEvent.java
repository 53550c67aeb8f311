package net.modificationstation.stationapi.api.event.entity;

import java.util.Map;

import net.minecraft.class_57;
import net.modificationstation.stationapi.api.util.Identifier;

/** Stand-in for StationAPI's EntityRegisterEvent: entity ids to classes. */
public class EntityRegisterEvent {
    private final Map<Identifier, Class<? extends class_57>> entities;

    public EntityRegisterEvent(Map<Identifier, Class<? extends class_57>> entities) {
        this.entities = entities;
    }

    public void register(Identifier id, Class<? extends class_57> entityClass) {
        entities.put(id, entityClass);
    }
}
