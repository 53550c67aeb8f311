package net.modificationstation.stationapi.api.client.event.render.entity;

import java.util.Map;

import net.minecraft.class_245;
import net.minecraft.class_57;

/** Stand-in for StationAPI's EntityRendererRegisterEvent: renderers by entity class. */
public class EntityRendererRegisterEvent {
    public final Map<Class<? extends class_57>, class_245> renderers;

    public EntityRendererRegisterEvent(Map<Class<? extends class_57>, class_245> renderers) {
        this.renderers = renderers;
    }
}
