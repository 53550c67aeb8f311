package net.modificationstation.stationapi.impl;

import java.lang.invoke.MethodHandle;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.launch.Launcher;
import net.mine_diver.unsafeevents.listener.EventListener;
import net.minecraft.class_245;
import net.minecraft.class_57;
import net.modificationstation.stationapi.api.client.event.render.entity.EntityRendererRegisterEvent;
import net.modificationstation.stationapi.api.client.registry.MobHandlerRegistry;
import net.modificationstation.stationapi.api.event.entity.EntityRegisterEvent;
import net.modificationstation.stationapi.api.event.mod.InitEvent;
import net.modificationstation.stationapi.api.event.network.packet.PacketRegisterEvent;
import net.modificationstation.stationapi.api.event.registry.MobHandlerRegistryEvent;
import net.modificationstation.stationapi.api.mod.entrypoint.EntrypointManager;
import net.modificationstation.stationapi.api.network.packet.MessagePacket;
import net.modificationstation.stationapi.api.registry.PacketTypeRegistry;
import net.modificationstation.stationapi.api.registry.Registry;
import net.modificationstation.stationapi.api.util.Identifier;

/**
 * Stand-in for StationAPI's start and its UnsafeEvents bus: creates the side's event_bus entrypoints and posts the
 * registration events, then InitEvent, to their @EventListener methods. Keeps the registered entities and renderers.
 */
public final class StationAPI {
    public static final Map<Identifier, Class<? extends class_57>> ENTITIES = new HashMap<>();
    public static final Map<Class<? extends class_57>, class_245> RENDERERS = new HashMap<>();

    private StationAPI() {}

    public static void init() throws Throwable {
        boolean client = FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT;
        Registry.register(PacketTypeRegistry.INSTANCE, Identifier.of("stationapi:message"), MessagePacket.TYPE);

        List<String> names = new ArrayList<>(Launcher.entrypoints("stationapi:event_bus"));
        if (client) names.addAll(Launcher.entrypoints("stationapi:event_bus_client"));
        List<Object> listeners = new ArrayList<>();
        for (String name : names) listeners.add(Class.forName(name).getDeclaredConstructor().newInstance());

        // Only these five events are posted; StationAPI's own start also posts many others, such
        // as block and item registration.
        post(listeners, new EntityRegisterEvent(ENTITIES));
        post(listeners, new PacketRegisterEvent());
        if (client) {
            post(listeners, new MobHandlerRegistryEvent());
            post(listeners, new EntityRendererRegisterEvent(RENDERERS));
        }
        post(listeners, new InitEvent());
    }

    /** Prints what the mods registered. */
    public static void printRegistrations() {
        System.out.println("entities: " + ENTITIES);
        System.out.println("packet types: " + PacketTypeRegistry.INSTANCE);
        System.out.println("mob handlers: " + MobHandlerRegistry.INSTANCE);
        System.out.println("renderers: " + RENDERERS);
    }

    private static void post(List<Object> listeners, Object event) throws Throwable {
        for (Object listener : listeners) {
            for (Method method : listener.getClass().getDeclaredMethods()) {
                if (!method.isAnnotationPresent(EventListener.class) || method.getParameterCount() != 1
                        || !method.getParameterTypes()[0].isInstance(event)) continue;
                MethodHandle handle = EntrypointManager.getLookup(listener.getClass()).unreflect(method);
                if (Modifier.isStatic(method.getModifiers())) handle.invoke(event);
                else handle.invoke(listener, event);
            }
        }
    }
}
