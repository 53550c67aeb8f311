package net.fabricmc.loader.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.fabricmc.api.EnvType;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

/**
 * Stand-in for the host that Babric's Fabric Loader and StationAPI make of Minecraft b1.7.3. It reads
 * fabric.mod.json, applies the mod's mixins with the real Mixin library through a class loader that runs every game
 * and mod class through Mixin's transformer, and starts StationAPI, which calls the mod's listeners.
 * {@code main(client|server)} then runs the stand-in game of that side.
 */
public final class Launcher extends ClassLoader {
    private static final String[] PARENT_FIRST = {"java.", "javax.", "jdk.", "sun.", "com.sun.", "org.spongepowered.",
            "org.objectweb.asm.", "com.google.", "org.junit.", "org.opentest4j.", "org.apiguardian.", "org.apache.maven.",
            "org.apache.logging.", "net.fabricmc."};

    public static EnvType side;
    public static String modId;
    private static JsonObject entrypoints;
    private static Launcher instance;

    static {
        registerAsParallelCapable();
    }

    private Launcher(ClassLoader parent) {
        super("knot", parent);
    }

    /** Boots the mod on a side, once; answers the transforming class loader. */
    public static synchronized ClassLoader boot(EnvType env) throws ReflectiveOperationException, IOException {
        if (instance != null) return instance;
        side = env;
        System.setProperty("org.apache.logging.log4j.level", "INFO");
        JsonObject mod;
        try (InputStreamReader in = new InputStreamReader(Launcher.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            mod = new JsonParser().parse(in).getAsJsonObject();
        }
        modId = mod.get("id").getAsString();
        entrypoints = mod.getAsJsonObject("entrypoints");

        MixinBootstrap.init();
        // Each entry is taken as a plain config name and is applied on both sides. Fabric also
        // accepts an object whose environment limits the config to one side.
        for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);

        instance = new Launcher(Launcher.class.getClassLoader());
        Thread.currentThread().setContextClassLoader(instance);
        instance.loadClass("net.modificationstation.stationapi.impl.StationAPI").getMethod("init").invoke(null);
        return instance;
    }

    /** The class names that fabric.mod.json gives for an entrypoint key. */
    public static List<String> entrypoints(String key) {
        List<String> names = new ArrayList<>();
        if (entrypoints.has(key)) {
            // Each entry is taken as a plain class name. Fabric also accepts an object that gives
            // a value and a language adapter.
            for (JsonElement name : entrypoints.getAsJsonArray(key)) names.add(name.getAsString());
        }
        return names;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        for (String prefix : PARENT_FIRST) {
            if (name.startsWith(prefix)) return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                byte[] bytes;
                try {
                    bytes = MixinService.bytes(name);
                } catch (IOException e) {
                    throw new ClassNotFoundException(name, e);
                }
                if (bytes == null) return super.loadClass(name, resolve);
                bytes = MixinService.transformer.transformClassBytes(name, name, bytes);
                c = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) resolveClass(c);
            return c;
        }
    }

    public static void main(String[] args) throws Exception {
        EnvType env = EnvType.valueOf(args[0].toUpperCase(Locale.ROOT));
        String game = env == EnvType.CLIENT ? "net.minecraft.client.Minecraft" : "net.minecraft.server.MinecraftServer";
        boot(env).loadClass(game).getMethod("main", String[].class).invoke(null, (Object) args);
    }
}
